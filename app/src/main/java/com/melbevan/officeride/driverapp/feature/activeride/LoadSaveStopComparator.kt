/*
 * Orders stops by ascending sequence; both arguments are cast to RideStopData, so null or other
 * elements throw.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.database.entity.RideStopData

class LoadSaveStopComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        a as RideStopData; b as RideStopData; return compareValues(a.sequence, b.sequence)
    }
}
