/*
 * Drives the launch flow. It schedules an hourly token refresh and waits for that refresh to
 * report back before checking the app version; when offline, it checks right away. The version
 * result then either shows an update prompt or routes to the next screen. The view model's update
 * event feeds showUpdateAvailable, its view state feeds error alerts, and the GlobalObserver
 * refresh event starts the version check. Routing finishes this activity, so the splash is left
 * off the back stack.
 */
package com.melbevan.officeride.driverapp.feature.onboarding

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observeEvent
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.databinding.ActivitySplashBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.feature.login.view.LoginActivity
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.utils.CustomAlertFragment
import com.melbevan.officeride.driverapp.utils.CustomTripChangeDialogFragment
import com.melbevan.officeride.driverapp.utils.GlobalObserver
import com.melbevan.officeride.driverapp.utils.RefreshTokenWorker
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import java.util.concurrent.TimeUnit
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Built lazily on first use in onCreate through a factory from the Kodein container, so it
     * outlives configuration changes like any ViewModelProvider instance.
     */
    private val viewModel : SplashViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(SplashViewModel::class.java)
    }

    private val sharedPrefManager: SharedPrefManager by instance()

    override fun getViewModelModule(): Kodein.Module = splashViewModelModule

    override val layoutResId: Int get() = R.layout.activity_splash

    override fun onActivityCreated() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvent(this, viewModel.isUpdateAvailable(), ::showUpdateAvailable)
        observeEvent(this, viewModel.viewLiveData, ::updateView)
        // The version check waits for the token refresh, which reports its end whatever the
        // outcome.
        observeEvent(this, GlobalObserver.tokenRefreshWorker, ::tokenRefreshWorkerObserver)
        // The current version is set before getAppVersion can run on either path below.
        viewModel.setCurrentAppVersion(codeSnippet.getCurrentAppVersion())
        // This runs on every launch; the unique-work policy in startPeriodicRefreshTokenTask keeps
        // repeat launches from stacking schedules.
        startPeriodicRefreshTokenTask()
        // Offline the refresh waits for a network, so the version check runs now and reports it.
        if (!codeSnippet.hasNetworkConnection()) viewModel.getAppVersion()
    }

    /**
     * Only errors are acted on; loading states from the view model are ignored here.
     */
    private fun updateView(view: BaseView) {
        if (view.isError)
            showErrorAlert(getString(R.string.error), view.message, supportFragmentManager)
    }

    private fun tokenRefreshWorkerObserver(isTokenRefreshed: Boolean) {
        // A false report leaves the screen waiting, because only true starts the version check.
        if (isTokenRefreshed) {
            viewModel.getAppVersion()
        }
    }

    /**
     * Intro not finished goes to onboarding regardless of login. Intro finished with both
     * logged_in and is_verified_user true goes to navigation. Any other mix, for example logged in
     * but unverified, goes to login.
     */
    private fun screenMovement() {
        val isLoggedIn = sharedPrefManager.getBooleanValue("logged_in")
        val isVerifiedUser = sharedPrefManager.getBooleanValue("is_verified_user")
        if (sharedPrefManager.getBooleanValue("intro_finished")) {
            if (isLoggedIn && isVerifiedUser) {
                navigateTo(NavigationActivity::class.java)
            } else {
                navigateTo(LoginActivity::class.java)
            }
        } else {
            navigateTo(OnBoardingActivity::class.java)
        }
        finish()
    }

    /**
     * The work runs only while connected, repeats every hour and receives the app id under APP_ID.
     * It is unique work under a fixed name with REPLACE, so each launch swaps the queued request
     * for a fresh one and only one schedule exists at a time.
     */
    private fun startPeriodicRefreshTokenTask() {
        val constraints = androidx.work.Constraints.Builder()
            .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED).build()
        val data: androidx.work.Data =
            androidx.work.Data.Builder().putString("APP_ID", "com.melbevan.officeride.driver").build()
        val myWork: androidx.work.PeriodicWorkRequest =
            androidx.work.PeriodicWorkRequest.Builder(
                RefreshTokenWorker::class.java,
                1,
                TimeUnit.HOURS
            )
                .setConstraints(constraints)
                .setInputData(data).build()
        androidx.work.WorkManager.getInstance(this@SplashActivity)
            .enqueueUniquePeriodicWork(
                "com.melbevan.officeride.driver:refresh-token-work",
                androidx.work.ExistingPeriodicWorkPolicy.REPLACE,
                myWork
            )
    }

    /**
     * A forced update shows a non-cancelable alert whose only action opens the store, so the user
     * cannot move past the splash. An optional update offers Ok for the store or a negative action
     * that continues routing. An up-to-date app routes at once.
     */
    private fun showUpdateAvailable(isAppOutOfDate: Boolean) {
        if (isAppOutOfDate) {
            if (viewModel.isForceUpdate()) {
                showAlert("Update Available", "You are using an old version of the application. Please update the application to continue", isCancelable = false, clickListener = object : CustomAlertFragment.CustomAlertListener {
                    override fun onDialogPositiveClick(dialog: DialogFragment) {
                        updateFromPlayStore()
                    }
                    override fun onDialogDismiss(dialog: DialogFragment) {
                    }
                })
            } else {
                showAlertConfirmation(title = "Update Available", message = "Looks like your are using an old version of the application. Do you like to update?", buttonText = "Ok", negativeButtonText = null, isCancelable = false, clickListener = object : CustomTripChangeDialogFragment.CustomAlertListener {
                    override fun onDialogPositiveClick(dialog: DialogFragment) {
                        updateFromPlayStore()
                    }
                    override fun onDialogNegativeClick(dialog: DialogFragment) {
                        screenMovement()
                    }
                    override fun onDialogDismiss(dialog: DialogFragment) {
                    }
                })
            }
        } else {
            screenMovement()
        }
    }

    /**
     * This tries the store app's market URI first and falls back to the web store page for the
     * same package if no activity handles it. The splash is not finished, so the user returns to
     * it.
     */
    fun updateFromPlayStore(){
        val appPackageName = packageName
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * A null title falls back to Alert and a null button label to Okay; both helpers show under
     * the CustomAlert tag.
     */
    fun showAlert(title: String? = null, message: String, buttonText: String? = null,
                  isCancelable: Boolean = true, clickListener: CustomAlertFragment.CustomAlertListener? = null) {
        resources?.let {
            val fragment = CustomAlertFragment.newInstance(listener = clickListener, customAlertData = CustomAlertFragment.CustomAlertBuilder()
                .setTitle(title ?: "Alert")
                .setMessage(message)
                .setButtonText(buttonText ?: "Okay")
                .isCancelable(isCancelable))
            fragment.show(supportFragmentManager, "CustomAlert")
        }
    }

    /**
     * This uses the same defaults as showAlert, and passes the negative button label through as
     * given, including null.
     */
    fun showAlertConfirmation(title: String? = null, message: String, buttonText: String? = null,
                  negativeButtonText: String? = null, isCancelable: Boolean = true, clickListener: CustomTripChangeDialogFragment.CustomAlertListener? = null) {
        resources?.let {
            val fragment = CustomTripChangeDialogFragment.newInstance(clickListener = clickListener, builder = CustomTripChangeDialogFragment.CustomAlertBuilder()
                .setTitle(title ?: "Alert")
                .setMessage(message)
                .setButtonText(buttonText ?: "Okay")
                .setNegativeButtonText(negativeButtonText)
                .isCancelable(isCancelable))
            fragment.show(supportFragmentManager, "CustomAlert")
        }
    }
}
