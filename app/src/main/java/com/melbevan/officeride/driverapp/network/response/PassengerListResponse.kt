package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse
import com.melbevan.officeride.driverapp.database.entity.RideStopData

class PassengerListResponse : BaseResponse() {
    /**
     * The stops of the schedule; an absent list arrives empty.
     */
    val data: MutableList<RideStopData> = mutableListOf()
}
