/*
 * Declares the Kodein module that tells the container how to build ActiveRidesViewModel from five
 * dependencies it must already hold.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.elrilor.base.presentation.utils.CodeSnippet
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.geofencing.StopsGeofenceRepository
import com.melbevan.officeride.driverapp.network.ApiRepository

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

/**
 * Any container importing this module must also bind all five dependencies, or each lookup fails
 * at runtime.
 */
val activeRideViewModel= Kodein.Module(name="ActiveRidesViewModel"){

    // View models are bound under their simple class name as tag
    bind<ActiveRidesViewModel>(ActiveRidesViewModel::class.java.simpleName) with provider {

        // The provider builds a new view model on each request, passing the dependencies in
        // constructor order.
        ActiveRidesViewModel(instance<ApiRepository>()
        ,instance<AppDatabase>(), instance<CodeSnippet>()
                ,instance<StopsGeofenceRepository>()
        ,instance<SharedPrefManager>()
        )
    }
}
