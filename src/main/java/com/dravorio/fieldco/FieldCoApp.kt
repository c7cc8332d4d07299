/*
 * Application class that installs Realm's default configuration at startup and keeps a static
 * handle to itself for code without a Context.
 */
package com.dravorio.fieldco

import android.content.Context

import androidx.multidex.MultiDexApplication

import io.realm.Realm
import io.realm.RealmConfiguration

class FieldCoApp : MultiDexApplication() {

    init {
        instance = this
    }

    override fun onCreate() {
        Realm.init(this)
        // When the schema changes, the stored database is deleted instead of migrated.
        val realmConfig: RealmConfiguration = RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build()
        Realm.setDefaultConfiguration(realmConfig)
        super.onCreate()
    }

    companion object {
        private var instance: FieldCoApp? = null
        fun applicationContext(): Context {
            // Throws NullPointerException if called before the application object exists.
            return instance!!.applicationContext
        }
    }

}
