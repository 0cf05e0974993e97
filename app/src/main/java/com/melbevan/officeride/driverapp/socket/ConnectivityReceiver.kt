package com.melbevan.officeride.driverapp.socket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Reports connectivity changes to the listener held in the companion. It reports only while it
 * is registered for the connectivity change broadcast.
 */
class ConnectivityReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // With no listener set, the broadcast is dropped.
        connectivityReceiverListener?.onNetworkConnectionChanged(isConnected(context))
    }

    interface ConnectivityReceiverListener {
        fun onNetworkConnectionChanged(isConnected: Boolean)
    }

    companion object {
        /**
         * This is a single shared slot; setting it replaces any earlier listener.
         */
        var connectivityReceiverListener: ConnectivityReceiverListener? = null

        /**
         * True when an active network exists and is connected or connecting.
         */
        fun isConnected(context: Context): Boolean {
            // A missing ConnectivityManager or no active network reports false.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            return connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
        }
    }
}
