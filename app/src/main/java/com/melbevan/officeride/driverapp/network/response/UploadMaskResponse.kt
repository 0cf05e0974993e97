/*
 * Wraps the selfie status from an upload, null by default.
 */
package com.melbevan.officeride.driverapp.network.response

data class UploadMaskResponse constructor(
    var data: SelfieStatus? = null
)
