/*
 * Holds one optional bitmap image, which is null until assigned.
 */
package com.melbevan.officeride.driverapp.database.entity

import android.graphics.Bitmap

data class SafetyDriverData (var img: Bitmap? = null)
