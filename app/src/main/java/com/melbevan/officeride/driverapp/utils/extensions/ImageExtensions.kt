/*
 * Binding adapter that decodes a Base64 string into a bitmap and loads it into the ImageView
 * through Glide, centre-cropped to a circle.
 */
package com.melbevan.officeride.driverapp.utils.extensions

import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.melbevan.officeride.driverapp.R

@BindingAdapter(value = ["base64String"]) fun ImageView.setBase64(base64String :  String?) {
    // Null or blank input, bytes that decode to nothing, or bytes that are not an image leave the
    // view unchanged, since Glide is never called.
    if (base64String != null && !base64String.isBlank()){
     val bytes = Base64.decode(base64String, Base64.DEFAULT)
     if (bytes.isNotEmpty()){
       val bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
       if (bm != null) {
         Glide.with(this).load(bm).apply(RequestOptions().centerCrop().circleCrop().error(R.drawable.ic_user_profile).placeholder(R.drawable.ic_user_profile)).into(this)
       }
     }
    }
}
