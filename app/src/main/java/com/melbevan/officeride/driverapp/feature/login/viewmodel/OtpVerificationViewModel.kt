/*
 * Drives the driver's OTP login. It checks the entered code and sends it to the API with device
 * and location details. On success it stores the session tokens and then exchanges the refresh
 * token for a new set. Every outcome is reported by passing a fresh LoginView to updateView, while
 * a resend confirmation goes out separately through mOtpSendSuccess. The caller is expected to
 * call getDeviceToken and fill currentLatLng and the device fields before verifyOtp, because those
 * values are read only when the request is built.
 */
package com.melbevan.officeride.driverapp.feature.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.feature.login.view.LoginView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.network.request.LoginRequest
import com.melbevan.officeride.driverapp.network.request.RefreshTokenRequest
import com.melbevan.officeride.driverapp.utils.Constants
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import kotlinx.coroutines.launch

/**
 * Dependencies are injected through the constructor, and the view state starts as a default
 * LoginView().
 */
class OtpVerificationViewModel constructor(
    val apiRepository: ApiRepository,
    val sharedPrefManager: SharedPrefManager,
    val codeSnippet: CodeSnippet
) : BaseViewModel<LoginView>(LoginView()) {

    /**
     * Filled asynchronously by getDeviceToken and stays null until the Firebase task succeeds;
     * verifyOtp sends whatever value is present at the moment it is called.
     */
    var deviceToken: String?=null

    /**
     * Carries the server's message after a successful resend; empty or null messages are never
     * posted.
     */
    val mOtpSendSuccess = MutableLiveData<String>()

    /**
     * Nothing is prepared at initialization; the device token is fetched only when getDeviceToken
     * is called explicitly.
     */
    override fun onViewModelInitialized() {

    }

    //fetch the device token from Firebase
    fun getDeviceToken() {
        viewModelScope.launch {
            // The coroutine only registers the listener and finishes at once, and the token
            // arrives later in the callback, so calling verifyOtp right after this can still send
            // a null token.
            FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(object :
                OnCompleteListener<InstanceIdResult> {
                override fun onComplete(task: Task<InstanceIdResult>) {
                    // A failed task leaves any previously fetched token unchanged.
                    if (!task.isSuccessful) {
                        return
                    }
                    // Get new Instance ID token
                    deviceToken = task.result?.token
                }
            })
        }
    }

    //Verify Otp
    fun verifyOtp(otp: String, mobileNumber: String?) {
        // Codes shorter than eight characters are rejected locally: "1234567" (7) only turns
        // progress off and sends nothing, while "12345678" goes on to the network check.
        if (otp.length < 8) {
            updateView(LoginView(networkProgress = false))
        } else if (codeSnippet.hasNetworkConnection()) {
            updateView(
                LoginView(
                    networkProgress = true, autoLogInProgress = true, stopOtp = true
                )
            )
            // When currentLatLng is null, latitude and longitude become the text "null", because
            // toString on a null receiver returns that string.
            otpVerification(
                LoginRequest(
                    mobileNumber = mobileNumber,
                    userType = Constants.RequestParams.USERTYPE,
                    otp = otp,
                    deviceToken = deviceToken,
                    loginLat = currentLatLng?.latitude.toString(),
                    loginLong = currentLatLng?.longitude.toString(),
                    deviceId = deviceID,
                    deviceImei = deviceIMEI,
                    deviceVersion = deviceVersion
                )
            )
        } else {
            // Offline, no request is made; the view gets networkProgress true with
            // autoLogInProgress and stopOtp false.
            updateView(
                LoginView(
                    networkProgress = true, autoLogInProgress = false, stopOtp = false
                )
            )
        }

    }

    //call api for verify otp
    private fun otpVerification(otpRequest: LoginRequest) {
        viewModelScope.launch {
            when (val result = apiRepository.otpVerification(otpRequest)) {
                is NetworkResult.Successful -> {
                    // A successful response whose token is null or empty counts as a failed login,
                    // but neither error nor networkFailure is set.
                    if (result.value.data?.token.isNullOrEmpty()) {
                        updateView(
                            LoginView(
                                isFromOtpResend = false, stopOtp = false
                            )
                        )
                    } else {
                        // The session is stored before refreshToken runs, because refreshToken
                        // reads "refreshToken" and "driverId" back from preferences; reversing the
                        // order would send old or default values. The !! on id throws if the
                        // response has no id, and that happens before any refresh starts.
                        sharedPrefManager.setBooleanValue("logged_in", true)
                        sharedPrefManager.setBooleanValue("is_verified_user", true)
                        sharedPrefManager.setStringValue(
                            "x-access-token",
                            result.value.data?.token
                        )
                        sharedPrefManager.setStringValue(
                            "refreshToken",
                            result.value.data?.refreshToken
                        )
                        sharedPrefManager.setIntValue("driverId", result.value.data?.id!!)
                        refreshToken()
                        // refreshToken only launches a new coroutine, so this state is published
                        // first and the refresh outcome replaces it later.
                        updateView(
                            LoginView(
                                networkProgress = true, stopOtp = true
                            )
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The error message must be non-null, because the !! throws inside the
                    // coroutine otherwise; Unauthorized and NoConnectionFailure use fixed texts
                    // instead.
                    updateView(
                        LoginView(
                            isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                            error = true, networkFailure = result.value.message!!
                        )
                    )
                }

                is NetworkResult.Unauthorized -> {
                    updateView(
                        LoginView(
                            isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                            error = true, networkFailure = "User Not Found"
                        )
                    )
                }
                is NetworkResult.NoConnectionFailure -> {
                    updateView(
                        LoginView(
                            isFromOtpResend = false, stopOtp = false,
                            error = true, networkFailure = "Network failed"
                        )
                    )
                }
                else -> updateView(view)
            }

        }
    }

    //Resend Otp
    fun reSendOtp(mobileNumber: String?) {
        // Without a connection the call does nothing at all, not even a view update.
        if (codeSnippet.hasNetworkConnection()) {
            viewModelScope.launch {
                val result = apiRepository.resendOTP(
                    LoginRequest(
                        mobileNumber = mobileNumber,
                        userType = Constants.RequestParams.USERTYPE
                    )
                )
                when (result) {
                    is NetworkResult.Successful -> {
                        // viewModelScope runs on the main dispatcher, so value can be assigned
                        // directly here.
                        if (!result.value.message.isNullOrEmpty()) {
                            mOtpSendSuccess.value = result.value.message
                        }
                        // The same state is published whether or not a message was posted above.
                        updateView(
                            LoginView(
                                autoLogInProgress = true, stopOtp = false, error = false
                            )
                        )
                    }
                    is NetworkResult.Error -> {
                        updateView(
                            LoginView(
                                isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                                error = true, networkFailure = result.value.message!!
                            )
                        )
                    }

                    is NetworkResult.Unauthorized -> {
                        updateView(
                            LoginView(
                                isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                                error = true, networkFailure = "User Not Found"
                            )
                        )
                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                            LoginView(
                                isFromOtpResend = false, stopOtp = false,
                                error = true, networkFailure = "Network failed"
                            )
                        )
                    }
                    else -> updateView(view)
                }
            }
        }
    }

    //call api for get refresh and access token n store into pref
    private fun refreshToken() {
        viewModelScope.launch {
            // Reads back the values otpVerification just saved; a missing refresh token falls back
            // to an empty string.
            val refreshToken =
                sharedPrefManager.getStringValue(
                    "refreshToken", ""
                )
            val driverID =
                sharedPrefManager.getIntValue("driverId")
            val result =
                apiRepository.refreshToken(
                    RefreshTokenRequest(
                        refreshToken = refreshToken,
                        userId = driverID
                    )
                )
            when (result) {
                is NetworkResult.Successful -> {
                    val value = result.value.data
                    // With null data the stored tokens stay as they were, yet the view still
                    // receives the success state below.
                    if (value != null) {
                        sharedPrefManager.setStringValue(
                            "x-access-token",
                            result.value.data?.token
                        )
                        sharedPrefManager.setStringValue(
                            "refreshToken",
                            result.value.data?.refreshToken
                        )
                        // Only this refresh stores an expiry time; the tokens from the OTP
                        // response are saved without one.
                        sharedPrefManager.setStringValue(
                            "tokenExpireTime",
                            result.value.data?.expiryTime
                        )

                    }
                    // isFromOtpResend is true only on this path; the other outcomes of all three
                    // calls set it false or leave it out.
                    updateView(
                        LoginView(
                            isFromOtpResend = true, stopOtp = false, error = false
                        )
                    )
                }
                is NetworkResult.Error -> {
                    updateView(
                        LoginView(
                            isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                            error = true, networkFailure = result.value.message!!
                        )
                    )
                }

                is NetworkResult.Unauthorized -> {
                    updateView(
                        LoginView(
                            isFromOtpResend = false, autoLogInProgress = true, stopOtp = false,
                            error = true, networkFailure = "User Not Found"
                        )
                    )
                }
                is NetworkResult.NoConnectionFailure -> {
                    updateView(
                        LoginView(
                            isFromOtpResend = false, stopOtp = false,
                            error = true, networkFailure = "Network failed"
                        )
                    )
                }
                else -> updateView(view)
            }

        }

    }

    /**
     * Location and device details that verifyOtp copies into the login request. The caller must
     * set them beforehand: the location defaults to null and the device fields to empty strings.
     */
    var currentLatLng: LatLng? = null
    var deviceID: String? = ""
    var deviceIMEI: String? = ""
    var deviceVersion: String? = ""

}
