/*
 * Drives the login screen's state. validateMobileNumber checks the number and connectivity, then
 * builds a LoginRequest from the device fields. loginUser sends that request through apiRepository
 * in viewModelScope and maps each NetworkResult to a LoginView passed to updateView. Callers fill
 * the device fields beforehand. getDeviceToken sets deviceToken asynchronously, so it must
 * complete before validation for the token to be sent.
 */
package com.melbevan.officeride.driverapp.feature.login.viewmodel

import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.login.view.LoginView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.LoginRequest
import com.melbevan.officeride.driverapp.utils.Constants
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.launch

class LoginViewModel(
    private val apiRepository: ApiRepository,
    private val codeSnippet: CodeSnippet
) : BaseViewModel<LoginView>(LoginView()) {

    /**
     * Stays null until the listener in getDeviceToken succeeds, so a login sent earlier carries a
     * null token.
     */
    var deviceToken: String? = null
    var deviceID: String? = ""
    var deviceIMEI: String? = ""
    var deviceVersion: String? = ""
    /**
     * Starts at 0,0, so a login sent before any location is set reports those coordinates. If this
     * is set to null, the safe calls yield null and toString sends the text "null".
     */
    var currentLatLng: LatLng? = LatLng(0.0, 0.0)

    override fun onViewModelInitialized() {}

    /** Login
     * @param mobileNumber the mobile number
     */
    fun validateMobileNumber(mobileNumber: String?) {
        // An invalid number only clears isValidMobileNumber on a copy of the current view, keeping
        // its other flags, and sends no request.
        if (!codeSnippet.isValidMobile(mobileNumber)) {
            updateView(view.copy(isValidMobileNumber = false))
        } else if (codeSnippet.hasNetworkConnection()) {
            // Built as a new LoginView rather than a copy, so any field not named takes the
            // LoginView default.
            updateView(
                LoginView(
                    isMoveToNextView = false, isValidMobileNumber = true,
                    isDeviceConnected = true, showProgress = true
                )
            )
            // The third argument is always null here.
            val request = LoginRequest(
                mobileNumber, Constants.RequestParams.USERTYPE, null,
                deviceToken, currentLatLng?.latitude.toString(), currentLatLng?.longitude.toString(),
                deviceID, deviceIMEI, deviceVersion
            )
            loginUser(request)
        } else {
            updateView(
                LoginView(
                    isMoveToNextView = false, isValidMobileNumber = true,
                    isDeviceConnected = false, showProgress = false
                )
            )
        }
    }

    /**
     * Get firebase device token
     */
    fun getDeviceToken() {
        // The coroutine only registers the listener and returns; the token arrives later through
        // the Task callback.
        viewModelScope.launch {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener { task ->
                    when {
                        // A failed task leaves deviceToken unchanged and reports nothing to the
                        // view.
                        !task.isSuccessful -> return@addOnCompleteListener
                        else -> deviceToken = task.result?.token
                    }
                }
        }
    }

    /** Call Login api and update view
     * @param request Login request ,mobile_number,device_token....
     */
    private fun loginUser(request: LoginRequest) {
        try {
            // Connectivity is checked again here. If it was lost since validation, nothing is
            // launched and the view keeps the progress state set by validateMobileNumber.
            if (codeSnippet.hasNetworkConnection()) {
                viewModelScope.launch {
                    updateView(view.copy(showProgress = true))
                    // Suspends until the repository returns, so the view update below runs after
                    // the call completes.
                    val loginResponse = apiRepository.login(request)
                    val updatedView = when (loginResponse) {
                        is NetworkResult.Successful -> {
                            LoginView(
                                isMoveToNextView = true, isValidMobileNumber = true,
                                showProgress = false, showError = false
                            )
                        }
                        is NetworkResult.Error -> {
                            LoginView(
                                isMoveToNextView = false, showProgress = false,
                                showError = true,
                                errorMessage = loginResponse.value.message!!
                            )
                        }
                        is NetworkResult.Unauthorized -> {
                            LoginView(
                                isMoveToNextView = false, isValidMobileNumber = true, showProgress = false,
                                showError = true, errorMessage = loginResponse.message ?: ""
                            )
                        }
                        is NetworkResult.NoConnectionFailure -> {
                            LoginView(
                                isMoveToNextView = false, showProgress = false,
                                showError = true, errorMessage = "Network error, Please try again later"
                            )
                        }
                        else -> {
                            // Any other result keeps the current view, which still has
                            // showProgress set from the earlier update.
                            view
                        }
                    }
                    updateView(updatedView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
