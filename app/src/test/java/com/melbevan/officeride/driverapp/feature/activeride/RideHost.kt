package com.melbevan.officeride.driverapp.feature.activeride

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.LocationManager
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketService
import com.melbevan.officeride.driverapp.socket.SocketServiceInstance
import com.melbevan.officeride.driverapp.utils.widgets.slider.SwipeButton
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.TripRoutes
import stubs.playservices.PlayServices
import stubs.tracking.TrackingServer

/**
 * Each test's backend and tracking stand-ins with driver 7 signed in, and today's trip opened from
 * the schedules list as the driver opens it; all shut down after.
 */
class RideHost : HomeHost.SignedIn() {

    private lateinit var tracking: TrackingServer
    private lateinit var trip: TripRoutes.Trip

    override fun before() {
        // Port 0 lets the system pick a free port, so the URL is only known once the server has
        // started. The property is set before super.before() runs.
        tracking = TrackingServer().start(0)
        System.setProperty("driverapp.trackingws.url", tracking.url)
        AppHost.clockToday()
        super.before()
        // CAMERA is granted along with both location permissions, so no permission prompt stops a
        // ride test unless the test revokes one itself.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The location manager and the ride socket are process-wide; each test is a new phone.
        LocationServiceManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        // getInstance(null) can give null when no trip ever opened the socket. The socket is
        // closed before tracking.stop(), so it never talks to a stopped server.
        SocketServiceInstance.getInstance(null)?.socket?.close()
        // Cleared like the location manager, so the next test cannot reuse this test's socket.
        SocketServiceInstance::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        super.after()
        tracking.stop()
    }

    /** Trip 1 (schedule 101) due now: Gate 1, where Asha gets in, (Market,) then Office; she gets out at the second stop. */
    fun seedTrip(status: Int = TripRoutes.SCHEDULED, maskStatus: Int = 3, viaMarket: Boolean = false): TripRoutes.Trip {
        // The same instant sets both the trip's hour and minute and every stop's "HH:mm" time, so
        // the trip is always due now.
        val now = LocalTime.now()
        val time = now.format(DateTimeFormatter.ofPattern("HH:mm"))
        trip = server.trips.addTrip(1, 101, 7, "Route 1", LocalDate.now(), now.hour, now.minute).apply {
            this.status = status
            this.maskStatus = maskStatus
            // Asha drops at stop 13 with the market and at 12 without it, so she gets out at the
            // second stop either way.
            addStop(11, "Gate 1", 12.97, 77.59, time).addPassenger(51, "Asha", "9000000001", if (viaMarket) 13 else 12)
            if (viaMarket) addStop(13, "Market", 12.98, 77.6, time)
            addStop(12, "Office", 12.99, 77.61, time)
        }
        return trip
    }

    /** Picks the trip on the schedules list; unless told not to, the phone stands at the first stop. */
    fun openRide(located: Boolean = true): NavigationActivity {
        val activity = HomeHost.launch()
        val schedules = activity.findViewById<RecyclerView>(R.id.rvActiveSchedule)
        // Only one trip is seeded, so exactly one row must appear before it is tapped.
        assertTrue(AppHost.waitUntil { schedules.childCount == 1 })
        schedules.getChildAt(0).performClick()
        HomeHost.await<ActiveRideFragment>(activity)
        // With located = false no position is fed, and the trip then cannot be started until a
        // test feeds one.
        if (located) PlayServices.feed(PlayServices.at(12.97, 77.59))
        assertTrue(AppHost.waitUntil { stops(activity).childCount == trip.stops.size })
        // The driver's trip state arrives after the stops.
        AppHost.waitUntil(1_000) { false }
        return activity
    }

    fun stops(activity: NavigationActivity): RecyclerView = activity.findViewById(R.id.rvTripStops)

    /** Taps the stop's row on the ride screen and opens the stop screen that it asks for. */
    fun openStop(activity: NavigationActivity, index: Int): TripStopDetailActivity {
        stops(activity).getChildAt(index).performClick()
        // The ride screen starts the stop screen for a result, which closeStop hands back later.
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TripStopDetailActivity::class.java.name, opened.intent.component?.className)
        // Robolectric does not start the activity itself, so it is built here from the very intent
        // that was asked for.
        return Robolectric.buildActivity(TripStopDetailActivity::class.java, opened.intent).setup().get()
    }

    /** Once the stop screen finishes, hands its result back to the ride screen, as the system does. */
    fun closeStop(activity: NavigationActivity, stop: TripStopDetailActivity) {
        assertTrue(AppHost.waitUntil { stop.isFinishing })
        // The result is delivered against the intent that started the stop screen, as the system
        // matches it.
        shadowOf(activity).receiveResult(stop.intent, shadowOf(stop).resultCode, shadowOf(stop).resultIntent)
    }

    fun ride(activity: NavigationActivity) = HomeHost.screen(activity) as ActiveRideFragment

    /**
     * The screens that activity opens for Gate 1 entered while another screen is over it, then once
     * it is back.
     */
    fun stopsOpenedAroundAPause(activity: NavigationActivity): List<String?> {
        // Stop 11 is Gate 1, and enterStop marks the broadcast as the bus entering it.
        val entered = Intent("triggerAction").putExtra("stopData", RideStopData().apply { stopId = 11 })
            .putExtra("enterStop", true)
        // Cleared so that only the screens opened by these two broadcasts are returned.
        shadowOf(activity).clearNextStartedActivities()
        AppHost.pauseAndResume(activity) {
            activity.sendBroadcast(entered)
            // The condition is never true, so this just waits out the full time.
            AppHost.waitUntil(500) { false }
        }
        activity.sendBroadcast(entered)
        AppHost.waitUntil(1_000) { false }
        // Drains every started activity in order. A screen opened twice shows up twice.
        return generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
    }

    /** Drags the slider's button to the far end, as the driver's thumb does. */
    fun swipe(activity: NavigationActivity, sliderId: Int) {
        val slider = activity.findViewById<SwipeButton>(sliderId)
        // The sliding button (its second child) must be back at rest from any earlier swipe.
        assertTrue(AppHost.waitUntil { slider.isShown && slider.width > 0 && slider.getChildAt(1).translationX == 0f })
        val y = slider.height / 2f
        val end = slider.width.toFloat()
        // Down lands at x equal to half the height, near the left end where the button rests. Move
        // and up land at the full width.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to end, MotionEvent.ACTION_UP to end)) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    /** Swipes to start and waits for the backend to hold the trip as active. */
    fun startTrip(activity: NavigationActivity, trip: TripRoutes.Trip) {
        swipe(activity, R.id.swipeBtnStartTrip)
        // Both must hold: the backend shows the trip as active, and the app has started
        // SocketService.
        assertTrue(AppHost.waitUntil { trip.status == TripRoutes.ACTIVE && startedServices().isNotEmpty() })
        AppHost.waitUntil(1_000) { false }
    }

    /** The phone reports the tracking service as running, as it does once the trip starts it. */
    fun trackingRuns() {
        val info = ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, SocketService::class.java) }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(info))
    }

    /**
     * nextStartedService hands out each intent only once, so they are kept here and later calls
     * still see earlier starts.
     */
    private val started = mutableListOf<Intent>()

    /** The tracking services the app has started so far. */
    fun startedServices(): List<Intent> {
        generateSequence { shadowOf(context as Application).nextStartedService }.toCollection(started)
        return started.filter { it.component?.className == SocketService::class.java.name }
    }

    /**
     * Only dialogs still showing count; dismissed ones stay in the shown list.
     */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .flatMap { AppHost.visibleTexts(it.window!!.decorView) }
}
