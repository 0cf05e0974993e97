/*
 * Turns a Retrofit Response into a NetworkResult: a body or an empty success, a decoded
 * BaseResponse for listed error codes, an Unauthorized message for 401, and Failed otherwise. The
 * plain function form only delegates to the extension.
 */
package com.elrilor.base.model

import com.squareup.moshi.Moshi
import java.net.ConnectException
import retrofit2.Response

fun <T> Response<T>.executeResult(): NetworkResult<T> {
    try {
        if (isSuccessful) {
            body()?.let {
                return NetworkResult.Successful(it)
            } ?: kotlin.run {
                // A successful response with no body yields SuccessfulEmpty unless an error body
                // exists.
                if (errorBody() != null) {
                    return NetworkResult.Failed
                } else {
                    return NetworkResult.SuccessfulEmpty
                }
            }
        }
        when (code()) {
            400, 404, 409, 500, 403, 502, 503 -> errorBody()?.let {
                val moshi = Moshi.Builder().build()
                val string = it.string()
                // A body that decodes to null throws here and is caught below as Failed.
                return NetworkResult.Error(moshi.adapter(BaseResponse::class.java).fromJson(string)!!)
            } ?: kotlin.run { return NetworkResult.Failed }
            401 -> errorBody()?.let { responseBody ->
                val moshi = Moshi.Builder().build()
                val string = responseBody.string()
                val baseResponse = moshi.adapter(BaseResponse::class.java).fromJson(string)
                return NetworkResult.Unauthorized(baseResponse?.message)
            } ?: kotlin.run {
                return NetworkResult.Failed
            }
        }
        return NetworkResult.Failed
    } catch (e: ConnectException) {
        return NetworkResult.NoConnectionFailure
    } catch (e: Exception) {
        return NetworkResult.Failed
    }
}

@JvmName("executeResultOf")
fun <T> executeResult(response: Response<T>): NetworkResult<T> = response.executeResult()
