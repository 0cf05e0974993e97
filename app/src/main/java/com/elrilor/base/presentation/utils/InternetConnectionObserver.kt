/*
 * Connectivity LiveData that listens only while it has an active observer. onActive sets the
 * current state and registers a broadcast receiver, and each broadcast re-reads the state through
 * CodeSnippet. onInactive unregisters the receiver, so registrations stay paired.
 */
package com.elrilor.base.presentation.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData

/**
 * Emits the current connectivity when it becomes active, and again on each change.
 */
class InternetConnectionObserver(private val context: Context) : LiveData<Boolean>() {

    private val codeSnippet = CodeSnippet(context)

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            value = codeSnippet.hasNetworkConnection()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActive() {
        super.onActive()
        // Set before registering, so a new observer gets a value even if no broadcast arrives.
        value = codeSnippet.hasNetworkConnection()
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    override fun onInactive() {
        super.onInactive()
        context.unregisterReceiver(receiver)
    }
}
