package com.melbevan.officeride.driverapp.feature.settings

import android.content.Context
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
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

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
    fun drawerOpensTheSettings() {
        val activity = HomeHost.launch()
        val view = HomeHost.open<SettingsFragment>(activity, R.id.navigation_settings).requireView()
        assertEquals("Settings", HomeHost.title(activity))
        assertTrue(HomeHost.texts(view).contains("Settings"))
    }
}
