/*
 * Builds OkHttp pieces for multipart uploads: a file becomes a form-data part, sent under its own
 * file name with a content type from getMimeType, and a string becomes a plain-text request body.
 */
package com.melbevan.officeride.driverapp.utils.extensions

import android.net.Uri
import android.webkit.MimeTypeMap

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun File.getImagePartFile(partName: String): MultipartBody.Part {
    // A file whose extension is unknown gets an empty type, which does not parse, so the part is
    // sent without a content type.
    val fileBody = asRequestBody(getMimeType(this).toMediaTypeOrNull())
    return MultipartBody.Part.createFormData(partName, name, fileBody)
}

fun String.getRequestBody(partName: String): RequestBody =
    toRequestBody("text/plain".toMediaTypeOrNull())

fun getMimeType(file : File) : String{
    val extension : String? = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
    val type : String = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
    return type
}
