/*
 * Exercises the mask check that a mask-must trip needs before it starts. Swiping to start the trip
 * must open SafetyMaskActivity for a result, and that screen takes a camera selfie, uploads it and
 * returns the check's answer to the ride screen. maskCheck plays this round trip by hand, because
 * Robolectric only records started activities. The two tests then check whether the trip became
 * active or another check was asked for.
 */
package com.melbevan.officeride.driverapp.feature.masksafety

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.activeride.RideHost
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.TripRoutes

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SafetyMaskActivityTest {

    @get:Rule
    val host = RideHost()

    /** Swipes to start a mask-must trip, takes the selfie and hands the check's answer back. */
    private fun maskCheck(approved: Boolean): Pair<NavigationActivity, TripRoutes.Trip> {
        val trip = host.seedTrip(maskStatus = 1)
        // Set before the swipe, so the answer to the upload is fixed by the time the selfie is
        // submitted.
        host.server.trips.setSelfieApproved(approved)
        val activity = host.openRide()
        host.swipe(activity, R.id.swipeBtnStartTrip)
        assertTrue(AppHost.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val check = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SafetyMaskActivity::class.java.name, check.intent.component?.className)
        // The recorded intent is launched by hand, so the mask screen gets the same extras the
        // ride screen put in.
        val safety = Robolectric.buildActivity(SafetyMaskActivity::class.java, check.intent).setup().get()
        val camera = shadowOf(safety).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // A camera capture with no output file returns a thumbnail in the "data" extra, so a 64 by
        // 64 bitmap is returned that way.
        shadowOf(safety).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
        safety.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(AppHost.waitUntil { safety.isFinishing })
        assertTrue(host.server.requests().any { it.path == "user/trip/mask/upload-selfie" })
        // Hands the mask screen's result code and data back to the ride screen, as the system
        // would on its finishing.
        shadowOf(activity).receiveResult(check.intent, shadowOf(safety).resultCode, shadowOf(safety).resultIntent)
        return activity to trip
    }

    @Test
    fun anApprovedSelfieStartsTheTrip() {
        val (_, trip) = maskCheck(approved = true)
        assertTrue(AppHost.waitUntil { trip.status == TripRoutes.ACTIVE })
    }

    @Test
    fun aRefusedSelfieAsksForAnotherAndTheTripWaits() {
        val (activity, trip) = maskCheck(approved = false)
        assertTrue(AppHost.waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null })
        assertEquals(SafetyMaskActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
        // Lets a further second pass, so a late start request would have changed the status before
        // it is checked.
        AppHost.waitUntil(1_000) { false }
        assertEquals(TripRoutes.SCHEDULED, trip.status)
    }
}
