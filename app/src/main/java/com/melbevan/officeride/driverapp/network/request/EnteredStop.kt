/*
 * Records a stop being reached, shaped like CrossedStop except arrivedAt.
 */
package com.melbevan.officeride.driverapp.network.request

/**
 * Defaults are empty or zero, not null.
 */
data class EnteredStop(
        var arrivedAt :String ?= "" ,
        var lat: Double ?= 0.0,
        var lng: Double ?= 0.0,
        var stopId: Int ?= 0,
        var tripId: Int ?= 0
)
