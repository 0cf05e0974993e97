/*
 * Shows a two-level list on top of ExpandableRecyclerAdapter, with ride stops as parent rows and
 * passengers as child rows. Parent and child rows are inflated from two separate layouts. Binding
 * casts the generic items back to RideStopData and PassengerData, so the list may hold only those
 * types. The same listener is passed to every passenger row, so row actions reach the screen that
 * owns the adapter.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ExpandableRecyclerAdapter
import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ParentListItem

class PassengerAdapter(context: Context, data: List<RideStopData>, private val passengerListListener: PassengerListListener) :
        ExpandableRecyclerAdapter<TripStopsViewHolder, PassengerViewHolder>(data as MutableList<RideStopData>) {

    /**
     * Set once in init from the given Context and reused for every row that is inflated.
     */
    private var mInflator: LayoutInflater?

    init {
        mInflator = LayoutInflater.from(context)
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup): TripStopsViewHolder {

        val parentView =
            mInflator?.inflate(R.layout.adapter_item_expandable_trip_stop, parentViewGroup, false)

        // mInflator is assigned in init, so the !! only satisfies the nullable field type.
        return TripStopsViewHolder(parentView!!)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup): PassengerViewHolder {

        val childView =
            mInflator?.inflate(R.layout.adapter_item_passenger, childViewGroup, false)

        return PassengerViewHolder(childView!!, passengerListListener)
    }

    override fun onBindParentViewHolder(
        parentViewHolder: TripStopsViewHolder,
        position: Int,
        parentListItem: ParentListItem?
    ) {
        // Throws ClassCastException if a parent item is not a RideStopData.
        parentViewHolder.bind(parentListItem as RideStopData)
    }

    override fun onBindChildViewHolder(
        childViewHolder: PassengerViewHolder,
        position: Int,
        childListItem: Any?
    ) {
        // Throws ClassCastException if a child item is not a PassengerData.
        childViewHolder.bind(childListItem as PassengerData)
    }
}
