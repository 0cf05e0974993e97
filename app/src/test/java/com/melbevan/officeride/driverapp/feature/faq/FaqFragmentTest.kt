/*
 * Drives the signed-in home screen under Robolectric and opens the drawer's FAQ item, then checks
 * what its WebView loads from the links that the stub backend serves. A web page link must load as
 * given, and the screen must be titled FAQ. After the link is switched to a PDF and the screen is
 * opened again, the WebView must load that PDF inside an embedded document viewer address.
 */
package com.melbevan.officeride.driverapp.feature.faq

import android.webkit.WebView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaqFragmentTest {

    @get:Rule
    val home = HomeHost.SignedIn()
    private val server get() = home.server

    @Test
    fun drawerOpensTheFaqPageAndPdfsThroughTheViewer() {
        server.home.setFaqLinks("https://officeride.example/faq.html", "https://officeride.example/terms.html")
        val activity = HomeHost.launch()
        val page = HomeHost.open<FaqFragment>(activity, R.id.navigation_faq).requireView().findViewById<WebView>(R.id.webView)
        // The link reaches the WebView only after the backend call returns, so this polls the
        // shadow's last loaded URL.
        assertTrue(AppHost.waitUntil { shadowOf(page).lastLoadedUrl == "https://officeride.example/faq.html" })
        assertEquals("FAQ", HomeHost.title(activity))

        server.home.setFaqLinks("https://officeride.example/faq.pdf", "")
        // Going to Help and back makes the FAQ screen open anew, so it loads the links just set.
        HomeHost.open<com.melbevan.officeride.driverapp.feature.help.HelpFragment>(activity, R.id.navigation_help)
        val pdf = HomeHost.open<FaqFragment>(activity, R.id.navigation_faq).requireView().findViewById<WebView>(R.id.webView)
        assertTrue(AppHost.waitUntil {
            shadowOf(pdf).lastLoadedUrl == "https://docs.google.com/gview?embedded=true&url=https://officeride.example/faq.pdf"
        })
    }
}
