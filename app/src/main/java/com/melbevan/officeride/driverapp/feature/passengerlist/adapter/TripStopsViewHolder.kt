/*
 * Parent row for one ride stop. It shows the stop's name and rotates the arrow icon by 180 degrees
 * over 300 ms each time the expandable base class reports a toggle. setExpanded only forwards to
 * the base class.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist.adapter

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.utils.widgets.expandablelist.ParentViewHolder

class TripStopsViewHolder(itemView: View) : ParentViewHolder(itemView) {

    private var imArrowDown: ImageView? = itemView.findViewById<View>(R.id.imArrowDown) as ImageView
    private var tvStopName: TextView? = itemView.findViewById<View>(R.id.tvStopName) as TextView
    private var INITIAL_POSITION = 0.0f
    private val ROTATED_POSITION = 180f
    private val ROTATE_DURATION = 300

    override fun setExpanded(expanded: Boolean) {
        super.setExpanded(expanded)
    }

    override fun onExpansionToggled(expanded: Boolean) {
        rotationArrow(expanded)
    }

    /**
     * The start and end angles are fixed rather than read from the view. With expanded true the
     * arrow goes from 180 to 0. With expanded false it goes from 0 to 180.
     */
    private fun rotationArrow(expanded: Boolean) {
        val newPosition: Float
        val initialPosition: Float
        if (expanded) {
            initialPosition = ROTATED_POSITION
            newPosition = INITIAL_POSITION
        } else {
            initialPosition = INITIAL_POSITION
            newPosition = ROTATED_POSITION
        }
        // Animates the ImageView's View.ROTATION property between the two angles.
        val animator =
            ObjectAnimator.ofFloat(imArrowDown, View.ROTATION, initialPosition, newPosition)
        // ObjectAnimator takes its duration in milliseconds as a Long, so the Int 300 is
        // converted.
        animator.duration = ROTATE_DURATION.toLong()
        animator.start()
    }

    fun bind(stop: RideStopData) {
        tvStopName?.text = stop.stopName
    }
}
