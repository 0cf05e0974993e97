package com.melbevan.officeride.driverapp.feature.faq

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.feature.navigation.HomeHost
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class FaqFragmentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = AppHost.startBackend()
        GlobalObserver.tokenRefreshWorker = MutableLiveData()
        AppHost.boot(context)
        HomeHost.signIn(server, context)
    }

    @After
    fun tearDown() {
        AppHost.shutDown(context)
        server.stop()
    }

    @Test
    fun drawerOpensTheFaqPageAndPdfsThroughTheViewer() {
        server.home.setFaqLinks("https://officeride.example/faq.html", "https://officeride.example/terms.html")
        val activity = HomeHost.launch()
        val page = HomeHost.open<FaqFragment>(activity, R.id.navigation_faq).requireView().findViewById<WebView>(R.id.webView)
        assertTrue(AppHost.waitUntil { shadowOf(page).lastLoadedUrl == "https://officeride.example/faq.html" })
        assertEquals("FAQ", HomeHost.title(activity))

        server.home.setFaqLinks("https://officeride.example/faq.pdf", "")
        HomeHost.open<com.melbevan.officeride.driverapp.feature.help.HelpFragment>(activity, R.id.navigation_help)
        val pdf = HomeHost.open<FaqFragment>(activity, R.id.navigation_faq).requireView().findViewById<WebView>(R.id.webView)
        assertTrue(AppHost.waitUntil {
            shadowOf(pdf).lastLoadedUrl == "https://docs.google.com/gview?embedded=true&url=https://officeride.example/faq.pdf"
        })
    }
}
