/*
 * Message and status fields that executeResult decodes from error bodies.
 */
package com.elrilor.base.model

open class BaseResponse(
        val message: String? = null,
        val status: Int = 0
) {

}
