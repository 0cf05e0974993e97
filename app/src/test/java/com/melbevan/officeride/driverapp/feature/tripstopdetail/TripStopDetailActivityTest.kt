/*
 * Exercises the stop detail screen of a seeded trip. It covers marking passengers in, finishing a
 * stop through the no-show dialog, and reloading passengers on a booking broadcast. It also covers
 * working offline from the ride stored in the app's database, resending a stop crossed offline,
 * and clearing the loading spinner after server errors. RideHost seeds the stub server's trip and
 * opens the ride and stop screens. Each test checks the outcome on the server's trip objects and,
 * where it matters, on the stored ride read back through RideDataBaseManager.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrilor.base.widget.LoadingProgressBar
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.TripRoutes

/**
 * The h2000dp qualifier makes the screen tall enough for every passenger row to be attached, so
 * rows can be taken by index.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TripStopDetailActivityTest {

    @get:Rule
    val host = RideHost()
    /**
     * The application object gives access to both the app database and the Kodein container used
     * below.
     */
    private val app get() = host.context as BaseApplication
    /**
     * Lazy, so the manager is created on first use inside a test rather than while the test
     * instance is being built.
     */
    private val rides by lazy { RideDataBaseManager(app.appDatabase.rideDao()) }

    private fun rows(stop: TripStopDetailActivity): RecyclerView = stop.findViewById(R.id.rvPassengers)

    /** The stops of trip 1 as the phone keeps them. */
    private fun storedStops() = runBlocking { rides.getRide(1) }?.stopList

    @Test
    fun doneAsksAboutPassengersNotMarkedThenCrossesTheStop() {
        val trip = host.seedTrip()
        val activity = host.openRide()
        // The trip is started before the stop opens; the wait below then checks that opening the
        // stop marked it entered on the server.
        host.startTrip(activity, trip)
        host.trackingRuns()
        val stop = host.openStop(activity, 0)
        assertTrue(AppHost.waitUntil { trip.stops[0].entered && stop.findViewById<RecyclerView>(R.id.rvPassengers).childCount == 1 })

        // Done, with a passenger still unmarked, must show the no-show dialog instead of crossing
        // the stop at once.
        stop.findViewById<View>(R.id.btDone).performClick()
        // Waits until the dialog fragment, found by the tag it is shown with, has created its
        // view.
        assertTrue(AppHost.waitUntil { stop.supportFragmentManager.findFragmentByTag("NoShowPassengerDialogFragment")?.view != null })
        val noShow = stop.supportFragmentManager.findFragmentByTag("NoShowPassengerDialogFragment")!!.view!!
        val rows = noShow.findViewById<RecyclerView>(R.id.rvPassengers)
        // Rows take their texts at the next frame.
        assertTrue(AppHost.waitUntil {
            rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.tvPassengerName).text.toString() == "Asha"
        })
        // Marking from the dialog must update both the server's trip and the stored ride, which
        // are checked in turn.
        rows.getChildAt(0).findViewById<View>(R.id.tvMarkArrived).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].passengers[0].tripStatus == 1 })
        // The ride kept on the phone has her in too.
        assertTrue(AppHost.waitUntil { storedStops()?.get(0)?.passengerList?.single()?.userTripStatus == "1" })

        // Confirm crosses the stop on the server and finishes the screen with RESULT_OK.
        noShow.findViewById<View>(R.id.btConfirm).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].crossed && stop.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(stop).resultCode)
    }

    @Test
    fun aBookingReloadsThePassengersOnceWhileTheScreenIsResumed() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        host.trackingRuns()
        val stop = host.openStop(host.openRide(), 0)
        assertTrue(AppHost.waitUntil { rows(stop).childCount == 1 })
        // Tapping the first row marks its passenger in; the server's status becomes 1.
        rows(stop).getChildAt(0).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].passengers[0].tripStatus == 1 })

        // Asha's booking is dropped and Bala books in her place, told while the screen is paused
        // under another one and again once it is back.
        trip.stops[0].passengers.clear()
        trip.stops[0].addPassenger(52, "Bala", "9000000002", 12)
        val booked = Intent("triggerAction").putExtra("passengerBooked", true)
        // Counts requests for the passenger list of stop 11 in schedule 101; the value before the
        // broadcasts is the baseline.
        val reloads = { host.server.requests().count { it.path == "user/schedule/101/stop/11/passenger-list" } }
        val before = reloads()
        // Across the broadcast sent while paused and the one sent after resuming, the screen must
        // reload exactly once, checked further down.
        AppHost.pauseAndResume(stop) {
            stop.sendBroadcast(booked)
            AppHost.waitUntil(500) { false }
        }
        stop.sendBroadcast(booked)
        val row = { rows(stop).getChildAt(0) }
        // The first row now shows the new passenger, in the row the earlier passenger had.
        assertTrue(AppHost.waitUntil { row().findViewById<TextView>(R.id.tvPassengerName).text.toString() == "Bala" })
        // An extra wait gives any second reload time to arrive before the count is checked.
        AppHost.waitUntil(500) { false }
        assertEquals(before + 1, reloads())
        // The row Asha had shows Bala as not yet in.
        assertEquals(R.drawable.ic_passenger_not_arrived,
            shadowOf(row().findViewById<ImageView>(R.id.imPassengerStatus).drawable).createdFromResId)
    }

    @Test
    fun aRiderMarkedOfflineIsKeptThoughNoStopListsTheirDrop() {
        // Asha gets out beyond the trip's last stop.
        val trip = host.seedTrip().apply { stops[0].passengers.clear(); stops[0].addPassenger(51, "Asha", "9000000001", 99) }
        val activity = host.openRide()
        host.startTrip(activity, trip)
        host.trackingRuns()
        // Going offline before the stop opens sends the mark to the stored ride.
        HomeHost.goOffline(host.context)
        val stop = host.openStop(activity, 0)
        assertTrue(AppHost.waitUntil { rows(stop).childCount == 1 })
        rows(stop).getChildAt(0).performClick()
        assertTrue(AppHost.waitUntil {
            // The stored ride must still hold both stops, with the passenger listed once under the
            // first and stored as "1", even though no stop is their drop.
            storedStops()?.let { it.size == 2 && it[0].passengerList?.single()?.userTripStatus == "1" } == true
        })
    }

    @Test
    fun aStopCrossedOfflineIsResentAsCrossedAndThenKeptSynced() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        // The phone kept Gate 1 as crossed while offline; the server has not heard of it yet.
        runBlocking {
            rides.saveRide(RideData().apply {
                tripId = 1; scheduleId = 101; isStarted = true; journeyDate = trip.journeyDate
                stopList = mutableListOf(RideStopData().apply {
                    stopId = 11; tripId = 1; scheduleId = 101; isEntered = true; isCrossed = true; passengerList = mutableListOf()
                })
            })
        }
        // Back online, the stop screen resends it.
        val viewModel = app.kodein.direct.let { TripStopDetailViewModel(it.instance(), it.instance(), it.instance(), it.instance()) }
        // The trip, schedule, stop and date are set before checkUpdatedStopOffline runs, since
        // they pick which stored stop is sent.
        viewModel.apply { tripId = 1; scheduleId = 101; stopId = 11; journeyDate = trip.journeyDate }.checkUpdatedStopOffline()
        // The server must end with the first stop crossed, and the stored stop must then be marked
        // as synced.
        assertTrue(AppHost.waitUntil { trip.stops[0].crossed })
        assertTrue(AppHost.waitUntil { storedStops()?.single()?.isStopSync == true })
    }

    @Test
    fun aServerThatFailsLeavesNoSpinner() {
        host.seedTrip(TripRoutes.ACTIVE)
        host.trackingRuns()
        val activity = host.openRide()
        // A gateway that times out (504) answers the stop's entry and its passengers.
        host.server.trips.failNext(2, 504)
        host.openStop(activity, 0)
        // Waits until the passenger-list call has been made and answered with the failure, then
        // pauses so the screen can react before the spinner check.
        assertTrue(AppHost.waitUntil { host.server.requests().any { it.path.endsWith("stop/11/passenger-list") } })
        AppHost.waitUntil(1_000) { false }
        // No LoadingProgressBar dialog may still be showing after both calls have failed.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingProgressBar && it.isShowing })
    }
}
