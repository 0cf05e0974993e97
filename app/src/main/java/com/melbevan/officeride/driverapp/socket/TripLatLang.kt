/*
 * One trip coordinate pair plus an isUploaded flag, defaulting to zero and false.
 */
package com.melbevan.officeride.driverapp.socket

data class TripLatLang(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var isUploaded: Boolean = false
)
