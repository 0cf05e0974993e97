/*
 * Mutable holder pairing a tripId with selfie and mask status, all nullable.
 */
package com.melbevan.officeride.driverapp.network.response

data class SelfieStatus (
    var selfieStatus:Boolean? = null,
    var maskStatus:Int?= null,
    var tripId:Int? = null
)
