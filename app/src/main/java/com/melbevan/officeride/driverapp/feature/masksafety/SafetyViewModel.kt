/*
 * Holds the state for a mask-safety screen: two button actions push SafetyView states for going
 * back or showing safety info, and uploadMaskImage sends a photo with trip fields as multipart
 * parts. Callers set rideData, maskNeededStatus and currentLatLng before uploading, because the
 * request fields are read from them at call time. Each view update replaces the whole state with a
 * new SafetyView, so any flag not passed takes its constructor default.
 */
package com.melbevan.officeride.driverapp.feature.masksafety

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.CodeSnippet
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.utils.extensions.getRequestBody
import com.google.android.gms.maps.model.LatLng

import java.io.File
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

class SafetyViewModel(val codeSnippet: CodeSnippet, val apiRepository: ApiRepository) :
        BaseViewModel<SafetyView>(SafetyView()) {
    /**
     * A null status is sent as the text "null", since Kotlin's toString on null returns that
     * string.
     */
    var maskNeededStatus: Int? = null
    var rideData: RideData? = null
    /**
     * When null, the lat and lng fields are each sent as "null".
     */
    var currentLatLng : LatLng? = null
    var photoFile: File? = null
    /**
     * Set only after a successful upload, and true only when the response's selfieStatus is
     * exactly true.
     */
    var isImageApproved = MutableLiveData<Event<Boolean>>()
    override fun onViewModelInitialized() {

    }

    fun makeAction() {
        updateView(SafetyView(navigateBack = true, safetyInfo = false))
    }

    fun makeSafetyAction() {
        updateView(SafetyView(navigateBack = false, safetyInfo = true))
    }

    // Uploads the mask photo with the trip id, mask status and current position; does nothing when offline.
    fun uploadMaskImage(partImage: MultipartBody.Part) {
        if (codeSnippet.hasNetworkConnection()) {
            updateView(SafetyView(showProgress = true))

            val map = HashMap<String, RequestBody>()
            // When rideData is null the map stays empty, and the upload still goes ahead with only
            // the image part.
            rideData?.let {
                map["tripId"] = it.tripId.toString().getRequestBody("tripId")
                map["maskStatus"] = maskNeededStatus.toString().getRequestBody("maskStatus")
                map["lat"] = currentLatLng?.latitude.toString().getRequestBody("lat")
                map["lng"] = currentLatLng?.longitude.toString().getRequestBody("lng")
            }


            // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                when (val result = apiRepository.uploadMaskImage(map, partImage)) {
                    is NetworkResult.Successful -> {
                        updateView(SafetyView(showProgress = false))
                        // A null data or null selfieStatus compares unequal to true, so it yields
                        // false.
                        isImageApproved.value=Event(result.value.data?.selfieStatus==true)
                    }
                    is NetworkResult.Unauthorized -> {
                        updateView(
                                SafetyView(
                                        showProgress = false,
                                        showFordLoginSignup = true
                                )
                        )

                    }
                    is NetworkResult.Error -> {
                        updateView(
                                SafetyView(
                                        showProgress = false,
                                        showError = true,
                                        errorMessage = result.value.message!!
                                )
                        )

                    }
                    is NetworkResult.NoConnectionFailure -> {
                        updateView(
                                SafetyView(
                                        showProgress = false,
                                        showError = true,
                                        errorMessage = "Network error, Please try again later"
                                )
                        )
                    }
                    else -> {}
                }

            }
        }


    }

}
