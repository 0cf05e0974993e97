/*
 * Holds one fixed text string in private mutable LiveData and exposes it as read-only LiveData, so
 * observers cannot change it.
 */
package com.melbevan.officeride.driverapp.feature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel() {
    private val _text: MutableLiveData<String> = MutableLiveData<String>().apply {
        value = "This is share Fragment"
    }

    val text: LiveData<String> = _text
}
