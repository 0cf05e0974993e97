/*
 * Two nullable strings whose JSON keys Moshi maps through explicit @Json names.
 */
package com.melbevan.officeride.driverapp.network.response

import com.squareup.moshi.Json

data class ContactDetail(
    @Json(name ="contactNumber")
    var contactNumber: String? = null,
    @Json(name ="emailId")
    var emailId: String? = null
)
