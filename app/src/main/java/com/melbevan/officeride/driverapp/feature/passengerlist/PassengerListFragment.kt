/*
 * Shows a ride's passengers grouped by stop and lets the driver update a passenger's status or
 * dial them. The ride is read from the fragment arguments and kept in the view model, which loads
 * the stop list. Each list the view model emits is turned into a new adapter. View-state events
 * show or hide the progress bar and raise error alerts, and connectivity changes raise an offline
 * alert. A broadcast receiver registered in onResume reloads the list when a booking is announced.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.FragmentPassengerListBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.feature.passengerlist.adapter.PassengerAdapter
import com.melbevan.officeride.driverapp.feature.passengerlist.adapter.PassengerListListener
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class PassengerListFragment : BaseFragment<FragmentPassengerListBinding>() {

    /**
     * Set when the offline alert is shown and cleared when the connection returns, so only one
     * alert appears per outage however many disconnected events arrive.
     */
    private var isNetworkDialogShowing: Boolean = false

    /**
     * Created on first access from a factory resolved through Kodein, and scoped to this fragment
     * by ViewModelProviders.
     */
    private val viewModel: PassengerListViewModel by lazy {
        ViewModelProviders.of(
            this,
            direct.instance<ViewModelProvider.Factory>()
        ).get(PassengerListViewModel::class.java)
    }
    /**
     * Gives the base fragment the Kodein module that binds PassengerListViewModel.
     */
    override fun getViewModelModule(): Kodein.Module = passengerListViewModel


    override fun getLayoutResourceId(): Int = R.layout.fragment_passenger_list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, rideData stays unset and no list is requested, but the view model is
        // still initialized. The ride is stored before the fetch so that later reloads and the
        // dial check can use it.
        arguments?.run {
            val rideData = getParcelable<RideData>("scheduleData")
            viewModel.rideData = rideData
            viewModel.getPassengerList(rideData)
        }
        viewModel.onViewModelInitialized()
        // Each emission builds a new adapter instead of updating the old one, so the whole list is
        // redrawn.
        observe(viewModel.stopPassengersLiveData) {
            setPassengerList(it)
        }

        observeEvent(viewModel.viewLiveData) { updateView(it) }
        observeEvent(ConnectionLiveData(context!!))
        {
            initNetworkStateListener(it)
        }

    }

    private fun updateView(view: BaseView) {
        if (view.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        // An alert needs both the error flag and a non-empty message, so an error with a blank
        // message only hides the progress bar.
        if (view.isError && view.message.isNotEmpty()) {
            showErrorAlert(
                getString(R.string.error),
                view.message,
                childFragmentManager
            )
        }

    }

    private fun setPassengerList(stopPassengers: List<RideStopData>) {
        val passengerListAdapter = PassengerAdapter(context!!, stopPassengers, passengerListListener)

        viewDataBinding?.rvPassengers?.adapter = passengerListAdapter

    }


    private val passengerListListener = object : PassengerListListener {
        override fun onPassengerStatusChanged(statusData: PassengerData) {
            statusData.let {
                viewModel.updatePassenger(it)
            }
        }

        // If rideData is null, the status comparison fails, so a missing ride is treated as not
        // started and only the toast appears.
        override fun onClickPassengerPhone(number: String) {
            try {

                // Dialing is only allowed once the trip has started (status 1)
                if (viewModel.rideData?.tripStatus != Constants.CommonKeys.STARTED_TRIP_STATUS) {
                    showToastMessage(getString(R.string.trip_not_started))
                } else {
                    val phoneNumber = Uri.parse("tel:$number")
                    val dialIntent = Intent(Intent.ACTION_DIAL, phoneNumber)
                    startActivity(dialIntent)
                }
            } catch (e: SecurityException) {
                showToastMessage(e.message!!)
            }
        }

    }

    private fun initNetworkStateListener(connection: ConnectionModel) {
        context?.run {
            // A null isConnected throws here. A false value shows the alert only if one is not
            // already showing.
            if (connection.isConnected!!) {
                isNetworkDialogShowing = false

            } else if (!isNetworkDialogShowing) {
                showErrorAlert(
                    getString(R.string.internet_not_connected),
                    getString(R.string.no_internet_desc),
                    childFragmentManager
                )
                isNetworkDialogShowing = true
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the registration made in onResume.
        activity?.unregisterReceiver(mReceiver)
    }

    /**
     * Reloads the list for the stored ride when the intent's passengerBooked extra is true. A
     * missing or false extra is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.getBooleanExtra("passengerBooked", false)) {
                    viewModel.getPassengerList(viewModel.rideData)
                }

            }


        }
    }

    override fun onResume() {
        super.onResume()
        // Only broadcasts with the action "triggerAction" reach mReceiver.
        val filter = IntentFilter("triggerAction")
        activity?.registerReceiver(mReceiver, filter)
    }


}
