/*
 * Registers a geofence for one stop through the view model's repository, whose success callback
 * only logs.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.Constants

class StopGeofenceAdder(
    private val stop: RideStopData,
    private val viewModel: ActiveRidesViewModel
) {
    suspend fun add() {
        viewModel.stopsGeofenceRepository.add(
            stop = stop,
            radius = viewModel
                .sharedPrefManager
                .getStringValue(
                    "geofence_radius",
                    Constants.CommonKeys.GEOFENCE_DEFAULT_RADIUS
                )!!,
            onSuccess = GeofenceAddedCallback,
            onFailure = GeofenceAddFailedCallback
        )
    }
}
