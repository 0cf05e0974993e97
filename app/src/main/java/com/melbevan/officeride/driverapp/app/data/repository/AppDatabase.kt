/*
 * Declares the Room database class: the five entity classes become its tables, and the listed
 * converters turn field types Room cannot store directly into column values. Room supplies working
 * implementations for the two abstract DAO getters, such as OfflineLocationDao_Impl for locations.
 */
package com.melbevan.officeride.driverapp.app.data.repository

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melbevan.officeride.driverapp.database.converters.LocationDataConverter
import com.melbevan.officeride.driverapp.database.converters.PassengerListConverter
import com.melbevan.officeride.driverapp.database.converters.RideStopListConverter
import com.melbevan.officeride.driverapp.database.converters.SourceDestinationConverter
import com.melbevan.officeride.driverapp.database.converters.VehicleDetailsConverter
import com.melbevan.officeride.driverapp.database.dao.OfflineLocationDao
import com.melbevan.officeride.driverapp.database.dao.RideDao
import com.melbevan.officeride.driverapp.database.entity.OfflineLocation
import com.melbevan.officeride.driverapp.database.entity.Passenger
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideLocation
import com.melbevan.officeride.driverapp.database.entity.RideStopData

/**
 * The app's Room database: tables current_ride, ride_stop, user_master, RideLocation and
 * offline_location at schema version 18. AppDatabase_Impl implements it.
 */
@Database(
    entities = [RideData::class, RideStopData::class, Passenger::class, RideLocation::class, OfflineLocation::class],
    version = 18
)
/**
 * Converters listed at database level apply to every entity and DAO of this database.
 */
@TypeConverters(
    VehicleDetailsConverter::class,
    RideStopListConverter::class,
    SourceDestinationConverter::class,
    LocationDataConverter::class,
    PassengerListConverter::class
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun rideDao(): RideDao

    /**
     * DAO for the offline_location table, whose queries are shown in OfflineLocationDao_Impl.
     */
    abstract fun locationDao(): OfflineLocationDao
}
