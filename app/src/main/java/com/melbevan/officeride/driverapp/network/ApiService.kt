/*
 * Declares the Retrofit HTTP endpoints the driver app calls, covering login and OTP, driver
 * profile and content pages, trip and passenger lists, live trip start and stop tracking, and
 * status updates with their offline counterparts. Each method is a suspend function returning
 * Response<T>, so a non-2xx status comes back as a Response whose isSuccessful is false rather
 * than as an exception, while transport failures still throw. Paths are relative and resolve
 * against the Retrofit base URL. Null query arguments are left out of the URL, but a null path
 * argument makes Retrofit throw IllegalArgumentException before any request is sent.
 */
package com.melbevan.officeride.driverapp.network

import com.elrilor.base.model.BaseResponse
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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The same LoginRequest body serves login, resendOTP and verifyOtp; login and verifyOtp both
     * parse a LoginResponse, while resendOTP parses only the base envelope.
     */
    @POST("user/login")
    suspend fun login(@Body loginRequest: LoginRequest): Response<LoginResponse>

    @POST("user/resend/otp")
    suspend fun resendOTP(@Body loginRequest: LoginRequest): Response<BaseResponse>

    @POST("user/verify/otp")
    suspend fun verifyOtp(@Body loginRequest: LoginRequest): Response<LoginResponse>

    @GET("user/driver/details")
    suspend fun getDriveDetails(): Response<DriverDetailsResponse>

    /**
     * Null date drops the date parameter, whereas page and limit are primitive Int and are always
     * sent, e.g. page=1&limit=10.
     */
    @GET("user/trips/bydate")
    suspend fun getRideList(@Query("date") date: String?,@Query("page") page: Int, @Query("limit") limit: Int): Response<ScheduleListResponse>

    /**
     * Shares the user/trips path with getScheduleList but sends only the date filter and parses
     * into the generic BaseResponse.
     */
    @GET("user/trips")
    suspend fun getDriveRides(@Query("date") journeyDate: String?): Response<BaseResponse>

    @GET("user/driver/profile/details")
    suspend fun getDriverProfile(): Response<DriverProfileResponse>

    /**
     * Calls the same endpoint as getDriverProfile and parses the same response type.
     */
    @GET("user/driver/profile/details")
    suspend fun getProfile(): Response<DriverProfileResponse>

    @GET("user/contact/details")
    suspend fun getContactDetails(): Response<ContactResponse>

    @GET("user/faq")
    suspend fun getFaq(): Response<FAQResponse>

    /**
     * The terms-and-conditions link is parsed with the FAQ response type.
     */
    @GET("user/driver/termsandconditions")
    suspend fun getTermsAndConditionsLink(): Response<FAQResponse>

    @GET("user/trips")
    suspend fun getScheduleList(@Query("page") page: Int, @Query("limit") limit: Int): Response<ScheduleListResponse>

    @GET("user/trips/offline")
    suspend fun getOfflineScheduleList(): Response<ScheduleOfflineListResponse>

    @GET("user/getOnboard")
    suspend fun getOnBoard(): Response<OnBoardingResponse>

    @GET("user/check/trip")
    suspend fun driverStatus(): Response<DriverStatusResponse>

    /**
     * tripID is a non-null Int, so this path segment is always filled.
     */
    @GET("user/trip/{tripID}")
    suspend fun getScheduleDetail(@Path("tripID") tripID: Int): Response<ScheduleDetailResponse>

    /**
     * scheduleId and stopId are nullable here, yet passing null for either makes Retrofit throw
     * instead of building a URL.
     */
    @GET("user/schedule/{scheduleId}/stop/{stopId}/passenger-list")
    suspend fun getStopPassengers(
        @Path("scheduleId") scheduleId: Int?,
        @Path("stopId") stopId: Int?,
        @Query("tripId") tripId: Int?,
        @Query("journeyDate") journeyDate: String?
    ): Response<PassengerResponse>

    @GET("user/schedule/{scheduleId}/passenger-list")
    suspend fun getPassengerList(
        @Path("scheduleId") scheduleId: Int?,
        @Query("tripId") tripId: Int?,
        @Query("journeyDate") journeyDate: String?
    ): Response<PassengerListResponse>

    /**
     * Reports trip status that was recorded while offline.
     */
    @POST("user/trips/offlineUpdate")
    suspend fun tripStartedStatusSync(@Body syncRequest: SyncTripRequest): Response<BaseResponse>

    /**
     * updateTripStatus and updatePassengerStatus post the same request type to the same path, so
     * the server cannot tell which method was used.
     */
    @POST("user/trip/status")
    suspend fun updateTripStatus(@Body statusRequest: UpdateStatusRequest): Response<BaseResponse>

    @POST("user/trip/status")
    suspend fun updatePassengerStatus(@Body body: UpdateStatusRequest): Response<BaseResponse>

    /**
     * Batch variant for passenger status changes kept while offline.
     */
    @POST("user/trip/status/offline")
    suspend fun updatePassengerStatusSync(@Body body: SyncPassengersStatusRequest):
            Response<BaseResponse>

    /**
     * Each partMap entry becomes a form part named by its key, sent alongside the file part, which
     * carries its own part name and filename.
     */
    @POST("user/trip/mask/upload-selfie")
    @Multipart
    suspend fun uploadMaskImage(
        @PartMap partMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part
    ): Response<UploadMaskResponse>

    /**
     * Uses POST, while updateStopStatusCrossed sends the same body to this path with PUT; the HTTP
     * method alone separates them.
     */
    @POST("user/driver/trip")
    suspend fun updateStopStatus(@Body body: UpdateStopStatusRequest): Response<BaseResponse>

    @POST("user/driver/trip/stops/offline")
    suspend fun updateStopStatusSync(@Body body: SyncStopStatusRequest): Response<BaseResponse>

    /**
     * Returns the same StartRideResponse type as getTripDetails.
     */
    @GET("track/channel/{scheduleId}")
    suspend fun getChannelId(
        @Path("scheduleId") scheduleId: Int?,
        @Query("journeyDate") journeyDate: String?
    ): Response<StartRideResponse>

    /**
     * Uploads locations buffered while the device had no connection.
     */
    @POST("driver/location/update/offline")
    suspend fun syncOfflineLocation(@Body body: OfflineLocationRequest): Response<BaseResponse>

    /**
     * Reuses UpdateStatusRequest as its body instead of OfflineLocationRequest.
     */
    @POST("track/update/offline/locations")
    suspend fun trackedLocationSync(@Body body: UpdateStatusRequest): Response<BaseResponse>

    /**
     * The tripId argument fills the {shuttleNo} segment; latitude and longitude travel as strings
     * in lat and lng.
     */
    @GET("track/start/{shuttleNo}")
    suspend fun getTripDetails(
        @Path("shuttleNo") tripId: Int?,
        @Query("lat") latitude: String?,
        @Query("lng") longitude: String?,
        @Query("journeyDate") journeyDate: String?
    ): Response<StartRideResponse>

    /**
     * Offline counterpart of getTripDetails that adds arriveAt, taken from startTime, so the
     * server can record when the trip actually began.
     */
    @GET("track/offline/start/{shuttleNo}")
    suspend fun updateTripStartedStatusSync(
        @Path("shuttleNo") tripId: Int?,
        @Query("lat") latitude: String?,
        @Query("lng") longitude: String?,
        @Query("journeyDate") journeyDate: String?,
        @Query("arriveAt") startTime: String?
    ): Response<StartRideResponse>

    /**
     * tripId is non-null here, unlike getTripDetails, so a stop request always has its path
     * segment.
     */
    @GET("track/stop/{shuttleNo}")
    suspend fun stopTrip(
        @Path("shuttleNo") tripId: Int,
        @Query("status") status: String?,
        @Query("journeyDate") journeyDate: String?,
        @Query("lat") latitude: String?,
        @Query("lng") longitude: String?
    ): Response<BaseResponse>

    /**
     * Offline stop sync carries only status and journeyDate, with no coordinates.
     */
    @GET("track/offline/stop/{shuttleNo}")
    suspend fun stopTripSync(
        @Path("shuttleNo") tripId: Int,
        @Query("status") status: String?,
        @Query("journeyDate") journeyDate: String?
    ): Response<BaseResponse>

    @GET("user/trips/driver/notifications")
    suspend fun getDriveNotification(): Response<NotificationResponse>

    @GET("user/config/geofence")
    suspend fun getGeoFencingRadius(): Response<GeoFenceResponse>

    @GET("app/version/android/driver")
    suspend fun getLiveAppVersion(): Response<AppVersionResponse>

    @PUT("user/driver/trip")
    suspend fun updateStopStatusCrossed(@Body body: UpdateStopStatusRequest): Response<BaseResponse>

    @POST("schedule/published/facemask/status")
    suspend fun checkMaskNeeded(@Body checkMaskNeededRequest: CheckMaskNeededRequest): Response<CheckMaskNeededResponse>

    /**
     * Exchanges a refresh token for new credentials.
     */
    @POST("user/refresh/token")
    suspend fun refreshToken(@Body refreshToken: RefreshTokenRequest): Response<RefreshTokenResponse>

}
