/*
 * Holds one optional geofence value, kept as a plain string.
 */
package com.melbevan.officeride.driverapp.network.response

data class GeoFenceData(
    val geofence: String?=null
)
