/*
 * Runs the tracking socket service against a local TrackingServer and checks what it sends and
 * receives. Location fixes go out on the driver namespace, while booking and cancel messages
 * arrive on the user namespace and are rebroadcast to the app as triggerAction intents.
 * Connections must close when the trip ends or the service is destroyed. The tracking server's URL
 * is set as a system property before each service starts. Fixes are handed straight to the
 * service's private location callback, and network changes are simulated through the shadow
 * ConnectivityManager.
 */
package com.melbevan.officeride.driverapp.socket

import android.Manifest
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.ConnectivityManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.JsonParser
import com.melbevan.officeride.driverapp.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import stubs.playservices.PlayServices
import stubs.tracking.TrackingServer

@RunWith(RobolectricTestRunner::class)
class SocketServiceTest {

    @get:Rule
    val host = AppHost.Booted()
    private val context get() = host.context
    private lateinit var tracking: TrackingServer
    private val broadcasts = mutableListOf<Intent>()

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and its actual URL is then published through
        // the system property.
        tracking = TrackingServer().start(0)
        System.setProperty("driverapp.tracking.url", tracking.url)
        // Collects every triggerAction broadcast so the tests can see what the service passed on
        // to the ride screen.
        context.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                broadcasts.add(intent)
            }
        }, IntentFilter("triggerAction"))
    }

    @After
    fun tearDown() {
        // Stops the server after each test so the next test starts a fresh one on its own port.
        tracking.stop()
    }

    /** Started as the ride screen starts it (ActiveRideFragment.startSocketService). */
    private fun startTrip(): ServiceController<SocketService> {
        // These are the extras the service is started with; channelId and scheduleId come back in
        // each point it sends.
        val intent = Intent(context, SocketService::class.java)
            .putExtra("channelId", "CH-12").putExtra("scheduleId", "34")
            .putExtra("x-access-token", "token").putExtra("driverId", 7)
        val controller = Robolectric.buildService(SocketService::class.java, intent).create().startCommand(0, 1)
        // Both sockets, driver and user, must report connected before a test sends or checks
        // anything.
        assertTrue(AppHost.waitUntil { controller.get().socketStatus && controller.get().socketUserStatus })
        return controller
    }

    /** A fix as the fused location provider hands it to the service. */
    private fun deliver(service: SocketService, lat: Double, lng: Double) {
        val location = Location("fused").apply { latitude = lat; longitude = lng; time = 1000 }
        // The callback is private, so it is read by reflection; renaming that field breaks these
        // tests.
        val callback = SocketService::class.java.getDeclaredField("locationCallback")
            .apply { isAccessible = true }.get(service) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(location)))
    }

    /**
     * Every payload sent on the driver namespace under the send event, parsed as JSON objects in
     * arrival order.
     */
    private fun sent() = tracking.payloads("/tracking/driver", "send").map { JsonParser.parseString(it).asJsonObject }

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    /**
     * The network present when the test starts is kept, so setOnline(true) can restore it after
     * going offline.
     */
    private val network = connectivity.activeNetworkInfo

    private fun setOnline(online: Boolean) {
        shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)
        // Sends the platform connectivity broadcast so listeners react to the change, then waits
        // briefly for them.
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        AppHost.waitUntil(200) { false }
    }

    /**
     * Open client counts on the driver and user namespaces, as a pair; listOf(0, 0) means both are
     * closed.
     */
    private fun connections() = listOf(tracking.clients("/tracking/driver"), tracking.clients("/tracking/user"))

    @Test
    fun locationsReachTheTrackingServerDuringATrip() {
        val controller = startTrip()
        deliver(controller.get(), 12.97, 77.59)
        assertTrue(AppHost.waitUntil { sent().isNotEmpty() })
        val point = sent()[0]
        assertEquals(12.97, point["lat"].asDouble, 0.0)
        assertEquals("CH-12", point["channelId"].asString)
        assertEquals("34", point["scheduleId"].asString)

        // Ending the trip sends one last point carrying endtrip, then both sockets close and the
        // service stops itself.
        controller.get().endTrip(1)
        assertTrue(AppHost.waitUntil { sent().size == 2 })
        assertEquals(1, sent()[1]["endtrip"].asInt)
        assertTrue(AppHost.waitUntil { connections() == listOf(0, 0) })
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun bookingAndCancelMessagesReachTheRideScreen() {
        startTrip()
        assertTrue(AppHost.waitUntil { tracking.payloads("/tracking/user", "subscribe").isNotEmpty() })
        // The subscribe payload names a channel ending in the driver id 7 passed at start.
        assertEquals("OR-7", JsonParser.parseString(tracking.payloads("/tracking/user", "subscribe")[0]).asJsonObject["channelId"].asString)

        // A booking message becomes a broadcast with passengerBooked and without tripCanceled; a
        // cancel message becomes one with tripCanceled.
        tracking.sendToChannel("OR-7", "booking")
        assertTrue(AppHost.waitUntil { broadcasts.size == 1 })
        assertTrue(broadcasts[0].getBooleanExtra("passengerBooked", false))
        assertFalse(broadcasts[0].hasExtra("tripCanceled"))
        tracking.sendToChannel("OR-7", "tripCancel")
        assertTrue(AppHost.waitUntil { broadcasts.size == 2 })
        assertTrue(broadcasts[1].getBooleanExtra("tripCanceled", false))
    }

    @Test
    fun fixesWhileTheSocketIsDownAreNotSent() {
        val controller = startTrip()
        // Calling the service's network handler directly takes the sockets down without changing
        // the shadow network.
        controller.get().onNetworkConnectionChanged(false)
        deliver(controller.get(), 12.0, 77.0)
        // Waits a full second so that any point sent by mistake would have arrived before the
        // check.
        AppHost.waitUntil(1_000) { false }
        assertTrue(sent().isEmpty())

        // The network returns: new sockets take the place of the old ones.
        controller.get().onNetworkConnectionChanged(true)
        assertTrue(AppHost.waitUntil { controller.get().socketStatus && controller.get().socketUserStatus })
        AppHost.waitUntil(1_000) { false }
        // One client on each namespace shows the old sockets were closed rather than kept
        // alongside the new ones.
        assertEquals(listOf(1, 1), connections())
    }

    @Test
    fun aStoppedServiceLeavesNothingRunning() {
        // Granting location permission ensures that a missing permission is not what keeps
        // location from arriving below.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Started twice, as the ride screen starts it again, then stopped without ending the trip.
        val controller = startTrip().startCommand(0, 2).destroy()
        assertTrue(AppHost.waitUntil { connections() == listOf(0, 0) })

        // A fix fed to the stubbed Play Services provider and a network drop and return would
        // reach a service still registered; after destroy, neither may set its location or
        // reconnect.
        PlayServices.feed(PlayServices.at(12.0, 77.0))
        setOnline(false)
        setOnline(true)
        AppHost.waitUntil(1_000) { false }
        // currentLocation staying null shows that the fed fix reached no live callback.
        assertNull(controller.get().currentLocation)
        assertEquals(listOf(0, 0), connections())
    }
}
