/*
 * Carries one optional trip start time, kept as an unparsed string.
 */
package com.melbevan.officeride.driverapp.network.response

data class DriverTripStartTime(val driverTripStartTime: String? ="")
