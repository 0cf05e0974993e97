/*
 * Saves a VehicleDetails as Gson JSON text in a Room column. A null object saves as empty text,
 * and reading empty text yields a fresh default VehicleDetails.
 */
package com.melbevan.officeride.driverapp.database.converters

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.database.entity.VehicleDetails
import com.google.gson.Gson

class VehicleDetailsConverter {
    @TypeConverter
    fun toJson(value: VehicleDetails?) = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun fromJson(value: String?): VehicleDetails = value?.takeIf { it.isNotEmpty() }?.let { data ->
        Gson().fromJson(data, VehicleDetails::class.java) as VehicleDetails
    } ?: VehicleDetails()
}
