/*
 * Shows the splash layout briefly, initializes Firebase and compacts the default Realm, then opens
 * LoginActivity. When launched with a "conversationId" extra, the launching intent is passed to
 * MainActivity's static fields before moving on.
 */
package com.dravorio.fieldco.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.login.LoginActivity
import io.realm.Realm

class SplashActivity : AppCompatActivity() {

    companion object {
        /**
         * Delay in milliseconds before disappear runs.
         */
        const val SPLASH_TIME = 300L
    }

    private lateinit var disappearRunnable: Runnable
    private var notificationIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        FirebaseApp.initializeApp(this)
        disappearRunnable = Runnable { disappear() }
        if (intent.hasExtra("conversationId")) {
            notificationIntent = intent
        }

        compactRealmOnStartup()

        // Compaction above runs synchronously, so it is finished before the delayed switch is
        // posted.
        Handler().postDelayed(disappearRunnable, SPLASH_TIME)
    }

    private fun disappear() {
        if (notificationIntent != null) {
            // These MainActivity statics are filled before LoginActivity starts, so they are
            // already set when the app goes on from login.
            MainActivity.openedFromNotification = true
            MainActivity.notificationIntent = notificationIntent
        }

        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    fun compactRealmOnStartup() {
        // Realm.compactRealm needs every instance for the configuration to be closed, so the
        // instance opened only to read its configuration is closed first.
        val defaultInstance = Realm.getDefaultInstance()
        val configuration = defaultInstance.configuration
        defaultInstance.close()
        Realm.compactRealm(configuration)
    }
}
