/*
 * Registers NotificationViewModel with Kodein as a singleton, tagged by its simple class name.
 */
package com.melbevan.officeride.driverapp.feature.notifications

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

/**
 * Bindings are looked up by the tag below.
 */
val notificationViewModelModule = Kodein.Module("NotificationViewModel") {

    bind<NotificationViewModel>(NotificationViewModel::class.java.simpleName) with singleton {
        // The repository and the CodeSnippet are both resolved from the container by type.
        NotificationViewModel(instance(), instance())
    }
}
