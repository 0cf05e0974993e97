package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.TripRoutes
import stubs.playservices.PlayServices

/** A started trip watches its stops: the bus entering and leaving one marks it on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class StopGeofenceTest {

    @get:Rule
    val host = RideHost()
    private val context get() = host.context
    private val server get() = host.server

    @Test
    fun enteringAndLeavingAStopMarksItEnteredThenCrossed() {
        // With no passenger at the stop to mark, leaving it closes it.
        val trip = host.seedTrip(viaMarket = true).apply { stops[0].passengers.clear() }
        // No position is fed yet, so the first swipe must fail.
        val activity = host.openRide(located = false)
        // Without a position from the fused location client the trip can't start.
        host.swipe(activity, R.id.swipeBtnStartTrip)
        AppHost.waitUntil(1_000) { false }
        assertEquals(context.getString(R.string.location_not_available_desc), ShadowToast.getTextOfLatestToast())
        assertEquals(TripRoutes.SCHEDULED, trip.status)

        // This point lies away from all three stops, so no fence is entered on start.
        PlayServices.feed(PlayServices.at(12.95, 77.57))
        AppHost.waitUntil(500) { false }
        host.swipe(activity, R.id.swipeBtnStartTrip)
        // One geofence per stop: Gate 1, Market and Office.
        assertTrue(AppHost.waitUntil { PlayServices.geofenceIds().size == 3 })
        assertEquals(TripRoutes.ACTIVE, trip.status)
        // The trip starts where the fed position says the bus is.
        assertTrue(server.requests().any { it.path == "track/start/101" && it.query.contains("lat=12.95&lng=77.57") })
        val stopIds = trip.stops.map { "${it.stopId}" }.sorted()
        // Geofences are keyed by the stop id as a string; both sides are sorted since order is not
        // asserted.
        assertEquals(stopIds, PlayServices.geofenceIds().sorted())

        // The bus reaches the first stop: its detail screen opens, marked as come from the fence.
        shadowOf(activity).clearNextStartedActivities()
        // Exactly Gate 1's coordinates.
        PlayServices.feed(PlayServices.at(12.97, 77.59))
        assertTrue(AppHost.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TripStopDetailActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("isFromGeoFence", false))
        assertEquals(11, opened.getParcelableExtra<RideStopData>("stopData")?.stopId)
        val detail = Robolectric.buildActivity(TripStopDetailActivity::class.java, opened).setup().get()
        val first = trip.stops[0]
        assertTrue(AppHost.waitUntil { first.entered })
        // Entering is posted to the server, and crossing is sent as a PUT to the same path.
        assertTrue(server.requests().any { it.method == "POST" && it.path == "user/driver/trip" })

        // The stop is still watched, for the bus to leave it.
        assertEquals(stopIds, PlayServices.geofenceIds().sorted())

        // It drives on: the stop is crossed and its screen closes.
        PlayServices.feed(PlayServices.at(12.975, 77.595))
        // This point is past Gate 1 but short of Market, so only the first stop changes (see
        // below).
        assertTrue(AppHost.waitUntil { first.crossed && detail.isFinishing })
        assertTrue(server.requests().any { it.method == "PUT" && it.path == "user/driver/trip" })
        assertTrue(!trip.stops[1].entered)
    }
}
