package com.melbevan.officeride.driverapp.feature.passengerlist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.TripRoutes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PassengerListFragmentTest {

    @get:Rule
    val host = RideHost()

    @Test
    fun passengersAreListedByStopAndMarkedPickedUp() {
        val trip = host.seedTrip(TripRoutes.ACTIVE)
        host.trackingRuns()
        val activity = host.openRide()
        HomeHost.screen(activity)!!.view!!.findViewById<View>(R.id.tvPassenger).performClick()
        val rows = HomeHost.await<PassengerListFragment>(activity).view!!.findViewById<RecyclerView>(R.id.rvPassengers)
        val names = {
            (0 until rows.childCount).map {
                val row = rows.getChildAt(it)
                (row.findViewById<TextView>(R.id.tvStopName) ?: row.findViewById(R.id.tvPassengerName)).text.toString()
            }
        }
        // Rows take their texts at the next frame.
        assertTrue("${names()}", AppHost.waitUntil { names() == listOf("Gate 1", "Asha", "Office", "Asha") })

        rows.getChildAt(1).findViewById<View>(R.id.imPassengerStatus).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].passengers[0].tripStatus == 1 })
    }
}
