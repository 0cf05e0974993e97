/*
 * Binds FaqViewModel under its simple class name to a provider, which builds a new instance from
 * two injected arguments on each lookup.
 */
package com.melbevan.officeride.driverapp.feature.faq

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val faqViewModel = Kodein.Module("FaqViewModel") {
    bind<FaqViewModel>(FaqViewModel::class.java.simpleName) with provider {
        FaqViewModel(instance(), instance())
    }
}
