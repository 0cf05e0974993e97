/*
 * Hosts the driver app's main screen: a drawer and toolbar wired to a navigation graph, plus the
 * background location service used during rides. On creation it sets up navigation and asks the
 * view model to load the profile, status, geofencing radius, offline schedules and device token.
 * It then observes the view model's live data to fill the drawer header, show errors, react to
 * ride data and start location tracking. Ride data and tracking intents meet in
 * notificationNavigation, which opens the active ride screen once both are present. The bound
 * location service is reached through its static instance, which gets trip-state and foreground
 * updates until onDestroy unbinds it.
 */
package com.melbevan.officeride.driverapp.feature.navigation

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.utils.Event
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.database.entity.RideData
import com.melbevan.officeride.driverapp.databinding.ActivityNavigationBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.network.response.DriverProfileData
import com.melbevan.officeride.driverapp.socket.LocationListener
import com.melbevan.officeride.driverapp.socket.LocationServiceManager
import com.melbevan.officeride.driverapp.socket.SocketService
import com.melbevan.officeride.driverapp.utils.AppLifecycle
import com.melbevan.officeride.driverapp.utils.AppLifecycleLiveData
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.ConnectionLiveData
import com.melbevan.officeride.driverapp.utils.ConnectionModel
import com.melbevan.officeride.driverapp.utils.buildAlertMessageNoGps
import com.melbevan.officeride.driverapp.utils.isLocationServiceRunning
import com.melbevan.officeride.driverapp.utils.location.BackgroundLocationService
import com.melbevan.officeride.driverapp.utils.logout
import com.melbevan.officeride.driverapp.utils.widgets.NoticeDialogFragment
import com.google.android.material.navigation.NavigationView
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * Acts as the drawer's item listener itself, so drawer clicks come back to
 * onNavigationItemSelected in this class.
 */
class NavigationActivity : BaseActivity<ActivityNavigationBinding>(),
    NavigationView.OnNavigationItemSelectedListener {

    override val layoutResId: Int
        get() = R.layout.activity_navigation

    /**
     * Empty; all setup runs from onCreate through onInitCreated.
     */
    override fun onActivityCreated() {}

    /**
     * Set once in onInitCreated. Every use goes through safe calls, so a navigation request made
     * before that is skipped without error.
     */
    var navController: NavController? = null


    /**
     * Created on first access in onInitCreated with the factory from the Kodein container.
     * ViewModelProviders keeps the same instance across configuration changes of this activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
            .get(NavigationViewModel::class.java)
    }


    override fun getViewModelModule(): Kodein.Module =
        navigationViewModel
    private val sharedPrefManager by instance<SharedPrefManager>()
    var isReConnected: Boolean = false
    private var locationServiceManager: LocationServiceManager? = null
    /**
     * Last state passed to updateDriverTripState. Within this class it is only logged; the service
     * receives the value directly.
     */
    private var driverTripState = 1
    /**
     * Non-null once startBackgroundLocationService or onServiceConnected has filled it. It acts as
     * the guard against binding a second time.
     */
    private var backgroundLocationService: BackgroundLocationService? = null
    /**
     * True from bindService until unbindService. Unbinding is attempted only while it is set,
     * because unbinding a connection that is not bound throws IllegalArgumentException.
     */
    private var isServiceBound = false
    /**
     * Starts true and flips only on the app-wide ON_RESUME and ON_STOP events.
     */
    private var isAppForeground = true
    private var appLifecycleObserver: Observer<Event<AppLifecycle>>? = null
    /**
     * Kept as fields so onDestroy can remove exactly the observers registered with observeForever.
     */
    private var connectionLiveData: ConnectionLiveData? = null
    private var connectionObserver: Observer<Event<ConnectionModel>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the display from turning off while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isReConnected = true
        onInitCreated()

    }

    /**
     * Order matters here. The toolbar must be the action bar before
     * setupActionBarWithNavController, and the nav controller must exist before the destination
     * listener and the header click use it.
     */
    private fun onInitCreated() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The activity extension throws IllegalStateException when the id has no NavController, so
        // whenever this returns, the let block below runs.
        navController = findNavController(R.id.nav_host_fragment)
        navController?.let {
            viewDataBinding.navView.setupWithNavController(it)
            NavigationUI.setupActionBarWithNavController(this, it, findViewById<DrawerLayout>(R.id.drawerLayout))
            NavigationUI.setupWithNavController(findViewById<NavigationView>(R.id.navView), it)
            // Set after the NavigationUI calls so this activity replaces the listener they
            // install. Menu taps then go only through onNavigationItemSelected.
            viewDataBinding.navView.setNavigationItemSelectedListener(this)
            // Runs on every destination change, including the start destination. It copies the
            // label into the custom title view because the toolbar's own title display is turned
            // off above.
            it.addOnDestinationChangedListener { _, destination, _ ->

                var title = destination.label


                // The active schedules screen is shown with the active ride title
                if (destination.label!!.equals(getString(R.string.active_schedules))) {
                    title = getString(R.string.active_ride)
                }

                viewDataBinding.inAppBarNavigation.findViewById<TextView>(R.id.tvAppBarTitle).text =
                    title

            }
        }

        // Tapping the drawer header opens the profile screen and closes the drawer.
        viewDataBinding.navView.getHeaderView(0).setOnClickListener {
            navController?.navigate(R.id.navigation_profile)
            viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        viewDataBinding.tvVersion.text = "${getString(R.string.version_tittle)} " + "2.2.0"


        // These calls only ask the view model to start work. The activity reacts through the live
        // data observed below, not through return values.
        viewModel.getDriverProfile()
        viewModel.getDriverStatus()
        viewModel.getGeoFencingRadius()
        viewModel.getOfflineScheduleData()
        viewModel.getDeviceToken()

        observeEvent(viewModel.viewLiveData, ::updateView)
        observeEvent(viewModel.driverProfileLiveData, ::updateDriverData)
        // Each connected event from this instance triggers a full offline sync through
        // initNetworkStateListener.
        observeEvent(ConnectionLiveData(this), ::initNetworkStateListener)
        observeEvent(viewModel.rideDataLiveData, ::updateRideData)
        observeEvent(viewModel.startDriverLocationService, ::startDriverLocationService)
        // observeForever is not tied to this activity's lifecycle, so these observers keep
        // running while the activity is stopped; onDestroy removes them.
        appLifecycleObserver = Observer<Event<AppLifecycle>> {
            it.getContent()?.let { appLifecycle -> appLifeCycleEvent(appLifecycle) }
        }.also { AppLifecycleLiveData.appLiveData.observeForever(it) }
        // A second ConnectionLiveData, separate from the one above. Its forever observer syncs
        // offline location entries on each connected event, even while the activity is stopped.
        connectionLiveData = ConnectionLiveData(this)
        connectionObserver = Observer<Event<ConnectionModel>> {
            it.getContent()?.let { networkModel ->
                if (networkModel.isConnected!!)
                    viewModel.syncOfflineLocationEntries()
            }
        }.also { connectionLiveData?.observeForever(it) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            notificationNavigation(intent)
        }
    }

    /**
     * Navigation only happens when the intent asks for tracking and the view model already holds
     * ride data; otherwise the request is dropped here and retried from updateRideData. Once ride
     * data is there the request is used up, so later ride data does not navigate again.
     */
    private fun notificationNavigation(intent: Intent) {
        // A missing extra reads as false, so ordinary launches never navigate.
        val isFromTracking = intent.getBooleanExtra("isFromTracking", false)
        if (isFromTracking) {
            Timber.d("isFromTracking : $isFromTracking")
            viewModel.rideData?.let {
                intent.removeExtra("isFromTracking")
                // The action starts from the active schedules screen, so navigating happens only
                // there; the active ride screen or any other screen the driver chose stays.
                if (navController?.currentDestination?.id == R.id.navigation_active_schedules) {
                    val bundle = Bundle().apply {
                        // Passes the ride data as a Parcelable under the key scheduleData in the
                        // arguments of the active ride destination.
                        this.putParcelable("scheduleData", it)
                    }
                    navController?.navigate(
                        R.id.action_navigation_active_schedules_to_active_ride,
                        bundle
                    )
                }
            }
        }

    }

    private fun getCurrentLocation() {
        locationServiceManager = LocationServiceManager.getLocationServiceManager(this)
        locationServiceManager?.setLocationListener(object : LocationListener {
            override fun onLocationReceived(location: Location) {
            }
        })

    }

    /**
     * Only connected events trigger syncData; disconnect events are ignored.
     */
    private fun initNetworkStateListener(connection: ConnectionModel) {
        if (connection.isConnected!!) {
            syncData()
        }
    }

    /**
     * With the drawer layout passed in, the up button opens the drawer on top-level destinations
     * and pops the back stack elsewhere.
     */
    override fun onSupportNavigateUp(): Boolean {
        return NavigationUI.navigateUp(
            Navigation.findNavController(this, R.id.nav_host_fragment),
            viewDataBinding.drawerLayout
        )
    }

    /**
     * Back first closes an open drawer. Only when the drawer is closed does it reach the normal
     * back handling.
     */
    override fun onBackPressed() {
        if (viewDataBinding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        } else
            super.onBackPressed()
    }

    /**
     * The active schedules item is compared by destination label, not id, so tapping it there does
     * not push a second copy.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_active_schedules -> {
                val isActiveScheduleScreen =
                    navController?.currentDestination?.label?.equals(getString(R.string.active_schedules))
                if (!isActiveScheduleScreen!!)
                    navController?.navigate(R.id.navigation_active_schedules)
            }

            R.id.navigation_my_rides -> {
                navController?.navigate(R.id.navigation_my_rides)
            }

            R.id.navigation_faq -> {
                navController?.navigate(R.id.navigation_faq)
            }
            R.id.navigation_help -> {
                navController?.navigate(R.id.navigation_help)
            }
            R.id.navigation_notifications -> navController?.navigate(R.id.navigation_notifications)
            R.id.navigation_settings -> navController?.navigate(R.id.navigation_settings)
            R.id.navigation_logout -> logOut()
        }

        // Every item, logout included, is marked checked and closes the drawer. Returning true
        // consumes the tap.
        item.isChecked = true
        viewDataBinding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Asks for confirmation. Only Yes stops the socket service (when isLocationServiceRunning
     * reports true), clears stored user data and opens the login screen with logged_out set. No
     * and cancel do nothing.
     */
    private fun logOut() {
        val adb: AlertDialog.Builder = AlertDialog.Builder(this)
        adb.setTitle(getString(R.string.app_name))
        adb.setMessage(R.string.logout_message)
        adb.setIcon(android.R.drawable.ic_dialog_alert)
        adb.setPositiveButton(R.string.yes) { dialog, which ->
            if (isLocationServiceRunning()) {
                stopService(Intent(this, SocketService::class.java))
            }
            sharedPrefManager.clearUserLog()
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("logged_out", true)
            startActivity(intent)
            // Finishing removes this screen, so back from the login screen does not return to it.
            finish()
        }
        adb.setNegativeButton(getString(R.string.no)) { dialog, which -> }
        val alertDialog = adb.create()
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * A non-cancelable dialog with a single button. Its only exit is OK, which hands off to the
     * shared logout helper with the preference manager and this activity.
     */
    fun logoutUser() {
        NoticeDialogFragment.NoticeDialogBuilder()
            .setTitle(getString(R.string.error_unauthorized))
            .isCancelable(false)
            .setPositiveButton(getString(R.string.okay))
            .setTitleColor(R.color.colorPrimary)
            .setDescColor(R.color.colorPrimary)
            .showCancel(false)
            .setMessage(getString(R.string.error_unauthorized_message))
            .setListener(object : NoticeDialogFragment.NoticeDialogListener {
                override fun onDialogPositiveClick(dialog: DialogFragment) {
                    logout(sharedPrefManager, this@NavigationActivity)
                }
            }).build()
            .show(supportFragmentManager, NoticeDialogFragment::class.java.simpleName)
    }

    /**
     * A toast needs both the error flag and a non-empty message. The logout check runs separately,
     * so one view state can show a toast and the dialog together.
     */
    private fun updateView(view: BaseView) {
        if (view.isError && view.message.isNotEmpty())
            Toast.makeText(this, view.message, Toast.LENGTH_SHORT).show()

        // The view model reports a 401 as isSessionExpired.
        if (view.unAuthorized || view.isSessionExpired) {
            logoutUser()
        }

    }

    /**
     * The phone number is formatted through the country_code string resource, with the mobile
     * number as its argument.
     */
    private fun updateDriverData(profile: DriverProfileData) {
        val headerView = viewDataBinding.navView.getHeaderView(0)
        headerView.findViewById<TextView>(R.id.tvUserName).text = profile.userName
        headerView.findViewById<TextView>(R.id.tvPhoneNumber).text =
            getString(R.string.country_code, profile.mobile)
    }

    /**
     * Each ride data event marks the trip state as during the trip and then re-checks the launching intent, so a
     * tracking notification that opened the activity before ride data loaded still navigates once
     * the data is present.
     */
    private fun updateRideData(data: RideData) {
        updateDriverTripState(Constants.DriverTripStatus.DURING_TRIP)
        intent?.let {
            notificationNavigation(intent)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the location permissions request is handled; a result with no grant entries counts as denied.
        if (requestCode == Constants.IntentRequestCodes.LOCATION_PERMISSIONS_REQUEST) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showToastMessage(getString(R.string.message_permission_granted))
            } else {
                showToastMessage(getString(R.string.message_permission_denied))
            }
        }
    }

    /**
     * Public wrapper over the imported helper of the same name. Any exception it throws is printed
     * and swallowed, so callers never see a failure.
     */
    fun buildAlertMessageNoGps() {
        try {
            buildAlertMessageNoGps(this)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Also called from initNetworkStateListener each time the connection comes back.
     */
    fun syncData() {
        viewModel.syncOfflineData()
    }


    /**
     * Null and false are ignored. Repeated true events are absorbed by the null check in
     * startBackgroundLocationService.
     */
    private fun startDriverLocationService(driveTrip: Boolean?) {
        if (driveTrip != null && driveTrip)
            startBackgroundLocationService()

    }

    /**
     * The five timing values are read from shared preferences at call time and passed as extras.
     * With BIND_AUTO_CREATE the service is created if needed and lives while bound, unless
     * something else starts it.
     */
    fun startBackgroundLocationService() {
        if (backgroundLocationService == null) {
            val serviceIntent = Intent(this, BackgroundLocationService::class.java)
            val bundle = Bundle()
            bundle.putInt("driverId", sharedPrefManager.getIntValue("driverId"))
            bundle.putInt("beforeTripTime", sharedPrefManager.getIntValue("beforeTripTime"))
            bundle.putInt("duringTripTime", sharedPrefManager.getIntValue("duringTripTime"))
            bundle.putInt("maxOfflineTime", sharedPrefManager.getIntValue("maxOfflineTime"))
            bundle.putInt("postTripTime", sharedPrefManager.getIntValue("postTripTime"))
            serviceIntent.putExtras(bundle)

            bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
            isServiceBound = true
            // bindService is asynchronous, so the static instance may still be null here. In that
            // case onServiceConnected fills the field later.
            if (backgroundLocationService == null) {
                backgroundLocationService = BackgroundLocationService.instance
            }

        }
    }

    /**
     * Does nothing unless the field is set and a bind is recorded. It clears both the field and
     * the static instance, so trip and app-state updates stop reaching the service.
     */
    private fun stopBackgroundLocationService() {
        if (backgroundLocationService != null) {
            if (isServiceBound) {
                unbindService(serviceConnection)
                isServiceBound = false
                backgroundLocationService = null
                BackgroundLocationService.instance = null
            }
        }
    }

    /**
     * Removes the forever observers, which would otherwise keep calling into this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopBackgroundLocationService()
        appLifecycleObserver?.let { AppLifecycleLiveData.appLiveData.removeObserver(it) }
        connectionObserver?.let { connectionLiveData?.removeObserver(it) }
    }

    private val serviceConnection = object : ServiceConnection {
        // The binder argument is not used; the service object is taken from its static instance.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            if (backgroundLocationService == null) {
                backgroundLocationService = BackgroundLocationService.instance
            }
            Timber.e("onServiceConnected backgroundLocationService -> $backgroundLocationService")
        }

        // Called when the service's process is lost, not on unbindService. isServiceBound stays
        // true, so a later stop still unbinds.
        override fun onServiceDisconnected(className: ComponentName) {
            backgroundLocationService = null
            Timber.e("onServiceDisconnected backgroundLocationService -> $backgroundLocationService")
        }
    }

    /**
     * Uses the static instance rather than the field, so the update reaches the service even
     * before onServiceConnected. With no instance, the state is only stored here.
     */
    fun updateDriverTripState(state: Int) {
        driverTripState = state
        BackgroundLocationService.instance?.updateDriverTripState(state)
        Timber.e("updateDriverTripState driverTripState -> $driverTripState")
        Timber.e(
            "updateDriverTripState backgroundLocationService -> ${BackgroundLocationService.instance}"
        )
    }

    /**
     * Driven by the app-wide lifecycle live data, so it follows the whole app rather than this
     * activity. Every event resends the current flag to the service, even events that leave it
     * unchanged.
     */
    private fun appLifeCycleEvent(appLifecycle: AppLifecycle) {

        if (appLifecycle == AppLifecycle.ON_RESUME) {
            isAppForeground = true
        } else if (appLifecycle == AppLifecycle.ON_STOP) {
            isAppForeground = false
        }
        Timber.e("appLifeCycleEvent appLifecycle ->$isAppForeground")
        Timber.e(
            "appLifeCycleEvent backgroundLocationService ->${BackgroundLocationService.instance}"
        )
        BackgroundLocationService.instance?.updateAppState(isAppForeground)
    }


}
