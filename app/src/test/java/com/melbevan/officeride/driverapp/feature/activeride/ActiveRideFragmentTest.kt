/*
 * Robolectric tests of the active ride screen, each run through the RideHost rule. A test seeds a
 * trip on the backend server, opens the ride screen and acts as the driver would: swiping sliders,
 * opening stops, tapping passenger rows, confirming dialogs. It then checks the requests the
 * server received, the trip's and passengers' states, the services started and the texts shown.
 * AppHost.waitUntil runs the main thread between checks, so every asynchronous outcome is awaited
 * rather than read at once.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.elrilor.base.widget.LoadingProgressBar
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.TripRoutes

/**
 * The qualifier runs every test with a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ActiveRideFragmentTest {

    @get:Rule
    val host = RideHost()

    @Test
    fun swipingStartsTheTrip() {
        val trip = host.seedTrip()
        val activity = host.openRide()
        host.startTrip(activity, trip)
        // Both requests must have reached the server: the face-mask status check and the start of
        // tracking for schedule 101.
        assertTrue(host.server.requests().any { it.path == "schedule/published/facemask/status" })
        assertTrue(host.server.requests().any { it.path == "track/start/101" })
        // The most recently started service must carry trip 101's channel and schedule ids as
        // extras.
        val tracking = host.startedServices().last()
        assertEquals("channel-101-1", tracking.getStringExtra("channelId"))
        assertEquals("101", tracking.getStringExtra("scheduleId"))
        assertEquals(activity.getString(R.string.ride_stared_successfully), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.findViewById<View>(R.id.swipeBtnStartTrip).isShown)
    }

    @Test
    fun theEndSliderWaitsUntilNoStopAheadHasAPassengerToHandle() {
        // Asha gets in at Gate 1 and out at Market; nobody gets in or out at Office.
        val trip = host.seedTrip(viaMarket = true)
        val asha = trip.stops[0].passengers[0]
        val activity = host.openRide()
        host.startTrip(activity, trip)
        host.trackingRuns()
        val end = activity.findViewById<View>(R.id.swipeBtnEndTrip)
        // Right after the start, a stop ahead still has a passenger to handle, so the end slider
        // stays hidden while the first stop row's consIn view is shown.
        assertFalse(end.isShown)
        assertTrue(host.stops(activity).getChildAt(0).findViewById<View>(R.id.consIn).isShown)

        val gate = host.openStop(activity, 0)
        val rows = { stop: TripStopDetailActivity -> stop.findViewById<RecyclerView>(R.id.rvPassengers) }
        assertTrue(AppHost.waitUntil { rows(gate).childCount == 1 })
        // Tapping Asha's only row sets her tripStatus to 1 at Gate 1. The same tap at Market sets
        // it to 3.
        rows(gate).getChildAt(0).performClick()
        assertTrue(AppHost.waitUntil { asha.tripStatus == 1 })
        gate.findViewById<View>(R.id.btDone).performClick()
        host.closeStop(activity, gate)
        // The ride screen has moved on to Market, where Asha is still to get out.
        assertTrue(AppHost.waitUntil {
            host.stops(activity).getChildAt(1).findViewById<TextView>(R.id.tvStopStatus).text == activity.getString(R.string.at_stop)
        })
        assertFalse(end.isShown)

        val market = host.openStop(activity, 1)
        assertTrue(AppHost.waitUntil { rows(market).childCount == 1 })
        rows(market).getChildAt(0).performClick()
        assertTrue(AppHost.waitUntil { asha.tripStatus == 3 })
        market.findViewById<View>(R.id.btDone).performClick()
        host.closeStop(activity, market)
        // With Asha out, the end slider appears although Office, stop 2, was never entered.
        assertTrue(AppHost.waitUntil { end.isShown })
        assertFalse(trip.stops[2].entered)
    }

    @Test
    fun swipingAtTheLastStopEndsTheTrip() {
        // Every stop is marked entered and crossed, so the ride opens at its end and the end
        // slider can be swiped at once.
        val trip = host.seedTrip(TripRoutes.ACTIVE).apply { stops.forEach { it.entered = true; it.crossed = true } }
        host.trackingRuns()
        val activity = host.openRide()
        host.swipe(activity, R.id.swipeBtnEndTrip)
        assertTrue(AppHost.waitUntil { trip.status == TripRoutes.COMPLETED })
        assertTrue(AppHost.waitUntil { "You have completed the trip from Gate 1 to Office" in host.dialogTexts() })
        // The completion dialog is found by the tag "dialog" among the home screen's child
        // fragments. Its Continue button must bring the nav host back to the active schedules
        // destination.
        val dialog = HomeHost.screen(activity)!!.childFragmentManager.findFragmentByTag("dialog") as TripCompletedSuccessDialog
        dialog.view!!.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(AppHost.waitUntil {
            activity.findNavController(R.id.nav_host_fragment).currentDestination?.id == R.id.navigation_active_schedules
        })
    }

    @Test
    fun startIsRefusedOfflineAndWithTheServersMessage() {
        val trip = host.seedTrip()
        val activity = host.openRide()
        val connectivity = shadowOf(host.context.getSystemService(ConnectivityManager::class.java))
        // The active network info is kept before going offline so that it can be restored later.
        val online = host.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        HomeHost.goOffline(host.context)
        host.swipe(activity, R.id.swipeBtnStartTrip)
        assertTrue(AppHost.waitUntil { activity.getString(R.string.no_network_connection) in host.dialogTexts() })
        // While offline, no track/start request reaches the server.
        assertTrue(host.server.requests().none { it.path.startsWith("track/start") })

        // Back online, the trip has meanwhile been completed from another phone.
        connectivity.setActiveNetworkInfo(online)
        trip.status = TripRoutes.COMPLETED
        host.swipe(activity, R.id.swipeBtnStartTrip)
        // The server's own message is shown. The start slider also stays and no service is
        // started.
        assertTrue(AppHost.waitUntil { "Trip already completed" in host.dialogTexts() })
        assertTrue(activity.findViewById<View>(R.id.swipeBtnStartTrip).isShown)
        assertTrue(host.startedServices().isEmpty())
    }

    @Test
    fun aNoShowAheadOfARiderStillAboardNeitherEndsTheTripNorLosesAnEntry() {
        // Asha and Bala get in at Gate 1 and out at Office; Asha doesn't turn up.
        val trip = host.seedTrip()
        val bala = trip.stops[0].addPassenger(52, "Bala", "9000000002", 12)
        val activity = host.openRide()
        host.startTrip(activity, trip)
        host.trackingRuns()
        val rows = { stop: TripStopDetailActivity -> stop.findViewById<RecyclerView>(R.id.rvPassengers) }
        val gate = host.openStop(activity, 0)
        assertTrue(AppHost.waitUntil { rows(gate).childCount == 2 })
        // Row 1 is Bala, added after Asha. Tapping it sets his tripStatus to 1, and Done then
        // raises the no-show dialog for Asha, who was left untapped.
        rows(gate).getChildAt(1).performClick()
        assertTrue(AppHost.waitUntil { bala.tripStatus == 1 })
        gate.findViewById<View>(R.id.btDone).performClick()
        val noShow = { gate.supportFragmentManager.findFragmentByTag("NoShowPassengerDialogFragment")?.view }
        assertTrue(AppHost.waitUntil { noShow() != null })
        noShow()!!.findViewById<View>(R.id.btConfirm).performClick()
        host.closeStop(activity, gate)
        assertTrue(AppHost.waitUntil {
            host.stops(activity).getChildAt(1).findViewById<TextView>(R.id.tvStopStatus).text == activity.getString(R.string.at_stop)
        })
        // With a condition that never holds, this just runs the main thread for a second, so the
        // screen has settled before the slider is checked.
        AppHost.waitUntil(1_000) { false }
        // Asha's entry at Office comes first and is done with, but Bala is still to get out.
        assertFalse(activity.findViewById<View>(R.id.swipeBtnEndTrip).isShown)

        // Office lists Bala alone: the entry of Asha, who never got in, is hidden.
        val office = host.openStop(activity, 1)
        assertTrue(AppHost.waitUntil { rows(office).childCount == 1 })
        rows(office).getChildAt(0).performClick()
        assertTrue(AppHost.waitUntil { bala.tripStatus == 3 })
        val rides = RideDataBaseManager((host.context as BaseApplication).appDatabase.rideDao())
        // Although Office lists only Bala, the stored ride keeps both entries there: user ids 51
        // and 52, in that order.
        assertTrue(AppHost.waitUntil {
            runBlocking { rides.getRide(1) }?.stopList?.get(1)?.passengerList?.map { it.userId } == listOf(51, 52)
        })
    }

    @Test
    fun endingWithoutTheTrackingServiceRunningStillCompletesTheTrip() {
        // Unlike the other ending tests, trackingRuns() is not called, so the end is swiped with
        // no tracking service running. The trip must still complete and the slider must hide.
        val trip = host.seedTrip(TripRoutes.ACTIVE).apply { stops.forEach { it.entered = true; it.crossed = true } }
        val activity = host.openRide()
        host.swipe(activity, R.id.swipeBtnEndTrip)
        assertTrue(AppHost.waitUntil { trip.status == TripRoutes.COMPLETED })
        assertTrue(AppHost.waitUntil { "You have completed the trip from Gate 1 to Office" in host.dialogTexts() })
        assertFalse(activity.findViewById<View>(R.id.swipeBtnEndTrip).isShown)
    }

    @Test
    fun aStopOpensWhenLocationIsAllowedAfterTheScreenOpened() {
        host.seedTrip(TripRoutes.ACTIVE)
        host.trackingRuns()
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Location is denied while the ride screen opens and granted only afterwards. openStop
        // must still succeed once the permission is granted.
        shadowOf(host.context as Application).denyPermissions(*location)
        val activity = host.openRide(located = false)
        // The driver allows location in the phone's settings, then taps the stop.
        shadowOf(host.context as Application).grantPermissions(*location)
        host.openStop(activity, 0)
    }

    @Test
    fun theRideScreenHearsAStopOnlyWhileResumedAndOnce() {
        host.seedTrip(TripRoutes.ACTIVE)
        host.trackingRuns()
        // The expected list holds a single TripStopDetailActivity, so a stop opened while paused,
        // or opened twice, fails the check.
        val activity = host.openRide()
        // Under another screen the ride screen leaves the stop alone; resumed, it opens it once.
        assertEquals(listOf(TripStopDetailActivity::class.java.name), host.stopsOpenedAroundAPause(activity))
    }

    @Test
    fun aServerThatFailsIsReportedAndLeavesNoSpinner() {
        val trip = host.seedTrip(TripRoutes.ACTIVE).apply { stops.forEach { it.entered = true; it.crossed = true } }
        host.trackingRuns()
        val activity = host.openRide()
        val failed = "Server not respond, Please try again later"
        // A gateway that times out (504) answers the trip's refresh on a booking, then its end.
        host.server.trips.failNext(1, 504)
        // This broadcast makes the ride screen refresh the trip, and failNext(1, 504) makes that
        // one call fail. The end swipe below fails the same way.
        activity.sendBroadcast(Intent("triggerAction").putExtra("passengerBooked", true))
        assertTrue(AppHost.waitUntil { failed in host.dialogTexts() })
        host.server.trips.failNext(1, 504)
        host.swipe(activity, R.id.swipeBtnEndTrip)
        // Two failure dialogs must be present, one per failed call. The trip stays ACTIVE and no
        // LoadingProgressBar is left showing.
        assertTrue(AppHost.waitUntil { host.dialogTexts().count { it == failed } == 2 })
        assertEquals(TripRoutes.ACTIVE, trip.status)
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingProgressBar && it.isShowing })
    }
}
