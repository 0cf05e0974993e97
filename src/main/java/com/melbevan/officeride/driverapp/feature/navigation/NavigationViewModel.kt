package com.melbevan.officeride.driverapp.feature.navigation

import org.kodein.di.Kodein
import org.kodein.di.android.x.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val navigationViewModel = Kodein.Module("NavigationViewModel") {

    // Each lookup gets a fresh ViewModel built from four injected dependencies resolved by type.
    bindViewModel<NavigationViewModel>() with provider {
        NavigationViewModel(instance(), instance(), instance(), instance())
    }
}
