/*
 * Asks the server for the live app version and posts whether the installed version is older.
 * setCurrentAppVersion must be called before getAppVersion's response arrives, since the
 * comparison reads currentAppVersion only then. forceUpdate is stored before the update event is
 * posted, so an observer can read isForceUpdate as soon as it gets that event. Failures go to the
 * view state as errors.
 */
package com.melbevan.officeride.driverapp.feature.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elrilor.base.model.NetworkResult
import com.elrilor.base.presentation.utils.Event
import com.elrilor.base.presentation.viewmodel.BaseViewModel
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.ApiRepository
import com.melbevan.officeride.driverapp.utils.Constants
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * A provider binding under the class's simple name, so each lookup builds a new SplashViewModel
 * with the container's ApiRepository.
 */
val splashViewModelModule = Kodein.Module("SplashViewModel") {
    bind<SplashViewModel>(SplashViewModel::class.java.simpleName) with provider { SplashViewModel(instance()) }
}

/**
 * Compares the installed version with the live one that the server announces.
 */
class SplashViewModel(private val apiRepository: ApiRepository) : BaseViewModel<BaseView>(BaseView()) {

    /**
     * Gets one new Event per successful response; nothing is posted on failure.
     */
    private val updateAvailable = MutableLiveData<Event<Boolean>>()
    private var currentAppVersion = ""
    /**
     * Stays false until a response says otherwise; an absent data block or flag also counts as no
     * forced update.
     */
    private var forceUpdate = false

    override fun onViewModelInitialized() {}

    fun isUpdateAvailable(): LiveData<Event<Boolean>> = updateAvailable

    fun isForceUpdate(): Boolean = forceUpdate

    fun setCurrentAppVersion(version: String) {
        currentAppVersion = version
    }

    fun getAppVersion() {
        viewModelScope.launch {
            when (val result = apiRepository.getLiveAppVersion()) {
                is NetworkResult.Successful -> {
                    val liveVersion = result.value.data?.version.orEmpty()
                    forceUpdate = result.value.data?.isForceUpdate == true
                    updateAvailable.value = Event(isOlder(currentAppVersion, liveVersion))
                }
                is NetworkResult.Error -> updateView(BaseView(isError = true, message = result.value.message))
                is NetworkResult.NoConnectionFailure -> updateView(BaseView(isError = true, message = Constants.CommonKeys.NETWORK_ERROR))
                else -> updateView(BaseView(isError = true, message = Constants.CommonKeys.SERVER_ERROR))
            }
        }
    }

    /**
     * Whether version is below liveVersion, comparing the dot-separated numbers in order.
     */
    private fun isOlder(version: String, liveVersion: String): Boolean {
        // Parts that aren't numbers count as 0; for example, "1.2.beta" reads as 1, 2, 0.
        val installed = version.split(".").map { it.toIntOrNull() ?: 0 }
        val live = liveVersion.split(".").map { it.toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros, so 1.2 equals 1.2.0 and is older than 1.2.1. The
        // first differing part decides: for 1.10 against 1.9, 10 − 9 = 1 > 0, so the version is
        // not older.
        for (i in 0 until maxOf(installed.size, live.size)) {
            val difference = installed.getOrElse(i) { 0 } - live.getOrElse(i) { 0 }
            if (difference != 0) return difference < 0
        }
        // Equal versions don't count as older, so no update is offered.
        return false
    }
}
