/*
 * Holds the active ride map screen state: the BaseViewState loading, authorization, error and
 * message fields, plus ride ids, stop flags, start-ride data and an offline flag.
 */
package com.melbevan.officeride.driverapp.feature.activeridemap

import com.elrilor.base.presentation.viewmodel.BaseViewState
import com.melbevan.officeride.driverapp.network.response.StartRideData

/**
 * Every property has a default, so ActiveRideMapView() builds a blank state.
 */
data class ActiveRideMapView(
    override var isLoading: Boolean = false,
    override var unAuthorized: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = "",
    var channelId: String? = null,
    var scheduleId: String? = null,
    var isStopped: Boolean = false,
    var isStart: Boolean = false,
    var isLastStop: Boolean = false,
    var updateStop: Boolean = false,
    var startRideData: StartRideData? = null,
    var isOffline:Boolean = false
) : BaseViewState
