package com.dravorio.fieldco.utils

import android.app.Activity

object ActivityUtils {

    /**
     * The activity in the foreground (the one whose record in the app's ActivityThread is not
     * paused), or null when none is, e.g. while the app is in the background.
     */
    fun getRunningActivity(): Activity? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null)
            val activitiesField = activityThreadClass.getDeclaredField("mActivities")
            activitiesField.isAccessible = true
            val activities = activitiesField.get(activityThread) as? Map<*, *> ?: return null
            for (record in activities.values) {
                if (record == null) continue
                val pausedField = record.javaClass.getDeclaredField("paused")
                pausedField.isAccessible = true
                if (!pausedField.getBoolean(record)) {
                    val activityField = record.javaClass.getDeclaredField("activity")
                    activityField.isAccessible = true
                    return activityField.get(record) as? Activity
                }
            }
        } catch (e: Exception) {
            // The framework's fields are not public API; without them no activity is known.
        }
        return null
    }
}
