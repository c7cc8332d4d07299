/*
 * Receives Firebase data messages and routes them two ways. Messages carrying a conversationId
 * become a short in-app banner on the activity currently running. All other messages become a
 * system notification whose title and text depend on the device language. That notification also
 * has an action button that broadcasts isemri and durum to ActionReceiver. The three fields carry
 * values from onMessageReceived to sendNotification, so they must be set before it runs.
 */
package com.dravorio.fieldco.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.irozon.sneaker.Sneaker
import com.irozon.sneaker.interfaces.OnSneakerClickListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.receivers.ActionReceiver
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.messaging.MessageDetailActivity
import com.dravorio.fieldco.utils.ActivityUtils
import java.util.Locale

class NotificationService : FirebaseMessagingService() {

    /**
     * These hold only the latest message's values; each new non-chat message overwrites them.
     */
    var isemri: String? = null
    var durum: String? = null
    var actionText: String? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        if (remoteMessage != null) {
            val notification = remoteMessage.data

            if (notification != null) {
                // Chat messages take the in-app path only and never post a system notification.
                if (remoteMessage.data.containsKey("conversationId")) {
                    showInAppNotification(remoteMessage.data)
                } else {
                    isemri = remoteMessage.data["isemri"]
                    actionText = remoteMessage.data["actionText"]
                    durum = remoteMessage.data["durum"]

                    val currentLanguage = Locale.getDefault().language

                    // Only the "tr" language uses the _tr keys; any other language, such as "de",
                    // falls back to the _en keys. A missing key passes null along as the title or
                    // text.
                    if (currentLanguage == "tr") {
                        sendNotification(remoteMessage.data["title_tr"], remoteMessage.data["message_tr"], remoteMessage.data["type"], Intent(this, MainActivity::class.java))
                    } else {
                        sendNotification(remoteMessage.data["title_en"], remoteMessage.data["message_en"], remoteMessage.data["type"], Intent(this, MainActivity::class.java))
                    }
                }
            }
        }
    }

    /**
     * If ActivityUtils reports no running activity, the safe call on runOnUiThread skips the
     * banner entirely.
     */
    fun showInAppNotification(data: MutableMap<String, String>) {
        val conversationId = data["conversationId"]
        val text = data["text"]
        val title = data["title"]

        val runningActivity = ActivityUtils.getRunningActivity()

        val onSneakerClickListener = object : OnSneakerClickListener {
            override fun onSneakerClick(view: View) {
                val messagingService = MessagingService()

                // The loaded conversation is stored in MessageDetailActivity.conversation before
                // that activity starts. FLAG_ACTIVITY_NEW_TASK is required because startActivity
                // is called on the service, which is not an activity context.
                messagingService.getConversationModel(runningActivity!!, conversationId!!) {
                    MessageDetailActivity.conversation = it!!
                    val intent = Intent(runningActivity, MessageDetailActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }

        // No banner appears while the user is already viewing this same conversation. The check
        // compares simple class names and conversation uids.
        if (runningActivity?.javaClass?.simpleName == MessageDetailActivity::class.java.simpleName) {
            if (MessageDetailActivity.conversation?.uid == conversationId) return
        }

        // Sneaker changes views, so it must run on the UI thread, while Firebase delivers messages
        // on a background thread.
        runningActivity?.runOnUiThread {
            Sneaker.with(runningActivity)
                    .setTitle(title!!, R.color.white)
                    .setMessage(text!!, R.color.white)
                    .setDuration(5000)
                    .autoHide(true)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setIcon(R.drawable.icon_messages, R.color.white, false)
                    .setOnSneakerClickListener(onSneakerClickListener)
                    .sneak(R.color.colorAccent)
        }
    }

    /**
     * The content intent (request code 0) opens MainActivity. The action intent (request code 1)
     * goes to ActionReceiver.
     */
    private fun sendNotification(title: String?, message: String?, notificationId: String?, notificationIntent: Intent) {
        val contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val intent = Intent(this, ActionReceiver::class.java)

        intent.putExtra("isemri", isemri)
        intent.putExtra("durum", durum)

        // FLAG_UPDATE_CURRENT replaces the extras of the existing broadcast with the same request
        // code, so the button always sends the newest isemri and durum. FLAG_ONE_SHOT lets it fire
        // once.
        val pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val notificationBuilder = NotificationCompat.Builder(this, "FieldCo")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setShowWhen(true)
                .setSound(soundUri)
                .setVibrate(longArrayOf(500, 500, 500, 500))
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .addAction(R.drawable.icon_startjob, actionText, pendingIntent)
                .setContentIntent(contentIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Android O and later need a channel whose id matches the "FieldCo" id given to the
        // builder. Creating it again with the same id on later messages does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "FieldCo"
            val channel = NotificationChannel(
                    channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id means each new notification replaces the previous one, and it is the id
        // ActionReceiver cancels.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

}
