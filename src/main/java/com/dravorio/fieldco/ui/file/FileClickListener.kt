/*
 * Wraps a lambda so file rows can report a click with the tapped model and its position.
 */
package com.dravorio.fieldco.ui.file

import com.dravorio.fieldco.model.FilesModel

class FileClickListener(val clickListener: (fileModel: FilesModel, position: Int) -> Unit) {
    fun onClick(item: FilesModel, position: Int) = clickListener(item, position)
}
