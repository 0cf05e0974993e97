/*
 * Retrofit asks each added factory in turn. This one claims only BufferedSource return types and
 * returns null for any other type, so later factories handle those.
 */
package com.melbevan.officeride.driverapp.app

import java.lang.reflect.Type
import okhttp3.ResponseBody
import okio.BufferedSource
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Hands a response body over as its raw BufferedSource.
 */
class BufferedSourceConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == BufferedSource::class.java) Converter<ResponseBody, BufferedSource> { it.source() } else null
}
