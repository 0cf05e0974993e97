/*
 * Covers where the splash activity sends the user, based on the stored flags and the stub server's
 * answers. A fresh install goes to the intro, a finished intro goes to login, and a signed-in
 * driver reaches the home screen after the access token is refreshed. It also checks the update
 * dialogs raised when the server reports a newer version, and the network-error alert when the
 * server or the device network is missing. Each test writes its preferences before launch(), since
 * the activity acts on them as it starts.
 */
package com.melbevan.officeride.driverapp.feature.onboarding

import android.content.Context
import android.net.ConnectivityManager
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.utils.CustomAlertFragment
import com.melbevan.officeride.driverapp.utils.CustomTripChangeDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val app = AppHost.Booted()
    private val context get() = app.context
    private val server get() = app.server
    private val prefs = context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE)

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * Polls until the activity has started another one and returns its class name, or null if none
     * starts in time. Robolectric's nextStartedActivity removes the intent as it is read, so the
     * name is kept from the read that found it.
     */
    private fun nextScreen(activity: SplashActivity): String? {
        var next: String? = null
        AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className?.also { next = it } != null }
        return next
    }

    @Test
    fun freshInstallOpensTheIntro() {
        assertEquals(OnBoardingActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun finishedIntroOpensTheLogin() {
        prefs.edit().putBoolean("intro_finished", true).commit()
        assertEquals(LoginActivity::class.java.name, nextScreen(launch()))
    }

    @Test
    fun signedInDriverGetsFreshTokensAndTheHomeScreen() {
        server.addDriver(7, "Ravi", "9876543210")
        val tokens = server.issueTokens(7)
        // The stored pair must be one the server issued, because the test expects the splash
        // screen to replace the access token with a new one the server accepts.
        prefs.edit().putBoolean("intro_finished", true).putBoolean("logged_in", true)
            .putBoolean("is_verified_user", true).putInt("driverId", 7)
            .putString("x-access-token", tokens.token).putString("refreshToken", tokens.refreshToken).commit()

        assertEquals(NavigationActivity::class.java.name, nextScreen(launch()))
        val token = prefs.getString("x-access-token", null)
        // A changed token shows that a refresh happened rather than the old token being reused.
        assertNotEquals(tokens.token, token)
        assertTrue(server.isValidToken(token))
    }

    @Test
    fun outOfDateVersionAsksForTheUpdate() {
        // The true flag makes the update forced: the alert then cannot be dismissed with back, and
        // no next screen is started.
        server.setAppVersion("9.0.0", true)
        val forced = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = forced.get()
        assertTrue(AppHost.waitUntil { AppHost.dialogs(activity).any { it is CustomAlertFragment } })
        assertTrue(AppHost.screenTexts(activity).contains("Update Available"))
        val update = AppHost.dialogs(activity).first { it is CustomAlertFragment }.dialog!!
        // Back on a forced update must leave the dialog showing and start no activity.
        update.onBackPressed()
        assertTrue(update.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
        // The first activity is ended before the second launch, so the optional case runs on its
        // own activity.
        forced.pause().stop().destroy()

        // With the flag false the update is optional and appears as a
        // CustomTripChangeDialogFragment instead of the alert.
        server.setAppVersion("9.0.0", false)
        val optional = launch()
        assertTrue(AppHost.waitUntil { AppHost.dialogs(optional).any { it is CustomTripChangeDialogFragment } })
    }

    @Test
    fun unreachableServerOrNoNetworkShowsTheErrorAndStays() {
        server.stop()
        val activity = launch()
        assertTrue(AppHost.waitUntil { AppHost.dialogs(activity).any { it is CustomAlertFragment } })
        assertTrue(AppHost.screenTexts(activity).contains("Network error, Please try again later"))
        assertNull(shadowOf(activity).nextStartedActivity)

        // Offline, the token refresh waits for a network; the version check does not.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // With no active network the same alert and text still appear.
        val offline = launch()
        assertTrue(AppHost.waitUntil { AppHost.dialogs(offline).any { it is CustomAlertFragment } })
        assertTrue(AppHost.screenTexts(offline).contains("Network error, Please try again later"))
    }
}
