/*
 * Supplies RecyclerView rows for a RideData list, building each row's holder from the schedule
 * ride layout with the adapter's listener, future-ride flag and active trip id.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules.adapter

import android.view.ViewGroup

import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.databinding.AdapterItemScheduleRidesBinding

/**
 * These values are read when a holder is created, so reassigning them affects only holders created
 * afterwards.
 */
class ScheduleListAdapter(data: List<RideData>,
var listener: BaseRecyclerAdapterListener<RideData>,
var isFutureRide:Boolean=false,var activeTripId: Int? = 0) : BaseRecyclerAdapter<RideData, ScheduleViewHolder>(
    data
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        // The cast requires this layout's binding to be AdapterItemScheduleRidesBinding, or it
        // throws ClassCastException.
        return ScheduleViewHolder(
            inflateDataBinding(
                R.layout.adapter_item_schedule_rides,
                parent
            ) as AdapterItemScheduleRidesBinding, listener,isFutureRide,activeTripId
        )
    }
}
