/*
 * Pairs one stop with its passenger list. toString labels that list as user_master.
 */
package com.melbevan.officeride.driverapp.database.entity

class RideStopDetails {
    var rideStopData: RideStopData? = null

    var passenger: List<Passenger>? = null

    override fun toString(): String {
        return "RideStopDetails{" +
                "rideStopData=" + rideStopData +
                ", user_master=" + passenger +
                '}'
    }
}
