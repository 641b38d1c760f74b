/*
 * Reads one parameter's measures from the database and keeps those with a positive value whose
 * date falls inside the fragment's time window. Each kept value is also recorded in the caller's
 * map by day offset.
 */
package taltelin.kegel.exercises

import android.content.Context

import taltelin.kegel.exercises.classes.measure.GetMeasuresProvider
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

internal suspend fun loadParamMeasures(
    safeContext: Context,
    param: MeasParamsTypes,
    fragment: HomeStatisticsFragment,
    hashmap: MutableMap<Int, Int>
): List<GetMeasuresProvider.MeasuresData> {
    val helper = PDBHelper(safeContext)
    val provider = try {
        GetMeasuresProvider(helper.readableDatabase, param).get()
    } finally {
        helper.close()
    }

    val data = ArrayList<GetMeasuresProvider.MeasuresData>()
    provider.forEach {
        if (it.data1 > 0) {
            val x = MUtils.daysBetweenCalendarDates(fragment.timeCtx.dateFrom, it.date)
            // The offset counts days from dateFrom, so with 7 entries only offsets 0 to 6 are
            // kept.
            if (x in 0 until fragment.timeCtx.totalEntries) {
                // A later measure on the same day overwrites the map value, but both measures stay
                // in the list.
                hashmap[x] = it.data1
                data.add(it)
            }
        }
    }
    return data
}
