/*
 * Loads the rides for a chosen date from ApiRepository when a network connection exists, keeps
 * them in activeScheduleList, hands that list to one ScheduleListAdapter and publishes it through
 * activeScheduleListLiveData. Each request reports loading, error or token revalidation to the
 * view through updateView. After the first load, the adapter and the LiveData receive the list
 * object that later loads clear and refill.
 */
package com.melbevan.officeride.driverapp.feature.userride

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.feature.activeschedules.adapter.ScheduleListAdapter
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UserRideViewModel(private val apiRepository: ApiRepository,
                        private val codeSnippet: CodeSnippet) :
        BaseViewModel<BaseView>(BaseView()) {
    /* Coroutine job obj */
    var job: Job? = null
    /*User Trips Adpater */
    var scheduleListAdapter: ScheduleListAdapter? = null
    /*My Trip Livedata*/
    var activeScheduleListLiveData: MutableLiveData<List<RideData>> = MutableLiveData()
    /*User Trips List*/
    var activeScheduleList: MutableList<RideData> = ArrayList()

    /**
     * Trip list item click listener
     */
    private var listener = object : BaseRecyclerAdapterListener<RideData> {
        /*Handle My Trips List  Item Click */
        override fun onClickItem(position: Int, data: RideData?) {
        }
    }
    /**
     * Api call.Get the trip list
     */
    fun getRideList(date: String) {
        // Without a connection nothing happens: no request, no view update, and any earlier job
        // keeps running.
        if (codeSnippet.hasNetworkConnection()) {
            // A request still running for an earlier date is cancelled, so its answer can't
            // replace the list of the date chosen since.
            job?.cancel()
            // The job is kept so the next call can cancel it; viewModelScope also cancels it when
            // the view model is cleared.
            job = viewModelScope.launch {
                updateView(BaseView(isLoading = true, error = false))
                val rideListResponse = apiRepository.getRideList(date)
                when (rideListResponse) {
                    /**
                     * Success case
                     */
                    is NetworkResult.Successful -> {
                        val scheduleListResponse = rideListResponse.value
                        // A null data body leaves the list and adapter untouched, yet the view is
                        // still told loading finished without error.
                        scheduleListResponse.data?.let {
                            // An empty list is replaced by the response's own list; a non-empty
                            // one is refilled in place, so the object the adapter already holds
                            // stays current.
                            if (activeScheduleList.isEmpty()) {
                                activeScheduleList = it.list
                            } else {
                                activeScheduleList.clear()
                                activeScheduleList.addAll(it.list)
                            }
                            loadActiveScheduleListAdapter()
                        }
                        updateView(BaseView(isLoading = false, error = false))
                    }
                    /**
                     * Error case
                     */
                    is NetworkResult.Error -> updateView(BaseView(isLoading = false, error = true, errorMessage = rideListResponse.value.message))
                    /**
                     * Unauthorized access
                     */
                    is NetworkResult.Unauthorized -> updateView(BaseView(isRevalidateToken = true))
                    else -> {}
                }

            }
        }
    }

    /**
     * Loading my trips adapter
     */
    private fun loadActiveScheduleListAdapter() {
        // The adapter is built only once, with the click listener; later loads only reset its
        // items.
        if (scheduleListAdapter == null) {
            scheduleListAdapter = ScheduleListAdapter(activeScheduleList, listener, true)
        } else {
            scheduleListAdapter?.resetItems(activeScheduleList)
        }
        // The list object is set again even when it is unchanged, so observers are notified after
        // every successful load.
        activeScheduleListLiveData.value = activeScheduleList
    }
    override fun onViewModelInitialized() {
    }
}
