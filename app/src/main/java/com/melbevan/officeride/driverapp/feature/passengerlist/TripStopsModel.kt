/*
 * Parent row of an expandable list: a stop name with passenger strings as its children. The same
 * mutable list is handed out, so changes to passengers show up in the list, and the row starts
 * collapsed.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist

import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ParentListItem

class TripStopsModel(val stopName: String, val passengers: MutableList<String>) : ParentListItem {

    val name: String
        get() = stopName

    override fun getChildItemList(): MutableList<String> {
        return passengers
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}
