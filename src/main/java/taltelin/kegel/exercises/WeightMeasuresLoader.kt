/*
 * Reads every stored weight measurement and keeps the positive ones that fall inside the
 * fragment's current period. It fills hashmap with day offset to weight and raises maxWeight to
 * the largest kept weight. The caller owns both and reads them afterwards.
 */
package taltelin.kegel.exercises

import android.content.Context

import kotlin.jvm.internal.Ref

import taltelin.kegel.exercises.classes.measure.GetMeasuresProvider
import taltelin.kegel.exercises.classes.measure.GetMeasuresProvider.MeasuresData
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

internal fun loadWeightMeasures(
    safeContext: Context,
    fragment: HomeStatisticsFragment,
    hashmap: MutableMap<Int, Float>,
    maxWeight: Ref.FloatRef,
): List<MeasuresData> {
    val helper = PDBHelper(safeContext)
    // The helper is closed even if the query throws, but only after get() has returned its
    // results.
    val weights = try {
        GetMeasuresProvider(helper.readableDatabase, MeasParamsTypes.WEIGHT).get()
    } finally {
        helper.close()
    }
    val filteredWeights = ArrayList<MeasuresData>()
    weights.forEach {
        val weight = it.data2
        if (!(weight <= 0f)) {
            val diffInPeriod = MUtils.daysBetweenCalendarDates(fragment.timeCtx.dateFrom, it.date)
            // With totalEntries 30, offsets 0 through 29 are kept, so dates before dateFrom or
            // past the period are dropped.
            if (diffInPeriod in 0..<fragment.timeCtx.totalEntries) {
                // A later measurement on the same day overwrites the map entry, but both stay in
                // the returned list.
                hashmap[diffInPeriod] = weight
                maxWeight.element = maxOf(maxWeight.element, weight)
                filteredWeights.add(it)
            }
        }
    }
    return filteredWeights
}
