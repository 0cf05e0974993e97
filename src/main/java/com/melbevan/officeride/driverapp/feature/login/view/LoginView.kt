package com.melbevan.officeride.driverapp.feature.login.view

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * Defaults describe the initial screen: no navigation, no error, not loading, input treated as
 * valid, network assumed connected.
 */
data class LoginView(
    val navigateToOtp: Boolean = false,
    override var unAuthorized: Boolean = false,
    val isValidData: Boolean = true,
    val isValid: Boolean = false,
    val isNetworkConnected: Boolean = true,
    override var isLoading: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = ""
) : BaseViewState
