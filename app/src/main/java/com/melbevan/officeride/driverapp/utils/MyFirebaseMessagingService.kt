/*
 * Receives Firebase Cloud Messaging pushes and turns their data payload into a local notification
 * through a new NotificationHelper. A "data" key is parsed as JSON into FCMNotificationData;
 * without it, a "tripId" key leads to building one from the tripId, title and message keys.
 * Notification-only messages are just logged.
 */
package com.melbevan.officeride.driverapp.utils

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.melbevan.riderapp.fcm.FCMNotificationData
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.d("From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.size > 0) {
            Timber.d("Message data payload: " + remoteMessage.data.keys)
            var data: FCMNotificationData? = null
            // The "data" key is checked first, so when both keys are present only the JSON is used
            // and the separate keys are ignored.
            if (remoteMessage.data["data"] != null) {
                try {
                    data = Gson().fromJson(
                        remoteMessage.data["data"],
                        FCMNotificationData::class.java
                    )
                } catch (ex: Exception) {
                    // Malformed JSON leaves data null, so no notification is shown for this
                    // message.
                    ex.printStackTrace()
                }
                data?.let {
                    val notificationHelper = NotificationHelper(this)
                    notificationHelper.createNotification(it)
                }
            } else if (remoteMessage.data["tripId"] != null) {
                // toInt parses decimal text, so "42" gives 42; text that is not an integer throws
                // NumberFormatException, which this branch does not catch.
                val tripId = remoteMessage.data["tripId"]?.toInt()
                val message = remoteMessage.data["message"]
                val title = remoteMessage.data["title"]
                data = FCMNotificationData(title = title, message = message, tripId = tripId)
                val notificationHelper = NotificationHelper(this)
                notificationHelper.createNotification(data)
            }
        }

        remoteMessage.notification?.let {
            Timber.d("Message Notification Body: ${it.body}")
        }
    }

    private fun setTrigger() {
        val triggerIntent = Intent("triggerAction")
        triggerIntent.putExtra("passengerBooked", true)
        sendBroadcast(triggerIntent)
    }

}
