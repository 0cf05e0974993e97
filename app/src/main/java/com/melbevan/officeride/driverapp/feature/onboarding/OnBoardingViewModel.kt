/*
 * Registers a singleton view model in a Kodein module and loads the onboarding pages for a screen
 * to observe. A fetch first checks connectivity and stops with a network error when offline.
 * Otherwise it runs in the view model's coroutine scope, marks loading, and maps each
 * NetworkResult case to either a new page list or an error BaseView.
 */
package com.melbevan.officeride.driverapp.feature.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.response.OnBoardingData
import com.melbevan.officeride.driverapp.utils.Constants
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val onBoardingViewModelModule = Kodein.Module("OnBoardingViewModel") {
    // Both constructor arguments come from the container. The binding is tagged with the class's
    // simple name, so a lookup must use that same tag, and the singleton keeps one instance per
    // container.
    bind<OnBoardingViewModel>(OnBoardingViewModel::class.java.simpleName) with singleton { OnBoardingViewModel(instance(), instance()) }
}

/**
 * Loads the onboarding pages (GET user/getOnboard) and reports loading or error states through
 * BaseView updates.
 */
class OnBoardingViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet
) : BaseViewModel<BaseView>(BaseView()) {

    val onBoardingData = MutableLiveData<List<OnBoardingData>>()

    override fun onViewModelInitialized() {}

    fun getOnBoardData() {
        if (!codeSnippet.hasNetworkConnection()) {
            // The offline path never sets loading, so there is no loading state to clear.
            updateView(BaseView(isError = true, message = Constants.CommonKeys.NETWORK_ERROR))
            return
        }
        viewModelScope.launch {
            updateView(BaseView(isLoading = true))
            when (val result = apiRepository.getOnBoardData()) {
                is NetworkResult.Successful -> {
                    updateView(BaseView(isLoading = false))
                    // A null data list is published as an empty list, so observers never receive
                    // null from a successful call.
                    onBoardingData.value = result.value.data.orEmpty()
                }
                is NetworkResult.Error -> updateView(BaseView(isError = true, message = result.value.message))
                is NetworkResult.Unauthorized -> updateView(BaseView(isError = true, message = result.message))
                is NetworkResult.NoConnectionFailure -> updateView(BaseView(isError = true, message = Constants.CommonKeys.NETWORK_ERROR))
                else -> updateView(BaseView(isError = true, message = Constants.CommonKeys.SERVER_ERROR))
            }
        }
    }
}
