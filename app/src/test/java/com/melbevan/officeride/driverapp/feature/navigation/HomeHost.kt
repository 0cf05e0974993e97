package com.melbevan.officeride.driverapp.feature.navigation

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.backend.BackendServer

/** The signed-in home screen, as the drawer tests start it. */
object HomeHost {

    fun prefs(context: Context) = context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE)

    /** Driver 7, Ravi Kumar, signed in as the OTP screen leaves it. */
    fun signIn(server: BackendServer, context: Context) {
        server.addDriver(7, "Ravi Kumar", "9876543210")
        val tokens = server.issueTokens(7)
        prefs(context).edit().putBoolean("intro_finished", true).putBoolean("logged_in", true)
            .putBoolean("is_verified_user", true).putInt("driverId", 7)
            .putString("x-access-token", tokens.token).putString("refreshToken", tokens.refreshToken).commit()
    }

    /** Each test's backend stand-in and booted app with driver 7 signed in; both shut down after. */
    open class SignedIn : AppHost.Booted() {
        override fun before() {
            super.before()
            signIn(server, context)
        }
    }

    fun launch(): NavigationActivity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()

    fun screen(activity: NavigationActivity): Fragment? = activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /** Waits for the navigation host to show a T with its view. */
    inline fun <reified T : Fragment> await(activity: NavigationActivity): T {
        assertTrue(AppHost.waitUntil { (screen(activity) as? T)?.view != null })
        return screen(activity) as T
    }

    /** Picks a drawer item as a tap on it does, and waits for the screen it opens. */
    inline fun <reified T : Fragment> open(activity: NavigationActivity, itemId: Int): T {
        activity.viewDataBinding.navView.menu.performIdentifierAction(itemId, 0)
        return await(activity)
    }

    fun title(activity: NavigationActivity): String =
        activity.findViewById<TextView>(R.id.tvAppBarTitle).text.toString()

    /** Drops the phone's network, as airplane mode does, and announces it in the system's sticky broadcast. */
    fun goOffline(context: Context) {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info))
    }
}
