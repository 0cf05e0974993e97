package com.elrilor.base.presentation.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The fragment's view model, made by the ViewModelProvider.Factory of the fragment's Kodein
 * container, so it is built from the bindings of the fragment's view-model module.
 */
inline fun <reified VM : ViewModel, F> F.viewModelInstance(): Lazy<VM> where F : Fragment, F : KodeinAware =
    lazy { ViewModelProviders.of(this, direct.instance<ViewModelProvider.Factory>()).get(VM::class.java) }
