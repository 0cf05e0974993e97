/*
 * Room access to the offline_location table, which holds location fixes with a synced flag. Rows
 * go in through the save methods, and pending rows are read with getNotSyncedLocations(false).
 * deleteSyncedLocations(true) removes only rows whose flag is already true, so updateLocation has
 * to mark a row synced before that call can clear it.
 */
package com.melbevan.officeride.driverapp.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melbevan.officeride.driverapp.database.entity.OfflineLocation

@Dao
interface OfflineLocationDao {

    /**
     * REPLACE deletes any row with the same id and inserts the new one. The returned Long is the
     * inserted row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLocation(data: OfflineLocation): Long

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateLocation(data: OfflineLocation)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveLocations(data: List<OfflineLocation>)

    /**
     * The argument picks which rows go: true removes synced rows, and false removes pending ones.
     */
    @Query("DELETE FROM offline_location WHERE isDataSynced=:isDataSynced")
    suspend fun deleteSyncedLocations(isDataSynced: Boolean)

    @Query("SELECT * FROM offline_location WHERE isDataSynced=:isDataSynced")
    suspend fun getNotSyncedLocations(isDataSynced: Boolean): List<OfflineLocation>

    @Delete
    suspend fun deleteLocation(data: OfflineLocation)

    /**
     * Time is stored as text, so ordering is lexical; an empty table gives null.
     */
    @Query("SELECT * FROM offline_location ORDER BY time ASC LIMIT 1")
    suspend fun getOldestLocationData(): OfflineLocation?

    @Query("select * from offline_location")
    suspend fun getAllOfflineLocations(): List<OfflineLocation>

    @Query("delete from offline_location")
    suspend fun deleteAllOfflineLocations()
}
