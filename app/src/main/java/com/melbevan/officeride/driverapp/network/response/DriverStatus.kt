/*
 * Holds the driver's on/off status and four optional Time thresholds.
 */
package com.melbevan.officeride.driverapp.network.response

/**
 * Every property is mutable and defaulted, so an empty constructor gives status false with all
 * times null.
 */
data class DriverStatus(var status: Boolean = false,
                        var beforeTripTime: Time? = null,
                        var duringTripTime: Time? = null,
                        var maxOfflineTime: Time? = null,
                        var postTripTime: Time? = null)
