/*
 * Tests the offline sync that NavigationViewModel and ActiveScheduleViewModel run against the Room
 * ride cache and the stub backend. Trips saved as started offline must be uploaded to the offline
 * update path and flagged as synced only as far as they were uploaded. The uploads must come
 * before the schedules fetch, and trips added by a schedule fetch must not replace unsynced ones.
 * Refused or unreachable calls must leave the data unsynced and still end every loading state.
 */
package com.melbevan.officeride.driverapp.feature.navigation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.melbevan.officeride.driverapp.AppHost
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.activeschedules.ActiveScheduleViewModel
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.network.response.UserMaster
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import java.time.LocalDate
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
        // Fresh LiveData for each test, so a value posted during an earlier test cannot satisfy
        // this test's waits.
        GlobalObserver.offlineSyncLiveData = MutableLiveData()
        GlobalObserver.offlineSyncInProcess = MutableLiveData()
        server.addDriver(7, "Ravi", "9876543210")
        context.getSharedPreferences("pref_driver", Context.MODE_PRIVATE).edit().putInt("driverId", 7)
            .putString("x-access-token", server.issueTokens(7).token).commit()
    }

    /** A trip started and run while offline, as the trip screens keep it in the ride cache. */
    private fun startedOfflineTrip(id: Int = 21) = RideData().apply {
        // The date carries a time part, but the upload must send only the day, 2026-12-13.
        tripId = id; scheduleId = 34; isStarted = true; journeyDate = "2026-12-13T00:00:00.000Z"
        stopList = mutableListOf(RideStopData().apply {
            // One stop is already entered, which is the part a sync has to upload.
            stopId = 5; tripId = 21; scheduleId = 34; isEntered = true; enterTime = "2026-12-13T08:10:00"
        })
    }

    /**
     * Each constructor argument is resolved by type from the app's Kodein container, as the app
     * would inject it.
     */
    private fun viewModel() = app.kodein.direct.let {
        NavigationViewModel(it.instance(), it.instance(), it.instance(), it.instance())
    }

    /** The schedules screen's view model, whose pull to refresh syncs too. */
    private fun schedules() = app.kodein.direct.let {
        ActiveScheduleViewModel(it.instance(), it.instance(), it.instance(), it.instance())
    }

    private fun uploads() = server.tracking.uploads("user/trips/offlineUpdate")

    /**
     * True once any schedules fetch has reached the server; these tests expect it only after the
     * uploads.
     */
    private fun fetchedSchedules() = server.requests().any { it.path == "user/trips/offline" }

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
        // A refused upload must still end the in-process flag with false, and the trip must stay
        // unsynced in the cache.
        assertTrue(AppHost.waitUntil { GlobalObserver.offlineSyncInProcess.value?.peekContent() == false })
        assertTrue(uploads().isEmpty())
        assertFalse(runBlocking { rides.getRideDataList() }!!.single().isTripSyncd!!)
    }

    @Test
    fun readingTheRideCacheLeavesTheMainThreadFree() {
        runBlocking { rides.saveRide(startedOfflineTrip()) }
        // Main.immediate starts the coroutine at once on the test's main thread, so a blocking
        // query would already have completed by the next check.
        val read = CoroutineScope(Dispatchers.Main.immediate).async { rides.getRideDataList() }
        // The main thread is not held for the query: its caller waits suspended.
        assertFalse(read.isCompleted)
        assertTrue(AppHost.waitUntil { read.isCompleted })
        assertEquals(21, runBlocking { read.await() }.single().tripId)
    }

    @Test
    fun everyUnsyncedTripIsUploadedBeforeTheSchedulesAreReplaced() {
        runBlocking {
            // Trip 21 is already marked synced, so only 22 and 23 may be uploaded, in that order.
            rides.saveRide(startedOfflineTrip(21).apply { isTripSyncd = true })
            rides.saveRide(startedOfflineTrip(22))
            rides.saveRide(startedOfflineTrip(23))
        }
        schedules().syncOfflineData()
        assertTrue(AppHost.waitUntil { fetchedSchedules() })
        assertEquals(listOf(22, 23), uploads().map { it["tripId"].asInt })
    }

    @Test
    fun syncFlagsOnlyWhatItUploaded() {
        runBlocking {
            // Adds a second stop that is not entered and carries one passenger, to show that only
            // the entered stop gets flagged.
            rides.saveRide(startedOfflineTrip().apply {
                stopList!!.add(RideStopData().apply {
                    stopId = 6; tripId = 21; scheduleId = 34
                    passengerList = mutableListOf(PassengerData(51, "in", UserMaster("9000000001", "Asha")))
                })
            })
        }
        // The schedules fetch after the upload fails, so the ride stays as the sync left it.
        server.trips.failNext(1)
        schedules().syncOfflineData()
        assertTrue(AppHost.waitUntil { fetchedSchedules() })
        // Destructures the two stops in saved order: stop 5 is entered, stop 6 lies ahead.
        val (entered, ahead) = runBlocking { rides.getRideDataList() }.single().stopList!!
        assertTrue(entered.isStopSync)
        assertFalse(ahead.isStopSync)
        assertFalse(ahead.passengerList!!.single().isPassengerDataSyncd)
    }

    @Test
    fun aScheduleFetchKeepsTheUnsyncedTrip() {
        runBlocking { rides.saveRide(startedOfflineTrip()) }
        // Adds trip 40 for today to driver 7; the fetch must store it beside the unsynced trip 21,
        // not in place of it.
        server.trips.addTrip(40, 140, 7, "Route 40", LocalDate.now(), 9, 0)
        viewModel().getOfflineScheduleData()
        assertTrue(AppHost.waitUntil { runBlocking { rides.getRideDataList() }.map { it.tripId }.toSet() == setOf(21, 40) })
    }

    @Test
    fun anUnreachableServerEndsEveryLoading() {
        // With the backend stopped every call fails, yet each view model's loading state must
        // still end at false.
        server.stop()
        val home = viewModel()
        home.getOfflineScheduleData()
        assertTrue(AppHost.waitUntil { home.viewLiveData.value?.peekContent()?.isLoading == false })
        home.getGeoFencingRadius()
        assertTrue(AppHost.waitUntil { home.viewLiveData.value?.peekContent()?.isLoading == false })
        val schedules = schedules()
        schedules.syncOfflineData()
        assertTrue(AppHost.waitUntil { schedules.viewLiveData.value?.peekContent()?.isLoading == false })
    }
}
