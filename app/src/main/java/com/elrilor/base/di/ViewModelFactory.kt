package com.elrilor.base.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.kodein.di.DKodein
import org.kodein.di.TT

/**
 * Makes a view model from the Kodein binding tagged with its class's simple name.
 */
class ViewModelFactory(private val kodein: DKodein) : ViewModelProvider.Factory {
    /**
     * Requires a binding tagged with the class's simple name. Kodein throws when no binding has
     * that tag.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        kodein.Instance(TT(modelClass), modelClass.simpleName)
}
