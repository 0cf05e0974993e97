/*
 * Returns the login result: an optional LoginData inside the BaseResponse envelope.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class LoginResponse(val data: LoginData? = null) : BaseResponse() {
    /**
     * The id, token and refresh token are each nullable, so callers must check them before use.
     */
    data class LoginData(
        val id: Int? = null,
        val token: String? = null,
        val refreshToken: String? = null
    )
}
