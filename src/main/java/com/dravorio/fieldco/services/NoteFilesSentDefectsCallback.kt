package com.dravorio.fieldco.services

/**
 * Takes the result of sending the detected defects and goes on with the rest of the upload.
 */
internal class NoteFilesSentDefectsCallback(val parent: NoteFilesSentCallback) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        DefectsSentCallback(SendOfflineModelStep3(parent.parent)).invoke(result)
    }
}
