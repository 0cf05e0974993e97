/*
 * Starts the backend server and the tracking server on free ports and points the app at them
 * through system properties before booting, so the app talks only to them. It then opens the
 * launch activity, watches it for up to 10 seconds, and opens whatever activity it starts next,
 * printing each screen once per change. It shuts down the app, then the tracking server, then the
 * backend.
 */
package com.melbevan.officeride.driverapp

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start command (see README), not a test: boots the manifest's launcher activity under
 * Robolectric with the backend stand-in running, follows the app from screen to screen, and
 * prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = AppHost.startBackend()
        println("Backend stand-in at ${server.baseUrl}")
        val tracking = stubs.tracking.TrackingServer().start(0)
        System.setProperty("driverapp.tracking.url", tracking.url)
        System.setProperty("driverapp.trackingws.url", tracking.url)
        val app = RuntimeEnvironment.getApplication()
        AppHost.boot(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The loop follows one activity at a time. Clearing intent before each wait means that if
        // a screen starts nothing within 10 seconds, the loop ends.
        while (intent != null) {
            val activity = open(intent)
            var shown = ""
            intent = null
            AppHost.waitUntil(10_000) {
                val screen = describe(activity)
                // The screen is polled every 20 ms, so the description is printed only when it
                // differs from the last one printed.
                if (screen != shown) println(screen).also { shown = screen }
                intent = shadowOf(activity).nextStartedActivity
                intent != null
            }
        }
        AppHost.shutDown(app)
        tracking.stop()
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity {
        // The activity class is loaded by the name in the intent's component. setup() then takes
        // it through create, start and resume before it is returned.
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun describe(activity: Activity): String {
        val fragments = if (activity is FragmentActivity) shownFragments(activity.supportFragmentManager.fragments) else emptyList()
        val title = (listOf(activity.javaClass.simpleName) + fragments).joinToString(" > ")
        return "== Screen: $title\n" + AppHost.screenTexts(activity).joinToString("\n") { "   $it" }
    }

    /**
     * A fragment counts if it is visible or is a dialog fragment. Its shown child fragments follow
     * it depth-first, so each name comes before the names of the fragments inside it.
     */
    private fun shownFragments(fragments: List<Fragment>): List<String> = fragments
        .filter { it.isVisible || it is androidx.fragment.app.DialogFragment }
        .flatMap { listOf(it.javaClass.simpleName) + shownFragments(it.childFragmentManager.fragments) }
}
