package com.melbevan.officeride.driverapp.utils

import android.app.Application
import timber.log.Timber

/**
 * Logs an uncaught exception, then hands it to the crash-report handler and the system's own.
 */
class AppExceptionHandler(
    private val systemHandler: Thread.UncaughtExceptionHandler?,
    private val crashReportHandler: Thread.UncaughtExceptionHandler?,
    private val application: Application
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Timber.e(throwable, "Uncaught exception in %s (%s)", thread.name, application.packageName)
        // The crash report handler goes first because the system handler normally ends the
        // process, and anything after it may never run.
        crashReportHandler?.uncaughtException(thread, throwable)
        systemHandler?.uncaughtException(thread, throwable)
    }
}
