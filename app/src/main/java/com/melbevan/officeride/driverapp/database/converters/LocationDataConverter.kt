/*
 * Lets Room keep a LocationData list in one text column as a Gson JSON array. A null list is
 * written as empty text, and null or empty text reads back as an empty list.
 */
package com.melbevan.officeride.driverapp.database.converters

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.database.entity.LocationData
import com.google.gson.Gson

class LocationDataConverter {
    @TypeConverter
    fun toJson(value: List<LocationData>?) = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun fromJson(value: String?): List<LocationData> = value?.takeIf { it.isNotEmpty() }?.let { data ->
        val locations = Gson().fromJson(data, Array<LocationData>::class.java)
        if (locations.isNotEmpty()) locations.toMutableList() else mutableListOf()
    } ?: mutableListOf()
}
