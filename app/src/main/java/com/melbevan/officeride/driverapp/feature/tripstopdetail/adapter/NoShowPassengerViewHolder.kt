/*
 * Shows one passenger's name in a no-show row and lets the driver mark that passenger as arrived.
 * A tap on the mark-arrived view turns its border green, writes ARRIVED into the status of the
 * PassengerData itself, then reports the row position and that same object to the listener.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter

import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.AdapterItemNoShowPassengerBinding
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants

class NoShowPassengerViewHolder(view: AdapterItemNoShowPassengerBinding, var listener: BaseRecyclerAdapterListener<PassengerData>)
    : BaseViewHolder<PassengerData, AdapterItemNoShowPassengerBinding>(view) {

    override fun populateData(data: PassengerData) {

        viewDataBinding.passengerName = data.user_master.name

        viewDataBinding.tvMarkArrived.setOnClickListener {
            viewDataBinding.tvMarkArrived.background = itemView.context.getDrawable(R.drawable.green_boarder_rect)
            data.user_master.status = Constants.RequestParams.ARRIVED
            // The status is written first, so the listener already sees ARRIVED on the object it
            // receives.
            listener.onClickItem(adapterPosition, data)
        }
    }

}
