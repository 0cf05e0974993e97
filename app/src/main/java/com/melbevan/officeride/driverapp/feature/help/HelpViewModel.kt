/*
 * Loads contact details for the help screen when the view model starts, preferring the network and
 * falling back to a JSON copy cached in shared preferences. With a connection it shows loading,
 * calls the repository, caches and publishes a successful payload, or flags a network error
 * through the view state. Without a connection it posts cached data if any, otherwise it reports
 * no internet through isInternetConnected.
 */
package com.melbevan.officeride.driverapp.feature.help

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.response.ContactDetail
import com.google.gson.Gson
import kotlinx.coroutines.launch

class HelpViewModel(
        private val codeSnippet: CodeSnippet,
        private val apiRepository: ApiRepository,
        private val sharedPrefManager: SharedPrefManager
) : BaseViewModel<HelpView>(HelpView()) {

    val contactDetail = MutableLiveData<ContactDetail>()
    val isInternetConnected = MutableLiveData<Boolean>()

    override fun onViewModelInitialized() {
        getContactDetails()
    }

    private fun getContactDetails() {
        if (codeSnippet.hasNetworkConnection()) {
            // Set to true before the request runs, so a later request failure shows up through the
            // view state and not through this flag.
            isInternetConnected.postValue(true)

            viewModelScope.launch {
                updateView(HelpView(showLoading = true))
                val result = apiRepository.getContactDetails()
                // Loading is cleared before the result is checked, so every branch, including
                // else, ends with the loader hidden.
                updateView(HelpView(showLoading = false))

                when (result) {
                    is NetworkResult.Successful -> {
                        // A successful result with null data changes nothing: nothing is cached
                        // and nothing is posted.
                        result.value.data?.let {
                            sharedPrefManager.setStringValue(
                                    "contactDetail", Gson().toJson(it)
                            )
                            contactDetail.postValue(it)
                        }
                    }
                    is NetworkResult.Error -> {
                        updateView(HelpView(networkError = true, errorResponse = result.value.message!!))
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(HelpView(networkError = true))
                    }
                    is NetworkResult.Unauthorized -> {
                        updateView(HelpView(networkError = true))
                    }
                    else -> {}
                }
            }
        } else {
            // Reads the key written on success. A missing or blank value means nothing has been
            // cached.
            val data = sharedPrefManager.getStringValue("contactDetail", "")
            if (!data.isNullOrBlank()) {
                val cachedContactDetail = Gson().fromJson(data, ContactDetail::class.java)
                cachedContactDetail?.let {
                    contactDetail.postValue(it)
                    // Cached data counts as connected, so the screen shows the content and not the
                    // no-network message.
                    isInternetConnected.postValue(true)
                }
            } else {//no data display no network message
                isInternetConnected.postValue(false)
            }
        }
    }

}
