/*
 * Records a passenger's trip status for one stop of a ride, both on the server and in the locally
 * stored ride. The screen sets scheduleId, stopId, rideData and journeyDate first, then calls
 * updateStatus. When offline, updateStatus saves the change locally as unsynced; otherwise it
 * calls the API and, on success, saves it as synced. The local save edits the passenger inside the
 * cached RideData and writes the whole ride back. Messages and errors reach the screen through
 * updateView.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.UpdateStatusRequest
import com.melbevan.officeride.driverapp.utils.convertTimeFormat
import kotlinx.coroutines.launch

class NoShowPassengerViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet,
    private val appDatabase: AppDatabase
) : BaseViewModel<BaseView>(BaseView()) {

    /**
     * Sent as is in the request, so it must be set before updateStatus is called.
     */
    var scheduleId: Int = 0
    var stopId: Int? = 0
    var rideData: RideData? = null
    /**
     * Must be set before updateStatus, in the pattern that the conversion there reads.
     */
    var journeyDate: String? = ""

    /**
     * Built on first use, so the DAO is not fetched until a ride is first saved.
     */
    private val dataBaseContract: RideDataBaseContract by lazy {
        RideDataBaseManager(appDatabase.rideDao())
    }

    override fun onViewModelInitialized() {}

    fun updateStatus(userId: Int?, status: Int?) {

        // Turns the stored timestamp into day-month-year form for the request.
        val encodedDate = journeyDate!!.convertTimeFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "dd-MM-yyyy"
        )
        val request = UpdateStatusRequest(
            userId = userId,
            scheduleId = scheduleId,
            tripStatus = status,
            journeyDate = encodedDate
        )

        viewModelScope.launch {
            // Without a connection the change is only written locally, with fromOnline = false so
            // it stays marked unsynced. A successful online call writes it locally as synced.
            if (!codeSnippet.hasNetworkConnection()) {
                updatePassengerStatusOffline(userId, status, false);
                return@launch
            }
            when (val response = apiRepository.updateTripStatus(request)) {
                is NetworkResult.Successful -> {
                    updatePassengerStatusOffline(userId, status, true)
                    response.value.message?.let {
                        updateView(BaseView(message = it))
                    }
                }
                is NetworkResult.Error -> {
                    // The screen is shown the server's own error message.
                    updateView(BaseView(error = true, message = response.value.message!!))
                }
                is NetworkResult.Unauthorized -> {
                    updateView(BaseView(error = true, message = "UnAuthorized user"))
                }
                else -> {}
            }
        }
    }

    /**
     * Does nothing when rideData is null, so no local record is written in that case.
     */
    private fun updatePassengerStatusOffline(userId: Int?, status: Int?, fromOnline: Boolean) {
        viewModelScope.launch {
            rideData?.let {
                // Stays 0 when no stop matches stopId, so the first stop is edited. When several
                // stops match, the last one wins: stop ids [5, 7, 5] with stopId 5 give matches
                // [0, 2] and removeIndex 2.
                var removeIndex = 0
                val matchingIndexes = it.stopList
                    ?.mapIndexed { index, data ->

                        if (data.stopId == stopId) return@mapIndexed index
                        return@mapIndexed null
                    }
                    ?.filterNotNull()
                if (matchingIndexes?.isNotEmpty()!!) {
                    removeIndex = matchingIndexes.last()
                }

                val stopData = it.stopList?.get(removeIndex)
                // Edits go into a copy, so the list being looped over is not changed during the
                // loop.
                val tmpPassengerList = stopData?.passengerList?.toMutableList()
                stopData?.passengerList?.forEachIndexed { passengerIndex, passengerData ->
                    if (passengerData.userId == userId) {
                        // The user status is always set to "in"; the trip status is the one sent.
                        passengerData.userStatus = "in"
                        passengerData.isUpdated = true
                        passengerData.userTripStatus = status.toString()
                        passengerData.isPassengerDataSyncd = fromOnline
                        // Replacing the entry at the same index keeps the passenger order
                        // unchanged.
                        tmpPassengerList?.removeAt(passengerIndex)
                        tmpPassengerList?.add(index = passengerIndex, element = passengerData)
                    }
                }

                // The stop and the trip take this change's sync flag, so one offline update marks
                // the whole ride as unsynced.
                stopData?.isStopSync = fromOnline
                stopData?.passengerList = tmpPassengerList
                // Put the updated stop back at its original position before saving the ride
                it.stopList?.removeAt(removeIndex)
                it.stopList?.add(index = removeIndex, element = stopData!!)
                it.isTripSyncd = fromOnline
                // The whole ride is written back, not only the edited passenger.
                dataBaseContract.saveRide(it)
            }
        }
    }
}
