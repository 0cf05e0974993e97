/*
 * Binds TripStopDetailViewModel, tagged with its class simple name, to a provider that builds a
 * new instance from four injected dependencies on every request.
 */
package com.melbevan.officeride.driverapp.feature.tripstopdetail

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val tripStopDetailViewModel = Kodein.Module("TripStopDetailViewModel") {
    bind<TripStopDetailViewModel>(TripStopDetailViewModel::class.java.simpleName) with provider {
        TripStopDetailViewModel(instance(), instance(), instance(), instance())
    }
}
