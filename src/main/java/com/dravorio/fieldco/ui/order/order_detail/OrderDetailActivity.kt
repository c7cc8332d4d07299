/*
 * Shows the detail lines of one order, which is read from the companion fields and must be set
 * before the activity starts. onCreate builds the view model from the order's recno and finish
 * listener, then observes its LiveData. List updates go to the adapter, and one-shot flags such as
 * navigation and dialogs are acted on and then reset through the matching done call.
 * Swipe-to-delete, the add button and the save menu are enabled only when the order status is 0. A
 * swipe remembers its row and asks the view model for a delete dialog, while the save menu leads
 * to a yes/no dialog whose answer goes to finishOrder.
 */
package com.dravorio.fieldco.ui.order.order_detail

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityOrderDetailBinding
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.OrderModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.order.add_order_detail.AddOrderDetailActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class OrderDetailActivity : BaseActivity(), RecyclerItemTouchItemListener {

    /**
     * Static fields carry input from the launching screen; they outlive this activity and are read
     * again on every onCreate.
     */
    companion object {
        var order: OrderModel? = null
        var finishListener: OrderFinishListener? = null
    }

    private lateinit var loadingDialog: Dialog
    private lateinit var binding: ActivityOrderDetailBinding
    private lateinit var viewModel: OrderDetailActivityViewModel
    var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback? = null
    private var viewHolder: OrderDetailAdapter.ViewHolder? = null
    private var adapter = OrderDetailAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_detail)

        // A null order falls back to recno 0, so the view model is built for record 0 instead of
        // failing.
        val viewModelFactory = OrderDetailActivityViewModel.Factory(
            NetworkRepository,
            order?.recno ?: 0,
            finishListener
        )

        // ViewModelProviders hands back the existing view model after a configuration change, so
        // the factory's arguments are used only on first creation.
        viewModel =
            ViewModelProviders.of(this, viewModelFactory)
                .get(OrderDetailActivityViewModel::class.java)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title string is formatted with the recno, so recno 42 shows the order_detail text
        // filled with 42.
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.order_detail, order?.recno ?: 0)

        // One dialog is created here and reused by the isLoading observer; onStop dismisses it if
        // it is still showing.
        loadingDialog = processIndicator("", this)

        binding.orderDetailList.adapter = adapter
        binding.orderDetailList.itemAnimator = DefaultItemAnimator()
        binding.orderDetailList.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The callback is created only when status is 0. The later !! uses depend on it, which
        // holds because only a swipe, and so only this callback, leads to the delete dialog.
        if (order?.status == 0) {
            itemTouchHelperCallBack = RecyclerViewTouchHelper(0, ItemTouchHelper.LEFT, this)
            ItemTouchHelper(itemTouchHelperCallBack!!).attachToRecyclerView(binding.orderDetailList)
        }

        binding.customerName = order?.customerName ?: ""

        viewModel.orderDetailList.observe(this, Observer {
            // A fresh ArrayList copy is passed, so submitList receives a new list instance on
            // every update.
            adapter.submitList(ArrayList(it))
        })

        viewModel.navigateToAddDetail.observe(this, Observer {
            // The done call after each action resets the flag, and the back, emergency and delete
            // observers follow the same pattern.
            if (it == true) {
                val intent = Intent(this, AddOrderDetailActivity::class.java)
                // These static fields are set before startActivity so the add screen knows the
                // order and can report new lines back through the view model's listener.
                AddOrderDetailActivity.recno = order?.recno ?: 0
                AddOrderDetailActivity.listener = viewModel.detailAddListener
                startActivity(intent)
                viewModel.doneNavigatingToAddDetail()
            }
        })

        viewModel.navigateBack.observe(this, Observer {
            if (it == true) {
                super.onBackPressed()
                viewModel.doneNavigatingBack()
            }
        })

        // The value is a string resource id, resolved with getString; null values are ignored.
        viewModel.snackbarText.observe(this, Observer {
            it?.let {
                Snackbar.make(binding.activityOrderDetail, getString(it), Snackbar.LENGTH_SHORT)
                    .show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let {
                showError(binding.activityOrderDetail, it)
            }
        })

        viewModel.isLoading.observe(this, Observer {
            it?.let {
                // A true value shows the shared loading dialog and a false value dismisses it.
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        viewModel.showEmergencyDialog.observe(this, Observer {
            if (it == true) {
                showEmergencyDialog()
                viewModel.doneShowingEmergencyDialog()
            }
        })

        viewModel.showDeleteDialog.observe(this, Observer {
            if (it == true) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.want_to_delete_order_item))
                builder.setPositiveButton(resources.getString(R.string.yes)) { dialogInterface: DialogInterface, i: Int ->
                    val dialog = processIndicator(resources.getString(R.string.deleting), this)
                    dialog.show()
                    // This deletes the detail stored by showDeleteDialog; if none is stored,
                    // nothing is deleted.
                    viewModel.selectedDetailForDeleting?.let {
                        viewModel.deleteDetail(it.detRecno)
                    }
                    dialog.dismiss()
                }
                // On No or cancel, clearView returns the swiped row to its resting position so it
                // does not stay half-swiped while its item is still in the list.
                builder.setNegativeButton(resources.getString(R.string.no)) { dialogInterface: DialogInterface, i: Int ->
                    viewHolder?.let {
                        itemTouchHelperCallBack!!.clearView(binding.orderDetailList, it)
                    }
                }
                builder.setOnCancelListener {
                    viewHolder?.let {
                        itemTouchHelperCallBack!!.clearView(binding.orderDetailList, it)
                    }
                }
                builder.show()
                viewModel.doneShowingDeleteDialog()
            }
        })

        // The add button uses the same status check as the swipe helper, so closed orders are
        // read-only.
        if (order?.status == 0) {
            binding.addOrderDetail.visibility = View.VISIBLE
            binding.addOrderDetail.setOnChangeListener(object : SpeedDialView.OnChangeListener {
                override fun onMainActionSelected(): Boolean {
                    viewModel.navigateToAddDetail()
                    return false
                }

                override fun onToggleChanged(isOpen: Boolean) {

                }
            })
        } else binding.addOrderDetail.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The save menu is inflated only for status 0; returning true still shows an empty menu
        // otherwise.
        if (order?.status == 0)
            menuInflater.inflate(R.menu.notes, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_save -> {
                // Save does not act directly; it sets the view model flag, and the observer on
                // showEmergencyDialog then opens the dialog.
                viewModel.showEmergencyDialog()
            }
        }
        return true
    }

    private fun showEmergencyDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.close_order))
        builder.setMessage(resources.getString(R.string.order_emergency))
        // The answer to the emergency question is passed to finishOrder as 1 for yes and 0 for no.
        builder.setPositiveButton(resources.getString(R.string.yes)) { di, i ->
            viewModel.finishOrder(1)
            di.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string.no)) { di, i ->
            viewModel.finishOrder(0)
            di.dismiss()
        }
        builder.show()
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here prevents a loading dialog from staying attached to a window that is no
        // longer visible.
        if (loadingDialog.isShowing)
            loadingDialog.dismiss()
    }

    /**
     * The item is looked up at the swiped position and the holder is kept so the dialog's No or
     * cancel path can restore the row. Any exception, such as a bad position, is printed and
     * reported with a generic snackbar.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        try {
            if (viewHolder is OrderDetailAdapter.ViewHolder) {
                val item = adapter.getItemAtPosition(position)
                this.viewHolder = viewHolder
                viewModel.showDeleteDialog(item)
            }
        } catch (e: Exception) {
            println(e.message ?: "")
            Snackbar.make(
                findViewById<ConstraintLayout>(R.id.activityOrderDetail),
                resources.getString(R.string.unexpected_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}
