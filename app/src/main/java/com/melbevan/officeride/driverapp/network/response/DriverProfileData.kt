/*
 * Groups a driver's name, mobile number and getVehicleIds details, none of which may be null.
 */
package com.melbevan.officeride.driverapp.network.response

data class DriverProfileData(
    val userName: String,
    val mobile: String,
    val getVehicleIds: DriverVehicleDetails
)
