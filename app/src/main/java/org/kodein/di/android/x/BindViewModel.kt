package org.kodein.di.android.x

import androidx.lifecycle.ViewModel
import org.kodein.di.Kodein
import org.kodein.di.generic.bind

/**
 * Binds a view model under its class's simple name, the tag the ViewModelProvider.Factory looks it
 * up by.
 */
inline fun <reified VM : ViewModel> Kodein.Builder.bindViewModel(overrides: Boolean? = null) =
    bind<VM>(VM::class.java.simpleName, overrides)
