/*
 * Holds a ride-start record with its identifiers, timestamps, route points and schedule, plus two
 * mutable state flags.
 */
package com.melbevan.officeride.driverapp.network.response

/**
 * Every field has a default, so an instance can be built with no arguments; only isStart and
 * isOffline can change after construction.
 */
data class StartRideData(
    val __v: Int? = null,
    val _id: String? = null,
    val channelId: String? = null,
    val createdAt: String? = null,
    val points: List<Point>? = null,
    val scheduleId: Int? = null,
    val shuttleNum: Any? = null,
    val updatedAt: String? = null,
    val userId: Any? = null,
    var isStart:Boolean=false,
    var isOffline:Boolean=false
)
