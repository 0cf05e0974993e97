/*
 * Fetches driver notifications from the repository and turns them into view state. With a network
 * connection, a successful result resets the state, flattens all entries' notifications into one
 * list, wraps it in a new adapter stored both in mNotificationAdapter and the state, and posts the
 * list to mNotificationList. An error result becomes an error state carrying its message.
 */
package com.melbevan.officeride.driverapp.feature.notifications

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.notifications.adapter.NotificationAdapter
import com.melbevan.officeride.driverapp.network.ApiRepository
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val apiRepository: ApiRepository,
    val codeSnippet: CodeSnippet
) : BaseViewModel<NotificationView>(NotificationView()) {
    var mNotificationAdapter: NotificationAdapter? = null

    val mNotificationList = MutableLiveData<List<NotificationModel>>()

    override fun onViewModelInitialized() {
    }

    fun getNotification() {
        // Without a connection nothing is fetched and the view state is left unchanged.
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                apiRepository.getDriveNotification().let {
                    when (it) {
                        is NetworkResult.Successful -> {
                            // A fresh state clears any earlier error or loading flag before the
                            // adapter is attached.
                            updateView(NotificationView())
                            // Null data or null entry lists add nothing, so the list may be empty;
                            // entries of 2 and 3 items give 5 items in response order.
                            val notificationList: ArrayList<NotificationModel> = ArrayList()
                            it.value.let { response ->
                                response.data?.forEach { entry ->
                                    entry.notificationList?.let { entryNotifications ->
                                        notificationList.addAll(entryNotifications)
                                    }
                                }
                            }
                            loadNotificationAdapter(notificationList)
                            mNotificationList.value=notificationList

                        }
                        is NetworkResult.Error -> {
                            // A fresh error state drops any adapter held by the previous state.
                            updateView(
                                NotificationView(
                                    isError = true,
                                    message = it.value.message!!
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    fun loadNotificationAdapter(notificationList: List<NotificationModel>) {
        mNotificationAdapter = NotificationAdapter(notificationList, listener)
        // Copies the current state, so only the adapter field changes.
        updateView(view.copy(adapter = mNotificationAdapter))
    }

    private val listener = object : BaseRecyclerAdapterListener<NotificationModel> {
        override fun onClickItem(position: Int, data: NotificationModel?) {
        }
    }
}
