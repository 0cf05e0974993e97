/*
 * Turns a Play services geofencing event into the app's own TRIGGER_ACTION broadcast. The stop
 * arrives as JSON under STOP_JSON, is parsed with Gson and is forwarded as the STOP_DATA extra. An
 * entry sets ENTER_STOP to true; an exit sets it to false and sets EXIT_STOP to true. An event
 * with an error, without a stop, or with any other transition such as dwell sends nothing.
 */
package com.melbevan.officeride.driverapp.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.Gson
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.Constants
import timber.log.Timber

/**
 * Receives the geofence transitions of StopsGeofenceRepository and sends the app's geofence
 * broadcast: the stop under "stopData", "enterStop" true on entry, and "enterStop" false with
 * "editStop" true on exit.
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {

    companion object {
        /**
         * The code that registers the geofence must put the stop's JSON under this key in the
         * intent it hands over.
         */
        const val STOP_JSON = "stopJson"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            Timber.e("Geofence error: ${geofencingEvent?.errorCode}")
            return
        }
        // A missing extra returns without a broadcast, and malformed JSON makes Gson throw.
        val stop = intent.getStringExtra(STOP_JSON)?.let {
            Gson().fromJson(it, RideStopData::class.java)
        } ?: return

        val triggerIntent = Intent(Constants.GeofenceBroadcast.TRIGGER_ACTION)
        triggerIntent.putExtra(Constants.BundleKeys.STOP_DATA, stop)
        when (geofencingEvent.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER ->
                triggerIntent.putExtra(Constants.BundleKeys.ENTER_STOP, true)
            Geofence.GEOFENCE_TRANSITION_EXIT -> {
                triggerIntent.putExtra(Constants.BundleKeys.ENTER_STOP, false)
                triggerIntent.putExtra(Constants.BundleKeys.EXIT_STOP, true)
            }
            else -> return
        }
        context.sendBroadcast(triggerIntent)
    }
}
