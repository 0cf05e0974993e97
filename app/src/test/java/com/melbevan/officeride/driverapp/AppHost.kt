package com.melbevan.officeride.driverapp

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ActivityReflector
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.reflector.Reflector.reflector
import stubs.backend.BackendServer

/**
 * The host's part of running the app under Robolectric, for the tests and the start command: the
 * backend stand-in on this machine, the content providers that a phone creates before the app
 * runs, a validated network, and the passing of time on the main thread.
 */
object AppHost {

    /** Each test's backend stand-in and booted app; both shut down after. */
    open class Booted : ExternalResource() {
        val context: Context = RuntimeEnvironment.getApplication()
        lateinit var server: BackendServer

        /**
         * The backend starts first, so its URL property is set before boot creates the app's
         * providers.
         */
        override fun before() {
            server = startBackend()
            // A fresh LiveData each test, so observers from a previous test's application aren't
            // kept.
            GlobalObserver.tokenRefreshWorker = MutableLiveData()
            boot(context)
        }

        override fun after() {
            // The app is shut down before the server stops, so no request is pending against a
            // closed port.
            shutDown(context)
            server.stop()
        }
    }

    fun startBackend(): BackendServer {
        // Port 0 takes any free port; baseUrl carries the one chosen.
        val server = BackendServer().start(0)
        System.setProperty("driverapp.api.url", server.baseUrl)
        return server
    }

    /**
     * Creates the manifest's providers (WorkManager's start-up among them) on a validated network.
     */
    fun boot(context: Context) {
        // Frames wait for the clock, so animations take their time as on a phone.
        ShadowChoreographer.setPaused(true)
        // A phone names the app's process after its package; Robolectric leaves the name out when
        // the application element carries meta-data, and WorkManager then runs no work.
        context.applicationInfo.processName = context.packageName
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The current active network reports validated Wi-Fi, so constraints requiring a network
        // are met.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer::class.java)
        // A phone hands onServiceConnected the bound service's name and binder; Robolectric hands
        // nulls unless told them.
        val locationService = android.content.Intent(context, com.melbevan.officeride.driverapp.utils.location.BackgroundLocationService::class.java)
        shadowOf(context as android.app.Application).setComponentNameAndServiceForBindServiceForIntent(
            locationService, locationService.component, android.os.Binder())
    }

    /**
     * WorkManager (with its constraint trackers, which read the network of the application that
     * made them), the start-up library, Firebase and the app's connection state keep their
     * instances in static fields, which outlive one test's application.
     */
    fun shutDown(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
        // Both fields must be null, or getInstance returns the previous test's instance, tied to
        // that test's application.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        com.google.firebase.FirebaseApp.clearInstancesForTest()
        com.melbevan.officeride.driverapp.utils.ConnectionLiveData.instance = null
    }

    /**
     * Sets the phone's clock to now: framework code (DateUtils.isToday) reads Robolectric's clock,
     * which starts in 1970; a phone's clock reads today.
     */
    fun clockToday() =
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()))

    /**
     * Recreates the activity as a configuration change (a rotation) does; frames run at once
     * meanwhile (a waiting one first), so the new window is laid out as it is shown.
     */
    fun recreate(screen: ActivityController<out Activity>) {
        ShadowChoreographer.setPaused(false)
        // Lets the waiting frame run before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        screen.recreate()
        ShadowChoreographer.setPaused(true)
    }

    /**
     * Runs the main thread, letting its clock move on, until condition holds or the time is up.
     */
    fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        // The timeout is in real time, not the looper's clock. Each pass moves the main looper 20
        // ms, then sleeps 20 ms so background threads such as the server can answer. Returns false
        // when time runs out.
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Pauses the activity, as a screen opened over it does, runs whilePaused, then resumes it. */
    fun pauseAndResume(activity: Activity, whilePaused: () -> Unit = {}) {
        // Calls the activity's own pause and resume directly, without moving it through a
        // controller.
        reflector(ActivityReflector::class.java, activity).performPause()
        whilePaused()
        reflector(ActivityReflector::class.java, activity).performResume(true, "resume")
    }

    fun dialogs(activity: FragmentActivity): List<DialogFragment> =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /**
     * The visible texts of the activity and of the dialogs over it.
     */
    fun screenTexts(activity: Activity): List<String> {
        val roots = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) {
            // Dialog fragments whose dialog isn't created are skipped.
            dialogs(activity).mapNotNullTo(roots) { it.dialog?.window?.decorView }
        }
        return roots.flatMap { visibleTexts(it) }
    }

    /** The texts of view and the views in it that are shown, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        // A view not VISIBLE hides its whole subtree; blank texts are left out.
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
