/*
 * Notifications screen state: an optional list adapter plus the loading, unauthorized, error and
 * message fields the base view state requires, all defaulting to empty.
 */
package com.melbevan.officeride.driverapp.feature.notifications

import com.elrilor.base.presentation.viewmodel.BaseViewState
import com.melbevan.officeride.driverapp.feature.notifications.adapter.NotificationAdapter

data class NotificationView(
    val adapter: NotificationAdapter? = null,
    override var isLoading: Boolean = false,
    override var unAuthorized: Boolean = false,
    override var isError: Boolean = false,
    override var message: String = ""
) : BaseViewState {
}
