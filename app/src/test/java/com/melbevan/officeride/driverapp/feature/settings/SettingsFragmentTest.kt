/*
 * Opens the settings entry from the drawer for a signed-in driver and checks that both the toolbar
 * title and the fragment's own view show Settings.
 */
package com.melbevan.officeride.driverapp.feature.settings

import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()

    @Test
    fun drawerOpensTheSettings() {
        val activity = HomeHost.launch()
        val view = HomeHost.open<SettingsFragment>(activity, R.id.navigation_settings).requireView()
        assertEquals("Settings", HomeHost.title(activity))
        // The heading inside the fragment is checked separately from the toolbar title.
        assertTrue(AppHost.visibleTexts(view).contains("Settings"))
    }
}
