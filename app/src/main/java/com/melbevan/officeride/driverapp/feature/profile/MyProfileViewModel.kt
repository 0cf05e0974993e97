/*
 * Loads the driver profile and publishes it as events, alongside view state for loading and
 * errors. Online, it calls the repository in viewModelScope, publishes a successful payload and
 * caches it as JSON in shared preferences. Offline, it reads that cache back and publishes it
 * without emitting any loading or error state. The "userDetail" key ties the two paths together.
 */
package com.melbevan.officeride.driverapp.feature.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.response.DriverProfileData
import com.google.gson.Gson
import kotlinx.coroutines.launch

class MyProfileViewModel(private val codeSnippet: CodeSnippet,
                         private val apiRepository: ApiRepository,
                         private val sharedPrefManager: SharedPrefManager) : BaseViewModel<BaseView>(BaseView()) {

    var driverProfileData = MutableLiveData<Event<DriverProfileData>>()

    override fun onViewModelInitialized() {

    }

    fun getProfile() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                updateView(BaseView(isLoading = true, isError = false))
                when (val result = apiRepository.getProfile()) {
                    is NetworkResult.Error -> {
                        // An error without a message shows an empty message.
                        updateView(BaseView(isLoading = false, isError = true, message = result.value.message))
                    }
                    is NetworkResult.Successful -> {
                        // A success with null data publishes nothing and leaves the cache
                        // unchanged, but the loading state is still cleared below.
                        result.value.data?.let {
                            driverProfileData.value = Event(it)
                            // This overwrites the previous cache, so the offline branch replays
                            // the latest successful response.
                            sharedPrefManager.setStringValue("userDetail", Gson().toJson(it))
                        }
                        updateView(BaseView(isLoading = false, isError = false))
                    }
                    else -> {}
                }
            }
        } else {
            // Offline: show the last cached profile, if any
            val userDetail = sharedPrefManager.getStringValue("userDetail", "")
            // A blank or missing cache, for example before any online load, leaves
            // driverProfileData untouched and emits nothing.
            if (!userDetail.isNullOrBlank()) {
                val driverProfileData = Gson().fromJson(userDetail, DriverProfileData::class.java)
                driverProfileData?.let {
                    // The qualifier is needed because the local val above shadows the property of
                    // the same name.
                    this@MyProfileViewModel.driverProfileData.value = Event(it)
                }
            }
        }
    }

}
