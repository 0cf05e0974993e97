package com.melbevan.officeride.driverapp.utils.widgets.slider

import android.view.MotionEvent
import android.view.View

object TouchUtils {

    /**
     * Helper method to check whether the MotionEvent's x coordinate lies beyond the right edge of the
     * action button view, i.e. past the view's left side offset by its full width.
     *
     * @param event the MotionEvent to check
     * @param view  the target view that received the event
     * @return true if the MotionEvent's x coordinate is past the view's right edge
     */
    fun isTouchOutsideInitialPosition(event: MotionEvent, view: View): Boolean {
        // The coordinates are compared without conversion: event.x is relative to the receiving
        // view, while view.x is relative to the view's parent.
        return event.x > view.x + view.width
    }
}
