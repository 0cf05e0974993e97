/*
 * Stores a PassengerData list in one Room text column as a Gson JSON array and reads it back. A
 * null list becomes empty text, and empty or null text becomes an empty mutable list.
 */
package com.melbevan.officeride.driverapp.database.converters

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.google.gson.Gson

class PassengerListConverter {

    @TypeConverter
    fun listToJson(value: List<PassengerData>?) = value?.let { Gson().toJson(it) } ?: ""

    @TypeConverter
    fun jsonToList(value: String?): List<PassengerData> = value?.takeIf { it.isNotEmpty() }?.let { data ->
        val passengers = Gson().fromJson(data, Array<PassengerData>::class.java)
        if (passengers.isNotEmpty()) passengers.toMutableList() else mutableListOf()
    } ?: mutableListOf()

}
