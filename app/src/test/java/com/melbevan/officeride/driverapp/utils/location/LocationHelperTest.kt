/*
 * Checks LocationHelper against a stub Play Services location source that feeds fixes, with GPS
 * enabled or disabled through the LocationManager shadow. One test confirms that releasing the
 * helper stops updates, and the other that a helper made from a non-activity context shows no
 * dialog when GPS is off.
 */
package com.melbevan.officeride.driverapp.utils.location

import android.location.LocationManager
import com.melbevan.officeride.driverapp.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.playservices.PlayServices

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    @get:Rule
    val host = AppHost.Booted()
    private val context get() = host.context

    private fun gps(enabled: Boolean) = shadowOf(context.getSystemService(LocationManager::class.java))
        .setProviderEnabled(LocationManager.GPS_PROVIDER, enabled)

    @Test
    fun aReleasedHelperGetsNoMoreUpdates() {
        gps(true)
        PlayServices.feed(PlayServices.at(12.9, 77.5))
        // The getter returns a nullable helper, so !! asserts that one was made.
        val helper = LocationHelper.getLocationHelper(context)!!
        assertTrue(AppHost.waitUntil { helper.latitude == 12.9 })

        LocationHelper.removeLocationHelper()
        // This fix is fed after removal, so the helper must keep 12.9 and not take 13.1.
        PlayServices.feed(PlayServices.at(13.1, 77.5))
        AppHost.waitUntil(500) { false }
        assertEquals(12.9, helper.latitude, 0.0)
    }

    @Test
    fun withGpsOffAHelperWithoutAnActivityShowsNoDialog() {
        gps(false)
        // The helper is built directly from the application context, so there is no activity to
        // host a settings dialog.
        LocationHelper(context)
        AppHost.waitUntil(200) { false }
        assertNull(ShadowDialog.getLatestDialog())
    }
}
