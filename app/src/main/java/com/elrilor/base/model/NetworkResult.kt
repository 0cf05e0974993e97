/*
 * Possible outcomes of a network call; payload-free variants extend NetworkResult<Nothing>, so
 * covariance lets each fit any NetworkResult<T>.
 */
package com.elrilor.base.model

sealed class NetworkResult<out T> {
    data class Successful<T : Any>(val value: T) : NetworkResult<T>()

    data class Malformed<T : Any>(val value: T) : NetworkResult<T>()
    /**
     * Carries the decoded server error whatever T is.
     */
    data class Error<T>(val value: BaseResponse) : NetworkResult<T>()
    data class Unauthorized(val message: String?) : NetworkResult<Nothing>()
    object SuccessfulEmpty : NetworkResult<Nothing>()
    object None : NetworkResult<Nothing>()
    object Failed : NetworkResult<Nothing>()
    object NoConnectionFailure : NetworkResult<Nothing>()
}
