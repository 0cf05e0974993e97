@file:JvmName("SafetyViewModelKt")

package com.melbevan.officeride.driverapp.feature.masksafety

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val safetyViewModelModule = Kodein.Module("SafetyViewModel") {
    // Bound as a singleton, so every screen shares one instance and its ride, status and photo
    // fields.
    bind<SafetyViewModel>(SafetyViewModel::class.java.simpleName) with singleton {
        SafetyViewModel(instance(), instance())
    }
}
