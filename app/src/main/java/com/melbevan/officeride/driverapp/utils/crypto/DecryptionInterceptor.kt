package com.melbevan.officeride.driverapp.utils.crypto

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.Response

/**
 * Replaces a response body that is the encrypted envelope {"data":..., "iv":...} by its plain text,
 * keeping status code and headers; any other response passes unchanged.
 */
class DecryptionInterceptor(private val decryption: DecryptionImpl) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body ?: return response
        // Peeking leaves the original body readable when it is passed on unchanged.
        val envelope = try {
            // Buffers the whole body in memory. Non-JSON text or a JSON array becomes null, and
            // the response is passed on.
            JsonParser.parseString(response.peekBody(Long.MAX_VALUE).string()) as? JsonObject
        } catch (e: Exception) {
            null
        }
        val data = envelope?.stringOrNull("data")
        val iv = envelope?.stringOrNull("iv")
        // Both fields must be JSON strings. A number, object or missing field leaves the response
        // untouched.
        if (data == null || iv == null) return response
        // Closed because a new body replaces it, which releases the underlying connection.
        body.close()
        // OkHttp 4.2 only reports IOExceptions from interceptors to the caller.
        val plain = try {
            decryption.decrypt(data, iv)
        } catch (e: Exception) {
            throw IOException("Could not decrypt the response body", e)
        } ?: throw IOException("Could not decrypt the response body")
        val bytes = plain.toByteArray(Charsets.UTF_8)
        // The encrypted length no longer applies, so Content-Length is the UTF-8 byte count of the
        // plain text. For example, "é" counts 2 bytes.
        return response.newBuilder()
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Content-Length", bytes.size.toString())
            .body(bytes.toResponseBody("application/json; charset=utf-8".toMediaType()))
            .build()
    }

    private fun JsonObject.stringOrNull(name: String): String? =
        (get(name) as? JsonPrimitive)?.takeIf { it.isString }?.asString
}
