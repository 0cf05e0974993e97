/*
 * Sets up its content once in init. show is ignored while the activity finishes, and
 * dismissProgress does nothing when the dialog is not showing.
 */
package com.elrilor.base.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * A modal, non-cancelable spinner shown while a screen waits for the network.
 */
class LoadingProgressBar(private val activity: Activity) : Dialog(activity) {

    init {
        setCancelable(false)
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun show() {
        // Skipped while the activity is finishing, since its window may be going away.
        if (!activity.isFinishing) super.show()
    }

    fun dismissProgress() {
        if (isShowing) dismiss()
    }
}
