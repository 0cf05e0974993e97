/*
 * Checks the drawer's Help screen against contact details served by the stub backend. The call and
 * mail cards must show those details and hand off to the dialer and the mail app. Offline, the
 * screen must fall back to the details stored from an earlier online visit, and it must show the
 * no-connection notice only when nothing is stored.
 */
package com.melbevan.officeride.driverapp.feature.help

import android.content.Intent
import android.view.View
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.feature.settings.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val context get() = home.context
    private val server get() = home.server

    @Before
    fun setUp() {
        // Both tests start from this number and address; the offline test later changes what is
        // served, so it can tell stored values from fresh ones.
        server.home.setContactDetails("18004251234", "support@officeride.example")
    }

    @Test
    fun drawerOpensTheContactsWhoseCardsCallAndMail() {
        val activity = HomeHost.launch()
        val view = HomeHost.open<HelpFragment>(activity, R.id.navigation_help).requireView()
        assertTrue(AppHost.waitUntil { AppHost.visibleTexts(view).containsAll(listOf("18004251234", "support@officeride.example")) })
        assertEquals("Help", HomeHost.title(activity))

        view.findViewById<View>(R.id.cvCall).performClick()
        // Robolectric records the intent instead of opening the dialer, so each card's effect is
        // read back from the next started activity.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:18004251234", call.dataString)
        view.findViewById<View>(R.id.cvMail).performClick()
        assertEquals("mailto:support@officeride.example", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun offlineShowsTheStoredContactsOrTheNoNetworkNotice() {
        val activity = HomeHost.launch()
        val online = HomeHost.open<HelpFragment>(activity, R.id.navigation_help).requireView()
        assertTrue(AppHost.waitUntil { AppHost.visibleTexts(online).contains("18004251234") })
        // Leaving for Settings lets Help be opened anew, so each later open loads its contacts
        // again.
        HomeHost.open<SettingsFragment>(activity, R.id.navigation_settings)

        HomeHost.goOffline(context)
        server.home.setContactDetails("0", "changed@officeride.example")
        val stored = HomeHost.open<HelpFragment>(activity, R.id.navigation_help).requireView()
        // The backend now serves other details, yet offline the screen must still show the number
        // from the first visit, which only storage can supply.
        assertTrue(AppHost.waitUntil { AppHost.visibleTexts(stored).contains("18004251234") })
        assertEquals(View.GONE, stored.findViewById<View>(R.id.inNoConnection).visibility)

        // With the stored contacts removed, the offline screen has nothing to show and must bring
        // up the notice instead.
        HomeHost.prefs(context).edit().remove("contactDetail").commit()
        HomeHost.open<SettingsFragment>(activity, R.id.navigation_settings)
        val none = HomeHost.open<HelpFragment>(activity, R.id.navigation_help).requireView()
        assertTrue(AppHost.waitUntil { none.findViewById<View>(R.id.inNoConnection).visibility == View.VISIBLE })
        assertTrue(AppHost.visibleTexts(none).contains("No internet connection. Please check your connection and try again."))
    }
}
