/*
 * Wraps a nullable list of PassengerData entries, which stays null unless one is given.
 */
package com.melbevan.officeride.driverapp.network.request

import com.melbevan.officeride.driverapp.network.response.PassengerData

data class SyncPassengersStatusRequest(
    var passengers: List<PassengerData>? = null
)
