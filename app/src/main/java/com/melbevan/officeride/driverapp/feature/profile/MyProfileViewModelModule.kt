/*
 * Registers MyProfileViewModel with Kodein under its simple class name; the provider builds a new
 * instance per lookup, resolving its three dependencies by type.
 */
package com.melbevan.officeride.driverapp.feature.profile

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val myProfileViewModel = Kodein.Module("MyProfileViewModel") {

    bind<MyProfileViewModel>(MyProfileViewModel::class.java.simpleName) with provider {
        MyProfileViewModel(instance(), instance(), instance())
    }
}
