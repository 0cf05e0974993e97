/*
 * Response carrying RideData records, where data defaults to an empty list, not null.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse
import com.melbevan.officeride.driverapp.database.entity.RideData

data class ScheduleOfflineListResponse(
    val data: List<RideData> = arrayListOf()
) : BaseResponse()
