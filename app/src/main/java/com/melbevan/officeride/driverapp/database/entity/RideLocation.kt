/*
 * Holds one latitude and longitude point tied to a ride, with an update flag.
 */
package com.melbevan.officeride.driverapp.database.entity

class RideLocation() {
    var locationId: Int? = 0
    var rideId: Int? = 0
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var isLocationUpdated:Boolean? = false
}
