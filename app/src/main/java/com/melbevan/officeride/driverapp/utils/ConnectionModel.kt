/*
 * Carries one connectivity reading: whether connected, and whether the link counts as slow.
 */
package com.melbevan.officeride.driverapp.utils

class ConnectionModel(
    val isConnected: Boolean?,
    val isSlowInternet: Boolean = false
)
