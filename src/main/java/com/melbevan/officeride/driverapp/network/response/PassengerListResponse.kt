package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse
import com.melbevan.officeride.driverapp.database.entity.RideStopData

class PassengerListResponse : BaseResponse() {
    /**
     * Entries may be null, so callers must skip or handle null stops.
     */
    val data: MutableList<RideStopData?> = mutableListOf()
}
