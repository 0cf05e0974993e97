package com.melbevan.officeride.driverapp.feature.tripstopdetail

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class TripStopDetailActivityTest {

    @get:Rule
    val host = RideHost()

    @Test
    fun doneAsksAboutPassengersNotMarkedThenCrossesTheStop() {
        val trip = host.seedTrip()
        val activity = host.openRide()
        host.startTrip(activity, trip)
        host.trackingRuns()
        val stop = host.openStop(activity, 0)
        assertTrue(AppHost.waitUntil { trip.stops[0].entered && stop.findViewById<RecyclerView>(R.id.rvPassengers).childCount == 1 })

        stop.findViewById<View>(R.id.btDone).performClick()
        assertTrue(AppHost.waitUntil { stop.supportFragmentManager.findFragmentByTag("NoShowPassengerDialogFragment")?.view != null })
        val noShow = stop.supportFragmentManager.findFragmentByTag("NoShowPassengerDialogFragment")!!.view!!
        val rows = noShow.findViewById<RecyclerView>(R.id.rvPassengers)
        // Rows take their texts at the next frame.
        assertTrue(AppHost.waitUntil {
            rows.childCount == 1 && rows.getChildAt(0).findViewById<TextView>(R.id.tvPassengerName).text.toString() == "Asha"
        })
        rows.getChildAt(0).findViewById<View>(R.id.tvMarkArrived).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].passengers[0].tripStatus == 1 })

        noShow.findViewById<View>(R.id.btConfirm).performClick()
        assertTrue(AppHost.waitUntil { trip.stops[0].crossed && stop.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(stop).resultCode)
    }
}
