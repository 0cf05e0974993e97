/*
 * Runs one scheduled ride for a driver. It shows the ride passed in as "scheduleData", lets the
 * driver swipe to start and end the trip, opens stop details, and keeps a socket service and
 * location updates going while the trip is live. The view model publishes events, and the observer
 * methods turn each one into button visibility, dialogs or navigation. Starting runs a chain:
 * network and location checks in canStartTrip, the mask check in updateMaskNeededStatus (possibly
 * through SafetyMaskActivity and onActivityResult), then startTrip. Both start and end need
 * currentLatLng, which only the location listener sets. A broadcast receiver, registered from
 * onResume to onPause, reacts to geofence entries, bookings and cancellations.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.extension.viewModelInstance
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.FragmentActiveRideBinding
import com.melbevan.officeride.driverapp.feature.masksafety.SafetyMaskActivity
import com.melbevan.officeride.driverapp.feature.navigation.DriverLocationData
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import com.melbevan.officeride.driverapp.network.response.DriverDetailsData
import com.melbevan.officeride.driverapp.socket.LocationListener
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketService
import com.melbevan.officeride.driverapp.socket.SocketServiceInstance
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import com.melbevan.officeride.driverapp.utils.getMinuteDiff
import com.melbevan.officeride.driverapp.utils.getNavigationActivity
import com.melbevan.officeride.driverapp.utils.hasLocationPermission
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import com.melbevan.officeride.driverapp.utils.isToday
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import com.melbevan.officeride.driverapp.utils.widgets.NoticeDialogFragment
import com.melbevan.officeride.driverapp.utils.widgets.slider.OnStateChangeListener
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.generic.instance
import timber.log.Timber

class ActiveRideFragment : BaseFragment<FragmentActiveRideBinding>(), View.OnClickListener {
    /**
     * The ride being shown. It is taken from the arguments and replaced by
     * updateActiveScheduleData. It supplies trip ids, times and stop names, and it is put into the
     * socket service intent.
     */
    private var scheduleData: RideData? = null
    private val viewModel: ActiveRidesViewModel by viewModelInstance()
    private val sharedPrefManager: SharedPrefManager by instance()
    override fun getViewModelModule(): Kodein.Module =
        activeRideViewModel
    /**
     * Copied once from the argument ride and never refreshed. Start and end only check that it and
     * scheduleId are non-null.
     */
    private var journeyDate: String? = null
    private var scheduleId: Int? = null
    /**
     * Assigned in getCurrentLocation before the listener is registered, so location callbacks
     * always find it set.
     */
    var socketService: SocketServiceInstance? = null
    /**
     * Read from the "driverId" preference. It goes into each socket location payload and into the
     * socket service intent.
     */
    var userId: Int = 0
    /**
     * Stays null until getCurrentLocation runs. canStartTrip and navigateTripDetail treat null as
     * "location not set up yet".
     */
    private var locationServiceManager: LocationServiceManager? = null
    /**
     * Seeded with the current connection state in onViewCreated. It is set true after the offline
     * alert shows and reset on every connected event, so each loss of connection raises the alert
     * only once.
     */
    private var isNetworkDialogShowing = false
    /**
     * The last location fix, null until the first one arrives. Both swipe buttons refuse to act
     * while it is null.
     */
    private var currentLatLng: LatLng? = null


    /**
     * Loads the argument ride, subscribes to every view model and global event, and then starts
     * location setup, asking for permission first if needed. The order of the steps matters:
     * onViewModelInitialized runs before the observers attach, and the ride is handed to the view
     * model before either.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isNetworkDialogShowing = codeSnippet.hasNetworkConnection()
        userId = sharedPrefManager.getIntValue("driverId")
        arguments?.let {
            scheduleData = it.getParcelable("scheduleData")
            scheduleId = scheduleData?.scheduleId
            journeyDate = scheduleData?.journeyDate
            viewDataBinding?.data = scheduleData
            // The view model gets the same ride so its own lookups work before any refreshed data
            // arrives.
            viewModel.activeScheduleData = this.scheduleData
            viewDataBinding?.inScheduleDetails?.passengerCount = scheduleData?.passengerCount
            // Selecting the shuttle TextView and enabling horizontal scrolling lets a long shuttle
            // text scroll instead of being cut.
            viewDataBinding?.inScheduleDetails?.tvShuttle?.isSelected = true
            viewDataBinding?.inScheduleDetails?.tvShuttle?.setHorizontallyScrolling(true)
        }
        initView()
        viewModel.onViewModelInitialized()
        observeEvent(viewModel.viewLiveData, this::updateView)
        observeEvent(viewModel.selectedTripStop, this::onTripStopClick)
        observeEvent(viewModel.driverTripDetails, this::updateTripStatus)
        observeEvent(viewModel.activeScheduleLiveData, this::updateActiveScheduleData)
        observeEvent(viewModel.currentStopPositionLiveData, this::updateStopsPosition)
        observeEvent(viewModel.runningLateLiveData, this::runningLateTag)
        activity?.let {
            // ConnectionLiveData is built from the activity, so the banner listener is attached
            // only while the fragment has an activity.
            observeEvent(ConnectionLiveData(it), this::initNetworkStateListener)
        }
        observeEvent(viewModel.activeTripLiveData, this::updateActiveTripData)
        observeEvent(GlobalObserver.offlineSyncInProcess, this::updateOfflineSyncStatus)
        observeEvent(GlobalObserver.offlineSyncLiveData, this::updateOfflineSyncedStatus)
        observeEvent(viewModel.maskNeededStatusLiveData, this::updateMaskNeededStatus)
        observeEvent(viewModel.isNetworkNotConnected, this::showNoNetworkFound)

        // Asks the view model for a channel id only when the location service is not already
        // running. The argument ride must carry a journeyDate here.
        if (!isLocationServiceRunning(context))
            viewModel.getChannelId(scheduleData?.scheduleId, scheduleData?.journeyDate!!)
        // Below Android M, location permissions are granted at install time, so no request is
        // made. The request result comes back in onRequestPermissionsResult, which calls
        // getCurrentLocation on a grant.
        if (!hasLocationPermission(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST
                )
            }
        } else {
            getCurrentLocation()
        }
    }

    /**
     * Gets the location manager and checks the location settings. If location is on, it takes the
     * socket instance and registers a listener. Each fix updates currentLatLng in both the
     * fragment and the view model, and is sent over the socket from here only while the location
     * service is not running. If location is off, the navigation activity shows its no-GPS alert.
     * Several paths call this method again (the end swipe, canStartTrip, navigateTripDetail), and
     * each call registers a new listener object.
     */
    private fun getCurrentLocation() {
        locationServiceManager =
            LocationServiceManager.getLocationServiceManager(context!!)
        val isLocationEnabled = locationServiceManager?.checkLocationSettings()!!
        if (isLocationEnabled) {
            socketService = SocketServiceInstance.getInstance(context)
            locationServiceManager?.setLocationListener(object :
                LocationListener {
                override fun onLocationReceived(location: Location) {
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    viewModel.currentLatLng = currentLatLng
                    // The callback can arrive after the fragment has lost its context, and
                    // isLocationServiceRunning needs one.
                    if (context != null) {
                        if (!isLocationServiceRunning(context)) {
                            sendDriverLocation(location)
                        }
                    }
                }
            })
        } else {
            activity.getNavigationActivity().buildAlertMessageNoGps()
        }
    }

    /**
     * Scrolls the outer scroll view to the stop at the given index. Index 0 and any index past the
     * stop list do nothing.
     */
    private fun updateStopsPosition(position: Int) {
        if (viewModel.activeStopDataList.size > position && position > 0) {
            // Posting waits for the next layout pass so the child views have measured positions.
            viewDataBinding?.rvTripStops?.post(object : Runnable {
                override fun run() {
                    // The target is the list's offset inside the scroll content plus the child's
                    // offset inside the list. For example, a list at 400 px with the child at 300
                    // px scrolls to 700.
                    val location: Float? =
                        viewDataBinding?.rvTripStops?.y?.plus(viewDataBinding?.rvTripStops?.getChildAt(
                            position
                        )?.y!!)
                    viewDataBinding?.nsActiveSchedule?.smoothScrollTo(0, location!!.toInt())
                }
            })
        }
    }

    /**
     * Sets the banner text and color: yellow for a slow connection, green for connected, red for
     * offline. When connected, it refetches driver trip details, but only if the location service
     * is not running and the ride's tripStatus is 0. When offline, it loads the saved data and
     * shows the no-internet alert once.
     */
    private fun initNetworkStateListener(connection: ConnectionModel) {
        context?.let {
            if (connection.isConnected!!) {
                if (connection.isSlowInternet) {
                    viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                        getString(R.string.internet_slow)
                    viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorYellow
                        )
                    )
                } else {
                    viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                        getString(R.string.internet_connected_syncing_data)
                    viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorGreen
                        )
                    )
                }
                if (!isLocationServiceRunning(context)) {
                    if (scheduleData?.tripStatus != null && scheduleData?.tripStatus == 0)
                        viewModel.getDriverTripDetails()
                }
                isNetworkDialogShowing = false
            } else {
                // Prefers the ride returned from the stop detail screen (activeTrip) over the
                // argument ride when loading the saved offline copy.
                if (viewModel.activeTrip != null) viewModel.loadSaveData(viewModel.activeTrip)
                else viewModel.loadSaveData(scheduleData)
                viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                    getString(R.string.internet_not_connected)
                viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorRed
                    )
                )
                if (!isNetworkDialogShowing) {
                    showErrorAlert(
                        getString(R.string.internet_not_connected),
                        getString(R.string.no_internet_desc),
                        childFragmentManager
                    )
                    isNetworkDialogShowing = true
                }
            }
        }
    }

    /**
     * Wires the click targets and the two swipe buttons. A completed start swipe does not start
     * the trip directly. It calls checkMaskNeeded, whose answer returns through
     * maskNeededStatusLiveData into updateMaskNeededStatus. Releasing either swipe restores its
     * idle background.
     */
    private fun initView() {
        viewDataBinding?.inScheduleDetails?.tvPassenger?.setOnClickListener(this)
        viewDataBinding?.inScheduleDetails?.tvPassengerLabel?.setOnClickListener(this)
        viewDataBinding?.tvStartTripUsingMap?.setOnClickListener(this)
        viewDataBinding?.imNavigation?.setOnClickListener(this)
        viewDataBinding?.btnNextStop?.setOnClickListener(this)
        viewDataBinding?.btnStopEnter?.setOnClickListener(this)
        viewDataBinding?.swipeBtnStartTrip?.setOnStateChangeListener(object :
            OnStateChangeListener {
            override fun onStateChange(active: Boolean) {
                if (active) {
                    // The network is checked here and again inside canStartTrip. Each check
                    // collapses the button and alerts on failure.
                    if (codeSnippet.hasNetworkConnection()) {
                        if (canStartTrip()) {
                            viewModel.checkMaskNeeded()
                        }
                    } else {
                        viewDataBinding?.swipeBtnStartTrip?.collapseButton()
                        showNoNetworkFound(true)
                    }
                } else {
                    viewDataBinding?.swipeBtnStartTrip?.setButtonBackground(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_start_trip_text_bg
                        )
                    )
                }
            }
        })
        viewDataBinding?.swipeBtnEndTrip?.setOnStateChangeListener(object : OnStateChangeListener {
            override fun onStateChange(active: Boolean) {
                if (active) {
                    // Without a location fix the swipe is undone and a new location setup is
                    // started, so the driver can retry after the first fix.
                    if (currentLatLng != null) {

                        // If the ids are missing, neither stopTrip nor the background change
                        // happens.
                        if (scheduleId != null && journeyDate != null) {


                            viewModel.stopTrip(
                                scheduleData,
                                currentLatLng!!
                            )

                            // The "ending" background shows until updateView receives the stopped
                            // result.
                            viewDataBinding?.swipeBtnEndTrip?.setButtonBackground(
                                ContextCompat.getDrawable(
                                    context!!,
                                    R.drawable.ic_ending_trip
                                )
                            )
                        }
                    } else {
                        viewDataBinding?.swipeBtnEndTrip?.collapseButton()
                        showToastMessage(getString(R.string.location_not_available_desc))
                        getCurrentLocation()
                    }
                } else {
                    viewDataBinding?.swipeBtnEndTrip?.setButtonBackground(
                        ContextCompat.getDrawable(
                            context!!,
                            R.drawable.ic_end_trip_swipe_button
                        )
                    )
                }
            }
        })
    }

    /**
     * Applies one view state. It does these steps in order: progress, adapter, error, the offline
     * trip-status handling, last-stop button visibility, then the start or stop result, and
     * finally the logout on an unauthorized response. The last-stop block runs after the offline
     * block on every update, so its visibility choice wins.
     */
    private fun updateView(view: ActiveRideView) {
        if (view.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        // The first update attaches the view model's adapter. Later updates refresh the adapter
        // carried in the view state.
        if (viewDataBinding?.rvTripStops?.adapter == null) {
            viewDataBinding?.rvTripStops?.adapter = viewModel.tripStopAdapter
        } else {
            view.stopsAdapter?.notifyDataSetChanged()
        }
        if (view.isError) {
            // An error collapses the start swipe so the driver can try again after dismissing the
            // alert.
            viewDataBinding?.swipeBtnStartTrip?.collapseButton()
            showErrorAlert(
                getString(R.string.error),
                view.message,
                childFragmentManager
            )
        }
        // Offline, the cached tripStatus decides the buttons. For a started trip, the socket
        // service is restarted from the cached channel id if it is not running. The cached ride
        // must hold a channelId in that case.
        if (view.isOffline) {
            when (viewModel.activeScheduleData?.tripStatus) {
                Constants.CommonKeys.STARTED_TRIP_STATUS -> {
                    if (!isLocationServiceRunning(context))
                        startSocketService(
                            viewModel.activeScheduleData?.channelId!!,
                            viewModel.activeScheduleData?.scheduleId.toString()
                        )
                    if (viewModel.isLastStop) {
                        viewDataBinding?.swipeBtnEndTrip?.visibility = View.VISIBLE
                        viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
                        viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
                    } else {
                        viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
                        viewDataBinding?.viewBottomMargin?.visibility = View.GONE
                    }
                }
                else -> {
                    if (codeSnippet.hasNetworkConnection()) {
                        viewDataBinding?.swipeBtnStartTrip?.visibility = View.VISIBLE
                        viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
                    }
                }
            }
        }
        if (viewModel.isLastStop) {
            viewDataBinding?.swipeBtnEndTrip?.visibility = View.VISIBLE
            viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
            viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
        } else {
            viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
            // The bottom margin is hidden only when the start swipe is also hidden, because the
            // margin serves whichever swipe is visible.
            if (viewDataBinding?.swipeBtnStartTrip?.visibility == View.GONE) viewDataBinding?.viewBottomMargin?.visibility =
                View.GONE
        }
        // Inside run, channelId and this.scheduleId belong to the start result, not to this
        // fragment's fields.
        view.startRideData?.run {
            if (view.isStart) {
                Timber.d("Trip started")
                activity?.getNavigationActivity()
                    ?.updateDriverTripState(Constants.DriverTripStatus.DURING_TRIP)
                // Without a channel id, no socket service starts and no success toast appears,
                // though the start swipe is still hidden.
                channelId?.let {
                    startSocketService(it, this.scheduleId.toString())
                    Toast.makeText(
                        activity,
                        getString(R.string.ride_stared_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
                viewDataBinding?.viewBottomMargin?.visibility = View.GONE
            } else if (view.isStopped) {
                activity?.getNavigationActivity()
                    ?.updateDriverTripState(Constants.DriverTripStatus.POST_TRIP)
                viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
                viewDataBinding?.viewBottomMargin?.visibility = View.GONE

                // endTrip is called on the running service before stopService, and only when the
                // service is running.
                if (isLocationServiceRunning(context)) {
                    SocketService.getLocationService()?.endTrip(1)
                    activity?.stopService(Intent(activity, SocketService::class.java))
                }
                showTripCompletedDialog()
            } else {
                Timber.d("Error in Starting Trip")
            }
        }
        if (view.unAuthorized) {
            activity.getNavigationActivity().logoutUser()
        }
    }

    /**
     * A ride that has started but is not synced triggers the navigation activity's sync. Otherwise
     * the schedule details are fetched. updateOfflineSyncedStatus refetches the details once
     * GlobalObserver reports the sync as done.
     */
    private fun updateActiveTripData(rideData: RideData) {
        if (rideData.isStarted!!
            && !rideData.isTripSyncd!!
        ) activity.getNavigationActivity().syncData()
        else viewModel.getActiveScheduleDetails(rideData)
    }

    private fun updateOfflineSyncStatus(isDataSyncing: Boolean) {
        if (isDataSyncing) showProgressbar() else dismissProgressbar()
    }

    private fun updateOfflineSyncedStatus(isDataSynced: Boolean) {
        if (isDataSynced) viewModel.getActiveScheduleDetails(scheduleData)
    }

    /**
     * Replaces the shown ride, rebinds it and refetches driver trip details. At the last stop, it
     * shows the end swipe and acts on a pending "endTrip" preference. The flag is cleared both
     * after stopTrip and when no location is known, so a stored end request fires at most once.
     * Unlike onViewCreated, this does not update viewModel.activeScheduleData. Any exception is
     * printed, and the binding keeps whatever was applied before it.
     */
    private fun updateActiveScheduleData(rideData: RideData) {
        try {
            scheduleData = rideData
            viewDataBinding?.data = scheduleData
            viewDataBinding?.inScheduleDetails?.passengerCount = scheduleData?.passengerCount
            viewModel.getDriverTripDetails()
            if (viewModel.isLastStop) {
                viewDataBinding?.swipeBtnEndTrip?.visibility = View.VISIBLE
                viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
                viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
                if (sharedPrefManager.getBooleanValue("endTrip")) {
                    if (currentLatLng != null) {
                        // If the ids are null, the "endTrip" flag stays set and is checked again
                        // on the next update.
                        if (scheduleId != null && journeyDate != null) {
                            viewModel.stopTrip(
                                scheduleData,
                                currentLatLng!!
                            )
                            sharedPrefManager.setBooleanValue(
                                "endTrip",
                                false
                            )
                        }
                    } else {
                        sharedPrefManager.setBooleanValue("endTrip", false)
                        viewDataBinding?.swipeBtnEndTrip?.collapseButton()
                        showToastMessage(getString(R.string.location_not_available_desc))
                        getCurrentLocation()
                    }
                }
            } else {
                viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
                if (viewDataBinding?.swipeBtnStartTrip?.visibility == View.GONE) viewDataBinding?.viewBottomMargin?.visibility =
                    View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows or hides the running-late label from the view model's flag.
     */
    private fun runningLateTag(isRunningLate: Boolean) {
        if (isRunningLate) {
            viewDataBinding?.inPickUpDrop?.tvRunningLateLabel?.visibility = View.VISIBLE
        } else {
            viewDataBinding?.inPickUpDrop?.tvRunningLateLabel?.visibility = View.GONE
        }
    }

    /**
     * Used by the view model's stop-selection event; a tap on a stop is never marked as a geofence
     * entry.
     */
    private fun onTripStopClick(data: RideStopData) {
        navigateTripDetail(data, false)
    }

    /**
     * Used by the geofence receiver, which passes true.
     */
    private fun onTripStopClick(
        data: RideStopData,
        isFromGeoFence: Boolean
    ) {
        navigateTripDetail(data, isFromGeoFence)
    }

    private fun navigateTripDetail(data: RideStopData, isFromGeoFence: Boolean) {
        // Opening a stop needs location permission and enabled location settings. Otherwise only
        // the permission request runs. A permission granted after the screen opened (e.g. in the
        // settings) leaves no location manager yet, so it is set up here.
        if (hasLocationPermission(context)) {
            if (locationServiceManager == null) getCurrentLocation()
            // If getCurrentLocation found location turned off, it has already shown the no-GPS
            // alert, and no screen opens here.
            val isLocationEnabled = locationServiceManager?.checkLocationSettings()!!
            if (isLocationEnabled) {
                // Nothing opens without a ride. The stop detail screen gets the stop, the
                // schedule, trip and date values, and the geofence flag. Its result comes back
                // under request code 111 in onActivityResult.
                scheduleData?.run {
                    val bundle = Bundle()
                    bundle.putParcelable("stopData", data)
                    bundle.putInt("scheduleId", scheduleData!!.scheduleId)
                    bundle.putInt("tripId", scheduleData!!.tripId!!)
                    bundle.putString("journeyDate", scheduleData!!.journeyDate)
                    bundle.putBoolean("isFromGeoFence", isFromGeoFence)
                    val tripStopDetailsIntent =
                        Intent(activity, TripStopDetailActivity::class.java)
                    tripStopDetailsIntent.putExtras(bundle)
                    startActivityForResult(tripStopDetailsIntent, 111)
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST
                )
            }
        }
    }

    /**
     * The passenger labels open the passenger list, and the map link and navigation icon open the
     * map. Both hand over the view model's current ride. Only the map needs a network connection.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvPassenger, R.id.tvPassengerLabel -> {
                viewModel.activeScheduleData?.let {
                    val bundle = Bundle()
                    bundle.putParcelable("scheduleData", it)
                    findNavController().navigate(R.id.action_activeRide_to_passengerFragment, bundle)
                }
            }
            R.id.tvStartTripUsingMap, R.id.imNavigation -> {
                if (codeSnippet.hasNetworkConnection()) {
                    viewModel.activeScheduleData?.let {
                        val bundle = Bundle()
                        bundle.putParcelable("scheduleData", it)
                        findNavController().navigate(
                            R.id.action_activeRideDetailsFragment_to_activeRideMapFragment,
                            bundle
                        )
                    }
                } else {
                    showErrorAlert(
                        getString(R.string.alert),
                        getString(R.string.error_internet_connection),
                        childFragmentManager,
                        getString(R.string.okay)
                    )
                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds a "source to destination" label from the ride's stop names. A missing name is
     * concatenated as the text "null". The label is written into this fragment's own arguments
     * Bundle, which is the same object handed to the dialog. Pressing the dialog's schedules
     * button performs an activity back press.
     */
    private fun showTripCompletedDialog() {
        val sourceDestination =
            scheduleData?.sourceDestination?.sourceStop?.stopName + " " + getString(R.string.to) + " " +
                    scheduleData?.sourceDestination?.destinationStop?.stopName
        val data = arguments
        if (data != null) {
            data.putString("stopData", sourceDestination)
        }
        val tripCompletedDialog = TripCompletedSuccessDialog()
        tripCompletedDialog.arguments = data
        tripCompletedDialog.setCallBack(object : TripCompletedSuccessDialog.TripCompletedDialogCallBack {
            override fun onClickSchedules() {
                activity?.onBackPressed()
            }
        })
        tripCompletedDialog.show(childFragmentManager, "dialog")
    }

    /**
     * Starts the location socket service with the ride, channel, schedule id, stored access token
     * (empty if none) and driver id. From Android O on, it must be started as a foreground
     * service, which the platform requires to enter the foreground shortly after starting.
     */
    private fun startSocketService(channelId: String, scheduleId: String) {
        val token = sharedPrefManager.getStringValue("x-access-token", "")
        val serviceIntent = Intent(activity, SocketService::class.java)
        serviceIntent.putExtra("scheduleData", scheduleData)
        serviceIntent.putExtra("channelId", channelId)
        serviceIntent.putExtra("scheduleId", scheduleId)
        serviceIntent.putExtra("x-access-token", token)
        serviceIntent.putExtra("driverId", userId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity?.startForegroundService(serviceIntent)
        } else {
            activity?.startService(serviceIntent)
        }
    }

    /**
     * Request 111 comes from the stop detail screen. Its optional "ride_data" JSON replaces both
     * view model ride fields, and the view model then advances to the next stop even when no JSON
     * came back. The mask result records that a mask check was done and whether it was approved,
     * saves this offline, and then either starts the trip or reopens the safety screen. A
     * cancelled mask screen only refreshes the schedule details.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                111 -> {
                    val rideJson = data?.getStringExtra("ride_data")
                    rideJson?.let {
                        val ride = Gson().fromJson(it,
                            RideData::class.java)
                        viewModel.activeTrip = ride
                        viewModel.activeScheduleData = ride
                    }
                    viewModel.moveToNextStop(true)
                }
                Constants.IntentRequestCodes.TAKE_MASK_PIC_REQUEST_CODE -> {
                    // A result with no extras leaves the mask state unchanged and starts nothing.
                    data?.extras?.let {
                        viewModel.activeScheduleData?.isMaskUpdated = true
                        viewModel.activeScheduleData?.maskUpdatedStatus = it.getBoolean("isImageApproved", false)
                        viewModel.updateMaskStatusOffline()
                        // Under MASK_MUST, only an approved image starts the trip, and a rejected
                        // one reopens the safety screen. Any other status starts the trip once a
                        // result has come back.
                        if (viewModel.maskNeededStatus == Constants.MaskNeededStatus.MASK_MUST) {
                            if (viewModel.activeScheduleData?.maskUpdatedStatus == true) {
                                startTrip()
                            } else {
                                navigateToSafetyCheckScreen(viewModel.maskNeededStatus)
                            }
                        } else {
                            startTrip()
                        }
                    }
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            when (requestCode) {
                Constants.IntentRequestCodes.TAKE_MASK_PIC_REQUEST_CODE -> {
                    scheduleData?.let { viewModel.getActiveScheduleDetails(it) }

                }
            }
        }
    }

    /**
     * Returns the bitmap that codeSnippet reads from the URI, asserting that it is not null.
     */
    private fun onImageReceived(imageUri: Uri): Bitmap {
        return codeSnippet.getBitmapFromUri(context!!, imageUri)!!
    }

    /**
     * Handles "triggerAction" broadcasts. A stop entry advances the view model to the next stop
     * and then opens that stop's detail as a geofence entry, while a stop exit is only logged. In
     * the same broadcast, a cancellation takes precedence over a new booking: the first ends the
     * trip offline, and the second refetches the schedule details. Exceptions are printed and
     * otherwise ignored.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, data: Intent?) {
            try {
                val stopData = data?.getParcelableExtra<RideStopData>("stopData")
                val enterStop = data?.getBooleanExtra("enterStop", false)
                if (stopData != null && enterStop != null) {
                    if (enterStop) {
                        Timber.d("Geofence: Entered stop name :" + stopData.stopName)
                        viewModel.moveToNextStop(false)
                        onTripStopClick(stopData, true)
                    } else {
                        Timber.d("Geofence: Exit stop name :" + stopData.stopName)
                    }
                }
                val isPassengerBooked = data?.getBooleanExtra("passengerBooked", false)
                val isTripCancelled = data?.getBooleanExtra("tripCanceled", false)

                if (isTripCancelled != null && isTripCancelled) {
                    viewModel.endTripOffline(true)
                } else if (isPassengerBooked != null && isPassengerBooked) {
                    viewModel.getActiveScheduleDetails(scheduleData)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Decides the trip buttons from the server's trip details. Online, a trip counts as started if
     * either the server or the cached ride says so. A non-zero server tripId must then match this
     * ride. For example, server 42 and ride 42 resume tracking, while server 57 and ride 42 show
     * "already have live trip" and hide the start swipe. A tripId of 0 resumes tracking without
     * the match check. Offline, only the cached status is used.
     */
    private fun updateTripStatus(driverDetailsData: DriverDetailsData) {
        val hasNetwork = codeSnippet.hasNetworkConnection()
        if (hasNetwork) {
            if (driverDetailsData.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS || viewModel.activeScheduleData?.tripStatus == Constants.CommonKeys.STARTED_TRIP_STATUS) {
                if (driverDetailsData.tripId != 0) {
                    if (scheduleData?.tripId != null && scheduleData?.tripId == driverDetailsData.tripId) {
                        val channelId = driverDetailsData.channelId
                        // The socket service is started only once, and only when the server
                        // supplied a channel id. Tracking UI updates happen either way.
                        if (!isLocationServiceRunning(context) && channelId != null) {
                            startSocketService(channelId, driverDetailsData.scheduleId.toString())
                        }
                        startLocationTrackingUpdateUI()
                    } else {
                        showToastMessage(getString(R.string.already_have_live_trip))
                        viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
                        viewDataBinding?.viewBottomMargin?.visibility = View.GONE
                    }
                } else {
                    val channelId = driverDetailsData.channelId
                    if (!isLocationServiceRunning(context) && channelId != null) {
                        startSocketService(channelId, driverDetailsData.scheduleId.toString())
                    }
                    startLocationTrackingUpdateUI()
                }
            } else {
                if (codeSnippet.hasNetworkConnection()) {
                    viewDataBinding?.swipeBtnStartTrip?.visibility = View.VISIBLE
                    viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
                }
            }
        } else when (viewModel.activeScheduleData?.tripStatus) {
            Constants.CommonKeys.STARTED_TRIP_STATUS -> startLocationTrackingUpdateUI()
            else -> {
            }
        }
    }

    /**
     * Switches the screen into the live-trip layout: the start swipe is gone, and the end swipe
     * appears only at the last stop. A pending "endTrip" preference ends the trip here, exactly as
     * in updateActiveScheduleData, so whichever of the two runs first consumes the flag.
     */
    private fun startLocationTrackingUpdateUI() {
        viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
        viewDataBinding?.viewBottomMargin?.visibility = View.GONE
        if (viewModel.isLastStop) {
            viewDataBinding?.swipeBtnEndTrip?.visibility = View.VISIBLE
            viewDataBinding?.viewBottomMargin?.visibility = View.VISIBLE
            viewDataBinding?.swipeBtnStartTrip?.visibility = View.GONE
            if (sharedPrefManager.getBooleanValue("endTrip")) {
                if (currentLatLng != null) {
                    if (scheduleId != null && journeyDate != null) {
                        viewModel.stopTrip(
                            scheduleData,
                            currentLatLng!!
                        )
                        sharedPrefManager.setBooleanValue(
                            "endTrip",
                            false
                        )

                    }
                } else {
                    sharedPrefManager.setBooleanValue("endTrip", false)
                    viewDataBinding?.swipeBtnEndTrip?.collapseButton()
                    showToastMessage(getString(R.string.location_not_available_desc))
                    getCurrentLocation()
                }
            }
        } else {
            viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
            viewDataBinding?.viewBottomMargin?.visibility = View.GONE
        }
    }

    override fun getLayoutResourceId(): Int =
        R.layout.fragment_active_ride

    override fun onPause() {
        super.onPause()
        // Unregisters the receiver that onResume registered, so broadcasts are handled only while
        // the screen is resumed.
        activity?.unregisterReceiver(mReceiver)
    }

    override fun onResume() {
        super.onResume()
        // The receiver listens only for the in-app "triggerAction" broadcast and is not exported
        // to other apps, while the screen is resumed.
        val filter = IntentFilter("triggerAction")
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(
                mReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            ) else it.registerReceiver(mReceiver, filter)
        }
    }

    /**
     * The camera request opens the camera intent on a grant. The location request looks only at
     * the first result, so granting just coarse location counts as a denial. A denial shows a
     * notice that cannot be cancelled, and its button opens the system location settings.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Constants.Camera.MY_REQUEST_CODE -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    context?.let {
                        startActivityForResult(codeSnippet.getCameraIntent(it), Constants.ReqCode.OPEN_CAMERA_INTENT)
                    }
                } else {
                    showToastMessage("permission denied")
                }
            }
            Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST -> {
                if (grantResults.isNotEmpty() && grantResults[0] ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // A grant leads straight into location setup, which is all onViewCreated
                    // skipped when the permission was missing.
                    getCurrentLocation()
                } else {
                    NoticeDialogFragment.NoticeDialogBuilder()
                        .setTitle(getString(R.string.message_permission_denied)).isCancelable(false)
                        .setPositiveButton(getString(R.string.okay))
                        .setTitleColor(R.color.colorPrimary).setDescColor(R.color.colorPrimary)
                        .showCancel(false).setMessage(getString(R.string.location_permission_desc))
                        .setListener(object : NoticeDialogFragment.NoticeDialogListener {
                            override fun onDialogPositiveClick(dialog: DialogFragment) {
                                dialog.dismiss()
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }
                        })
                        .build()
                        .show(childFragmentManager, NoticeDialogFragment::class.java.simpleName)
                }
            }
        }
    }

    /**
     * Sends one location fix over the socket, and only when a network is present. If the socket is
     * not connected, this fix only triggers runSocket and is dropped; later fixes go out once the
     * socket reports connected. The payload is Gson JSON of latitude, longitude and driver id.
     */
    fun sendDriverLocation(currentLocation: Location) {
        if (codeSnippet.hasNetworkConnection()) {
            if (!socketService?.socket_status!!) {
                socketService?.runSocket()
            } else {
                val driverLocation = DriverLocationData(
                    lat = currentLocation.latitude,
                    lng = currentLocation.longitude,
                    userId = userId
                )
                val gson = Gson()
                val json = gson.toJson(driverLocation)
                socketService?.socket?.emit("test", json)
                Timber.i("Socket Location: $json")
            }
        }
    }

    /**
     * Checks canStartTrip again because this method is also reached from the mask screen's result,
     * long after the swipe's check. That check guarantees currentLatLng is non-null when it is
     * passed on.
     */
    private fun startTrip() {
        if (canStartTrip()) {
            viewModel.startTrip(scheduleData, currentLatLng)
            viewDataBinding?.swipeBtnStartTrip?.setButtonBackground(
                ContextCompat.getDrawable(
                    context!!,
                    R.drawable.ic_starting_trip
                )
            )
        }
    }

    /**
     * Returns true only when all of these hold: a network is present, location is set up and
     * turned on, the booked time check passes for today, and a location fix plus both ids exist.
     * Every failing branch collapses the swipe or shows a message, so the driver must swipe again.
     * When location is not set up yet, the method only prepares it, through a permission request
     * or getCurrentLocation, and returns false.
     */
    private fun canStartTrip(): Boolean {
        if (codeSnippet.hasNetworkConnection()) {
            if (locationServiceManager == null) {
                if (!hasLocationPermission(context)) {
                    showToastMessage(getString(R.string.need_location_permission))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST
                        )
                    }
                } else {
                    getCurrentLocation()
                }
                viewDataBinding?.swipeBtnStartTrip?.collapseButton()
            } else {
                val isLocationEnabled = locationServiceManager?.checkLocationSettings()!!
                if (isLocationEnabled) {
                    val calendar = Calendar.getInstance()
                    val calendarBooked = Calendar.getInstance()
                    val formatter =
                        SimpleDateFormat("HH:mm", Locale.getDefault())
                    // The source stop's arrival time is parsed as "HH:mm", which yields that time
                    // on the formatter's base date. The next lines then move it to today. For
                    // example, "08:30" becomes today at 08:30 and is compared with the current
                    // time.
                    val valueDate =
                        formatter.parse(
                            scheduleData?.sourceDestination?.sourceStop?.arrivalTime!!
                        )
                    calendarBooked.time = valueDate!!
                    calendarBooked[Calendar.YEAR] = calendar[Calendar.YEAR]
                    calendarBooked[Calendar.MONTH] = calendar[Calendar.MONTH]
                    calendarBooked[Calendar.DAY_OF_MONTH] = calendar[Calendar.DAY_OF_MONTH]
                    // The Boolean "and" evaluates both sides, so isToday runs even when the minute
                    // check fails. The journey date must be set here.
                    val canStartTrip =
                        getMinuteDiff(calendar, calendarBooked) and isToday(scheduleData?.journeyDate!!)
                    if (canStartTrip) {
                        if (currentLatLng != null) {
                            if (scheduleId != null && journeyDate != null) {
                                return true
                            }
                        } else {
                            viewDataBinding?.swipeBtnStartTrip?.collapseButton()
                            showToastMessage(getString(R.string.location_not_available_desc))
                            getCurrentLocation()
                        }
                        // Logged only when the time check passed but the method is not returning
                        // true.
                        Timber.d("Start Trip")
                    } else {
                        showToastMessage(getString(R.string.start_trip_message))
                        viewDataBinding?.swipeBtnStartTrip?.collapseButton()
                        Timber.d("Start Trip later")
                    }
                } else {
                    viewDataBinding?.swipeBtnStartTrip?.collapseButton()
                    activity.getNavigationActivity().buildAlertMessageNoGps()
                }
            }
        } else {
            viewDataBinding?.swipeBtnStartTrip?.collapseButton()
            showNoNetworkFound(true)
        }
        return false
    }

    /**
     * Receives the view model's mask requirement after a start swipe. MASK_MUST needs a mask check
     * that was both done and approved. MASK_NEEDED needs only a done check. Any other value, null
     * included, starts directly. Otherwise the safety screen opens. startTrip repeats the start
     * checks in every case.
     */
    private fun updateMaskNeededStatus(maskNeededStatus: Int?) {
        viewDataBinding?.swipeBtnStartTrip?.collapseButton()
        if (maskNeededStatus == Constants.MaskNeededStatus.MASK_MUST) {
            if (viewModel.activeScheduleData?.isMaskUpdated == true && viewModel.activeScheduleData?.maskUpdatedStatus == true) {
                startTrip()
            } else {
                navigateToSafetyCheckScreen(maskNeededStatus)
            }
        } else if (maskNeededStatus == Constants.MaskNeededStatus.MASK_NEEDED) {
            if (viewModel.activeScheduleData?.isMaskUpdated == true) {
                startTrip()
            } else {
                navigateToSafetyCheckScreen(maskNeededStatus)
            }
        } else {
            startTrip()
        }
    }

    /**
     * Opens the safety mask screen with the requirement, the current ride and the location. Its
     * result returns under TAKE_MASK_PIC_REQUEST_CODE in onActivityResult.
     */
    private fun navigateToSafetyCheckScreen(maskNeededStatus: Int) {
        viewDataBinding?.swipeBtnStartTrip?.collapseButton()
        val data = Bundle()
        data.putInt("maskNeededStatus", maskNeededStatus)
        data.putParcelable("ride_data", viewModel.activeScheduleData)
        data.putParcelable("currentLatLng", viewModel.currentLatLng)
        val safetyMaskIntent = Intent(activity, SafetyMaskActivity::class.java)
        safetyMaskIntent.putExtras(data)
        startActivityForResult(
            safetyMaskIntent,
            Constants.IntentRequestCodes.TAKE_MASK_PIC_REQUEST_CODE
        )
    }

    /**
     * Shows the no-network alert only for true, so a false or null event is ignored.
     */
    private fun showNoNetworkFound(isNetworkNotConnected: Boolean?) {
        if (isNetworkNotConnected == true) {
            showErrorAlert(
                resources.getString(R.string.no_network_connection),
                resources.getString(R.string.no_internet_desc),
                childFragmentManager
            )
        }
    }
}
