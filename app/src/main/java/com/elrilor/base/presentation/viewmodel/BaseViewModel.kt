package com.elrilor.base.presentation.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elrilor.base.presentation.extension.toLiveData
import com.elrilor.base.presentation.utils.Event

import kotlin.properties.Delegates

/**
 * ViewModels that extends this class needs to pass the custom view state which extends [BaseViewState].
 * @param initialState(Required):- ViewModel's Initial view State that extends [BaseViewState].
 * @see BaseViewState
 */
abstract class BaseViewModel<ViewState : BaseViewState>(initialState: ViewState) :
    ViewModel(),
    LifecycleObserver {

    /**
     * Each state is wrapped in Event so observers can tell a new emission apart from a redelivered
     * one.
     */
    internal val viewMutableLiveData: MutableLiveData<Event<ViewState>> = MutableLiveData()

    /**
     * Observers read this read-only view, so only this class can publish states.
     */
    var viewLiveData: LiveData<Event<ViewState>> = viewMutableLiveData.toLiveData()

    /**
     * Separate from viewLiveData; assigning view never posts here.
     */
    var eventsLiveData: MutableLiveData<Event<ViewState>> = MutableLiveData()

    // Every new view state is published to viewMutableLiveData.
    protected var view: ViewState by Delegates.observable(initialState) { _, _, newValue ->
        viewMutableLiveData.value = Event(newValue)
    }

    abstract fun onViewModelInitialized()

    fun unAuthUser() {}

    fun loadData() {
        // Subclasses supply the work by overriding onLoadData; the default does nothing.
        onLoadData()
    }

    fun updateView(viewState: ViewState) {
        // Assigning view fires the observable delegate, so every call publishes, even when the
        // state is unchanged.
        view = viewState
    }

    protected open fun onLoadData() {
    }
}
