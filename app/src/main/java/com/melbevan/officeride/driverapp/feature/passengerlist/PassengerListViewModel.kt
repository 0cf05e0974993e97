/*
 * Loads the stops and passengers of one trip and records passenger status changes, online through
 * ApiRepository or offline through the local ride store. getPassengerList must run first: it sets
 * rideData, which updatePassenger needs for the journey date and schedule id, and which
 * updatePassengerStatusOffline edits and saves. Each passenger passed to updatePassenger is
 * appended to updatedPassengerList for the life of the view model, and those entries later
 * overwrite the matching stored passengers. Loading, error and message states reach the view
 * through updateView, and the stop list is published through stopPassengersLiveData.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.UpdateStatusRequest
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

/**
 * codeSnippet.hasNetworkConnection() decides, in both public methods, whether the online or the
 * offline path runs.
 */
class PassengerListViewModel(
    private val apiRepository: ApiRepository,
    val codeSnippet: CodeSnippet,
    val appDatabase: AppDatabase,
) : BaseViewModel<BaseView>(BaseView()) {

    /**
     * Set by getPassengerList: to the schedule passed in when online, or to the stored ride when
     * offline. It stays null until then, and while it is null updatePassengerStatusOffline does
     * nothing.
     */
    var rideData: RideData? = null
    var stopPassengersLiveData = MutableLiveData<List<RideStopData>>()
    var updatedStopList: MutableList<RideStopData> = mutableListOf()
    /**
     * Grows with each call to updatePassenger and is never cleared in this class, so a passenger
     * updated twice has two entries, and lookups take the last one.
     */
    var updatedPassengerList: MutableList<PassengerData> = mutableListOf()
    /**
     * Stays at (0, 0) unless onViewModelInitialized finds a latest location, and is sent as lat
     * and lng with every status update.
     */
    var currentLatLng: LatLng? = LatLng(0.0, 0.0)
    /**
     * Built on first use, so the DAO is only fetched once the offline path or a save needs it.
     */
    private val dataBaseContract: RideDataBaseContract by lazy {
        RideDataBaseManager(appDatabase.rideDao())
    }

    override fun onViewModelInitialized() {
        // A null latest location leaves the previous value in place.
        LocationServiceManager.getLatestLocation()?.let {
            currentLatLng = LatLng(it.latitude, it.longitude)
        }
    }

    /**
     * Publishes the stops for a trip. Online, a null schedule or tripId does nothing at all, not
     * even a loading state. Offline, a missing stored ride leaves both the list and the view
     * unchanged.
     */
    fun getPassengerList(scheduleData: RideData?) {

        if (codeSnippet.hasNetworkConnection()) {


            scheduleData?.tripId?.let { tripId ->

                rideData = scheduleData
                viewModelScope.launch {

                    updateView(BaseView(isLoading = true, isError = false))


                    // The API takes the day as dd-MM-yyyy, so the journey date's UTC timestamp
                    // pattern is reduced to its day part. A null journeyDate throws here.
                    scheduleData.journeyDate!!.convertTimeFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        "dd-MM-yyyy"
                    ).let { journeyDate ->

                        when (val response = apiRepository.getPassengerList(
                            scheduleData.tripId,
                            scheduleData.scheduleId,
                            journeyDate
                        )) {

                            is NetworkResult.Successful -> {

                                updateView(
                                    BaseView(isLoading = false, isError = false)
                                )

                                // A fresh list on each load keeps stops from an earlier response
                                // out of the result.
                                updatedStopList = mutableListOf()

                                response.value.data.forEach { rideStopData ->

                                    val updatedPassengerList = mutableListOf<PassengerData>()

                                    // Each passenger is tagged with its stop's id, which
                                    // updatePassengerStatusOffline later uses to find the stop to
                                    // change, so a stop that holds passengers must have a stopId.
                                    rideStopData.passengerList?.forEach { passengerData ->

                                        passengerData.stopId = rideStopData.stopId!!
                                        updatedPassengerList.add(passengerData)

                                    }
                                    // A stop whose passengerList was null ends up with an empty
                                    // list.
                                    rideStopData.passengerList = updatedPassengerList
                                    updatedStopList.add(rideStopData)
                                }
                                stopPassengersLiveData.value = updatedStopList

                            }

                            is NetworkResult.Error -> {


                                updateView(
                                    BaseView(isLoading = false, isError = true, message = response.value.message)
                                )
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        } else {

            // No loading state is shown offline, and the view is updated only after a stored ride
            // is found.
            viewModelScope.launch {

                // The stored ride is looked up by the tripId of the schedule asked for.
                rideData = dataBaseContract.getRide(scheduleData?.tripId)

                if (rideData != null) {

                    // A new list is made, as on the online path, so a reload does not add the
                    // stops again.
                    updatedStopList = mutableListOf()
                    rideData?.let { rideData ->

                        rideData.stopList?.forEach { rideStopData ->

                            val updatedPassengerList = mutableListOf<PassengerData>()

                            // Uses the same tagging as the online path, so stored passengers can
                            // be matched to their stop too.
                            rideStopData.passengerList?.forEach { passengerData ->

                                passengerData.stopId = rideStopData.stopId!!
                                updatedPassengerList.add(passengerData)

                            }
                            rideStopData.passengerList = updatedPassengerList
                            updatedStopList.add(rideStopData)
                        }
                    }
                    stopPassengersLiveData.value = updatedStopList

                    updateView(BaseView(isLoading = false, isError = false))
                }
            }
        }
    }

    /**
     * Records one passenger's new status. The passenger is added to updatedPassengerList before
     * the network check, so both paths see it. A null passenger throws at the add.
     */
    fun updatePassenger(passengerData: PassengerData?) {
        passengerData?.isUpdated = true

        updatedPassengerList.add(passengerData!!)
        if (codeSnippet.hasNetworkConnection()) {

            updateView(BaseView(isLoading = true))

            // Online, rideData must already be set by getPassengerList, since its journeyDate is
            // forced here.
            rideData?.journeyDate!!.convertTimeFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd-MM-yyyy"
            ).let { journeyDate ->

                val updateStatusRequest =
                    UpdateStatusRequest(
                        userId = passengerData.userId,
                        scheduleId = rideData?.scheduleId,
                        tripStatus = passengerData.user_master.status,
                        journeyDate = journeyDate,
                        lat = currentLatLng?.latitude,
                        lng = currentLatLng?.longitude
                    )

                viewModelScope.launch {

                    when (val response = apiRepository.updateTripStatus(updateStatusRequest)) {
                        is NetworkResult.Successful -> {

                            val message = response.value.message

                            // The local copy is saved as synced only when the server returns a
                            // message. A success with no message saves nothing and sends no new
                            // view state.
                            if (message != null) {

                                updatePassengerStatusOffline(passengerData, true)
                                updateView(
                                    BaseView(isLoading = false, message = message)
                                )
                            }
                        }

                        is NetworkResult.Error -> {

                            // On an error or unauthorized reply nothing is stored now, though the
                            // entry already in updatedPassengerList can still be written by a
                            // later save on the same stop.
                            updateView(
                                BaseView(isLoading = false, isError = true, message = response.value.message)
                            )
                        }

                        is NetworkResult.Unauthorized -> {

                            updateView(
                                BaseView(
                                    isError = true,
                                    message = "UnAuthorized user"
                                )
                            )

                        }
                        else -> {}
                    }
                }
            }

        } else {

            // Without a network the change is saved as unsynced, and the view gets an error state
            // with no message.
            updatePassengerStatusOffline(passengerData, false)

            updateView(
                BaseView(isLoading = false, isError = true)
            )

        }
    }

    /**
     * Writes the session's passenger updates into the stored ride and saves it, setting the chosen
     * stop's flag and the ride's flag to isPassengerSyncd. It edits rideData in place, so the
     * in-memory ride changes as well.
     */
    fun updatePassengerStatusOffline(passengerData: PassengerData?, isPassengerSyncd: Boolean){

        viewModelScope.launch {

            rideData?.let { rideData ->

                val matchingIndexes =
                    rideData.stopList?.mapIndexed { index, rideStopData ->
                        if (rideStopData.stopId == passengerData?.stopId) index else null
                    }?.filterNotNull()

                // Picks the last stop whose id equals the passenger's stopId, or index 0 when none
                // does. With stop ids [A, B, A] and stopId A, the matches are [0, 2] and index 2
                // is used. A null stopList throws at the forced unwrap.
                val stopToUpdateIndex: Int = if (matchingIndexes!!.isNotEmpty()) matchingIndexes.last() else 0

                if (!isPassengerSyncd) {
                    // Only when unsynced: takes every session update that shows a boarded
                    // passenger, meaning userStatus is PASSENGER_IN and userTripStatus is "1".
                    val passengers = updatedPassengerList.filter { passenger ->
                        passenger.userStatus == Constants.RequestParams.PASSENGER_IN && passenger.userTripStatus == "1"
                    }
                    if (passengers.isNotEmpty()) {

                        // Marks the stored "out" entry of each boarded passenger and moves it to the end of its stop
                        var originalStopIndex: Int = 0
                        var movedStop: RideStopData? = null
                        passengers.forEach { newPassenger ->
                            rideData.stopList?.forEachIndexed { index, rideStopData ->
                                var origPassenger: PassengerData? = null
                                var originalPassengerIndex: Int? = 0
                                // If a stop lists the same user as "out" more than once, the last
                                // such entry is the one marked and moved.
                                rideStopData.passengerList?.forEachIndexed { pIndex, passenger ->
                                    if (passenger.userId == newPassenger.userId && passenger.userStatus == "out") {
                                        originalStopIndex = index
                                        originalPassengerIndex = pIndex
                                        origPassenger = passenger
                                    }
                                }
                                if (origPassenger != null) {
                                    origPassenger!!.userTripStatus = "1"
                                    rideStopData.passengerList?.removeAt(originalPassengerIndex!!)
                                    rideStopData.passengerList?.add(origPassenger!!)
                                    movedStop = rideStopData
                                }
                            }
                        }
                        // Only the stop recorded last is put back at that last index; movedStop is
                        // the same object already held in stopList, so this re-inserts it in
                        // place. With no stored "out" entry there is nothing to put back.
                        if (movedStop != null) {
                            rideData.stopList?.removeAt(originalStopIndex)
                            rideData.stopList?.add(originalStopIndex, movedStop!!)
                        }
                    }
                }
                // The chosen stop gets isStopSync and, below, the latest session entries for its
                // passengers.
                val stopToUpdate = rideData.stopList?.get(stopToUpdateIndex)
                stopToUpdate?.isStopSync = isPassengerSyncd

                // Each of the chosen stop's passengers touched in this session is replaced by its
                // latest update; the stop's other passengers stay.
                stopToUpdate?.passengerList = stopToUpdate?.passengerList?.map { passenger ->
                    updatedPassengerList.lastOrNull { it.userId == passenger.userId && it.stopId == stopToUpdate?.stopId } ?: passenger
                }?.toMutableList()

                // Removing and re-adding at the same index keeps the stop's position in stopList.
                rideData.stopList?.removeAt(stopToUpdateIndex)
                rideData.stopList?.add(stopToUpdateIndex, stopToUpdate!!)
                // The ride's flag follows this call alone, so a synced save marks the ride synced
                // even if other stops were saved unsynced earlier.
                rideData.isTripSyncd = isPassengerSyncd

                // saveRide is given the whole ride as edited above.
                dataBaseContract.saveRide(rideData)
            }
        }
    }
}
