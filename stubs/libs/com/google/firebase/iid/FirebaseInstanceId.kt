// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid, whose served library needs Google Play
// services to issue a token): instanceId answers at once with this installation's device token, a random one made
// on first use and kept in the app's own storage (SharedPreferences), so every login posts the same token.
package com.google.firebase.iid

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseInstanceId private constructor() {

    val instanceId: Task<InstanceIdResult>
        get() = synchronized(this) {
            val prefs = FirebaseApp.getInstance().applicationContext.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE)
            val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also { prefs.edit().putString("token", it).apply() }
            Tasks.forResult(InstanceIdResult(token))
        }

    companion object {
        private val shared: FirebaseInstanceId by lazy { FirebaseInstanceId() }

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = shared
    }
}
