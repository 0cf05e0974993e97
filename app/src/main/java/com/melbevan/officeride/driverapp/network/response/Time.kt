/*
 * Wraps one nullable time string that defaults to empty.
 */
package com.melbevan.officeride.driverapp.network.response

private const val DEFAULT_VALUE = ""

data class Time(
    val time : String? = DEFAULT_VALUE
)
