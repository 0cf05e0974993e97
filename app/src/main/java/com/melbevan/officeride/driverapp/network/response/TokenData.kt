/*
 * Holds a token, refresh token and expiry string, all nullable and mutable.
 */
package com.melbevan.officeride.driverapp.network.response

data class TokenData constructor(
    var token: String? = null,
    var refreshToken: String? = null,
    var expiryTime: String? = null
)
