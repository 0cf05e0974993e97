package com.melbevan.officeride.driverapp.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.PopupTripUpdateBinding

/**
 * A two-button confirmation. A label left null keeps the layout's own text for that button.
 */
class CustomTripChangeDialogFragment : DialogFragment() {

    private var alertListener: CustomAlertListener? = null
    /**
     * Must be set through newInstance: onViewCreated reads it unchecked, so any other construction
     * throws UninitializedPropertyAccessException there.
     */
    private lateinit var alertData: CustomAlertBuilder
    private var viewBinding: PopupTripUpdateBinding? = null

    interface CustomAlertListener {
        fun onDialogPositiveClick(dialog: DialogFragment)
        fun onDialogNegativeClick(dialog: DialogFragment)
        fun onDialogDismiss(dialog: DialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.popup_trip_update, container, false)
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press or outside tap on a cancelable dialog closes it without any listener
        // callback.
        isCancelable = alertData.isCancelable
        viewBinding?.apply {
            tvTitle.text = alertData.title
            tvMessage.text = alertData.msg
            alertData.buttonText?.let { btnOk.text = it }
            alertData.negativeButtonText?.let { btnCancel.text = it }
            btnOk.setOnClickListener { close { it.onDialogPositiveClick(this@CustomTripChangeDialogFragment) } }
            btnCancel.setOnClickListener { close { it.onDialogNegativeClick(this@CustomTripChangeDialogFragment) } }
            // The close icon sends only onDialogDismiss, with no positive or negative callback.
            ivClose.setOnClickListener { close {} }
        }
    }

    /**
     * Order is dismiss, then the button's callback, then onDialogDismiss, unlike
     * CustomAlertFragment, where the positive callback comes before the dismiss.
     */
    private fun close(callback: (CustomAlertListener) -> Unit) {
        dismiss()
        alertListener?.let(callback)
        alertListener?.onDialogDismiss(this)
    }

    companion object {
        fun newInstance(clickListener: CustomAlertListener?, builder: CustomAlertBuilder): CustomTripChangeDialogFragment {
            val fragment = CustomTripChangeDialogFragment()
            fragment.alertListener = clickListener
            fragment.alertData = builder
            return fragment
        }
    }

    class CustomAlertBuilder {
        var title: String = ""
        var msg: String = ""
        var buttonText: String? = null
        var negativeButtonText: String? = null
        var isCancelable: Boolean = true

        fun setTitle(title: String) = apply { this.title = title }

        fun setMessage(msg: String) = apply { this.msg = msg }

        fun setButtonText(buttonText: String) = apply { this.buttonText = buttonText }

        fun setNegativeButtonText(negativeButtonText: String?) = apply { this.negativeButtonText = negativeButtonText }

        fun isCancelable(isCancelable: Boolean) = apply { this.isCancelable = isCancelable }
    }
}
