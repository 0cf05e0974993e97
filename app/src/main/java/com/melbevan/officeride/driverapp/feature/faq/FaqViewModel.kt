/*
 * Fetches FAQ data from the repository inside viewModelScope and publishes it along with loading
 * and error state. getFaq checks connectivity first. When offline, it only sets isNetworkConnected
 * to false. When online, it posts a loading state, awaits the repository, and maps each
 * NetworkResult case to a BaseView. Successful data is pushed to faqDataLiveData wrapped in an
 * Event and also kept in faqData.
 */
package com.melbevan.officeride.driverapp.feature.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.response.FAQData
import kotlinx.coroutines.launch

class FaqViewModel(val apiRepository: ApiRepository, val codeSnippet: CodeSnippet) :
    BaseViewModel<BaseView>(BaseView()) {


    var faqDataLiveData = MutableLiveData<Event<FAQData?>>()
    /**
     * Holds the last successful result. Error results do not clear it.
     */
    var faqData: FAQData? = null
    var isNetworkConnected =  MutableLiveData<Boolean>()

    override fun onViewModelInitialized() {
        // This is a one-time snapshot; it is refreshed only when getFaq finds no connection.
        isNetworkConnected.value= codeSnippet.hasNetworkConnection()
    }

    fun getFaq() {
        if(codeSnippet.hasNetworkConnection()) {
            updateView(BaseView(isLoading = true, isError = false))
            viewModelScope.launch {
                val updatedView = when (val result = apiRepository.getFaq()) {
                    is NetworkResult.Successful -> {
                        // The data itself may be null, which the fragment treats as "not found".
                        faqDataLiveData.value = Event(result.value.data)
                        faqData = result.value.data
                        BaseView(isLoading = false, isError = false)
                    }

                    is NetworkResult.Error -> {
                        BaseView(isLoading = false, isError = true, message = result.value.message!!)
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        // This result and Unauthorized both pass only isError, so every other
                        // field keeps BaseView's defaults.
                        BaseView(isError = true)
                    }
                    is NetworkResult.Unauthorized -> {
                        BaseView(isError = true)
                    }
                    else -> view

                }
                updateView(updatedView)
            }
        } else {
            // No loading state is posted on this path, so the fragment's progress dialog is not
            // shown.
            isNetworkConnected.value =false
        }

    }
}
