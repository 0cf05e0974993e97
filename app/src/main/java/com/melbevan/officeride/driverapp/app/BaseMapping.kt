package com.melbevan.officeride.driverapp.app

/**
 * The services the app talks to.
 */
enum class Feature {
    Base
}

/**
 * Base URLs of the services. They are settings (system properties), so a run points them at a
 * server on this machine.
 */
object BaseMapping {
    fun getUrl(feature: Feature): String = when (feature) {
        // Without the driverapp.api.url property this falls back to port 8089 on the local host.
        Feature.Base -> System.getProperty("driverapp.api.url", "http://127.0.0.1:8089/")
    }
}
