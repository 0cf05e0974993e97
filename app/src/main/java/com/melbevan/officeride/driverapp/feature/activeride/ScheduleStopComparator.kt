/*
 * Sorts stops by ascending sequence; null or non-RideStopData elements throw on the cast.
 */
package com.melbevan.officeride.driverapp.feature.activeride

import com.melbevan.officeride.driverapp.database.entity.RideStopData

class ScheduleStopComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        a as RideStopData; b as RideStopData; return compareValues(a.sequence, b.sequence)
    }
}
