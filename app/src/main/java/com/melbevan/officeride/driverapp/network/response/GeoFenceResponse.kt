/*
 * Wraps an optional GeoFenceData payload in the shared BaseResponse envelope.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class GeoFenceResponse(
    val data: GeoFenceData?=null
) : BaseResponse()
