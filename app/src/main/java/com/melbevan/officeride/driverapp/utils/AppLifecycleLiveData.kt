/*
 * Holds the single shared LiveData through which lifecycle stage events are published.
 */
package com.melbevan.officeride.driverapp.utils

import androidx.lifecycle.MutableLiveData
import com.elrilor.base.presentation.utils.Event

object AppLifecycleLiveData {
    val appLiveData = MutableLiveData<Event<AppLifecycle>>()
}
