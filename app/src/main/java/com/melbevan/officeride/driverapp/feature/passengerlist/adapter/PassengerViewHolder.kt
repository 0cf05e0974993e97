/*
 * Binds one passenger row of the expandable passenger list. The name colour and status icon come
 * from the passenger's direction (userStatus) and recorded trip status (userTripStatus), and
 * tapping the icon toggles that trip status. bind both reads and writes the PassengerData it is
 * given, setting user_master.status and user_master.isUpdated, so the row's state is kept in the
 * data object rather than in the holder. Phone taps and status changes go to
 * PassengerListListener, and only while the location service runs.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ChildViewHolder

class PassengerViewHolder(itemView: View, private val passengerListListener: PassengerListListener) :
        ChildViewHolder(itemView) {
    private var tvPassengerName: TextView? = itemView.findViewById<View>(R.id.tvPassengerName) as TextView
    private var imPhone: ImageView? = itemView.findViewById<View>(R.id.imPhone) as ImageView
    private var imPassengerStatus: ImageView? = itemView.findViewById<View>(R.id.imPassengerStatus) as ImageView

    fun bind(data: PassengerData) {

        tvPassengerName?.text = data.user_master.name

        // This icon is used when no trip status is recorded; a userStatus outside the three cases
        // below keeps the arrived icon.
        var passengerStatus = R.drawable.ic_tick_passenger_arrived
        if (data.userStatus == Constants.RequestParams.PASSENGER_IN) {
            passengerStatus = R.drawable.ic_tick_passenger_arrived
            tvPassengerName?.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreen))
        } else if (data.userStatus == Constants.RequestParams.PASSENGER_OUT) {
            // Binding by itself marks a drop-off passenger's user_master with GET_DOWN in the
            // shared data.
            data.user_master.status = Constants.RequestParams.GET_DOWN
            passengerStatus = R.drawable.ic_tick_passenger_get_down
            tvPassengerName?.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorYellow200
                )
            )
        } else if (data.userStatus == Constants.RequestParams.PASSENGER_NO_SHOW) {
            passengerStatus = R.drawable.ic_tick_passenger_not_arrived
            tvPassengerName?.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorRed))
        }


        // A trip status already recorded for this passenger decides the status icon
        if (data.userTripStatus?.isNotEmpty() == true) {
            // isUpdated says whether the recorded trip status already completes this passenger's
            // step: "1" with PASSENGER_IN or "3" with PASSENGER_OUT. Any other pairing resets it
            // to false. The icon tap reads this flag to choose between setting a status and
            // undoing it.
            data.user_master.isUpdated = true
            if (data.userTripStatus == "1" && data.userStatus == Constants.RequestParams.PASSENGER_IN) {
                imPassengerStatus?.setImageResource(R.drawable.ic_tick_passenger_arrived)
            } else if (data.userTripStatus == "3" && data.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                imPassengerStatus?.setImageResource(R.drawable.ic_tick_passenger_get_down)
            } else {
                data.user_master.isUpdated = false
                imPassengerStatus?.setImageResource(R.drawable.ic_tick_passenger_not_arrived)
            }
        } else {
            // A row reused from another passenger gets this passenger's icon too.
            imPassengerStatus?.setImageResource(passengerStatus)
        }

        if (data.userTripStatus?.isNotEmpty() == true) {
            // A second pass over the trip status may replace the icon chosen above and also sets
            // the name colour. NO_SHOW on a pick-up gives red, GET_DOWN on a drop-off gives
            // yellow, and ARRIVED or GET_DOWN on a pick-up gives green. toInt expects
            // userTripStatus to hold digits here.
            if (data.userTripStatus?.toInt() == Constants.RequestParams.NO_SHOW && data.userStatus == Constants.RequestParams.PASSENGER_IN) {
                passengerStatus = R.drawable.ic_tick_passenger_not_arrived
                tvPassengerName?.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorRed
                    )
                )
                imPassengerStatus?.setImageResource(passengerStatus)
            } else if (data.userTripStatus?.toInt() == Constants.RequestParams.GET_DOWN && data.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                passengerStatus = R.drawable.ic_tick_passenger_get_down
                tvPassengerName?.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorYellow200
                    )
                )
                imPassengerStatus?.setImageResource(passengerStatus)
            } else if (data.userTripStatus?.toInt() == Constants.RequestParams.ARRIVED && data.userStatus == Constants.RequestParams.PASSENGER_IN
                || data.userTripStatus?.toInt() == Constants.RequestParams.GET_DOWN && data.userStatus == Constants.RequestParams.PASSENGER_IN
            ) {
                // && binds tighter than ||, so either a pick-up with ARRIVED or a pick-up with
                // GET_DOWN reaches this branch.
                passengerStatus = R.drawable.ic_tick_passenger_arrived
                tvPassengerName?.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorGreen))
                imPassengerStatus?.setImageResource(passengerStatus)
            }
        }

        // Tap handlers are attached only while location tracking runs; otherwise a recycled
        // holder's old listeners are removed.
        if (isLocationServiceRunning(itemView.context)) {
            imPhone?.setOnClickListener {
                // Passes the raw mobile number; dialing is left to the listener.
                passengerListListener.onClickPassengerPhone(data.user_master.mobileNumber)
            }

            imPassengerStatus?.setOnClickListener {
                // Not yet updated: a drop-off passenger can be marked dropped only after a trip
                // status of ARRIVED or GET_DOWN, while a pick-up passenger is always marked
                // arrived.
                if (!data.user_master.isUpdated) {
                    if (data.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                        if (data.userTripStatus == Constants.RequestParams.ARRIVED.toString() || data.userTripStatus == Constants.RequestParams.GET_DOWN.toString()) {
                            data.user_master.status = Constants.RequestParams.GET_DOWN
                            data.userTripStatus = Constants.RequestParams.GET_DOWN.toString()
                        } else {
                            Toast.makeText(
                                itemView.context,
                                itemView.context.getString(R.string.you_cannot_mark_passenger),
                                Toast.LENGTH_LONG
                            ).show()
                            // Leaves before isUpdated flips and before the listener is told, so
                            // the row and data stay as they were.
                            return@setOnClickListener
                        }
                    } else {
                        data.user_master.status = Constants.RequestParams.ARRIVED
                        data.userTripStatus = Constants.RequestParams.ARRIVED.toString()
                    }

                    // The icon follows the status just set: dropped off or arrived.
                    imPassengerStatus?.setImageResource(
                        if (data.userStatus == Constants.RequestParams.PASSENGER_OUT) R.drawable.ic_tick_passenger_get_down
                        else R.drawable.ic_tick_passenger_arrived
                    )
                } else {
                    // Undoing a drop-off records trip status 1 again: picked up, not yet dropped.
                    if (data.userStatus == Constants.RequestParams.PASSENGER_OUT) {
                        imPassengerStatus?.setImageResource(R.drawable.ic_tick_passenger_not_arrived)
                        data.userTripStatus = Constants.RequestParams.ARRIVED.toString()
                        data.user_master.status = Constants.RequestParams.ARRIVED
                    } else {
                        imPassengerStatus?.setImageResource(R.drawable.ic_tick_passenger_not_arrived)
                        // Undoing a pick-up records NO_SHOW in both the trip status and
                        // user_master.
                        data.userTripStatus = Constants.RequestParams.NO_SHOW.toString()
                        data.user_master.status = Constants.RequestParams.NO_SHOW
                    }
                }

                // Flipped after either branch so the next tap does the opposite; for example, a
                // pick-up row tapped twice goes ARRIVED, then NO_SHOW, then ARRIVED again on a
                // third tap.
                data.user_master.isUpdated = !data.user_master.isUpdated
                // The listener receives the same mutated object, now carrying the new
                // userTripStatus and user_master.status.
                passengerListListener.onPassengerStatusChanged(data)
            }
        } else {
            imPhone?.setOnClickListener(null)
            imPassengerStatus?.setOnClickListener(null)
        }
    }


}
