/*
 * Shows one stop of a trip. It copies the stop, schedule, trip and date from the fragment
 * arguments into the view model, then asks the view model for that stop's passengers. The view
 * model reports back through three observed streams: the load state, which attaches the passenger
 * adapter once loading ends; the passenger list, which toggles the empty-data label; and phone
 * numbers, which open the dialer. The Done button either closes the screen or first opens a
 * no-show dialog, and confirming that dialog closes the screen.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.FragmentTripStopDetailBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.getArrivalTime
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class TripStopDetailFragment : BaseFragment<FragmentTripStopDetailBinding>(), View.OnClickListener {

    override fun getViewModelModule(): Kodein.Module  = tripStopDetailViewModel
    /**
     * Built lazily on first access in onViewCreated, using the factory bound in Kodein.
     */
    private val viewModel by lazy { ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(TripStopDetailViewModel::class.java) }

    private val noShowPassengerDialogCallBack = object : NoShowPassengerDialogFragment.NoShowPassengerDialogCallBack {
        override fun onClickConfirm() {
            activity?.onBackPressed()
        }
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_trip_stop_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before the view model is started and before passengers are
        // requested.
        observeEvent(viewModel.viewLiveData, ::updateView)
        observeEvent(viewModel.callPassengerLiveData, ::callPassenger)
        observe(viewModel.stopPassengersLiveData, ::updatePassengerList)
        viewModel.onViewModelInitialized()

        arguments?.run {
            // Bundle.getInt yields 0 when the key is absent.
            val scheduleId = getInt("scheduleId")
            val journeyDate = getString("journeyDate")
            val data = getParcelable<RideStopData>("stopData")
            viewDataBinding?.setData(data)
            viewModel.apply {
                currentStopData = data
                this.scheduleId = scheduleId
                this.tripId = getInt("tripId")
                this.journeyDate = journeyDate
                this.stopId = data?.stopId

            }
            // Requires the stopData argument and its arrival time to be present, because the !!
            // throws if either is null.
            val convertedArrivalTime = getArrivalTime(data?.arrivalTime!!)
            viewDataBinding?.inStopDetails?.tvPickupTime?.text = convertedArrivalTime
            // Called only after the ids and the stop data have been set on the view model above.
            viewModel.getStopPassengers()

        }

        initView()

    }
    private fun initView() {
        viewDataBinding?.run {
            btDone.setOnClickListener( object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // With unmarked passengers while some are already on board, ask about no-shows before leaving
                    if (context.isLocationServiceRunning()) {
                        // While the list is loading or failed to load there is no adapter, so no
                        // passenger is left unmarked and the screen closes.
                        val list = (viewModel.tripStopAdapter?.items?.filter { !it.user_master.isUpdated } ?: arrayListOf()) as ArrayList<PassengerData>
                        // A non-empty list means at least one passenger is not yet marked as
                        // updated, which also proves the adapter exists.
                        if (list.isNotEmpty()) {
                            // Kotlin's filter returns an ArrayList, so the cast holds. For
                            // example, with 3 passengers, 1 marked in and 2 unmarked, the dialog
                            // opens listing those 2.
                            val inPassengerList = viewModel.tripStopAdapter?.items?.filter { it.userStatus == Constants.RequestParams.PASSENGER_IN } as ArrayList<PassengerData>
                            if (inPassengerList.isNotEmpty()) {
                                // The fragment's own arguments Bundle is modified in place and
                                // shared with the dialog, so the dialog also receives the stop
                                // data and ids.
                                val args = arguments
                                args?.apply { putParcelableArrayList("passengerList", list) }
                                val fragment = NoShowPassengerDialogFragment().apply { arguments = args }
                                fragment.setCallBack(noShowPassengerDialogCallBack)
                                fragment.show(childFragmentManager, "dialog")
                            } else {
                                activity?.onBackPressed()
                            }
                        } else {
                            activity?.onBackPressed()
                        }
                    } else {
                        activity?.onBackPressed()
                    }
                }
            })
        }

    }
    override fun onClick(view: View?) {
    }

    private fun updateView(viewState: BaseView) {
        if (viewState.isLoading)
            showProgressbar()
        else
            dismissProgressbar()
        if (!viewState.isLoading) {
            // The adapter is attached only once, on the first state that is not loading.
            if (viewDataBinding?.rvPassengers?.adapter == null) {
                viewDataBinding?.rvPassengers?.adapter = viewModel.tripStopAdapter

            }
        }
    }
    private fun updatePassengerList(data: List<PassengerData>) {
            // An empty list from the view model shows the no-data label instead of the passenger
            // list.
            if(data.isEmpty())
                viewDataBinding?.tvNoData?.visibility = View.VISIBLE
            else
                viewDataBinding?.tvNoData?.visibility = View.GONE
    }
    private fun callPassenger(phone: String) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call.
            val uri: Uri = Uri.parse("tel:$phone")
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        } catch (ex: SecurityException) {
            // The exception's message is force-unwrapped before being shown as a toast.
            showToastMessage(ex.message!!)
        }

    }
}
