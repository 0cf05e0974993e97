/*
 * Turns server timestamps and clock strings into display text, checks runtime permissions,
 * connectivity and whether the socket service is running, and drives a few UI actions: alerts, a
 * stop-reached notification, the location-settings prompt and a marker animation. Each date helper
 * builds a new SimpleDateFormat on every call, in the device locale. Several of them catch parse
 * failures and return null or an empty string instead of throwing. Many functions have a
 * same-named extension that only forwards to them. logout ties together shared preferences, the
 * socket service and the login screen, and it finishes the calling activity's task.
 */
package com.melbevan.officeride.driverapp.utils

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Patterns
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.startActivity
import androidx.fragment.app.FragmentManager

import com.elrilor.base.model.NetworkResult
import com.elrilor.base.model.Result
import com.elrilor.base.model.generalMappedResponse
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.socket.LocationServiceHelper
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketService
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * The month number is only logged, as a two-digit value (month index 2 gives 3, logged as "03").
 * The returned text comes from calendar.time with a day, full month name and year pattern, so the
 * month name follows the device locale.
 */
fun getOrdinaryDate(calendar: Calendar): String {
    val month = calendar.get(Calendar.MONTH) + 1
    Timber.d("getOrdinaryDate : %s", DecimalFormat("00").format(month))
    return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(calendar.time)
}

fun getOrdinarySlashDate(calendar: Calendar): String {
    val month = calendar.get(Calendar.MONTH) + 1
    Timber.d("getOrdinaryDate : %s", DecimalFormat("00").format(month))
    return SimpleDateFormat(
        "dd/MM/yyyy", Locale.getDefault()
    ).format(calendar.time)
}
@JvmName("getOrdinarySlashDateOf")
fun Calendar.getOrdinarySlashDate(): String = getOrdinarySlashDate(this)

/**
 * Reads an ISO-style timestamp whose trailing Z is matched as a literal. No time zone is set, so
 * the value is read in the device zone. It is then rewritten as day-month-year with dashes. Any
 * parse failure is printed and yields null.
 */
fun getDate(time: String): String? {
    try {
        val individualTimeFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        )
        val timeFormat: DateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
@JvmName("getDateOf")
fun String.getDate(): String? = getDate(this)
/**
 * Same parse as getDate, with slashes in the output; an unparseable string yields null.
 */
fun getSlashDate(time: String): String? {
    try {
        val individualTimeFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        )
        val timeFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * The date is first rendered as HH:mm:ss and then re-parsed by convertTime24To12Format with an
 * HH:mm pattern. parse(String) ignores trailing text, so the seconds are dropped: 14:05:30 becomes
 * "02:05 PM", with the marker spelled by the locale.
 */
fun getTime(date: Date): String? {
    try {

        val individualTimeFormat: SimpleDateFormat = SimpleDateFormat(
            "HH:mm:ss", Locale.getDefault()
        )
        return convertTime24To12Format(individualTimeFormat.format(date))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * An invalid pattern makes the SimpleDateFormat constructor throw IllegalArgumentException, which
 * is caught here and turned into null.
 */
fun getFormattedDate(date: Date, format: String): String? {
    try {
        val individualTimeFormat: SimpleDateFormat = SimpleDateFormat(
            format, Locale.getDefault()
        )

        return individualTimeFormat.format(date)

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
@JvmName("getFormattedDateOf")
fun Date.getFormattedDate(format: String): String? = getFormattedDate(this, format)

/**
 * Unlike getFormattedDate, nothing is caught here, so an invalid pattern throws
 * IllegalArgumentException to the caller. The month is only logged.
 */
fun getFormatDate(calendar: Calendar, dateFormatPattern: String): String {
    val month = calendar.get(Calendar.MONTH) + 1
    Timber.d("getOrdinaryDate : %s", DecimalFormat("00").format(month))
    return SimpleDateFormat(
        dateFormatPattern,
        Locale.getDefault()
    ).format(calendar.time)
}
@JvmName("getFormatDateOf")
fun Calendar.getFormatDate(dateFormatPattern: String): String = getFormatDate(this, dateFormatPattern)

/**
 * Null or unparseable input returns an empty string. The dd-MM-yyyy input is read as midnight UTC,
 * while the weekday-style output uses the device zone.
 */
fun convertScheduleDate(time: String?): String {
    if (time == null) return ""
    try {
        val individualTimeFormat: SimpleDateFormat =
            SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        individualTimeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val timeFormat: DateFormat =
            SimpleDateFormat("E, dd MMM yyyy", Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}


/**
 * First tries fromFormat. On any exception it retries, parsing the input as the ISO timestamp
 * pattern and writing it with toFormat. The retry is not guarded, so a string that matches neither
 * pattern throws ParseException to the caller.
 */
fun convertTimeFormat(time: String?, fromFormat: String, toFormat: String): String? {
    if (time == null) return null
    try {
        val individualTimeFormat: SimpleDateFormat =
            SimpleDateFormat(fromFormat, Locale.getDefault())
        val timeFormat: DateFormat =
            SimpleDateFormat(toFormat, Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        if (time == null) return null
        val individualTimeFormat: SimpleDateFormat = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
        )
        val timeFormat: DateFormat =
            SimpleDateFormat(toFormat, Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    }
}
@JvmName("convertTimeFormatOf")
fun String?.convertTimeFormat(fromFormat: String, toFormat: String): String? =
    convertTimeFormat(this, fromFormat, toFormat)

/**
 * Null gives null, blank gives an empty string, and unparseable text gives null. For example,
 * "18:30" becomes "06:30 PM". Text after HH:mm, such as seconds, is ignored by the parse.
 */
fun convertTime24To12Format(time: String?): String? {
    if (time == null) return null
    if (time.isBlank()) return ""
    try {
        val individualTimeFormat: SimpleDateFormat =
            SimpleDateFormat("HH:mm", Locale.getDefault())
        val timeFormat: DateFormat = SimpleDateFormat("hh:mm aa", Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
@JvmName("convertTime24To12FormatOf")
fun String?.convertTime24To12Format(): String? = convertTime24To12Format(this)

/**
 * Same rules as convertTime24To12Format, keeping the seconds: "18:30:15" becomes "06:30:15 PM".
 */
fun convertTime24To12FormatWithSeconds(time: String?): String? {
    if (time == null) return null
    if (time.isBlank()) return ""
    try {
        val individualTimeFormat: SimpleDateFormat =
            SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val timeFormat: DateFormat = SimpleDateFormat("hh:mm:ss aa", Locale.getDefault())
        return timeFormat.format(individualTimeFormat.parse(time)!!)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
/**
 * Null or blank input returns an empty string, while an unparseable value throws ParseException.
 * Days are compared by both year and day-of-year, so a timestamp on the last day of the previous
 * year still counts as yesterday on the first day of a new year.
 */
@Throws(ParseException::class)
fun formatToYesterdayOrToday(date: String?): String {
    if (date.isNullOrBlank())
        return ""
    val dateTimeFormatGmt = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.getDefault()
    )
    // The 'Z' marks UTC, so the timestamp is read in UTC and compared in the device's zone.
    dateTimeFormatGmt.timeZone = TimeZone.getTimeZone("UTC")
    // This formatter keeps the device zone, so the fallback text shows the local calendar day of
    // the UTC instant.
    val dateFormatLocal = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val requiredDate = dateTimeFormatGmt.parse(date)
    val cal1 = Calendar.getInstance()
    cal1.time = requiredDate
    val today = Calendar.getInstance()
    val yesterday: Calendar = Calendar.getInstance()
    yesterday.add(Calendar.DATE, -1)
    return if (cal1[Calendar.YEAR] == today[Calendar.YEAR]
        && cal1[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR]
    ) {
        "Today"
    } else if (cal1[Calendar.YEAR] == yesterday[Calendar.YEAR]
        && cal1[Calendar.DAY_OF_YEAR] == yesterday[Calendar.DAY_OF_YEAR]
    ) {
        "Yesterday"
    } else {
        dateFormatLocal.format(requiredDate)
    }
}

/**
 * Maps the two known network outcomes onto Result, carrying their value across. Every other
 * NetworkResult subtype is handed to generalMappedResponse.
 */
fun getResult(response: NetworkResult<Any>): Result<Any> {
    if (response is NetworkResult.Successful)
        return Result.Success(response.value)

    if (response is NetworkResult.Error)
        return Result.Error(response.value)

    return generalMappedResponse(response)
}

/**
 * Below Marshmallow, permissions are granted at install, so this is always true there. Otherwise
 * either fine or coarse location is enough. A null context counts as permitted, because
 * deniedAccessPermission returns false for null.
 */
fun hasLocationPermission(context: Context?): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
    return !deniedAccessPermission(context)
}
@JvmName("hasLocationPermissionOf")
fun Context?.hasLocationPermission(): Boolean = hasLocationPermission(this)

/**
 * True only when the context is non-null and both fine and coarse location are denied; granting
 * either one makes it false.
 */
private fun deniedAccessPermission(context: Context?): Boolean {
    return (null != context &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED)
}

fun loginPagePermissionCheck(
    context: Context?
): Boolean {
    // Every one of the four permissions must be granted; background location exists only from
    // Android 10, so below that it is not asked for. A null context yields false.
    return (null != context &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED))
}

/**
 * An empty string is rejected before the platform email pattern is applied.
 */
fun isValidEmail(email: String): Boolean {
    return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email)
        .matches()
}

/**
 * Rounds to the nearest whole minute, with halves going up. 1.4 gives "1 Min", 2.5 gives "3 Mins",
 * 0.3 gives "0 Mins", and null gives "0 Mins". A NaN input makes roundToInt throw.
 */
@SuppressLint("DefaultLocale")
fun getDurationWithLabel(duration: Double?): String {
    return duration?.roundToInt()?.let {
        if (it == 1) "$it Min" else "$it Mins"
    } ?: "0 Mins"
}

/**
 * A null context, or no active network, gives false. A network that is still connecting already
 * counts as active, because the double negation equals isConnectedOrConnecting == true.
 */
fun isNetworkActive(context: Context?): Boolean {
    if (context == null)
        return false
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connectivityManager.activeNetworkInfo
    return !(activeNetwork?.isConnectedOrConnecting != true)
}


/**
 * True only when the active network is of Wi-Fi type; mobile or any other transport gives false.
 */
fun isWifiConnected(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null &&
            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI
}

/**
 * The location service checked here is SocketService, matched by class name.
 */
fun isLocationServiceRunning(context: Context?): Boolean {
    return isServiceRunning(context, SocketService::class.java)
}
@JvmName("isLocationServiceRunningOf")
fun Context?.isLocationServiceRunning(): Boolean = isLocationServiceRunning(this)

/**
 * Matches on the fully qualified class name of each running service. From Android 8 onward,
 * getRunningServices lists only the caller's own services, which covers SocketService. A null
 * context makes the !! throw NullPointerException.
 */
fun isServiceRunning(context: Context?, serviceClass: Class<*>): Boolean {
    val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    for (service in manager!!.getRunningServices(Integer.MAX_VALUE)) {
        if (serviceClass.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * Runs in GlobalScope, so it is not tied to the activity's lifecycle. Only the preference clearing
 * moves to IO; the rest runs on the default dispatcher. Preferences are cleared before the service
 * stops and the login screen opens, and finishAffinity then closes every activity of this task.
 */
fun logout(sharedPrefManager: SharedPrefManager, activity: Activity) {
    GlobalScope.launch {
        withContext(Dispatchers.IO) {
            sharedPrefManager.clearUserLog()
        }
        if (isLocationServiceRunning(activity)) {
            activity.stopService(Intent(activity, SocketService::class.java))
        }
        val intent = Intent(activity, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finishAffinity()
    }
}

/**
 * An unchecked cast: it throws if the receiver is null or is any other activity type.
 */
fun Activity?.getNavigationActivity(): NavigationActivity {
    return this as NavigationActivity
}




/**
 * Reads an HH:mm string twice: once for the 12-hour hour, and once for the minutes plus AM/PM. The
 * two parts are joined with a colon, so "18:05" becomes "06:05 PM". Unparseable text throws
 * ParseException.
 */
fun getArrivalTime(time: String): String {
    var output: String? = null
    var timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm", Locale.getDefault())
    var timeFormats: DateFormat = SimpleDateFormat("hh", Locale.getDefault())
    val hours = timeFormats.format(timeFormat.parse(time)!!)
    Timber.d("ArrivalTime mins: %s", hours)

    timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    timeFormats = SimpleDateFormat("mm a", Locale.getDefault())
    output = timeFormats.format(timeFormat.parse(time)!!)
    Timber.d("ArrivalTime mins: %s", output)

    val decimalFormat = DecimalFormat("00")
    Timber.d("ArrivalTime mins formated: %s", output)

    output = "$hours:$output"

    return output
}
@JvmName("getArrivalTimeOf")
fun String.getArrivalTime(): String = getArrivalTime(this)

/**
 * With shouldCheckKey true, the check is skipped below Marshmallow; with false, it runs on every
 * version. Either way, the result is false only when both fine and coarse location are denied.
 */
fun hasFullPermissionCheck(context: Context, shouldCheckKey: Boolean = true): Boolean {
    if (shouldCheckKey) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (deniedAccessPermission(context)) return false
    } else {
        if (deniedAccessPermission(context)) return false
    }
    return true
}
@JvmName("hasFullPermissionCheckOf")
fun Context.hasFullPermissionCheck(shouldCheckKey: Boolean = true): Boolean =
    hasFullPermissionCheck(this, shouldCheckKey)

/**
 * Builds the dialog through CustomAlertFragment's builder and shows it under the tag
 * "CustomAlert".
 */
fun showErrorAlert(
    title: String, message: String, fragmentManager: FragmentManager, buttonText: String = ""
) {
    CustomAlertFragment.newInstance(
        null,
        CustomAlertFragment.CustomAlertBuilder().setTitle(title).setButtonText(buttonText)
            .setMessage(message)
    )
        .show(
            fragmentManager,
            "CustomAlert"
        )
}


/**
 * On Android 8 and later, the channel is created only if it is missing, so repeated calls reuse
 * it. The pending intent rebuilds NavigationActivity's parent back stack. FLAG_IMMUTABLE is
 * required for pending intents from Android 12 onward. Tapping the notification dismisses it.
 */
fun sendNotification(context: Context, message: String, latLng: LatLng) {
    val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL_ID) == null) {
            val name = context.getString(R.string.app_name)
            val mChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                name, NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(mChannel)
        }
    }
    val resultIntent = Intent(context.applicationContext, NavigationActivity::class.java)
    val resultPendingIntent =
        TaskStackBuilder.create(context)
            .addParentStack(NavigationActivity::class.java)
            .addNextIntent(resultIntent)
            .getPendingIntent(uniqueId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val notification: Notification =
        NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle("Your reached $message stop").setContentIntent(resultPendingIntent)
            .setAutoCancel(true).build()
    notificationManager.notify(uniqueId, notification)
}

private const val NOTIFICATION_CHANNEL_ID = "com.elrilor.base.channel"
/**
 * A getter, so every read recomputes the value from the clock. It always falls in the range 0 to
 * 9999: for example, 1234567 ms gives 4567. Calls made an exact multiple of 10 seconds apart reuse
 * the same id and replace the earlier notification.
 */
private val uniqueId: Int
    get() = (System.currentTimeMillis() % 10000).toInt()

/**
 * The difference is c1 minus c2 in milliseconds. Division truncates toward zero, and the minute
 * remainder keeps its sign. With c1 10 minutes after c2: hour 0, min 10, result true. With c1 10
 * minutes before: hour 0, min -10, still true. With 20 minutes before: min -20, result false. With
 * 90 minutes after: hour 1, min 30, result true.
 */
fun getMinuteDiff(c1: Calendar, c2: Calendar): Boolean {
    val diff = c1.time.time - c2.time.time //result in millis
    val hour = (diff / (60 * 60 * 1000)).toInt()
    val min = (diff / (60 * 1000) % 60).toInt()
    val sec = (diff / (60 * 60 * 1000) % 60).toInt()
    Timber.d("Start Trip hour: $hour")
    Timber.d("Start Trip mins: $min")
    Timber.d("Start Trip sec: $sec")

    return hour >= 0 && (-14 <= min) && 60 >= min
}


/**
 * Parses the timestamp in the device zone and asks DateUtils whether that instant falls on today's
 * local date. Text that does not match the pattern throws ParseException.
 */
fun isToday(journeyDate: String): Boolean {
    val cal: Calendar = Calendar.getInstance()
    val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).parse(journeyDate)!!
    cal.time = time
    return DateUtils.isToday(cal.time.time)
}
@JvmName("isTodayOf")
fun String.isToday(): Boolean = isToday(this)

/**
 * Only failures are handled. If location settings already satisfy the request built for powerMode,
 * nothing happens. Failures that cannot be resolved are ignored silently.
 */
fun checkLocationSettings(activity: Activity, powerMode: Boolean) {
    val builder: LocationSettingsRequest.Builder =
        LocationSettingsRequest.Builder().addLocationRequest(
            LocationServiceHelper.getMapLocationRequest(powerMode)
        )
    val client = LocationServices.getSettingsClient(activity)
    val task: Task<LocationSettingsResponse> =
        client.checkLocationSettings(builder.build())
    task.addOnFailureListener(object : OnFailureListener {
        override fun onFailure(e: Exception) {
            if (e is ResolvableApiException) {
                try {
                    // The user's answer comes back to this activity's result callback with request
                    // code REQUEST_CHECK_SETTINGS.
                    e.startResolutionForResult(activity, LocationServiceManager.REQUEST_CHECK_SETTINGS)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Reached when the resolution dialog's intent cannot be sent, so the user is
                    // pointed to the system settings instead.
                    Toast.makeText(activity,  "Location settings are inadequate, and cannot be fixed here. Fix in Settings.",
                        Toast.LENGTH_LONG).show()

                }
            }
        }

    })
}

/**
 * Moves the marker in a straight line from its current position to toPosition over 500 ms,
 * stepping about every 16 ms. Handler() binds to the calling thread's Looper, so this must be
 * called on a thread that has one. A null map or marker leaves startLatLng null and returns
 * without animating.
 */
fun animateMarker(map: GoogleMap?, marker: Marker?, toPosition: LatLng, hideMarker: Boolean=false) {
    val handler = Handler()
    val start = SystemClock.uptimeMillis()
    val proj: Projection? = map?.getProjection()
    val startPoint: Point? = proj?.toScreenLocation(marker?.getPosition())
    val startLatLng: LatLng? = proj?.fromScreenLocation(startPoint)
    val duration: Long = 500

    val interpolator: Interpolator = LinearInterpolator()

    if (null == startLatLng) {
        return
    }

    handler.post(object : Runnable {
        override fun run() {
            val elapsed = SystemClock.uptimeMillis() - start
            // Progress is capped at 1. After 250 ms, t is 0.5 and the marker sits halfway. From
            // 500 ms onward, t is 1, the marker is placed exactly on the target and no further
            // frame is posted.
            val t = interpolator.getInterpolation(minOf(1f, elapsed.toFloat() / duration))
            val lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude
            val lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude
            marker?.position = LatLng(lat, lng)
            if (t < 1.0) {
                // Post again 16ms later.
                handler.postDelayed(this, 16)
            } else {
                marker?.isVisible = !hideMarker
            }
        }
    })
}

/**
 * Null, blank or unparseable text gives false. The HH:mm time is moved onto today's date and
 * compared with now, truncated to the minute. For "09:00", at 09:00:45 the two times are equal, so
 * the result is false; from 09:01 onward it is true.
 */
fun checkIfRunningLate(time: String?):Boolean{
    var isRunningLate = false
    if(time.isNullOrBlank()) return isRunningLate
    try {
        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.SECOND, 0)
        currentTime.set(Calendar.MILLISECOND, 0)
        val serviceTime = Calendar.getInstance()
        val date: Date =
            SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)!!
        serviceTime.time = date
        serviceTime.set(currentTime[Calendar.YEAR], currentTime[Calendar.MONTH], currentTime[Calendar.DAY_OF_MONTH])
        if(currentTime.after(serviceTime)){
            isRunningLate = true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return isRunningLate
}

/**
 * The dialog cannot be dismissed without a choice; its button opens the system location settings.
 * Any exception while building or showing the dialog is caught and printed.
 */
fun buildAlertMessageNoGps(context: Context) {
    try {
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.error_gps_enable))
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.enable),
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, btnId: Int) {
                        di.cancel()
                        startActivity(
                            context,
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            null
                        )
                    }
                })
        val alert = builder.create()
        alert.show()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * PNG is lossless, and the platform ignores the quality value for it. The result is a newly
 * decoded bitmap with the same pixels, and the input bitmap is left as is.
 */
fun compressBitMap(bm:Bitmap):Bitmap {
    val bytes = ByteArrayOutputStream()
    bm.compress(Bitmap.CompressFormat.PNG, 100, bytes)
    return BitmapFactory.decodeStream(ByteArrayInputStream(bytes.toByteArray()))
}
