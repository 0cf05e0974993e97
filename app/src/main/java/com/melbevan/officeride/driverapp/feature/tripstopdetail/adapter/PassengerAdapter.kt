/*
 * Builds the passenger status list for a trip stop: each row is inflated from
 * adapter_item_passenger_status and bound by a PassengerViewHolder, which reports row and call
 * taps through the PassengerListener given here.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter

import android.view.ViewGroup
import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.AdapterItemPassengerStatusBinding
import com.melbevan.officeride.driverapp.network.response.PassengerData

class PassengerAdapter(
    data: List<PassengerData>,
    var listener: PassengerListener<PassengerData>
) : BaseRecyclerAdapter<PassengerData, PassengerViewHolder>(data) {

    /**
     * The as cast fails with ClassCastException if the layout yields another binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PassengerViewHolder {
        return PassengerViewHolder(
            inflateDataBinding(
                R.layout.adapter_item_passenger_status,
                parent
            ) as AdapterItemPassengerStatusBinding, listener
        )
    }
}
