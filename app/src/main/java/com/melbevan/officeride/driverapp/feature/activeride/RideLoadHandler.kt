/*
 * Reloads a ride from the database by trip id, publishes it as the active trip, sorts its stops by
 * sequence and refreshes the stop adapter. For a started trip it flags the first uncrossed stop as
 * next and signals whether stop exit or stop enter should be enabled, or sets isLastStop when
 * every stop is crossed. It then posts driver trip details and clears the loading view. A ride not
 * found in the database leaves the view model unchanged.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewState
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.utils.Constants
import timber.log.Timber

class RideLoadHandler(
    private val ride: RideData,
    private val viewModel: ActiveRidesViewModel
) {
    suspend fun handle() {
        viewModel.dataBaseContract.getRide(ride.tripId)?.let { trip ->
            viewModel.activeTrip = trip
            viewModel.activeScheduleData = trip
            // Posts the passed-in ride, not the reloaded trip, to observers.
            viewModel.activeScheduleLiveData.value = Event(ride)
            // Only runs when stopList is non-null at this point; an empty one falls back to stops,
            // which the list below then takes.
            viewModel.activeTrip?.stopList?.let { stops ->
                if (viewModel.activeTrip?.stopList == null || viewModel.activeTrip?.stopList!!.isEmpty()
                ) {
                    viewModel.activeTrip?.apply {
                        this.stopList = this.stops
                    }
                }
                viewModel.activeStopDataList = viewModel.activeTrip?.stopList ?: stops
                // Sorts in place, so the list held by the trip is reordered as well.
                viewModel.activeStopDataList.sortWith(LoadSaveStopComparator())
                viewModel.loadActiveStopsListAdapter()
                // Trip status 1: trip has been started
                if (viewModel.activeScheduleData?.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS && viewModel.activeStopDataList.isNotEmpty()) {
                    // Example: crossed flags [true, true, false, false] give 2, the first
                    // uncrossed stop; with every stop crossed it is null.
                    var nextStopIndex: Int? =
                        viewModel.activeStopDataList.mapIndexed { index, item -> if (!item.isCrossed) index else null }
                            .filterNotNull().run {
                                if (this.isNotEmpty()) this.first() else null
                            }
                    // Last stop with isEntered set; entered flags [true, true, true, false] give
                    // 2.
                    val lastEnteredStopIndex: Int? =
                        viewModel.activeStopDataList.mapIndexed { index, item -> if (item.isEntered) index else null }
                            .filterNotNull().run {
                                if (this.isNotEmpty()) this.last() else null
                            }
                    if (nextStopIndex != null && nextStopIndex != viewModel.activeStopDataList.size) {
                        viewModel.activeStopDataList[nextStopIndex].apply {
                            this.isNextStop = true
                            viewModel.activeStopDataList[nextStopIndex] = this
                        }
                        viewModel.tripStopAdapter?.notifyItemChanged(nextStopIndex)
                        lastEnteredStopIndex?.let {
                            // The next stop has been entered but not yet crossed, so exit is
                            // enabled; otherwise enter is. Nothing is posted when no stop was
                            // entered.
                            if (nextStopIndex == it) {
                                Timber.d("Active Ride enable stop exit")
                                viewModel.stopEnterExitUpdate.value = Event(true)
                            } else {
                                Timber.d("Active Ride enable stop enter")
                                viewModel.stopEnterExitUpdate.value = Event(false)
                            }
                        }
                        viewModel.foundLastStopAndRunningLate(nextStopIndex)
                    } else {
                        // Reached when every stop is crossed.
                        viewModel.isLastStop = true
                    }
                }
                viewModel.run {
                    this.driverTripDetails.value = Event(
                        DriverDetailsData(
                            tripStatus = this.activeScheduleData?.tripStatus,
                            scheduleId = ride.scheduleId,
                            channelId = this.activeScheduleData?.channelId
                        )
                    )
                }
            }

            viewModel.updateView(
                ActiveRideView(
                    isLoading = false
                )
            )
        }
    }
}
