/*
 * Every field is non-null without a default; registrationNumber is typed Any.
 */
package com.melbevan.officeride.driverapp.network.response

data class Data(
    val id: Int,
    val name: String,
    val registrationNumber: Any,
    val vehicleNumber: String
)
