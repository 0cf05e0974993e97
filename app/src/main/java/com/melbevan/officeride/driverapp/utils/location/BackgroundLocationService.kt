/*
 * Runs as a foreground service that tracks the device with the fused location provider and passes
 * on each fix. While online it sends the fix as JSON over a socket.io connection; while offline it
 * writes it to the offline location database. onCreate starts the foreground notification and the
 * first location request, and onBind reads the driver id and the per-state intervals, then
 * subscribes to network changes that start the socket or the offline second counter. Bound clients
 * reach the service through LocalBinder and call updateAppState and updateDriverTripState, and
 * each of these re-registers location updates with the interval that state selects.
 */
package com.melbevan.officeride.driverapp.utils.location

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.InternetConnectionObserver
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.BaseApplication
import com.melbevan.officeride.driverapp.database.OfflineLocationDataBaseContract
import com.melbevan.officeride.driverapp.database.entity.OfflineLocation
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.socket.ConnectivityReceiver
import com.melbevan.officeride.driverapp.socket.SocketConfig
import com.melbevan.officeride.driverapp.utils.Constants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the connectivity listener so that the internet observer below can drive
 * onNetworkConnectionChanged.
 */
class BackgroundLocationService : Service(), ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Passed to startForeground, which rejects an id of zero.
     */
    private val FOREGROUND_SERVICE_ID = 1000
    private var locationFusedLocationProviderClient: FusedLocationProviderClient? = null
    private lateinit var mNotificationManager: NotificationManager
    private lateinit var mNotificationBuilder: NotificationCompat.Builder
    private var currentLocation: Location? = null
    private val binder: IBinder = LocalBinder()
    private var mToken: String = ""
    private var socket: Socket? = null
    private var socketStatus: Boolean = false
    /**
     * Sent as userId in each socket payload, and replaced from the "driverId" extra on bind.
     */
    private var userId: Int? = 0
    private var isInternetConnected = true
    /**
     * Starts true, so the request made in onCreate, before any extras are read, uses
     * foregroundTime.
     */
    private var isAppForeground = true
    companion object {
        /**
         * Assigned on a bind only while still null.
         */
        var instance: BackgroundLocationService? = null
    }

    private var driverTripState = Constants.DriverTripStatus.BEFORE_TRIP

    /**
     * Intervals in seconds, one for each trip state, plus a fixed one for the foreground;
     * getUpdateFrequency turns the chosen one into milliseconds.
     */
    private var beforeTripTime = 0
    private var foregroundTime = 5
    private var duringTripTime = 0
    private var postTripTime = 0

    //offline location fields
    var offlineLocationDataBaseContract: OfflineLocationDataBaseContract? = null
    /**
     * Seconds spent offline, raised by the timer thread and compared with maxOfflineTime, also in
     * seconds, to decide whether rows are appended or replaced.
     */
    var elapsedOfflineTimeInSecs = 0
    var maxOfflineTime = 0
    private var timer: Timer? = null
    private val internetConnectionObserver by lazy { InternetConnectionObserver(this) }
    /**
     * Registered in onBind with observeForever, so it has no lifecycle owner and must be removed
     * by hand, as onDestroy does.
     */
    private val connectionObserver = Observer<Boolean> { isConnected ->
        Timber.e("InternetConnectionObserver isConnected -> $isConnected")
        onNetworkConnectionChanged(isConnected)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // When there are no extras the earlier values stay; a missing key reads as 0, which gives
        // a 0 ms interval once that state is chosen.
        if (intent != null && intent.getExtras() != null) {
            val extras = intent.extras
            userId = extras!!.getInt("driverId", 0)
            beforeTripTime = extras.getInt("beforeTripTime", 0)
            duringTripTime = extras.getInt("duringTripTime", 0)
            maxOfflineTime = extras.getInt("maxOfflineTime", 0)
            postTripTime = extras.getInt("postTripTime", 0)
        }
        // The observer stays until onDestroy and fires with the current state, which starts the
        // socket on first bind when online or starts the offline timer when not.
        internetConnectionObserver.observeForever(connectionObserver)

        if (instance == null) {
            instance = this
        }
        return binder
    }

    /**
     * Going online resets the offline count to 0 and opens the socket unless it is marked
     * connected. Going offline restarts the timer without a reset, so counts from back-to-back
     * offline reports add up.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        Timber.e("onNetworkConnectionChanged isConnected -> $isConnected")
        isInternetConnected = isConnected
        if (isInternetConnected) {
            startDriveStatusSocket()
            cancelTimer()
        } else {
            startTimer()
        }
    }

    /**
     * Built at construction with the service as context, and used only for the UTC timestamp of
     * offline rows.
     */
    val codeSnippet = CodeSnippet(this)
    override fun onCreate() {
        super.onCreate()
        // Null when the application is not a BaseApplication, and then every offline save does
        // nothing.
        offlineLocationDataBaseContract = (application as? BaseApplication)?.offlineLocationDataBaseContract
        // Puts the service in the foreground right away, before location updates are requested.
        buildNotification()
        requestLocationUpdates()
    }

    private fun buildNotification() {
        mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Tapping the notification opens NavigationActivity with isFromTracking set.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent, and
        // FLAG_IMMUTABLE gives the mutability flag that newer Android versions require.
        val stopSelfIntent = Intent(applicationContext, NavigationActivity::class.java)
        stopSelfIntent.putExtra("isFromTracking",true)
        stopSelfIntent.addFlags(0)
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, 0,
                stopSelfIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Channels exist only from Android O; below it the builder gets an empty id.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        } else {
            ""
        }

        mNotificationBuilder =
            NotificationCompat.Builder(this@BackgroundLocationService, channelId)
                .setSmallIcon(R.drawable.bus_white)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentTitle(getString(R.string.app_name))
                .setContentText("Tracking Location")
                .setChannelId(channelId)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
        val notification: Notification = mNotificationBuilder.build()
        notification.flags = Notification.FLAG_ONGOING_EVENT
        startForeground(FOREGROUND_SERVICE_ID, notification)
    }

    /**
     * Registers the channel under a fixed id and returns that id; registering the same id again
     * does not add a second channel.
     */
    private fun createNotificationChannel(): String {
        val notificationChannels = NotificationChannel("locationTrackingId",
            "LocationTracking", NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannels.setLightColor(Color.BLACK)
        notificationChannels.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannels)
        return "locationTrackingId"
    }

    /**
     * Sets the normal and fastest intervals to the same value, so fixes arrive no faster than the
     * chosen rate. For example, in the background during a trip with duringTripTime 10, both are
     * 10000 ms. Without fine location permission the request is skipped, and no fixes arrive until
     * a later call finds the permission granted.
     */
    private fun requestLocationUpdates() {
        val request = LocationRequest()
        val interval = getUpdateFrequency()
        Timber.e("isAppForeground -> $isAppForeground")
        Timber.e("interval -> $interval")
        request.interval = interval
        request.fastestInterval = interval
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // Created once and reused, so removeLocationUpdates acts on the same client that
        // registered the callback.
        if (locationFusedLocationProviderClient == null) {
            locationFusedLocationProviderClient = LocationServices
                .getFusedLocationProviderClient(this)
        }
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationFusedLocationProviderClient?.requestLocationUpdates(
                request,
                locationCallback, null)
        }
    }

    private fun stopLocationUpdates(){
        locationFusedLocationProviderClient?.removeLocationUpdates(locationCallback)
    }

    /**
     * Foreground takes priority over trip state, and an unmatched trip state falls back to
     * beforeTripTime. For example, foregroundTime 5 gives 5 * 1000 = 5000 ms.
     */
    private fun getUpdateFrequency(): Long {
        val seconds = if(isAppForeground) {
            foregroundTime
        } else {
            when(driverTripState) {
                Constants.DriverTripStatus.BEFORE_TRIP -> beforeTripTime
                Constants.DriverTripStatus.DURING_TRIP -> duringTripTime
                Constants.DriverTripStatus.POST_TRIP -> postTripTime
                else -> beforeTripTime
            }
        }

        return seconds * 1000L
    }

    /**
     * Lazy, so one callback object is shared by every request and removal; a new object each time
     * would leave the old registration running.
     */
    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                currentLocation = locationResult.lastLocation
                Timber.e("locationCallback emit")
                // Only the last fix of each batch is passed on.
                currentLocation?.let { sendDriverLocation(it) }
            }
        }
    }

    /**
     * Lets clients bound in the same process get the service object directly.
     */
    inner class LocalBinder : Binder() {
        val service: BackgroundLocationService
            get() =//Return this service so bound clients can call its public methods
                this@BackgroundLocationService
    }

    /**
     * While online, a fix goes out only when the socket is marked connected and is otherwise not
     * sent or stored; while offline, it is stored. The payload is the Gson JSON of
     * DriverLocationData, emitted under the "test" event.
     */
    fun sendDriverLocation(currentLocation: Location) {
        if(isInternetConnected){
            if (socketStatus) {
                val mDriverLocationData = DriverLocationData(currentLocation.latitude, currentLocation.longitude, userId)
                val data: String = Gson().toJson(mDriverLocationData)
                socket?.let {
                    it.emit("test", data)
                    Timber.i("Socket Location: $data")
                }
            }
        }else{
            saveDriverLocationOffline(currentLocation)
        }
    }

    private fun startDriveStatusSocket() {
        // A new socket is built only while no connection is marked as up; socketStatus is set
        // asynchronously by the connect and reconnect handlers, so calls made before the first
        // connect event each build a fresh socket, and the one before it is closed.
        if (!socketStatus) {
            try {
                val options = IO.Options()
                options.reconnection = true
                // Reconnects with no delay and keeps retrying through this many attempts before
                // EVENT_RECONNECT_FAILED clears socketStatus.
                options.reconnectionDelay = 0
                options.reconnectionAttempts = 99999
                options.secure = true
                options.path = "/tracking-ws"
                // Closes the socket left from an earlier call before the field is replaced.
                socket?.close()
                socket = IO.socket(SocketConfig.trackingWsUrl("/tracking/default/driver"),options)
                socket!!.on(Socket.EVENT_CONNECT) {
                    Timber.d("Socket Status connected")
                    socketStatus = true
                }
                    ?.on(Socket.EVENT_RECONNECT_FAILED) {
                        Timber.d("Socket EVENT_RECONNECT Failed ")
                        socketStatus = false
                        Timber.d("Socket  disconnected")
                    }
                    ?.on(Socket.EVENT_RECONNECT) {
                        Timber.d("Socket EVENT_RECONNECT")
                        socketStatus = true
                        Timber.d("Socket reconnected")
                    }
                    ?.on(Socket.EVENT_CONNECT_TIMEOUT) {
                        Timber.d("Socket EVENT_CONNECT_TIMEOUT")
                    }
                    ?.on(Socket.EVENT_RECONNECT_ATTEMPT) {
                        Timber.d("Socket EVENT_RECONNECT_ATTEMPT")
                    }
                    ?.on(Socket.EVENT_DISCONNECT) {
                        Timber.d("Socket EVENT_DISCONNECT")
                    }

                socket!!.connect()
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on the IO dispatcher, so database calls stay off the main thread, and the timestamp is
     * taken when the coroutine runs. Until maxOfflineTime seconds have passed offline, each fix
     * adds a row. After that, each fix deletes the oldest row and saves the new one, but only when
     * an oldest row with an id comes back. For example, with maxOfflineTime 60, a fix at second 61
     * replaces the oldest row and does not grow the table.
     */
    private fun saveDriverLocationOffline(location: Location?) {
            location?.let{
                CoroutineScope(Dispatchers.IO).launch {
                    val location = OfflineLocation(null,
                        it.latitude,
                        it.longitude,
                        true,
                        codeSnippet.getCurrentTimeStampUTC(),
                        false)
                    if(elapsedOfflineTimeInSecs < maxOfflineTime) {
                        offlineLocationDataBaseContract?.saveLocation(location)
                    }else{
                        val locationData = offlineLocationDataBaseContract?.getOldestLocationData()
                        locationData?.let{
                            it.id?.let{
                                offlineLocationDataBaseContract?.deleteLocation(locationData)
                                offlineLocationDataBaseContract?.saveLocation(location)
                            }
                        }
                    }
                }
            }
    }

    /**
     * Serialized by Gson into the socket payload with the fields lat, lng and userId.
     */
    data class DriverLocationData(var lat: Double? = 0.0, var lng: Double? = 0.0, var userId: Int? = 0)

    override fun onDestroy() {
        /**
         * Closing the socket before dropping the reference means a late location callback finds a
         * null socket and emits nothing; the network observer, location updates and the offline
         * timer are stopped after it so none keeps running once the service is gone.
         */
        super.onDestroy()
        Timber.e("location destroyed")
        socket?.close()
        socket?.disconnect()
        socket = null
        socketStatus = false
        internetConnectionObserver.removeObserver(connectionObserver)
        stopLocationUpdates()
        cancelTimer()
    }

    /**
     * Re-registers only when the value changes, so repeated calls with the same state leave the
     * running request alone.
     */
    fun updateAppState(isAppForeground: Boolean) {
        if(isAppForeground != this.isAppForeground){
            this.isAppForeground = isAppForeground
            resetLocationUpdateTimes()
        }
    }

    /**
     * A new trip state changes the interval only while the app is in the background, because in
     * the foreground getUpdateFrequency returns foregroundTime; updates are still re-registered.
     */
    fun updateDriverTripState(driverTripState: Int) {
        if(driverTripState != this.driverTripState) {
            this.driverTripState = driverTripState
            resetLocationUpdateTimes()
        }
    }

    /**
     * Removes the shared callback before the new request, so only one registration with the new
     * interval is active.
     */
    private fun resetLocationUpdateTimes() {
        stopLocationUpdates()
        requestLocationUpdates()
    }

    /**
     * Cancels any running timer first so that only one thread counts, and the count continues from
     * its current value. The first tick comes after one second, then one each second.
     */
    private fun startTimer() {
        timer?.cancel()
        timer = Timer()
        timer?.scheduleAtFixedRate(
            object : TimerTask() {
                override fun run() {
                    elapsedOfflineTimeInSecs++

                }
            },
            1000, 1000)
    }

    /**
     * Resets the count so the next offline period starts at 0; the cancelled Timer stays
     * referenced but never runs again.
     */
    private fun cancelTimer() {
        timer?.cancel()
        elapsedOfflineTimeInSecs = 0
    }
}
