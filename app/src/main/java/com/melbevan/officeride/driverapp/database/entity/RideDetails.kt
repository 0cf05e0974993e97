/*
 * Pairs one ride with its list of stops, both nullable, and prints both in toString.
 */
package com.melbevan.officeride.driverapp.database.entity

class RideDetails {
    var ride: RideData? = null
    var rideStopData: List<RideStopData>? = null

    override fun toString(): String {
        return "RideDetails{" +
                "ride=" + ride +
                ", rideStopData=" + rideStopData +
                '}'
    }
}
