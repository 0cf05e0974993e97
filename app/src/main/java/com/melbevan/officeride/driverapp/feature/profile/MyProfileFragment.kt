/*
 * Shows the driver's name, phone and first vehicle number, and alerts on load errors. On view
 * creation it asks MyProfileViewModel for the profile, then observes two streams: profile events
 * fill the bound text views, and view-state events show an error dialog when flagged. The view
 * model is built lazily from the Kodein-supplied factory, at the getProfile call.
 */
package com.melbevan.officeride.driverapp.feature.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.extension.observeEvent
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.FragmentMyProfileBinding
import com.melbevan.officeride.driverapp.feature.login.BaseView
import com.melbevan.officeride.driverapp.network.response.DriverProfileData
import com.melbevan.officeride.driverapp.utils.showErrorAlert
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class MyProfileFragment : BaseFragment<FragmentMyProfileBinding>() {

    private val viewModel by lazy { ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(MyProfileViewModel::class.java) }

    override fun getLayoutResourceId(): Int = R.layout.fragment_my_profile

    override fun getViewModelModule(): Kodein.Module = myProfileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observers below are registered; when offline, the view model sets
        // the cached profile synchronously during this call.
        viewModel.getProfile()
        observeEvent(viewModel.driverProfileData) { updateView(it) }
        observeEvent(viewModel.viewLiveData) { updateView(it) }
    }

    private fun updateView(view: BaseView) {
        // Loading states are ignored here; only a flagged error produces the alert, titled by the
        // generic error string.
        if (view.isError) {
            showErrorAlert(getString(R.string.error), view.message, childFragmentManager)
        }
    }

    fun updateView(driverProfileData: DriverProfileData) {
        viewDataBinding?.apply {
            tvName.text = driverProfileData.userName
            tvPhone.text = getString(R.string.country_code, driverProfileData.mobile)
            // The comparison with false holds only when the vehicle list exists and has an entry;
            // otherwise tvVehicle keeps whatever text it already had.
            if (driverProfileData.getVehicleIds?.data?.isNullOrEmpty() == false)
                tvVehicle.text = driverProfileData.getVehicleIds.data.first().vehicleNumber
        }
    }
}
