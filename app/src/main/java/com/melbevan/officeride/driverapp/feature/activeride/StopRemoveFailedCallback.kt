/*
 * Logs a fixed message on stop-removal failure, ignoring the passed string.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import timber.log.Timber

object StopRemoveFailedCallback : (String) -> Unit {
    override fun invoke(it: String) {
        Timber.d("Failed to remove stop")
    }
}
