/*
 * Drives the screen for one stop of a trip. It lists that stop's passengers, sends passenger
 * status changes and stop entry or crossing updates, and keeps the locally stored ride in step.
 * Each action goes to the server through ApiRepository when codeSnippet reports a connection;
 * otherwise it rewrites the stored RideData with its sync flags cleared, so
 * checkUpdatedStopOffline can resend the stop later. stopId, tripId, scheduleId and journeyDate
 * must be set before the first call. getStopPassengers should run first because it loads rideData
 * and updatedPassengerList, which the passenger update path then edits in place.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter.PassengerAdapter
import com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter.PassengerListener
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.UpdateStatusRequest
import com.melbevan.officeride.driverapp.network.request.UpdateStopStatusRequest
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.melbevan.officeride.driverapp.utils.getDate
import com.melbevan.officeride.driverapp.utils.getFormatDate
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class TripStopDetailViewModel(
    private val apiRepository: ApiRepository,
    var sharedPrefManager: SharedPrefManager,
    var codeSnippet: CodeSnippet,
    private val appDatabase: AppDatabase
) : BaseViewModel<BaseView>(BaseView()) {

    /**
     * Built on first use, once appDatabase is available; every read and save of rides in this
     * class goes through it.
     */
    private val dataBaseContract: RideDataBaseContract by lazy {
        RideDataBaseManager(appDatabase.rideDao())
    }

    private var isActiveLatestStop: Boolean = false

    /**
     * Set to the first ride whose isStarted is true when the view model starts; stays null when no
     * ride is started.
     */
    private var activeTrip: RideData? = null
    /**
     * The ride for tripId as read from the database. getStopPassengers, updateStopOffline and
     * checkUpdatedStopOffline reload it, and updatePassengerStatusOffline edits it in place and
     * saves it, doing nothing while it is null.
     */
    var rideData: RideData? = null

    var tripStopAdapter: PassengerAdapter? = null
    /**
     * Holds the stop's passenger list as received, before loadActiveScheduleListAdapter applies
     * its drop-off filter.
     */
    var stopPassengersLiveData: MutableLiveData<MutableList<PassengerData>> =
        MutableLiveData()

    /**
     * These identify the stop and trip to load and update, and they are sent as they are, so the
     * screen has to set them before any request.
     */
    var stopId: Int? = 0
    var tripId: Int? = 0
    var scheduleId: Int = 0
    /**
     * Expected in the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form; getStopPassengers and updateStatus read
     * it with !!, so it must be non-null before they run.
     */
    var journeyDate: String? = ""

    var callPassengerLiveData: MutableLiveData<Event<String>> = MutableLiveData()
    var updateStopStatus: MutableLiveData<Event<Int>> = MutableLiveData()

    /**
     * Assigned the same list object as stopPassengersLiveData, so item clicks that replace entries
     * here also change the list behind the live data. This list is also what gets written into the
     * stored stop.
     */
    var updatedPassengerList: MutableList<PassengerData> = mutableListOf()
    var currentStopData: RideStopData? = null
    /**
     * Stays at 0.0, 0.0 when no location was known at start, and those coordinates are then sent
     * with status updates.
     */
    private var currentLatLng: LatLng? = LatLng(0.0, 0.0)


    override fun onViewModelInitialized() {
        // The location is read once here; later status requests reuse this value and do not ask
        // for a fresh fix.
        val currentLocation = LocationServiceManager.getLatestLocation()
        if (currentLocation != null) {
            currentLatLng = LatLng(
                currentLocation.latitude,
                currentLocation.longitude
            )
        }
        viewModelScope.launch {
            dataBaseContract.getRideDataList()?.let { rideDataList ->
                rideDataList.filter { rideData -> rideData.isStarted!! }.let { startedTrips ->
                    if (startedTrips.isNotEmpty()) {
                        activeTrip = startedTrips.first()
                    }
                }
            }
        }
    }

    fun getStopPassengers() {
        viewModelScope.launch {
            rideData = dataBaseContract.getRide(tripId)
            if (!rideData?.stopList.isNullOrEmpty()) {
                try {
                    // first throws when every stop is already crossed, and the catch then leaves
                    // isActiveLatestStop unchanged.
                    val latestStop = rideData?.stopList?.first { !it.isCrossed }
                    isActiveLatestStop = latestStop?.stopId == stopId
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            // Offline, the passengers come from the stored stop with the same stopId, so the list
            // reflects only what was last saved. When no stored stop matches, the view state is
            // left as it was.
            if (!codeSnippet.hasNetworkConnection()) {
                val rideStopList = rideData?.stopList?.filter {
                    stopId == it.stopId
                }
                if (!rideStopList.isNullOrEmpty()) {
                    val passengerList: MutableList<PassengerData>? =
                        rideStopList.first().passengerList
                    if (passengerList != null) {
                        stopPassengersLiveData.value = passengerList
                        updatedPassengerList = passengerList
                        loadActiveScheduleListAdapter()
                    } else {
                        stopPassengersLiveData.value = mutableListOf()
                        stopPassengersLiveData.value = mutableListOf()
                    }
                    updateView(BaseView(isLoading = false, isNoDataFound = false))
                }
                return@launch
            }

            updateView(BaseView(isLoading = true, isNoDataFound = false))
            // The server request takes the day in dd-MM-yyyy, so the stored timestamp is rewritten
            // into that form first.
            val date = convertTimeFormat(
                journeyDate!!,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd-MM-yyyy"
            )
            val stopPassengerResponse =
                apiRepository.getStopPassengers(tripId, scheduleId, stopId, date)
            when (stopPassengerResponse) {
                is NetworkResult.Successful -> {
                    val response = stopPassengerResponse.value
                    // The same response list goes into the live data and into
                    // updatedPassengerList, so both point at one list.
                    stopPassengersLiveData.value = response.data
                    updatedPassengerList = response.data
                    loadActiveScheduleListAdapter()
                    updateView(BaseView(isLoading = false, isNoDataFound = false))
                }
                is NetworkResult.Error -> {
                    val message = stopPassengerResponse.value.message!!
                    updateView(BaseView(isLoading = false, isNoDataFound = true, errorMessage = message))
                }
                is NetworkResult.Failed -> updateView(
                    BaseView(isLoading = false, isNoDataFound = true, errorMessage = Constants.CommonKeys.SERVER_ERROR)
                )
                else -> {}
            }
        }
    }

    /**
     * The request is built before the connectivity check but is not sent offline. Instead the
     * change is saved in the stored ride with the stop and trip marked unsynced.
     */
    fun updateStatus(userId: Int?, status: Int?) {
        val date = convertTimeFormat(
            journeyDate!!,
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd-MM-yyyy"
        )
        val request = UpdateStatusRequest(
            userId,
            scheduleId,
            status,
            date,
            currentLatLng?.latitude,
            currentLatLng?.longitude
        )

        if (!codeSnippet.hasNetworkConnection()) {
            updatePassengerStatusOffline(false)
            return
        }

        viewModelScope.launch {
            val response =
                apiRepository.updateTripStatus(request)
            when (response) {
                is NetworkResult.Successful -> {
                    val message = response.value.message
                    // The stored ride is updated and marked synced only when the response carries
                    // a message; a success without one leaves local data untouched.
                    if (message != null) {
                        updateView(BaseView(errorMessage = message))
                        updatePassengerStatusOffline(true)
                    }
                }
                is NetworkResult.Error -> {
                    val message = response.value.message!!
                    updateView(BaseView(isNoDataFound = true, errorMessage = message))
                }
                is NetworkResult.Unauthorized -> {
                    updateView(BaseView(isNoDataFound = true, errorMessage = "UnAuthorized user"))
                }
                else -> {}
            }
        }
    }

    /**
     * Builds the visible rows from the live data. Boarding entries always show, while drop-off
     * entries show only for the listed trip statuses, so row positions can differ from indexes in
     * updatedPassengerList.
     */
    private fun loadActiveScheduleListAdapter() {
        stopPassengersLiveData.value?.let { passengerList ->
            val list: MutableList<PassengerData> = mutableListOf()
            passengerList.forEach { passengerData ->
                if (passengerData.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                    // Drop-off entries are listed only with trip status 1 or 3
                    if (passengerData.userTripStatus == Constants.RequestParams.ARRIVED.toString() || passengerData.userTripStatus == Constants.RequestParams.GET_DOWN.toString()) {
                        list.add(passengerData)
                    }
                } else {
                    list.add(passengerData)
                }
            }
            // The adapter is created once with the listener, and later calls only swap its rows,
            // so the view can keep the same adapter instance.
            if (tripStopAdapter == null) {
                tripStopAdapter = PassengerAdapter(list, listener)
            } else {
                tripStopAdapter?.resetItems(list)
            }
        }
    }

    private val listener = object : PassengerListener<PassengerData> {

        override fun onClickItem(position: Int, data: PassengerData?) {
            if (data != null) {
                // Records whether the change was made with a connection; the stop and trip sync
                // flags are set separately later.
                data.isPassengerDataSyncd = codeSnippet.hasNetworkConnection()
            }
            data?.isUpdated = true
            // The adapter is expected to have changed user_master.status already. That status is
            // copied here as the trip status text and then sent as the new status.
            data?.userTripStatus = data?.user_master?.status.toString()
            // position is the row in the adapter's list, which filters out some drop-off entries,
            // so the entry is found in updatedPassengerList by itself.
            val index = updatedPassengerList.indexOf(data)
            // indexOf matches by equals, so the clicked item has to be in updatedPassengerList. It
            // is put back at the same index to keep the order.
            updatedPassengerList.removeAt(index)
            updatedPassengerList.add(index, data!!)
            val status = data?.user_master?.status
            updateStatus(data?.userId, status)
        }

        override fun onPassengerStatusChanged(data: PassengerData) {

        }

        override fun onClickPassengerPhone(number: String) {
            callPassengerLiveData.value = Event(number)
        }
    }

    /**
     * Writes updatedPassengerList into the stored stop and saves the ride, using isPassengerSyncd
     * for both the stop and the trip sync flags.
     */
    private fun updatePassengerStatusOffline(isPassengerSyncd: Boolean) {
        viewModelScope.launch {
            rideData?.let { rideData ->
                rideData.stopList?.mapIndexedNotNull { index, rideStopData ->
                    if (rideStopData.stopId == stopId) index else null
                }?.lastOrNull().run {
                    // Uses the last stop whose stopId matches, or the first stop when none does.
                    // For stop ids 5, 7, 5 and stopId 5 the matches are 0 and 2, so position is 2.
                    val position = this ?: 0
                    if (!isPassengerSyncd) {
                        // Mark the drop-off entries of picked-up passengers with the same trip status
                        val list =
                            updatedPassengerList.filter { it.userStatus == Constants.RequestParams.PASSENGER_IN && it.userTripStatus == Constants.RequestParams.ARRIVED.toString() }
                        var modifiedStopData: RideStopData? = null
                        var stopPosition = 0
                        if (list.isNotEmpty()) {
                            list.forEach { listItem ->
                                rideData.stopList?.forEachIndexed { stopIndex: Int, stopItem: RideStopData ->
                                    var modifiedOutPassenger: PassengerData? = null
                                    var passengerpos: Int = 0
                                    // If one stop holds several drop-off entries for the user,
                                    // only the last one found is changed.
                                    stopItem.passengerList?.forEachIndexed { psgIndex, basePassenger ->
                                        if (basePassenger.userId == listItem.userId && basePassenger.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                                            modifiedOutPassenger = basePassenger
                                            stopPosition = stopIndex
                                            passengerpos = psgIndex
                                        }
                                    }
                                    if (modifiedOutPassenger != null) {
                                        modifiedOutPassenger?.userTripStatus = Constants.RequestParams.ARRIVED.toString()
                                        // The changed entry is taken out and appended, so it moves
                                        // to the end of that stop's passenger list.
                                        stopItem.passengerList?.removeAt(passengerpos)
                                        stopItem.passengerList?.add(modifiedOutPassenger!!)
                                        modifiedStopData = stopItem
                                    }
                                }
                            }
                            // stopPosition holds only the last stop where a match was found. When
                            // nothing matched, modifiedStopData stays null and no stop is replaced.
                            modifiedStopData?.let {
                                rideData.stopList?.removeAt(stopPosition)
                                rideData.stopList?.add(stopPosition, it)
                            }
                        }
                    }

                    // stopList must be non-empty here, because get and the later !! both need a
                    // stop at position.
                    val rideStop: RideStopData? = rideData.stopList?.get(position)
                    rideStop?.isStopSync = isPassengerSyncd

                    // The stop now holds the same list object as updatedPassengerList, so later
                    // edits to that list also reach this stop until the ride is reloaded.
                    rideStop?.passengerList = updatedPassengerList
                    rideData.stopList?.removeAt(position)
                    rideData.stopList?.add(position, rideStop!!)

                    rideData.isTripSyncd = isPassengerSyncd
                    dataBaseContract.saveRide(rideData)

                }
            }
        }
    }

    /**
     * isPassengerSynced matters only after a successful request. Offline, all sync flags are saved
     * as false so the stop can be resent.
     */
    fun updateStop(isStopCrossed: Boolean, isPassengerSynced: Boolean = true) {
        if (!codeSnippet.hasNetworkConnection()) {
            updateStopOffline(
                isPassengerSynced = false,
                isStopSynced = false,
                isStopCrossed = isStopCrossed
            )
            return
        }
        viewModelScope.launch {
            updateView(BaseView(isLoading = true, isNoDataFound = false))
            val date = journeyDate?.let { getDate(it) }
            val stopStatusRequest = UpdateStopStatusRequest()
            stopStatusRequest.journeyDate = date
            stopStatusRequest.scheduleId = scheduleId
            stopStatusRequest.stopId = stopId
            stopStatusRequest.tripId = tripId
            // A crossing request is sent without journey date and schedule, and isStopCrossed is
            // also passed to the repository to tell the two kinds of update apart.
            if (isStopCrossed) {
                stopStatusRequest.journeyDate = null
                stopStatusRequest.scheduleId = null
            }
            with(apiRepository.updateStopStatus(stopStatusRequest, isStopCrossed)) {
                when (this) {
                    is NetworkResult.Successful -> {
                        // With the default isPassengerSynced of true, the drop-off marking in
                        // updateStopOffline is skipped. A resend from checkUpdatedStopOffline
                        // passes false, so a crossed stop also marks its drop-off passengers.
                        updateStopOffline(
                            isPassengerSynced,
                            isStopSynced = true,
                            isStopCrossed = isStopCrossed
                        )
                        updateView(BaseView(isLoading = false, isNoDataFound = false))
                    }
                    is NetworkResult.Error -> {
                        updateView(
                            BaseView(
                                isLoading = false,
                                isNoDataFound = true,
                                errorMessage = this.value.message!!
                            )
                        )
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            BaseView(
                                isLoading = false,
                                isNoDataFound = true,
                                errorMessage = "Network error, Please try again later"
                            )
                        )
                    }
                    is NetworkResult.Failed -> {
                        updateView(
                            BaseView(
                                isLoading = false,
                                isNoDataFound = true,
                                errorMessage = Constants.CommonKeys.SERVER_ERROR
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Reloads the ride from the database rather than using rideData, then updates the matching
     * stop's flags and times and saves the whole ride.
     */
    private fun updateStopOffline(
        isPassengerSynced: Boolean,
        isStopSynced: Boolean,
        isStopCrossed: Boolean
    ) {
        viewModelScope.launch {
            rideData = dataBaseContract.getRide(tripId)
            if (rideData == null) return@launch
            rideData?.let { rideData ->
                rideData.stopList?.mapIndexedNotNull { index, rideStopData ->
                    if (rideStopData.stopId == stopId) index else null
                }?.lastOrNull().run {
                    val position = this ?: 0
                    // Guards the position 0 fallback against an empty stop list. With no stops
                    // nothing is saved, though a crossing still emits its event.
                    if (rideData.stopList!!.size > position) {
                        val rideStop: RideStopData? = rideData.stopList!![position]
                        rideStop?.isStopSync = isStopSynced
                        if (!isPassengerSynced && isStopCrossed) {
                            if (rideStop?.passengerList?.isNotEmpty()!!) {
                                val passList = rideStop.passengerList!!
                                for (position in passList.indices) {
                                    // On a crossed stop whose passengers were not synced, drop-off
                                    // entries are set to GET_DOWN. user_master is changed in place
                                    // and the copy shares it, so other references to that object
                                    // see the change too.
                                    if (passList[position].userStatus == Constants.RequestParams.PASSENGER_OUT) {

                                        val userMaster = passList[position].user_master
                                        userMaster.isUpdated = true
                                        userMaster.status = Constants.RequestParams.GET_DOWN

                                        val passData = passList[position].copy(
                                            user_master = userMaster,
                                            userTripStatus = Constants.RequestParams.GET_DOWN.toString()
                                        )
                                        passList.set(position, passData)
                                    }
                                }
                            }
                        }

                        if (isStopCrossed) {
                            rideStop?.isNextStop = false
                            rideStop?.isCrossed = true
                            rideStop?.isEntered = true

                            // Exit and enter times use the device clock in yyyy-MM-dd'T'HH:mm:ss,
                            // with no zone part.
                            rideStop?.exitTime =
                                getFormatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss")
                        } else {
                            rideStop?.isNextStop = true
                            rideStop?.isEntered = true

                            rideStop?.enterTime =
                                getFormatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss")
                        }

                        rideData.stopList?.removeAt(position)
                        rideData.stopList?.add(position, rideStop!!)

                        // The trip sync flag follows the stop flag, so an unsynced stop marks the
                        // whole trip unsynced.
                        rideData.isTripSyncd = isStopSynced
                        dataBaseContract.saveRide(rideData)
                    }
                }
            }

            if (isStopCrossed)
                // Emitted for every crossing after the save step, unless no ride is stored for
                // tripId.
                updateStopStatus.value = Event(-1)
        }
    }


    /**
     * Resends a stop that was saved as unsynced for this stopId: as a crossing when it was saved
     * crossed, else as an entry, with passengers marked unsynced.
     */
    fun checkUpdatedStopOffline() {
        viewModelScope.launch {
            rideData = dataBaseContract.getRide(tripId)
            rideData?.let { rideData ->
                val list =
                    rideData.stopList?.filter { !it.isStopSync && it.stopId == stopId } as MutableList<RideStopData>
                if (list.isNotEmpty()) {
                    Timber.d("checkUpdatedStopOffline update stop")
                    // Waits one second before resending. updateStop then checks the connection
                    // again and, if still offline, saves the stop unsynced once more.
                    delay(1000)
                    // Only the first unsynced match is resent, and its saved isCrossed decides
                    // between a crossing and an entry.
                    updateStop(list.first().isCrossed, isPassengerSynced = false)
                }
            }
        }
    }
}
