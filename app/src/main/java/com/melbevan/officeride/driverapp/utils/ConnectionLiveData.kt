/*
 * While it has active observers, this LiveData listens for connectivity-change broadcasts and
 * posts an Event wrapping a ConnectionModel. The model says whether the device is connected and
 * whether the link counts as slow. Wi-Fi speed is judged from the link speed, and mobile speed
 * from the radio subtype. onActive registers the receiver and onInactive unregisters it, so
 * registration follows whether anyone is observing. The companion keeps one shared instance, built
 * from the first context it is given.
 */
package com.melbevan.officeride.driverapp.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import com.elrilor.base.presentation.utils.Event

class ConnectionLiveData(private val context: Context) :
    LiveData<Event<ConnectionModel>>() {
    /**
     * Records whether networkReceiver is currently registered, so that unRegisterReceiver
     * unregisters it at most once for each registration.
     */
    private val receivers = mutableListOf<BroadcastReceiver>()
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras are ignored and post nothing.
            if (intent.extras != null) {
                val info: NetworkInfo = intent.extras!!.get("networkInfo") as NetworkInfo
                var isSlowInternet = false
                // Starts from the broadcast's connected-or-connecting state; the Wi-Fi check below
                // can only turn it off.
                var isConnected = info.isConnectedOrConnecting
                if (info.type == ConnectivityManager.TYPE_WIFI) {
                    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    val connectionInfo = wm.connectionInfo
                    connectionInfo?.let {
                        // Link speed comes from WifiManager in Mbps: for example, 54 counts as
                        // slow and 72 does not.
                        isSlowInternet = it.linkSpeed < 60
                        // A link speed of 0 marks the device disconnected even if the broadcast
                        // said it was connected; if connectionInfo is null, both flags keep their
                        // earlier values.
                        if (it.linkSpeed == 0) {
                            isConnected = false
                        }
                    }
                } else if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype is classified only when its name is non-empty; otherwise
                    // isSlowInternet stays false.
                    if (info.subtypeName?.isNotEmpty()!!) {
                        // Only 1xRTT, EDGE and GPRS count as slow; any subtype not listed here
                        // leaves isSlowInternet false.
                        when (info.subtype) {
                            TelephonyManager.NETWORK_TYPE_CDMA -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_1xRTT -> isSlowInternet = true
                            TelephonyManager.NETWORK_TYPE_EDGE -> isSlowInternet = true
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_EVDO_A -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_GPRS -> isSlowInternet = true
                            TelephonyManager.NETWORK_TYPE_HSDPA -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_HSPA -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_HSUPA -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_EHRPD -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_EVDO_B -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_HSPAP -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_IDEN -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_LTE -> isSlowInternet = false
                            TelephonyManager.NETWORK_TYPE_UMTS -> isSlowInternet = false
                        }
                    }
                }
                // Every handled broadcast posts a fresh Event, even when the state has not
                // changed.
                postValue(
                    Event(
                        ConnectionModel(
                            isConnected = isConnected,
                            isSlowInternet = isSlowInternet
                        )
                    )
                )
            }
        }
    }

    /**
     * Runs when the first active observer appears; the receiver is recorded in receivers and then
     * registered for the connectivity-change action.
     */
    override fun onActive() {
        super.onActive()
        val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        receivers.add(networkReceiver)
        context.registerReceiver(networkReceiver, filter)
    }

    /**
     * Runs when the last active observer goes away, so no broadcasts are handled while nobody is
     * observing.
     */
    override fun onInactive() {
        super.onInactive()
        unRegisterReceiver()
    }

    /**
     * The contains check avoids a second unregister, and an IllegalArgumentException for a
     * receiver that is not registered is swallowed.
     */
    private fun unRegisterReceiver() {
        try {
            if (receivers.contains(networkReceiver)) {
                receivers.remove(networkReceiver)
                context.unregisterReceiver(networkReceiver)
            }
        } catch (ex: IllegalArgumentException) {
            // Receiver not registered
        }
    }

    companion object {
        var instance: ConnectionLiveData? = null

        /**
         * The first call creates the instance with its context; later calls return that same
         * instance and ignore their own context.
         */
        fun getConnectionLiveData(context: Context): ConnectionLiveData? {
            if (instance == null) {
                instance = ConnectionLiveData(context)
            }
            return instance
        }
    }
}
