/*
 * Declares a string-taking logger function type and a Timber-backed geofence failure instance.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import timber.log.Timber

typealias GeolocationErrorLogger = (String) -> Unit

val GeofenceAddFailedCallback: GeolocationErrorLogger = {
    Timber.e("Error: Geolocation not added")
}
