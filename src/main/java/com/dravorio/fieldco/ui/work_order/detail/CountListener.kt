/*
 * Applies count changes from work-order detail callbacks to the view model's button list, running
 * each update on the main dispatcher. When offline mode is enabled and the service model is
 * available offline, file and line-item counts are written to a detached copy of the service
 * model, which is saved back to the temporary Realm before updateButtonListOffline is called.
 * Otherwise the count is set on the shared _buttonListContainer entry, and that container is
 * reassigned to _buttonList. File counts go to index 0 and line-item counts to index 1. Checklist
 * and call buttons are found by their label text.
 */
package com.dravorio.fieldco.ui.work_order.detail

import com.dravorio.fieldco.utils.OnWorkOrderDetailUpdate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountListener(private val viewModel: WorkOrderActivityViewModel) : OnWorkOrderDetailUpdate
{

    override fun fileCountChange(count: Int)
    {
        viewModel.uiScope.launch(Dispatchers.Main) {
            if (viewModel.offlineHelper.isOfflineEnabled() && viewModel.offlineHelper.availableOffline(viewModel.serviceModel))
            {
                viewModel.tempRealm.executeTransaction {
                    if (viewModel.serviceModel.buttonList != null)
                    {
                        // copyFromRealm gives an unmanaged copy that can be edited.
                        // copyToRealmOrUpdate then writes it over the stored object that has the
                        // same primary key.
                        val model = it.copyFromRealm(viewModel.serviceModel)

                        model.buttonList?.get(0)?.count = count
                        it.copyToRealmOrUpdate(model)
                    }
                }
                // This call comes after executeTransaction has returned, so the new count is
                // already committed.
                viewModel.updateButtonListOffline()
            }
            else
            {
                viewModel._buttonListContainer[0].count = count
                // Setting the same container object again still makes _buttonList notify its
                // observers.
                viewModel._buttonList.value = viewModel._buttonListContainer
            }
        }
    }

    override fun lineItemCountChange(count: Int)
    {
        viewModel.uiScope.launch(Dispatchers.Main) {
            if (viewModel.offlineHelper.isOfflineEnabled() && viewModel.offlineHelper.availableOffline(viewModel.serviceModel))
            {
                viewModel.tempRealm.executeTransaction {
                    if (viewModel.serviceModel.buttonList != null)
                    {
                        val model = it.copyFromRealm(viewModel.serviceModel)

                        model.buttonList?.get(1)?.count = count
                        it.copyToRealmOrUpdate(model)
                    }
                }
                viewModel.updateButtonListOffline()
            }
            else
            {
                viewModel._buttonListContainer[1].count = count
                viewModel._buttonList.value = viewModel._buttonListContainer
            }
        }

    }

    override fun checklistFilled()
    {
        viewModel.uiScope.launch(Dispatchers.Main) {
            if (viewModel.offlineHelper.isOfflineEnabled() && viewModel.offlineHelper.availableOffline(viewModel.serviceModel))
            {
            }
            else
            {
                for (button in viewModel._buttonListContainer)
                {
                    // Every button whose text equals the checklist enum name gets count 1.
                    if (button?.text == WorkOrderActivity.Buttons.checklist.toString())
                    {
                        button.count = 1
                    }
                }
                viewModel._buttonList.value = viewModel._buttonListContainer
            }
        }

    }

    override fun callCountChange(count: Int)
    {
        viewModel.uiScope.launch(Dispatchers.Main) {
            if (viewModel.offlineHelper.isOfflineEnabled() && viewModel.offlineHelper.availableOffline(viewModel.serviceModel))
            {
            }
            else
            {
                // indexOfFirst picks the first button whose text equals the call enum name.
                val callIndex =
                    viewModel._buttonListContainer.indexOfFirst { it.text == WorkOrderActivity.Buttons.call.toString() }
                viewModel._buttonListContainer[callIndex].count = count
                viewModel._buttonList.value = viewModel._buttonListContainer
            }
        }
    }
}
