/*
 * Checks the My Rides screen, which asks the server for the trips of the selected date and lists
 * their route names. The next and previous arrows move a month at a time, and a month with no
 * trips shows the empty view. A slow answer for a month the driver has already passed over must
 * not replace the rides of the month now shown.
 */
package com.melbevan.officeride.driverapp.feature.userride

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.activeschedules.adapter.ScheduleListAdapter
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserRideFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val server get() = home.server

    /**
     * Route names in the adapter's current items, or null while the adapter is not a
     * ScheduleListAdapter.
     */
    private fun routes(list: RecyclerView) = (list.adapter as? ScheduleListAdapter)?.items?.map { it.routeName }

    @Test
    fun myRidesShowsTheRidesOfTheChosenDate() {
        val today = LocalDate.now()
        // One trip today and one a month later; the month after that has none, which drives the
        // empty-view check.
        server.trips.addTrip(1, 101, 7, "Route 1", today, 9, 0)
        server.trips.addTrip(2, 102, 7, "Route 2", today.plusMonths(1), 10, 0)
        val activity = HomeHost.launch()
        val view = HomeHost.open<UserRideFragment>(activity, R.id.navigation_my_rides).requireView()
        val list = view.findViewById<RecyclerView>(R.id.rvTripStops)
        assertTrue(AppHost.waitUntil { routes(list) == listOf("Route 1") && list.childCount == 1 })
        // The request carries the date in the form LocalDate.toString gives.
        assertTrue(server.requests().any { it.path == "user/trips/bydate" && it.query?.contains("date=$today") == true })
        assertEquals("My Rides", HomeHost.title(activity))

        view.findViewById<View>(R.id.ivNextMonth).performClick()
        assertTrue(AppHost.waitUntil { routes(list) == listOf("Route 2") })
        assertTrue(server.requests().any { it.query?.contains("date=${today.plusMonths(1)}") == true })
        view.findViewById<View>(R.id.ivNextMonth).performClick()
        assertTrue(AppHost.waitUntil { view.findViewById<View>(R.id.tvNoData).visibility == View.VISIBLE })

        // The driver steps back two months at once; the slow answer for the month passed over
        // doesn't replace today's rides.
        val askedForNextMonth = { server.requests().count { it.query?.contains("date=${today.plusMonths(1)}") == true } }
        // Delays the next server answer, which belongs to the first back tap and asks for next
        // month's date a second time.
        server.trips.lagNext(1_500)
        view.findViewById<View>(R.id.ivPrevMonth).performClick()
        // A second request for next month shows that the first back tap's slow request has gone
        // out before the second tap.
        assertTrue(AppHost.waitUntil { askedForNextMonth() == 2 })
        view.findViewById<View>(R.id.ivPrevMonth).performClick()
        assertTrue(AppHost.waitUntil { routes(list) == listOf("Route 1") })
        // Waits past the delay so the late answer arrives; the list must still show the current
        // month's route afterwards.
        AppHost.waitUntil(2_500) { false }
        assertEquals(listOf("Route 1"), routes(list))
    }
}
