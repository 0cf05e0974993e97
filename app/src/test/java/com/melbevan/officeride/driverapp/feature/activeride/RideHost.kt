package com.melbevan.officeride.driverapp.feature.activeride

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketServiceInstance
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.TripRoutes

/** A signed-in driver's trip of today, opened from the schedules list as a tap opens it. */
object RideHost {
    /** The stops of the trip, in order: pickup, a middle stop, the office. */
    val STOPS = listOf(Triple(11, 12.97, 77.59), Triple(12, 12.98, 77.6), Triple(13, 12.99, 77.61))

    fun start(context: Context, permitted: Boolean = true, gps: Boolean = true): BackendServer {
        // A phone's clock shows the day and time the server has: Robolectric's starts in 1970.
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli())
        val server = AppHost.startBackend()
        GlobalObserver.tokenRefreshWorker = MutableLiveData()
        AppHost.boot(context)
        HomeHost.signIn(server, context)
        if (permitted) shadowOf(context as android.app.Application).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        // The location manager and the presence socket are process-wide singletons of the app; a
        // phone starts each run without them.
        for (type in listOf(LocationServiceManager::class.java, SocketServiceInstance::class.java)) {
            type.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        return server
    }

    fun stop(context: Context, server: BackendServer) {
        AppHost.shutDown(context)
        server.stop()
    }

    /** Trip 1 of driver 7, due now, through STOPS. */
    fun seedTrip(server: BackendServer): TripRoutes.Trip {
        val now = LocalTime.now()
        val trip = server.trips.addTrip(1, 101, 7, "Route 1", LocalDate.now(), now.hour, now.minute)
        STOPS.forEachIndexed { i, (id, lat, lng) ->
            trip.addStop(id, "Stop $id", lat, lng, now.plusMinutes(10L * i).format(DateTimeFormatter.ofPattern("HH:mm")))
        }
        return trip
    }

    /** Launches the app, taps the trip and waits for the ride screen with its stops. */
    fun openRide(): Pair<NavigationActivity, ActiveRideFragment> {
        val activity = HomeHost.launch()
        val list = activity.findViewById<RecyclerView>(R.id.rvActiveSchedule)
        assertTrue(AppHost.waitUntil { list.childCount == 1 })
        list.getChildAt(0).performClick()
        val ride = HomeHost.await<ActiveRideFragment>(activity)
        val stops = ride.requireView().findViewById<RecyclerView>(R.id.rvTripStops)
        assertTrue(AppHost.waitUntil { stops.adapter?.itemCount == STOPS.size })
        return activity to ride
    }
}
