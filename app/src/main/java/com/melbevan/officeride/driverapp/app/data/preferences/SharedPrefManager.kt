package com.melbevan.officeride.driverapp.app.data.preferences

import android.content.SharedPreferences
import com.melbevan.officeride.driverapp.utils.Constants

/**
 * Typed access to the app's preference file.
 */
class SharedPrefManager(private val preferences: SharedPreferences) {

    /**
     * Keys never written read as false here and as 0 in getIntValue.
     */
    fun getBooleanValue(key: String): Boolean = preferences.getBoolean(key, false)

    fun setBooleanValue(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun getIntValue(key: String): Int = preferences.getInt(key, 0)

    fun setIntValue(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getStringValue(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    /**
     * Writing null removes the key, so a later read returns the caller's default.
     */
    fun setStringValue(key: String, value: String?) = preferences.edit().putString(key, value).apply()

    /**
     * Forgets the signed-in driver and everything stored for them; only the finished intro is kept.
     */
    fun clearUserLog() {
        val introFinished = getBooleanValue(Constants.SharedPreferenceKey.INTRO_FINISHED)
        // clear() takes effect before the puts of the same edit, so the kept flag survives. commit
        // writes to disk before returning, unlike the apply() setters above.
        preferences.edit().clear().putBoolean(Constants.SharedPreferenceKey.INTRO_FINISHED, introFinished).commit()
    }
}
