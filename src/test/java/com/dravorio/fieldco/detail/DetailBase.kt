package com.dravorio.fieldco.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.Constants
import com.google.gson.JsonObject
import io.realm.Realm
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** What the detail-area tests share: the server's work order, the detail screen as the list opens it. */
abstract class DetailBase : AppTest() {
    fun workOrder(recno: Int): ServiceModel = runBlocking {
        (NetworkRepository.getRequest(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER) as Response<*>).body() as ServiceModel
    }

    fun status(recno: Int) = workOrder(recno).serviceStatusNo

    fun put(url: String, body: JsonObject?) = runBlocking { NetworkRepository.putRequest(url, body, PutRequest.GENERIC) as Response<*> }

    /** A constant as the login stores it. */
    fun constant(name: String, value: String) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { it.copyToRealmOrUpdate(ConstantModel(name, value)) }
    }

    /** WorkOrderActivity as a list row opens it: the row's work order in the static input. */
    fun open(recno: Int): WorkOrderActivity {
        WorkOrderActivity.serviceModel = workOrder(recno)
        val activity = Robolectric.buildActivity(WorkOrderActivity::class.java).setup().get()
        await { activity.viewModel.buttonList.value != null && activity.viewModel.isLoading.value != true }
        return activity
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): A = Robolectric.buildActivity(type, intent).setup().get()

    /** The next start of a [type] activity (by [from] or an activity it started). */
    fun started(from: Activity, type: Class<*>): Intent {
        var intent: Intent? = null
        await { generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }?.also { intent = it } != null }
        return intent!!
    }

    /** The row a RecyclerView shows at [position], laid out first if no window has done it. */
    fun row(list: RecyclerView, position: Int): View {
        if (list.childCount == 0 || list.isLayoutRequested) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, 4000)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The server button of the detail screen with this text. */
    fun button(a: WorkOrderActivity, text: String) =
        row(a.findViewById(R.id.recyclerWorkOrderButtons), a.viewModel.buttonList.value!!.indexOfFirst { it.text == text })

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Every non-null value a one-shot LiveData event carries from now on. */
    fun <T> events(live: LiveData<T>): List<T> = mutableListOf<T>().also { seen -> live.observeForever { if (it != null) seen += it } }
}
