/*
 * Handles taps on a notification's action button. It reads the isemri and durum extras, sends a
 * PUT request in the background through NetworkRepository with the address Constants builds from
 * them as integers, and removes the notification.
 */
package com.dravorio.fieldco.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.network.PutRequest
import com.dravorio.fieldco.utils.Constants
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ActionReceiver: BroadcastReceiver() {

    var isemri = ""
    var durum = ""

    override fun onReceive(context: Context, intent: Intent) {

        isemri = intent.getStringExtra("isemri")
        durum = intent.getStringExtra("durum")

        GlobalScope.launch {
            NetworkRepository.putRequest(Constants().putChangeStatus(isemri.toInt(), durum.toInt()), null, PutRequest.GENERIC)
        }

        val manager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 matches the fixed id NotificationService passes to notify, so this removes the
        // notification whose button was tapped.
        manager.cancel(0)

    }



}
