/*
 * Shows one stop of an active ride to the driver, lists its passengers and lets the driver mark
 * the stop done. Intent extras are copied into the view model. The view model's live data then
 * drive the progress bar, the empty-list label, dialing and finishing with a result. The done
 * button runs a chain of checks: location permission, location settings, a running location
 * service and not arriving early. It then handles possible no-show passengers before calling
 * updateStop(true). A broadcast receiver that is registered only while the screen is resumed can
 * refresh passengers or update the stop, and reconnecting to the network triggers an offline
 * re-check.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.database.entity.RideStopData
import com.melbevan.officeride.driverapp.databinding.ActivityTripStopDetailBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.response.PassengerData
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.CustomAlertFragment
import com.melbevan.officeride.driverapp.utils.getArrivalTime
import com.melbevan.officeride.driverapp.utils.hasLocationPermission
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

class TripStopDetailActivity : BaseActivity<ActivityTripStopDetailBinding>(),
    View.OnClickListener {
    /**
     * Assigned in onActivityCreated; the !! after checkLocationSettings() throws if it is still
     * null at that point.
     */
    private var locationServiceManager: LocationServiceManager? = null
    private var isFromGeoFence = false

    /**
     * Built lazily through the injected factory, so the first access in onActivityCreated creates
     * or reuses the view model for this activity.
     */
    private val viewModel: TripStopDetailViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(TripStopDetailViewModel::class.java)
    }
    /**
     * Remembers the last reported connectivity so a reconnect can be told apart from an ordinary
     * connected report; it starts true so the first connected event does not run the offline
     * check.
     */
    var isNetworkConnected = true

    override fun getViewModelModule(): Kodein.Module {
        return tripStopDetailViewModel
    }

    override fun onActivityCreated() {
        // Observers are attached before onViewModelInitialized and the extras handling, so results
        // posted by those calls reach the view.
        observeEvent(viewModel.viewLiveData, ::updateView)
        observeEvent(viewModel.callPassengerLiveData, ::callPassenger)
        observe(viewModel.stopPassengersLiveData, ::updatePassengerList)
        observeEvent(viewModel.updateStopStatus, ::setPassengerUpdateResult)

        // Each connectivity change from ConnectionLiveData goes to initNetworkStateListener.
        observeEvent(ConnectionLiveData(this), ::initNetworkStateListener)

        viewModel.onViewModelInitialized()
        viewDataBinding.inToolbar.tvTitle.text = getString(R.string.active_ride)
        viewDataBinding.inToolbar.btnBack.setOnClickListener {
            onBackPressed()
        }

        locationServiceManager = LocationServiceManager.getLocationServiceManager(this)

        //Check location is on
        locationServiceManager?.checkLocationSettings()!!

        // Without extras the whole block is skipped and currentStopData stays unset, so the done
        // button's !! on it would throw; callers must pass stopData with a non-null arrivalTime.
        intent?.extras?.apply {
            val scheduleId = getInt("scheduleId")
            val journeyDate = getString("journeyDate")
            val stopData = getParcelable<RideStopData>("stopData")
            isFromGeoFence = getBoolean("isFromGeoFence")

            // On opening, the early-arrival warning appears only when the location service is
            // already running; its Boolean result is ignored here.
            if (this@TripStopDetailActivity.isLocationServiceRunning()) {
                //Show a dialog if driver has reached early
                showEarlyReachDialog(stopData!!)
            }

            viewDataBinding.data = stopData
            // The view model fields are assigned before updateStop(false) and getStopPassengers,
            // so those calls work with this stop's ids.
            viewModel.currentStopData = stopData
            viewModel.scheduleId = scheduleId
            viewModel.tripId = getInt("tripId")
            viewModel.journeyDate = journeyDate
            viewModel.stopId = stopData?.stopId
            viewModel.updateStop(false)
            //Format time before set to view
            viewDataBinding.inStopDetails.tvPickupTime.text = getArrivalTime(stopData?.arrivalTime!!)
            viewModel.getStopPassengers()
        }

        initView()
    }

    private fun initView() {
        viewDataBinding.btDone.setOnClickListener {
            //Check location permission
            if (hasLocationPermission()) {
                //Check location is on
                if (locationServiceManager?.checkLocationSettings()!!) {
                    //Check service is running
                    if (isLocationServiceRunning()) {
                        //Verify if we reached stop
                        if (!showEarlyReachDialog(viewModel.currentStopData!!)) {
                            // Example: with adapter items A (PASSENGER_IN, already updated), B
                            // (PASSENGER_IN, not updated) and C (another status), list becomes
                            // [B], and B is offered in the no-show dialog.
                            if (viewModel.updatedPassengerList.isNotEmpty()) {
                                //No show passenger
                                val list = viewModel.tripStopAdapter?.items?.filter {
                                    !it.user_master.isUpdated && it.userStatus == Constants.RequestParams.PASSENGER_IN
                                } as ArrayList<PassengerData>

                                if (list.isNotEmpty()) {
                                    //Verify if we have any passengers except NO_SHOW
                                    if ((viewModel.tripStopAdapter?.items?.filter {
                                            it.userStatus == Constants.RequestParams.PASSENGER_IN
                                        } as ArrayList<PassengerData>).isNotEmpty()) {
                                        // The dialog arguments reuse the activity's extras plus
                                        // the filtered list and the ride data, so the dialog also
                                        // receives scheduleId, tripId and stopData.
                                        val bundle = intent?.extras
                                        bundle?.putParcelableArrayList("passengerList", list)
                                        bundle?.putParcelable("ride_data", viewModel.rideData)
                                        val dialogFragment = NoShowPassengerDialogFragment()
                                        dialogFragment.arguments = bundle
                                        // The stop is updated only when the driver confirms in the
                                        // dialog; dismissing it leaves the stop unchanged.
                                        dialogFragment.setCallBack(noShowPassengerDialogCallBack)
                                        dialogFragment.show(
                                            supportFragmentManager,
                                            NoShowPassengerDialogFragment::class.java.simpleName
                                        )
                                    }
                                    //We dont have anyone so move to next stop
                                    else viewModel.updateStop(true)

                                } else {
                                    viewModel.updateStop(true)
                                }
                            } else {
                                viewModel.updateStop(true)
                            }
                        }
                    } else {
                        // If the location service is not running, the screen finishes with
                        // RESULT_CANCELED instead of updating the stop.
                        setPassengerUpdateResult(Activity.RESULT_CANCELED)
                    }
                }
            }
        }
    }

    private fun initNetworkStateListener(connection: ConnectionModel) {
        // isConnected is force-unwrapped, so a null value throws; every disconnect shows the alert
        // again.
        if (!connection.isConnected!!) {
            showErrorAlert(
                getString(R.string.internet_not_connected),
                getString(R.string.no_internet_desc),
                supportFragmentManager
            )
            isNetworkConnected = false
        } else {
            // The offline re-check runs only on a transition from disconnected to connected, not
            // on repeated connected reports.
            if (!isNetworkConnected)
                viewModel.checkUpdatedStopOffline()
            isNetworkConnected = true
        }
    }

    private val noShowPassengerDialogCallBack = object : NoShowPassengerDialogFragment.NoShowPassengerDialogCallBack {
        override fun onClickConfirm() {
            viewModel.updateStop(true)
        }
    }

    /**
     * Receives "triggerAction" broadcasts while resumed; a single intent can carry both a booking
     * flag and an edited stop, and both are handled.
     */
    private val mReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, data: Intent?) {
            //Check passenger list data
            val isPassengerBooked = data?.getBooleanExtra("passengerBooked", false)
            if (isPassengerBooked != null && isPassengerBooked) {
                viewModel.getStopPassengers()
            }

            //Check stop status
            val stopData = data?.getParcelableExtra<RideStopData>("stopData")
            val isEditStop = data?.getBooleanExtra("editStop", false)
            if (stopData != null && isEditStop != null && isEditStop) {
                // The stop is updated only when the broadcast refers to the stop shown here and no
                // passenger updates have been recorded yet.
                if (viewModel.stopId == stopData.stopId && viewModel.updatedPassengerList.size == 0)
                    viewModel.updateStop(true)
            }
        }
    }

    private fun updateView(view: BaseView) {
        if (view.isLoading) showProgressbar() else dismissProgressbar()
        // The adapter is attached once, on the first report that is not loading; later reports
        // leave it in place.
        if (!view.isLoading && viewDataBinding.rvPassengers.adapter == null) {
            viewDataBinding.rvPassengers.adapter = viewModel.tripStopAdapter
        }
    }

    private fun updatePassengerList(passengers: List<PassengerData>) {
        // The list itself is not bound here; only the empty-state label reacts to the passenger
        // count.
        if (passengers.isEmpty()) {
            viewDataBinding.tvNoData.visibility = View.VISIBLE
        } else {
            viewDataBinding.tvNoData.visibility = View.GONE
        }
    }

    private fun setPassengerUpdateResult(result: Int) {
        val i = Intent()
        // The ride data travels back as a JSON string under "ride_data", while the no-show dialog
        // receives it as a Parcelable.
        i.putExtra("ride_data", Gson().toJson(viewModel.rideData))
        setResult(result, i)
        finish()
    }

    override fun onClick(view: View?) {

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the driver still has to place
     * the call.
     */
    private fun callPassenger(number: String) {
        try {
            val uri = "tel:$number"
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(uri)))
        } catch (e: SecurityException) {
            // e.message!! throws if the exception has no message.
            showToastMessage(e.message!!)
        }
    }

    /**
     * Show dialog if driver has reached before allotted time
     * @param stopData [RideStopData]
     * @return [Boolean]
     */
    private fun showEarlyReachDialog(stopData: RideStopData): Boolean {
        // Only hours and minutes are parsed; the date is then set to today. Example: with
        // arrivalTime "09:30", at 09:10 the stop counts as early, the dialog is shown and the
        // method returns true; at 09:45 it returns false.
        val now = Calendar.getInstance()
        val arrivalCal = Calendar.getInstance()
        //Arrival time to calendar
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException if arrivalTime does not match the HH:mm
        // pattern.
        val date = simpleDateFormat.parse(stopData.arrivalTime!!)
        arrivalCal.time = date!!
        // set(year, month, day) keeps the parsed hour and minute and sets seconds to zero, so the
        // comparison is with the current time today.
        arrivalCal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        //Compare two time
        return if (now.time.before(arrivalCal.time)) {
            Timber.d("Reached early")
            val alertDialogBuilder = CustomAlertFragment.CustomAlertBuilder()
                .setTitle(getString(R.string.message_reached_early))
                .setButtonText(getString(R.string.okay))
                .isCancelable(false)
                .setMessage(getString(R.string.message_reached_early_desc))

            val dialogFragment = CustomAlertFragment.newInstance(object :
                CustomAlertFragment.CustomAlertListener {
                // Both dialog callbacks do nothing; the caller stops because the method returns
                // true, not because of the dialog.
                override fun onDialogPositiveClick(dialog: DialogFragment) = Unit
                override fun onDialogDismiss(dialog: DialogFragment) = Unit
            }, alertDialogBuilder)
            dialogFragment.show(supportFragmentManager, CustomAlertFragment::class.java.simpleName)
            true
        } else false
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume; both are needed, because unregistering a
        // receiver that is not registered throws.
        unregisterReceiver(mReceiver)
    }

    /**
     * The receiver is registered on every resume and unregistered on every pause, so it listens
     * only while the screen is resumed.
     */
    override fun onResume() {
        super.onResume()
        // On API 33 and higher the receiver is registered as not exported, so other apps cannot
        // send it broadcasts.
        val intentFilter = IntentFilter("triggerAction")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(
            mReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        ) else registerReceiver(mReceiver, intentFilter)
    }

    /**
     * Supplies the layout that the base class inflates into viewDataBinding.
     */
    override val layoutResId: Int
        get() = R.layout.activity_trip_stop_detail
}
