/*
 * Bundles mobile number, OTP, device token, login position and device identifiers for a login
 * call.
 */
package com.melbevan.officeride.driverapp.network.request

data class LoginRequest(
        var mobileNumber: String? = "",
        var userType: Int? = 2,
        var otp: String? = "",
        var deviceToken: String? = "",
        var loginLat: String? = "",
        var loginLong: String? = "",
        var deviceId: String? = "",
        var deviceImei: String? = "",
        var deviceVersion: String? = ""
)
