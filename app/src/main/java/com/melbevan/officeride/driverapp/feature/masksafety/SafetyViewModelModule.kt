package com.melbevan.officeride.driverapp.feature.masksafety

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider

val safetyViewModelModule = Kodein.Module("SafetyViewModel") {
    // Bound with a provider, so every safety screen gets its own instance with its own ride,
    // status and photo fields; a shared instance stays cleared, with its scope cancelled, once
    // the first screen is gone, and its uploads would never run.
    bind<SafetyViewModel>(SafetyViewModel::class.java.simpleName) with provider {
        // The two instance() calls resolve CodeSnippet and ApiRepository by the constructor's
        // parameter types.
        SafetyViewModel(instance(), instance())
    }
}
