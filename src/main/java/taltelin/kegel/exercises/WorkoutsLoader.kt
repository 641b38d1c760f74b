/*
 * Sums workout time per calendar day from dateFrom onward and folds each daily total into the
 * caller's counters and the day-offset map. The cursor is closed by use, and the helper is closed
 * in finally. hasData changes only when at least one day exists.
 */
package taltelin.kegel.exercises

import android.content.Context

import kotlin.jvm.internal.Ref

import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

internal fun loadWorkouts(
    safeContext: Context,
    fragment: HomeStatisticsFragment,
    hasData: Ref.BooleanRef,
    avg: Ref.IntRef,
    maxTime: Ref.FloatRef,
    minTime: Ref.FloatRef,
    totalTime: Ref.IntRef,
    hashmap: MutableMap<Int, Int>,
    totalWorkouts: Ref.IntRef,
) {
    val dbHelper = PDBHelper(safeContext)
    try {
        // The date strings compare in the correct order only if dateFrom uses the same YYYY-MM-DD
        // form that strftime produces.
        val query =
            "select strftime('%Y-%m-%d',mdate) as m_date, sum(ldoing) as ssm " +
                    "from tdcomplex where ldoing > 0 and strftime('%Y-%m-%d',mdate) >= '" +
                    fragment.timeCtx.dateFrom + "' " +
                    "group by m_date order by mdate asc"
        dbHelper.readableDatabase.rawQuery(query, null).use { cursor ->
            if (cursor.count > 0) {
                hasData.element = true
                val mSummColInd = cursor.getColumnIndex("ssm")
                val mDateColInd = cursor.getColumnIndex("m_date")
                while (cursor.moveToNext()) {
                    val time = cursor.getInt(mSummColInd)
                    val mDate = cursor.getString(mDateColInd)
                    // avg gets the same running sum as totalTime here, so it is not an average
                    // yet.
                    avg.element += time
                    maxTime.element = maxOf(maxTime.element, time.toFloat())
                    // minTime can only go down from its starting value, so the caller must seed it
                    // high for the true minimum to show.
                    minTime.element = minOf(minTime.element, time.toFloat())
                    totalTime.element += time
                    // The query groups rows by day, so each day offset gets exactly one entry.
                    hashmap[MUtils.daysBetweenCalendarDates(fragment.timeCtx.dateFrom, mDate)] = time
                    totalWorkouts.element++
                }
            }
        }
    } finally {
        dbHelper.close()
    }
}
