/*
 * No-argument callback that debug-logs a successful stop removal.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import timber.log.Timber

object StopRemovedCallback : () -> Unit {
    override fun invoke() {
        Timber.d("Stop removed successfully")
    }

}
