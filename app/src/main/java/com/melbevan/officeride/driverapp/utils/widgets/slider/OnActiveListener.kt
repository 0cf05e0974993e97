package com.melbevan.officeride.driverapp.utils.widgets.slider

/**
 * Listener that handles the logic and UI updates when the Slider Button has been confirmed to be in active state.
 */
interface OnActiveListener {

    /**
     * Handle logic and UI updates when the Slider Button has been confirmed to be in the active state.
     *
     *
     * This method is called when the Action Button's bounds overlap with the active bounds.
     */
    fun onActive()
}
