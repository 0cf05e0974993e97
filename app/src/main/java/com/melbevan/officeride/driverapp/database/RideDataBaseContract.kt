package com.melbevan.officeride.driverapp.database

import androidx.lifecycle.LiveData
import com.melbevan.officeride.driverapp.database.entity.LocationData
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideDetails
import com.melbevan.officeride.driverapp.database.entity.RideStopData

/**
 * Storage contract for rides and their location lists. Trip ids are nullable throughout, so
 * implementations must decide what a null id matches. Two overloads share the name getRide: the
 * one taking a trip id returns a single nullable RideData, while the one without arguments returns
 * observable LiveData of all rides and declares InterruptedException. updateCurrentLocation
 * replaces the stored location list for one trip and accepts a null list. saveRideList accepts a
 * null list and null entries, so implementations must skip or reject them before writing.
 * getCurrentRide returns null when no ride is active.
 */
interface RideDataBaseContract {

    /**
     * @method saveRide
     * @description
     * This method saves ride details to the database.
     * @param ride
     * This parameter takes RideData object.
     * Returns Unit in case of success.
     */
    suspend fun saveRide(ride: RideData)

    /**
     * @method getRides
     * @description
     * This method fetches all ride details from the database.
     * Returns List<RideDetails> in case of success.
     */
    suspend fun getRides(): List<RideDetails>

    /**
     * @method getRide
     * @description
     * This method fetches specific ride details from the database.
     * @param tripId
     * This parameter takes trip id of the ride.
     * Returns RideData in case of success.
     */
    suspend fun getRide(tripId: Int?): RideData?

    /**
     * @method updateCurrentLocation
     * @description
     * This method updates the sync locations.
     * @param tripId
     * This parameter takes trip id of the ride.
     */
    suspend fun updateCurrentLocation(tripId: Int?, rideLocation: List<LocationData>?)

    /**
     * @method deleteRide
     * @description
     * This method deletes the ride with the given trip id from the database.
     * @param tripId
     * This parameter takes trip id of the ride.
     */
    suspend fun deleteRide(tripId: Int?)

    /**
     * @method deleteAllRides
     * @description
     * This method deletes all Rides from the database.
     */
    suspend fun deleteAllRides()

    /**
     * @method getRideDataList
     * @description
     * This method fetches all RideDataList from the database.
     */
    suspend fun getRideDataList(): List<RideData>?

    /**
     * @method getCurrentRide
     * @description
     * This method fetches current active ride from the database.
     */
    suspend fun getCurrentRide(): RideData?

    /**
     * Fetches all rides from the database as observable LiveData.
     */
    @Throws(InterruptedException::class)
    suspend fun getRide(): LiveData<List<RideData>>

    /**
     * @method saveRideList
     * @description
     * This method save RideDataList to the database.
     * @param rideList
     * This parameter takes List of RideData objects.
     */
    suspend fun saveRideList(rideList: List<RideData?>?)

    /**
     * @method saveStop
     * @description
     * This method saves one stop of a ride to the database.
     * @param stop
     * This parameter takes RideStopData object.
     */
    suspend fun saveStop(stop: RideStopData)

    /**
     * @method getAllActiveStopsForTrip
     * @description
     * This method fetches the stops saved for a trip from the database.
     * @param tripId
     * This parameter takes trip id of the ride.
     */
    suspend fun getAllActiveStopsForTrip(tripId: Int?): List<RideStopData>?

    /**
     * @method updateMaskStatus
     * @description
     * This method updates the mask-updated flag of a ride in the database.
     * @param tripId
     * This parameter takes trip id of the ride.
     * @param status
     * This parameter takes 1 for updated, 0 for not updated.
     */
    suspend fun updateMaskStatus(tripId: Int, status: Int)
}
