/*
 * An OkHttp interceptor that reads the token from preferences on every request, so a token saved
 * or cleared mid-session applies from the next call on. A null or empty token sends the request
 * unchanged.
 */
package com.melbevan.officeride.driverapp.app.data.retrofit

import android.content.Context
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.utils.Constants
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored access token with every request, in the header of the same name.
 */
class AuthenticationInterceptor(private val context: Context, private val sharedPrefManager: SharedPrefManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val key = Constants.SharedPreferenceKey.AUTH_TOKEN
        val token = sharedPrefManager.getStringValue(key, null)
        val request = chain.request().newBuilder()
        // header() replaces any value the request already set under that name.
        if (!token.isNullOrEmpty()) request.header(key, token)
        return chain.proceed(request.build())
    }
}
