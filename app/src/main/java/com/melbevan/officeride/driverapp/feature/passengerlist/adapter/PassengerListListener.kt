/*
 * Receives passenger row actions: a status change and a tap on a phone number.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist.adapter

import com.melbevan.officeride.driverapp.network.response.PassengerData

interface PassengerListListener {
    fun onPassengerStatusChanged(data: PassengerData)
    fun onClickPassengerPhone(number: String)
}
