package com.melbevan.officeride.driverapp.socket

import android.location.Location

/**
 * Receives every location LocationServiceManager forwards, in the order they arrive.
 */
interface LocationListener {
    /**
     * Called after latestLocation has already been set to this location.
     */
    fun onLocationReceived(location: Location)
}
