/*
 * Keeps one shared LocationServiceManager that streams fused location updates to a single listener
 * and remembers the newest fix. getLocationServiceManager builds the instance on first use, and
 * its init block runs initLocationServiceManager, which looks up the system LocationManager,
 * removes any earlier request and registers locationCallback again; each later call repeats that
 * restart on the existing instance. The callback forwards locations only while availability is
 * reported true, and after availability is lost it discards one result batch. The static getters
 * read the fused client, ride database and latest location from the shared instance, and return
 * null before it exists.
 */
package com.melbevan.officeride.driverapp.socket

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.RideDataBaseManager
import com.melbevan.officeride.driverapp.utils.hasFullPermissionCheck
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * rideDataBaseContract stays null unless the caller passes one.
 */
open class LocationServiceManager(val context: Context, val rideDataBaseContract: RideDataBaseContract? = null) {
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
    private var locationListener: LocationListener? = null
    /**
     * Set to each location of a forwarded batch in turn, so it ends holding the batch's last fix.
     */
    var latestLocation: Location? = null
    /**
     * Starts false, so no location is forwarded until onLocationAvailability first reports true.
     */
    var locationAvailable: Boolean = false
        private set
    /**
     * Set when availability is lost; the next result batch is then dropped and clears it.
     */
    private var skipUpdate = false

    companion object {
        private var instance: LocationServiceManager? = null
        const val REQUEST_CHECK_SETTINGS = 100
        /**
         * Later calls ignore the passed context and only restart updates on the first instance;
         * the database contract is created only when the application context is a BaseApplication.
         */
        fun getLocationServiceManager(context: Context): LocationServiceManager? {
            if (instance == null) {
                instance = LocationServiceManager(context,
                    (context.applicationContext as? BaseApplication)?.let { RideDataBaseManager(it.appDatabase.rideDao()) })
            } else {
                instance?.initLocationServiceManager()
            }
            return instance
        }

        fun getFusedClient(): FusedLocationProviderClient? {
            return if (instance != null) {
                instance!!.fusedLocationClient
            } else {
                null
            }
        }

        fun getRideDataDatabase(): RideDataBaseContract? {
            return if (instance != null) {
                instance!!.rideDataBaseContract
            } else {
                null
            }
        }

        fun getLatestLocation(): Location? {
            return if (instance != null) {
                instance!!.latestLocation
            } else {
                null
            }
        }
    }

    protected var locationManager: LocationManager? = null


    fun initLocationServiceManager() {
        // Must be set before startLocationUpdates, which requests nothing while it is null.
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        stopLocationUpdates()
        startLocationUpdates()
    }

    fun startLocationUpdates() {
        // Without permissions, or with the GPS provider switched off, the method returns without
        // requesting updates and gives no sign of it.
        if (!context.hasFullPermissionCheck()) {
            return
        }

        if (locationManager != null) {
            if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!) {
                fusedLocationClient.requestLocationUpdates(
                    getLocationRequest(),
                    locationCallback, null
                )
            }
        }
    }

    fun checkLocationSettings(): Boolean {
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)!!
    }

    private fun stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback)
    }

    /*
     * Request settings used for map location updates
     */
    private fun getLocationRequest(): LocationRequest? {
        return LocationServiceHelper.getMapLocationRequest()
    }

    /*
     * Passes received locations to the listener;
     * the first result after location became unavailable is skipped
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return
            // Example: availability false sets skipUpdate, availability true follows, batch A is
            // dropped and clears the flag, then batch B is forwarded.
            if (locationAvailable && !skipUpdate) {
                for (location in locationResult.locations) {
                    latestLocation = location
                    locationListener?.onLocationReceived(location)

                }
            } else if (skipUpdate) {
                skipUpdate = false;
            }
        }

        override fun onLocationAvailability(availability: LocationAvailability) {
            if (!availability.isLocationAvailable) {
                skipUpdate = true;
            }
            locationAvailable = availability.isLocationAvailable;
        }
    }

    /**
     * Runs after the property initializers above it, so fusedLocationClient, locationManager and
     * locationCallback already exist when updates start.
     */
    init {
        initLocationServiceManager()
    }

    fun setLocationListener(listener: LocationListener) {
        locationListener = listener
    }


}
