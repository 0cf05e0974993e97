package com.melbevan.officeride.driverapp.utils

import com.google.android.gms.maps.model.LatLng
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Reads a Google Directions API answer into one point list per route. Every point is a map with
 * the keys "lat" and "lng" holding the coordinates as decimal strings, in driving order.
 */
class DirectionsJSONParser {

    /**
     * Each route's points are the decoded polylines of all steps of all its legs, one after the
     * other. An answer without "routes" (e.g. status REQUEST_DENIED) gives an empty list; a
     * malformed route stops the parsing and the routes read so far are returned.
     */
    fun parse(jObject: JSONObject): List<List<HashMap<String, String>>> {
        val routes = ArrayList<List<HashMap<String, String>>>()
        try {
            val jRoutes = jObject.optJSONArray("routes") ?: return routes
            for (i in 0 until jRoutes.length()) {
                val path = ArrayList<HashMap<String, String>>()
                val jLegs = jRoutes.getJSONObject(i).getJSONArray("legs")
                for (j in 0 until jLegs.length()) {
                    val jSteps = jLegs.getJSONObject(j).getJSONArray("steps")
                    for (k in 0 until jSteps.length()) {
                        // Each step's polyline normally starts where the previous one ended, so a
                        // shared point appears twice in path.
                        val polyline = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")
                        for (point in decodePoly(polyline)) {
                            val hm = HashMap<String, String>()
                            hm["lat"] = point.latitude.toString()
                            hm["lng"] = point.longitude.toString()
                            path.add(hm)
                        }
                    }
                }
                // A route is added only once all its legs parse, so a half-read route is never
                // returned.
                routes.add(path)
            }
        } catch (e: JSONException) {
            Timber.e(e)
        }
        return routes
    }

    /**
     * Decodes an encoded polyline: each coordinate is the difference to the previous one in 1e-5
     * degrees, zig-zag signed and written in 5-bit chunks offset by 63.
     */
    private fun decodePoly(encoded: String): List<LatLng> {
        val poly = ArrayList<LatLng>()
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 holds 5 data bits plus the continuation bit 0x20.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20 && index < len)
            // Result 3 has the low bit set and gives -2; result 4 gives +2.
            lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            shift = 0
            result = 0
            do {
                // A string ending after a latitude leaves the longitude delta at 0.
                if (index >= len) break
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

            // Sums stay exact integers and are divided only here, so 3850000 gives 38.5.
            poly.add(LatLng(lat / 1E5, lng / 1E5))
        }
        return poly
    }
}
