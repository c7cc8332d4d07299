/*
 * A Realm transaction that copies the view model's serviceModel.noteFilesList into _fileList and
 * reports its size to fileCountListener.
 */
package com.dravorio.fieldco.ui.work_order.note

import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkOrderFilesTransaction(private val viewModel: NoteActivityViewModel) : Realm.Transaction {

    // Publishes the locally stored files list on the main thread.
    override fun execute(realm: Realm) {
        viewModel.uiScope.launch(Dispatchers.Main) {
            // A null list publishes nothing and leaves the count untouched; the copy keeps later
            // changes to noteFilesList out of _fileList.
            if (viewModel.serviceModel.noteFilesList != null) {
                val filesList = ArrayList(viewModel.serviceModel.noteFilesList!!)
                viewModel._fileList.value = filesList
                viewModel.fileCountListener?.fileCountChange(filesList.size)
            }
        }
    }
}
