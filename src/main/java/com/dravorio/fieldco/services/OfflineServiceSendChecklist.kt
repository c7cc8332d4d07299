/*
 * Uploads a service's offline checklist: each stored answer image is written as a file to the
 * app's private Images directory and posted to its question's URL, then the given-answers JSON
 * string is posted for the project. One success flag collects every outcome, and the callback gets
 * it once through the dispatch group.
 */
package com.dravorio.fieldco.services

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.google.gson.JsonParser
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.Constants
import com.dravorio.fieldco.utils.DispatchGroup
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

internal suspend fun OfflineService.sendChecklistCoroutine(model: ServiceModel, callback: (success: Boolean) -> Unit)
{
    // A missing checklist or project means nothing to send, so the callback gets true and any
    // given answers are skipped as well.
    val checkList = model.checklistList
    val project = model.checklistProject
    if(checkList == null || project == null){
        callback(true)
        return
    }

    // This flag is only ever cleared, so one failed request fails the whole send; for example, two
    // images answered 200 and 500 give callback(false).
    var success = true

    val dg = DispatchGroup()
    checkList.forEach { checkListAnswer ->
        val localImages = checkListAnswer.localImages
        if(localImages != null){
            for(image in localImages)
            {
                dg.enter()
                val cw = ContextWrapper(applicationContext)
                val directory = cw.getDir("Images", Context.MODE_PRIVATE)
                // The name is recno plus epoch seconds; for example, recno 42 at 1000 s gives
                // 42_checklist_1000.jpg.
                val filename = "${model.recno}_checklist_${System.currentTimeMillis() / 1000}.jpg"
                val path = File(directory, filename)
                path.writeBytes(image)

                // questionNo!! throws if an answer that has images has no question number.
                val url = Constants().postQuestionFile(model.recno, project, checkListAnswer.questionNo!!)
                // withContext suspends until the upload finishes, so images go one at a time and
                // all of them finish before the answers are posted.
                val request = withContext(Dispatchers.IO) {
                    uploadChecklist(url, path, filename)
                }
                if ((request is Response<*>) && (request.code() == 200))
                    Log.d(TAG, "checklist image file uploaded")
                else
                    success = false

                dg.leave()
            }
        }
    }
    val givenAnswers = model.givenAnswers
    if(givenAnswers != null){
        // givenAnswers must parse as a JSON object, or asJsonObject throws.
        val givenAnswersJson = JsonParser().parse(givenAnswers).asJsonObject
        val url = Constants().postQuestions(model.recno, project)

        val result = withContext(Dispatchers.IO) {
            postChecklist(url, givenAnswersJson)
        }

        if ((result !is Response<*>) || (result.code() != 200))
            success = false
    }

    // report the overall result once every upload has left the group
    dg.notify(Runnable { callback(success) })
    return
}
