package com.melbevan.officeride.driverapp.utils.crypto

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Replaces a JSON request body (not multipart, not empty) by its encrypted envelope; other requests
 * go out unchanged.
 */
class EncryptionInterceptor(private val encryption: EncryptionImpl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val type = body?.contentType()
        // Only subtype json is encrypted, for example application/json. Form, text and multipart
        // bodies go out as they are.
        if (body == null || type == null || body is MultipartBody || type.subtype != "json") {
            return chain.proceed(request)
        }
        // Uses the charset from the content type, and UTF-8 when none is given.
        val text = Buffer().also { body.writeTo(it) }.readString(type.charset(Charsets.UTF_8)!!)
        if (text.isEmpty()) return chain.proceed(request)
        // OkHttp 4.2 only reports IOExceptions from interceptors to the caller.
        val envelope = try {
            encryption.encrypt(text)
        } catch (e: Exception) {
            throw IOException("Could not encrypt the request body", e)
        } ?: throw IOException("Could not encrypt the request body")
        val encrypted = envelope.toRequestBody("application/json; charset=utf-8".toMediaType())
        // The method is kept, so POST, PUT and PATCH bodies are all replaced, and the other
        // request headers carry over.
        return chain.proceed(request.newBuilder().method(request.method, encrypted).build())
    }
}
