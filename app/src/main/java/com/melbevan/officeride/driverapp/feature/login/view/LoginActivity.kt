package com.melbevan.officeride.driverapp.feature.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.activity.BaseActivity
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.extension.observeEvent
import com.google.android.gms.maps.model.LatLng
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.ActivityLoginBinding
import com.melbevan.officeride.driverapp.databinding.ActivityOtpBinding
import com.melbevan.officeride.driverapp.feature.login.viewmodel.LoginViewModel
import com.melbevan.officeride.driverapp.feature.login.viewmodel.OtpVerificationViewModel
import com.melbevan.officeride.driverapp.feature.login.viewmodel.loginViewModelModule
import com.melbevan.officeride.driverapp.feature.login.viewmodel.otpVerificationModelModule
import com.melbevan.officeride.driverapp.feature.navigation.NavigationActivity
import com.melbevan.officeride.driverapp.feature.terms_conditions.TermsAndConditionActivity
import com.melbevan.officeride.driverapp.utils.Constants
import com.melbevan.officeride.driverapp.utils.NotificationHelper
import com.melbevan.officeride.driverapp.utils.loginPagePermissionCheck
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * Login in two steps: the mobile number (activity_login, LoginViewModel) asks the server for an
 * OTP, then the OTP (activity_otp, OtpVerificationViewModel) is verified, the session stored and
 * the home screen opened.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(LoginViewModel::class.java)
    }

    /**
     * Taken straight from Kodein, unlike loginViewModel, which goes through the ViewModelProvider
     * factory.
     */
    private val otpViewModel: OtpVerificationViewModel by instance()

    /**
     * Set while the OTP step is shown, null on the mobile-number step.
     */
    private var otpBinding: ActivityOtpBinding? = null
    private var mobileNumber: String? = null
    private var otpTimer: CountDownTimer? = null
    /**
     * True only when stopOtpTimer cancelled a running countdown. A later update without stopOtp
     * then restarts it.
     */
    private var isOtpTimerStopped = false

    override val layoutResId: Int
        get() = R.layout.activity_login

    override fun getViewModelModule(): Kodein.Module = Kodein.Module("LoginActivity") {
        import(loginViewModelModule)
        import(otpVerificationModelModule)
    }

    override fun onActivityCreated() {
        // Runs first so both view models hold the device ID, OS version and location before any
        // request is built.
        setDeviceDetails()
        loginViewModel.getDeviceToken()
        // Each view model fetches and keeps its own token.
        otpViewModel.getDeviceToken()
        observeEvent(loginViewModel.viewLiveData, ::updateLoginView)
        observeEvent(otpViewModel.viewLiveData, ::updateOtpView)
        observe(otpViewModel.mOtpSendSuccess) {
            showToastMessage(it)
            // Each OTP-sent message restarts the full 60-second countdown.
            startOtpTimer()
        }
        // Set by NavigationActivity's logout: the notifications of the old session no longer apply.
        if (intent.getBooleanExtra("logged_out", false)) {
            NotificationHelper(this).cancelAllNotifications()
        }
        initLoginView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes back to the OTP step after a configuration change.
        savedInstanceState?.getString(Constants.BundleKeys.MOBILE_NUMBER)?.let { showOtpStep(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only on the OTP step, so the key present on restore means showOtpStep should run.
        if (otpBinding != null) {
            outState.putString(Constants.BundleKeys.MOBILE_NUMBER, mobileNumber)
        }
    }

    /**
     * Back on the OTP step returns to the mobile-number step.
     */
    override fun onBackPressed() {
        if (otpBinding != null) {
            cancelOtpTimer()
            otpBinding = null
            // Inflating the login layout again gives a fresh binding with no listeners, hence
            // initLoginView below. The number typed earlier is put back.
            viewDataBinding = DataBindingUtil.setContentView(this, layoutResId)
            viewDataBinding.etMobileNumber.setText(mobileNumber)
            initLoginView()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        cancelOtpTimer()
        super.onDestroy()
    }

    private fun initLoginView() {
        viewDataBinding.btnLogin.setOnClickListener {
            // Trimmed before validation. It is null when the field has no text.
            mobileNumber = viewDataBinding.etMobileNumber.text?.toString()?.trim()
            loginViewModel.validateMobileNumber(mobileNumber)
        }
        viewDataBinding.tvTermsAndConditions.setOnClickListener {
            navigateTo(TermsAndConditionActivity::class.java)
        }
    }

    /**
     * The device details and the last known location go with both the login and the OTP request.
     */
    @SuppressLint("HardwareIds")
    private fun setDeviceDetails() {
        // ANDROID_ID is per device and app signing key, and is sent with each request.
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        loginViewModel.deviceID = deviceId
        loginViewModel.deviceVersion = Build.VERSION.RELEASE
        getLastKnownLatLng()?.let { loginViewModel.currentLatLng = it }
        otpViewModel.deviceID = deviceId
        otpViewModel.deviceVersion = Build.VERSION.RELEASE
        // Copied after the location lookup, so both view models get the same LatLng, or the 0.0,
        // 0.0 default when none was found.
        otpViewModel.currentLatLng = loginViewModel.currentLatLng
    }

    @SuppressLint("MissingPermission")
    private fun getLastKnownLatLng(): LatLng? {
        // Without the permission no location is read, and requests keep the default coordinates.
        if (!loginPagePermissionCheck(this)) return null
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A provider missing on the device throws on older versions; it just gives no location.
        val location = runCatching { locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) }.getOrNull()
            ?: runCatching { locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) }.getOrNull()
        return location?.let { LatLng(it.latitude, it.longitude) }
    }

    private fun updateLoginView(view: LoginView) {
        if (view.showProgress) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        when {
            // Checked first: an invalid number keeps the rest of the previous state, which may
            // still say to move on.
            !view.isValidMobileNumber ->
                viewDataBinding.etMobileNumber.error = "Please enter a valid mobile number"
            !view.isDeviceConnected -> showToastMessage(getString(R.string.error_internet_connection))
            view.showError -> showToastMessage(view.errorMessage)
            // Uses the number read at the last login tap, not the field's current text.
            view.isMoveToNextView -> showOtpStep(mobileNumber)
        }
    }

    private fun showOtpStep(number: String?) {
        mobileNumber = number
        // setContentView replaces the login layout. viewDataBinding still holds the old binding
        // until back restores it.
        val binding: ActivityOtpBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp)
        otpBinding = binding
        binding.btnVerify.setOnClickListener {
            // Empty text is passed as "" rather than null.
            otpViewModel.verifyOtp(binding.etOtp.text?.toString()?.trim().orEmpty(), mobileNumber)
        }
        binding.tvResendOtp.setOnClickListener {
            otpViewModel.reSendOtp(mobileNumber)
        }
        startOtpTimer()
    }

    private fun updateOtpView(view: LoginView) {
        // Set only once the OTP is verified and the tokens are refreshed: the session is stored.
        if (view.isFromOtpResend) {
            dismissProgressbar()
            navigateTo(NavigationActivity::class.java)
            finish()
            return
        }
        // A verification is under way while the timer is stopped for it or the login is in
        // progress; networkProgress without either is the offline case, where nothing is sent.
        if (view.networkProgress && (view.autoLogInProgress || view.stopOtp)) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
        if (view.networkProgress && !view.autoLogInProgress && !view.stopOtp) {
            showToastMessage(getString(R.string.error_internet_connection))
        }
        // The countdown pauses while stopOtp is set. The next update without it restarts from the
        // full 60 seconds, not where it paused.
        if (view.stopOtp) {
            stopOtpTimer()
        } else if (isOtpTimerStopped) {
            startOtpTimer()
        }
        // Both are needed: an error with an empty networkFailure shows no toast.
        if (view.error && view.networkFailure.isNotEmpty()) {
            showToastMessage(view.networkFailure)
        }
    }

    /**
     * Resending is possible once the countdown has run out.
     */
    private fun startOtpTimer() {
        // Does nothing on the mobile-number step, where no OTP layout exists.
        val binding = otpBinding ?: return
        otpTimer?.cancel()
        isOtpTimerStopped = false
        binding.tvResendOtp.isEnabled = false
        // 60 000 ms in 1 s ticks. Integer division makes the first label "Resend OTP in 59s",
        // since the first tick reports slightly under 60 000.
        otpTimer = object : CountDownTimer(OTP_TIMER_MILLIS, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvResendOtp.text = "Resend OTP in ${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                otpTimer = null
                binding.tvResendOtp.text = "Resend OTP"
                binding.tvResendOtp.isEnabled = true
            }
        }.start()
    }

    /**
     * Stops a running countdown while an OTP is being verified; it starts again if the
     * verification fails.
     */
    private fun stopOtpTimer() {
        // With no countdown running, for example after it finished, isOtpTimerStopped stays false,
        // so no later update restarts it.
        otpTimer?.let {
            it.cancel()
            otpTimer = null
            isOtpTimerStopped = true
        }
    }

    /**
     * Unlike stopOtpTimer, this clears the stopped flag, so leaving the OTP step never restarts
     * the countdown.
     */
    private fun cancelOtpTimer() {
        otpTimer?.cancel()
        otpTimer = null
        isOtpTimerStopped = false
    }

    companion object {
        private const val OTP_TIMER_MILLIS = 60_000L
    }
}
