/*
 * Marks a ride as started with an offline start time, stamps the first active stop's enter time,
 * then makes the ride the view model's active trip and schedule before saving it.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.getFormatDate
import java.util.Calendar

class OfflineTripStarter(
    private val ride: RideData,
    private val viewModel: ActiveRidesViewModel,
    private val rideData: RideData
) {
    suspend fun start() {
        ride.apply {
            isStarted = true
            // Trip status 1: trip has been started
            tripStatus = Constants.CommonKeys.STARTED_TRIP_STATUS
            offlineStartTime = viewModel.codeSnippet.time
            // An empty view-model channel id leaves the ride's existing channelId untouched.
            if (viewModel.channelId.isNotEmpty()) channelId = viewModel.channelId
        }

        // With no active stops, only the ride itself is updated and saved.
        if (viewModel.activeStopDataList.isNotEmpty()) {
            viewModel.activeStopDataList[0].apply {
                enterTime = Calendar.getInstance().getFormatDate("yyyy-MM-dd'T'HH:mm:ss")
                isStopSync = true
                viewModel.activeStopDataList[0] = this
            }
        }

        viewModel.activeTrip = ride
        viewModel.activeScheduleData = ride
        viewModel.dataBaseContract.saveRide(ride)
    }
}
