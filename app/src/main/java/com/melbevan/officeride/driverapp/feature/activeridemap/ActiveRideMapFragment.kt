/*
 * Shows the driver's active ride on a Google map and keeps its stop card, markers and route in
 * step with the view model. The ride arrives as a RideData argument. updateStop picks the first
 * uncrossed stop, or shows the end-trip slider once none are left. After the map is ready and
 * location permission is held, the stop markers start a bounds builder. Location fixes then extend
 * that builder and move the bus marker. While resumed, a broadcast receiver opens the stop detail
 * screen on stop entry or refetches the schedule when a passenger books. Network changes and
 * view-model events also trigger refetches, whose results come back through activeScheduleLiveData
 * into updateStop.
 */
package com.melbevan.officeride.driverapp.feature.activeridemap

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.FragmentActiveRideMapBinding
import com.melbevan.officeride.driverapp.feature.tripstopdetail.TripStopDetailActivity
import com.melbevan.officeride.driverapp.socket.LocationListener
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.animateMarker
import com.melbevan.officeride.driverapp.utils.getArrivalTime
import com.melbevan.officeride.driverapp.utils.getNavigationActivity
import com.melbevan.officeride.driverapp.utils.hasLocationPermission
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

class ActiveRideMapFragment : BaseFragment<FragmentActiveRideMapBinding>(), OnMapReadyCallback,
    View.OnClickListener {

    /**
     * Built on first access with the Kodein-provided factory; the first access is in
     * onViewCreated, so the fragment must already be attached.
     */
    private val viewModel: ActiveRideMapViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(ActiveRideMapViewModel::class.java)
    }

    private val sharedPrefManager: SharedPrefManager by instance()
    private var journeyDate: String? = null
    /**
     * Keeps the offline alert to one per disconnection; it is cleared on reconnect so the next
     * drop shows the alert again.
     */
    private var isNetworkDialogShowing = false
    private var mGoogleMap: GoogleMap? = null
    private var latLngBounds: LatLngBounds? = null
    /**
     * Created by the first location fix and moved on every later fix, so there is at most one bus
     * marker.
     */
    private var busLocationMarker: Marker? = null
    /**
     * Stays null until addMarker(list) runs; location fixes that arrive before that are not added
     * to any bounds because of the safe call.
     */
    private var latLngBuilder: LatLngBounds.Builder? = null
    private var locationServiceManager: LocationServiceManager? = null
    /**
     * The stop shown in the card, set by updateStop and sent to the detail screen when the card is
     * tapped.
     */
    var currentStopData: RideStopData? = null
    var stopData: RideStopData? = null
    private var mTripId: Int? = null
    private var scheduleId: Int? = null
    private var scheduleData: RideData? = null

    // Geofence enter/exit events and new passenger bookings
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The boolean extra defaults to false, so a stop intent without "enterStop" is logged
            // as an exit.
            val data = intent?.getParcelableExtra<RideStopData>("stopData")
            val enterStop = intent?.getBooleanExtra("enterStop", false)
            if (data != null && enterStop != null) {
                if (enterStop) {
                    Timber.d("Geofence: Entered stop name :" + data.stopName)
                    onTripStopClick(data)
                } else {
                    Timber.d("Geofence: Exit stop name :" + data.stopName)
                }
            }

            // Checked separately from the stop extras, so one intent can both open a stop and
            // trigger a refetch.
            val bookedPassenger = intent?.getBooleanExtra("passengerBooked", false)
            if (bookedPassenger != null && bookedPassenger) {
                viewModel.getActiveScheduleDetails(scheduleData)
            }
        }
    }

    override fun getViewModelModule(): Kodein.Module {
        return activeRideMapViewModel
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mGoogleMap = googleMap
        // The zoom cap and building setting apply only from API 24 upward; older devices keep the
        // map defaults.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            mGoogleMap?.setMaxZoomPreference(16f)
            mGoogleMap?.setBuildingsEnabled(false)
        }
        // Stop markers and directions are requested once permission is held, here or on the grant
        // in onRequestPermissionsResult.
        if (hasLocationPermission(context)) {
            setCurrentLocationOnMap()
            scheduleData?.stopList?.let { addMarker(it) }
            viewModel.getDirectionUrl()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST
            )
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_active_ride_map
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no "scheduleData" argument nothing is set, and later refetches receive a null
        // schedule.
        arguments?.getParcelable<RideData>("scheduleData")?.let {
            scheduleData = it
            scheduleId = it.scheduleId
            journeyDate = it.journeyDate
            mTripId = it.tripId
            // Throws if the argument's stopList is null.
            viewModel.activeStopDataList = it.stopList!!
            updateStop(it)
        }
        observeEvent(viewModel.viewLiveData) {
            updateView(it)
        }
        observeEvent(viewModel.activeScheduleLiveData) {
            updateStop(it)
        }
        observeEvent(ConnectionLiveData(context!!)) {
            initNetworkStateListener(it)
        }
        initMap()
        // Registered before the map exists; a polyline emitted while mGoogleMap is still null is
        // not drawn.
        updateDirection()
        viewDataBinding?.consStop?.setOnClickListener(this)
        viewDataBinding?.imMyLocation?.setOnClickListener(this)
        // Disabled until the first location fix enables it, so userLocation is not reached before
        // currentLocation is set.
        viewDataBinding?.imMyLocation?.isEnabled = false
        viewDataBinding?.swipeBtnEndTrip?.setOnStateChangeListener(object : com.melbevan.officeride.driverapp.utils.widgets.slider.OnStateChangeListener {
            override fun onStateChange(active: Boolean) {
                // Sliding to the active state ends the trip; any other state restores the slider's
                // default background.
                if (active) {
                    endTrip()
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
     * Set to true when updateStop falls back to the last stop.
     */
    private var isLastStop = false

    // Shows the first stop not yet crossed; once all are crossed, the last stop and the end-trip button
    private fun updateStop(it: RideData) {
        scheduleData = it
        if (viewModel.activeStopDataList.isNotEmpty()) {
            // Index of the first stop with isCrossed false; for crossed flags [true, true, false,
            // false] this is 2, and if every stop is crossed it is null and the else branch runs.
            val index = viewModel.activeStopDataList.mapIndexedNotNull { index, stop ->
                if (!stop.isCrossed) index else null
            }
                .firstOrNull()
            if (index != null && index != viewModel.activeStopDataList.size) {
                // The list holds the same object, so writing it back only re-marks the slot;
                // isNextStop is set on the list entry itself.
                viewModel.activeStopDataList[index].also {
                    it.isNextStop = true
                    viewModel.activeStopDataList[index] = it
                    currentStopData = it
                    // Throws if the chosen stop has no arrivalTime.
                    val time = getArrivalTime(it.arrivalTime!!)
                    viewDataBinding?.data = it
                    viewDataBinding?.tvPickupTime?.text = time
                    viewDataBinding?.swipeBtnEndTrip?.visibility = View.GONE
                }
            } else {
                // last() cannot throw here because the list was checked to be non-empty; the last
                // stop is marked crossed and shown with the end-trip slider.
                viewModel.activeStopDataList.last().also {
                    it.isCrossed = true
                    val time = getArrivalTime(it.arrivalTime!!)
                    viewDataBinding?.data = it
                    viewDataBinding?.tvPickupTime?.text = time
                    isLastStop = true
                    viewDataBinding?.swipeBtnEndTrip?.visibility = View.VISIBLE

                }
            }
        }
    }

    /**
     * Stores "endTrip" = true in shared preferences before leaving, so the write happens before
     * navigation.
     */
    fun endTrip() {
        sharedPrefManager.setBooleanValue("endTrip", true)
        findNavController().navigateUp()
    }

    private fun updateDirection() {
        viewModel.lineOptionsLiveData.observe(this, androidx.lifecycle.Observer {
            // Each emission adds another polyline; earlier ones stay on the map.
            mGoogleMap?.addPolyline(it)
        })
    }

    private fun updateView(it: ActiveRideMapView) {
        if (it.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        // A non-null channelId is shown as the ride-started toast.
        if (it.channelId != null) {
            Toast.makeText(
                activity,
                getString(R.string.ride_stared_successfully),
                Toast.LENGTH_SHORT
            )
                .show()
        }
        if (it.updateStop) {
            // Refetches the schedule; the result arrives through activeScheduleLiveData into
            // updateStop.
            viewModel.getActiveScheduleDetails(scheduleData)
        }
    }

    private fun initNetworkStateListener(connection: ConnectionModel) {
        context?.let {
            // Throws if the connection model carries a null isConnected.
            if (connection.isConnected!!) {
                viewDataBinding?.inNetworkState?.tvNetworkState?.text =
                    getString(R.string.internet_connected_syncing_data)
                viewDataBinding?.inNetworkState?.viewDataSync?.setBackgroundColor(
                    ContextCompat.getColor(
                        it,
                        R.color.colorGreen
                    )
                )
                // Every reconnect triggers a schedule refetch.
                viewModel.getActiveScheduleDetails(scheduleData)
                isNetworkDialogShowing = false
            } else {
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
                        getString(R.string.no_internet_desc), childFragmentManager
                    )
                    isNetworkDialogShowing = true
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.consStop -> {
                navigateToStopDetails()
            }
            R.id.imMyLocation -> {
                userLocation()
            }
        }
    }

    private fun navigateToStopDetails() {
        // Needs both a schedule and a current stop; inside run, scheduleId, tripId and journeyDate
        // resolve to the RideData's own properties, not the fragment's fields, and tripId!! throws
        // if it is null.
        scheduleData?.run {
            currentStopData?.let {
                val bundle = Bundle()
                bundle.putParcelable("stopData", it)
                bundle.putInt("scheduleId", scheduleId)
                bundle.putInt("tripId", tripId!!)
                bundle.putString("journeyDate", journeyDate)
                val intent = Intent(activity, TripStopDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 111)
            }
        }
    }

    private fun initMap() {
        var mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST) {
            // Only the first result, for fine location, decides; on a grant this runs the same
            // three steps as onMapReady does when permission is already held.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setCurrentLocationOnMap()
                scheduleData?.stopList?.let { addMarker(it) }
                viewModel.getDirectionUrl()
            } else {
                showErrorAlert(
                    getString(R.string.message_permission_denied),
                    getString(R.string.location_permission_desc),
                    childFragmentManager
                )
            }
        }
    }

    private fun setCurrentLocationOnMap() {
        // Does nothing if the map is not ready yet. Otherwise it turns on map controls and asks
        // LocationServiceManager whether location settings are usable. If they are, it registers a
        // listener for fixes; if not, it asks the navigation activity for its no-GPS alert.
        mGoogleMap?.run {
            uiSettings?.isMyLocationButtonEnabled = true
            uiSettings?.isZoomControlsEnabled = true
            uiSettings?.isCompassEnabled = true
            context?.let {
                locationServiceManager = LocationServiceManager.getLocationServiceManager(it)
                if (locationServiceManager?.checkLocationSettings()!!) {
                    locationServiceManager?.setLocationListener(object : LocationListener {
                        override fun onLocationReceived(location: Location) {
                            // Only the first fix is stored, so the my-location button always
                            // recentres on that first fix. The first fix also fits the camera to
                            // the bounds and requests directions again.
                            if (viewModel.currentLocation == null) {
                                viewModel.currentLocation = location
                                showAllMarkersInMap()
                                viewModel.getDirectionUrl()
                            }
                            // Later fixes widen the bounds builder, but the camera is refitted to
                            // it only from the first fix or a new stop list.
                            latLngBuilder?.include(
                                LatLng(
                                    location.latitude,
                                    location.longitude
                                )
                            )
                            addMarker(LatLng(location.latitude, location.longitude))
                            viewDataBinding?.imMyLocation?.setImageResource(R.drawable.ic_my_location)
                            viewDataBinding?.imMyLocation?.isEnabled = true
                        }
                    })
                } else {
                    activity.getNavigationActivity().buildAlertMessageNoGps()
                }
            }
        }
    }

    private fun addMarker(currentLocation: LatLng) {
        // Posted to the UI thread so the map is changed there whatever thread the listener calls
        // from. The first call adds the bus marker; later calls animate it to the new point and
        // zoom the camera to 17.
        activity?.runOnUiThread {
            if (busLocationMarker == null) {
                busLocationMarker = mGoogleMap?.addMarker(
                    MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus_office_ride))
                        .position(currentLocation)
                )
            } else {
                animateMarker(mGoogleMap, busLocationMarker, currentLocation)
                mGoogleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            currentLocation.latitude,
                            currentLocation.longitude
                        ), 17f
                    )
                )
            }
        }
    }

    private fun userLocation() {
        // The !! operators throw if no fix has been stored yet; the disabled button normally
        // prevents that.
        mGoogleMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    viewModel.currentLocation?.latitude!!,
                    viewModel.currentLocation?.longitude!!
                ), 17f
            )
        )
    }

    /**
     * Opens the same detail screen as tapping the card, but for the stop from the broadcast and
     * with isFromGeoFence set to true.
     */
    private fun onTripStopClick(data: RideStopData) {
        scheduleData?.run {
            val bundle = Bundle()
            bundle.putParcelable("stopData", data)
            bundle.putInt("scheduleId", scheduleId)
            bundle.putInt("tripId", tripId!!)
            bundle.putString("journeyDate", journeyDate)
            bundle.putBoolean("isFromGeoFence", true)
            val intent = Intent(activity, TripStopDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 111)
        }

    }

    /**
     * Starts a new bounds builder each call, which drops points from earlier fixes. Inside run,
     * addMarker(MarkerOptions) resolves to GoogleMap.addMarker. Only the first and last stops go
     * into the bounds: with 4 stops, indices 0 and 3 are included, while 1 and 2 get plain markers
     * only. A one-stop list matches index 0 and shows only the source marker.
     */
    private fun addMarker(latLngList: List<RideStopData>) {
        activity?.runOnUiThread {
            latLngBuilder = LatLngBounds.Builder()
            mGoogleMap?.run {
                latLngList.forEachIndexed { index, stop ->
                    var latLng: LatLng? = null
                    val stopLat = stop.stopLat
                    val stopLng = stop.stopLng
                    // A stop without coordinates leaves latLng null, and the latLng!! below then
                    // throws.
                    if (stopLat != null && stopLng != null) {
                        latLng = LatLng(stopLat, stopLng)
                    }
                    when (index) {
                        0 -> {
                            addMarker(
                                MarkerOptions().position(latLng!!).title(getString(R.string.source))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_primary_location_marker_png))
                            )
                            latLngBuilder?.include(latLng)
                        }
                        latLngList.lastIndex -> {
                            addMarker(
                                MarkerOptions().position(latLng!!)
                                    .title(getString(R.string.destination))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
                            )
                            latLngBuilder?.include(latLng)
                        }
                        else -> {
                            mGoogleMap?.addMarker(
                                MarkerOptions().position(latLng!!)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_stop_points))
                            )
                        }
                    }
                }
                showAllMarkersInMap()
            }
        }
    }

    private fun showAllMarkersInMap() {
        // build() throws when no point has been included; the exception is caught and printed, and
        // the camera stays where it was.
        try {
            latLngBuilder?.build()?.let {
                latLngBounds = it
                mGoogleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds,
                        Constants.Maps.MAP_PADDING_MARKER
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts are handled only while the screen
        // is resumed.
        activity?.unregisterReceiver(mReceiver);
    }

    override fun onResume() {
        super.onResume()
        // Listens for the "triggerAction" action while the screen is resumed. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        val intentFilter = IntentFilter("triggerAction")
        activity?.let {
            // Below API 33 the flag overload does not exist, so the two-argument form is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.registerReceiver(
                mReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED
            ) else it.registerReceiver(mReceiver, intentFilter)
        }
    }

}
