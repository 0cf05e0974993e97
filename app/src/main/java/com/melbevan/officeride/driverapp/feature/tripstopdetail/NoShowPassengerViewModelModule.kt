/*
 * Registers NoShowPassengerViewModel in Kodein, tagged with its simple class name. A new instance
 * is built on each lookup, with all three dependencies resolved by type.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val noShowPassengerViewModel = Kodein.Module(name = "NoShowPassengerViewModel") {
    bind<NoShowPassengerViewModel>(NoShowPassengerViewModel::class.java.simpleName) with provider {
        NoShowPassengerViewModel(instance(), instance(), instance())
    }
}
