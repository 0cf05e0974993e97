/*
 * Puts an optional FAQData under the JSON key "data" inside BaseResponse.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse
import com.squareup.moshi.Json

data class FAQResponse(@Json(name = "data") var data: FAQData? = null) : BaseResponse()
