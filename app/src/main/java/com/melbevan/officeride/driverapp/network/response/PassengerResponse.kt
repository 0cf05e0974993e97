package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

/**
 * An absent list arrives empty, not null.
 */
data class PassengerResponse(
    val data: MutableList<PassengerData> = mutableListOf(),
) : BaseResponse()
