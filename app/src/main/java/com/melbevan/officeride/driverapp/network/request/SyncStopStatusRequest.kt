/*
 * Wraps a nullable list of UpdateStopStatusRequest entries, which stays null unless one is given.
 */
package com.melbevan.officeride.driverapp.network.request

data class SyncStopStatusRequest(
    var stops: List<UpdateStopStatusRequest>? = null
)
