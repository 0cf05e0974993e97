/*
 * Simpler outcome type whose singletons extend Result<Nothing>, fitting any Result<T> through
 * covariance.
 */
package com.elrilor.base.model

sealed class Result<out T> {

    data class Success<T : Any>(val value: T) : Result<T>()

    data class Error<T : Any>(val value: T) : Result<T>()

    object NoConnectionFailure : Result<Nothing>()
    object Unauthorized : Result<Nothing>()
}
