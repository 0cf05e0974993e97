/*
 * Declares the four mutable fields that every view state used by BaseViewModel must expose.
 */
package com.elrilor.base.presentation.viewmodel

interface BaseViewState {

    var message: String

    var unAuthorized: Boolean

    var isError: Boolean

    var isLoading: Boolean
}
