/*
 * Checks the profile screen opened from the navigation drawer's header. The screen shows the
 * signed-in driver's name, phone and vehicle from the stub server. When the server reports an
 * outage with a message, that message appears as a toast on the home screen and in an alert dialog
 * owned by the profile fragment. An outage without a message still adds that alert.
 */
package com.melbevan.officeride.driverapp.feature.profile

import android.widget.TextView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.utils.CustomAlertFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyProfileFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val server get() = home.server

    @Test
    fun drawerHeaderOpensTheProfileWithTheVehicle() {
        server.home.addVehicle(7, 3, "Tempo Traveller", "KA01AB1234")
        val activity = HomeHost.launch()
        // Tapping the first header view of the navigation drawer is the path that opens the
        // profile.
        activity.viewDataBinding.navView.getHeaderView(0).performClick()
        val view = HomeHost.await<MyProfileFragment>(activity).requireView()
        // Waits on the vehicle field before checking the rest, so the assertions run once the
        // profile data has been applied.
        assertTrue(AppHost.waitUntil { view.findViewById<TextView>(R.id.tvVehicle).text.toString() == "KA01AB1234" })
        assertEquals("Ravi Kumar", view.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("+91 9876543210", view.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("My Profile", HomeHost.title(activity))
    }

    @Test
    fun serverErrorMessageIsShownOnTheHomeScreenAndTheProfile() {
        server.home.setOutage(503, "Service under maintenance")
        val activity = HomeHost.launch()
        assertTrue(AppHost.waitUntil { ShadowToast.showedToast("Service under maintenance") })

        activity.viewDataBinding.navView.getHeaderView(0).performClick()
        val profile = HomeHost.await<MyProfileFragment>(activity)
        assertTrue(AppHost.waitUntil {
            // Looks among the profile's child fragments and matches the alert on its dialog's
            // visible text; the dialog may not exist yet, hence the null-safe chain ending in ==
            // true.
            profile.childFragmentManager.fragments.filterIsInstance<CustomAlertFragment>()
                .any { it.dialog?.window?.decorView?.let { d -> AppHost.visibleTexts(d).contains("Service under maintenance") } == true }
        })
    }

    @Test
    fun serverErrorWithoutAMessageStillShowsTheAlert() {
        // With a null message the test only checks that an alert fragment is added, not what it
        // says.
        server.home.setOutage(503, null)
        val activity = HomeHost.launch()
        activity.viewDataBinding.navView.getHeaderView(0).performClick()
        val profile = HomeHost.await<MyProfileFragment>(activity)
        assertTrue(AppHost.waitUntil { profile.childFragmentManager.fragments.any { it is CustomAlertFragment } })
    }
}
