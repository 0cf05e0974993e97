/*
 * Registers a Kodein module that supplies OtpVerificationViewModel, building it from the
 * ApiRepository, SharedPrefManager and CodeSnippet bindings that the container must also hold.
 */
package com.melbevan.officeride.driverapp.feature.login.viewmodel

import androidx.appcompat.app.AppCompatActivity

import com.elrilor.base.di.KotlinViewModelProvider
import com.elrilor.base.presentation.utils.CodeSnippet
import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager
import com.melbevan.officeride.driverapp.network.ApiRepository

import org.kodein.di.Kodein
import org.kodein.di.android.x.AndroidLifecycleScope
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.scoped
import org.kodein.di.generic.singleton

val otpVerificationModelModule =
    Kodein.Module(name = "VerificationViewModel") {
        // Scoping to AppCompatActivity with AndroidLifecycleScope keeps one instance per activity,
        // which is dropped when that activity's lifecycle is destroyed.
        bind<OtpVerificationViewModel>() with scoped<AppCompatActivity>(
            AndroidLifecycleScope
        ).singleton {
            // context is the scoping AppCompatActivity; the three dependencies are resolved only
            // when this lambda runs.
            KotlinViewModelProvider.of(context) {
                val repository: ApiRepository = instance()
                val prefManager: SharedPrefManager = instance()
                val codeSnippet: CodeSnippet = instance()
                OtpVerificationViewModel(repository, prefManager, codeSnippet)
            }
        }
    }
