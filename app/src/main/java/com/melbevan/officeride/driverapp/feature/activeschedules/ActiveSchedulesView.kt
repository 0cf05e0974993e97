/*
 * Bundles the state the active-schedules screen renders: the list adapter and flags for loading,
 * errors, network failure, authorization and data presence.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules

import com.elrilor.base.presentation.viewmodel.BaseViewState
import com.melbevan.officeride.driverapp.feature.activeschedules.adapter.ScheduleListAdapter

/**
 * All fields are mutable with defaults, so a bare instance means not loading, no error, no data
 * and no adapter.
 */
data class ActiveSchedulesView(
        var adapter: ScheduleListAdapter? = null,
        var isNetworkError : Boolean = false,
        override var isLoading: Boolean = false,
        override var isError: Boolean = false,
        override var unAuthorized: Boolean = false,
        override var message: String = "",
        var isDataAvailable: Boolean = false
) : BaseViewState
