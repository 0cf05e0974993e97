/*
 * Builds the no-show passenger list: each row is inflated from adapter_item_no_show_passenger and
 * bound by a NoShowPassengerViewHolder that holds the listener this adapter was given.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter

import android.view.ViewGroup
import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.AdapterItemNoShowPassengerBinding
import com.melbevan.officeride.driverapp.network.response.PassengerData

class NoShowPassengerAdapter(
    data: List<PassengerData>,
    var listener: BaseRecyclerAdapterListener<PassengerData>
) : BaseRecyclerAdapter<PassengerData, NoShowPassengerViewHolder>(data) {

    /**
     * The as cast throws ClassCastException if the inflated binding is not the generated class for
     * that layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoShowPassengerViewHolder {
        return NoShowPassengerViewHolder(
            inflateDataBinding(
                R.layout.adapter_item_no_show_passenger,
                parent
            ) as AdapterItemNoShowPassengerBinding, listener
        )
    }
}
