/*
 * One queued location row in offline_location. A new row starts marked offline and not yet synced,
 * and id is its primary key.
 */
package com.melbevan.officeride.driverapp.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_location")
data class OfflineLocation(
    @PrimaryKey
    var id: Long? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var isOffline: Boolean? = true,
    var time: String? = null,
    var isDataSynced: Boolean? = false,
)
