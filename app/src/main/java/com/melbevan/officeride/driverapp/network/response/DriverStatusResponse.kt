/*
 * Pairs an optional DriverStatus payload with the shared BaseResponse fields.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class DriverStatusResponse(val data: DriverStatus? = null) : BaseResponse()
