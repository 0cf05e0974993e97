/*
 * Loads the driver's schedules, either from the server or from the local ride store, and publishes
 * them through LiveData and a lazily built list adapter. It also runs an offline sync loop.
 * syncOfflineData picks one unsynced started ride and syncOfflineApi uploads it. updateSyncedData
 * then marks it synced and calls syncOfflineData again, until no unsynced ride is left and
 * getOfflineScheduleData replaces the local store with the server's offline list. The methods
 * share saveRides, activeTrip and scheduleListAdapter. activeTrip is set only by syncLocalDb, so
 * it must run before the adapter is first built for the active trip to be passed in.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.activeschedules.adapter.ScheduleListAdapter
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.CrossedStop
import com.melbevan.officeride.driverapp.network.request.EnteredStop
import com.melbevan.officeride.driverapp.network.request.Passenger
import com.melbevan.officeride.driverapp.network.request.StopTrip
import com.melbevan.officeride.driverapp.network.request.SyncTripRequest
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getFormatDate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import java.util.Calendar

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Holds the schedule screen state and pushes each change as a fresh ActiveSchedulesView through
 * updateView, so any field not passed in a call takes the view's default value.
 */
class ActiveScheduleViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet,
    private val appDatabase: AppDatabase,
    private val sharedPrefManager: SharedPrefManager
) : BaseViewModel<ActiveSchedulesView>(ActiveSchedulesView()) {
    /**
     * Reassigned by fetchActiveScheduleList, getOfflineScheduleData and syncOfflineApi, so it
     * refers only to the coroutine launched most recently by any of them.
     */
    var job: Job? = null
    /**
     * Source list for the adapter, set either from the server response (sorted in place) or from
     * the local store (sorted copy).
     */
    var activeScheduleList = MutableLiveData<List<RideData>>()
    /**
     * Set only by the adapter listener when a row with non-null data is clicked.
     */
    var selectedSchedule = MutableLiveData<Event<RideData>>()
    var driverTripDetails = MutableLiveData<Event<DriverDetailsData>>()
    /**
     * Cache of the last successful driver details response; it stays null until
     * getDriverTripDetails succeeds.
     */
    var driverTripData: DriverDetailsData? = null
    /**
     * Starts as a placeholder text and is replaced by fetchDeviceToken only on success; a
     * successful task with a null result sets it to null.
     */
    var deviceToken: String? = "deviceToken"
    /**
     * Only ever given true, by loadActiveScheduleListAdapter when activeTrip has a tripId; nothing
     * here posts false.
     */
    var hasActiveTrip = MutableLiveData<Event<Boolean>>()

    /**
     * First stored ride whose tripStatus is 1, set by syncLocalDb; if the store returns null it
     * keeps its old value.
     */
    var activeTrip: RideData? = null
    /**
     * In-memory copy of the rides last read from the local store.
     */
    var saveRides: List<RideData>? = null
    /**
     * Lazy, so the DAO is fetched from appDatabase only when the first store call runs.
     */
    private val dataBaseContract: RideDataBaseContract by lazy {
        RideDataBaseManager(appDatabase.rideDao())
    }

    /**
     * Created once and reused; later loads only swap its items.
     */
    var scheduleListAdapter: ScheduleListAdapter? = null
    /**
     * A click with null data is ignored, so selectedSchedule only ever carries a real ride.
     */
    private val listener: BaseRecyclerAdapterListener<RideData> =
        object : BaseRecyclerAdapterListener<RideData> {
            override fun onClickItem(position: Int, data: RideData?) {
                data?.let { selectedSchedule.value = Event(it) }
            }
        }

    /**
     * The schedule fetch, the token request and the store read start together and may finish in
     * any order, so saveRides can still be null when the first result arrives.
     */
    override fun onViewModelInitialized() {
        fetchActiveScheduleList()
        fetchDeviceToken()
        viewModelScope.launch {
            val activeList = dataBaseContract.getRideDataList()
            if (activeList != null) {
                saveRides = activeList
            }
        }
    }

    /**
     * Refreshes saveRides and activeTrip from the local store without touching the view.
     */
    fun syncLocalDb() {
        viewModelScope.launch {
            val activeList = dataBaseContract.getRideDataList()
            if (activeList != null) {

                saveRides = activeList

                // For stored statuses [0, 1, 1], the filter keeps the last two rides and
                // activeTrip becomes the first of them; with no status 1 it becomes null.
                activeTrip = saveRides?.filter {
                    it.tripStatus != null && it.tripStatus == 1
                }?.let {
                    if (it.isNotEmpty()) {
                        it.first()
                    } else {
                        null
                    }
                }

            }
        }
    }

    /**
     * Does nothing without a connection, so the view keeps whatever state it had and no error is
     * shown.
     */
    fun fetchActiveScheduleList() {
        if (codeSnippet.hasNetworkConnection()) {
            job = viewModelScope.launch {
                updateView(ActiveSchedulesView(isLoading = true, isError = false))
                val result = apiRepository.getScheduleList()
                when (result) {
                    is NetworkResult.Successful -> {
                        result.value.data?.let {
                            // Sorts the response's own list in place, ordered by each ride's
                            // getSortTripStartTime value, before it is published.
                            it.list.sortBy { rideData ->
                                rideData.getSortTripStartTime()
                            }
                            activeScheduleList.value = it.list
                            loadActiveScheduleListAdapter()
                        }
                        // Runs even when data is null, in which case the adapter passed may still
                        // be null.
                        updateView(
                            ActiveSchedulesView(
                                adapter = scheduleListAdapter,
                                isLoading = false,
                                isError = false
                            )
                        )
                    }
                    is NetworkResult.Error -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = result.value.message ?: ""
                            )
                        )
                    }
                    is NetworkResult.Unauthorized -> {
                        // Only unAuthorized is set, so loading and error fall back to the view's
                        // defaults.
                        updateView(ActiveSchedulesView(unAuthorized = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = "Your session timed out, Please try again later"
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * On success it caches and emits the driver details and then reloads the schedule list.
     * Unauthorized and other results fall into the empty branch and leave the view unchanged.
     */
    fun getDriverTripDetails() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                val result = apiRepository.getDriveDetails()
                when (result) {
                    is NetworkResult.Successful -> {
                        result.value.data?.let {
                            this@ActiveScheduleViewModel.driverTripData = it
                            driverTripDetails.value = Event(it)
                            fetchActiveScheduleList()
                        }
                    }
                    is NetworkResult.Error -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = result.value.message ?: ""
                            )
                        )
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = "Network error, Please try again later"
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The log runs before the store read, so it prints the previously cached saveRides, not the
     * data about to be loaded.
     */
    fun loadSaveData() {
        Timber.d("Offline saved data : ${Gson().toJson(saveRides)}")


        viewModelScope.launch {
            val listData = dataBaseContract.getRideDataList()
            if (listData != null) {
                saveRides = listData
                // sortedBy returns a new list, so the store's list order is left as read.
                saveRides = saveRides?.sortedBy {
                    it.getSortTripStartTime()
                }
                activeScheduleList.value = saveRides
                loadActiveScheduleListAdapter()
                // Only reached when the store returns a list; a null result leaves the screen
                // unchanged.
                updateView(
                    ActiveSchedulesView(
                        adapter = scheduleListAdapter,
                        isLoading = false,
                        isError = false
                    )
                )
            }
        }
    }

    /**
     * activeTrip's tripId reaches the adapter only when the adapter is first created; later calls
     * pass new items but not a changed active trip.
     */
    private fun loadActiveScheduleListAdapter() {
        activeScheduleList.value?.let {

            if (activeTrip?.tripId != null) {
                hasActiveTrip.value = Event(true)
            }

            if (scheduleListAdapter == null) {
                scheduleListAdapter =
                    ScheduleListAdapter(it, listener, activeTripId = activeTrip?.tripId)
            } else {
                scheduleListAdapter?.resetItems(activeScheduleList.value)
            }
        }
        // Runs even when activeScheduleList is null, so loading is always cleared; callers then
        // push a fuller state right after.
        updateView(ActiveSchedulesView(isLoading = false))
    }

    /**
     * Every stored ride must have a non-null isStarted, because the filter force-unwraps it and a
     * null there throws inside the coroutine.
     */
    fun syncOfflineData() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                val listData = dataBaseContract.getRideDataList()
                // Upload the first started or active trip not synced yet, otherwise refresh the offline schedules
                if (listData != null && listData.isNotEmpty()) {
                    val rideData = listData.filter {
                        (it.isStarted!! || it.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) && it.isTripSyncd == false
                    }
                    if (rideData.isNotEmpty()) {
                        // Each upload ends in another sync, so every unsynced trip is uploaded
                        // before the offline schedules are replaced.
                        syncOfflineApi(rideData.first())
                    } else {
                        getOfflineScheduleData()
                    }
                } else {
                    getOfflineScheduleData()
                }
            }
        }
    }

    private fun getOfflineScheduleData() {
        if (codeSnippet.hasNetworkConnection()) {
            // On success the server list goes only to the local store; the displayed schedule list
            // is not reloaded here.
            job = viewModelScope.launch {
                updateView(ActiveSchedulesView(isLoading = true, isError = false))
                val result = apiRepository.getOfflineScheduleList()
                when (result) {
                    is NetworkResult.Successful -> {
                        result.value.data?.let { saveRides(rideList = it) }
                        updateView(ActiveSchedulesView(isLoading = false, isError = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = result.value.message ?: ""
                            )
                        )
                    }
                    is NetworkResult.Unauthorized -> {
                        updateView(ActiveSchedulesView(unAuthorized = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = "Your session timed out, Please try again later"
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }


    private fun saveRides(rideList: List<RideData>) {
        viewModelScope.launch {
            // Every stored ride is deleted before the server list is written. If the process dies
            // between the two calls, the local table is left empty. A started or active ride not
            // yet synced is written back over the server's copy, so it waits for its upload.
            val unsyncedRides = dataBaseContract.getRideDataList()?.filter {
                (it.isStarted == true || it.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) && it.isTripSyncd == false
            }
            dataBaseContract.deleteAllRides()
            dataBaseContract.saveRideList(rideList = rideList)
            // The unsynced rides were read before the delete; reading them afterwards would find
            // an empty table and lose them.
            dataBaseContract.saveRideList(rideList = unsyncedRides)
        }
    }

    /**
     * Builds one sync request from the unsynced stops and updated passengers of a single ride,
     * then uploads it. journeyDate must be non-null, since it is force-unwrapped, and is cut from
     * the timestamp pattern down to its year-month-day part.
     */
    private fun syncOfflineApi(rideData: RideData) {
        if (codeSnippet.hasNetworkConnection()) {

            val request = SyncTripRequest()
            val crossedStopList = ArrayList<CrossedStop>()
            val enteredStopList = ArrayList<EnteredStop>()
            val passengerList = ArrayList<Passenger>()
            val journeyDate = rideData.journeyDate!!.convertTimeFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "yyyy-MM-dd"
            )
            Timber.d("Offline sync ride data: ${Gson().toJson(rideData)}")
            // Stops already synced add nothing. An unsynced stop that is both entered and crossed
            // is added to both lists.
            rideData.stopList?.forEach { stop ->
                if (!stop.isStopSync) {
                    if (stop.isCrossed) {
                        crossedStopList.add(
                            CrossedStop(
                                depatureAt = if (stop.exitTime.isNotEmpty()) stop.exitTime else getFormatDate(
                                    Calendar.getInstance(),
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                ),
                                lat = stop.stopLat,
                                lng = stop.stopLng,
                                stopId = stop.stopId,
                                tripId = stop.tripId
                            )
                        )
                    }


                    if (stop.isEntered) {
                        enteredStopList.add(
                            EnteredStop(
                                arrivedAt = if (stop.enterTime.isNotEmpty()) stop.enterTime else getFormatDate(
                                    Calendar.getInstance(),
                                    "yyyy-MM-dd'T'HH:mm:ss"
                                ),
                                lat = stop.stopLat,
                                lng = stop.stopLng,
                                stopId = stop.stopId,
                                tripId = stop.tripId
                            )
                        )
                    }

                    // Passengers are sent only when they are both unsynced and updated, and each
                    // carries the ride's converted journeyDate and its own stop's ids.
                    stop.passengerList?.forEach { passenger ->
                        if (!passenger.isPassengerDataSyncd && passenger.user_master.isUpdated) {
                            passengerList.add(
                                Passenger(
                                    journeyDate = journeyDate,
                                    scheduleId = stop.scheduleId,
                                    stopId = stop.stopId,
                                    tripStatus = passenger.user_master.status,
                                    userId = passenger.userId
                                )
                            )
                        }
                    }
                }
            }
            Timber.d("Offline sync crossedStop data: ${Gson().toJson(crossedStopList)}")
            Timber.d("Offline sync enteredStop data: ${Gson().toJson(enteredStopList)}")
            Timber.d("Offline sync passengerList data: ${Gson().toJson(passengerList)}")
            request.scheduleId = rideData.scheduleId
            request.tripId = rideData.tripId
            request.deviceId = "gsdfgsrthe563dfgsd"
            request.crossedStops = crossedStopList
            request.enteredStops = enteredStopList
            request.passengers = passengerList
            request.journeyDate = journeyDate

            // The stop-trip block is attached only for a stopped ride. It force-unwraps
            // journeyDate and the destination stop coordinates, so any null there throws before
            // the request is sent.
            if (rideData.isStopped) {
                val stopTrip = StopTrip(
                    journeyDate = journeyDate!!,
                    lat = rideData.sourceDestination?.destinationStop?.stopLat!!,
                    lng = rideData.sourceDestination?.destinationStop?.stopLng!!,
                    scheduleId = rideData.scheduleId
                )
                request.stopTrip = stopTrip
            }



            // If the upload fails, the ride stays unsynced and the loop stops here; a later
            // syncOfflineData call picks the same ride again.
            job = viewModelScope.launch {
                updateView(ActiveSchedulesView(isLoading = true, isError = false))
                val result = apiRepository.syncStartedTrip(request)
                when (result) {
                    is NetworkResult.Successful -> {
                        // This call starts the next round of the loop, so a loading-false state
                        // may be followed at once by a new loading state.
                        updateSyncedData(rideData)

                        updateView(ActiveSchedulesView(isLoading = false, isError = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(ActiveSchedulesView(isLoading = false, isError = true))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveSchedulesView(
                                isLoading = false,
                                isError = true,
                                message = "Your session timed out, Please try again later"
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Changes the passed ride object in place before writing it. Both stopList and stops are given
     * the same rebuilt list.
     */
    private fun updateSyncedData(rideData: RideData) {
        viewModelScope.launch {
            val stopsList = ArrayList<RideStopData>()
            rideData.stopList?.forEach { stop ->
                if (!stop.isStopSync) {
                    // Entered or crossed stops become synced. A stop with neither stays unsynced, and
                    // only the passengers uploaded (updated ones) become synced.
                    if (stop.isCrossed || stop.isEntered) {
                        stop.isStopSync = true
                    }

                    val passengerList = ArrayList<PassengerData>()

                    stop.passengerList?.forEach { passenger ->
                        if (!passenger.isPassengerDataSyncd && passenger.user_master.isUpdated) {
                            // Uses the same condition as the upload filter, so only the passengers
                            // that were sent are marked synced; all others are kept with their
                            // flags unchanged.
                            passenger.isPassengerDataSyncd = true
                        }
                        passengerList.add(passenger)
                    }
                    stop.passengerList = passengerList
                }
                // Every stop is kept in the rebuilt list, synced or not, so the stop order is
                // preserved.
                stopsList.add(stop)
            }
            rideData.stopList = stopsList
            rideData.stops = stopsList
            rideData.isTripSyncd = true

            // A stopped ride is removed locally once synced, while a running one is saved back
            // with its new flags. In both cases the next unsynced ride is uploaded, or the offline
            // schedules are fetched again.
            if (rideData.isStopped) {
                dataBaseContract.deleteRide(tripId = rideData.tripId)
            } else {
                dataBaseContract.saveRide(rideData)
            }
            syncOfflineData()
        }
    }

    /**
     * The coroutine only registers the callback and returns at once. The token is assigned later
     * when the task completes, and a failed task leaves the earlier value in place.
     */
    private fun fetchDeviceToken() {
        viewModelScope.launch {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->

                    if (!task.isSuccessful) {
                        return@OnCompleteListener
                    }
                    deviceToken = task.result?.token
                })
        }
    }
}
