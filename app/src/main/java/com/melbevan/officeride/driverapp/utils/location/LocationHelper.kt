package com.melbevan.officeride.driverapp.utils.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener

class LocationHelper(var context: Context) {
    var isGPSEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var location: Location? = null
    var locationLiveData: MutableLiveData<LatLng>? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    // Must be initialized before the init block, which may already register it for updates
    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val locationList: List<Location> = locationResult.locations
            // A result may carry no locations; nothing is posted then.
            if (locationList.size > 0) {
                //The last location in the list is the newest
                val location = locationList[locationList.size - 1]
                // Updates are only trusted once a first fix exists; until then a fresh
                // last-location lookup is started instead.
                if (this@LocationHelper.location != null) {
                    this@LocationHelper.location = location
                    latitude = location.latitude
                    longitude = location.longitude
                    locationLiveData?.postValue(LatLng(latitude, longitude))
                } else {
                    getLocation()
                }
            }
        }
    }
    /**
     * Runs getLocation at construction, so a disabled GPS shows the dialog as soon as the helper
     * is created.
     */
    init {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        getLocation()
    }
    protected var locationManager: LocationManager? = null
    /**
     * Single shared instance; the context of the first caller is kept until
     * removeLocationHelper clears it.
     */
    companion object {
        private var instance: LocationHelper? = null
        fun getLocationHelper(context: Context): LocationHelper? {
            if (instance == null) {
                instance = LocationHelper(context)
            }
            return instance
        }
        fun removeLocationHelper() {
            if (instance != null) {
                instance?.removeLocationCallback()
                instance = null
            }
        }
    }
    // Distinct JVM name, as the location property already has a getLocation() getter
    @JvmName("fetchLocation")
    fun getLocation() {
        if (locationLiveData == null) {
            locationLiveData = MutableLiveData()
        }
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        locationManager?.let { lm ->
            var isGpsProviderEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // Only the GPS provider is checked; network-only location still triggers the
            // enable-GPS dialog.
            if (isGpsProviderEnabled) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                // Each call registers the same callback again, so it must be paired with
                // removeLocationCallback.
                requestLocationCallback()
                // The last known location may be null, for example right after the provider was
                // turned on; then nothing is posted and the periodic updates fill it in.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener(object : OnSuccessListener<Location> {
                        override fun onSuccess(location: Location?) {
                            location?.let {
                                this@LocationHelper.location = location
                                latitude = location.latitude
                                longitude = location.longitude
                                locationLiveData?.postValue(LatLng(latitude, longitude))
                            }
                        }
                    })
            } else {
                buildAlertMessageNoGps()
            }
        }
    }
    /**
     * Stops periodic updates; getLocation registers them again.
     */
    fun removeLocationCallback() {
        fusedLocationClient.removeLocationUpdates(mLocationCallback)
    }
    private fun createLocationRequest(): LocationRequest {
        var mLocationRequest = LocationRequest();
// Sets the desired interval for active location updates. This interval is
// inexact. You may not receive updates at all if no location sources are available, or
// you may receive them slower than requested. You may also receive updates faster than
// requested if other applications are requesting location at a faster interval.
        mLocationRequest.interval = 10000
// Sets the fastest rate for active location updates. This interval is exact, and your
// application will never receive updates faster than this value.
        mLocationRequest.fastestInterval = 5000
        // Balanced accuracy, coarser than high accuracy, with updates every 10 s and never more
        // often than every 5 s.
        mLocationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        return mLocationRequest
    }
    private fun requestLocationCallback() {
        fusedLocationClient.requestLocationUpdates(
            createLocationRequest(), mLocationCallback, Looper.myLooper()
        )
    }
    /**
     * Returns 0.0 until a location has been received.
     */
    fun getLocationLatitude(): Double {
        location?.let { knownLocation ->
            latitude = knownLocation.latitude
        }
        return latitude
    }
    fun getLocationLongitude(): Double {
        location?.let { knownLocation ->
            longitude = knownLocation.longitude
        }
        return longitude
    }
    fun getLocationInstance(): Location? {
        return location
    }
    private fun buildAlertMessageNoGps() {
        // Needs a live Activity to show a dialog; the singleton may hold a different context, and
        // then no dialog is shown.
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Your GPS seems to be disabled, Please enable it?")
            .setCancelable(false)
            .setPositiveButton(
                "Enable"
            ) { dialog, id ->
                dialog.cancel()
                // Started from the activity that shows the dialog, so no FLAG_ACTIVITY_NEW_TASK.
                ContextCompat.startActivity(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null);
            }
            .setNegativeButton(
                "No"
            ) { dialog, id -> dialog.cancel() }
        val dialog = builder.create()
        if ((context as? Activity)?.isDestroyed == false) dialog.show()
    }
}
