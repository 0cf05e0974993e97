/*
 * Checks, under Robolectric, that the drawer's notifications entry lists the signed-in driver's
 * notifications from the stub server in order. Each row shows its title, date, message and time,
 * and the toolbar title changes to Notifications.
 */
package com.melbevan.officeride.driverapp.feature.notifications

import androidx.recyclerview.widget.RecyclerView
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
class NotificationFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val server get() = home.server

    @Test
    fun drawerOpensTheDriversNotifications() {
        server.home.addNotification(7, "Trip assigned", "Route 5 starts at Central", 5, "2026-12-14T06:00:00.000Z", 9, 5)
        server.home.addNotification(7, "Trip cancelled", "Route 6 is cancelled", 6, "2026-12-15T06:00:00.000Z", 17, 30)
        val activity = HomeHost.launch()
        val list = HomeHost.open<NotificationFragment>(activity, R.id.navigation_notifications)
            .requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // Waits until both rows exist and the second has bound its texts, because a child count
        // alone can be reached before the rows are filled.
        assertTrue(AppHost.waitUntil { list.childCount == 2 && AppHost.visibleTexts(list.getChildAt(1)).isNotEmpty() })
        // The row shows the time on a 12-hour clock: the trailing 9, 5 pair appears as 09:05 AM,
        // and 17, 30 in the next row appears as 05:30 PM.
        assertEquals(listOf("Trip assigned", "14-12-2026", "Route 5 starts at Central", "09:05 AM"), AppHost.visibleTexts(list.getChildAt(0)))
        assertEquals(listOf("Trip cancelled", "15-12-2026", "Route 6 is cancelled", "05:30 PM"), AppHost.visibleTexts(list.getChildAt(1)))
        assertEquals("Notifications", HomeHost.title(activity))
    }
}
