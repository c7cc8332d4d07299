/*
 * Shows a list of order spare parts and lets the user pick one, type a whole-number amount and
 * hand it to the view model as a new order detail. The companion fields are read only once, in
 * onCreate, to build the view model factory, so they must be set before the activity starts. The
 * view model drives the screen through LiveData: the list, a loading flag, a flag that opens the
 * amount dialog, a navigate-back flag and a snackbar message. After each one-shot flag is handled,
 * the activity calls the matching done method to reset it. A scroll listener calls onScroll when a
 * user drag reaches the end of the list.
 */
package com.dravorio.fieldco.ui.order.add_order_detail

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityAddOrderDetailBinding
import com.dravorio.fieldco.model.OrderSparePartModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.order.order_detail.DetailAddListener
import com.dravorio.fieldco.utils.processIndicator

class AddOrderDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityAddOrderDetailBinding
    private lateinit var viewModel: AddOrderDetailActivityViewModel

    private lateinit var loadingDialog: Dialog

    private lateinit var cellInteraction: OrderSparePartCellInteraction
    private lateinit var adapter: OrderSparePartAdapter

    companion object {
        /**
         * Static, so every instance shares these values. Changing them after an activity is
         * created does not affect that activity's view model.
         */
        var listener: DetailAddListener? = null
        var recno: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_order_detail)

        val viewModelFactory = AddOrderDetailActivityViewModel.Factory(NetworkRepository, recno, listener)

        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(AddOrderDetailActivityViewModel::class.java)

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = resources.getString(R.string.add_order_detail)

        // A tap does not open the dialog itself. It goes to the view model, and the dialog appears
        // when showCellInteractionAlert emits true.
        cellInteraction = object : OrderSparePartCellInteraction {
            override fun selected(sparePartModel: OrderSparePartModel) {
                viewModel.showCellInteractionDialog(sparePartModel)
            }
        }

        adapter = OrderSparePartAdapter(cellInteraction)

        binding.orderSparePartList.adapter = adapter

        binding.viewModel = viewModel

        // Lets the LiveData bound in the layout update while this activity is active.
        binding.lifecycleOwner = this

        loadingDialog = processIndicator(title = "", context = this)

        viewModel.sparePartList.observe(this, Observer {
            // A new ArrayList copy is passed each time, so the adapter gets a new list instance
            // even if the view model reuses the same list.
            adapter.submitList(ArrayList(it))
        })

        viewModel.isLoading.observe(this, Observer {
            it?.let {
                // Null is ignored. True shows the indicator and false dismisses it.
                if (it) loadingDialog.show() else loadingDialog.dismiss()
            }
        })

        viewModel.showCellInteractionAlert.observe(this, Observer {

            // Only true opens the dialog. After doneShowingCellInteractionDialog resets the flag,
            // a redelivered value does not reopen it.
            if (it != null && it) {

                val alertDialog = AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.enter_amount))
                val editText = EditText(this)
                // Gives a numeric keyboard for digits only.
                editText.inputType = InputType.TYPE_CLASS_NUMBER
                alertDialog.setView(editText)
                alertDialog
                    .setPositiveButton(resources.getString(R.string.ok),
                        DialogInterface.OnClickListener {
                                _, _ ->

                            if (editText.text.isNullOrEmpty())
                                Snackbar.make(
                                    findViewById<ConstraintLayout>(R.id.activityAddOrderDetail),
                                    resources.getString(R.string.enter_amount),
                                    Snackbar.LENGTH_SHORT
                                ).show()
                            else {

                                // Text that is not empty but still not an Int is dropped silently
                                // without adding anything. For example, "99999999999" is larger
                                // than Int.MAX_VALUE.
                                val amount = editText.text.toString().toIntOrNull() ?: return@OnClickListener

                                viewModel.addDetail(amount)
                            }
                        }
                    )
                    .setNegativeButton(resources.getString(R.string.cancel), DialogInterface.OnClickListener {
                            dialogInterface, _ ->

                        dialogInterface.dismiss()
                    }
                    )

                alertDialog.show()

                // Resetting right after showing means that recreating the activity, which
                // redelivers the last LiveData value, does not open a second dialog.
                viewModel.doneShowingCellInteractionDialog()
            }
        })

        viewModel.navigateBack.observe(this, Observer {
            if (it == true) {
                super.onBackPressed()
                // Clears the flag after closing so the back navigation is not repeated.
                viewModel.doneNavigatingBack()
            }
        })

        viewModel.snackbarText.observe(this, Observer {

            it?.let {

                // The value is a string resource id, resolved with getString.
                val resource = it

                Snackbar.make(binding.activityAddOrderDetail, getString(resource), Snackbar.LENGTH_SHORT).show()
            }
        })

        // Set only when the user starts dragging and cleared after one load request. Flings,
        // layout passes and further scroll events therefore trigger at most one onScroll per drag.
        var isScrolling = false

        binding.orderSparePartList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) isScrolling = true
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val isScrolledDown = dy > 0

                if (isScrolledDown) {
                    // Assumes the list uses a LinearLayoutManager. Any other manager makes this
                    // cast throw.
                    val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = linearLayoutManager.childCount
                    val total = linearLayoutManager.itemCount
                    val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    // Example: with 10 children, the first visible at position 40 and 50 items in
                    // total, 10 + 40 >= 50, so the end counts as reached.
                    val endHasBeenReached = visibleItemCount + firstVisibleItemPosition >= total

                    if (isScrolling && endHasBeenReached) {

                        viewModel.onScroll()

                        isScrolling = false
                    }
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()

        // Closes the loading indicator when the activity is no longer visible so it is not left
        // showing.
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Respond to the action bar's Up/Home button
        when (item.itemId) {
            // Up/Home finishes the activity directly, without the navigateBack flow. Every item is
            // reported as handled.
            android.R.id.home -> finish()
        }
        return true
    }
}
