/*
 * Converts one SourceDestinationData to Gson JSON text for Room and back. A null object is saved
 * as empty text, and empty text reads back as a default-constructed object.
 */
package com.melbevan.officeride.driverapp.database.converters

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.database.entity.SourceDestinationData
import com.google.gson.Gson

class SourceDestinationConverter {
    @TypeConverter
    fun objectToJson(value: SourceDestinationData?) = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun jsonToObject(value: String?): SourceDestinationData = value?.takeIf { it.isNotEmpty() }?.let { data ->
        Gson().fromJson(data, SourceDestinationData::class.java) as SourceDestinationData
    } ?: SourceDestinationData()
}
