package com.elrilor.base.presentation.utils

/**
 * Wraps a value published through LiveData so that it is handled once: getContent returns it the
 * first time and null after that.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContent(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /**
     * Does not mark the event handled, so a later getContent still returns the value.
     */
    fun peekContent(): T = content
}
