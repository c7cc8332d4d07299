package com.dravorio.fieldco.ui.file.file_view

import androidx.lifecycle.ViewModel
import com.dravorio.fieldco.model.FilesModel
import com.dravorio.fieldco.model.NoteFilesModel

/**
 * Type picks which list is shown. Position is the starting page.
 */
class FileViewViewModel : ViewModel() {
    var workOrderFiles = ArrayList<NoteFilesModel>()
    var files = ArrayList<FilesModel>()
    var position = 0
    var type =0
}
