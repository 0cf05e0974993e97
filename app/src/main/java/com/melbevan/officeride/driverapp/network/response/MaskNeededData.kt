/*
 * Holds a nullable schedule id, journey date string and mask status.
 */
package com.melbevan.officeride.driverapp.network.response

data class MaskNeededData(
    var scheduleId: Int? = null,
    var journeyDate: String? = null,
    var maskStatus: Int? = null
)
