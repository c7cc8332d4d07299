/*
 * Shows the defects recorded on one service model and lets the user add new ones or delete them by
 * swiping. The model is read from the companion field, so it must be set before the activity
 * starts. It is passed, with NetworkRepository and OfflineHelper, to a view model factory, and
 * from then on the screen mostly reacts to the view model's LiveData. Those updates drive a
 * progress dialog, snackbars, the adapter's contents and the launch of AddDetectedDefectActivity.
 * Swipe-to-delete is attached only when the view model allows editing, and each swipe needs a
 * confirmation before the view model is told.
 */
package com.dravorio.fieldco.ui.work_order.detected_defect

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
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
import com.dravorio.fieldco.databinding.ActivityDetectedDefectBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.helper.RecyclerItemTouchItemListener
import com.dravorio.fieldco.helper.RecyclerViewTouchHelper
import com.dravorio.fieldco.model.ReportedDefectModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.work_order.detected_defect.add_detected_defect.AddDetectedDefectActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class DetectedDefectActivity : BaseActivity(), RecyclerItemTouchItemListener {

    enum class JsonProperties {
        ISTEK_TIPI,
        MUSTERI_NO,
        deviceParkNo,
        barcode,
        productSerialNo,
        customerNo,
        productModelName,
        reason,
        isBarcodeRequired,
        barcodeLine,
        defects,
        required,
        no_warranty_date,
        confirm_serial_no,
        not_started,
        started
    }

    companion object {
        /**
         * Static handoff from the launching screen, shared by every instance; onCreate reads it
         * with !!, so launching while it is null throws NullPointerException.
         */
        var serviceModel: ServiceModel? = null
    }

    /**
     * The toString() of these values is the mode string ReportedDefectAdapter compares against:
     * Reported shows type falling back to name, Detected makes rows clickable.
     */
    enum class DefectTypes {
        Reported, Detected, defect
    }

    private lateinit var viewModel: DetectedDefectActivityViewModel
    private lateinit var binding: ActivityDetectedDefectBinding
    private lateinit var dialog: Dialog
    /**
     * Assigned only when canEdit() is true; the swipe dialog dereferences it with !!, which holds
     * because swipes are only delivered when the helper was attached.
     */
    private var itemTouchHelperCallBack: ItemTouchHelper.SimpleCallback? = null
    private var defectAdapter: ReportedDefectAdapter? = null
    /**
     * Request code checked in onActivityResult to recognise the return from
     * AddDetectedDefectActivity.
     */
    private val ADD_DETECTED_DEFECT = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_detected_defect
        )
        // ViewModelProviders keeps the same view model across configuration changes, so the
        // factory and its arguments are only used when none exists yet.
        viewModel = ViewModelProviders.of(
            this,
            DetectedDefectActivityViewModel.Factory(
                NetworkRepository,
                OfflineHelper,
                serviceModel!!
            )
        )
            .get(DetectedDefectActivityViewModel::class.java)
        binding.viewModel = viewModel
        // Needed so LiveData referenced in the layout's binding expressions updates the views.
        binding.lifecycleOwner = this
        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            // Assigning displayOptions replaces every flag with DISPLAY_SHOW_CUSTOM alone, so the
            // home and up flags are turned back on afterwards.
            displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
            setCustomView(
                layoutInflater.inflate(R.layout.custom_title, null),
                ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            )
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        val actionBar = supportActionBar

        actionBar?.let {
            it.customView?.findViewById<TextView>(R.id.txtTitle)
                ?.let { view ->
                    view.text = resources.getString(R.string.detected_defects)
                }
        }
        // Shown and dismissed only by the isLoading observer below.
        dialog = processIndicator("", this)

        // Starts empty in Reported mode with no select listener, so rows show type or name and
        // taps do nothing.
        defectAdapter = ReportedDefectAdapter(
            arrayListOf(),
            DefectTypes.Reported.toString(),
            null
        )
        binding.recyclerDetectedDefects.adapter = defectAdapter
        binding.recyclerDetectedDefects.itemAnimator = DefaultItemAnimator()
        binding.recyclerDetectedDefects.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )

        if (viewModel.canEdit()) {
            // Passes 0 and ItemTouchHelper.LEFT with this activity as listener, so onSwiped below
            // receives the swipes.
            itemTouchHelperCallBack =
                RecyclerViewTouchHelper(0, ItemTouchHelper.LEFT, this)
            val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallBack!!)
            itemTouchHelper.attachToRecyclerView(binding.recyclerDetectedDefects)
        }
        viewModel.isLoading.observe(this, Observer {
            // A null value counts as not loading and dismisses the dialog.
            if (it == true)
                dialog.show()
            else
                dialog.dismiss()
        })

        viewModel.snackbarStringId.observe(this, Observer {
            it?.let { stringId ->
                Snackbar.make(
                    binding.activityDetectedDefect,
                    getString(stringId),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        viewModel.errorText.observe(this, Observer {
            it?.let {
                showError(binding.activityDetectedDefect, it)
            }
        })

        // Each emission replaces the whole list (clear, then add), so repeated emissions never
        // duplicate rows.
        viewModel.reportedDefectList.observe(this, Observer { defectList ->
            defectList?.let { list ->
                defectAdapter?.clearItems()
                defectAdapter?.addItem(list)
                defectAdapter?.notifyDataSetChanged()
            }
        })

        viewModel.navigateToAddDefect.observe(this, Observer { model ->
            model?.let {
                val intent = Intent(this, AddDetectedDefectActivity::class.java)
                // The static field must be set before the launch, since the add screen reads it
                // instead of an intent extra.
                AddDetectedDefectActivity.serviceModel = it
                startActivityForResult(intent, ADD_DETECTED_DEFECT)
            }
        })

        findViewById<SpeedDialView>(R.id.addDetectedDefect).setOnChangeListener(object : SpeedDialView.OnChangeListener {

            override fun onToggleChanged(isOpen: Boolean) {

            }

            override fun onMainActionSelected(): Boolean {
                viewModel.onAddDefectClicked()
                return false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a RESULT_OK return refreshes the list; a cancelled add screen leaves it as is.
        if (requestCode == ADD_DETECTED_DEFECT && resultCode == Activity.RESULT_OK) {
            viewModel.onDefectAdded()
        }
    }

    /**
     * The swiped row stays offset until clearView restores it; the position is handed to the view
     * model only if the user confirms.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        try {
            if (viewHolder is ReportedDefectAdapter.ViewHolder) {
                val builder = AlertDialog.Builder(this)
                builder.setTitle(resources.getString(R.string.want_to_delete_detected_defect))
                builder.setPositiveButton(
                    resources.getString(R.string.yes),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, which: Int) {
                            viewModel.onSwiped(position)
                        }
                    })
                builder.setNegativeButton(
                    resources.getString(R.string.no),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface, which: Int) {
                            itemTouchHelperCallBack!!.clearView(binding.recyclerDetectedDefects, viewHolder)
                        }
                    })
                // AlertDialog dismisses after any button tap, so this runs after Yes too and the
                // row is always reset, whichever choice is made.
                builder.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialogInterface: DialogInterface?) {
                        itemTouchHelperCallBack!!.clearView(binding.recyclerDetectedDefects, viewHolder)
                    }
                })
                builder.show()
            }
        } catch (e: Exception) {
            println(e.message ?: "")
            Snackbar.make(
                findViewById<ConstraintLayout>(R.id.activityDetectedDefect),
                resources.getString(R.string.unexpected_error),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes this activity, returning to whatever screen started it.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
