/*
 * Pairs a refresh token, null by default, with a user id that defaults to zero.
 */
package com.melbevan.officeride.driverapp.network.request

data class RefreshTokenRequest (
    var refreshToken: String? = null,
    var userId: Int = 0,
)
