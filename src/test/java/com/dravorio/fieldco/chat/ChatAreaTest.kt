/*
 * Base class for the messaging, calendar, team and file tests. It adds to AppTest a Firestore
 * reset before each test and helpers that open a MainActivity screen, run the main looper and read
 * RecyclerView rows. The reset reaches the store's private documents and listeners by reflection.
 * mainWith goes through the main menu as a tap would, and it returns only once the chosen fragment
 * has a view.
 */
package com.dravorio.fieldco.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.AppTest
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.main.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the area's tests share. Each test starts, as a fresh app process would, with an empty
 * Firestore stand-in (a process-wide singleton that the Robolectric sandbox keeps from one test to
 * the next).
 */
abstract class ChatAreaTest : AppTest() {

    @Before
    fun freshProcessSingletons() {
        // Reads the private store of the shared FirebaseFirestore instance; clearing its documents
        // and listeners leaves no data or live queries from an earlier test.
        val store = FirebaseFirestore::class.java.getDeclaredField("store").apply { isAccessible = true }.get(FirebaseFirestore.getInstance())
        (store.javaClass.getDeclaredField("documents").apply { isAccessible = true }.get(store) as MutableMap<*, *>).clear()
        (store.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(store) as MutableList<*>).clear()
    }

    /**
     * Inline with a reified type, so the fragment's class can be checked with as? at run time.
     */
    inline fun <reified F : Fragment> mainWith(menu: Int): Pair<MainActivity, F> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewModel.menuButtonListener.clicked(app.getString(menu))
        // Waits until a fragment of type F with a view sits in fragmentLayout.
        await { (main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as? F)?.view != null }
        return main to main.supportFragmentManager.findFragmentById(R.id.fragmentLayout) as F
    }

    /**
     * Runs every task queued on the main looper, for clicks whose effects are posted.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun RecyclerView.row(position: Int): View {
        // A 1080 by 20000 pixel layout pass binds holders for every row that fits in that height.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        // Fails with a null error when the position is past the item count or past what fits.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads one TextView per row for each adapter position, and a row without that id fails the
     * test.
     */
    fun RecyclerView.texts(id: Int) = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }
}
