/*
 * Builds and posts a system notification from an FCMNotificationData payload. createNotification
 * stores the payload, registers the channel on Android O and later, takes a fresh id, builds a
 * PendingIntent that opens NavigationActivity with the payload as JSON, optionally downloads an
 * image, then calls showNotification, which picks the big-picture or big-text builder. The
 * payload, id and bitmap sit in instance fields that each call overwrites; the messaging service
 * makes a new helper per message.
 */
package com.melbevan.officeride.driverapp.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.google.gson.Gson
import java.io.InputStream
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import org.melbevan.riderapp.fcm.FCMNotificationData

/**
 * Notification handling helper class to create, handle and close notification
 */
class NotificationHelper(private val mContext: Context) {

    /**
     * Default notification sound, set on the channel for Android O and later and on each builder
     * for older versions, where the channel does not exist.
     */
    private val notificationSoundUri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    /**
     * Set only by a successful image download; when non-null, showNotification picks the
     * big-picture style.
     */
    private var imageBmp: Bitmap? = null

    private var notificationData: FCMNotificationData? = null
    private var notificationId: Int = 0

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "10001"
    }

    /**
     * Process-wide counter shared by all helper instances: ids start at 1, so the first three
     * notifications get 1, 2 and 3, and concurrent calls still get distinct ids.
     */
    object NotificationID {
        private val counter = AtomicInteger(0)
        val id: Int get() = counter.incrementAndGet()
    }

    fun createNotification(notificationData: FCMNotificationData) {
        this.notificationData = notificationData
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel with an id that already exists does not change its sound or
            // importance, so only the values from the first creation take effect.
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                "channelId",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = "channel_description"

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            notificationChannel.setSound(notificationSoundUri, audioAttributes)

            val notificationManager =
                mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(notificationChannel)
        }

        // A new id for each notification; it is also the PendingIntent's request code, so each
        // notification keeps its own payload.
        notificationId = NotificationID.id
        // Built before the download, after notificationId is assigned, because it captures the
        // stored payload and uses that id as its request code.
        val pendingIntent = getPendingIntent()

        // Opens a network connection synchronously on the calling thread; a failure in download
        // or decode leaves no image, so the notification falls back to the text style.
        if (!notificationData.image.isNullOrBlank()) {
            try {
                val inputStream: InputStream = URL(notificationData.image).openStream()
                imageBmp = BitmapFactory.decodeStream(inputStream)
                showNotification(pendingIntent)
            } catch (e: Exception) {
                showNotification(pendingIntent)
            }
        } else showNotification(pendingIntent)

    }

    /**
     * The request code is the notification id, so every notification has its own PendingIntent
     * with its own extras.
     */
    private fun getPendingIntent(): PendingIntent {
        val intent = Intent(mContext, NavigationActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK
            // clears any existing task so NavigationActivity starts fresh.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val bundle = Bundle()
        // Serialized from the stored payload, so createNotification must set notificationData
        // before this runs.
        bundle.putString("data", Gson().toJson(notificationData))
        intent.putExtras(bundle)
        return PendingIntent.getActivity(
            mContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    private fun showNotification(pendingIntent: PendingIntent) {
        // A payload without a title or message is dropped silently, even after an image has been
        // downloaded.
        if (notificationData == null || notificationData!!.title.isNullOrBlank() || notificationData!!.message.isNullOrBlank()) return

        val notificationBuilder: NotificationCompat.Builder =
            if (imageBmp != null) getNotifImageBuilder(pendingIntent) else getNotifLargeTextBuilder(
                pendingIntent
            )

        val notificationCompat = NotificationManagerCompat.from(mContext)

        notificationCompat.notify(notificationId, notificationBuilder.build())
    }

    private fun getNotifImageBuilder(pendingIntent: PendingIntent): NotificationCompat.Builder {
        // Expanded, it shows the downloaded picture and hides the large icon through
        // bigLargeIcon(null).
        return NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationData?.title ?: "")
            .setContentText(notificationData?.message ?: "")
            .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            .setSound(notificationSoundUri)
            .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
            .setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(imageBmp)
                    .bigLargeIcon(null)
            )
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

    }

    private fun getNotifLargeTextBuilder(pendingIntent: PendingIntent): NotificationCompat.Builder {

        // Expanded, it shows the whole message instead of the single collapsed line.
        return NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(notificationData?.title ?: "")
            .setContentText(notificationData?.message ?: "")
            .setColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            .setSound(notificationSoundUri)
            .setLargeIcon(BitmapFactory.decodeResource(mContext.resources, R.mipmap.ic_launcher))
            .setStyle(NotificationCompat.BigTextStyle().bigText(notificationData?.message ?: ""))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
    }

    /**
     * Cancels every notification the app has posted, not only those from this helper.
     */
    fun cancelAllNotifications() {
        NotificationManagerCompat.from(mContext).cancelAll()
    }

}
