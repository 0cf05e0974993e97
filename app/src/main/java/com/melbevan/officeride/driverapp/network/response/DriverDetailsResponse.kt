/*
 * Response body whose "data" key decodes into DriverDetailsData, left null when that key is
 * absent.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse
import com.google.gson.annotations.SerializedName

data class DriverDetailsResponse(
    @SerializedName("data")
    val data: DriverDetailsData? = null
) : BaseResponse()
