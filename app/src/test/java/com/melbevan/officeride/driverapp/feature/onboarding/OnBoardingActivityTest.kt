/*
 * Runs the onboarding screen under Robolectric against the stub server started by AppHost.Booted.
 * One test steps through its three pages by tapping each page's right-hand button, one decodes a
 * banner image, and one covers the fall-back when the server cannot be reached. Pages are found by
 * walking the live view tree for a shown title rather than by position. The intro_finished flag in
 * the pref_driver preferences is the visible outcome: it is set after DONE and stays unset after a
 * network failure.
 */
package com.melbevan.officeride.driverapp.feature.onboarding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.utils.setOnboardBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OnBoardingActivityTest {

    @get:Rule
    val app = AppHost.Booted()
    private val context get() = app.context
    private val server get() = app.server
    /**
     * Opened with the same name and mode the activity writes to, so the test reads the flag the
     * screen stores.
     */
    private val prefs = context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE)

    @Test
    fun introShowsThePagesAndDoneOpensTheLogin() {
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        // Each pair is a page title and the label its right button must carry; the last page
        // carries DONE instead of NEXT.
        for ((title, button) in listOf("Your trips" to "NEXT", "Pick up and drop" to "NEXT", "Stay on track" to "DONE")) {
            // Polls because the next page only appears after the previous tap has been handled;
            // the title doubles as the failure message.
            assertTrue(title, AppHost.waitUntil { page(activity.window.decorView, title) != null })
            val right = page(activity.window.decorView, title)!!.findViewById<TextView>(R.id.tvRightBtn)
            assertEquals(button, right.text)
            right.performClick()
        }
        assertTrue(AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertTrue(prefs.getBoolean("intro_finished", false))
        assertTrue(activity.isFinishing)
    }

    /** The shown onboarding page with this title. */
    private fun page(view: View, title: String): View? = when {
        // A view that is not shown, or sits under a hidden parent, ends the search on that branch.
        !view.isShown -> null
        // A match returns the title's parent, the page container that also holds the tvRightBtn
        // button looked up by the caller.
        view is TextView && view.id == R.id.tvTitle && view.text == title -> view.parent as View
        // Depth-first over children in order, returning the first page found.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { page(view.getChildAt(it), title) }
        else -> null
    }

    @Test
    fun bannerThatIsNotBase64LeavesTheImageAsItIs() {
        val banner = ImageView(context)
        banner.setOnboardBase64("not base64")
        // Input that fails to decode leaves the ImageView with no drawable and does not throw.
        assertNull(banner.drawable)
    }

    @Test
    fun unreachableServerGoesToTheLoginWithoutFinishingTheIntro() {
        // With the stub server stopped, the activity's request fails, which is the path that shows
        // the network-error toast and skips setting the flag.
        server.stop()
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        assertTrue(AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertEquals("Network error, Please try again later", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.getBoolean("intro_finished", false))
    }
}
