/*
 * Groups the app's shared string and number constants into nested interfaces, each with a
 * companion object, so callers reach them as Constants.Group.NAME. Most members are const val,
 * which Kotlin copies into each use site at compile time. The few var and non-const val members
 * are instead read at runtime. A key written in one place must be read with the same constant in
 * the other.
 */
package com.melbevan.officeride.driverapp.utils

interface Constants {
    interface CommonKeys {
        companion object {
            const val CHANNELID: String = "channelId"
            const val DIALOG = "dialog"
            /**
             * Read once when the companion object is first loaded; null if the http.agent system
             * property is not set.
             */
            val USER_AGENT: String? = System.getProperty("http.agent")
            const val SPLASH_TIME_OUT = 2000L
            const val SHARED_PREF = "pref_driver"
            /**
             * Held as a String, so code using it as a distance has to parse it; being var, it can
             * be reassigned at runtime.
             */
            var GEOFENCE_DEFAULT_RADIUS: String = "100"
            const val STARTED_TRIP_STATUS = 1
            const val LOCATION_UPDATE: String = "onLocationUpdate"
            const val LOCATION_TRACKING_ID = "locationTrackingId"
            const val LOCATION_TRACKING = "LocationTracking"
            const val UNAUTHORIZED_USER = "UnAuthorized user"
            const val SUBSCRIBE = "subscribe"
            const val NETWORK_ERROR = "Network error, Please try again later"
            const val SERVER_ERROR = "Server not respond, Please try again later"
        }
    }

    /**
     * ARRIVED, NO_SHOW and GET_DOWN take the distinct values 1, 2 and 3, so a code matches only
     * one of them; the three passenger strings are var and can be reassigned.
     */
    interface RequestParams {
        companion object {
            const val ARRIVED = 1
            const val NO_SHOW = 2
            const val GET_DOWN = 3
            const val USERTYPE = 2
            var PASSENGER_IN = "in"
            var PASSENGER_OUT = "out"
            var PASSENGER_NO_SHOW = "no_show"
        }
    }

    interface BundleKeys {
        companion object {
            /**
             * Same string as CommonKeys.CHANNELID and SocketParams.CHANNELID, so the three are
             * interchangeable as keys; two different keys with one string would overwrite each
             * other in one bundle.
             */
            const val CHANNEL_ID = "channelId"
            const val SCHEDULE_ID: String = "scheduleId"
            const val SCHEDULE_DATA: String = "scheduleData"
            const val CURRENT_LAT_LNG: String = "currentLatLng"
            const val CURRENT_STOP: String = "currentStop"
            const val SUCCESS: String = "success"
            const val LOGGED_OUT: String = "logged_out"
            const val PASSENGERS_BOOKED: String = "passengerBooked"
            const val TRIP_CANCELED: String = "tripCanceled"
            const val END_TRIP: String = "endTrip"
            const val JOURNEY_DATE: String = "journeyDate"
            const val IS_FROM_TRACKING: String = "isFromTracking"
            const val TRIP_ID: String = "tripId"
            const val RIDE_DATA = "ride_data"
            const val IS_FROM_GEOFENCE = "isFromGeoFence"
            const val ENTER_STOP = "enterStop"
            const val EXIT_STOP = "editStop"
            const val IS_IMAGE_APPROVED = "isImageApproved"
            const val PASSENGERS_LIST = "passengerList"
            const val MOBILE_NUMBER = "mobileNumber"
            const val STOP_ID = "stopId"
            const val STOP_DATA = "stopData"
            const val MASK_NEEDED_STATUS = "maskNeededStatus"
        }
    }

    /**
     * Kept distinct (1000 to 5000 in steps of 1000) so a result callback can tell which request
     * returned; all stay below 65536, and a new code should not reuse these, 123 or 10.
     */
    interface IntentRequestCodes {
        companion object {
            const val PLACECODE = 1000
            const val PHONE_REQUEST_CODE = 2000
            const val LOCATION_PERMISSIONS_REQUEST = 3000
            const val SMS_CONSENT_REQUEST_CODE = 4000
            const val TAKE_MASK_PIC_REQUEST_CODE = 5000
        }
    }

    /**
     * Saved values are looked up by these exact strings, so changing one leaves data stored under
     * the old key unread until it is written again.
     */
    interface SharedPreferenceKey {
        companion object {
            const val USER_DETAIL: String = "userDetail"
            const val CONTACT_DETAIL: String = "contactDetail"
            const val DRIVER_DETAIL_LIST: String = "driverDetailList"
            const val TOKEN_EXPIRY_TIME = "tokenExpireTime"
            const val LOGGED_IN = "logged_in"
            const val AUTH_TOKEN = "x-access-token"
            const val BEFORE_TRIP_TIME = "beforeTripTime"
            const val DURING_TRIP_TIME: String = "duringTripTime"
            const val POST_TRIP_TIME: String = "postTripTime"
            const val MAX_OFFLINE_TIME: String = "maxOfflineTime"
            const val DRIVER_ID = "driverId"
            const val REFRESH_TOKEN = "refreshToken"
            const val INTRO_FINISHED = "intro_finished"
            const val GEOFENCE_RADIUS = "geofence_radius"
            const val SIGNIN_DATA = "SIGNIN_DATA"
            const val IS_PROFILE_COMPLETED: String = "is_profile_completed"
            const val IS_EMAIL_UPDATED: String = "is_email_updated"
            const val IS_GEOFENCE_STOP_ADDED: String = "is_geofence_stops_added"
            const val IS_VERIFIED_USER: String = "is_verified_user"
        }
    }

    interface HORIZONTAL_PROGRESSBAR {
        companion object {
            const val MINVALUE = 0
            const val MAXVALUE = 100
        }
    }

    interface DateTimeFormats {
        companion object {
            /**
             * HH gives hours 0 to 23; the hh patterns give 1 to 12, and only the aa patterns add
             * the AM/PM marker.
             */
            const val TIME_FORMAT_24_HOURS = "HH:mm"
            const val TIME_FORMAT_WITH_SECONDS = "hh:mm:ss"
            const val TIME_FORMAT_12_HOURS_WITH_SECONDS = "hh:mm:ss aa"
            const val TIME_FORMAT_12_HOURS = "hh:mm aa"
            const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
            const val DATE_FORMAT_DDMMYYYY = "dd/MM/yyyy"
            const val DATE_FORMAT_MMMM_YYYY = "MMMM yyyy"
            const val DATE_FORMAT_DD_MM_YYYY = "dd-MM-yyyy"
            /**
             * Carries no zone, so parsing and formatting use the formatter's own time zone.
             */
            const val DATE_FORMAT_YYYY_HH = "yyyy-MM-dd'T'HH:mm:ss"
            /**
             * The quoted 'Z' is matched as literal text, not parsed as a zone, so a formatter with
             * this pattern must have its time zone set to UTC separately.
             */
            const val DATE_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            const val DATE_FORMAT_E_DD_MM_YYYY = "E, dd MMM yyyy"
        }
    }

    /**
     * These strings are the names used in socket messages, so renaming one changes what is sent.
     */
    interface SocketParams {
        companion object {
            const val CHANNELID: String = "channelId"
            const val SCHEDULEID: String = "scheduleId"
            const val TIME: String = "time"
            const val LAT: String = "lat"
            const val LNG: String = "lng"
            const val BEARING: String = "bearing"
            const val SPEED: String = "speed"
            const val ALTITUDE: String = "altitude"
            const val ACCURACY: String = "accuracy"
            const val ENDTRIP: String = "endtrip"
            const val TRACKER: String = "tracker"
            const val MESSAGE: String = "message"
            const val SEND: String = "send"
            const val STOP_SOCKET = "stop_socket"
        }
    }

    interface Maps {
        companion object {
            const val MAP_ZOOMING_LEVEL = 15F
            const val MAP_PADDING_MARKER = 12
        }
    }

    interface ReqCode {
        companion object {
            const val OPEN_CAMERA_INTENT = 123
        }
    }

    interface GeofenceBroadcast {
        companion object {
            const val TRIGGER_ACTION = "triggerAction"
        }
    }

    interface ProgressBar {
        companion object {
            const val MIN_PROGRESS_VALUE = 0F
            const val MAX_PROGRESS_VALUE = 100F
            const val PROGRESS_SECONDS = 4000L
        }
    }

    interface Position {
        companion object {
            const val POSITION_ZERO = 0
            const val POSITION_ONE = 1
        }
    }

    interface ItemPosition {
        companion object {
            const val ITEM_ONE = 1
            const val ITEM_ZERO = 0
        }
    }

    interface Camera {
        companion object {
            const val MY_REQUEST_CODE = 10
        }
    }

    /**
     * Three distinct codes 1, 2 and 3; a received or stored number maps to a status only through
     * these exact values.
     */
    interface MaskNeededStatus {
        companion object {
            const val MASK_MUST = 1
            const val MASK_NEEDED = 2
            const val MASK_NOT_NEEDED = 3
        }
    }

    /**
     * Uses the same 1 to 3 values as MaskNeededStatus and the RequestParams codes, so an Int alone
     * does not show which group it belongs to.
     */
    interface DriverTripStatus {
        companion object {
            const val BEFORE_TRIP = 1
            const val DURING_TRIP = 2
            const val POST_TRIP = 3
        }
    }
}
