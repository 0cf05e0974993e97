/*
 * Records a stop being left: departure time, position, stop and trip.
 */
package com.melbevan.officeride.driverapp.network.request

/**
 * Fields default to empty or zero but still accept null.
 */
data class CrossedStop(
        var depatureAt: String ?= "",
        var lat: Double ?= 0.0,
        var lng: Double ?= 0.0,
        var stopId: Int ?= 0,
        var tripId: Int ?= 0
)
