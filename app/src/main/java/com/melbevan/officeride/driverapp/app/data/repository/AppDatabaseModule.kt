package com.melbevan.officeride.driverapp.app.data.repository

import android.content.Context
import androidx.room.Room
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * File name of the database in the app's private databases folder.
 */
private const val DATABASE_NAME = "driver_app.db"

/**
 * One AppDatabase per container, opened on the application context (tag "ApplicationContext").
 */
val appDatabaseModule = Kodein.Module("AppDatabase") {
    // Singleton, so every DAO taken from the container shares one database and one invalidation
    // tracker.
    bind<AppDatabase>() with singleton {
        // No migrations are added here, so a version change without one makes Room throw when the
        // database is opened.
        Room.databaseBuilder(instance<Context>("ApplicationContext"), AppDatabase::class.java, DATABASE_NAME)
            .build()
    }
}
