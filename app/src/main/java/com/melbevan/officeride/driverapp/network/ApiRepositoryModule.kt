/*
 * Registers a Kodein module that binds ApiRepository as one shared singleton, built from the
 * container's RetrofitClient.
 */
package com.melbevan.officeride.driverapp.network

import com.melbevan.officeride.driverapp.app.data.retrofit.RetrofitClient
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

val apiRepository = Kodein.Module("BookRideRepository") {
    bind<ApiRepository>() with singleton { ApiRepository(instance<RetrofitClient>()) }
}
