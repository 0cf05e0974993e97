/*
 * Describes one route stop: its position and address, its order, its timing and distance from the
 * source, and passenger in and out counts with a noShow flag.
 */
package com.melbevan.officeride.driverapp.network.response

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StopData(
	val arrivalTime: String,
	val city: String,
	val distanceFromSource: Int,
	val inCount: Int,
	val landMark: String,
	val noShow: Boolean,
	val outCount: Int,
	val pincode: String,
	val sequence: Int,
	val state: String,
	val stopId: Int,
	val stopLat: Double,
	val stopLng: Double,
	val stopName: String,
	val stopType: String,
	val street: String,
	val timeFromSource: Int
) : Parcelable
