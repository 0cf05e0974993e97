/*
 * Carries a schedule id and journey date, both null until set.
 */
package com.melbevan.officeride.driverapp.network.request

data class CheckMaskNeededRequest(
        var scheduleId:Int?=null,
        var journeyDate:String?=null
)
