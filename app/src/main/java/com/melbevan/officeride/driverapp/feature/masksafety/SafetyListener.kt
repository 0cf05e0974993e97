/*
 * Two callbacks that a photo screen's handler implements: submit the photo or retake it.
 */
package com.melbevan.officeride.driverapp.feature.masksafety

interface SafetyListener {
    fun submitPhoto()
    fun retakePhoto()
}
