/*
 * Holds a map coordinate with an optional id; any field may be null.
 */
package com.melbevan.officeride.driverapp.network.response

data class Point(
    val _id: String? = null,
    val lat: Double? = null,
    val lng: Double? = null,
)
