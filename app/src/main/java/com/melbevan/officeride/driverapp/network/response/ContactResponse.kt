/*
 * Extends BaseResponse with an optional ContactDetail payload, defaulting to null.
 */
package com.melbevan.officeride.driverapp.network.response

import com.elrilor.base.model.BaseResponse

data class ContactResponse(var data: ContactDetail?=null): BaseResponse()
