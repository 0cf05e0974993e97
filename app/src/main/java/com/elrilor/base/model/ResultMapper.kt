package com.elrilor.base.model

/**
 * Maps the NetworkResult cases that carry no body to their Result.
 */
fun generalMappedResponse(response: NetworkResult<Any>): Result<Any> =
    when (response) {
        is NetworkResult.Unauthorized -> Result.Unauthorized
        else -> Result.NoConnectionFailure
    }
