/*
 * Sets up the application's Kodein dependency container, registers an observer on the process
 * lifecycle and installs an uncaught-exception handler. Because the container is built with
 * Kodein.lazy, its bindings, and the crash-handler setup inside the builder, run only when the
 * container is first accessed, not in onCreate. Properties declared with instance() resolve from
 * that container on first read.
 */
package com.melbevan.officeride.driverapp.app

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.elrilor.base.presentation.utils.CodeSnippet
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.app.data.repository.appDatabaseModule
import com.melbevan.officeride.driverapp.app.data.retrofit.RetrofitClient
import com.melbevan.officeride.driverapp.database.OfflineLocationDataBaseContract
import com.melbevan.officeride.driverapp.database.OfflineLocationDatabaseManager
import com.melbevan.officeride.driverapp.geofencing.StopsGeofenceRepository
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.utils.AppExceptionHandler
import com.melbevan.officeride.driverapp.utils.AppLifecycleListener
import com.melbevan.officeride.driverapp.utils.Constants
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

class BaseApplication : Application(), KodeinAware {

    val stopsGeofenceRepository: StopsGeofenceRepository by instance()
    val appDatabase: AppDatabase by instance()
    /**
     * Built on first access from the container's AppDatabase, so reading it also triggers
     * container initialization.
     */
    val offlineLocationDataBaseContract: OfflineLocationDataBaseContract by lazy {
        OfflineLocationDatabaseManager(appDatabase.locationDao())
    }

    private val lifecycleListener: AppLifecycleListener by lazy {
        AppLifecycleListener()
    }

    override fun onCreate() {
        super.onCreate()

        setupLifecycleListener()
    }

    private fun setupLifecycleListener() {
        val owner = ProcessLifecycleOwner.get()
        // Observing ProcessLifecycleOwner reports app-wide foreground and background changes, not
        // per-activity ones.
        owner.lifecycle.addObserver(lifecycleListener)
    }

    override val kodein: Kodein = Kodein.lazy {
        import(androidXModule(this@BaseApplication))
        import(appModule)
        // Tagged binding, so lookups must pass the same "ApplicationContext" tag to get this
        // Context.
        bind<Context>("ApplicationContext") with singleton { applicationContext }
        bind<BaseApplication>() with singleton { this@BaseApplication }
        bind<SharedPrefManager>() with singleton {
            SharedPrefManager(getSharedPreferences(Constants.CommonKeys.SHARED_PREF, MODE_PRIVATE))
        }
        bind<CodeSnippet>() with singleton { CodeSnippet(this@BaseApplication) }
        // RetrofitClient is resolved from the container when ApiRepository is first requested.
        bind<ApiRepository>() with singleton { ApiRepository(instance<RetrofitClient>()) }
        bind<StopsGeofenceRepository>() with singleton { StopsGeofenceRepository(this@BaseApplication) }
        import(appDatabaseModule)
        // Runs once, during the first build of the lazy container.
        setupCrashHandler()
    }

    private fun setupCrashHandler() {
        // Captured before any replacement so AppExceptionHandler can still delegate to the
        // platform's handler.
        val systemHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Install a no-op handler, then wrap it together with the original system handler.
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        // Reads back the no-op lambda installed just above.
        val fabricExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler(systemHandler, fabricExceptionHandler, this))
    }
}
