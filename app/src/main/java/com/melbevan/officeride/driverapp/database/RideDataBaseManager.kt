/*
 * Wraps the ride DAO behind RideDataBaseContract and passes rides, ride stops, location lists and
 * mask status straight through to it, with no caching or state of its own. The reads other than
 * getRides, along with the list save and both deletes, switch to the IO dispatcher first.
 * saveRide, getRides, updateCurrentLocation, saveStop and updateMaskStatus call the DAO on
 * whatever dispatcher the caller is using.
 */
package com.melbevan.officeride.driverapp.database

import androidx.lifecycle.LiveData
import com.melbevan.officeride.driverapp.database.dao.RideDao
import com.melbevan.officeride.driverapp.database.entity.LocationData
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideDetails
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.Constants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class RideDataBaseManager(private val rideDao: RideDao) : RideDataBaseContract {

    private val ioDispatcher = Dispatchers.IO

    override suspend fun saveRide(ride: RideData) {
        Timber.d("saving ride")
        // The Long the DAO returns is only logged, and nothing checks it.
        val result: Long = rideDao.saveRide(ride)
        Timber.d("saving ride : $result")
    }

    @Throws(InterruptedException::class)
    override suspend fun getRide(): LiveData<List<RideData>> {
        // The caller suspends, without blocking its thread, while the DAO call runs on the IO
        // dispatcher; the same holds for the list, save-list and delete calls below.
        return withContext(ioDispatcher) {
            rideDao.loadRideDetails()
        }
    }

    override suspend fun getRideDataList(): List<RideData> {
        return withContext(ioDispatcher) {
            rideDao.loadRideDataList()
        }
    }

    override suspend fun saveRideList(rideList: List<RideData?>?) {
        // A null list makes no DAO call, and null entries are dropped, so a list of one ride and
        // one null saves one ride.
        withContext(ioDispatcher) { rideList?.filterNotNull()?.let { rideDao.saveRideList(it) } }
    }


    override suspend fun getRides(): List<RideDetails> {
        return rideDao.getRideDetails()
    }

    override suspend fun updateCurrentLocation(
        tripId: Int?,
        rideLocation: List<LocationData>?
    ) {
        // This runs without withContext, so the DAO call uses the caller's dispatcher, and tripId
        // and the list are passed as they are, even when null.
        rideDao.saveRideLocation(tripId, rideLocation)

    }

    override suspend fun getCurrentRide(): RideData? {
        return withContext(ioDispatcher) {
            // Looks up a ride by the started-trip status constant and returns the nullable result
            // unchanged.
            rideDao.getStartedTrip(Constants.CommonKeys.STARTED_TRIP_STATUS)
        }
    }

    override suspend fun getRide(tripId: Int?): RideData? {
        return withContext(ioDispatcher) {
            rideDao.loadRideData(tripId)
        }
    }

    override suspend fun deleteAllRides() {
        withContext(ioDispatcher) {
            rideDao.deleteRide()
        }
    }

    override suspend fun deleteRide(tripId: Int?) {
        withContext(ioDispatcher) {
            rideDao.deleteRide(tripId);
        }
    }

    override suspend fun saveStop(stop: RideStopData) {
        rideDao.saveRideStop(stop)
    }

    override suspend fun getAllActiveStopsForTrip(tripId: Int?): List<RideStopData>? {
        return withContext(ioDispatcher) {
            rideDao.getRideStops(tripId)
        }
    }

    override suspend fun updateMaskStatus(tripId: Int, status: Int) {
        rideDao.updateMaskStatus(tripId, status)
    }
}
