/*
 * Binds one ride stop to a list row and decides which stops the driver may open. populateData sets
 * the name and formatted arrival time, shows or hides the in/out counters from noShow, then picks
 * one of three row styles: current stop, completed stop or plain. The click handler reads
 * isCrossed, isNextStop, the location service state and the row position at tap time. It forwards
 * allowed taps to the adapter's listener and explains refused ones with a toast.
 */
package com.melbevan.officeride.driverapp.feature.activeride.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding
import com.melbevan.officeride.driverapp.utils.getArrivalTime
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning

/**
 * The listener is shared with every row the adapter builds and receives only taps that pass the
 * checks in the click handler.
 */
class TripStopViewHolder (view: AdapterItemTripStopsBinding,var listener: BaseRecyclerAdapterListener<RideStopData>) :
    BaseViewHolder<RideStopData, AdapterItemTripStopsBinding>(view) {

    override fun populateData(data: RideStopData) {
        Log.d(
            "TAG",
            "====?Stop Name : ${data.stopName}, count : ${data.inCount}, isShown ${data.noShow}, isCrossed ${data.isCrossed}"
        )
        viewDataBinding.data = data
        viewDataBinding.tvStopName.text = data.stopName

        //Time Format
        val formatTime = data.arrivalTime!!.getArrivalTime()
        viewDataBinding.tvPickupTime.text = formatTime

        //Add Button Visibility
        data.noShow?.let {
            if (it) {
                viewDataBinding.consIn.visibility = View.GONE
                viewDataBinding.consOut.visibility = View.GONE
                Log.d("TAG", "====?Stop Name : ${data.stopName}, ${data.noShow}, GONE")
            } else {
                viewDataBinding.consIn.visibility = View.VISIBLE
                viewDataBinding.consOut.visibility = View.VISIBLE

                viewDataBinding.tvInCount.text = data.inCount.toString()
                viewDataBinding.tvOutCount.text = data.outCount.toString()
                // Counter labels use grey tones for passed stops and green and yellow for stops
                // still ahead.
                if (data.isCrossed)
                {
                    viewDataBinding.tvInLabel.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.grey200)
                    )

                    viewDataBinding.tvOutLabel.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.grey100)
                    )
                } else {
                    viewDataBinding.tvInLabel.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.colorGreen)
                    )

                    viewDataBinding.tvOutLabel.setBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.colorYellow100)
                    )
                }
            }
        }

        // A next stop is shown as such only while the location service runs; otherwise it takes
        // the branches below like any other stop. isNextStop wins over isCrossed when both are
        // true.
        if(data.isNextStop && itemView.context.isLocationServiceRunning()){
            viewDataBinding.consStop.background = itemView.context.getDrawable(R.drawable.bg_rectangle_green_stroke)
            viewDataBinding.tvStopStatus.text = itemView.context.getString(R.string.at_stop)
            viewDataBinding.tvStopStatus.visibility = View.VISIBLE
            viewDataBinding.tvStopStatus.background = itemView.context.getDrawable(R.drawable.bg_rectangle_green_stroke)
            viewDataBinding.vwCrossed.visibility = View.GONE
        }
        else if(data.isCrossed)
        {
            viewDataBinding.consStop.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.colorLightGrey)
            )
            viewDataBinding.vwCrossed.visibility = View.VISIBLE
            viewDataBinding.tvStopStatus.visibility = View.VISIBLE
            viewDataBinding.tvStopStatus.text = itemView.context.getString(R.string.completed)
            viewDataBinding.tvStopStatus.background = itemView.context.getDrawable(R.drawable.bg_rectangle_unselect)

        }
        else {
            viewDataBinding.vwCrossed.visibility = View.GONE
            viewDataBinding.tvStopStatus.visibility = View.GONE
            viewDataBinding.consStop.background = ColorDrawable(Color.TRANSPARENT)

        }

        //Click Listener
        itemView.setOnClickListener{
            // Completed stops are never forwarded, even when they are also flagged as the next
            // stop.
            if(!data.isCrossed)
            {
                // A next stop is forwarded whether or not the service runs, and the first row is
                // also forwarded while the service runs. Example: with the service running, a tap
                // on row 0 that is not flagged goes to the listener, while a tap on unflagged row
                // 2 shows the previous_stop toast.
                if(data.isNextStop || (itemView.context.isLocationServiceRunning() && adapterPosition == 0)){
                    // adapterPosition is read when the tap happens, so it reflects the row's
                    // current place rather than its position at bind time.
                    listener.onClickItem(adapterPosition, data)
                }
                else{
                    // Refusals show the previous_stop message while the location service runs and
                    // trip_not_started otherwise.
                    if(itemView.context.isLocationServiceRunning()){
                        Toast.makeText(viewDataBinding.root.context, itemView.context.getString(R.string.previous_stop), Toast.LENGTH_LONG).show()
                    }
                    else{
                        Toast.makeText(viewDataBinding.root.context, itemView.context.getString(R.string.trip_not_started), Toast.LENGTH_LONG).show()

                    }
                }
            }
            else
            {
                Toast.makeText(viewDataBinding.root.context, itemView.context.getString(R.string.completed_stop_hint), Toast.LENGTH_LONG).show()
            }

        }

    }


}
