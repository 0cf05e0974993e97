/*
 * Data-binding adapters that load images into an ImageView through Glide, showing a placeholder
 * resource while loading and on error. One takes Base64 text and decodes it to a bitmap first; the
 * other takes a Bitmap and re-encodes it as PNG bytes for Glide.
 */
package com.melbevan.officeride.driverapp.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melbevan.officeride.driverapp.R
import java.io.ByteArrayOutputStream

@BindingAdapter("base64Onboard")
fun ImageView.setOnboardBase64(base64String: String?) {

    if (!base64String.isNullOrBlank()) {

        // Text that is not Base64 throws here; it decodes to nothing, so the view stays as it is.
        val decodedString: ByteArray? = base64String?.let { runCatching { Base64.decode(it, Base64.DEFAULT) }.getOrNull() }

        // Empty decoded bytes skip loading; bytes that are not an image make decodeByteArray
        // return null, which also leaves the view untouched.
        if (decodedString?.isNotEmpty() == true) {

            val bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

            if (bitmap != null)
                Glide.with(this)
                    .load(bitmap)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder)
                    )
                    .into(this)
        }
    }

}

@BindingAdapter("driverimage")
fun ImageView.setDriverImage(bitmap: Bitmap) {
    val byte = ByteArrayOutputStream()
    // PNG is lossless, so the quality of 100 is ignored; asBitmap makes Glide decode the bytes
    // back into a bitmap.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, byte)
    Glide.with(this).asBitmap().load(byte.toByteArray()).apply(
        RequestOptions().error(R.drawable.ic_place_holder).placeholder(R.drawable.ic_place_holder)
    ).into(this)
}
