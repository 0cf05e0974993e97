/*
 * Feeds NotificationModel items to a RecyclerView through BaseRecyclerAdapter: each row inflates
 * inflate_notification_layout, and its NotificationViewHolder fills that row and reports taps to
 * the single listener given here.
 */
package com.melbevan.officeride.driverapp.feature.notifications.adapter

import android.view.ViewGroup
import com.elrilor.base.presentation.adapter.BaseRecyclerAdapter
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.InflateNotificationLayoutBinding
import com.melbevan.officeride.driverapp.feature.notifications.NotificationModel

/**
 * Lists the driver's notifications, one inflate_notification_layout row each; every row reports
 * its clicks to the same listener.
 */
class NotificationAdapter(
    data: List<NotificationModel>,
    var listener: BaseRecyclerAdapterListener<NotificationModel>
) : BaseRecyclerAdapter<NotificationModel, NotificationViewHolder>(data) {

    /**
     * viewType is not read because every row uses the same layout; the cast holds only while that
     * layout generates InflateNotificationLayoutBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            inflateDataBinding(
                R.layout.inflate_notification_layout,
                parent
            ) as InflateNotificationLayoutBinding, listener
        )
    }
}
