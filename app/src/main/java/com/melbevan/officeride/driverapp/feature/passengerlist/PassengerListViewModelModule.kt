/*
 * Binds PassengerListViewModel under a tag equal to its simple class name. The provider builds a
 * new instance on each request, resolving its three constructor arguments from the container.
 */
package com.melbevan.officeride.driverapp.feature.passengerlist

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val passengerListViewModel = Kodein.Module("ActiveRidesViewModel") {
    bind<PassengerListViewModel>(tag = PassengerListViewModel::class.java.simpleName) with provider {
        PassengerListViewModel(instance(), instance(), instance())
    }
}
