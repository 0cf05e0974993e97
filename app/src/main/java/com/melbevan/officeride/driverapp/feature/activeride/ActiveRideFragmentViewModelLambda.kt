/*
 * Acts as a zero-argument function that returns the fragment's ActiveRidesViewModel, built through
 * a factory taken from Kodein.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ActiveRideFragmentViewModelLambda(private val fragment: Fragment) : Function0<ViewModel> {
    // Resolves the injected factory through the fragment's Kodein container
    override fun invoke(): ViewModel {
        // ViewModelProviders ties the view model to the fragment's store, so repeated calls return
        // the same instance; the cast throws if the fragment is not KodeinAware.
        return ViewModelProviders.of(fragment,
            (fragment as KodeinAware).direct.instance<ViewModelProvider.Factory>()
        ).get(ActiveRidesViewModel::class.java)
    }

}
