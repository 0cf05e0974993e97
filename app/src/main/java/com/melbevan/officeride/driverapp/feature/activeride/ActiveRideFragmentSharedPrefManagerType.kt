/*
 * Supplies a Kodein type token for SharedPrefManager that keeps its generic type at runtime.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.app.data.preferences.SharedPrefManager

import org.kodein.di.TypeReference

class ActiveRideFragmentSharedPrefManagerType : TypeReference<SharedPrefManager>()
