package com.elrilor.base.di

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * The activity's view model of type VM, made by factory the first time it is asked for.
 */
object KotlinViewModelProvider {
    /**
     * The view model store keeps VM across configuration changes, so factory runs only when the
     * store holds no VM yet.
     */
    inline fun <reified VM : ViewModel> of(activity: FragmentActivity, crossinline factory: () -> VM): VM {
        val vmFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory() as T
        }
        return ViewModelProviders.of(activity, vmFactory).get(VM::class.java)
    }
}
