/*
 * Registers a Kodein binding, keyed by the view model's simple class name, that builds a new
 * TermsAndConditionsViewModel from two injected instances each time one is requested.
 */
package com.melbevan.officeride.driverapp.feature.terms_conditions

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val termsAndConditionsViewModel = Kodein.Module("TermsAndConditionsViewModel") {

    bind<TermsAndConditionsViewModel>(
        TermsAndConditionsViewModel::class.java.simpleName
    ) with provider {
        TermsAndConditionsViewModel(
            instance(),
            instance()
        )
    }

}
