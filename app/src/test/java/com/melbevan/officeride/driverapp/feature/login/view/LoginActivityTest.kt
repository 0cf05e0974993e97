/*
 * Runs LoginActivity under Robolectric against the stub backend with driver 7 registered, covering
 * both steps: the number request that sends an OTP, and the OTP check that signs in and opens the
 * home screen. Most tests first reach the OTP step through otpStep, then read the code the stub
 * issued and type it back. Assertions read the recorded requests, the toasts and the driver
 * preferences the app writes on sign-in.
 */
package com.melbevan.officeride.driverapp.feature.login.view

import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.TextView
import com.elrilor.base.widget.LoadingProgressBar
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val app = AppHost.Booted()
    private val context get() = app.context
    private val server get() = app.server
    /**
     * The preferences file holding the sign-in state, read to see what a sign-in or a refused OTP
     * left behind.
     */
    private val prefs = context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE)
    private val mobile = "9876543210"

    @Before
    fun setUp() {
        server.addDriver(7, "Ravi", mobile)
    }

    private fun launch() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * All recorded requests to one backend path, used to count what actually reached the server.
     */
    private fun calls(path: String) = server.requests().filter { it.path == path }

    private fun login(activity: LoginActivity, number: String) {
        activity.findViewById<EditText>(R.id.etMobileNumber).setText(number)
        activity.findViewById<TextView>(R.id.btnLogin).performClick()
    }

    /** Logs in with the driver's number and waits for the OTP step. */
    private fun otpStep(): LoginActivity {
        val activity = launch()
        login(activity, mobile)
        // The OTP field exists only in the second step's layout, so findViewById returns null
        // until the screen has moved on.
        assertTrue(AppHost.waitUntil { activity.findViewById<EditText>(R.id.etOtp) != null })
        return activity
    }

    private fun verify(activity: LoginActivity, otp: String) {
        activity.findViewById<EditText>(R.id.etOtp).setText(otp)
        activity.findViewById<TextView>(R.id.btnVerify).performClick()
    }

    @Test
    fun validNumberAsksForTheOtp() {
        otpStep()
        assertTrue(calls("user/login").single().body.contains("\"mobileNumber\":\"$mobile\""))
        // The code the stub issued for this number has eight characters.
        assertEquals(8, server.signIn.lastOtp(mobile)!!.length)
    }

    @Test
    fun invalidUnknownOrOfflineNumberStaysOnTheLogin() {
        val activity = launch()
        login(activity, "12345")
        assertTrue(AppHost.waitUntil { activity.findViewById<EditText>(R.id.etMobileNumber).error == "Please enter a valid mobile number" })

        login(activity, "9123456789")
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "This mobile number is not registered" })

        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        login(activity, mobile)
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.error_internet_connection) })
        // Only one login request was made in all. The five-digit number is refused on the device,
        // the unregistered number reaches the server, and the offline attempt is stopped before
        // anything is sent.
        assertEquals(1, calls("user/login").size)
        assertNull(activity.findViewById(R.id.etOtp))
    }

    @Test
    fun afterARotationTheProgressShowsOverTheNewScreen() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        AppHost.recreate(screen)
        login(screen.get(), mobile)
        assertTrue(AppHost.waitUntil { ShadowDialog.getShownDialogs().any { it is LoadingProgressBar } })
        val progress = ShadowDialog.getShownDialogs().last { it is LoadingProgressBar }
        // The dialog's context wraps an activity, and it must be the one that replaced the rotated
        // screen, not the destroyed first instance.
        assertSame(screen.get(), (progress.context as ContextWrapper).baseContext)
    }

    @Test
    fun rightOtpSignsInAndOpensTheHomeScreen() {
        val activity = otpStep()
        verify(activity, server.signIn.lastOtp(mobile)!!)
        assertTrue(AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == NavigationActivity::class.java.name })
        // A right code leaves the driver marked logged in and verified, stores driver 7's id and a
        // token the stub accepts, makes exactly one token refresh call and records when the token
        // expires.
        assertTrue(prefs.getBoolean("logged_in", false) && prefs.getBoolean("is_verified_user", false))
        assertEquals(7, prefs.getInt("driverId", 0))
        assertTrue(server.isValidToken(prefs.getString("x-access-token", null)))
        assertEquals(1, calls("user/refresh/token").size)
        assertNotNull(prefs.getString("tokenExpireTime", null))
    }

    @Test
    fun shortOrWrongOtpKeepsTheDriverOut() {
        val activity = otpStep()
        verify(activity, "1234")
        // There is no condition to meet; this only lets 500 ms pass, so a request for the short
        // code would have been recorded if one had been sent.
        AppHost.waitUntil(500) { false }
        assertTrue(calls("user/verify/otp").isEmpty())

        // Whatever code the stub issued, this picks an eight-digit code that differs from it.
        val wrong = server.signIn.lastOtp(mobile)!!.let { if (it == "00000000") "11111111" else "00000000" }
        verify(activity, wrong)
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(prefs.getBoolean("logged_in", false))
    }

    @Test
    fun resendAfterTheCountdownSendsANewOtp() {
        val activity = otpStep()
        val first = server.signIn.lastOtp(mobile)
        val resend = activity.findViewById<TextView>(R.id.tvResendOtp)
        assertFalse(resend.isEnabled)
        // Moves the main looper's clock on by 61 seconds, so the resend countdown runs out and the
        // link becomes enabled.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(resend.isEnabled)
        resend.performClick()
        assertTrue(AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "OTP resent successfully" })
        assertEquals(1, calls("user/resend/otp").size)
        // A resend must issue a different code, and the link must be disabled again after use.
        assertNotEquals(first, server.signIn.lastOtp(mobile))
        assertFalse(resend.isEnabled)
    }
}
