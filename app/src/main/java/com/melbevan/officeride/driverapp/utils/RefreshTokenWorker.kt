/*
 * WorkManager job that renews the session token. It reads the refresh token, driver id and login
 * flag from the "pref_driver" preferences, calls the refresh endpoint through its own
 * RetrofitClient and ApiRepository, and writes the new token, refresh token and expiry back. Every
 * outcome posts Event(true) to GlobalObserver.tokenRefreshWorker, so observers learn that a run
 * ended but not whether it succeeded.
 */
package com.melbevan.officeride.driverapp.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.Event
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.retrofit.RetrofitClient
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.RefreshTokenRequest
import com.melbevan.officeride.driverapp.network.response.RefreshTokenResponse
import kotlinx.coroutines.coroutineScope

class RefreshTokenWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    val sharedPrefManager = SharedPrefManager(
        appContext.getSharedPreferences(
            "pref_driver",
            Context.MODE_PRIVATE
        )
    )

    private val apiClient = RetrofitClient(appContext, sharedPrefManager)

    val apiRepository = ApiRepository(apiClient)

    override suspend fun doWork(): Result = coroutineScope {

        val refreshToken = sharedPrefManager.getStringValue("refreshToken", "")

        val driverId: Int = sharedPrefManager.getIntValue("driverId")

        val isLogin = sharedPrefManager.getBooleanValue("logged_in")

        // With no refresh token, or when not logged in, the run reports success so WorkManager
        // does not retry a refresh that cannot work.
        if (refreshToken.isNullOrBlank() || !isLogin) {
            GlobalObserver.tokenRefreshWorker.postValue(Event(true))
            return@coroutineScope Result.success()
        }

        val refreshTokenRequest = RefreshTokenRequest(refreshToken, driverId)

        return@coroutineScope when (val result = apiRepository.refreshToken(refreshTokenRequest)) {

            is NetworkResult.Successful -> {

                val refreshTokenResponse = result.value as RefreshTokenResponse

                // A successful response with null data leaves the stored tokens unchanged but
                // still reports success.
                refreshTokenResponse.data?.let {
                    sharedPrefManager.setStringValue("x-access-token", it.token)
                    sharedPrefManager.setStringValue("refreshToken", it.refreshToken)
                    sharedPrefManager.setStringValue("tokenExpireTime", it.expiryTime)
                }

                GlobalObserver.tokenRefreshWorker.postValue(Event(true))

                Result.success()
            }
            else -> {
                GlobalObserver.tokenRefreshWorker.postValue(Event(true))
                // Any non-successful result asks WorkManager to run the job again later under its
                // backoff policy.
                Result.retry()
            }
        }
    }

}
