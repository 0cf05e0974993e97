package com.melbevan.officeride.driverapp.feature.help

import android.content.ActivityNotFoundException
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
import com.melbevan.officeride.driverapp.databinding.FragmentHelpBinding
import com.melbevan.officeride.driverapp.network.response.ContactDetail
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import timber.log.Timber

/**
 * Shows the support phone number and email address, from the server when online and from the
 * stored copy when offline. Tapping a card opens the dialer or the mail app with it.
 */
class HelpFragment : BaseFragment<FragmentHelpBinding>() {

    /**
     * Obtained through the same Kodein factory as the FAQ screen. The lazy delegate defers
     * creation until onViewCreated first reads it.
     */
    private val viewModel: HelpViewModel by lazy {
        ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(HelpViewModel::class.java)
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_help

    override fun getViewModelModule(): Kodein.Module = helpViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach before the load starts. The postValue results reach them on the main
        // thread after this method returns.
        observeEvent(viewModel.viewLiveData, ::updateView)
        observe(viewModel.contactDetail, ::updateContactDetail)
        observe(viewModel.isInternetConnected, ::updateNetworkStatus)
        viewDataBinding?.cvCall?.setOnClickListener { callSupport() }
        viewDataBinding?.cvMail?.setOnClickListener { mailSupport() }
        // Starts the load: network when connected, otherwise the stored "contactDetail" copy.
        viewModel.onViewModelInitialized()
    }

    private fun updateView(view: HelpView) {
        // NoConnectionFailure and Unauthorized carry an empty message, so those errors show no
        // toast.
        if (view.isError && view.message.isNotEmpty()) {
            showToastMessage(view.message)
        }
        if (view.isLoading) {
            showProgressbar()
        } else {
            dismissProgressbar()
        }
    }

    private fun updateContactDetail(contactDetail: ContactDetail) {
        viewDataBinding?.data = contactDetail
    }

    private fun updateNetworkStatus(isConnected: Boolean) {
        viewDataBinding?.isNetworkConnected = isConnected
    }

    /**
     * Opens the dialer with the number filled in; the driver still confirms the call there.
     */
    private fun callSupport() {
        // Reads the latest posted details; before any arrive the value is null and the tap does
        // nothing.
        val number = viewModel.contactDetail.value?.contactNumber
        if (number.isNullOrBlank()) return
        // A number "12345" gives "tel:12345". ACTION_DIAL only fills in the dialer and places no
        // call itself.
        startSupportIntent(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
    }

    private fun mailSupport() {
        val email = viewModel.contactDetail.value?.emailId
        if (email.isNullOrBlank()) return
        // ACTION_SENDTO with a mailto: URI matches only apps that handle email.
        startSupportIntent(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    private fun startSupportIntent(intent: Intent) {
        try {
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No dialer or mail app on the device.
            Timber.e(exception)
        }
    }
}
