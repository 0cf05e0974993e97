/*
 * Persists the held ride unchanged through the view model's database contract whenever save is
 * called.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.database.entity.RideData

class OfflineMaskStatusSaver(
    private val ride: RideData,
    private val viewModel: ActiveRidesViewModel
) {
    suspend fun save() {
        viewModel.dataBaseContract.saveRide(ride)
    }
}
