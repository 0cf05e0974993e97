package com.melbevan.officeride.driverapp.feature.activeschedules

import android.Manifest
import android.location.LocationManager
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.utils.widgets.DottedLineView
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.TripRoutes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ActiveSchedulesFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val context get() = home.context
    private val server get() = home.server

    @Before
    fun setUp() {
        // Granted before any activity is built, so launch never meets a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(context.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Ids come from tripId: for tripId 2 at hour 22 this gives schedule 102 and stops 21 ("Gate
     * 2", 22:00) and 22 ("Office 2", 22:45), with passenger 52 getting out at stop 22.
     */
    private fun seedTrip(tripId: Int, hour: Int, pickup: String): TripRoutes.Trip =
        server.trips.addTrip(tripId, 100 + tripId, 7, "Route $tripId", LocalDate.now(), hour, 0).apply {
            addStop(tripId * 10 + 1, pickup, 12.97, 77.59, "%02d:00".format(hour)).addPassenger(50 + tripId, "Asha", "9000000001", tripId * 10 + 2)
            addStop(tripId * 10 + 2, "Office $tripId", 12.99, 77.61, "%02d:45".format(hour))
        }

    private fun launch() = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    private fun list(activity: NavigationActivity): RecyclerView = activity.findViewById(R.id.rvActiveSchedule)

    /**
     * Checks both the adapter's item count and the laid-out rows, so the rows are bound and laid
     * out as well as loaded; a missing adapter counts as zero.
     */
    private fun showsTrips(activity: NavigationActivity, count: Int) =
        AppHost.waitUntil { (list(activity).adapter?.itemCount ?: 0) == count && list(activity).childCount == count }


    /**
     * Reads SwipeRefreshLayout's private listener by reflection, so a test can trigger a refresh
     * without a drag gesture; this depends on the field keeping that name.
     */
    private fun swipeListener(layout: SwipeRefreshLayout) = SwipeRefreshLayout::class.java
        .getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener

    private fun destination(activity: NavigationActivity) =
        activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun todaysTripsAreListedFromTheServer() {
        AppHost.clockToday()
        seedTrip(1, 21, "Gate 1")
        seedTrip(2, 22, "Gate 2")
        // A later day's trip, listed after today's, leaves the header on today.
        server.trips.addTrip(3, 103, 7, "Route 3", LocalDate.now().plusDays(1), 23, 0).addStop(31, "Gate 3", 12.97, 77.59, "23:00")
        val activity = launch()
        assertTrue(showsTrips(activity, 3))
        val masks = { AppHost.screenTexts(activity).count { it == "mask not needed" } }
        // All three rows, including the next day's, show the same mask text.
        assertTrue(AppHost.waitUntil { masks() == 3 })
        assertTrue(server.requests().any { it.path == "user/trips" })
        val header = activity.findViewById<TextView>(R.id.tvTodayScheduleLabel).text.toString()
        // The header carries a two-digit day and month and a four-digit year; the header text
        // doubles as the failure message.
        assertTrue(header, header.matches(Regex("Today's Schedule, \\d{2}/\\d{2}/\\d{4}")))
        // A row's dotted line laid out with no height, as on a first pass, keeps its gap.
        val line = list(activity).getChildAt(0).findViewById<DottedLineView>(R.id.dvLocation)
        val gap = line.gap
        // A zero-height layout followed by a real one must leave the dotted line's gap unchanged,
        // compared with no tolerance.
        line.layout(0, 0, line.width, 0)
        line.layout(0, 0, line.width, 1)
        assertEquals(gap, line.gap, 0f)
    }

    @Test
    fun choosingATripOpensTheRide() {
        seedTrip(1, 21, "Gate 1")
        val activity = launch()
        assertTrue(showsTrips(activity, 1))
        // Navigation is synchronous here, so the destination is checked straight away without
        // waiting.
        list(activity).getChildAt(0).performClick()
        // The choice navigates at once; the ride screen itself is tested with its own fragment.
        assertEquals(R.id.navigation_active_ride, destination(activity))
    }

    @Test
    fun anotherActiveTripBlocksTheChoice() {
        val first = seedTrip(1, 21, "Gate 1")
        seedTrip(2, 22, "Gate 2")
        val activity = launch()
        assertTrue(showsTrips(activity, 2))
        // The first trip is started elsewhere; pulling to refresh brings the news.
        first.status = TripRoutes.ACTIVE
        // Cleared so that the count below includes only the requests made by this refresh.
        server.clearRequests()
        // isRefreshing is set first, as a real pull does before it calls the listener.
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).let { it.isRefreshing = true; swipeListener(it).onRefresh() }
        assertTrue(AppHost.waitUntil { server.requests().count { it.path == "user/trips" } >= 2 && list(activity).childCount == 2 })
        AppHost.waitUntil(1_000) { false }
        // Row 1 is trip 2; choosing it while trip 1 is active must show the error and leave the
        // schedules list as the destination.
        list(activity).getChildAt(1).performClick()
        AppHost.waitUntil(1_000) { false }
        assertEquals(context.getString(R.string.error_already_have_trip), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_active_schedules, destination(activity))
    }

    @Test
    fun aTripEndedOfflineCannotBeChosenAgain() {
        seedTrip(1, 21, "Gate 1")
        val online = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        assertTrue(showsTrips(online.get(), 1))
        val rides = RideDataBaseManager((context as BaseApplication).appDatabase.rideDao())
        // The list load also stores the ride in the local database; the test waits for that single
        // row before changing it.
        assertTrue(AppHost.waitUntil { runBlocking { rides.getRideDataList() }.size == 1 })
        // The DAO calls are suspending, so runBlocking runs them from the test thread.
        runBlocking { rides.saveRide(rides.getRideDataList().single().apply { isStopped = true }) }
        // The online activity is torn down before going offline, so the relaunch below is a fresh
        // screen.
        online.pause().stop().destroy()
        HomeHost.goOffline(context)
        val activity = launch()
        assertTrue(showsTrips(activity, 1))
        list(activity).getChildAt(0).performClick()
        // The ride marked as stopped cannot be opened, and the app stays on the schedules list.
        assertEquals(context.getString(R.string.trip_end), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.navigation_active_schedules, destination(activity))
    }

    @Test
    fun serverErrorIsShown() {
        server.trips.failNext(10)
        val activity = launch()
        // The failed trips request ends in a dialog, whose visible text is checked next.
        assertTrue(AppHost.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Something went wrong"))
    }
}
