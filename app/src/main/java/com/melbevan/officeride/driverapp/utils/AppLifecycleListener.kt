package com.melbevan.officeride.driverapp.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrilor.base.presentation.utils.Event
import timber.log.Timber

/**
 * Observes a lifecycle and republishes each event through AppLifecycleLiveData.appLiveData,
 * wrapped in Event.
 */
class AppLifecycleListener : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun appOnStart() {
        Timber.d("Application -> ON_START")
        // The lifecycle reports on the main thread, and start and resume (pause and stop) come
        // back to back, so each event is set at once: a posted one would be replaced by the next.
        AppLifecycleLiveData.appLiveData.value = Event(AppLifecycle.ON_START)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun appOnResume() {
        Timber.d("Application -> ON_RESUME")
        AppLifecycleLiveData.appLiveData.value = Event(AppLifecycle.ON_RESUME)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun appOnPause() {
        Timber.d("Application -> ON_PAUSE")
        AppLifecycleLiveData.appLiveData.value = Event(AppLifecycle.ON_PAUSE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun appOnStop() {
        Timber.d("Application -> ON_STOP")
        AppLifecycleLiveData.appLiveData.value = Event(AppLifecycle.ON_STOP)
    }
}
