package com.melbevan.officeride.driverapp.app.data.retrofit

import com.melbevan.officeride.driverapp.utils.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's HTTP agent as User-Agent, when the system has one.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // A null agent lets the request through unchanged rather than sending an empty User-Agent.
        val agent = Constants.CommonKeys.USER_AGENT ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("User-Agent", agent).build())
    }
}
