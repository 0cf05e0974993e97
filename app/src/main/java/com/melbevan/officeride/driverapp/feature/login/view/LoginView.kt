/*
 * Holds the login screen's state as one BaseViewState snapshot; only the four inherited fields are
 * mutable vars, so other flags change by making a new instance, for example with copy.
 */
package com.melbevan.officeride.driverapp.feature.login.view

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * Defaults describe an idle screen: input counted as valid, network and device connected, nothing
 * loading or failed, and empty messages.
 */
data class LoginView(
    val navigateToOtp: Boolean = false,
    override var unAuthorized: Boolean = false,
    val isValidData: Boolean = true,
    val isValid: Boolean = false,
    val isNetworkConnected: Boolean = true,
    override var isLoading: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = "",
    val isValidMobileNumber: Boolean = true,
    val isMoveToNextView: Boolean = false,
    val isDeviceConnected: Boolean = true,
    val showProgress: Boolean = false,
    val showError: Boolean = false,
    val errorMessage: String = "",
    val networkProgress: Boolean = false,
    val autoLogInProgress: Boolean = false,
    val stopOtp: Boolean = false,
    val isFromOtpResend: Boolean = false,
    val error: Boolean = false,
    val networkFailure: String = ""
) : BaseViewState
