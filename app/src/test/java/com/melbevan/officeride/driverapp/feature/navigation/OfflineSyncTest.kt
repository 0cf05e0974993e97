package com.melbevan.officeride.driverapp.feature.navigation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest {

    @get:Rule
    val host = AppHost.Booted()
    private val context get() = host.context
    private val server get() = host.server
    private val app get() = context as BaseApplication
    private val rides by lazy { RideDataBaseManager(app.appDatabase.rideDao()) }

    @Before
    fun setUp() {
        GlobalObserver.offlineSyncLiveData = MutableLiveData()
        GlobalObserver.offlineSyncInProcess = MutableLiveData()
        server.addDriver(7, "Ravi", "9876543210")
        context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE).edit().putInt("driverId", 7)
            .putString("x-access-token", server.issueTokens(7).token).commit()
    }

    /** A trip started and run while offline, as the trip screens keep it in the ride cache. */
    private fun startedOfflineTrip() = RideData().apply {
        tripId = 21; scheduleId = 34; isStarted = true; journeyDate = "2026-12-13T00:00:00.000Z"
        stopList = mutableListOf(RideStopData().apply {
            stopId = 5; tripId = 21; scheduleId = 34; isEntered = true; enterTime = "2026-12-13T08:10:00"
        })
    }

    private fun viewModel() = app.kodein.direct.let {
        NavigationViewModel(it.instance(), it.instance(), it.instance(), it.instance())
    }

    private fun uploads() = server.tracking.uploads("user/trips/offlineUpdate")

    @Test
    fun offlineTripIsSynced() {
        runBlocking { rides.saveRide(startedOfflineTrip()) }
        viewModel().syncOfflineData()
        assertTrue(AppHost.waitUntil { GlobalObserver.offlineSyncLiveData.value?.peekContent() == true })
        val body = uploads().single()
        assertEquals(21, body["tripId"].asInt)
        assertEquals("2026-12-13", body["journeyDate"].asString)
        assertEquals(5, body["enteredStops"].asJsonArray[0].asJsonObject["stopId"].asInt)
    }

    @Test
    fun refusedSyncKeepsTheTripUnsynced() {
        runBlocking { rides.saveRide(startedOfflineTrip()) }
        server.tracking.refuseUploads(true)
        viewModel().syncOfflineData()
        assertTrue(AppHost.waitUntil { GlobalObserver.offlineSyncInProcess.value?.peekContent() == false })
        assertTrue(uploads().isEmpty())
        assertFalse(runBlocking { rides.getRideDataList() }!!.single().isTripSyncd!!)
    }

    @Test
    fun readingTheRideCacheLeavesTheMainThreadFree() {
        runBlocking { rides.saveRide(startedOfflineTrip()) }
        val read = CoroutineScope(Dispatchers.Main.immediate).async { rides.getRideDataList() }
        // The main thread is not held for the query: its caller waits suspended.
        assertFalse(read.isCompleted)
        assertTrue(AppHost.waitUntil { read.isCompleted })
        assertEquals(21, runBlocking { read.await() }.single().tripId)
    }
}
