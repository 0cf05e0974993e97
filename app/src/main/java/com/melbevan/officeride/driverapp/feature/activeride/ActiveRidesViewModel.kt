/*
 * Drives the active-ride screen for a driver's scheduled trip. It loads the trip from the local
 * ride database or from the server, orders its stops, marks the next stop and the running-late
 * state, and starts or stops the trip through the API. When there is no connection it falls back
 * to saving the same state locally. Stop changes flow through activeStopDataList, which the stop
 * adapter, geofence registration and the last-stop checks all read. activeScheduleData must be set
 * before onViewModelInitialized runs, and getChannelId must succeed before startTrip for the start
 * data to carry a channel id.
 */
package com.melbevan.officeride.driverapp.feature.activeride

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
import com.melbevan.officeride.driverapp.feature.activeride.adapter.TripStopsAdapter
import com.melbevan.officeride.driverapp.geofencing.StopsGeofenceRepository
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.CheckMaskNeededRequest
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.network.response.StartRideData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getDate
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every server call checks codeSnippet.hasNetworkConnection() first, and most have an offline
 * branch that writes through dataBaseContract instead. Results reach the screen as single-use
 * Event wrappers in LiveData, or as ActiveRideView states passed to updateView.
 */
class ActiveRidesViewModel(
    private val apiRepository: ApiRepository,
    private val appDatabase: AppDatabase,
    val codeSnippet: CodeSnippet,
    internal val stopsGeofenceRepository: StopsGeofenceRepository,
    internal val sharedPrefManager: SharedPrefManager
) :
    BaseViewModel<ActiveRideView>(ActiveRideView()) {

    /**
     * Posted by the adapter listener below when a stop row is clicked; the adapter must pass a
     * non-null stop, because the listener unwraps it with !!.
     */
    var selectedTripStop = MutableLiveData<Event<RideStopData>>()
    /**
     * Set by updateStopList when every stop is crossed, and set or cleared by
     * foundLastStopAndRunningLate from the no-show and passenger states of the remaining stops.
     */
    var isLastStop = false
    var tripStopAdapter: TripStopsAdapter? = null
    /**
     * Shared working copy of the trip's stops. It is replaced by the server list or the offline
     * list, then mutated in place (isNextStop, isCrossed, isEntered), and handed to the adapter,
     * the database and the geofence adder.
     */
    var activeStopDataList: MutableList<RideStopData> = mutableListOf()
    /**
     * Must be set by the caller before initialisation, since onViewModelInitialized reads its
     * tripId. It is replaced by the server's copy whenever getActiveScheduleDetails succeeds.
     */
    var activeScheduleData: RideData? = null
    var activeScheduleLiveData = MutableLiveData<Event<RideData>>()
    /**
     * Receives the start data from both the online start and the offline start; a start request
     * that succeeds online posts twice, first from startTripOffline and then with the server data.
     */
    private var startRideLiveData = MutableLiveData<Event<StartRideData>>()
    var driverTripDetails = MutableLiveData<Event<DriverDetailsData>>()
    internal var stopEnterExitUpdate = MutableLiveData<Event<Boolean>>()
    var runningLateLiveData = MutableLiveData<Event<Boolean>>()
    /**
     * Empty until getChannelId succeeds; its value is copied into StartRideData in
     * startTripOffline and into the driver details in getDriverTripDetails.
     */
    var channelId: String = ""
    var currentStopPositionLiveData = MutableLiveData<Event<Int>>()
    /**
     * Index of the stop after the one just left, set in moveToNextStop, e.g. next stop at index 2
     * gives 3. It is posted to the screen only after a refetch that was made with isStopCrossed
     * true.
     */
    private var currentStopPosition = 0

    /**
     * Built on first use from the ride DAO, so the database is not touched until a method needs
     * it.
     */
    internal val dataBaseContract: RideDataBaseContract by lazy {
        RideDataBaseManager(appDatabase.rideDao())
    }
    /**
     * The locally stored copy of the ride. startTripOffline and updateStopOffline replace it, and
     * endTripOffline and checkMaskNeeded read it.
     */
    var activeTrip: RideData? = null
    var activeTripLiveData = MutableLiveData<Event<RideData>>()
    var currentLatLng: LatLng? = LatLng(0.0, 0.0)
    var maskNeededStatus = 0
    var maskNeededStatusLiveData = MutableLiveData<Event<Int?>>()
    var isNetworkNotConnected = MutableLiveData<Event<Boolean>>()

    /**
     * Passed to each TripStopsAdapter this class creates, so row clicks reach selectedTripStop.
     */
    private val listener = object : BaseRecyclerAdapterListener<RideStopData> {
        override fun onClickItem(position: Int, data: RideStopData?) {
            selectedTripStop.value = Event(data!!)
        }
    }

    override fun onViewModelInitialized() {
        viewModelScope.launch {
            // A ride already saved locally wins over the server: its stored data is posted as is,
            // and the network or offline load runs only when no stored ride matches the tripId.
            activeTrip = dataBaseContract.getRide(activeScheduleData?.tripId)
            Timber.d("Ride data : ${activeTrip?.startPointName}")
            if (activeTrip == null) {
                Timber.d("activeTrip null")
                getActiveScheduleDetails(activeScheduleData)
            } else {
                activeTrip?.let {
                    activeTripLiveData.value = Event(it)
                }
            }
        }
    }

    // Loads the schedule details from the server, or the saved data when offline
    fun getActiveScheduleDetails(scheduleData: RideData?, isStopCrossed: Boolean = false) {
        // Online, nothing happens when scheduleData or its tripId is null, and no loading state is
        // shown either. Offline, the stops carried in scheduleData are used together with their
        // stored crossed and entered flags.
        if (codeSnippet.hasNetworkConnection()) {
            scheduleData?.let { data ->
                data.tripId?.let {
                    viewModelScope.launch {
                        updateView(ActiveRideView(isLoading = true, isError = false))
                        val result = apiRepository.getScheduleDetail(it)
                        when (result) {
                            is NetworkResult.Successful -> {
                                val scheduleDetailResponse = result.value
                                // The server copy replaces activeScheduleData, so later calls such
                                // as moveToNextStop and updateMaskStatusOffline act on the
                                // refreshed trip.
                                activeScheduleData = result.value.data
                                activeScheduleData?.stopList?.let { stops ->
                                    activeStopDataList = stops
                                    // Sorting must come before updateStopList, because the
                                    // next-stop and last-stop logic works on list indexes.
                                    activeStopDataList.sortWith(ScheduleStopComparator())
                                    // Flags must be set before the adapter is loaded or reset, so
                                    // the refreshed rows show the next stop.
                                    updateStopList()
                                    activeScheduleLiveData.value = Event(scheduleDetailResponse.data!!)
                                    loadActiveStopsListAdapter()
                                    // Only a refetch caused by crossing a stop moves the screen to
                                    // currentStopPosition; a plain reload keeps the current
                                    // position.
                                    if (isStopCrossed) {
                                        currentStopPositionLiveData.value =
                                            Event(currentStopPosition)
                                    }
                                }
                                // Runs even when the server returns no stop list; in that case the
                                // loading state is cleared but no schedule is posted.
                                updateView(ActiveRideView(isLoading = false, isError = false))
                            }
                            is NetworkResult.Error -> {
                                val error = result.value.message!!
                                updateView(
                                    ActiveRideView(
                                        isLoading = false,
                                        isError = true,
                                        message = error
                                    )
                                )
                            }
                            is NetworkResult.NoConnectionFailure -> updateView(
                                ActiveRideView(
                                    isLoading = false,
                                    isError = true,
                                    message = "Your session timed out, Please try again later"
                                )
                            )
                            is NetworkResult.Unauthorized -> updateView(
                                ActiveRideView(
                                    isLoading = false,
                                    isError = true,
                                    message = " UnAutherized user",
                                    unAuthorized = true,
                                    isStopped = false,
                                    isStart = false
                                )
                            )
                            is NetworkResult.Failed -> updateView(
                                ActiveRideView(
                                    isLoading = false,
                                    isError = true,
                                    message = Constants.CommonKeys.SERVER_ERROR
                                )
                            )
                            else -> {}
                        }
                    }
                }
            }
        } else {
            loadSaveData(scheduleData)
        }
    }

    private fun updateStopList() {
        // With an empty list nothing is flagged, and isLastStop keeps its earlier value.
        if (activeStopDataList.isNotEmpty()) {
            // The first stop's lateness is posted here for any trip status. For a started trip
            // with a stop left, foundLastStopAndRunningLate posts again for the next stop, and
            // that later value is what observers end with.
            showRunningLate(activeStopDataList[0])
            if (activeScheduleData?.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) {
                // Index of the first stop not yet crossed, or null when all are crossed; the stops
                // were sorted by sequence before this runs.
                val nextStopIndex = activeStopDataList
                    .mapIndexedNotNull { index, rideStopData ->
                        if (!rideStopData.isCrossed) index else null
                    }
                    .takeIf { it.isNotEmpty() }?.first()
                val lastEnteredStopIndex =
                    activeStopDataList.mapIndexedNotNull { index, rideStopData ->
                        if (rideStopData.isEntered) index else null
                    }
                        .takeIf { it.isNotEmpty() }?.last()
                if (nextStopIndex != null && nextStopIndex != activeStopDataList.size) {
                    // Example: crossed flags [true, true, false, false] give nextStopIndex 2. The
                    // scan then starts at the third stop, and that stop is flagged as the next
                    // one.
                    foundLastStopAndRunningLate(nextStopIndex)
                    if (nextStopIndex != 0) {
                        activeStopDataList[nextStopIndex].apply {
                            isNextStop = true
                        }.also {
                            activeStopDataList[nextStopIndex] = it
                        }
                    } else {
                        activeStopDataList[0].apply {
                            isNextStop = true
                        }.also {
                            activeStopDataList[0] = it
                        }
                        // Only a next stop at index 0 refreshes its row here; other positions are
                        // shown when the adapter is loaded or reset afterwards.
                        tripStopAdapter?.notifyItemChanged(0)
                    }
                }
                // Example: three stops all crossed give nextStopIndex null, so no stop is flagged
                // and only this check sets isLastStop.
                val crossedStops = activeStopDataList.filter { it.isCrossed }
                if (crossedStops.size == activeStopDataList.size) {
                    isLastStop = true
                }
            }
        }
    }

    // Scans the stops from the given index; the scan ends at the first passenger who is "in",
    // or "out" with trip status "1"
    internal fun foundLastStopAndRunningLate(nextStopIndex: Int?) {
        // The final value comes from the last stop the scan reaches. A no-show stop sets it true.
        // A stop with only handled passengers sets it true after its first passenger. A
        // non-no-show stop with no passengers sets it false.
        var isLastStops = false
        // nextStopIndex and each stop's noShow and passengerList must be non-null, and any
        // passenger with userStatus "out" must have a userTripStatus, or the !! unwraps throw.
        stops@ for (i in nextStopIndex!! until activeStopDataList.size) {
            isLastStops = activeStopDataList[i].noShow!!
            if (!isLastStops) {
                val passengerList = activeStopDataList[i].passengerList!!
                for (passengerIndex in passengerList.indices) {
                    val data = passengerList[passengerIndex]
                    // A passenger still to be handled ("in", or "out" with trip status "1") means
                    // there is work left at or after this stop, so the whole scan stops with
                    // isLastStops false, whatever the passengers before them set.
                    if (data.userStatus == "in" ||
                        (data.userStatus == "out" && data.userTripStatus?.equals("1")!!)
                    ) {
                        isLastStops = false
                        break@stops
                    }
                    isLastStops = true
                }
            }
        }
        // Example: stops [A: one passenger "out" with trip status "2", B: no-show] end true, so
        // the view is told this is the last stop. If B had an "in" passenger, the scan would break
        // with false.
        if (isLastStops) {
            isLastStop = true
            updateView(ActiveRideView(isLastStop = true))
        } else {
            isLastStop = false
        }
        // Posts the lateness of the stop the scan started from; this replaces the value that
        // updateStopList posted for the first stop.
        if (nextStopIndex != activeStopDataList.size) {
            showRunningLate(activeStopDataList[nextStopIndex])
        }
    }

    //api Call for channel id
    fun getChannelId(scheduleId: Int?, date: String) {
        if (codeSnippet.hasNetworkConnection()) {
            // The journey date arrives in the backend "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" format and is
            // sent to the channel call as "dd-MM-yyyy". Offline, or on any error, channelId keeps
            // its old value.
            val journeyDate = convertTimeFormat(
                date,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd-MM-yyyy"
            )
            viewModelScope.launch {
                val result = apiRepository.getChannelId(scheduleId, journeyDate)
                when (result) {
                    is NetworkResult.Successful -> {
                        val startRideResponse = result.value
                        // A successful response without a channel id throws inside the coroutine
                        // instead of storing an empty id.
                        channelId = startRideResponse.data?.channelId ?: throw NullPointerException()
                    }
                    is NetworkResult.Error -> {
                    }
                    else -> {}
                }
            }
        }
    }

    //api Call for start Trip
    fun startTrip(rideData: RideData?, mMyCurrentLatLng: LatLng?) {
        if (codeSnippet.hasNetworkConnection()) {
            val date = rideData?.journeyDate?.getDate()
            updateView(ActiveRideView(isLoading = true, isError = false))
            viewModelScope.launch {
                // The coordinates are sent as text; a null location becomes the text "null",
                // because a nullable Double is converted with toString.
                val result = apiRepository.startTrip(
                    shuttleNo = rideData?.scheduleId,
                    latitude = mMyCurrentLatLng?.latitude.toString(),
                    longitude = mMyCurrentLatLng?.longitude.toString(),
                    journeyDate = date
                )
                when (result) {
                    is NetworkResult.Successful -> {
                        val startRideResponse = result.value
                        startRideResponse.data?.let {
                            // Fetches driver details, which re-runs updateStopList and attaches
                            // the current channelId.
                            getDriverTripDetails()
                            // Saves every stop and registers its geofence while online;
                            // startTripOffline skips this step when connected, so it runs once per
                            // start.
                            updateStopData(activeStopDataList)
                            // Also records the start locally, setting the trip status,
                            // driveTripStatus 1 and the current time as journeyDate, so a reopened
                            // screen finds the ride through onViewModelInitialized.
                            startTripOffline(rideData)
                            startRideLiveData.value = Event(it)
                            updateView(
                                ActiveRideView(
                                    isLoading = false,
                                    isError = false,
                                    isStopped = false,
                                    isStart = true,
                                    startRideData = it
                                )
                            )
                        }
                    }
                    is NetworkResult.Error -> {
                        val error = result.value.message!!
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                isError = true,
                                message = error,
                                isStopped = false
                            )
                        )
                    }
                    is NetworkResult.Unauthorized -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = " UnAutherized user",
                            unAuthorized = true,
                            isStopped = false,
                            isStart = false
                        )
                    )
                    is NetworkResult.NoConnectionFailure -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = "Network error, Please try again later"
                        )
                    )
                    is NetworkResult.Failed -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = Constants.CommonKeys.SERVER_ERROR
                        )
                    )
                    else -> {}
                }
            }
        } else {
            // Offline the trip is started only locally. startTripOffline then also saves the stops
            // and adds their geofences, because the connection check inside it fails.
            startTripOffline(rideData)
        }
    }

    fun stopTrip(rideData: RideData?, currentLatLng: LatLng) {
        if (codeSnippet.hasNetworkConnection()) {
            val date = rideData?.journeyDate?.getDate()
            updateView(ActiveRideView(isLoading = true, isError = false))
            viewModelScope.launch {
                // scheduleId and the parsed journeyDate must be present; if either is missing, the
                // coroutine throws before any request is sent.
                when (val result = apiRepository.stopTrip(
                    shuttleNo = rideData?.scheduleId ?: throw NullPointerException(),
                    status = "1",
                    journeyDate = date ?: throw NullPointerException(),
                    latitude = "${currentLatLng.latitude}",
                    longitude = "${currentLatLng.longitude}"
                )
                ) {
                    is NetworkResult.Successful -> {
                        val startRideData = StartRideData()
                        val message = result.value.message ?: throw NullPointerException()
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                message = message,
                                isStopped = true,
                                isStart = false,
                                startRideData = startRideData
                            )
                        )
                        // A server-confirmed stop deletes the stored ride, so
                        // onViewModelInitialized will no longer find it.
                        endTripOffline(true)
                    }
                    is NetworkResult.Error -> {
                        val error = result.value.message!!
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                isError = true,
                                message = error,
                                isStopped = false,
                                isStart = false
                            )
                        )
                    }
                    is NetworkResult.Unauthorized -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = " UnAutherized user",
                            unAuthorized = true,
                            isStopped = false,
                            isStart = false
                        )
                    )
                    is NetworkResult.NoConnectionFailure -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = "Network error, Please try again later"
                        )
                    )
                    is NetworkResult.Failed -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            isError = true,
                            message = Constants.CommonKeys.SERVER_ERROR
                        )
                    )
                    else -> {}
                }
            }
        } else {
            // Offline the ride is kept in the database, marked stopped and not synced, instead of
            // being deleted.
            endTripOffline(false)
        }
    }

    private fun updateStop(scheduleData: RideData?, currentStop: RideStopData, isStopCrossed: Boolean) {
        // Online the whole schedule is refetched, so the server's crossed flags replace the local
        // ones. Offline the current stop list is stored in the ride.
        if (codeSnippet.hasNetworkConnection()) {
            scheduleData?.let {
                it.tripId?.let {
                    getActiveScheduleDetails(scheduleData, isStopCrossed)
                }
            }
        } else {
            updateStopOffline(scheduleData)
        }
    }

    //api call for Driver Details
    fun getDriverTripDetails() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                when (val result = apiRepository.getDriveDetails()) {
                    is NetworkResult.Successful -> {
                        result.value.data?.let {
                            // The driver details carry the channelId fetched earlier, which stays
                            // empty if getChannelId has not succeeded.
                            it.channelId = channelId
                            driverTripDetails.value = (Event(it))
                            // Recomputes the next-stop and last-stop flags on the current list
                            // after the details arrive.
                            updateStopList()
                        }
                    }
                    is NetworkResult.Error -> {
                        val error = result.value.message!!
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                isError = true,
                                message = error
                            )
                        )
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                message = "Network error, Please try again later",
                                isError = true
                            )
                        )
                    }
                    else -> {}
                }

            }
        }
    }


    // Refreshes the trip past the current next stop and removes that stop's geofence
    fun moveToNextStop(isStopCrossed: Boolean) {
        // Only the first flagged stop is used. Nothing happens when no stop is flagged, e.g.
        // before the trip status is started or once every stop is crossed.
        val nextStopIndexes =
            activeStopDataList.mapIndexedNotNull { index, rideStopData ->
                if (rideStopData.isNextStop) index else null
            }.takeIf { it.isNotEmpty() }
        if (nextStopIndexes != null && nextStopIndexes.isNotEmpty()) {
            val nextStopIndex = nextStopIndexes.first()
            val currentStop = activeStopDataList[nextStopIndex]
            // Offline, neither a refetch nor a position change happens here; only the geofence
            // removal below still runs.
            if (codeSnippet.hasNetworkConnection()) {
                updateStop(activeScheduleData, currentStop, isStopCrossed)
                // Set right after the refetch is launched. The refetch reads the value when its
                // result arrives, and posts it only if isStopCrossed is true.
                currentStopPosition = nextStopIndex + 1
            }
            // The geofence is removed whether online or offline, so the stop will not fire again;
            // only once the stop is crossed, as its stop screen waits for the exit.
            if (isStopCrossed) stopsGeofenceRepository.remove(currentStop,
                onComplete = StopRemovedCallback,
                onFailure = StopRemoveFailedCallback
            )
        }

    }


    //Adapter for Active Rides Stops
    internal fun loadActiveStopsListAdapter() {
        // The adapter is created and handed to the view once; later loads reuse that same instance
        // with the new list, so the view keeps its reference.
        if (tripStopAdapter == null) {
            tripStopAdapter = TripStopsAdapter(activeStopDataList, listener)
            updateView(ActiveRideView(stopsAdapter = tripStopAdapter))
        } else {
            tripStopAdapter?.resetItems(activeStopDataList)
        }
    }

    /**
     * Offline load: the stops carried in rideData are combined with the crossed and entered flags
     * stored for the trip, matched by stopId. The result is stored in activeStopDataList.
     */
    fun loadSaveData(rideData: RideData?) {
        rideData?.let { data ->
            viewModelScope.launch {
                data.stopList?.let { stopList ->
                    dataBaseContract.getAllActiveStopsForTrip(data.tripId).apply {
                        Timber.i("stopList offline $this")
                        // The incoming list object itself becomes the working list, so the flag
                        // changes below also show in rideData.stopList.
                        activeStopDataList = stopList
                        activeStopDataList.map {
                            it.isCrossed = isCrossed(this, it.stopId)
                            it.isEntered = isEntered(this, it.stopId)
                            // Each passenger is tagged with its stop and schedule; a stop without
                            // an id tags its passengers with stop id 0.
                            it.passengerList?.map { passengerData ->
                                passengerData.stopId = it.stopId ?: 0
                                passengerData.scheduleId = it.scheduleId
                            }
                        }
                        updateStopList()
                    }
                }
                // Runs even when rideData has no stop list; the adapter then shows whatever
                // activeStopDataList already held.
                loadActiveStopsListAdapter()
                activeScheduleLiveData.value = Event(data)
            }
        }
    }

    /**
     * Does nothing when rideData is null. Otherwise it stores the ride as started and tells the
     * screen the trip is running, using the current channelId.
     */
    private fun startTripOffline(rideData: RideData?) {
        rideData?.let { data ->
            viewModelScope.launch {
                // The trip status is set to started here, so a later updateStopList treats this
                // trip as started and flags its next stop.
                data.tripStatus = Constants.CommonKeys.STARTED_TRIP_STATUS
                data.driveTripStatus = 1
                data.journeyDate = System.currentTimeMillis().getCurrentDate().getBackendDate()
                activeTrip = data
                dataBaseContract.saveRide(data)
            }
            // Built locally from channelId and scheduleId, with no server data; an empty channelId
            // is passed on as is.
            val startRideData = StartRideData(
                channelId = channelId,
                scheduleId = data.scheduleId
            )
            startRideLiveData.value = Event(startRideData)
            // Skipped when connected, because the online startTrip has already called
            // updateStopData.
            if (!codeSnippet.hasNetworkConnection()) {
                updateStopData(activeStopDataList)
            }
            updateView(
                ActiveRideView(
                    isLoading = false,
                    isError = false,
                    isStopped = false,
                    isStart = true,
                    startRideData = startRideData
                )
            )
        }
    }

    /**
     * The same list is written to both stop fields, and isTripSyncd is cleared, so the saved ride
     * is marked as having changes the server has not received.
     */
    private fun updateStopOffline(scheduleData: RideData?) {
        viewModelScope.launch {
            scheduleData?.let {
                it.stopList = activeStopDataList
                it.stops = activeStopDataList
                it.isTripSyncd = false
                activeTrip = it
                dataBaseContract.saveRide(it)
            }
        }
    }

    /**
     * isCompletedSync true means the server has already ended the trip, so the stored ride is
     * deleted. false keeps it, stopped and not synced.
     */
    fun endTripOffline(isCompletedSync: Boolean) {
        viewModelScope.launch {
            // With no activeTrip, nothing is stored, but the view below is still switched to
            // stopped.
            activeTrip?.let {
                if (isCompletedSync) {
                    dataBaseContract.deleteRide(it.tripId)
                } else {
                    it.isStopped = true
                    it.isTripSyncd = false
                    dataBaseContract.saveRide(it)
                }
            }
        }
        // Sent empty, since no start data applies once the trip has ended.
        val startRideData = StartRideData()
        updateView(
            ActiveRideView(
                isLoading = false,
                isStopped = true,
                isStart = false,
                startRideData = startRideData
            )
        )
    }

    private fun updateStopData(stopDataList: List<RideStopData>) {
        // Each stop is saved and its geofence added in its own coroutine; the flag below is set
        // before these finish.
        for (stop in stopDataList) {
            viewModelScope.launch {
                dataBaseContract.saveStop(stop)
                StopGeofenceAdder(stop, this@ActiveRidesViewModel).add()
            }
        }
        // The flag is written at once, while the stop saves and geofence additions may still be
        // running.
        sharedPrefManager.setBooleanValue("is_geofence_stops_added", true)
    }

    private fun showRunningLate(stopData: RideStopData) {
        // Compares the current time, truncated to the minute, with the stop's "HH:mm" arrival time
        // on today's date.
        val time = Calendar.getInstance().apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // arrivalTime must be present and must parse as "HH:mm", or this throws.
        val date = dateFormat.parse(stopData.arrivalTime ?: throw NullPointerException())
        calendar.time = date ?: throw NullPointerException()
        // Kotlin's indexed assignment calls Calendar.set(year, month, day), which moves the parsed
        // time, dated by the parser's default date, onto today's date.
        calendar[time[Calendar.YEAR], time[Calendar.MONTH]] = time[Calendar.DAY_OF_MONTH]
        // Example: an arrival of "08:15" checked at 08:20 posts true, and checked at 08:15 posts
        // false, since equal times are not after.
        if (time.time.after(calendar.time)) {
            runningLateLiveData.value = Event(true)
        } else {
            runningLateLiveData.value = Event(false)
        }
    }

    fun checkMaskNeeded() {
        if (codeSnippet.hasNetworkConnection()) {
            updateView(ActiveRideView(isLoading = true))
            val checkMaskRequest = CheckMaskNeededRequest()
            // The schedule id comes from the stored activeTrip, so the request carries a null id
            // when no ride has been loaded or started locally.
            checkMaskRequest.scheduleId = activeTrip?.scheduleId
            viewModelScope.launch {
                when (val result = apiRepository.checkMaskNeeded(
                    checkMaskRequest
                )) {
                    is NetworkResult.Successful -> {
                        val maskNeededResponse = result.value
                        maskNeededResponse.data?.let {
                            updateView(ActiveRideView(isLoading = false))
                            // A missing mask status is stored as 0, but the LiveData is given the
                            // raw value, which may be null.
                            maskNeededStatus = it.maskStatus ?: 0
                            maskNeededStatusLiveData.value = Event(it.maskStatus)
                        }
                    }
                    is NetworkResult.Error -> {
                        val error = result.value.message!!
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                message = error,
                                isError = true
                            )
                        )
                    }

                    is NetworkResult.Failed -> updateView(
                        ActiveRideView(
                            isLoading = false,
                            message = Constants.CommonKeys.SERVER_ERROR,
                            isError = true
                        )
                    )
                    is NetworkResult.Unauthorized -> updateView(
                        ActiveRideView(isLoading = false, unAuthorized = true)
                    )
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            ActiveRideView(
                                isLoading = false,
                                message = "Network error, Please try again later",
                                isError = true
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Does nothing when no schedule is loaded. Otherwise it writes mask status 1 to the stored
     * ride, using trip id 0 when the id is missing, and mirrors it on activeScheduleData.
     */
    fun updateMaskStatusOffline() {
        activeScheduleData?.let {
            viewModelScope.launch {
                dataBaseContract.updateMaskStatus(it.tripId ?: 0, 1)
                activeScheduleData?.maskStatus = 1
                Timber.d("Ride data maskStatus : ${activeTrip?.maskStatus}")
                Timber.d("Ride data maskStatus : ${activeScheduleData?.maskStatus}")
            }
        }
    }

    /**
     * Whether the stored stop with this id is crossed; false when no stored stop has the id.
     */
    private fun isCrossed(stops: List<RideStopData>?, stopId: Int?): Boolean =
        stops?.firstOrNull { it.stopId == stopId }?.isCrossed ?: false

    /**
     * Whether the stored stop with this id is entered; false when no stored stop has the id.
     */
    private fun isEntered(stops: List<RideStopData>?, stopId: Int?): Boolean =
        stops?.firstOrNull { it.stopId == stopId }?.isEntered ?: false

    /**
     * These epoch milliseconds as a Date.
     */
    private fun Long.getCurrentDate(): Date = Date(this)

    /**
     * The date in the backend journey-date format, e.g. "2021-03-04T09:30:00.000Z". The time is
     * written in the device time zone, which is how the date helpers read journey dates back.
     */
    private fun Date.getBackendDate(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(this)
}
