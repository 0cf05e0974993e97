/*
 * Builds one OkHttpClient per instance and one Retrofit ApiService on first use, then serves that
 * same service object under four names. Requests pass the interceptors in the order they were
 * added: token header, user agent, encryption, then decryption. Responses come back through them
 * in reverse. Moshi parses bodies, and the coroutine adapter lets ApiService methods return
 * Deferred results.
 */
package com.melbevan.officeride.driverapp.app.data.retrofit

import android.content.Context
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.melbevan.officeride.driverapp.app.BaseMapping
import com.melbevan.officeride.driverapp.app.Feature
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.network.ApiService
import com.melbevan.officeride.driverapp.utils.crypto.DecryptionImpl
import com.melbevan.officeride.driverapp.utils.crypto.DecryptionInterceptor
import com.melbevan.officeride.driverapp.utils.crypto.EncryptionImpl
import com.melbevan.officeride.driverapp.utils.crypto.EncryptionInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the ApiService of each backend service, with the token, encryption and decryption
 * interceptors.
 */
class RetrofitClient(context: Context, sharedPrefManager: SharedPrefManager) {

    /**
     * Both timeouts are 30 seconds. Connect covers opening the connection, and read covers each
     * wait for response bytes.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(AuthenticationInterceptor(context, sharedPrefManager))
        .addInterceptor(UserAgentInterceptor())
        .addInterceptor(EncryptionInterceptor(EncryptionImpl()))
        .addInterceptor(DecryptionInterceptor(DecryptionImpl()))
        .build()

    /**
     * Every service is served from the Base URL.
     */
    val loginApiInterface: ApiService by lazy {
        // Built inside lazy, so the base-URL system property is read on the first call and not
        // when the client is created.
        Retrofit.Builder()
            .baseUrl(BaseMapping.getUrl(Feature.Base))
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(client)
            .build()
            .create(ApiService::class.java)
    }

    val productInterface: ApiService get() = loginApiInterface

    val locationsInterface: ApiService get() = loginApiInterface

    fun startApiInterface(): ApiService = loginApiInterface
}
