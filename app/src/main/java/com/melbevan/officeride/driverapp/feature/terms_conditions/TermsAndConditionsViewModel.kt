/*
 * Fetches the terms and conditions link from ApiRepository inside viewModelScope. Progress and
 * errors are published as BaseView states through updateView, and the link through
 * termsAndConditionsLink. When there is no network connection, nothing happens: no request is made
 * and no loading or error state is posted.
 */
package com.melbevan.officeride.driverapp.feature.terms_conditions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository

import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet
) : BaseViewModel<BaseView>(BaseView()) {

    override fun onViewModelInitialized() {}

    /**
     * The activity observes this field directly; each successful response replaces its value.
     */
    var termsAndConditionsLink = MutableLiveData<String>()

    fun getTermsAndConditionsLink() {
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                // The loading state is posted before the request, and the activity shows its
                // progress dialog in response.
                updateView(BaseView(isLoading = true))

                try {
                    val result = apiRepository.getTermsAndConditionsLink()
                    // Loading is cleared before the result is inspected, so every result branch
                    // dismisses the progress dialog.
                    updateView(BaseView(isLoading = false))
                    when (result) {
                        is NetworkResult.Successful -> {
                            // When data is null, the previous link is kept. A null link inside
                            // data is posted as null, and the activity's observer ignores it.
                            result.value.data?.let { data ->
                                termsAndConditionsLink.value = data.termsAndConditionsLink
                            }
                        }

                        is NetworkResult.Error -> updateView(
                            BaseView(
                                isError = true,
                                message = result.value.message!!
                            )
                        )
                        is NetworkResult.NoConnectionFailure -> updateView(
                            BaseView(
                                isError = true,
                                message = "We're unable to reach the server. Please try again."
                            )
                        )
                        is NetworkResult.Unauthorized -> updateView(
                            BaseView(
                                isError = true,
                                message = "Your session has expired, Please login again"
                            )
                        )
                        else -> {}
                    }
                } catch (e: Throwable) {
                    // Any throwable raised in the block is only printed; no error state is posted
                    // to the view.
                    e.printStackTrace()
                }
            }
        }
    }


}
