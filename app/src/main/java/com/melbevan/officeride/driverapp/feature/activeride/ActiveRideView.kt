/*
 * Holds the active-ride screen's state in one mutable data class: the base loading, error, message
 * and authorization fields, plus passenger and stop adapters, ride identifiers and ride-progress
 * flags.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.elrilor.base.presentation.viewmodel.BaseViewState
import com.melbevan.officeride.driverapp.feature.activeride.adapter.TripStopsAdapter
import com.melbevan.officeride.driverapp.feature.passengerlist.adapter.PassengerAdapter
import com.melbevan.officeride.driverapp.network.response.StartRideData

/**
 * Every field has a default, so an empty constructor call gives an idle state with no adapters, an
 * empty message and every flag false.
 */
data class ActiveRideView(
    var adapter: PassengerAdapter? = null,
    override var isLoading: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = "",
    override var unAuthorized: Boolean = false,
    var stopsAdapter: TripStopsAdapter? = null,
    var channelId: String? = null,
    var scheduleId: String? = null,
    var isStopped: Boolean=false,
    var isStart: Boolean=false,
    var isLastStop: Boolean=false,
    var updateStop: Boolean=false,
    var startRideData: StartRideData?=null,
    var isOffline: Boolean=false
) : BaseViewState
