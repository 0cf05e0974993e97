/*
 * Lists the four app-wide lifecycle stages that the lifecycle listener publishes.
 */
package com.melbevan.officeride.driverapp.utils

enum class AppLifecycle {
    ON_START, ON_RESUME, ON_PAUSE, ON_STOP
}
