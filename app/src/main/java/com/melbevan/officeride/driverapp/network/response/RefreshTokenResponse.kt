/*
 * Carries the TokenData returned by a token refresh; data defaults to null.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class RefreshTokenResponse(
    var data: TokenData? = null,
) : BaseResponse()
