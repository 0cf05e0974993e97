/*
 * Binds one RideData row of the schedule list into its item layout, setting mask-status text,
 * colour and shield icon, then a trip-status label. The isFutureRide flag decides which label is
 * filled. When it is true, the row shows a static map of the ride's end point and a badge chosen
 * from tripStatus, the current time and the row position. Otherwise the row shows scheduled,
 * active or upcoming text, based on whether the pickup falls today and whether the trip matches
 * activeTripId. The pickup moment combines the day of journeyDate with the source stop's HH:mm
 * arrival time, and clicks go to the shared listener with the row position.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules.adapter

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.databinding.AdapterItemScheduleRidesBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * isFutureRide selects which of the two status areas is filled. activeTripId defaults to 0 and is
 * compared with each row's tripId to mark the running trip.
 */
class ScheduleViewHolder(
    view: AdapterItemScheduleRidesBinding,
    var listener: BaseRecyclerAdapterListener<RideData>,
    var isFutureRide: Boolean = false,
    var activeTripId: Int? = 0
) :
    BaseViewHolder<RideData, AdapterItemScheduleRidesBinding>(view) {
    /**
     * Runs on every bind, so each view property set here replaces what a recycled row showed
     * before. All the time-dependent branches run only when sourceDestination is non-null.
     */
    override fun populateData(data: RideData) {
        viewDataBinding.data = data
        viewDataBinding.includeScheduleItem.tvShuttle.setHorizontallyScrolling(true)
        viewDataBinding.includeScheduleItem.tvShuttle.isSelected = true
        viewDataBinding.includeScheduleItem.passengerCount = data.passengerCount
        // adapterPosition is read when the click happens, not when the row is bound, so the
        // reported index follows later moves of the row.
        itemView.setOnClickListener {
            listener.onClickItem(adapterPosition, data)
        }

        // Codes 1 to 3 go from mask required to not needed. Any other value, including a null
        // sourceDestination, leaves the text empty.
        viewDataBinding.tvMaskStatus.text = when (data.sourceDestination?.maskStatus) {
            1 -> "mask is must"
            2 -> "mask is needed"
            3 -> "mask not needed"
            else -> ""
        }

        // Unknown or missing codes fall back to the same green used for code 3, and the icon below
        // does the same.
        viewDataBinding.tvMaskStatus.setTextColor(when (data.sourceDestination?.maskStatus) {
            1 -> Color.parseColor("#EB5757")
            2 -> Color.parseColor("#F2994A")
            3 -> Color.parseColor("#27AE60")
            else -> Color.parseColor("#27AE60")
        })

        viewDataBinding.ivIcMask.setImageResource(when (data.sourceDestination?.maskStatus) {
            1 -> R.drawable.ic_shield
            2 -> R.drawable.ic_shield_orange
            3 -> R.drawable.ic_shield_green
            else -> R.drawable.ic_shield_green
        })

        // calendar holds the moment of binding, and the completed check compares the pickup time
        // against it.
        val calendar = Calendar.getInstance()
        // The quotes make T and Z literals, so the value is read in the device's default time zone
        // rather than converted from UTC.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendarTime = Calendar.getInstance()
        val calendarArrival = Calendar.getInstance()


        // Only the year, month and day of the parsed journey date are used; its clock time is
        // discarded.
        calendarTime.time = dateFormat.parse(data.journeyDate!!)!!
        if (data.sourceDestination != null) {
            // When the stop has no arrival time, calendarArrival keeps the clock time of the
            // moment it was created.
            if (data.sourceDestination?.sourceStop?.arrivalTime != null) {
                calendarArrival.time =
                    timeFormat.parse(data.sourceDestination?.sourceStop?.arrivalTime!!)!!
            }

            // Only the date fields change, so the hour and minute from the arrival time survive.
            // Example: "08:30" parses to 08:30 on the epoch day, and after this call it is 08:30
            // on the journey's day.
            calendarArrival.set(
                calendarTime.get(Calendar.YEAR),
                calendarTime.get(Calendar.MONTH),
                calendarTime.get(Calendar.DAY_OF_MONTH)
            )

            // Future rides hide the running-late label and the main status text, and use the badge
            // inside the pickup/drop block instead.
            if (isFutureRide) {
                viewDataBinding.inPickUpDrop.tvRunningLateLabel.visibility =
                    View.GONE
                viewDataBinding.tvTripStatus.visibility =
                    View.GONE
                viewDataBinding.inPickUpDrop.tvMyTripStatus.visibility =
                    View.VISIBLE

                viewDataBinding.inPickUpDrop.imTripMap.visibility = View.VISIBLE
                val staticLat = data.endLat.toString()
                val staticLon = data.endLng.toString()
                // The map is centred on endLat,endLng at zoom 15 and 200x200 pixels, and the key
                // is read from a string resource.
                val staticUrl =
                    "http://maps.google.com/maps/api/staticmap?center=" + staticLat + "," + staticLon + "&zoom=15&size=200x200&sensor=false" + "&key=" + itemView.context.getString(
                        R.string.google_maps_key
                    )
                codeSnippet.loadImage(
                    viewDataBinding.inPickUpDrop.imTripMap,
                    staticUrl,
                    false,
                    R.drawable.static_map
                )
                // Statuses 1 and 2 always get fixed text. Every other status falls through to a
                // choice based on the time and the row position.
                when (data.tripStatus) {
                    1 -> {
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.text =
                            itemView.context.getString(R.string.active_schedule)
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.setBackgroundResource(
                            R.drawable.green_boarder_rect
                        )
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.colorAccent)
                        )
                    }
                    2 -> {
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.text =
                            itemView.context.getString(R.string.compeleted)
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.setBackgroundResource(
                            R.drawable.green_boarder_rect
                        )
                        viewDataBinding.inPickUpDrop.tvMyTripStatus.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.colorAccent)
                        )
                    }
                    else -> {
                        // Past the pickup time with a status other than 0 counts as completed
                        if (calendar.time.after(calendarArrival.time) && data.tripStatus != 0) {
                            // Example: tripStatus 3 with pickup at 08:30 and a bind at 09:00 shows
                            // the completed text. tripStatus 0 at the same times moves on to the
                            // position check.
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.text =
                                itemView.context.getString(R.string.compeleted)
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setBackgroundResource(
                                R.drawable.green_boarder_rect
                            )
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.colorAccent)
                            )
                        } else if (adapterPosition == 0) {
                            // The first row of the list gets the green scheduled style, and later
                            // rows get the orange one.
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setBackgroundResource(
                                R.drawable.green_boarder_rect
                            )
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.colorAccent)
                            )
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.text =
                                itemView.context.getString(R.string.scheduled)
                        } else {
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setBackgroundResource(
                                R.drawable.orange_boarder_rect
                            )
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.setTextColor(
                                ContextCompat.getColor(itemView.context, R.color.colorYellow100)
                            )
                            viewDataBinding.inPickUpDrop.tvMyTripStatus.text =
                                itemView.context.getString(R.string.scheduled)
                        }
                    }
                }
            } else {
                // Non-future rows show tvTripStatus, and this branch leaves the badge inside the
                // pickup/drop block as it was.
                viewDataBinding.tvTripStatus.visibility = View.VISIBLE

                // DateUtils.isToday checks the pickup moment in milliseconds against the current
                // day in the default time zone.
                if (DateUtils.isToday(calendarArrival.time.time)) {
                    if (data.getIsRunningLate()) {
                        viewDataBinding.inPickUpDrop.tvRunningLateLabel.visibility =
                            View.VISIBLE
                    } else {
                        viewDataBinding.inPickUpDrop.tvRunningLateLabel.visibility =
                            View.GONE
                    }
                    // A trip counts as active if it matches the id given to the holder or has
                    // status 1 itself. In that case the running-late label is hidden even if it
                    // was shown just above.
                    if (data.tripId == activeTripId || data.tripStatus == 1) {
                        // When isStopped is true, the not-synced variant of the active text is
                        // shown instead.
                        val status = if (!data.isStopped) itemView.context.getString(R.string.active_schedule) else itemView.context.getString(
                            R.string.active_schedule_not_sync
                        )
                        viewDataBinding.inPickUpDrop.tvRunningLateLabel.visibility =
                            View.GONE
                        viewDataBinding.tvTripStatus.text = status
                        viewDataBinding.tvTripStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorGreen
                            )
                        )
                    } else {
                        viewDataBinding.tvTripStatus.text =
                            itemView.context.getString(R.string.scheduled)
                        viewDataBinding.tvTripStatus.setTextColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.colorYellow100
                            )
                        )
                    }
                } else {
                    // Rides on any other day never show the running-late label and are marked
                    // upcoming.
                    viewDataBinding.inPickUpDrop.tvRunningLateLabel.visibility =
                        View.GONE
                    viewDataBinding.tvTripStatus.text =
                        itemView.context.getString(R.string.upcoming)
                    viewDataBinding.tvTripStatus.setTextColor(
                        ContextCompat.getColor(
                            itemView.context, R.color.colorPrimaryDark
                        )
                    )
                }
            }
        }

    }
}
