/*
 * Wraps a context and offers one-call helpers: a connectivity check, a ten-digit mobile-number
 * check, the installed version name, UTC timestamps, bitmap decoding from a content URI, a camera
 * intent and Glide image loading. Both timestamp getters build a fresh SimpleDateFormat on each
 * call, which keeps concurrent callers apart, since that class is not thread-safe.
 */
package com.elrilor.base.presentation.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Small helpers shared by the screens: connectivity, validation, version, time and images.
 */
class CodeSnippet(private val context: Context) {

    @Suppress("DEPRECATION")
    fun hasNetworkConnection(): Boolean {
        // A missing manager and a missing active network both count as not connected; only a
        // connected active network gives true.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /**
     * A ten-digit mobile number starting with 6 to 9.
     */
    fun isValidMobile(mobileNumber: String?): Boolean =
        mobileNumber != null && Regex("[6-9][0-9]{9}").matches(mobileNumber)

    /**
     * An absent version name gives an empty string.
     */
    fun getCurrentAppVersion(): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getCurrentTimeStampUTC(): String? = utcFormat().format(Date())

    /**
     * The current time as a UTC timestamp.
     */
    val time: String
        get() = utcFormat().format(Date())

    /**
     * Yields a 24-character string of the form year-month-dayThour:minute:second.millisZ. The Z is
     * literal text, so it is true only because the zone is set to UTC. Locale.ENGLISH keeps the
     * digits ASCII whatever the device locale.
     */
    private fun utcFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }

    fun getCameraIntent(context: Context): Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

    fun loadImage(imageView: ImageView, url: String?, isCircle: Boolean, placeholder: Int) {
        var options = RequestOptions().placeholder(placeholder).error(placeholder)
        // circleCrop is added only when asked for. A null URL or a failed load shows the
        // placeholder, because error() is set to it.
        if (isCircle) options = options.circleCrop()
        Glide.with(imageView.context).load(url).apply(options).into(imageView)
    }
}
