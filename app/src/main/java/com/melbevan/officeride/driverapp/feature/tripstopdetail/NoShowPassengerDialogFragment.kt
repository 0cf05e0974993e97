/*
 * Shows a full-width dialog that lists a stop's passengers whose status is PASSENGER_IN. The
 * caller's arguments set the view model's ride, schedule, journey date and stop fields before the
 * list is filtered and bound to the adapter. Tapping a row sends that passenger's id and status to
 * the view model and records the passenger locally. Confirming notifies the callback set through
 * setCallBack and closes the dialog.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.adapter.listener.BaseRecyclerAdapterListener
import com.elrilor.base.presentation.fragment.dialogfragment.BaseDialogFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.DialogFragmentNoShowPassengerBinding
import com.melbevan.officeride.driverapp.feature.tripstopdetail.adapter.NoShowPassengerAdapter
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NoShowPassengerDialogFragment : BaseDialogFragment<DialogFragmentNoShowPassengerBinding>() {

    private var listener: NoShowPassengerDialogCallBack? = null
    var adapter: NoShowPassengerAdapter? = null
    var inPassengerData = mutableListOf<PassengerData>()
    /**
     * Grows by one entry per row tap, so tapping the same passenger twice records it twice.
     */
    var arrivedPassengerData = mutableListOf<PassengerData>()

    private val viewModel: NoShowPassengerViewModel by lazy {
        ViewModelProviders.of(this, direct.instance()).get(NoShowPassengerViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.dialog_fragment_no_show_passenger
    }

    override fun getViewModelModule(): Kodein.Module {
        return noShowPassengerViewModel
    }

    override fun onStart() {
        super.onStart()
        // Window settings go here because the dialog's window exists by onStart. The default
        // background is made transparent, the width fills the parent and the height wraps the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDialog()
    }

    fun setCallBack(listener: NoShowPassengerDialogCallBack) {
        this.listener = listener
    }

    private fun initDialog() {

        viewDataBinding?.imClose?.setOnClickListener {
            dialog?.dismiss()
        }

        // The callback runs before the dialog is dismissed; with no callback set, confirming only
        // closes the dialog.
        viewDataBinding?.btConfirm?.setOnClickListener {
            listener?.onClickConfirm()
            dialog?.dismiss()
        }

        // Without arguments, no list or adapter is set up and the view model fields keep their
        // previous values.
        arguments?.apply {
            viewModel.rideData = getParcelable("ride_data")
            // A missing scheduleId reads as 0, and a missing stopData leaves stopId null.
            val scheduleId = getInt("scheduleId")
            val journeyDate = getString("journeyDate")
            val stopData = getParcelable<RideStopData>("stopData")

            viewModel.scheduleId = scheduleId
            viewModel.journeyDate = journeyDate
            viewModel.stopId = stopData?.stopId


            val passengerData = getParcelableArrayList<PassengerData>("passengerList") as MutableList<PassengerData>
            // Keeps only passengers with status PASSENGER_IN, so a list of three passengers with
            // one of them in yields a single row.
            inPassengerData =
                passengerData.filter { it.userStatus == Constants.RequestParams.PASSENGER_IN }
                    as ArrayList<PassengerData>

            adapter = NoShowPassengerAdapter(inPassengerData, object :
                BaseRecyclerAdapterListener<PassengerData> {
                override fun onClickItem(position: Int, data: PassengerData?) {
                    viewModel.updateStatus(
                        data?.userId,
                        data?.user_master?.status
                    )
                    arrivedPassengerData.add(data!!)
                }
            })

            viewDataBinding?.rvPassengers?.adapter = adapter

        }

    }

    interface NoShowPassengerDialogCallBack {
        fun onClickConfirm()
    }

}
