package com.melbevan.officeride.driverapp.feature.onboarding

import com.elrilor.base.model.BaseResponse

/**
 * The live version of the driver app and whether using an older one is still allowed.
 */
data class AppVersionResponse(
    var data: AppVersionData? = null
) : BaseResponse()

/**
 * Unless set, version is null and the update is not forced.
 */
data class AppVersionData(
    var version: String? = null,
    var isForceUpdate: Boolean = false
)
