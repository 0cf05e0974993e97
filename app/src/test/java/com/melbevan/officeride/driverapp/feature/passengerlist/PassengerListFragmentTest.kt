/*
 * Opens the passenger list from the ride screen of a seeded trip and checks how it lists stops and
 * passengers. It also checks how taps on a passenger's status icon change that passenger's trip
 * status on the stub server. Rows run as a stop header followed by its passengers, so a passenger
 * appears at the stop where they get in and again where they get out. Taps change statuses while
 * the tracking service is reported running, and offline the list and the marks come from the ride
 * stored in the app's database.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist

import android.app.ActivityManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.TripRoutes

/**
 * The h2000dp qualifier makes the screen tall enough for every row to be attached as a child,
 * which the getChildAt indexes below rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PassengerListFragmentTest {

    @get:Rule
    val host = RideHost()

    /** Opens the passenger list from the ride screen, as the driver does. */
    private fun openList(activity: NavigationActivity): RecyclerView {
        HomeHost.screen(activity)!!.view!!.findViewById<View>(R.id.tvPassenger).performClick()
        return HomeHost.await<PassengerListFragment>(activity).view!!.findViewById(R.id.rvPassengers)
    }

    /**
     * Reads each row's text from the stop-name view when the row is a stop header, otherwise from
     * the passenger-name view, giving one flat list in row order.
     */
    private fun names(rows: RecyclerView) = (0 until rows.childCount).map {
        val row = rows.getChildAt(it)
        (row.findViewById<TextView>(R.id.tvStopName) ?: row.findViewById(R.id.tvPassengerName)).text.toString()
    }

    /**
     * Indexes count header rows too: for one route of two stops with two passengers, index 0 is
     * the first stop, 1 and 2 are pickups, 3 is the second stop, and 4 and 5 are drops.
     */
    private fun icon(rows: RecyclerView, index: Int) = rows.getChildAt(index).findViewById<ImageView>(R.id.imPassengerStatus)

    @Test
    fun passengersAreListedByStopAndMarkedPickedUp() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        // Makes the app see the tracking service as running; the second test shows that taps
        // change nothing without it.
        host.trackingRuns()
        val rows = openList(host.openRide())
        // Rows take their texts at the next frame.
        assertTrue("${names(rows)}", AppHost.waitUntil { names(rows) == listOf("Gate 1", "Asha", "Office", "Asha") })

        // Index 1 is the passenger's row under the first stop; tapping it records the pickup,
        // which the server keeps as trip status 1.
        icon(rows, 1).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].passengers[0].tripStatus == 1 })
    }

    @Test
    fun tapsMarkAndUndoWhileTrackingRunsOnly() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        // Statuses are set on the server's trip before the list loads, so the seeded passenger
        // starts at status 1 and the added one at status 2.
        val asha = trip.stops[0].passengers[0].apply { tripStatus = 1 }
        val bala = trip.stops[0].addPassenger(52, "Bala", "9000000002", 12).apply { tripStatus = 2 }
        host.trackingRuns()
        val rows = openList(host.openRide())
        assertTrue("${names(rows)}", AppHost.waitUntil { names(rows) == listOf("Gate 1", "Asha", "Bala", "Office", "Asha", "Bala") })

        // Bala, not arrived before, gets in.
        icon(rows, 2).performClick()
        assertTrue(AppHost.waitUntil { bala.tripStatus == 1 })
        // Once the status is 1 the icon switches to the arrived drawable.
        assertEquals(R.drawable.ic_tick_passenger_arrived, shadowOf(icon(rows, 2).drawable).createdFromResId)
        // Asha gets out, and the driver takes it back.
        icon(rows, 4).performClick()
        // A tap on a drop row moves status 1 to 3, and a second tap takes it back to 1.
        assertTrue(AppHost.waitUntil { asha.tripStatus == 3 })
        icon(rows, 4).performClick()
        assertTrue(AppHost.waitUntil { asha.tripStatus == 1 })

        // Tracking stops and the rows are bound again: taps change nobody.
        shadowOf(host.context.getSystemService(ActivityManager::class.java)).setServices(listOf())
        // Forces every row to bind again so the rows pick up that tracking has stopped.
        rows.adapter!!.notifyDataSetChanged()
        // A condition that is never true turns waitUntil into a plain wait for the given timeout,
        // letting the rebind finish.
        AppHost.waitUntil(500) { false }
        // Clears earlier requests so that only taps made after tracking stopped could show up in
        // the check below.
        host.server.clearRequests()
        // Taps both pickup rows (1, 2) and both drop rows (4, 5); none of them may send a status
        // request.
        listOf(1, 2, 4, 5).forEach { icon(rows, it).performClick() }
        AppHost.waitUntil(1_000) { false }
        assertTrue(host.server.requests().none { it.path == "user/trip/status" })
    }

    @Test
    fun offlineListKeepsEachStopsPassengers() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        // Bala's drop is off this route, so she is listed only where she gets in.
        trip.stops[0].addPassenger(52, "Bala", "9000000002", 99)
        host.trackingRuns()
        val activity = host.openRide()
        // Going offline after the ride screen opens but before the list opens makes the list come
        // from the stored ride.
        HomeHost.goOffline(host.context)
        val rows = openList(activity)
        val listed = listOf("Gate 1", "Asha", "Bala", "Office", "Asha")
        assertTrue("${names(rows)}", AppHost.waitUntil { names(rows) == listed })
        // A booking reloads the list from the ride cache.
        host.context.sendBroadcast(Intent("triggerAction").putExtra("passengerBooked", true))
        AppHost.waitUntil(1_000) { false }
        // The reloaded list must keep the same rows, including the passenger whose drop stop is
        // not on the route.
        assertEquals(listed, names(rows))

        // Index 2 is the added passenger's pickup row; offline the mark is checked in the stored
        // ride instead of on the server.
        icon(rows, 2).performClick()
        val rides = RideDataBaseManager((host.context as BaseApplication).appDatabase.rideDao())
        // Re-reads stop 11 of ride 1 from the database on every call, so the waits below poll the
        // latest stored state.
        val gate = { runBlocking { rides.getRide(1) }!!.stopList!!.first { it.stopId == 11 }.passengerList!! }
        // The stored status is a string, so the mark is compared as "1".
        assertTrue(AppHost.waitUntil { gate().any { it.userId == 52 && it.userTripStatus == "1" } })
        // The stored stop keeps both passengers in their original order, so marking one offline
        // does not drop the other.
        assertEquals(listOf(51, 52), gate().map { it.userId })
    }
}
