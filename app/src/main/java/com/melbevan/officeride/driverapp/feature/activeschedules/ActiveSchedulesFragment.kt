/*
 * Shows the driver's active ride schedules and lets the driver open one as an active ride. When
 * the view is created, observers on ActiveScheduleViewModel and on global live data are wired to
 * handlers, so the view model drives the loading state, the list adapter, errors and trip state.
 * Pull-to-refresh, network changes, finished offline sync and a "triggerAction" broadcast each
 * start fresh fetches through the view model. Choosing a schedule goes through location-settings,
 * network and single-active-trip checks before navigating with the ride parcelled under
 * "scheduleData". Location permission is asked for on creation, and a denial opens a dialog that
 * leads to system location settings.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.databinding.FragmentActiveSchedulesBinding
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketService
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import com.melbevan.officeride.driverapp.utils.getNavigationActivity
import com.melbevan.officeride.driverapp.utils.getOrdinarySlashDate
import com.melbevan.officeride.driverapp.utils.hasLocationPermission
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import com.melbevan.officeride.driverapp.utils.isToday
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import com.melbevan.officeride.driverapp.utils.widgets.NoticeDialogFragment
import java.util.Calendar
import org.kodein.di.Copy
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ActiveSchedulesFragment : BaseFragment<FragmentActiveSchedulesBinding>() {

    companion object {
        /**
         * Matched in onRequestPermissionsResult so that only this fragment's location request
         * shows the denial dialog.
         */
        private const val LOCATION_REQUEST_CODE = 3000
    }

    // Extends the parent container so the view model module bindings are available here
    override val kodein: Kodein = Kodein.lazy {
        extend(super.kodein, copy = Copy.All)
    }

    override fun getViewModelModule(): Kodein.Module =
        activeScheduleViewModel

    /**
     * Lazy, so the factory is pulled from kodein only on first use, after the extended container
     * exists; ViewModelProviders scopes the view model to this fragment.
     */
    private val viewModel: ActiveScheduleViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ActiveScheduleViewModel::class.java)
    }

    /**
     * Replaced by each activeScheduleList emission and starts empty; onScheduleSelected scans it
     * to block a second in-progress trip while online.
     */
    var schedulesList: List<RideData> = mutableListOf()
    /**
     * Assigned on each schedule selection and used at once to check location settings.
     */
    var locationServiceManager: LocationServiceManager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers below are attached.
        viewModel.onViewModelInitialized()

        // The return value is not kept; the call comes before ConnectionLiveData.instance is read
        // further down.
        ConnectionLiveData.getConnectionLiveData(context!!)

        observeEvent(this, viewModel.viewLiveData, ::updateView)
        observeEvent(this, viewModel.selectedSchedule, ::onScheduleSelected)
        observe(this, viewModel.activeScheduleList, ::activeSchedulesData)
        observeEvent(this, viewModel.driverTripDetails, ::updateTripStatus)
        observeEvent(this, GlobalObserver.offlineSyncLiveData, ::updateOfflineSyncStatus)
        observeEvent(this, viewModel.hasActiveTrip, ::updateHasActiveTrip)

        // A refresh fires three requests; updateView clears the spinner when the view model
        // reports back, but offline the spinner is stopped here straight away.
        viewDataBinding?.swipeLayout?.setOnRefreshListener {
            viewModel.fetchActiveScheduleList()
            viewModel.getDriverTripDetails()
            viewModel.syncOfflineData()
            if (!codeSnippet.hasNetworkConnection()) viewDataBinding?.swipeLayout?.isRefreshing =
                false
        }

        // The label starts with today's date; activeSchedulesData replaces it with "upcoming" when
        // no listed ride falls on today.
        val calendar = Calendar.getInstance()
        setTodayScheduleDate(calendar.getOrdinarySlashDate())

        ConnectionLiveData.instance?.let {
            observeEvent(this, it, ::initNetworkStateListener)
        }
        // Runtime permission requests exist only from API 23; lower versions grant manifest
        // permissions at install.
        if (!context.hasLocationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), LOCATION_REQUEST_CODE
            )

    }

    private fun updateHasActiveTrip(hasActiveTrip: Boolean) {
        if (hasActiveTrip)
            // The during-trip state is passed to the navigation activity whenever the view model
            // reports an active trip.
            activity?.getNavigationActivity()?.updateDriverTripState(Constants.DriverTripStatus.DURING_TRIP)
    }

    /**
     * The spinner is turned on by hand because this reload is not started by a swipe; updateView
     * turns it off again.
     */
    private fun updateOfflineSyncStatus(isOfflineSyncDone: Boolean) {
        if (isOfflineSyncDone) {
            viewDataBinding?.swipeLayout?.isRefreshing = true
            viewModel.fetchActiveScheduleList()
            viewModel.getDriverTripDetails()
        }
    }

    private fun setTodayScheduleDate(date: String) {
        viewDataBinding?.apply {
            tvTodayScheduleLabel?.text = getString(R.string.today_schedule, date)
        }
    }

    /**
     * Connected: the text and strip colour show slow (yellow) or normal (green) internet, then the
     * local DB is synced, trip details are refetched and the no-data text is hidden. Disconnected:
     * red strip and an alert, then the local DB sync, saved data loaded and the view model's job
     * cancelled. isConnected!! throws if the model has no connected flag.
     */
    private fun initNetworkStateListener(connection: ConnectionModel) {
        context?.run {
            if (connection.isConnected!!) {
                if (connection.isSlowInternet)
                    viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                        getString(R.string.internet_slow)
                else
                    viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                        getString(R.string.internet_connected_syncing_data)

                if (connection.isSlowInternet)
                    viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorYellow
                        )
                    )
                else
                    viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.colorGreen
                        )
                    )
                viewModel.syncLocalDb()
                viewModel.getDriverTripDetails()
                viewDataBinding?.tvNoData?.visibility = View.GONE
            } else {
                viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                    getString(R.string.internet_not_connected)
                viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorRed
                    )
                )
                viewModel.syncLocalDb()
                showErrorAlert(
                    getString(R.string.internet_not_connected),
                    getString(R.string.no_internet_desc),
                    childFragmentManager
                )
                viewModel.loadSaveData()
                viewModel.job?.cancel()
            }
        }
    }

    /**
     * Does nothing for null data; with location settings off it shows the no-GPS alert instead.
     * Status 1 is treated as a trip in progress: for example, with trip 12 in progress, tapping
     * trip 15 shows the already-have-trip toast and returns, while tapping trip 12 goes on to
     * navigation.
     */
    private fun onScheduleSelected(data: RideData?) {
        locationServiceManager = LocationServiceManager.getLocationServiceManager(context!!)
        val locationSettingsOk = locationServiceManager?.checkLocationSettings()!!
        if (locationSettingsOk) {
            // Assigned only on the online path where the known trip has status 1.
            val tripId: Int
            if (data != null) {
                if (codeSnippet.hasNetworkConnection()) {
                    val driverTripData = viewModel.driverTripData
                    if (driverTripData != null) {
                        val tripStatus = driverTripData.tripStatus
                        // Online, the view model's driverTripData is the source of truth; when it
                        // reports no trip in progress, a running SocketService is stopped before
                        // the new ride opens.
                        if (tripStatus != null && tripStatus == 1) {
                            tripId = driverTripData.tripId
                            if (tripId != data.tripId) {
                                showToastMessage(getString(R.string.error_already_have_trip))
                                return
                            }
                        } else {
                            if (context.isLocationServiceRunning())
                                activity?.stopService(
                                    Intent(
                                        activity,
                                        SocketService::class.java
                                    )
                                )
                        }
                    }
                } else {
                    // Offline, rides already marked stopped cannot be reopened, and the view
                    // model's activeTrip stands in for the server trip data.
                    if (data.isStopped) {
                        showToastMessage(getString(R.string.trip_end))
                        return
                    }
                    val activeTrip = viewModel.activeTrip
                    if (activeTrip != null && activeTrip.tripStatus != null && activeTrip.tripStatus!! == 1) {
                        if (activeTrip.tripId != data.tripId) {
                            showToastMessage(getString(R.string.error_already_have_trip))
                            return
                        }
                    }
                }
                // A second online check over the cached list: any other ride with status 1 blocks
                // the selection even when driverTripData did not.
                if (codeSnippet.hasNetworkConnection())
                    for (tripData in schedulesList) {
                        if (tripData.tripStatus != null && tripData.tripStatus!! == 1 && tripData.tripId != data.tripId) {
                            showToastMessage(getString(R.string.error_already_have_trip))
                            return
                        }
                    }
                // Navigation can throw, for example IllegalArgumentException when the current
                // destination has no such action; it is caught and only logged so a tap never
                // crashes the screen.
                try {
                    val bundle = Bundle()
                    bundle.putParcelable("scheduleData", data)
                    findNavController().navigate(
                        R.id.action_navigation_active_schedules_to_active_ride,
                        bundle
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            activity.getNavigationActivity().buildAlertMessageNoGps()
        }
    }

    /**
     * The adapter is attached on the first non-loading update only; later updates just call
     * notifyDataSetChanged on the view model's adapter. The no-data text shows when that adapter
     * is null or has zero items. unAuthorized logs the user out and isError shows the message in
     * an alert, independently of each other.
     */
    private fun updateView(view: ActiveSchedulesView) {
        if (view.isLoading) showProgressbar() else dismissProgressbar()
        viewDataBinding?.swipeLayout?.isRefreshing = false
        if (!view.isLoading) {
            if (viewDataBinding?.rvActiveSchedule?.adapter == null)
                viewDataBinding?.rvActiveSchedule?.adapter = viewModel.scheduleListAdapter
            else viewModel.scheduleListAdapter?.notifyDataSetChanged()
            if (viewModel.scheduleListAdapter == null || viewModel.scheduleListAdapter?.itemCount == 0) viewDataBinding?.tvNoData?.visibility =
                    View.VISIBLE
            else viewDataBinding?.tvNoData?.visibility = View.GONE
        }
        if (view.unAuthorized) activity.getNavigationActivity().logoutUser()
        if (view.isError) showErrorAlert(
            getString(R.string.error),
            view.message,
            childFragmentManager
        )
    }

    /**
     * For example, two rides both dated tomorrow leave isTodayFound false, so the label becomes
     * "upcoming"; an empty list keeps today's date label.
     */
    private fun activeSchedulesData(activeSchedulesList: List<RideData>) {
        schedulesList = activeSchedulesList
        var isTodayFound = false
        for (rideData in schedulesList) {
            // journeyDate must not be null for any ride, or this throws. One ride today is enough.
            isTodayFound = isTodayFound || rideData.journeyDate!!.isToday()
        }
        if (!isTodayFound && activeSchedulesList.isNotEmpty())
            viewDataBinding?.tvTodayScheduleLabel?.text = getString(R.string.upcoming)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == LOCATION_REQUEST_CODE)
            // Android delivers empty result arrays when the request is interrupted, which counts
            // as a denial here; only the first entry, fine location, is checked.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                NoticeDialogFragment.NoticeDialogBuilder().setTitle(getString(R.string.message_permission_denied))
                    .isCancelable(false).setPositiveButton(getString(R.string.okay))
                    .setTitleColor(R.color.colorPrimary).setDescColor(R.color.colorPrimary)
                    .showCancel(false)
                    .setMessage(getString(R.string.location_permission_desc))
                    .setListener(object : NoticeDialogFragment.NoticeDialogListener {
                        override fun onDialogPositiveClick(dialog: DialogFragment) {
                            dialog.dismiss()
                            // Sends the driver to system location settings, the only way out of
                            // the non-cancelable dialog.
                            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    })
                    .build().show(childFragmentManager, NoticeDialogFragment::class.java.simpleName)
            }
    }

    /**
     * Refetches schedules only when the broadcast carries passengerBooked as true; a missing extra
     * defaults to false and is ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isPassengerBooked = intent?.getBooleanExtra("passengerBooked", false)
            if (isPassengerBooked != null && isPassengerBooked) {
                viewModel.fetchActiveScheduleList()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(mReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume with the "triggerAction" filter, so bookings broadcast while
        // visible refresh the list.
        activity?.registerReceiver(mReceiver, IntentFilter("triggerAction"))
    }

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_active_schedules

    private fun updateTripStatus(driverDetailsData: DriverDetailsData) {

    }

}
