/*
 * Holds the FAQ and terms-and-conditions links for Moshi to read.
 */
package com.melbevan.officeride.driverapp.network.response

import com.squareup.moshi.Json

data class FAQData(@Json(name = "faqLink") var faqLink: String = "",
                   @Json(name = "termsAndConditionsLink") var termsAndConditionsLink: String? = null)
