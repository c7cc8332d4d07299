/*
 * Deletes a captured video by passing its path to the captured-image file deletion helper.
 */
package com.dravorio.fieldco.ui.work_order.note

import com.dravorio.fieldco.utils.deleteCapturedImageFile

internal fun deleteCapturedVideo(videoPath: String) {
    deleteCapturedImageFile(videoPath)
}
