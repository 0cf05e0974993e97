/*
 * Wraps the list of notification groups in the shared base response.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class NotificationResponse(
    val data: MutableList<NotificationData> = mutableListOf()
) : BaseResponse()
