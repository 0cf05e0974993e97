package com.melbevan.officeride.driverapp.feature.help

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * Screen state of the help screen. The view model sets showLoading, networkError and errorResponse;
 * they also fill the shared isLoading, isError and message flags, so a fresh instance is idle.
 */
data class HelpView(
    val showLoading: Boolean = false,
    val networkError: Boolean = false,
    val errorResponse: String = "",
    override var unAuthorized: Boolean = false
) : BaseViewState {
    /**
     * Body properties are left out of equals and toString. copy() rebuilds them from the
     * constructor values, so the two sets stay in step only through the constructor.
     */
    override var isLoading: Boolean = showLoading
    override var isError: Boolean = networkError
    override var message: String = errorResponse
}
