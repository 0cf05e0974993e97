package com.melbevan.officeride.driverapp.socket

import android.content.Context
import io.socket.client.IO
import io.socket.client.Socket
import java.net.URISyntaxException
import timber.log.Timber

/**
 * The ride screen's own connection to the driver tracking socket, used for the "test" location
 * event while SocketService is not running. One connection is shared by every caller; runSocket
 * opens it, and socket_status is true while it is connected.
 */
class SocketServiceInstance private constructor() {

    var socket: Socket? = null
    var socket_status: Boolean = false

    companion object {
        private var instance: SocketServiceInstance? = null

        /**
         * The context is not read; once created, the same instance is returned to every caller.
         */
        fun getInstance(context: Context?): SocketServiceInstance? {
            if (instance == null) {
                instance = SocketServiceInstance()
            }
            return instance
        }
    }

    /**
     * Builds the socket on the first call and connects it; later calls while it is down only ask
     * the same socket to connect again, so no second connection is opened.
     */
    fun runSocket() {
        if (socket_status) return
        try {
            if (socket == null) {
                val options = IO.Options()
                options.reconnection = true
                // Retries start with no delay, up to 99999 times, before EVENT_RECONNECT_FAILED
                // fires.
                options.reconnectionDelay = 0
                options.reconnectionAttempts = 99999
                options.path = "/tracking-ws"
                socket = IO.socket(SocketConfig.trackingWsUrl("/tracking/default/driver"), options)
                // Handlers are registered only when the socket is built, so repeated runSocket
                // calls do not stack them.
                socket?.on(Socket.EVENT_CONNECT) {
                    Timber.d("Socket Status connected")
                    socket_status = true
                }
                    ?.on(Socket.EVENT_RECONNECT) {
                        Timber.d("Socket EVENT_RECONNECT")
                        socket_status = true
                    }
                    ?.on(Socket.EVENT_RECONNECT_FAILED) {
                        Timber.d("Socket EVENT_RECONNECT Failed ")
                        socket_status = false
                    }
                    ?.on(Socket.EVENT_DISCONNECT) {
                        Timber.d("Socket EVENT_DISCONNECT")
                        socket_status = false
                    }
            }
            socket?.connect()
        } catch (e: URISyntaxException) {
            // A malformed URL leaves socket null, so the next call tries to build it again.
            e.printStackTrace()
        }
    }
}
