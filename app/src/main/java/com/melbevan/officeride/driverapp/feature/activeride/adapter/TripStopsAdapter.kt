/*
 * Supplies the stop list to the base recycler adapter and builds each row holder from the trip
 * stop layout. Every holder gets the same listener, so taps from any row reach one place.
 */
package com.melbevan.officeride.driverapp.feature.activeride.adapter

import android.view.ViewGroup
import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.AdapterItemTripStopsBinding

class TripStopsAdapter(data : List<RideStopData>, var listener : BaseRecyclerAdapterListener<RideStopData> ) : BaseRecyclerAdapter<RideStopData, TripStopViewHolder>(data) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripStopViewHolder {
        // The cast throws ClassCastException if inflateDataBinding returns a binding of another
        // type.
        return TripStopViewHolder(
            inflateDataBinding(
                R.layout.adapter_item_trip_stops,
                parent
            ) as AdapterItemTripStopsBinding,
            listener
        )
    }
}
