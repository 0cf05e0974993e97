package com.melbevan.officeride.driverapp.feature.activeridemap

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import android.view.View
import com.elrilor.base.widget.LoadingProgressBar
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import stubs.playservices.PlayServices
import stubs.playservices.ShadowBitmapDescriptorFactory
import stubs.playservices.ShadowGoogleMap
import stubs.playservices.ShadowMarker
import stubs.playservices.ShadowSupportMapFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ActiveRideMapFragmentTest {

    @get:Rule
    val host = RideHost()
    private val context get() = host.context
    private val server get() = host.server
    /**
     * Stop positions in trip order, as the markers and the route are expected to list them.
     */
    private lateinit var stops: List<LatLng>

    @Before
    fun setUp() {
        // viaMarket gives three stops, so stops.size is 3 in every test here; the trip is
        // SCHEDULED and due now.
        stops = host.seedTrip(viaMarket = true).stops.map { LatLng(it.lat, it.lng) }
    }

    /**
     * Set by openMap; a test that reads it before calling openMap fails with an uninitialized
     * property error.
     */
    private lateinit var activity: NavigationActivity

    /**
     * Opens the ride and taps its map button (change, if given, comes over the phone meanwhile);
     * gives the map's drawing once it is ready.
     */
    private fun openMap(stopsShown: Boolean = true, change: () -> Unit = {}): ShadowGoogleMap {
        // No position is fed, so the map starts with stop markers only and the bus marker appears
        // only once a test feeds one.
        activity = host.openRide(located = false)
        val ride = host.ride(activity)
        // Runs once the ride screen is up but before the map opens, so the map's first checks see
        // the change (permissions denied, GPS off).
        change()
        ride.requireView().findViewById<View>(R.id.imNavigation).performClick()
        val fragment = HomeHost.await<ActiveRideMapFragment>(activity)
        val map = Shadow.extract<ShadowSupportMapFragment>(
            fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).shadowMap()
        // A non-null maxZoom marks the map as ready; with stopsShown false the wait expects zero
        // markers, which is what the denied-permission path leaves.
        assertTrue(AppHost.waitUntil { map.maxZoom != null && map.markers.size == if (stopsShown) stops.size else 0 })
        return map
    }

    /**
     * Maps the marker's icon back to the drawable resource it was made from, through the stubbed
     * descriptor factory.
     */
    private fun icon(marker: Marker) =
        ShadowBitmapDescriptorFactory.resourceOf(Shadow.extract<ShadowMarker>(marker).options.icon)

    /**
     * Empty polylines are dropped, so a line that was added but never given points does not count
     * as a route.
     */
    private fun routes(map: ShadowGoogleMap) = map.polylines.map { it.points }.filter { it.isNotEmpty() }

    private fun directionsAsked() = server.requests().count { it.path == "maps/api/directions/json" }

    /** Opens the map without location permission; the map asks for it and the driver answers [result]. */
    private fun answerTheLocationRequest(result: Int): ShadowGoogleMap {
        val map = openMap(stopsShown = false) {
            shadowOf(context as Application).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // The request the map made; its code and permission list are echoed back below, as the
        // system would do.
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The grant is recorded in the shadow first, so that any permission check the map makes
        // after the callback passes.
        if (result == PackageManager.PERMISSION_GRANTED)
            shadowOf(context as Application).grantPermissions(*request.requestedPermissions)
        // Every entry carries the same result; for the two location permissions this is an array
        // of two.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        return map
    }

    @Test
    fun mapShowsTheStopsAndTheRouteThroughThem() {
        val map = openMap()
        assertEquals(stops, map.markers.map { it.position })
        // Only the first and last markers have titles; the middle stop's title is null.
        assertEquals(listOf(context.getString(R.string.source), null, context.getString(R.string.destination)),
            map.markers.map { it.title })
        assertEquals(listOf(R.drawable.ic_primary_location_marker_png, R.drawable.ic_stop_points, R.drawable.ic_marker),
            map.markers.map { icon(it) })
        // The route comes from the Directions service, from the first stop through the others.
        assertTrue(AppHost.waitUntil { routes(map).isNotEmpty() })
        // distinct() drops points repeated where route legs join, leaving Gate 1, Market, Office
        // when the route runs through the stops in order.
        assertEquals(stops, routes(map).last().distinct())
        // At least one, not exactly one, so a later repeat request does not fail the test.
        assertTrue(directionsAsked() >= 1)
    }

    @Test
    fun mapFollowsTheBusAndRoutesFromIt() {
        val map = openMap()
        val bus = LatLng(12.96, 77.58)
        PlayServices.feed(PlayServices.at(bus.latitude, bus.longitude))
        // The bus marker is added after the three stops, so the count becomes 4 and the bus is
        // last.
        assertTrue(AppHost.waitUntil { map.markers.size == stops.size + 1 })
        val marker = map.markers.last()
        assertEquals(R.drawable.ic_bus_office_ride, icon(marker))
        assertEquals(bus, marker.position)
        // The first position asks for the route again, now by way of the bus.
        assertTrue(AppHost.waitUntil { routes(map).any { bus in it } })

        val next = LatLng(12.975, 77.595)
        PlayServices.feed(PlayServices.at(next.latitude, next.longitude))
        // The camera follows each new position; the test waits for the move that targets the
        // second one.
        assertTrue(AppHost.waitUntil { map.cameraMoves.lastOrNull()?.target == next })
        assertEquals(17f, map.cameraMoves.last().zoom)
        // The bus marker glides to the new position and stays the only bus on the map.
        assertTrue(AppHost.waitUntil { marker.position == next })
        assertEquals(stops.size + 1, map.markers.size)
    }

    @Test
    fun noRouteLeavesTheStopsWithoutALine() {
        server.directions.setNoRoute(true)
        val map = openMap()
        assertTrue(AppHost.waitUntil { directionsAsked() >= 1 })
        // Waits out any late reply so that a line drawn after the first check would still be
        // caught.
        AppHost.waitUntil(2_000) { false }
        assertTrue(routes(map).isEmpty())
        assertEquals(stops, map.markers.map { it.position })
    }

    @Test
    fun gpsOffOnTheMapAsksToTurnItOn() {
        // GPS is turned off before the map opens, so the dialog is already up when openMap
        // returns.
        val map = openMap {
            shadowOf(context.getSystemService(LocationManager::class.java))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).contains(context.getString(R.string.error_gps_enable)))
        // No position is followed while GPS is off.
        PlayServices.feed(PlayServices.at(12.96, 77.58))
        AppHost.waitUntil(1_000) { false }
        // Still only the three stop markers: the fed position added no bus.
        assertEquals(stops.size, map.markers.size)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppHost.waitUntil { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun deniedLocationLeavesTheMapEmptyAndSaysWhy() {
        val map = answerTheLocationRequest(PackageManager.PERMISSION_DENIED)
        // Texts of the newest dialog while it is showing, or an empty list, so the wait below can
        // poll safely before any dialog exists.
        val alert = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { AppHost.visibleTexts(it) } ?: emptyList() }
        assertTrue(AppHost.waitUntil { alert().contains(context.getString(R.string.location_permission_desc)) })
        assertTrue(alert().contains(context.getString(R.string.message_permission_denied)))
        // With no permission the map draws neither stops nor a route.
        assertTrue(map.markers.isEmpty() && map.polylines.isEmpty())
    }

    @Test
    fun locationAllowedOnTheMapShowsTheStopsAndTheRoute() {
        val map = answerTheLocationRequest(PackageManager.PERMISSION_GRANTED)
        assertTrue(AppHost.waitUntil { map.markers.map { it.position } == stops })
        assertTrue(AppHost.waitUntil { routes(map).isNotEmpty() })
    }

    @Test
    fun theMapHearsAStopOnlyWhileResumedAndOnce() {
        openMap()
        // Under another screen the map leaves the stop alone; resumed, it opens it once.
        assertEquals(listOf(TripStopDetailActivity::class.java.name), host.stopsOpenedAroundAPause(activity))
    }

    @Test
    fun aServerThatFailsLeavesNoSpinnerOnTheMap() {
        openMap()
        // Counts reloads of trip 1 from the server; the count taken before the broadcast separates
        // the map's reload from the earlier loads.
        val loads = { server.requests().count { it.path == "user/trip/1" } }
        val before = loads()
        // A gateway that times out (504) answers the map's reload of the trip on a booking.
        server.trips.failNext(1, 504)
        // A booking broadcast makes the map load the trip again.
        activity.sendBroadcast(Intent("triggerAction").putExtra("passengerBooked", true))
        assertTrue(AppHost.waitUntil { loads() > before })
        AppHost.waitUntil(1_000) { false }
        // No loading dialog may remain showing after the failed reload.
        assertTrue(ShadowDialog.getShownDialogs().none { it is LoadingProgressBar && it.isShowing })
    }
}
