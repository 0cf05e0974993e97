/*
 * Lists vehicle Data entries with their own success flag, without BaseResponse.
 */
package com.melbevan.officeride.driverapp.network.response

/**
 * Neither property has a default, so both must be supplied.
 */
data class DriverVehicleDetails(
    val data: List<Data>,
    val success: Boolean
)
