/*
 * Tests NavigationActivity, the drawer-based home screen, with driver 7 signed in through
 * HomeHost.SignedIn. Start-up must show the driver in the drawer header, store the trip settings
 * the backend serves and fetch the offline schedules. Logout and a revoked token must both clear
 * the token and reach LoginActivity. A launch from tracking must not pull the driver away from
 * another screen, and a destroyed home screen must drop its observer on the app lifecycle
 * LiveData.
 */
package com.melbevan.officeride.driverapp.feature.navigation

import android.app.ActivityManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.feature.faq.FaqFragment
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.socket.SocketService
import com.melbevan.officeride.driverapp.utils.AppLifecycleLiveData
import com.melbevan.officeride.driverapp.utils.widgets.NoticeDialogFragment
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val context get() = home.context
    private val server get() = home.server
    private val prefs get() = HomeHost.prefs(context)

    @Test
    fun startUpShowsTheDriverAndStoresTheTripSettings() {
        server.home.setGeofenceRadius("150")
        // These are served as strings and stored as ints: 20 beforeTripTime, 5 duringTripTime, 25
        // postTripTime and 45 maxOfflineTime.
        server.home.setTripTimes("20", "5", "25", "45")
        val activity = HomeHost.launch()
        val header = activity.viewDataBinding.navView.getHeaderView(0)
        assertTrue(AppHost.waitUntil { header.findViewById<TextView>(R.id.tvUserName).text.toString() == "Ravi Kumar" })
        // The header shows the driver's number with a +91 prefix.
        assertEquals("+91 9876543210", header.findViewById<TextView>(R.id.tvPhoneNumber).text.toString())
        assertTrue(AppHost.waitUntil { prefs.getString("geofence_radius", null) == "150" && prefs.getInt("maxOfflineTime", 0) == 45 })
        assertEquals(listOf(20, 5, 25), listOf("beforeTripTime", "duringTripTime", "postTripTime").map { prefs.getInt(it, 0) })
        assertTrue(prefs.getString("userDetail", "")!!.contains("Ravi Kumar"))
        assertTrue(AppHost.waitUntil { server.requests().any { it.path == "user/trips/offline" } })
        assertEquals("Active Ride", HomeHost.title(activity))
    }

    @Test
    fun logoutAsksThenClearsTheDriverAndOpensTheLogin() {
        val activity = HomeHost.launch()
        // Reports SocketService as running, so logout has a tracking service to stop, which
        // nextStoppedService then shows.
        val tracking = ActivityManager.RunningServiceInfo().apply { service = ComponentName(context, SocketService::class.java) }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setServices(listOf(tracking))
        activity.viewDataBinding.navView.menu.performIdentifierAction(R.id.navigation_logout, 0)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).contains("Are you sure you want to logout?"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        var login: Intent? = null
        // The intent is kept from inside the condition because reading nextStartedActivity removes
        // it from Robolectric's queue.
        assertTrue(AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.also { login = it } != null })
        assertEquals(LoginActivity::class.java.name, login!!.component?.className)
        assertTrue(login!!.getBooleanExtra("logged_out", false))
        assertTrue(activity.isFinishing)
        assertEquals(SocketService::class.java.name, shadowOf(activity).nextStoppedService?.component?.className)
        assertNull(prefs.getString("x-access-token", null))
        // Logout clears the token but keeps intro_finished.
        assertTrue(prefs.getBoolean("intro_finished", false))
    }

    @Test
    fun revokedTokenShowsTheNoticeWhoseButtonLogsOut() {
        server.revokeToken(prefs.getString("x-access-token", null))
        val screen = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        // Both lambdas read screen.get() on every call, so they still find the notice after the
        // rotation replaces the activity.
        val notice = { AppHost.dialogs(screen.get()).firstOrNull { it is NoticeDialogFragment && it.dialog?.isShowing == true } }
        val expired = { notice() != null && AppHost.screenTexts(screen.get()).contains("Your session has expired. Please login again.") }
        assertTrue(AppHost.waitUntil(condition = expired))

        // Neither the back key nor a rotation gets the driver past it.
        val shown = notice()!!.dialog!!
        shown.onBackPressed()
        assertTrue(shown.isShowing)
        // After the rotation, the notice must come back on the new activity.
        AppHost.recreate(screen)
        assertTrue(AppHost.waitUntil(condition = expired))
        val activity = screen.get()

        // Only the notice's own button leads out; it opens LoginActivity and clears the stored
        // token.
        notice()!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(AppHost.waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == LoginActivity::class.java.name })
        assertNull(prefs.getString("x-access-token", null))
    }

    @Test
    fun aTrackingOpenWaitsForTheHomeScreenAndIsUsedOnce() {
        val opened = Intent(context, NavigationActivity::class.java).putExtra("isFromTracking", true)
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, opened).setup().get()
        HomeHost.open<FaqFragment>(activity, R.id.navigation_faq)
        // The trip turns up as started only after the driver moved on to the FAQ.
        val rides = RideDataBaseManager((context as BaseApplication).appDatabase.rideDao())
        // A trip saved as started and synced, followed by a sync with the request log emptied, so
        // the only schedules fetch seen is the one this sync makes.
        runBlocking { rides.saveRide(RideData().apply { tripId = 21; scheduleId = 34; tripStatus = 1; isTripSyncd = true }) }
        server.clearRequests()
        activity.syncData()
        assertTrue(AppHost.waitUntil { server.requests().any { it.path == "user/trips/offline" } })
        // One more second lets a late switch back to the trip happen, if one were coming, before
        // the shown screen is checked.
        AppHost.waitUntil(1_000) { false }
        assertTrue(HomeHost.screen(activity) is FaqFragment)
        // The extra must be gone from the intent once it has been handled.
        assertFalse(activity.intent.hasExtra("isFromTracking"))
    }

    @Test
    fun aClosedHomeScreenStopsObservingTheApp() {
        // Reads the size of the lifecycle LiveData's private mObservers map through reflection,
        // calling size on whatever map type it holds.
        val observers = {
            val map = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(AppLifecycleLiveData.appLiveData)
            map.javaClass.getMethod("size").invoke(map) as Int
        }
        val before = observers()
        val home = Robolectric.buildActivity(NavigationActivity::class.java).setup()
        // Creating the home screen adds exactly one observer and destroying it removes that one
        // again; comparing against the earlier count allows for observers held elsewhere.
        assertEquals(before + 1, observers())
        home.pause().stop().destroy()
        assertEquals(before, observers())
    }
}
