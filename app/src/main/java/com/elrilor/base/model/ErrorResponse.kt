/*
 * Pairs an error text, empty by default, with a required status.
 */
package com.elrilor.base.model

data class ErrorResponse(val error: String = "", val status: Int)
