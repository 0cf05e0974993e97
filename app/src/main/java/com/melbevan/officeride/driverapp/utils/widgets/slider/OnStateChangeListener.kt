package com.melbevan.officeride.driverapp.utils.widgets.slider

/**
 * Reports transitions between active and inactive, unlike OnActiveListener, which reports only
 * activation.
 */
interface OnStateChangeListener {

    /**
     * Handle logic and UI updates when the Slider Button state switches between active and inactive.

     *
     * This method should be called when the Action Button's bounds overlap with the active bounds and when the
     * Action Button's bounds have come back to the original position. The simplest way to maximize consistency
     * would be to call onStateChanged(boolean) from a call to ACTION_UP.
     *
     * @param active true if the bounds overlap, false otherwise
     */
    fun onStateChange(active: Boolean)
}
