/*
 * A no-argument success callback whose only effect is a debug log.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import timber.log.Timber

object GeofenceAddedCallback : () -> Unit {
    override fun invoke() {
        Timber.d("Geolocation added")
    }

}
