/*
 * Turns work order detail button taps into navigation events on the view model that is passed in.
 * Each branch compares the button string with a WorkOrderActivity.Buttons name and may check a
 * condition first: whether the order is started, the line item control, or whether history is
 * available. If the check passes, it sets _navigateToDetail to a DetailNavigationType and then
 * straight back to null. Invoice, call and history act at once; the other branches run their
 * checks inside coroutines launched in viewModel.uiScope.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.R
import com.dravorio.fieldco.utils.OnWorkOrderButtonInteraction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkOrderActivityViewModelButtonClickListener (private val viewModel: WorkOrderActivityViewModel) : OnWorkOrderButtonInteraction{
    /**
     * count is read only by the history branch, and there it must not be null.
     */
    override fun clicked(button: String,count: Int?) {
        when (button) {
            WorkOrderActivity.Buttons.note.toString() -> {
                viewModel.uiScope.launch {
                    var checkRequiredFields = true

                    // The started check is skipped only when both closeWithoutQuestion and
                    // closeWithoutQuestionNote equal 1. For example, 1 and 0 still lets it apply.
                    if (viewModel.serviceModel.closeWithoutQuestion != 1 || viewModel.serviceModel.closeWithoutQuestionNote != 1) {
                        if (viewModel.getIsStartedRequiredForNote()) {
                            // This branch runs getStarted on Dispatchers.Default, while the
                            // checklist, counter and defect branches call it directly in uiScope.
                            val isWorkOrderStarted = withContext(Dispatchers.Default) { viewModel.getStarted() }
                            if (!isWorkOrderStarted) {
                                checkRequiredFields = false
                            }
                        }
                    }
                    if (checkRequiredFields) {
                        viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.NOTE
                        // Setting null right after the type makes the value a one-shot signal
                        // rather than lasting state, so each tap produces a fresh change.
                        viewModel._navigateToDetail.value = null
                    }
                }
            }
            WorkOrderActivity.Buttons.lineItem.toString() -> {
                viewModel.uiScope.launch {
                    // Line item navigation depends only on getLineItemControl and does not check
                    // whether the order is started.
                    if (viewModel.getLineItemControl()) {
                        viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.LINE_ITEM
                        viewModel._navigateToDetail.value = null
                    }
                }
            }
            WorkOrderActivity.Buttons.checklist.toString() -> {
                viewModel.uiScope.launch {
                    // Checklist, counter and defect all open only when getStarted returns true;
                    // otherwise the tap does nothing.
                    if (viewModel.getStarted()) {
                        viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.CHECKLIST
                        viewModel._navigateToDetail.value = null
                    }
                }
            }
            WorkOrderActivity.Buttons.invoice.toString() -> {
                // Invoice navigation has no check and is set synchronously, without a coroutine.
                viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.INVOICE
                viewModel._navigateToDetail.value = null
            }
            // Message priority is closed status, then a zero count, then an empty product model
            // name. A negative count with a product name set shows no snackbar and does not
            // navigate.
            WorkOrderActivity.Buttons.history.toString() -> {
                // status 6 is a closed work order
                if (viewModel.serviceModel.serviceStatusNo == 6 || (count!! <= 0) || (viewModel.serviceModel.productModelName.isNullOrEmpty())) {
                    if (viewModel.serviceModel.serviceStatusNo == 6) {
                        viewModel._snackbarText.value = viewModel.app.getString(R.string.closed_work_order_history)
                    } else if (count == 0) {
                        viewModel._snackbarText.value = viewModel.app.getString(R.string.no_history)
                    } else {
                        if (viewModel.serviceModel.productModelName.isNullOrEmpty()) {
                            viewModel._snackbarText.value = viewModel.app.getString(R.string.no_product_history)
                        }
                    }
                } else {
                    // This is reached only for status other than 6, count above 0 and a non-empty
                    // product name. For example, status 3, count 2 and name "A" opens HISTORY.
                    viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.HISTORY
                    viewModel._navigateToDetail.value = null
                }
            }
            WorkOrderActivity.Buttons.counter.toString() -> {
                viewModel.uiScope.launch {
                    if (viewModel.getStarted()) {
                        viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.COUNTER
                        viewModel._navigateToDetail.value = null
                    }
                }
            }
            WorkOrderActivity.Buttons.defect.toString() -> {
                viewModel.uiScope.launch {
                    if (viewModel.getStarted()) {
                        viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.DETECTED_DEFECT
                        viewModel._navigateToDetail.value = null
                    }
                }
            }
            WorkOrderActivity.Buttons.call.toString() -> {
                // Call navigation, like invoice, fires at once with no condition.
                viewModel._navigateToDetail.value = WorkOrderActivityViewModel.DetailNavigationType.CALL
                viewModel._navigateToDetail.value = null
            }
        }
    }

}
