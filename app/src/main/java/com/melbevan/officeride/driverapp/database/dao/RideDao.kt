/*
 * Room access to current_ride and to the entities for passengers, ride locations and stops. Rides
 * are written whole with REPLACE inserts or patched through UPDATE queries keyed on trip_id.
 * loadRideDetails returns LiveData that Room refreshes when current_ride changes, while the other
 * reads are one-shot.
 */
package com.melbevan.officeride.driverapp.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melbevan.officeride.driverapp.database.entity.LocationData
import com.melbevan.officeride.driverapp.database.entity.Passenger
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideDetails
import com.melbevan.officeride.driverapp.database.entity.RideLocation
import com.melbevan.officeride.driverapp.database.entity.RideStopData

@Dao
interface RideDao {
    @Query("SELECT * FROM current_ride")
    fun loadRideDetails(): LiveData<List<RideData>>

    /**
     * This is not a suspend function, so it runs on the calling thread. A null tripId matches no
     * row, because trip_id=NULL is never true in SQL, so the result is null.
     */
    @Query("select * from current_ride where trip_id=:tripId")
    fun loadRideData(tripId: Int?): RideData?

    @Query("select * from current_ride")
    suspend fun loadRideDataList(): List<RideData>

    /**
     * Rows with trip_status 7 are left out, and the rest are mapped into RideDetails rather than
     * RideData.
     */
    @Query("SELECT * FROM current_ride where trip_status!=7")
    suspend fun getRideDetails():  List<RideDetails>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRide(rideDetails: RideData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRideList(rideDetails: List<RideData>)

    /**
     * Without an argument this empties the whole table; the overload below removes one trip.
     */
    @Query("delete from current_ride")
    suspend fun deleteRide()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassengers(passengers: List<Passenger>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRideLocations(rideLocations: List<RideLocation>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePassenger(passenger: Passenger)

    /**
     * Replaces the whole stored location list rather than appending to it. The list goes through a
     * List<LocationData> type converter, and no row changes if tripId is null or unknown.
     */
    @Query("UPDATE current_ride SET location_data=:rideLocation WHERE trip_id=:tripId")
    suspend fun saveRideLocation(tripId:Int?,rideLocation: List<LocationData>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRideStop(rideStopData: RideStopData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveRideStops(rideStopData: List<RideStopData>)

    @Query("DELETE FROM current_ride WHERE trip_id=:tripId")
    suspend fun deleteRide(tripId: Int?)

    /**
     * If several trips share the status, the one with the highest trip_id is returned; if none
     * match, the result is null.
     */
    @Query("SELECT * FROM current_ride where trip_status=:tripStatus ORDER BY trip_id DESC LIMIT 1")
    suspend fun getStartedTrip(tripStatus: Int): RideData?

    /**
     * The stops stored for one trip through saveRideStop(s); empty when none were saved.
     */
    @Query("SELECT * FROM ride_stop WHERE trip_id=:tripId")
    suspend fun getRideStops(tripId: Int?): List<RideStopData>

    /**
     * Sets only the mask-updated flag of the matching trip; 1 stores true, 0 false.
     */
    @Query("UPDATE current_ride SET is_mask_updated=:status WHERE trip_id=:tripId")
    suspend fun updateMaskStatus(tripId: Int, status: Int)

}
