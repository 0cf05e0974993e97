/*
 * Runs as a foreground service that streams the device's fused location over one socket.io
 * connection and listens on a second for booking and trip-cancel events, which it rebroadcasts as
 * "triggerAction" intents. onCreate posts the ongoing notification and asks for location updates,
 * and onStartCommand stores the channel id, schedule id, token and driver id from the intent
 * before registering the connectivity observer. Each "connected" report opens whichever socket its
 * status flag marks as not connected. Each fix is serialized to JSON and emitted as "send" only
 * while socketStatus is true. endTrip(1) sends a final fix, then closes both sockets, stops
 * location updates and stops the service.
 */
package com.melbevan.officeride.driverapp.socket

import android.Manifest
import android.annotation.SuppressLint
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
import android.os.Build
import android.os.IBinder

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import android.util.Log
import com.elrilor.base.presentation.utils.InternetConnectionObserver
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.RideDataBaseContract
import com.melbevan.officeride.driverapp.database.entity.LocationData
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter

import java.net.URISyntaxException

import org.json.JSONObject

import timber.log.Timber

/**
 * Implements ConnectivityReceiverListener so onNetworkConnectionChanged is the one place that
 * opens the sockets, whether it is driven by that listener or by the LiveData observer below.
 */
class SocketService : Service(), ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Set true by the tracking socket's connect and reconnect listeners and false by reconnect
     * failure or lost connectivity; it gates every "send" emit and stops runSocket from opening a
     * second connection.
     */
    var socketStatus = false
    /**
     * Same role as socketStatus, but for userSocket and runUserSocket; nothing is emitted based on
     * it.
     */
    var socketUserStatus = false
    /**
     * Last fix from locationCallback, reused by endTrip; it stays null until the first fix
     * arrives.
     */
    var currentLocation: Location? = null
    var scheduleData: RideData? = null
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    private var mNotificationManager: NotificationManager? = null
    private var mChannelId: String? = null
    /**
     * Sent inside every LocationData payload; it stays "" until a start command carrying a
     * "channelId" extra replaces it.
     */
    private var mToken: String? = ""
    /**
     * Builds the per-driver event and channel name, for example driverId 42 gives "OR-42"; a
     * missing extra leaves 0, giving "OR-0".
     */
    private var userId: Int? = 0
    private var mScheduleId: String? = null
    /**
     * Carried in every payload; it is 0 until endTrip sets it, and the value 1 also triggers
     * shutdown there.
     */
    private var mEndTrip: Int? = 0
    private var rideData: RideData? = null
    /**
     * Used both for startForeground and for cancel in endTrip, so both calls refer to the same
     * notification.
     */
    val FOREGROUND_SERVICE_ID: Int = 1
    private val TAG: String = SocketService::class.java.simpleName

    var locationFusedLocationProviderClient: FusedLocationProviderClient? = null
    private var rideDataBaseContract: RideDataBaseContract? = null
    private var internetConnectionObserver: InternetConnectionObserver? = null
    /**
     * Held as a single field so the removeObserver calls in onStartCommand and onDestroy match the
     * instance that was registered.
     */
    private val connectionObserver = Observer<Boolean> { onNetworkConnectionChanged(it) }

    companion object {
        /**
         * Assigned in onStartCommand rather than onCreate, so getLocationService returns null
         * until the first start command has run.
         */
        var instance: SocketService? = null
        fun getLocationService() = instance
    }


    var socket: Socket? = null
    var userSocket: Socket? = null

    /**
     * Kept as a field so the same object can be passed to removeLocationUpdates in endTrip and
     * onDestroy.
     */
    private val locationCallback = object : LocationCallback() {
        @SuppressLint("WrongConstant")
        override fun onLocationResult(locationResult: LocationResult?) {
            // A null result throws here; otherwise the fix is stored even when nothing is sent, so
            // endTrip can still use it.
            currentLocation = locationResult!!.lastLocation
            Log.e(TAG, "locationCallback emit")
            // Until a start command supplies channelId, fixes are recorded but no payload is
            // built.
            if (currentLocation != null && mChannelId != null) {
                val gson = Gson()
                val data =
                    LocationData(
                        currentLocation?.latitude,
                        currentLocation?.longitude,
                        currentLocation?.accuracy,
                        currentLocation?.altitude,
                        currentLocation?.time,
                        currentLocation?.speed,
                        mChannelId,
                        mScheduleId,
                        currentLocation?.bearing,
                        mEndTrip,
                        mToken
                    )
                val locationData = gson.toJson(data)
                // While the tracking socket is not connected, the fix is dropped rather than
                // queued.
                if (socketStatus)
                    socket?.let {
                        it.emit("send", locationData)
                        Timber.e("location emit")
                        Log.e(TAG, "location emit")
                    }
            }
        }
    }

    /**
     * When connectivity returns, each run method does nothing if its flag is already true. When it
     * is lost, clearing both flags makes the next "connected" report close and rebuild both
     * sockets.
     */
    override fun onNetworkConnectionChanged(connected: Boolean) {
        Timber.d(connected.toString())
        if (connected) {
            runSocket()
            runUserSocket()
        } else {
            socketStatus = false
            socketUserStatus = false
        }
    }

    override fun onCreate() {
        super.onCreate()
        rideDataBaseContract = LocationServiceManager.getRideDataDatabase()
        // startForeground runs here, so the service is in the foreground before any start command
        // arrives and before location updates begin.
        buildNotification()
        requestLocationUpdates()

    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (instance == null) instance = this

        // Extras are read only when "channelId" is present, so a start without it keeps the
        // earlier channel, schedule, token and driver id.
        if (intent != null && intent.hasExtra("channelId") == true) {
            mChannelId = intent.getStringExtra("channelId")
            scheduleData = intent.getParcelableExtra("scheduleData")
            mScheduleId = intent.getStringExtra("scheduleId")
            mToken = intent.getStringExtra("x-access-token")
            userId = intent.getIntExtra("driverId", 0)
        }

        // Each start command replaces the observer of the one before, so it reports the current
        // state once and each later connectivity change calls runSocket and runUserSocket once.
        internetConnectionObserver?.removeObserver(connectionObserver)
        internetConnectionObserver = InternetConnectionObserver(this).apply { observeForever(connectionObserver) }

        // If the system kills the service, it is not recreated until something starts it again
        // with a new intent.
        return START_NOT_STICKY
    }

    private fun buildNotification() {

        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationIntent =
            Intent(applicationContext, NavigationActivity::class.java)
        notificationIntent.putExtra("isFromTracking", true)
        notificationIntent.addFlags(0)
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing request-code-0 intent, so a tap
        // opens NavigationActivity with isFromTracking set to true.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext, 0,
            notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Notification channels exist only from Android O; below it, the builder ignores the
        // channel id, so "" is enough.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel()
        else {
            ""
        }
        mNotificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.bus_white)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.notification_text))
            .setChannelId(channelId)
            .setOngoing(true)
            .setContentIntent(pendingIntent)
        val notification = mNotificationBuilder!!.build()
        notification.flags = Notification.FLAG_ONGOING_EVENT
        startForeground(FOREGROUND_SERVICE_ID, notification)

    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): String {
        // Recreating a channel whose id already exists keeps the user's settings, so calling this
        // on every service creation does not reset them.
        val channelId = "tracker"
        val channelName = "message"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, channelName, importance)
        channel.lightColor = Color.BLACK
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
        return channelId
    }


    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Updates are preferred every 10 s and accepted no more often than every 5 s, which bounds
        // how often "send" is emitted.
        val request = LocationRequest()
        request.interval = 10000L
        request.fastestInterval = 5000L
        request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val client = LocationServices.getFusedLocationProviderClient(this)
        locationFusedLocationProviderClient = client
        val permission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // If the permission is missing at creation, no updates are requested, and nothing in this
        // class retries later. currentLocation then stays null, so nothing is sent.
        if (permission == PackageManager.PERMISSION_GRANTED) { // Request location updates; each update is
            // sent over the tracking socket
            client.requestLocationUpdates(request, locationCallback, null)
        }
    }


    private fun runSocket() {
        if (!socketStatus) {
            try {
                val options = IO.Options()
                options.reconnection = true
                // A delay of 0 retries at once, up to 10 attempts; after that,
                // EVENT_RECONNECT_FAILED clears socketStatus, and only a later connectivity change
                // reopens the socket.
                options.reconnectionDelay = 0
                options.reconnectionAttempts = 10
                options.secure = true
                // forceNew gives each socket its own Manager, so the tracking and user sockets
                // never share one underlying connection, and closing one leaves the other open.
                options.forceNew = true
                options.path = "/tracking-ws"

                // The socket of an earlier connection is closed, so it can't reconnect beside the new one.
                socket?.close()
                socket = IO.socket(SocketConfig.trackingUrl("/tracking/driver"), options)
                // The event name "OR-$userId" is built at registration time, so a later start
                // command with another driverId takes effect only after the socket is rebuilt.
                socket?.let { mSocket ->
                    mSocket.on(Socket.EVENT_CONNECT, Emitter.Listener
                    {
                        Timber.d("Socket Status connected")
                        socketStatus = true
                    }).on("OR-$userId", Emitter.Listener
                    {
                        Timber.d("Socket  $it ")
                        // Both the per-driver event and the literal "userId" event ignore the
                        // payload and broadcast the same passengerBooked intent to receivers
                        // registered for the "triggerAction" action.
                        val callTripIntent = Intent("triggerAction")
                        callTripIntent.putExtra("passengerBooked", true)
                        sendBroadcast(callTripIntent)

                    }).on("userId", Emitter.Listener
                    {
                        Timber.d("Socket  $it ")
                        val callTripIntent = Intent("triggerAction")
                        callTripIntent.putExtra("passengerBooked", true)
                        sendBroadcast(callTripIntent)
                    })
                        .on(Socket.EVENT_RECONNECT_FAILED, Emitter.Listener {
                            Timber.d("Socket EVENT_RECONNECT Failed ")
                            socketStatus = false
                            Timber.d("Socket  disconnected")
                        }).on(Socket.EVENT_RECONNECT, Emitter.Listener {
                            Timber.d("Socket EVENT_RECONNECT")
                            socketStatus = true
                            Timber.d("Socket reconnected")
                        })
                        .on(Socket.EVENT_CONNECT_TIMEOUT, Emitter.Listener {
                            Timber.d("Socket EVENT_CONNECT_TIMEOUT")
                        })
                        .on(Socket.EVENT_RECONNECT_ATTEMPT, Emitter.Listener {
                            Timber.d("Socket EVENT_RECONNECT_ATTEMPT")
                        })
                        .on(Socket.EVENT_DISCONNECT, Emitter.Listener {
                            Timber.d("Socket EVENT_DISCONNECT")
                        })
                    // Connecting only after all listeners are attached ensures EVENT_CONNECT
                    // cannot fire before its handler is registered.
                    mSocket.connect()
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }


    private fun runUserSocket() {
        if (!socketUserStatus) {
            try {
                val options = IO.Options()
                options.reconnection = true
                options.reconnectionDelay = 0
                options.reconnectionAttempts = 10
                options.secure = true
                options.forceNew = true
                options.path = "/tracking-ws"
                val data = JSONObject()
                // The subscribe payload is, for example, {"channelId":"OR-42"}, naming the same
                // event this socket then listens for.
                data.put("channelId", "OR-$userId")
                userSocket?.close()
                userSocket =
                    IO.socket(SocketConfig.trackingUrl("/tracking/user"), options)
                // "subscribe" is emitted before connect(); the socket.io client buffers emits made
                // while disconnected and sends them once the connection opens.
                userSocket?.let { mSocket ->
                    mSocket.on(Socket.EVENT_CONNECT, Emitter.Listener
                    {
                        Timber.d("Socket User Status connected -: OR-$userId")
                        socketUserStatus = true

                    })
                        .emit("subscribe", data)
                        .on("OR-$userId", Emitter.Listener
                        {
                            Timber.d("Socket User get response ")
                            val callTripIntent = Intent("triggerAction")
                            callTripIntent.putExtra("passengerBooked", true)
                            // passengerBooked is always set. tripCanceled is added only when the
                            // first argument, cast to JSONObject, has "type" equal to
                            // "tripCancel".
                            if (it != null && it.isNotEmpty()){
                                val jsonObject = it[0] as JSONObject
                                if (jsonObject.has("type") && jsonObject.getString("type") == "tripCancel"){
                                    callTripIntent.putExtra("tripCanceled", true)
                                }
                            }
                            sendBroadcast(callTripIntent)

                        })
                        .on("userId", Emitter.Listener {
                            // On this socket, the literal "userId" event is only logged and
                            // triggers no broadcast.
                            Timber.d("Socket User userId $it")
                        })
                        .on(Socket.EVENT_RECONNECT_FAILED, Emitter.Listener {
                            Timber.d("Socket EVENT_RECONNECT Failed ")
                            socketUserStatus = false
                            Timber.d("Socket  disconnected")
                        }).on(Socket.EVENT_RECONNECT, Emitter.Listener {
                            Timber.d("Socket EVENT_RECONNECT")
                            socketUserStatus = true
                            Timber.d("Socket reconnected")
                        })
                        .on(Socket.EVENT_CONNECT_TIMEOUT, Emitter.Listener {
                            Timber.d("Socket User EVENT_CONNECT_TIMEOUT")
                        })
                        .on(Socket.EVENT_RECONNECT_ATTEMPT, Emitter.Listener {
                            Timber.d("Socket User EVENT_RECONNECT_ATTEMPT")
                        })
                        .on(Socket.EVENT_DISCONNECT, Emitter.Listener {
                            Timber.d("Socket User EVENT_DISCONNECT")
                        })
                    mSocket.connect()
                }
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * mEndTrip is set before the payload is built so the final fix carries it. Any value other
     * than 1 only changes the flag sent with later fixes. With no fix or no channel id yet,
     * neither the send nor the shutdown runs; only the log at the end does.
     */
    fun endTrip(value: Int) {
        mEndTrip = value

        if (currentLocation != null && mChannelId != null) {
            val gson = Gson()
            val data =
                LocationData(
                    currentLocation?.latitude,
                    currentLocation?.longitude,
                    currentLocation?.accuracy,
                    currentLocation?.altitude,
                    currentLocation?.time,
                    currentLocation?.speed,
                    mChannelId,
                    mScheduleId,
                    currentLocation?.bearing,
                    mEndTrip,
                    mToken
                )
            val locationData = gson.toJson(data)
            if (socketStatus)
                socket?.let {
                    it.emit("send", locationData)
                    Log.i(TAG, locationData)
                }

            // The final "send" is emitted before the sockets are disconnected. stopSelf then leads
            // to onDestroy, which closes the sockets and removes the location updates again.
            if (mEndTrip == 1) {
                try {
                    mNotificationManager?.cancel(FOREGROUND_SERVICE_ID)
                    socket?.disconnect()
                    socket?.close()
                    userSocket?.disconnect()
                    userSocket?.close()
                    locationFusedLocationProviderClient?.removeLocationUpdates(locationCallback)
                    stopSelf()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // Runs for every call, including calls that sent nothing.
        Log.e("endTripUpdate", mEndTrip.toString())
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the next started service becomes the instance getLocationService returns.
        if (instance === this) instance = null
        // A service stopped without endTrip(1) releases what the trip started.
        internetConnectionObserver?.removeObserver(connectionObserver)
        locationFusedLocationProviderClient?.removeLocationUpdates(locationCallback)
        socket?.close()
        userSocket?.close()
        Timber.e("location destroyed")

    }

    /**
     * Binding is not supported; other components reach the running service through
     * getLocationService instead.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


}
