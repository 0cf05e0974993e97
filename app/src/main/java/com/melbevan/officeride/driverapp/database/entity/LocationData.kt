/*
 * One location fix, kept in ride rows as JSON. Every property has a default, so Gson gives absent
 * JSON fields those defaults.
 */
package com.melbevan.officeride.driverapp.database.entity

data class LocationData(
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    var accuracy: Float? = 0f,
    var altitude: Double? = 0.0,
    var time: Long? = 0L,
    var speed: Float? = 0f,
    var channelId: String? = "",
    var scheduleId: String? = "",
    var bearing: Float? = 0f,
    var endtrip: Int? = 0,
    var send:String? = ""
)
