/*
 * Wraps each remote call made through RetrofitClient so that callers always get back a
 * NetworkResult and never a thrown exception. Every method makes one interface call and hands the
 * outcome to executeResult, which builds the result. If anything throws, whether the call or
 * executeResult, the method returns NetworkResult.NoConnectionFailure whatever the real cause was.
 * Calls go through the properties loginApiInterface, productInterface and locationsInterface, or
 * through startApiInterface(), which is invoked again on every use. The only state the methods
 * share is apiClient, and none of them depends on another having run first.
 */
package com.melbevan.officeride.driverapp.network

import com.elrilor.base.model.BaseResponse
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.model.executeResult
import com.melbevan.officeride.driverapp.app.data.retrofit.RetrofitClient
import com.melbevan.officeride.driverapp.feature.onboarding.AppVersionResponse
import com.melbevan.officeride.driverapp.network.request.CheckMaskNeededRequest
import com.melbevan.officeride.driverapp.network.request.LoginRequest
import com.melbevan.officeride.driverapp.network.request.OfflineLocationRequest
import com.melbevan.officeride.driverapp.network.request.RefreshTokenRequest
import com.melbevan.officeride.driverapp.network.request.SyncPassengersStatusRequest
import com.melbevan.officeride.driverapp.network.request.SyncStopStatusRequest
import com.melbevan.officeride.driverapp.network.request.SyncTripRequest
import com.melbevan.officeride.driverapp.network.request.UpdateStatusRequest
import com.melbevan.officeride.driverapp.network.request.UpdateStopStatusRequest
import com.melbevan.officeride.driverapp.network.response.CheckMaskNeededResponse
import com.melbevan.officeride.driverapp.network.response.ContactResponse
import com.melbevan.officeride.driverapp.network.response.DriverDetailsResponse
import com.melbevan.officeride.driverapp.network.response.DriverProfileResponse
import com.melbevan.officeride.driverapp.network.response.DriverStatusResponse
import com.melbevan.officeride.driverapp.network.response.FAQResponse
import com.melbevan.officeride.driverapp.network.response.GeoFenceResponse
import com.melbevan.officeride.driverapp.network.response.LoginResponse
import com.melbevan.officeride.driverapp.network.response.NotificationResponse
import com.melbevan.officeride.driverapp.network.response.OnBoardingResponse
import com.melbevan.officeride.driverapp.network.response.PassengerListResponse
import com.melbevan.officeride.driverapp.network.response.PassengerResponse
import com.melbevan.officeride.driverapp.network.response.RefreshTokenResponse
import com.melbevan.officeride.driverapp.network.response.ScheduleDetailResponse
import com.melbevan.officeride.driverapp.network.response.ScheduleListResponse
import com.melbevan.officeride.driverapp.network.response.ScheduleOfflineListResponse
import com.melbevan.officeride.driverapp.network.response.StartRideResponse
import com.melbevan.officeride.driverapp.network.response.UploadMaskResponse

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds no state of its own beyond the injected client, so one instance can serve any number of
 * concurrent coroutine callers, as long as RetrofitClient allows that too.
 */
class ApiRepository(private val apiClient: RetrofitClient) {
    /**
     * Because of the catch block, a login attempt that throws for any reason, such as a timeout, a
     * parse error or a bug in a request field, shows up as NoConnectionFailure and not as a login
     * error.
     */
    suspend fun login(loginRequest: LoginRequest): NetworkResult<LoginResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.login(loginRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Takes the same LoginRequest type as login and otpVerification, so one request object built
     * by the caller can be reused across the login, resend and verify steps.
     */
    suspend fun resendOTP(loginRequest: LoginRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.resendOTP(loginRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * The result type is LoginResponse, the same as login, so callers can handle both responses
     * with the same code.
     */
    suspend fun otpVerification(loginRequest: LoginRequest): NetworkResult<LoginResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.verifyOtp(loginRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Goes through startApiInterface(), a function call, not through a stored property like the
     * login calls. The nullable arguments are passed on unchanged and in the declared order, with
     * no defaults filled in here.
     */
    suspend fun startTrip(
        shuttleNo: Int?,
        latitude: String?,
        longitude: String?,
        journeyDate: String?
    ): NetworkResult<StartRideResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().getTripDetails(
                    shuttleNo, latitude, longitude, journeyDate
                )
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getScheduleList(): NetworkResult<ScheduleListResponse> {
        return try {
            // The two literal arguments 0 and 15 are sent on every call, so callers cannot request
            // any other values through this method.
            executeResult(apiClient.loginApiInterface.getScheduleList(0, 15))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getOfflineScheduleList(): NetworkResult<ScheduleOfflineListResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getOfflineScheduleList())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getRideList(date: String?): NetworkResult<ScheduleListResponse> {
        return try {
            // Sends the same fixed 0 and 15 as getScheduleList, after the caller's date, which may
            // be null and is passed as it is.
            executeResult(apiClient.loginApiInterface.getRideList(date, 0, 15))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getDriverProfile(): NetworkResult<DriverProfileResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getDriverProfile())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * tripId is a non-null Int here, unlike the nullable ids taken by the passenger methods.
     */
    suspend fun getScheduleDetail(tripId: Int): NetworkResult<ScheduleDetailResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getScheduleDetail(tripId))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Returns StartRideResponse, the same type as startTrip, so the caller reads the channel data
     * from that model.
     */
    suspend fun getChannelId(
        scheduleId: Int?,
        journeyDate: String?
    ): NetworkResult<StartRideResponse> {
        return try {
            executeResult(apiClient.startApiInterface().getChannelId(scheduleId, journeyDate))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun updateTripStatus(statusRequest: UpdateStatusRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.updateTripStatus(statusRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * shuttleNo must be non-null, while status, date and coordinates may be null and are forwarded
     * unchanged. The interface gets them in the declared order: shuttle, status, date, latitude,
     * longitude.
     */
    suspend fun stopTrip(
        shuttleNo: Int,
        status: String?,
        journeyDate: String?,
        latitude: String?,
        longitude: String?
    ): NetworkResult<BaseResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().stopTrip(
                    shuttleNo,
                    status,
                    journeyDate,
                    latitude,
                    longitude
                )
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getPassengerList(
        tripId: Int?,
        scheduleId: Int?,
        journeyDate: String?
    ): NetworkResult<PassengerListResponse> {
        return try {
            // The interface takes scheduleId before tripId, the reverse of this method's
            // parameters. A call getPassengerList(7, 3, d) therefore sends scheduleId 3, then
            // tripId 7.
            executeResult(
                apiClient.loginApiInterface.getPassengerList(
                    scheduleId,
                    tripId,
                    journeyDate
                )
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getStopPassengers(
        tripId: Int?,
        scheduleId: Int?,
        stopId: Int?,
        journeyDate: String?
    ): NetworkResult<PassengerResponse> {
        return try {
            // The order is rearranged here as well. The interface gets scheduleId, stopId, tripId,
            // journeyDate, while callers pass tripId, scheduleId, stopId, journeyDate.
            executeResult(
                apiClient.loginApiInterface.getStopPassengers(scheduleId, stopId, tripId, journeyDate)
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun updatePassengerStatus(request: UpdateStatusRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.updatePassengerStatus(request))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * One method covers two endpoints that share the same request body, so callers do not need to
     * know which endpoint is used.
     */
    suspend fun updateStopStatus(
        request: UpdateStopStatusRequest,
        isStopCrossed: Boolean
    ): NetworkResult<BaseResponse> {
        return try {
            // The branch picks the call inside executeResult. With isStopCrossed true,
            // updateStopStatusCrossed is sent; with false, updateStopStatus is. Both go through
            // the same try block, so both map exceptions the same way.
            executeResult(
                if (isStopCrossed) {
                    apiClient.loginApiInterface.updateStopStatusCrossed(request)
                } else {
                    apiClient.loginApiInterface.updateStopStatus(request)
                }
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getDriveDetails(): NetworkResult<DriverDetailsResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getDriveDetails())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * The response is parsed only as BaseResponse, so any ride data in it beyond the base fields
     * is not typed at this layer.
     */
    suspend fun getDriveRides(selectedDate: String?): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getDriveRides(selectedDate))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getProfile(): NetworkResult<DriverProfileResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getProfile())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun updateTripStartedStatus(): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getDriverProfile())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Differs from startTrip only in the added startTime argument and in calling
     * updateTripStartedStatusSync. The other four values are forwarded in the same order.
     */
    suspend fun syncStartTrip(
        shuttleNo: Int?,
        latitude: String?,
        longitude: String?,
        journeyDate: String?,
        startTime: String?
    ): NetworkResult<StartRideResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().updateTripStartedStatusSync(
                    shuttleNo, latitude, longitude, journeyDate, startTime
                )
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Sends the whole SyncPassengersStatusRequest as given. Any batching of passenger updates is
     * done by whoever builds that request.
     */
    suspend fun syncPassengerStatus(statusRequest: SyncPassengersStatusRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().updatePassengerStatusSync(statusRequest)
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Sends the queued stop-status sync request.
     */
    suspend fun syncStopStatus(stopStatusRequest: SyncStopStatusRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().updateStopStatusSync(stopStatusRequest)
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Like stopTrip but without coordinates. Only the shuttle, status and date reach stopTripSync,
     * and shuttleNo must be non-null.
     */
    suspend fun syncStopTripSync(
        shuttleNo: Int,
        status: String?,
        journeyDate: String?
    ): NetworkResult<BaseResponse> {
        return try {
            executeResult(
                apiClient.startApiInterface().stopTripSync(
                    shuttleNo,
                    status,
                    journeyDate
                )
            )
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getDriveNotification(): NetworkResult<NotificationResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getDriveNotification())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }


    /**
     * This call and getLiveAppVersion are the only ones routed through productInterface; all other
     * fixed calls use loginApiInterface.
     */
    suspend fun getOnBoardData(): NetworkResult<OnBoardingResponse> {
        return try {
            executeResult(apiClient.productInterface.getOnBoard())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * AppVersionResponse comes from the onboarding feature package, not from network.response like
     * the other result types.
     */
    suspend fun getLiveAppVersion(): NetworkResult<AppVersionResponse> {
        return try {
            executeResult(apiClient.productInterface.getLiveAppVersion())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Parsed as FAQResponse, the same model that getFaq returns, so callers read the link from
     * that type.
     */
    suspend fun getTermsAndConditionsLink(): NetworkResult<FAQResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getTermsAndConditionsLink())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getContactDetails(): NetworkResult<ContactResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getContactDetails())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getGeoFencingRadius(): NetworkResult<GeoFenceResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getGeoFencingRadius())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getFaq(): NetworkResult<FAQResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.getFaq())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * A refresh that throws gives NoConnectionFailure like every other call, so the caller cannot
     * tell a failed refresh from any other exception through this method.
     */
    suspend fun refreshToken(request: RefreshTokenRequest): NetworkResult<RefreshTokenResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.refreshToken(request))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    suspend fun getDriverStatus(): NetworkResult<DriverStatusResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.driverStatus())
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Unlike syncStartTrip, which sends separate fields through startApiInterface(), this sends a
     * single SyncTripRequest body through loginApiInterface.
     */
    suspend fun syncStartedTrip(syncRequest: SyncTripRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.tripStartedStatusSync(syncRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * The only method that uses locationsInterface.
     */
    suspend fun checkMaskNeeded(checkMaskNeededRequest: CheckMaskNeededRequest): NetworkResult<CheckMaskNeededResponse> {
        return try {
            executeResult(apiClient.locationsInterface.checkMaskNeeded(checkMaskNeededRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Sends a multipart upload. partMap supplies the named text parts, keyed by part name, and
     * file is the image part. Both are built by the caller and passed on as they are.
     */
    suspend fun uploadMaskImage(
        partMap: HashMap<String, RequestBody>,
        file: MultipartBody.Part
    ): NetworkResult<UploadMaskResponse> {
        return try {
            executeResult(apiClient.loginApiInterface.uploadMaskImage(partMap, file))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

    /**
     * Sends the caller's OfflineLocationRequest through startApiInterface(). If this throws, the
     * caller gets NoConnectionFailure and must keep the locations itself if they are to be sent
     * again.
     */
    suspend fun syncOfflineLocation(offlineLocationRequest: OfflineLocationRequest): NetworkResult<BaseResponse> {
        return try {
            executeResult(apiClient.startApiInterface().syncOfflineLocation(offlineLocationRequest))
        } catch (e: Exception) {
            NetworkResult.NoConnectionFailure
        }
    }

}
