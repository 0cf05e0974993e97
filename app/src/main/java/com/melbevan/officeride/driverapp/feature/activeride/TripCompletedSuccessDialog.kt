/*
 * Shows a non-cancelable dialog that names the completed trip and, on Continue, hands control back
 * through a callback. The host must call setCallBack before the button is pressed, or the press
 * only dismisses.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import android.os.Bundle
import com.elrilor.base.presentation.fragment.dialogfragment.BaseDialogFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.DialogFragmentTripSuccessBinding

class TripCompletedSuccessDialog : BaseDialogFragment<DialogFragmentTripSuccessBinding>() {

    private var listener: TripCompletedDialogCallBack? = null

    fun setCallBack(listener: TripCompletedDialogCallBack) {
        this.listener = listener
    }

    override fun getLayoutResourceId(): Int = R.layout.dialog_fragment_trip_success

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false

        // Without arguments the subtitle keeps its layout text.
        arguments?.let {
            viewDataBinding?.tvSubTitle?.text = getString(
                R.string.you_have_completed_the_trip_from,
                it.getString("stopData")
            )
        }

        viewDataBinding?.btnContinue?.setOnClickListener{
            // Dismisses before notifying, so the listener runs after the dialog starts closing.
            dismiss()
            listener?.onClickSchedules()
        }
    }

    interface TripCompletedDialogCallBack{
        fun onClickSchedules()
    }
}
