/*
 * Maps a RideStopData list to and from a Gson JSON array for a single Room column. A null list is
 * saved as empty text, which reads back as an empty list.
 */
package com.melbevan.officeride.driverapp.database.converters

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.google.gson.Gson

class RideStopListConverter {

    @TypeConverter
    fun listToJson(value: List<RideStopData>?) = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun jsonToList(value: String?): List<RideStopData> = value?.takeIf { it.isNotEmpty() }?.let { data ->
        val stops = Gson().fromJson(data, Array<RideStopData>::class.java)
        if (stops.isNotEmpty()) stops.toMutableList() else mutableListOf()
    } ?: mutableListOf()
}
