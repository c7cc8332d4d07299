/*
 * Continues an offline service-model upload after the detected defects have been sent. It is a
 * function object that takes the defect result. On success it runs a fixed chain: labors, spare
 * parts, others, status logs, counters, checklist, then signature. Each step starts only from the
 * previous step's successful callback, so a failure logs that step's name and stops the chain.
 * Every send uses the model held four levels up the outer chain and the sender five levels up,
 * which also supplies the log tag, the application context and onSendProgress.
 */
package com.dravorio.fieldco.services

import android.util.Log
import com.dravorio.fieldco.helper.OfflineHelper

/**
 * Implementing (Boolean)->Unit lets an instance be passed anywhere a Boolean completion callback
 * is expected, with invoke receiving the defects result.
 */
internal class DefectsSentCallback (val outer: SendOfflineModelStep3):(Boolean)->Unit{
    override fun invoke(result:Boolean) {
        if (result) {
            Log.d(outer.outer.outer.outer.outer.TAG, "sent detected defects successfully")
            // The model comes from outer.outer.outer.outer, and the sending methods and TAG come
            // from one level further out; the same pair is reused for every step below.
            outer.outer.outer.outer.outer.sendLabors(outer.outer.outer.outer.model) { result ->
                if (result) {
                    Log.d(outer.outer.outer.outer.outer.TAG, "uploaded labors successfully")
                    outer.outer.outer.outer.outer.sendSpareParts(outer.outer.outer.outer.model) { result ->
                        if (result) {
                            Log.d(outer.outer.outer.outer.outer.TAG, "uploaded spare parts successfully")
                            outer.outer.outer.outer.outer.sendOthers(outer.outer.outer.outer.model) { result ->
                                if (result) {
                                    Log.d(outer.outer.outer.outer.outer.TAG, "uploaded other parts successfully")
                                    outer.outer.outer.outer.outer.sendStatusLogs(outer.outer.outer.outer.model) { result ->
                                        if (result) {
                                            Log.d(outer.outer.outer.outer.outer.TAG, "post status logs successfully")
                                            outer.outer.outer.outer.outer.sendCounters(outer.outer.outer.outer.model) { result ->
                                                if (result) {
                                                    Log.d(outer.outer.outer.outer.outer.TAG, "post counters  successfully")
                                                    outer.outer.outer.outer.outer.sendChecklist(outer.outer.outer.outer.model) { result ->
                                                        if (result) {
                                                            Log.d(outer.outer.outer.outer.outer.TAG, "post checklist  successfully")
                                                            outer.outer.outer.outer.outer.sendSign(outer.outer.outer.outer.model) { result ->
                                                                if (result){
                                                                    Log.d(outer.outer.outer.outer.outer.TAG,"upload sign successfully")
                                                                    // This point is reached only after all eight uploads
                                                                    // reported true; the stored model is then removed by
                                                                    // its recno.
                                                                    OfflineHelper.removeServiceModel(outer.outer.outer.outer.model.recno,outer.outer.outer.outer.outer.applicationContext){
                                                                        // The flag is cleared inside the removal callback,
                                                                        // so it stays set until removal reports back.
                                                                        outer.outer.outer.outer.outer.onSendProgress = false
                                                                    }
                                                                }else{
                                                                    // On a failed signature the flag is cleared right
                                                                    // away and the model is not removed.
                                                                    outer.outer.outer.outer.outer.onSendProgress = false
                                                                    Log.d(outer.outer.outer.outer.outer.TAG,"uploadingsign failed")
                                                                }
                                                            }
                                                        } else {
                                                            // Returning here leaves the signature unsent and the
                                                            // stored model in place.
                                                            Log.d(outer.outer.outer.outer.outer.TAG, "post checklist  failed")
                                                        }
                                                    }
                                                } else {
                                                    Log.d(outer.outer.outer.outer.outer.TAG, "post counters  failed")
                                                }
                                            }
                                        } else {
                                            Log.d(outer.outer.outer.outer.outer.TAG, "post status logs failed")
                                        }
                                    }
                                } else {
                                    Log.d(outer.outer.outer.outer.outer.TAG, "uploading other parts failed")
                                }
                            }

                        } else {
                            Log.d(outer.outer.outer.outer.outer.TAG, "uploading spare parts failed")
                        }
                    }
                } else {
                    Log.d(outer.outer.outer.outer.outer.TAG, "uploading labors failed")
                }
            }
        } else {
            Log.d(outer.outer.outer.outer.outer.TAG, "sent detected defects failed")
        }
    }
}
