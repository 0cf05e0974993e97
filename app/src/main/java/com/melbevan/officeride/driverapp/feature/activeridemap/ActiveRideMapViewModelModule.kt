/*
 * Kodein module that binds ActiveRideMapViewModel, using its simple class name as the tag.
 */
package com.melbevan.officeride.driverapp.feature.activeridemap

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val activeRideMapViewModel = Kodein.Module("ActiveScheduleViewModel") {
    // The provider creates a new view model on each lookup and resolves its three constructor
    // arguments by type.
    bind<ActiveRideMapViewModel>(ActiveRideMapViewModel::class.java.simpleName) with provider {
        ActiveRideMapViewModel(
            instance(),
            instance(),
            instance()
        )
    }
}
