package com.dravorio.fieldco.customers

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.model.ConstantModel
import com.dravorio.fieldco.ui.search.SearchActivity
import io.realm.Realm
import com.google.gson.JsonObject
import com.leinardi.android.speeddial.FabWithLabelView
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

/** Helpers of this area's tests: screens the app starts, their results, and the server's data. */
abstract class AreaTest : AppTest() {

    fun row(name: String, key: String, value: Any): JsonObject = rows(name).first { it.get(key)?.asString == value.toString() }
    fun customer(no: Int) = row("customers", "MUSTERI_NO", no)

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T = Robolectric.buildActivity(type, intent).setup().get()

    inline fun <reified V : ViewModel> ComponentActivity.vm(): V = ViewModelProvider(this)[V::class.java]

    /** The screen started last (the queue is the app's), which must be a [type]. */
    fun started(from: Activity, type: Class<*>): Intent {
        val intent = shadowOf(from).nextStartedActivity // the latest
        while (shadowOf(from).nextStartedActivity != null) Unit
        assertEquals(type.name, intent?.component?.className)
        return intent!!
    }

    /** Follows [from] to the [type] screen it started. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T = open(type, started(from, type))

    /** Runs [action] and returns the screen (a search screen) that [from] then starts for a result. */
    fun opens(from: Activity, action: () -> Unit): Intent {
        while (shadowOf(from).nextStartedActivityForResult != null) Unit // the queue is the app's, not the activity's
        action()
        var request: Intent? = null
        await { shadowOf(from).nextStartedActivityForResult?.intent?.also { request = it } != null }
        return request!!
    }

    /** The rows a search screen is offered. */
    @Suppress("UNCHECKED_CAST")
    fun <T> Intent.offered(): List<T> = getSerializableExtra("data") as List<T>

    /** Answers [request] as the search screen does when a row is picked. */
    fun answer(from: Activity, request: Intent, key: SearchActivity.models, value: Serializable) =
        shadowOf(from).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(key.toString(), value))

    fun click(root: View, id: Int) = root.findViewById<View>(id).performClick()

    /** Picks an action of a speed dial as the user does: opens it and taps the action's button. */
    fun dialAction(dial: SpeedDialView, id: Int) {
        dial.open()
        dial.findViewById<FabWithLabelView>(id).fab.performClick()
    }

    /** A row of a list, laid out. */
    fun rowView(list: RecyclerView, position: Int): View {
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A constant of the kind the login stores. */
    fun constant(name: String, value: String) = Realm.getDefaultInstance().run {
        executeTransaction { it.copyToRealmOrUpdate(ConstantModel(name, value)) }
        close()
    }

    fun text(id: Int) = app.getString(id)
}
