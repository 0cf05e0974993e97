package com.melbevan.officeride.driverapp.feature.onboarding

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val onBoardingViewModelModule = Kodein.Module("OnBoardingViewModel") {
    // Bound under its simple class name as a tag, so lookups must use the same tag, and singleton
    // scope shares one instance per container.
    bind<OnBoardingViewModel>(OnBoardingViewModel::class.java.simpleName) with singleton { OnBoardingViewModel(instance(), instance()) }
}
