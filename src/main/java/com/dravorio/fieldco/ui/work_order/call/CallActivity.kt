/*
 * Lists the calls of one work order and lets a user with edit rights add, edit or delete them. The
 * caller sets the companion's workOrderRecno, canEdit and countListener before launching. The view
 * model drives the screen through LiveData: the call list fills the adapter and reports its size
 * to countListener, snackbarString and isLoading show messages and a progress dialog, and
 * navigateTo opens AddUpdateCallActivity. Swipe-to-delete is attached only in edit mode and asks
 * for confirmation before the view model deletes.
 */
package com.dravorio.fieldco.ui.work_order.call

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityCallBinding
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.CallModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.call.add_update_call.AddUpdateCallActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate
import com.dravorio.fieldco.utils.processIndicator

class CallActivity : AppCompatActivity(), RecyclerItemTouchItemListener {

    /**
     * Built on first access, which is the binding in onCreate, so workOrderRecno must already hold
     * the target work order by then; otherwise the factory gets the default -1.
     */
    private val viewModel: CallActivityViewModel by lazy {
        ViewModelProviders.of(
            this,
            CallActivityViewModel.Factory(
                workOrderRecno,
                NetworkRepository,
                LoggedInfo(this)
            )
        ).get(CallActivityViewModel::class.java)
    }
    private lateinit var binding: ActivityCallBinding
    private lateinit var dialog: Dialog
    private lateinit var callAdapter: CallAdapter
    /**
     * Stays null unless canEdit was true in onCreate; onSwiped dereferences it with !!, which
     * holds because the swipe helper is attached only in that same case.
     */
    private var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback? = null

    companion object {
        var workOrderRecno = -1
        var canEdit = false
        var countListener: OnWorkOrderDetailUpdate? = null
        /**
         * Request code for AddUpdateCallActivity; onActivityResult reacts only to this code.
         */
        private const val CREATION_INTENT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_call)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(
            layoutInflater.inflate(
                R.layout.custom_title,
                null
            ), ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            getString(R.string.calls)

        dialog = processIndicator("", this)

        binding.fabAddCall.visibility = if (canEdit) View.VISIBLE else View.GONE

        if (canEdit) {
            binding.rclCall.itemAnimator = DefaultItemAnimator()
            itemTouchHelperCallBack = RecyclerViewTouchHelper(
                0,
                ItemTouchHelper.LEFT,
                this
            )
            ItemTouchHelper(itemTouchHelperCallBack!!).attachToRecyclerView(binding.rclCall)
        }
        // Taps are ignored in read-only mode, so only editors reach onCallClicked.
        val listener = CallClickListener { callModel ->
            if (canEdit)
                viewModel.onCallClicked(callModel)
        }
        callAdapter = CallAdapter(listener)
        binding.rclCall.adapter = callAdapter

        viewModel.callList.observe(this, Observer { callList ->
            if (callList != null) {
                // A new ArrayList is built from each emission so the adapter receives its own list
                // instance; a null emission leaves both the list and the count unchanged.
                callAdapter.submitList(ArrayList(callList))
                countListener?.callCountChange(callList.size)
            }
        })

        viewModel.snackbarString.observe(this, Observer {
            if (it != null) {
                Snackbar.make(binding.root, getString(it), Snackbar.LENGTH_SHORT).show()
            }
        })

        viewModel.isLoading.observe(this, Observer {
            // The dialog is not shown while the activity is finishing, so it does not appear on a
            // window that is going away; any other value, including null, dismisses it.
            if (it == true && !isFinishing) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.navigateTo.observe(this, Observer {
            if (it == true) {
                val intent = Intent(this, AddUpdateCallActivity::class.java)
                // The target screen receives the work order and selected call through its static
                // fields, set before the launch; doneNavigating resets the flag so the same event
                // does not start the screen twice.
                AddUpdateCallActivity.workOrderRecno = viewModel.workOrderRecno
                AddUpdateCallActivity.call = viewModel.selectedCall
                startActivityForResult(intent, CREATION_INTENT)
                viewModel.doneNavigating()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the creation request tells the view model to update; a cancelled
        // edit changes nothing here.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CREATION_INTENT) {
                viewModel.onCallCreated()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        // Dismissing before super.onStop keeps the progress dialog from staying up over a stopped
        // activity.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        super.onStop()
    }

    /**
     * Runs for a left swipe on a row. If the view model allows deleting that position, a yes/no
     * dialog asks first: yes passes the position to viewModel.onSwiped, while no or cancelling the
     * dialog calls clearView to slide the row back. A forbidden delete restores the row at once
     * and shows a not-permitted snackbar.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        try {
            if (viewModel.canDelete(position)) {
                // For any other holder type nothing is shown and the row is not restored.
                if (viewHolder is CallAdapter.ViewHolder) {
                    val builder = AlertDialog.Builder(this)
                    builder.setTitle(getString(R.string.confirm_call_delete))
                    builder.setPositiveButton(
                        resources.getString(R.string.yes)
                    ) { _, _ ->
                        viewModel.onSwiped(position)

                    }

                    builder.setNegativeButton(resources.getString(R.string.no)) { _, _ ->
                        // Cancel button click listener
                        itemTouchHelperCallBack!!.clearView(
                            binding.rclCall,
                            viewHolder
                        )
                    }

                    builder.setOnCancelListener {
                        itemTouchHelperCallBack!!.clearView(binding.rclCall, viewHolder)
                    }

                    builder.show()
                }
            } else {
                itemTouchHelperCallBack!!.clearView(binding.rclCall, viewHolder)
                Snackbar.make(
                    binding.root,
                    getString(R.string.not_permitted),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Any exception from the checks or dialog setup is printed and shown only as a generic
            // error snackbar.
            println(e.message ?: "")
            Snackbar.make(
                binding.root,
                resources.getString(R.string.unexpected_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
