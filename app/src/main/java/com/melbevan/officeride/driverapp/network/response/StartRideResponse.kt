/*
 * Wraps a StartRideData payload in a BaseResponse subclass; data defaults to null.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class StartRideResponse(
    val data: StartRideData? = null
) : BaseResponse()
