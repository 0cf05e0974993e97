/*
 * Describes one trip notification: schedule and trip ids, journey date, start hour and minute, end
 * time and statuses.
 */
package com.melbevan.officeride.driverapp.feature.notifications

data class NotificationModel(
    val description: String,
    val endTime: String,
    val journeyDate: String,
    val notificationType: String,
    val scheduleDateTimeId: Int,
    val scheduleId: Int,
    val startTimeInHour: Int,
    val startTimeInMin: Int,
    val tripId: Int,
    val tripStatus: Int,
    val notificationStatus:Int = 0
)
