package com.melbevan.officeride.driverapp.feature.activeride

import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.TripRoutes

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
        assertTrue(host.server.requests().any { it.path == "schedule/published/facemask/status" })
        assertTrue(host.server.requests().any { it.path == "track/start/101" })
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
        assertFalse(end.isShown)
        assertTrue(host.stops(activity).getChildAt(0).findViewById<View>(R.id.consIn).isShown)

        val gate = host.openStop(activity, 0)
        val rows = { stop: TripStopDetailActivity -> stop.findViewById<RecyclerView>(R.id.rvPassengers) }
        assertTrue(AppHost.waitUntil { rows(gate).childCount == 1 })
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
        assertTrue(AppHost.waitUntil { end.isShown })
        assertFalse(trip.stops[2].entered)
    }

    @Test
    fun swipingAtTheLastStopEndsTheTrip() {
        val trip = host.seedTrip(TripRoutes.ACTIVE).apply { stops.forEach { it.entered = true; it.crossed = true } }
        host.trackingRuns()
        val activity = host.openRide()
        host.swipe(activity, R.id.swipeBtnEndTrip)
        assertTrue(AppHost.waitUntil { trip.status == TripRoutes.COMPLETED })
        assertTrue(AppHost.waitUntil { "You have completed the trip from Gate 1 to Office" in host.dialogTexts() })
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
        val online = host.context.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        HomeHost.goOffline(host.context)
        host.swipe(activity, R.id.swipeBtnStartTrip)
        assertTrue(AppHost.waitUntil { activity.getString(R.string.no_network_connection) in host.dialogTexts() })
        assertTrue(host.server.requests().none { it.path.startsWith("track/start") })

        // Back online, the trip has meanwhile been completed from another phone.
        connectivity.setActiveNetworkInfo(online)
        trip.status = TripRoutes.COMPLETED
        host.swipe(activity, R.id.swipeBtnStartTrip)
        assertTrue(AppHost.waitUntil { "Trip already completed" in host.dialogTexts() })
        assertTrue(activity.findViewById<View>(R.id.swipeBtnStartTrip).isShown)
        assertTrue(host.startedServices().isEmpty())
    }
}
