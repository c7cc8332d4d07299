package com.dravorio.fieldco.lines

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.model.LineItemModel
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PostRequest
import com.dravorio.fieldco.ui.search.SearchActivity
import com.dravorio.fieldco.utils.Constants
import com.google.gson.JsonObject
import com.leinardi.android.speeddial.SpeedDialView
import io.realm.Realm
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.Response

/** What the line-item tests share: a work order as the list hands it over, constants, the server's lines, taps. */
abstract class LinesBase : AppTest() {
    fun workOrder(recno: Int): ServiceModel = runBlocking {
        (NetworkRepository.getRequest(Constants().getWorkOrder(recno), GetRequest.WORK_ORDER) as Response<*>).body() as ServiceModel
    }

    /** A constant as the login stores it. */
    fun constant(name: String, value: String) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { it.copyToRealmOrUpdate(ConstantModel(name, value)) }
    }

    /** The lines the server holds for a work order. */
    fun serverLines(recno: Int): LineItemModel = runBlocking {
        (NetworkRepository.getRequest(Constants().getLineItems(recno), GetRequest.LINE_ITEMS) as Response<*>).body() as LineItemModel
    }

    fun line(recno: Int, name: String): LineItemsModel? = serverLines(recno).lineItems?.firstOrNull { it.lineName == name }

    /** A line put on the server beforehand (test set-up, not the screen under test). */
    fun post(url: String, vararg fields: Pair<String, Any>): Int = runBlocking {
        val body = JsonObject().apply { fields.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) } }
        (NetworkRepository.postRequest(url, body, PostRequest.GENERIC) as Response<*>).code()
    }

    fun <A : Activity> start(type: Class<A>): A = Robolectric.buildActivity(type).setup().get()

    /** The view model an activity built with its factory. */
    inline fun <reified V : ViewModel> viewModelOf(owner: ViewModelStoreOwner): V = ViewModelProvider(owner)[V::class.java]

    /** Every message a LiveData shows from now on. */
    fun messages(live: androidx.lifecycle.LiveData<String>) = ArrayList<String>().also { list -> live.observeForever { if (it != null) list.add(it) } }

    /** Lets the main looper run a few frames. */
    fun settle() = repeat(3) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    fun money(value: Double, currency: String = "TL") = "${String.format("%.2f", value)} $currency"

    fun Activity.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); settle() }
    fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); settle() }
    fun Activity.choose(id: Int, position: Int) {
        val spinner = findViewById<Spinner>(id)
        await { (spinner.adapter?.count ?: 0) > position }
        spinner.setSelection(position)
        settle()
    }

    /** Taps an action of the line list's speed dial, as the user does after opening it. */
    fun Activity.speedDial(actionId: Int) {
        findViewById<SpeedDialView>(R.id.addLineItem).apply { open() }.findViewById<View>(actionId).let {
            (it as com.leinardi.android.speeddial.FabWithLabelView).fab.performClick()
        }
        settle()
    }

    /** The activity the caller started next (null if none). */
    fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

    /** Waits for the app to start an activity of [type] (the started-activity queues are shared by all activities). */
    fun Activity.awaitStarted(type: Class<*>): Intent {
        var intent: Intent? = null
        await { intent = started(); intent?.component?.className == type.name }
        return intent!!
    }

    /** Plays the picker the caller opened (SearchActivity): taps row [index] and hands its answer back. */
    fun Activity.pick(index: Int = 0) {
        var found: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        await { found = shadowOf(this).nextStartedActivityForResult; found?.intent?.component?.className == SearchActivity::class.java.name }
        val request = found!!
        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        val rows = search.findViewById<RecyclerView>(R.id.recyclerSearchResult)
        await { rows.findViewHolderForAdapterPosition(index) != null }
        rows.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        shadowOf(this).receiveResult(request.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle()
    }

    fun pressDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> error("no dialog: $dialog")
        }
        settle()
    }
}
