/*
 * Binds UserRideViewModel under its simple class name; each retrieval builds a new instance with
 * injected dependencies.
 */
package com.melbevan.officeride.driverapp.feature.userride

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val userRideViewModel = Kodein.Module(name = "UserRideViewModel") {
    bind<UserRideViewModel>(tag = UserRideViewModel::class.java.simpleName) with provider {
        UserRideViewModel(instance(), instance())
    }
}
