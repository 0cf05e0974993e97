package com.melbevan.officeride.driverapp.app.data.retrofit

import android.content.Context
import retrofit2.Retrofit

/**
 * The container's API client, over its Retrofit instance.
 */
class ApiClient(val context: Context, val retrofit: Retrofit)
