package com.melbevan.officeride.driverapp.feature.notifications.adapter

import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.adapter.viewHolder.BaseViewHolder
import com.melbevan.officeride.driverapp.databinding.InflateNotificationLayoutBinding
import com.melbevan.officeride.driverapp.feature.notifications.NotificationModel
import com.melbevan.officeride.driverapp.utils.convertTime24To12Format
import com.melbevan.officeride.driverapp.utils.getDate

/**
 * One notification row: its type as the heading, the description, the journey date and the trip's
 * start time.
 */
class NotificationViewHolder(
    view: InflateNotificationLayoutBinding,
    var listener: BaseRecyclerAdapterListener<NotificationModel>
) : BaseViewHolder<NotificationModel, InflateNotificationLayoutBinding>(view) {

    /**
     * Called on each bind, so a recycled row gets fresh texts and its click listener is replaced,
     * not added.
     */
    override fun populateData(data: NotificationModel) {
        viewDataBinding.tvNotificationType.text = data.notificationType
        viewDataBinding.tvDescription.text = data.description
        // The journey date comes as an ISO timestamp and is shown as dd-MM-yyyy; a value in
        // another form is shown as it came.
        viewDataBinding.tvDate.text = getDate(data.journeyDate) ?: data.journeyDate
        // Hour and minute are shown in 12-hour form, e.g. 9 and 5 give "09:05 AM".
        viewDataBinding.tvTime.text =
            convertTime24To12Format("${data.startTimeInHour}:${data.startTimeInMin}")
        itemView.setOnClickListener {
            // adapterPosition is read at click time, so it follows moves since binding; while the
            // list is changing it may be NO_POSITION (-1).
            listener.onClickItem(adapterPosition, data)
        }
    }
}
