/*
 * Groups notification models under one type string; the list defaults to empty.
 */
package com.melbevan.officeride.driverapp.network.response

import com.melbevan.officeride.driverapp.feature.notifications.NotificationModel

data class NotificationData(
    val notificationType: String,
    val notificationList: List<NotificationModel> = mutableListOf()
)
