/*
 * Registers LoginViewModel with Kodein, resolving both constructor dependencies from the container
 * by type.
 */
package com.melbevan.officeride.driverapp.feature.login.viewmodel

import org.kodein.di.Kodein
import org.kodein.di.android.x.bindViewModel
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * LoginViewModel Kodein injector
 */
val loginViewModelModule = Kodein.Module("LoginViewModel") {
    // With provider, each request creates a new LoginViewModel.
    bindViewModel<LoginViewModel>() with provider {
        LoginViewModel(
            instance(),
            instance()
        )
    }
}
