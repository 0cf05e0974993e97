/*
 * Drives the data behind the navigation screen. It loads the driver's schedule, profile, geofence
 * radius and status timings from the API, caches rides and the profile locally, and uploads trip
 * progress made while offline. Rides live in a local database reached through
 * RideDataBaseContract. syncOfflineData picks an unsynced started ride, syncOfflineApi packs its
 * unsynced stops and passengers into one SyncTripRequest, and updateSyncedData marks them synced
 * and calls syncOfflineData again, so uploads run one ride at a time until none is left and the
 * schedule is reloaded. Network calls report progress and errors through updateView, while results
 * go out as LiveData events and preference values. Live positions go out over an assigned socket,
 * and positions stored while offline are uploaded as one batch.
 */
package com.melbevan.officeride.driverapp.feature.navigation

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.OfflineLocationDataBaseContract
import com.melbevan.officeride.driverapp.database.OfflineLocationDatabaseManager
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.CrossedStop
import com.melbevan.officeride.driverapp.network.request.EnteredStop
import com.melbevan.officeride.driverapp.network.request.Locations
import com.melbevan.officeride.driverapp.network.request.OfflineLocationRequest
import com.melbevan.officeride.driverapp.network.request.Passenger
import com.melbevan.officeride.driverapp.network.request.StopTrip
import com.melbevan.officeride.driverapp.network.request.SyncTripRequest
import com.melbevan.officeride.driverapp.network.response.DriverProfileData
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getFormatDate
import com.google.gson.Gson
import io.socket.client.Socket
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Calendar
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import org.kodein.di.Kodein
import org.kodein.di.android.x.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Kodein module that makes NavigationViewModel available to the screen through bindViewModel.
 */
val navigationViewModel = Kodein.Module("NavigationViewModel") {

    // A provider binding runs its block on each retrieval, so every lookup builds a new view model
    // with its four dependencies resolved by type from the container.
    bindViewModel<NavigationViewModel>() with provider {
        NavigationViewModel(instance(), instance(), instance(), instance())
    }
}

/**
 * Every network method checks codeSnippet.hasNetworkConnection first. Offline, most of them do
 * nothing, and getDriverProfile falls back to the cached profile.
 */
class NavigationViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet,
    private val appDatabase: AppDatabase,
    private val sharedPrefManager: SharedPrefManager
) : BaseViewModel<BaseView>(BaseView()) {
    /**
     * Each launched network call stores its job here, replacing the previous reference, so it only
     * points to the most recent call.
     */
    private var job: Job? = null
    var driverProfileLiveData = MutableLiveData<Event<DriverProfileData>>()
    /**
     * Both contracts are lazy, so no DAO is requested from appDatabase until the first database
     * call.
     */
    private val dataBaseContract: RideDataBaseContract by lazy { RideDataBaseManager(appDatabase.rideDao()) }
    private val locationDataBaseContract: OfflineLocationDataBaseContract by lazy { OfflineLocationDatabaseManager(appDatabase.locationDao()) }
    var rideDataLiveData = MutableLiveData<Event<RideData>>()
    var rideData: RideData? = null
    /**
     * The initializer runs first and the init block then replaces the value with the stored driver
     * id. The id is read only once, at construction, and goes into both socket payloads and
     * location uploads.
     */
    var userId: Int? = 0
    init {
        userId = sharedPrefManager.getIntValue("driverId")
    }
    /**
     * Sent as deviceId in every SyncTripRequest. Nothing in this class assigns it another value.
     */
    private var deviceToken: String = "deviceToken"
    /**
     * Assigned from outside. sendDriverLocation does nothing while it is null or disconnected.
     */
    var socket: Socket? = null
    var startDriverLocationService = MutableLiveData<Event<Boolean>>()
    /**
     * Overwritten on every sendDriverLocation call with the socket's current connection state.
     */
    private var socketStatus : Boolean = false

    // Delegates certificate checks to the platform's default trust store
    private val defaultTrustManagers = arrayOf<TrustManager>(object : X509TrustManager {
        private val defaultTrustManager: X509TrustManager by lazy {
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
        }

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            defaultTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
    })

    override fun onViewModelInitialized() {
    }

    /**
     * The cached current ride is read in its own coroutine before the network check, so the screen
     * still gets the ride when offline and no request is made.
     */
    fun getOfflineScheduleData() {
        getStartedTripData()
        if (codeSnippet.hasNetworkConnection()) {
            job = viewModelScope.launch {
                updateView(BaseView(isLoading = true, error = false))
                // Any result type without a branch falls into the empty else and leaves the view
                // as it is, still in its loading state.
                when (val response = apiRepository.getOfflineScheduleList()) {
                    is NetworkResult.Successful -> {
                        response.value.data?.let {
                            // saveRides launches its own coroutine, so the loading state below is
                            // cleared without waiting for the cache rewrite to finish.
                            saveRides(it)
                        }
                        updateView(BaseView(isLoading = false, error = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = response.value.message))
                    }
                    is NetworkResult.Unauthorized -> {
                        // Only isSessionExpired is set here; every other BaseView field keeps its
                        // default.
                        updateView(BaseView(isSessionExpired = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = "Your session timed out, Please try again later"))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The cached rides are replaced as a whole. Delete runs before save in the same coroutine, so
     * the old list is gone before the new one is written. A started or active ride not yet synced
     * is written back over the server's copy, so it waits for its upload.
     */
    private fun saveRides(rideList: List<RideData>) {
        // Example: the cache holds trip 7 (started, unsynced) and trip 8, and the server returns
        // trips 8 and 9. The cache is emptied, 8 and 9 are written, and then the local 7 is
        // written again.
        viewModelScope.launch {
            // The `?.` keeps the result null when the cache read returns null. A null isStarted
            // does not count as started, because the test is `== true`.
            val unsyncedRides = dataBaseContract.getRideDataList()?.filter {
                (it.isStarted == true || it.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) && it.isTripSyncd == false
            }
            dataBaseContract.deleteAllRides()
            dataBaseContract.saveRideList(rideList)
            dataBaseContract.saveRideList(unsyncedRides)
        }
    }

    /**
     * Posts the ride from getCurrentRide and keeps it in rideData. When there is no current ride
     * nothing is posted, and exceptions from the read are printed and swallowed.
     */
    private fun getStartedTripData() {
        viewModelScope.launch {
            try {
                dataBaseContract.getCurrentRide()?.let {
                    rideData = it
                    rideDataLiveData.value = Event(it)
                    Timber.d("ride list: ${Gson().toJson(rideData)}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Online, the fetched profile is posted and stored as JSON under "userDetail". Offline, that
     * stored JSON is parsed back, so the screen gets the last profile seen online.
     */
    fun getDriverProfile() {
        if (codeSnippet.hasNetworkConnection()) {
            job = viewModelScope.launch {
                updateView(BaseView(isLoading = true, error = false))
                when (val response = apiRepository.getDriverProfile()) {
                    is NetworkResult.Successful -> {
                        response.value.data?.let {
                            driverProfileLiveData.value = Event(it)
                            sharedPrefManager.setStringValue("userDetail", Gson().toJson(it))
                        }
                        updateView(BaseView(isLoading = false, error = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = response.value.message))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = "Your session timed out, Please try again later"))
                    }
                    else -> {}
                }
            }
        } else {
            val userDetail = sharedPrefManager.getStringValue("userDetail", "")
            // getStringValue defaults to an empty string, so a blank value means no profile was
            // ever stored and nothing is posted.
            if (!userDetail.isNullOrBlank()) {
                Gson().fromJson(userDetail, DriverProfileData::class.java)?.let { userDetailResponse ->
                    driverProfileLiveData.value = Event(userDetailResponse)
                }
            }
        }
    }

    fun getGeoFencingRadius() {
        if (codeSnippet.hasNetworkConnection()) {
            job = viewModelScope.launch {
                updateView(BaseView(isLoading = true, error = false))
                when (val response = apiRepository.getGeoFencingRadius()) {
                    is NetworkResult.Successful -> {
                        if (response.value.data != null) {
                            response.value.data?.let {
                                // The radius is stored as a string under "geofence_radius".
                                // Readers of that key must parse it themselves.
                                sharedPrefManager.setStringValue(
                                    "geofence_radius",
                                    it.geofence
                                )
                            }
                        }
                        updateView(BaseView(isLoading = false, error = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = response.value.message))
                    }
                    is NetworkResult.Unauthorized -> {
                        updateView(BaseView(isSessionExpired = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(BaseView(isLoading = false, error = true, errorMessage = "Your session timed out, Please try again later"))
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Runs silently, with no progress or error views. Each timing the response contains is stored
     * under its own preference key, and a missing timing leaves the old value in place.
     */
    fun getDriverStatus() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                when (val response = apiRepository.getDriverStatus()) {
                    is NetworkResult.Successful -> {
                        response.value.data?.let {
                            // Each time value is converted with toInt before it is stored as an
                            // int preference.
                            it.beforeTripTime?.time?.let { time ->
                                sharedPrefManager.setIntValue(
                                    "beforeTripTime",
                                    time.toInt()
                                )
                            }
                            it.duringTripTime?.time?.let { time ->
                                sharedPrefManager.setIntValue(
                                    "duringTripTime",
                                    time.toInt()
                                )
                            }
                            it.postTripTime?.time?.let { time ->
                                sharedPrefManager.setIntValue(
                                    "postTripTime",
                                    time.toInt()
                                )
                            }
                            it.maxOfflineTime?.time?.let { time ->
                                sharedPrefManager.setIntValue(
                                    "maxOfflineTime",
                                    time.toInt()
                                )
                            }
                            // Fires whenever the response carries data, even if none of the four
                            // timings was present.
                            startDriverLocationService.value = Event(true)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The first ride that is started, or has tripStatus 1, and is not synced yet is uploaded, and
     * each upload ends in another sync. With no such ride, or no cache at all, a fresh schedule is
     * fetched instead.
     */
    fun syncOfflineData() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                // Example: for a cache of A (synced), B (started, unsynced) and C (trip status
                // started, unsynced), B is uploaded first. Its success marks it synced and comes
                // back here, then C is uploaded, then the schedule is reloaded. A failed upload
                // ends the chain until the next call.
                val offlineRideDataList = dataBaseContract.getRideDataList()
                if (offlineRideDataList != null && offlineRideDataList.isNotEmpty()) {
                    val startedRideList =
                        offlineRideDataList.filter {
                            (it.isStarted!! || it.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) && it.isTripSyncd == false
                        }
                    if (startedRideList.isNotEmpty()) {
                        syncOfflineApi(startedRideList.first())
                    } else {
                        getOfflineScheduleData()
                    }
                } else {
                    getOfflineScheduleData()
                }
            }
        }
    }

    /**
     * Marks a sync as in progress before the request is built, and clears that mark on every
     * response branch, success or not.
     */
    private fun syncOfflineApi(rideData: RideData) {
        if (codeSnippet.hasNetworkConnection()) {
            GlobalObserver.offlineSyncInProcess.value = Event(true)
            val request = SyncTripRequest()
            val enteredStopList = mutableListOf<EnteredStop>()
            val crossedStopList = mutableListOf<CrossedStop>()
            val passengerList = mutableListOf<Passenger>()
            // The stored journey date, in ISO form with milliseconds and a literal Z, is reduced
            // to a plain year-month-day string. That string is used both for each passenger and
            // for the request's journey date.
            val formattedDate = convertTimeFormat(rideData.journeyDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd")
            Timber.d("Offline sync ride data: ${Gson().toJson(rideData)}")
            // Only stops not yet synced are considered. A stop can add both a crossed and an
            // entered record. Example: a crossed and entered stop with two passengers, one of them
            // already synced, adds one CrossedStop, one EnteredStop and one Passenger.
            rideData.stopList?.forEach { rideStop ->
                if (!rideStop.isStopSync) {
                    if (rideStop.isCrossed) {
                        // A crossed stop without a stored exit time is stamped with the current
                        // local time, in a format with seconds but no zone.
                        crossedStopList.add(
                            CrossedStop(
                                if (rideStop.exitTime.isNullOrEmpty()) getFormatDate(
                                    Calendar.getInstance(),
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                ) else rideStop.exitTime,
                                rideStop.stopLat,
                                rideStop.stopLng,
                                rideStop.stopId,
                                rideStop.tripId
                            )
                        )
                    }
                    if (rideStop.isEntered) {
                        enteredStopList
                            .add(
                                EnteredStop(
                                    if (rideStop.enterTime.isNullOrEmpty()) getFormatDate(
                                        Calendar.getInstance(),
                                        "yyyy-MM-dd'T'HH:mm:ss"
                                    ) else rideStop.enterTime,
                                    rideStop.stopLat,
                                    rideStop.stopLng,
                                    rideStop.stopId,
                                    rideStop.tripId
                                )
                            )
                    }
                    // A passenger's status comes from userTripStatus converted to Int when that is
                    // set, and from user_master.status otherwise.
                    rideStop.passengerList?.forEach { passengerData ->
                        if (!passengerData.isPassengerDataSyncd) {
                            passengerList
                                .add(
                                    Passenger(
                                        formattedDate,
                                        rideStop.scheduleId,
                                        rideStop.stopId,
                                        if (passengerData.userTripStatus != null) passengerData.userTripStatus?.toInt() else passengerData.user_master.status,
                                        passengerData.userId,
                                        rideStop.tripId
                                    )
                                )
                        }
                    }
                }
            }
            Timber.d("Offline sync crossedStop data: ${Gson().toJson(crossedStopList)}")
            Timber.d("Offline sync enteredStop data: ${Gson().toJson(enteredStopList)}")
            Timber.d("Offline sync passengerList data: ${Gson().toJson(passengerList)}")

            with(request) {
                scheduleId = rideData.scheduleId
                tripId = rideData.tripId
                crossedStops = crossedStopList
                enteredStops = enteredStopList
                passengers = passengerList
                journeyDate = formattedDate
                deviceId = deviceToken
                // A stopped ride also sends a StopTrip at its destination stop's coordinates.
                // These must be set, because the `!!` chain throws when any part is null.
                if (rideData.isStopped) {
                    val scheduleId = rideData.scheduleId
                    val stopLat = rideData.sourceDestination!!.destinationStop!!.stopLat!!
                    val stopLng = rideData.sourceDestination!!.destinationStop!!.stopLng!!
                    stopTrip = StopTrip(formattedDate!!, stopLat, stopLng, scheduleId)
                }
            }
            job = viewModelScope.launch {
                updateView(BaseView(isLoading = true, error = false))
                when (val response = apiRepository.syncStartedTrip(request)) {
                    is NetworkResult.Successful -> {
                        // Only a successful upload marks the ride synced and continues the chain.
                        // Every other outcome leaves the ride unsynced for the next
                        // syncOfflineData call.
                        updateSyncedData(rideData)
                        // Listeners on offlineSyncLiveData learn that a ride finished uploading
                        // before the in-progress flag is cleared.
                        GlobalObserver.offlineSyncLiveData.value = Event(true)
                        GlobalObserver.offlineSyncInProcess.value = Event(false)
                        updateView(BaseView(isLoading = false, error = false))
                    }
                    is NetworkResult.Error -> {
                        GlobalObserver.offlineSyncInProcess.value = Event(false)
                        // No errorMessage is passed here, so the error view gets BaseView's
                        // default message.
                        updateView(BaseView(isLoading = false, error = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        GlobalObserver.offlineSyncInProcess.value = Event(false)
                        updateView(
                            BaseView(isLoading = false, error = true, errorMessage = "Your session timed out, Please try again later")
                        )
                    }
                    else -> {
                        GlobalObserver.offlineSyncInProcess.value = Event(false)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the filtering in syncOfflineApi. Any stop that was not yet synced becomes synced if
     * it was crossed or entered, and its unsynced passengers become synced. A stop with neither
     * stays unsynced.
     */
    private fun updateSyncedData(rideData: RideData) {
        // Changes the given RideData object in place, then persists it in its own coroutine.
        viewModelScope.launch {
            with(rideData) {
                val stopList = mutableListOf<RideStopData>()
                rideData.stopList?.forEach { rideStop ->
                    if (!rideStop.isStopSync) {
                        if (rideStop.isCrossed || rideStop.isEntered) {
                            rideStop.isStopSync = true
                        }
                        val passengerList = mutableListOf<PassengerData>()
                        rideStop.passengerList?.forEach { passengerData ->
                            if (passengerData.isPassengerDataSyncd.not()) {
                                passengerData.isPassengerDataSyncd = true
                            }
                            // Every passenger of an unsynced stop is kept, so the rebuilt list
                            // holds the same passengers in the same order, now all flagged synced.
                            passengerList.add(passengerData)
                        }
                        rideStop.passengerList = passengerList
                    }
                    stopList.add(rideStop)
                }

                this.stopList = stopList
                // stopList and stops both get the same rebuilt list, so the two fields agree in
                // what is saved.
                this.stops = stopList
                this.isTripSyncd = true
                // A stopped ride is removed from the cache once it is uploaded. Any other ride is
                // saved back with isTripSyncd set, so the next sync skips it.
                if (this.isStopped) {
                    dataBaseContract.deleteRide(this.tripId)
                } else {
                    dataBaseContract.saveRide(this)
                }
                // Uploads the next unsynced ride, or reloads the schedule, which also deletes and
                // rewrites the whole ride cache when the request succeeds.
                syncOfflineData()
            }
        }
    }

    fun sendDriverLocation(currentLocation: Location) {
       // Nothing is sent unless the assigned socket is connected. The location is serialised as
       // JSON with the driver id taken from preferences.
       socketStatus = socket?.connected() == true
       if (socketStatus) {
           // The payload holds latitude, longitude and the driver id read at construction.
           val locationString =
               Gson().toJson(
                   DriverLocationData(
                       currentLocation.latitude,
                       currentLocation.longitude,
                       userId
                   )
               )
           socket?.let {
               // Emitted under the event name "test". The receiving side must listen on that name.
               it.emit("test", locationString)
               Timber.i("Socket Location: $locationString")
           }
       }
    }

    fun getDeviceToken() {
        viewModelScope.launch {
            Timber.d("Device token available: ${deviceToken.isNotEmpty()}")
        }
    }

    /**
     * Uploads all stored offline locations in one request, each sent as latitude, longitude and
     * time.
     */
    fun syncOfflineLocationEntries() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                val request = OfflineLocationRequest()
                request.userId = userId
                // The false argument selects the entries not yet marked synced.
                val offlineNotSyncedLocations = locationDataBaseContract.getNotSyncedLocations(false)
                Timber.e("offlineNotSyncedLocations -> $offlineNotSyncedLocations")
                val savedLocations = mutableListOf<Locations>()
                offlineNotSyncedLocations.forEach {
                    savedLocations.add(
                        Locations(
                            it.lat,
                            it.lng,
                            it.time
                        )
                    )
                }
                Timber.e("Saved Locations -> ${savedLocations.toString()}")
               // With nothing stored, the coroutine ends before any request is made.
               if (savedLocations.isEmpty()){
                   return@launch
               }
                else  {
                    request.locations = savedLocations
                    when (val response = apiRepository.syncOfflineLocation(request)) {
                        is NetworkResult.Successful -> {
                            // Success clears the offline location table through
                            // deleteAllOfflineLocations. An error leaves the entries stored, so
                            // the next call sends them again.
                            locationDataBaseContract.deleteAllOfflineLocations()
                        }
                        is NetworkResult.Error -> {
                        }

                        is NetworkResult.Unauthorized -> {
                            // An unauthorized response only flags the session as expired and keeps
                            // the stored locations.
                            updateView(BaseView(isSessionExpired = true))
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
