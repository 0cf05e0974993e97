/*
 * Describes one route stop with its address, coordinates, timing and passengers, and serves as a
 * parent row in an expandable list whose child rows are that stop's passengers.
 */
package com.melbevan.officeride.driverapp.network.response

import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ParentListItem

data class StopPassengerData (

        val arrivalTime: String,
        val city: String,
        val distanceFromSource: Int,
        val landMark: String,
        val passengerList : List<PassengerData>,
        val pincode: String,
        val sequence: Int,
        val state: String,
        val stopId: Int,
        val stopLat: Double,
        val stopLng: Double,
        val stopName: String,
        val stopType: String,
        val street: String,
        val timeFromSource: Int

) : ParentListItem{
    /**
     * Returning true means every stop shows its passengers expanded from the start.
     */
    override fun isInitiallyExpanded(): Boolean {
        return true
    }

    override fun getChildItemList(): List<PassengerData> {
        return passengerList
    }


}
