/*
 * Registers a Kodein provider, tagged with HelpViewModel's simple name, that builds a new
 * HelpViewModel from container instances for each request.
 */
package com.melbevan.officeride.driverapp.feature.help

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider
import org.kodein.di.generic.instance

val helpViewModel = Kodein.Module("HelpViewModel") {
    bind<HelpViewModel>(HelpViewModel::class.java.simpleName) with provider {
        HelpViewModel(instance(), instance(), instance())
    }
}
