/*
 * Extends the base item listener with callbacks for a passenger phone tap and for a passenger
 * status change.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter

import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.melbevan.officeride.driverapp.network.response.PassengerData

interface PassengerListener<T>: BaseRecyclerAdapterListener<PassengerData> {
    fun onClickPassengerPhone(number: String)
    fun onPassengerStatusChanged(data: PassengerData)
}
