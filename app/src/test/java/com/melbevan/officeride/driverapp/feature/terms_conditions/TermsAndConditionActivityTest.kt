/*
 * Follows the terms link on the login screen into the terms activity and reads which URL its
 * WebView loads. By default the page comes from the stub server's docs path. Once the server hands
 * out a PDF link, the activity loads it through an embedded document viewer instead, since a
 * WebView does not render PDF files itself.
 */
package com.melbevan.officeride.driverapp.feature.terms_conditions

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionActivityTest {

    @get:Rule
    val app = AppHost.Booted()
    private val context get() = app.context
    private val server get() = app.server

    /** Opens the terms from the login screen's link and returns the URL its page loads. */
    private fun termsPage(): String? {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<android.view.View>(R.id.tvTermsAndConditions).performClick()
        // The intent the login screen started is reused to build the terms activity, so the
        // activity gets the same extras the app would pass.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(TermsAndConditionActivity::class.java.name, intent.component!!.className)
        val terms: Activity = Robolectric.buildActivity(TermsAndConditionActivity::class.java, intent).setup().get()
        val webView = terms.findViewById<WebView>(R.id.webView)
        // The load comes after setup, so the test polls for a recorded URL; if none arrives, null
        // is returned and the comparison fails.
        AppHost.waitUntil { shadowOf(webView).lastLoadedUrl != null }
        return shadowOf(webView).lastLoadedUrl
    }

    @Test
    fun loginLinkShowsTheTermsPageOrPdf() {
        assertEquals(server.baseUrl + "docs/terms-and-conditions.html", termsPage())
        val pdf = server.baseUrl + "docs/terms.pdf"
        // Each termsPage call builds a new login screen, so the second call sees the link changed
        // here.
        server.signIn.setTermsLink(pdf)
        assertTrue(termsPage() == "https://docs.google.com/gview?embedded=true&url=$pdf")
    }
}
