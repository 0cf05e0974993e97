package com.melbevan.officeride.driverapp.feature.masksafety

import com.elrilor.base.presentation.viewmodel.BaseViewState

/**
 * All flags default to false, so a fresh state shows neither the dummy view nor the safety view.
 */
data class SafetyView(
    override var isLoading: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = "",
    override var unAuthorized: Boolean = false,
    var showDummyView: Boolean = false,
    var showSafetyView: Boolean = false,
    var isImageApproved: Boolean = false
) : BaseViewState
