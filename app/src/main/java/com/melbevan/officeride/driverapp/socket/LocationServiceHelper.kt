package com.melbevan.officeride.driverapp.socket

import com.google.android.gms.location.LocationRequest

/**
 * Location request settings shared by the map screens and the location settings check.
 */
object LocationServiceHelper {

    /**
     * Updates normally arrive every 10 seconds and never faster than every 5 seconds. powerMode
     * trades accuracy for battery with balanced power accuracy; by default the map gets high
     * accuracy fixes.
     */
    fun getMapLocationRequest(powerMode: Boolean = false): LocationRequest {
        // Each call builds a new request, so callers may change it freely.
        val request = LocationRequest()
        request.interval = 10000L
        request.fastestInterval = 5000L
        // Only the priority depends on powerMode; the intervals are the same in both modes.
        request.priority = if (powerMode) {
            LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        } else {
            LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        return request
    }
}
