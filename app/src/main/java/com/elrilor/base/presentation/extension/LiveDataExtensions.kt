/*
 * Kotlin helpers that subscribe an action to LiveData for a lifecycle owner. The receiver forms
 * forward to the top-level functions, which Java callers reach as observeOn and observeEventOn.
 */
package com.elrilor.base.presentation.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.elrilor.base.presentation.utils.Event

/**
 * Returns this same object, typed as LiveData so the setters of MutableLiveData are not visible
 * through it.
 */
fun <T> MutableLiveData<T>.toLiveData(): LiveData<T> = this

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) =
    observe(this, liveData, action)

@JvmName("observeOn")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(owner, Observer { action(it) })
}

/**
 * Calls action only for an event that has not been handled yet.
 */
fun <T> LifecycleOwner.observeEvent(liveData: LiveData<Event<T>>, action: (T) -> Unit) =
    observeEvent(this, liveData, action)

@JvmName("observeEventOn")
fun <T> observeEvent(owner: LifecycleOwner, liveData: LiveData<Event<T>>, action: (T) -> Unit) {
    liveData.observe(owner, Observer { event -> event?.getContent()?.let(action) })
}
