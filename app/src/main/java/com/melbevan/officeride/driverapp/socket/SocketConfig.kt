package com.melbevan.officeride.driverapp.socket

/**
 * Addresses of the tracking socket servers. They are settings (system properties), so a run points
 * them at a server on this machine. The socket.io namespace (for example "/tracking/driver") is
 * appended to the address; the engine path stays "/tracking-ws".
 */
object SocketConfig {

    /**
     * The trip tracking server used by SocketService ("send", "subscribe", "OR-<driverId>").
     */
    fun trackingUrl(namespace: String): String =
        System.getProperty("driverapp.tracking.url", "http://127.0.0.1:8090").trimEnd('/') + namespace

    /**
     * The driver presence server that receives the "test" location event.
     */
    fun trackingWsUrl(namespace: String): String =
        System.getProperty("driverapp.trackingws.url", "http://127.0.0.1:8090").trimEnd('/') + namespace
}
