// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth, not served by any registry; the sign-in
// service is not rebuilt): signInAnonymously answers at once as a signed-in anonymous user with a new random uid,
// kept until signOut.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAuth private constructor() {

    @Volatile
    private var user: FirebaseUser? = null

    fun signInAnonymously(): Task<AuthResult> {
        val signedIn = user ?: FirebaseUser(UUID.randomUUID().toString().replace("-", ""), true).also { user = it }
        return Tasks.forResult(AuthResult(signedIn))
    }

    fun signOut() {
        user = null
    }

    companion object {
        private val shared: FirebaseAuth by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
