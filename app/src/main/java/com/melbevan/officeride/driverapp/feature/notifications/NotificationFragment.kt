/*
 * Shows the driver's notifications in a recycler view. When the activity is created, the fragment
 * subscribes to the view model's notification list and then asks the view model to load
 * notifications. Each update attaches the view model's adapter to the list.
 */
package com.melbevan.officeride.driverapp.feature.notifications

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.elrilor.base.presentation.extension.observe
import com.elrilor.base.presentation.fragment.BaseFragment
import com.melbevan.officeride.driverapp.R
import com.melbevan.officeride.driverapp.databinding.FragmentNotifcationsBinding
import org.kodein.di.Kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NotificationFragment: BaseFragment<FragmentNotifcationsBinding>() {

    override fun getViewModelModule(): Kodein.Module = notificationViewModelModule
    /**
     * Built on first use, which is in onActivityCreated, through the ViewModelProvider.Factory
     * bound in Kodein.
     */
    private val viewModel: NotificationViewModel by lazy {
                ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>())
                    .get(NotificationViewModel::class.java)
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observe(this, viewModel.mNotificationList, this::notificationUpdate)
        // Loading starts only after the observer is registered.
        viewModel.getNotification()

    }

    /**
     * The list argument is never read. The adapter comes from the view model, and the call does
     * nothing when the binding is null.
     */
    private fun notificationUpdate(notificationList: List<NotificationModel>) {
        viewDataBinding?.rvNotification?.adapter = viewModel.mNotificationAdapter
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_notifcations
    }
}
