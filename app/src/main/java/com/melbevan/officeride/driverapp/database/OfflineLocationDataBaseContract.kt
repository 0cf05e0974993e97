package com.melbevan.officeride.driverapp.database

import com.melbevan.officeride.driverapp.database.entity.OfflineLocation

/**
 * Storage contract for offline location points, with suspend-only calls so callers must run them
 * from a coroutine. The Boolean parameters on the delete and fetch calls select rows by their
 * synced flag, so passing the wrong value deletes or returns the opposite set.
 * getOldestLocationData returns null when the table is empty.
 */
interface OfflineLocationDataBaseContract {

    /**
     * @method saveLocation
     * @description
     * This method saves location data to the database.
     * @param data
     * This parameter takes OfflineLocation object.
     * Returns Long in case of success.
     */
    suspend fun saveLocation(data: OfflineLocation): Long

    /**
     * @method saveLocations
     * @description
     * This method saves List of location data to the database.
     * @param data
     * This parameter takes List of OfflineLocation objects.
     * Returns Unit in case of success.
     */
    suspend fun saveLocations(data: List<OfflineLocation>)

    /**
     * @method updateLocation
     * @description
     * This method updates location data to the database.
     * @param data
     * This parameter takes OfflineLocation object.
     * Returns Unit in case of success.
     */
    suspend fun updateLocation(data: OfflineLocation)

    /**
     * @method deleteLocation
     * @description
     * This method deletes location data from the database.
     * @param data
     * This parameter takes OfflineLocation object.
     * Returns Unit in case of success.
     */
    suspend fun deleteLocation(data: OfflineLocation)

    /**
     * @method deleteSyncedLocations
     * @description
     * This method deletes all the synced locations from the database.
     * @param isDataSynced
     * This parameter takes Boolean value.
     * Returns Unit in case of success.
     */
    suspend fun deleteSyncedLocations(isDataSynced: Boolean)

    /**
     * @method deleteAllOfflineLocations
     * @description
     * This method deletes all location data from the database.
     * Returns Unit in case of success.
     */
    suspend fun deleteAllOfflineLocations()

    /**
     * @method getAllOfflineLocations
     * @description
     * This method fetches all location data from the database.
     * Returns List<OfflineLocation> in case of success.
     */
    suspend fun getAllOfflineLocations(): List<OfflineLocation>

    /**
     * @method getNotSyncedLocations
     * @description
     * This method fetches all not synced location data from the database.
     * @param isDataSynced
     * This parameter takes Boolean value.
     * Returns List<OfflineLocation> in case of success.
     */
    suspend fun getNotSyncedLocations(isDataSynced: Boolean): List<OfflineLocation>

    /**
     * @method getOldestLocationData
     * @description
     * This method fetches oldest location data from the database.
     * Returns OfflineLocation in case of success, null when there is none.
     */
    suspend fun getOldestLocationData(): OfflineLocation?
}
