/*
 * Lets Room store a List<TripLatLang> column as one JSON string, converting with Gson in each
 * direction.
 */
package com.melbevan.officeride.driverapp.utils

import androidx.room.TypeConverter
import com.melbevan.officeride.driverapp.socket.TripLatLang
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class Converter {
    @TypeConverter
    fun fromString(value: String): List<TripLatLang> {
        // The TypeToken keeps the element type, so Gson builds TripLatLang objects.
        val listType: Type = object : TypeToken<List<TripLatLang>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromArrayList(list: List<TripLatLang>): String {
        return Gson().toJson(list)
    }
}
