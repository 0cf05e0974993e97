/*
 * Wraps an optional DriverProfileData payload in the shared BaseResponse envelope.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class DriverProfileResponse(
    val data: DriverProfileData? = null
) : BaseResponse()
