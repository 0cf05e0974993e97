/*
 * Checks how the push messaging service turns a data message into a posted notification, under
 * Robolectric. Each test builds the service, passes it a RemoteMessage made from a bundle, and
 * then reads what was posted through the shadow of the NotificationManager. Trip messages carry
 * title and message as top-level fields, while other messages put them in a JSON "data" field that
 * may name an image URL. The image is served from a loopback HTTP server so that both a successful
 * load and a failed one can be checked.
 */
package com.melbevan.officeride.driverapp.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @get:Rule
    val app = AppHost.Booted()
    private val context get() = app.context
    private val server get() = app.server
    private val notifications = context.getSystemService(NotificationManager::class.java)

    /** Hands a data message to the registered service as the host does: the push's extras become the RemoteMessage. */
    private fun deliver(vararg data: Pair<String, String>) {
        // setupService creates the service and runs its onCreate, so each call to deliver uses a
        // fresh instance.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // The spread pairs follow "from", so deliver() with no pairs sends a message that carries
        // only the sender.
        service.onMessageReceived(RemoteMessage(bundleOf("from" to "/topics/drivers", *data)))
    }

    /**
     * This list holds every notification posted so far in the test, which lets one emptiness check
     * cover several deliveries.
     */
    private fun shown(): List<Notification> = shadowOf(notifications).allNotifications

    @Test
    fun tripMessageBecomesANotificationThatOpensTheHomeScreen() {
        deliver("tripId" to "12", "title" to "Trip assigned", "message" to "Pick up at 8:30")

        val notification = shown().single()
        assertEquals(NotificationHelper.NOTIFICATION_CHANNEL_ID, notification.channelId)
        // The channel must already exist when the notification is posted, and it must be at
        // default importance.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, notifications.getNotificationChannel(notification.channelId).importance)
        assertEquals("Trip assigned", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Pick up at 8:30", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Sending the content PendingIntent starts its activity, and the application shadow
        // records that start for the next line to read.
        notification.contentIntent.send()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun dataMessageWithAnImageShowsTheBigPicture() {
        // An 8x8 bitmap is encoded to PNG in memory and served as the image body.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        // Port 0 lets the system pick a free loopback port, which is read back from images.address
        // for the URL.
        val images = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        images.createContext("/trip.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        images.start()
        try {
            deliver("data" to """{"title":"Trip started","message":"Ride on","image":"http://127.0.0.1:${images.address.port}/trip.png"}""")
        } finally {
            // The server stops as soon as deliver returns, so the test passes only if the image is
            // fetched within onMessageReceived.
            images.stop(0)
        }

        val extras = shown().single().extras
        assertEquals("Trip started", extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // EXTRA_TEMPLATE holds the class name of the style that was applied, so it tells a
        // big-picture notification from a text one.
        assertEquals(Notification.BigPictureStyle::class.java.name, extras.getString(Notification.EXTRA_TEMPLATE))
    }

    @Test
    fun messagesWithoutDataOrWithABlankTitleOrMessageShowNothing() {
        deliver()
        // A title that is only whitespace counts as blank.
        deliver("tripId" to "5", "title" to " ", "message" to "Pick up at 9:00")
        // In the JSON form, an empty message suppresses the notification as well.
        deliver("data" to """{"title":"Trip assigned","message":""}""")
        assertTrue(shown().isEmpty())
    }

    @Test
    fun imageThatCannotBeLoadedFallsBackToTheText() {
        // The socket is opened on a free port and closed straight away, so the URL points at a
        // port that has no listener.
        val closedPort = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        deliver("data" to """{"title":"Trip started","message":"Ride on","image":"http://127.0.0.1:$closedPort/trip.png"}""")
        val extras = shown().single().extras
        assertEquals("Ride on", extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // When the image cannot be loaded, the notification falls back to big-text style and keeps
        // the message text.
        assertEquals(Notification.BigTextStyle::class.java.name, extras.getString(Notification.EXTRA_TEMPLATE))
    }
}
