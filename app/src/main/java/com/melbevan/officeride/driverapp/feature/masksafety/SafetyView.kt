package com.melbevan.officeride.driverapp.feature.masksafety

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * All flags default to false, so a fresh state shows neither the dummy view nor the safety view.
 * navigateBack and safetyInfo are the two navigation requests; showProgress, showError with
 * errorMessage, and showFordLoginSignup (the session is no longer authorized) report the upload.
 */
data class SafetyView(
    override var isLoading: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = "",
    override var unAuthorized: Boolean = false,
    var showDummyView: Boolean = false,
    var showSafetyView: Boolean = false,
    var isImageApproved: Boolean = false,
    var navigateBack: Boolean = false,
    var safetyInfo: Boolean = false,
    var showProgress: Boolean = false,
    var showError: Boolean = false,
    var errorMessage: String = "",
    var showFordLoginSignup: Boolean = false
) : BaseViewState
