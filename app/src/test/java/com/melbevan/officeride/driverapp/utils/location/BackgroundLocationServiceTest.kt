/*
 * Drives the bound background location service against a stub tracking socket server and the app's
 * stub REST server. Setup starts the tracking server, points the driverapp.trackingws.url property
 * at it, and registers driver 7 with a token in the "pref_driver" preferences. All of this happens
 * before any test binds the service. Tests change connectivity by swapping the shadow's active
 * network and broadcasting CONNECTIVITY_ACTION. They then check presence payloads, the offline
 * location database and the bodies of offline uploads, which are synced through a
 * NavigationViewModel built from the app's Kodein instances.
 */
package com.melbevan.officeride.driverapp.utils.location

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import com.google.gson.JsonParser
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.feature.navigation.NavigationViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.tracking.TrackingServer

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationServiceTest {

    @get:Rule
    val host = AppHost.Booted()
    private val context get() = host.context
    private val server get() = host.server
    private val app get() = context as BaseApplication
    private val prefs get() = context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE)
    private lateinit var tracking: TrackingServer

    @Before
    fun setUp() {
        // Passing 0 gives the tracking server a free port, and its url is published through the
        // system property on the next line.
        tracking = TrackingServer().start(0)
        System.setProperty("driverapp.trackingws.url", tracking.url)
        server.addDriver(7, "Ravi", "9876543210")
        // commit() writes synchronously, so the driver id and token are stored before a test binds
        // the service.
        prefs.edit().putInt("driverId", 7).putString("x-access-token", server.issueTokens(7).token).commit()
    }

    @After
    fun tearDown() {
        tracking.stop()
    }

    /** Bound as NavigationActivity.startBackgroundLocationService binds it. */
    private fun bind(maxOfflineTime: Int): BackgroundLocationService {
        val intent = Intent(context, BackgroundLocationService::class.java).putExtra("driverId", 7)
            .putExtra("beforeTripTime", 30).putExtra("duringTripTime", 10)
            .putExtra("maxOfflineTime", maxOfflineTime).putExtra("postTripTime", 60)
        // The service is created first and then bound, and the service instance is returned
        // instead of its binder.
        return Robolectric.buildService(BackgroundLocationService::class.java, intent).create().bind().get()
    }

    private fun fix(lat: Double) = Location("fused").apply { latitude = lat; longitude = 77.5 }

    private val connectivity = context.getSystemService(ConnectivityManager::class.java)
    /**
     * The original network is captured once so that setOnline(true) can restore it after it was
     * replaced by null.
     */
    private val network = connectivity.activeNetworkInfo

    private fun setOnline(online: Boolean) {
        shadowOf(connectivity).setActiveNetworkInfo(if (online) network else null)
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // The condition is never met, so this call only serves as a 200 ms pause for receivers to
        // handle the broadcast.
        AppHost.waitUntil(200) { false }
    }

    /**
     * The offline DAO call is run blocking so that tests can read the stored rows directly.
     */
    private fun stored() = runBlocking { app.offlineLocationDataBaseContract.getAllOfflineLocations() }

    private fun uploads() = server.tracking.uploads("driver/location/update/offline")

    private fun navigationViewModel() = app.kodein.direct.let {
        NavigationViewModel(it.instance(), it.instance(), it.instance(), it.instance())
    }

    @Test
    fun onlineDriverPositionReachesThePresenceServer() {
        val service = bind(maxOfflineTime = 60)
        val presence = { tracking.payloads("/tracking/default/driver", "test") }
        // The position is re-sent on every poll, because the first sends may come before the
        // socket has connected.
        assertTrue(AppHost.waitUntil { service.sendDriverLocation(fix(12.9)); presence().isNotEmpty() })
        val sent = JsonParser.parseString(presence()[0]).asJsonObject
        assertEquals(12.9, sent["lat"].asDouble, 0.0)
        assertEquals(7, sent["userId"].asInt)
        // A position that reaches the presence server while online is not kept in the offline
        // store.
        assertTrue(stored().isEmpty())
    }

    @Test
    fun positionsStoredOfflineAreUploadedOnReconnect() {
        val service = bind(maxOfflineTime = 60)
        setOnline(false)
        service.sendDriverLocation(fix(12.1))
        service.sendDriverLocation(fix(12.2))
        assertTrue(AppHost.waitUntil { stored().size == 2 })

        setOnline(true)
        // The sync is refused: the positions stay for the next attempt.
        server.tracking.refuseUploads(true)
        navigationViewModel().syncOfflineLocationEntries()
        // The pause gives the refused sync time to finish before the test checks that both rows
        // are still stored.
        AppHost.waitUntil(2_000) { false }
        assertEquals(2, stored().size)

        server.tracking.refuseUploads(false)
        navigationViewModel().syncOfflineLocationEntries()
        // Success needs both the upload to arrive and the rows to be deleted afterwards.
        assertTrue(AppHost.waitUntil { uploads().isNotEmpty() && stored().isEmpty() })
        val body = uploads()[0]
        assertEquals(7, body["userId"].asInt)
        // The latitudes are sorted, because the order of locations in the body is not part of what
        // is checked.
        assertEquals(listOf(12.1, 12.2), body["locations"].asJsonArray.map { it.asJsonObject["lat"].asDouble }.sorted())
    }

    @Test
    fun repeatedNetworkNoticesLeaveOneSocketAndOneTimer() {
        val service = bind(maxOfflineTime = 60)
        // Online is reported again before the socket has connected.
        service.onNetworkConnectionChanged(true)
        service.onNetworkConnectionChanged(true)
        AppHost.waitUntil(1_500) { false }
        // Two online notices before the connection is made still leave one client on the driver
        // path.
        assertEquals(1, tracking.clients("/tracking/default/driver"))

        // Offline is reported twice; back online, no offline time is counted.
        setOnline(false)
        setOnline(false)
        setOnline(true)
        AppHost.waitUntil(1_500) { false }
        // Two offline notices followed by one online notice must leave the offline counter at 0
        // seconds.
        assertEquals(0, service.elapsedOfflineTimeInSecs)
    }

    @Test
    fun aDestroyedServiceNoLongerFollowsTheNetwork() {
        val service = bind(maxOfflineTime = 60)
        // As the system destroys it once the activity unbinds.
        service.onDestroy()
        setOnline(false)
        setOnline(true)
        AppHost.waitUntil(1_500) { false }
        // No client means the reconnect after destroy opened no socket.
        assertEquals(0, tracking.clients("/tracking/default/driver"))
    }

    @Test
    fun atTheOfflineLimitTheNewestPositionReplacesTheOldest() {
        // maxOfflineTime is 1, so after the 1.5 s pause below the limit has passed. The second
        // position then replaces the first, leaving [12.3] in the store and not [12.1, 12.3].
        val service = bind(maxOfflineTime = 1)
        setOnline(false)
        service.sendDriverLocation(fix(12.1))
        assertTrue(AppHost.waitUntil { stored().size == 1 })
        AppHost.waitUntil(1_500) { false }
        service.sendDriverLocation(fix(12.3))
        assertTrue(AppHost.waitUntil { stored().map { it.lat } == listOf(12.3) })
    }
}
