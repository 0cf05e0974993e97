package com.melbevan.officeride.driverapp.geofencing

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.Constants
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One circular geofence per trip stop, keyed by the stop id. Entering or leaving a stop reaches
 * GeofenceBroadcastReceiver, which re-broadcasts it to the ride screens as
 * Constants.GeofenceBroadcast.TRIGGER_ACTION with the stop attached.
 */
class StopsGeofenceRepository(private val application: BaseApplication) {

    /**
     * Created on first use, so constructing the repository does not touch Play services.
     */
    private val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(application)
    }

    /**
     * Registers the stop's geofence with radius metres from radius; a value that is not a number
     * falls back to the default radius. Returns after the request succeeded or failed, and calls
     * onSuccess or onFailure with the failure message.
     */
    @SuppressLint("MissingPermission")
    suspend fun add(
        stop: RideStopData,
        radius: String,
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The request id is the stop id, so adding a stop again replaces its earlier geofence. A
        // missing latitude or longitude becomes 0.0, and a radius of "150" gives 150 metres.
        val geofence = Geofence.Builder()
            .setRequestId(requestId(stop))
            .setCircularRegion(
                stop.stopLat ?: 0.0,
                stop.stopLng ?: 0.0,
                radius.toFloatOrNull() ?: Constants.CommonKeys.GEOFENCE_DEFAULT_RADIUS.toFloat()
            )
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
        // INITIAL_TRIGGER_ENTER fires an enter at once when the device is already inside the
        // circle at registration.
        val request = GeofencingRequest.Builder()
            .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            .addGeofence(geofence)
            .build()

        // Suspends until one of the listeners resumes. Null means success; any string is the
        // failure message.
        val error: String? = suspendCancellableCoroutine { continuation ->
            try {
                geofencingClient.addGeofences(request, getPendingIntent(stop))
                    .addOnSuccessListener { continuation.resume(null) }
                    .addOnFailureListener { continuation.resume(it.message ?: "Geofence not added") }
            } catch (e: SecurityException) {
                // Thrown at once when the location permission is missing.
                continuation.resume(e.message ?: "Location permission missing")
            }
        }
        // The callbacks run after resuming, in the caller's coroutine rather than inside a Task
        // listener.
        if (error == null) onSuccess() else onFailure(error)
    }

    /**
     * Removes the stop's geofence, so it does not fire again.
     */
    fun remove(stop: RideStopData, onComplete: () -> Unit, onFailure: (String) -> Unit) {
        // Not suspending, so the callbacks fire later from the Task listeners, after this returns.
        geofencingClient.removeGeofences(listOf(requestId(stop)))
            .addOnSuccessListener { onComplete() }
            .addOnFailureListener { onFailure(it.message ?: "Geofence not removed") }
    }

    private fun requestId(stop: RideStopData): String = stop.stopId.toString()

    /**
     * Each stop has its own PendingIntent (request code = stop id) carrying the stop as JSON, so
     * the receiver can attach it to the broadcast. It must be mutable: Play services fills in the
     * geofencing event.
     */
    private fun getPendingIntent(stop: RideStopData): PendingIntent {
        val intent = Intent(application, GeofenceBroadcastReceiver::class.java)
        intent.putExtra(GeofenceBroadcastReceiver.STOP_JSON, Gson().toJson(stop))
        // FLAG_MUTABLE exists only from API 31, where mutability must be declared; before that a
        // PendingIntent is mutable without it.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // The same stop id gives the same request code, and FLAG_UPDATE_CURRENT then replaces the
        // stored JSON with the latest stop. A null stopId uses 0.
        return PendingIntent.getBroadcast(application, stop.stopId ?: 0, intent, flags)
    }
}
