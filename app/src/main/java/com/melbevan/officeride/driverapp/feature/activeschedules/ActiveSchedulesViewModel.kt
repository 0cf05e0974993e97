/*
 * Tells the dependency container how to build the active-schedule view model from four injected
 * services.
 */
package com.melbevan.officeride.driverapp.feature.activeschedules

import com.elrilor.base.presentation.utils.CodeSnippet
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.app.data.repository.AppDatabase
import com.melbevan.officeride.driverapp.network.ApiRepository
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val activeScheduleViewModel = Kodein.Module(name = "ScheduleListViewModel") {
    // The binding is tagged with the class's simple name, so lookups must pass that same tag;
    // provider makes a new instance per request.
    bind<ActiveScheduleViewModel>(ActiveScheduleViewModel::class.java.simpleName) with provider {
        // Each service comes from bindings registered elsewhere; a missing one throws when the
        // provider runs.
        ActiveScheduleViewModel(instance<ApiRepository>(), instance<CodeSnippet>(), instance<AppDatabase>(), instance<SharedPrefManager>())
    }
}
