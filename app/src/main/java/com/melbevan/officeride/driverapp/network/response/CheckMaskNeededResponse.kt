/*
 * Extends BaseResponse with an optional MaskNeededData payload, null when absent.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class CheckMaskNeededResponse(
    var data: MaskNeededData? = null
) : BaseResponse()
