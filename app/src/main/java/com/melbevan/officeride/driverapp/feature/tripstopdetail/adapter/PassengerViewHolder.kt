/*
 * Binds one passenger row of a trip stop and turns taps on it into boarding or drop-off marks.
 * Binding reads userStatus and userTripStatus to choose the icon and border and to set
 * user_master.isUpdated. The row's click handler then treats that flag as a toggle, rewriting
 * status, userTripStatus and isUpdated on the same PassengerData before calling onClickItem. While
 * the location service is not running, the row and call button ignore taps.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter

import android.widget.Toast
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.AdapterItemPassengerStatusBinding
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants.RequestParams
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning

class PassengerViewHolder(view: AdapterItemPassengerStatusBinding, var listener: PassengerListener<PassengerData>)
    : BaseViewHolder<PassengerData, AdapterItemPassengerStatusBinding>(view) {

    /**
     * Nothing is bound when user_master is null, and the row and its call button take no taps.
     */
    override fun populateData(data: PassengerData) {
        if(data.user_master !=null) {
                data.user_master.let {
                    it.name?.let {
                        viewDataBinding.passengerName = it
                    }
                }

            // This variable ends as arrived for PASSENGER_IN, left for PASSENGER_OUT, or else
            // not-arrived; the click handler reads that final value as the icon for a first tap.
            var passengerStatus = R.drawable.ic_passenger_not_arrived
            // A recycled row may show another passenger's icon; the branches below change it.
            viewDataBinding.imPassengerStatus.setImageResource(passengerStatus)
            // isUpdated ends true only when userTripStatus already matches the direction, "1" for
            // PASSENGER_IN or "3" for PASSENGER_OUT; a null or empty userTripStatus leaves the
            // flag as it was.
            if (data.userTripStatus != null &&
                data.userTripStatus?.length!! > 0
            ) {
                data.user_master.isUpdated = true
                if (data.userTripStatus == "1" && data.userStatus == RequestParams.PASSENGER_IN) {
                    viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_arrived)
                }else if (data.userTripStatus == "3" && data.userStatus  == RequestParams.PASSENGER_OUT) {
                    viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_left)
                }
                else{
                    data.user_master.isUpdated = false
                }
            }

            if(data.userStatus == RequestParams.PASSENGER_IN) {
                passengerStatus = R.drawable.ic_passenger_arrived
                viewDataBinding.consPassenger.background =
                    itemView.context.getDrawable(R.drawable.green_boarder_rect)
            }
            else if(data.userStatus == RequestParams.PASSENGER_OUT) {

                // An outbound passenger not yet at "3" shows the deboard icon; at "3" the left
                // icon set above stays.
                if(data.userTripStatus != "3"){
                viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_deboard)
                }
                passengerStatus = R.drawable.ic_passenger_left
                viewDataBinding.consPassenger.background =
                    itemView.context.getDrawable(R.drawable.yellow_boarder_rect)
            }

            // Example: PASSENGER_OUT with trip "1" and a status other than 0 or NO_SHOW ends on
            // the deboard icon, since this write comes after every earlier one.
            if ((data.user_master.status != 0 && data.user_master.status!=RequestParams.NO_SHOW) && (
                (data.userStatus == RequestParams.PASSENGER_OUT && data.user_master.status==RequestParams.ARRIVED )
                        || (data.userStatus == RequestParams.PASSENGER_OUT && data.userTripStatus=="1"))) {
                viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_deboard)
            }

            itemView.setOnClickListener {
                if(itemView.context.isLocationServiceRunning()){
                // On a first tap, an inbound passenger becomes ARRIVED with trip "1". An outbound
                // passenger becomes GET_DOWN with trip "3", but only if the trip status is already
                // "1" or "3"; otherwise a toast is shown and nothing changes.
                if (data.user_master.isUpdated == false) {
                    if (data.userStatus == RequestParams.PASSENGER_OUT) {
                        if (!(data.userTripStatus == "1" || data.userTripStatus ==  "3"))  {
                            Toast.makeText(
                                itemView.context,
                                itemView.context.getString(R.string.you_cannot_mark_passenger),
                                Toast.LENGTH_LONG
                            ).show()
                            return@setOnClickListener
                        }
                        data.user_master.status = RequestParams.GET_DOWN
                        data.userTripStatus = "3"
                    } else {
                        data.user_master.status = RequestParams.ARRIVED
                        data.userTripStatus = "1"
                    }
                    viewDataBinding.imPassengerStatus.setImageResource(passengerStatus)
                } else {
                    // A second tap on an outbound row only restores the deboard icon and clears
                    // isUpdated; status and trip status stay, and the listener is not called.
                    if(data.userStatus == RequestParams.PASSENGER_OUT) {
                        viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_deboard)
                        data.user_master.isUpdated = !data.user_master.isUpdated
                        return@setOnClickListener
                    }
                    // A second tap on an inbound row undoes the arrival, giving trip "2" and
                    // NO_SHOW.
                    viewDataBinding.imPassengerStatus.setImageResource(R.drawable.ic_passenger_not_arrived)
                    data.userTripStatus = "2"
                    data.user_master.status = RequestParams.NO_SHOW
                }

                // The flip makes taps alternate between the two branches; for PASSENGER_IN, tap
                // one gives ARRIVED, "1" and true, and tap two gives NO_SHOW, "2" and false, each
                // reported here.
                data.user_master.isUpdated = !data.user_master.isUpdated
                listener.onClickItem(adapterPosition, data)
            }

        }

            // Call clicks are set inside the user_master null check too.
            viewDataBinding.imCall?.setOnClickListener {
                if(itemView.context.isLocationServiceRunning()){
                listener.onClickPassengerPhone(data.user_master.mobileNumber)
                }
            }
    } else {
        // A recycled row keeps no taps of the passenger it showed before.
        itemView.setOnClickListener(null)
        viewDataBinding.imCall?.setOnClickListener(null)
    }
}

}
