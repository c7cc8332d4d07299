/*
 * Binds each CounterModel to a card with a name, a value field and a test-value field, writing
 * edits straight into the Realm-managed model. On each bind, enteredValue and enteredTestValue are
 * first reset to value and testValue inside a transaction and then shown, so a rebound row starts
 * from the stored values. Each holder keeps the watchers from its last bind so they can be
 * detached before new text is set. Every text change opens the default Realm, writes one field in
 * a transaction, and closes it again.
 */
package com.dravorio.fieldco.ui.work_order.counter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.CounterModel

import io.realm.Realm

import java.util.ArrayList

/**
 * The flag only hides the test field; its watcher is still attached when it is hidden.
 */
class CounterAdapter(private val counters: ArrayList<CounterModel>, private val areTestCountersActive: Boolean):
    RecyclerView.Adapter<CounterAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView): RecyclerView.ViewHolder(cardView) {
        /**
         * Watchers from the last bind, null before the first one; they capture that bind's model,
         * which is why they must be removed on rebind.
         */
        var valueWatcher: TextWatcher? = null
        var testWatcher: TextWatcher? = null
    }

    /**
     * attachToRoot is false because RecyclerView attaches the card itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val cv = LayoutInflater.from(parent.context)
            .inflate(R.layout.counter_cell, parent, false) as CardView

        return ViewHolder(cv)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = counters[position]
        val txtName = holder.cardView.findViewById<TextView>(R.id.txtCounterName)
        val txtCounterValue = holder.cardView.findViewById<TextView>(R.id.txtCounterValue)
        val txtTestValue = holder.cardView.findViewById<TextView>(R.id.txtCounterTestValue)

        if (areTestCountersActive) {
            txtTestValue.visibility = View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so the hidden field takes no space in the card.
            txtTestValue.visibility = View.GONE
        }

        // Changing a managed model must happen inside a transaction; the instance is closed right
        // away to balance getDefaultInstance.
        val tempRealm: Realm = Realm.getDefaultInstance()
        tempRealm.executeTransaction(object : Realm.Transaction {
            override fun execute(realm: Realm) {
                model.enteredValue = model.value
                model.enteredTestValue = model.testValue
            }
        })
        tempRealm.close()

        // Without these removals, setting the text below would fire the old watchers and write
        // into the model previously bound to this holder.
        holder.valueWatcher?.let { txtCounterValue.removeTextChangedListener(it) }
        holder.testWatcher?.let { txtTestValue.removeTextChangedListener(it) }

        // The text is set before the new watchers are attached, so binding itself writes nothing.
        txtName.text = model.name
        txtCounterValue.text = model.enteredValue
        txtTestValue.text = model.enteredTestValue

        holder.valueWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?,
                                           p1: Int,
                                           p2: Int,
                                           p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // Each change is written at once: clearing "12" stores null in enteredValue, and
                // any other text is stored as typed, with no numeric check here.
                val realm = Realm.getDefaultInstance()
                realm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        if (s.isNullOrEmpty()) {
                            model.enteredValue = null
                        } else {
                            try {
                                model.enteredValue = s.toString()
                            } catch (e: Exception) {
                                println(e.message)
                                model.enteredValue = null
                            }
                        }
                    }
                })
                realm.close()
            }
        }.also { txtCounterValue.addTextChangedListener(it) }

        // Mirrors the value watcher but writes enteredTestValue, with the same null rule for empty
        // text.
        holder.testWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?,
                                           p1: Int,
                                           p2: Int,
                                           p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                val tempRealm = Realm.getDefaultInstance()
                tempRealm.executeTransaction(object : Realm.Transaction {
                    override fun execute(realm: Realm) {
                        if (s.isNullOrEmpty()) {
                            model.enteredTestValue = null
                        } else {
                            try {
                                model.enteredTestValue = s.toString()
                            } catch (e: Exception) {
                                println(e.message)
                                model.enteredTestValue = null
                            }
                        }
                    }
                })
                tempRealm.close()
            }
        }.also { txtTestValue.addTextChangedListener(it) }
    }

    override fun getItemCount(): Int {
        // Reads the list the adapter was given, so its size at call time is the item count.
        return counters.size
    }
}
