/*
 * Shows a full-width alert dialog with no system title, taking its title, message and button label
 * from a CustomAlertBuilder and reporting button taps and auto-closes to a CustomAlertListener.
 * The fragment needs its data and listener from build or newInstance before it is shown.
 * onViewCreated then fills the views through initDialog and, for cancelable alerts, starts a
 * progress animation whose end dismisses the dialog. onDialogDismiss fires from the okay button
 * and from the animation end, not from the close button.
 */
package com.melbevan.officeride.driverapp.utils

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.PopupCommonBinding
import timber.log.Timber

class CustomAlertFragment : DialogFragment() {

    /**
     * Set only by newInstance or build; while it is null, every listener call below is skipped.
     */
    private var alertListener: CustomAlertListener? = null
    /**
     * Holds the builder itself, not a copy; until it is set, the layout stays as inflated and no
     * click handlers are attached.
     */
    internal lateinit var mCustomAlertData: CustomAlertBuilder
    private var viewBinding: PopupCommonBinding? = null

    interface CustomAlertListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
        fun onDialogDismiss(dialog: DialogFragment)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Has to be requested before the dialog gets its content view, which happens after this
        // method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Timber.d("onCreateDialog")
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Sized here, once the window exists, so the dialog spans the screen width and is only as
        // tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.popup_common,
            container,
            false
        )
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
        if (this::mCustomAlertData.isInitialized) {
            // Cancelable alerts close themselves once the progress animation has run
            if (mCustomAlertData.isCancelable) {
                showProgress()
            }
        }
    }

    private fun showProgress() {
        // Fills the circular bar from the minimum to the maximum progress constant over the
        // configured duration.
        val animation = ProgressBarAnimation(viewBinding?.circularProgressbar,Constants.ProgressBar.MIN_PROGRESS_VALUE, Constants.ProgressBar.MAX_PROGRESS_VALUE)
        animation.duration = Constants.ProgressBar.PROGRESS_SECONDS
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            // Dismisses only a dialog that is still showing, but calls onDialogDismiss whenever a
            // dialog object exists, even one already closed.
            override fun onAnimationEnd(animation: Animation) {
                val dialog = dialog
                if (dialog != null) {
                    if (dialog.isShowing) dialog.dismiss()
                    alertListener?.onDialogDismiss(this@CustomAlertFragment)
                }
            }

            override fun onAnimationStart(animation: Animation) {}
        })

        viewBinding?.let {
            it.circularProgressbar?.startAnimation(animation)
        }

    }

    private fun initDialog() {
        // Without builder data, for example when the system recreates the fragment through its
        // empty constructor, no text or handlers are set.
        if (this::mCustomAlertData.isInitialized) {
            viewBinding?.let {
                it.tvTitle?.text = mCustomAlertData.title
            }
            viewBinding?.let {
                it.tvMessage?.text = mCustomAlertData.msg
            }
            // An empty label keeps the button text from the layout.
            if (mCustomAlertData.buttonText.isNotEmpty()) {
                viewBinding?.let {
                    it.btnOkay?.text = mCustomAlertData.buttonText
                }
            }
            viewBinding?.let {
                // Closes without notifying the listener.
                it.btnClose?.setOnClickListener {
                    dialog?.dismiss()
                }
            }
            viewBinding?.let {
                // onDialogPositiveClick runs before the dialog closes, and onDialogDismiss follows
                // it.
                it.btnOkay?.setOnClickListener {
                    alertListener?.onDialogPositiveClick(this)
                    dialog?.dismiss()
                    alertListener?.onDialogDismiss(this)
                }
            }
            dialog?.setOnDismissListener {

            }
            // Non-cancelable alerts also get no auto-close progress, as onViewCreated starts it
            // only when isCancelable is true. Set on the fragment, which sets it on the dialog
            // again once the activity is created.
            isCancelable = mCustomAlertData.isCancelable
        }
    }

    companion object {

        /**
         * The listener argument is stored on the fragment and also written into the builder,
         * replacing any listener already set there.
         */
        fun newInstance(
            listener: CustomAlertListener?,
            customAlertData: CustomAlertBuilder
        ): CustomAlertFragment {
            val fragment = CustomAlertFragment()
            fragment.alertListener = listener
            fragment.mCustomAlertData = customAlertData
            fragment.mCustomAlertData.listener = listener
            return fragment
        }
    }

    /**
     * Mutable alert settings with chainable setters; the defaults are empty texts, a cancelable
     * (auto-closing) alert and no listener.
     */
    class CustomAlertBuilder {
        var title: String = ""
        var msg: String = ""
        var buttonText: String = ""
        var isCancelable: Boolean = true
        var isPositive: Boolean = false
        var listener: CustomAlertListener? = null

        fun setTitle(title: String): CustomAlertBuilder {
            this.title = title
            return this
        }

        fun setMessage(msg: String): CustomAlertBuilder {
            this.msg = msg
            return this
        }

        fun setButtonText(buttonText: String): CustomAlertBuilder {
            this.buttonText = buttonText
            return this
        }

        fun isPositive(isPositive: Boolean): CustomAlertBuilder {
            this.isPositive = isPositive
            return this
        }

        fun isCancelable(isCancelable: Boolean): CustomAlertBuilder {
            this.isCancelable = isCancelable
            return this
        }

        fun setListener(listener: CustomAlertListener?): CustomAlertBuilder {
            this.listener = listener
            return this
        }

        /**
         * Does the same as newInstance(listener, this). The fragment keeps this builder, so setter
         * calls made before its view is created change what is shown.
         */
        fun build(): CustomAlertFragment {
            val fragment = CustomAlertFragment()
            fragment.alertListener = listener
            fragment.mCustomAlertData = this
            fragment.mCustomAlertData.listener = listener
            return fragment
        }

    }

}
