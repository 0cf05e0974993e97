/*
 * Implements the offline location contract by handing each call straight to the injected DAO and
 * returning its result unchanged. The three reads run the DAO call on the IO dispatcher, while
 * saves, updates and deletes run in the caller's own coroutine context.
 */
package com.melbevan.officeride.driverapp.database

import com.melbevan.officeride.driverapp.database.dao.OfflineLocationDao
import com.melbevan.officeride.driverapp.database.entity.OfflineLocation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OfflineLocationDatabaseManager(private val offlineLocationDao: OfflineLocationDao) :
    OfflineLocationDataBaseContract {

    /**
     * Only the read methods use this. withContext suspends the caller until the DAO call finishes
     * here, then resumes in the caller's context.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun saveLocation(data: OfflineLocation) =
        offlineLocationDao.saveLocation(data)

    override suspend fun saveLocations(data: List<OfflineLocation>) =
        offlineLocationDao.saveLocations(data)

    override suspend fun updateLocation(data: OfflineLocation) =
        offlineLocationDao.updateLocation(data)

    override suspend fun deleteLocation(data: OfflineLocation) =
        offlineLocationDao.deleteLocation(data)

    /**
     * The flag reaches the DAO unchanged, so true deletes synced rows and false deletes unsynced
     * ones.
     */
    override suspend fun deleteSyncedLocations(isDataSynced: Boolean) =
        offlineLocationDao.deleteSyncedLocations(isDataSynced)

    override suspend fun deleteAllOfflineLocations() =
        offlineLocationDao.deleteAllOfflineLocations()

    override suspend fun getAllOfflineLocations() =
        withContext(ioDispatcher) { offlineLocationDao.getAllOfflineLocations() }

    /**
     * Same flag rule: false fetches the rows not yet synced.
     */
    override suspend fun getNotSyncedLocations(isDataSynced: Boolean) =
        withContext(ioDispatcher) { offlineLocationDao.getNotSyncedLocations(isDataSynced) }

    /**
     * An empty table gives null, as the contract declares.
     */
    override suspend fun getOldestLocationData() =
        withContext(ioDispatcher) { offlineLocationDao.getOldestLocationData() }

}
