/*
 * Lists today's workout sessions for the home screen. It selects tdcomplex rows dated today,
 * joined to tcomplex for the day number and ordered by time. Each row becomes a numbered label
 * plus a time string. The cursor, database and helper are closed before the list is returned.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

class GetTodayWorkoutsUseCase(val context: Context) {

    fun get(): List<GetTodayWorkoutsData> {
        val workoutsTodayList = ArrayList<GetTodayWorkoutsData>()
        val dbHelper = PDBHelper(context)
        val sqlDB = dbHelper.readableDatabase
        // The IS NOT NULL condition keeps only sessions linked to a tcomplex row, and today's date
        // is embedded as a 'YYYY-MM-DD' string.
        val selectQuery =
            "select " +
                    "   tdcomplex.mdate, " +
                    "   case when tcomplex.week IS NULL then -1 else tcomplex.week end as week, " +
                    "   case when tcomplex.day IS NULL then -1 else tcomplex.day end as day " +
                    "from tdcomplex left join tcomplex on tdcomplex.ctid = tcomplex._id " +
                    "where strftime('%Y-%m-%d', tdcomplex.mdate) = '${
                        MUtils.getDateLine(
                            MUtils.getCalendarTime(""),
                            MUtils.DateType.DB_DATEONLY
                        )
                    }' " +
                    "AND tcomplex.day IS NOT NULL " +
                    "order by tdcomplex.mdate asc"

        val cursorQueryData = sqlDB.rawQuery(selectQuery, null)
        // With no rows, the list is returned empty.
        if (cursorQueryData.count > 0) {
            cursorQueryData.moveToFirst()
            // Numbering starts at 1 and follows time order. For example, the second session today
            // is labelled workout 2, followed by its own day number in parentheses.
            var workoutsIndex = 1
            while (!cursorQueryData.isAfterLast) {
                val dayTxt =
                    "${context.getString(R.string.workout)} $workoutsIndex (${
                        context.getString(
                            R.string.day
                        )
                    } ${cursorQueryData.getInt(cursorQueryData.getColumnIndex("day"))})"

                // The stored mdate string is parsed back into a calendar and reformatted as a time
                // only.
                val timeTxt = MUtils.getDateLine(
                    MUtils.getCalendarTime(
                        cursorQueryData.getString(
                            cursorQueryData.getColumnIndex(
                                "mdate"
                            )
                        )
                    ),
                    MUtils.DateType.TIME
                )
                workoutsTodayList.add(
                    GetTodayWorkoutsData(
                        day = dayTxt,
                        time = timeTxt
                    )
                )
                workoutsIndex++
                cursorQueryData.moveToNext()
            }
        }
        cursorQueryData.close()
        sqlDB.close()
        dbHelper.close()
        return workoutsTodayList
    }

    /**
     * Holds ready-to-display strings only: the numbered label and the formatted time.
     */
    class GetTodayWorkoutsData(
        val day: String,
        val time: String,
    )

}
