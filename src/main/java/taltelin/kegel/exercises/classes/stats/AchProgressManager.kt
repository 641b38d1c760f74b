/*
 * Builds a map from achievement number to a (current, goal) pair using row counts and day streaks
 * from the local SQLite tables, a stored day count and a best strength result. computeAll opens
 * one readable database and runs its counts through countSimple, countTcomplex and maxDayStreak.
 * It then closes the database and reads the preference and StrengthManager values. Each raw value
 * passes through progress, which clamps it into 0..goal.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar

/**
 * Computes fine-grained current/goal for progress-bearing achievements.
 */
class AchProgressManager(val context: Context) {

    /**
     * Returns the integer in column cn of the first result row, or 0 when the query yields no
     * rows, so every query must alias its count as cn; use closes the cursor even if reading
     * throws.
     */
    private fun countSimple(sqlDB: SQLiteDatabase, query: String): Int {
        var result = 0
        sqlDB.rawQuery(query, null).use {
            if (it.count > 0) {
                it.moveToFirst()
                result = it.getInt(it.getColumnIndex("cn"))
            }
        }
        return result
    }

    /**
     * The where text is pasted into the SQL as is, so callers pass whole conditions such as mdate
     * <> '' AND week = 1.
     */
    private fun countTcomplex(sqlDB: SQLiteDatabase, where: String): Int =
        countSimple(sqlDB, "select count(*) as cn from tcomplex where $where")

    /** Longest run of consecutive calendar days with at least one row in [table]. */
    private fun maxDayStreak(sqlDB: SQLiteDatabase, table: String): Int {
        var max = 0
        sqlDB.rawQuery(
            "select distinct strftime('%Y-%m-%d', mdate) as md from $table order by strftime('%Y-%m-%d', mdate) asc",
            null
        ).use { entries ->
            if (entries.count > 0) {
                entries.moveToFirst()
                var curCount = 0
                // Placeholder only; the first row replaces it before any comparison.
                var curDate = MUtils.getCalendar("")
                var started = false
                while (!entries.isAfterLast) {
                    val curDateString = entries.getString(entries.getColumnIndex("md"))
                    if (!started) {
                        curDate = MUtils.getCalendar(curDateString)
                        started = true
                    } else {
                        // Moves curDate in place to the day after the previous run day, so a match
                        // means the run goes on and a mismatch closes it and restarts from this
                        // row.
                        curDate.add(Calendar.DATE, 1)
                        if (curDateString == MUtils.getDateLine(curDate, MUtils.DateType.DB_DATEONLY)) {
                            curCount += 1
                        } else {
                            max = Math.max(curCount, max)
                            curDate = MUtils.getCalendar(curDateString)
                            curCount = 0
                        }
                    }
                    entries.moveToNext()
                }
                // curCount counts days after a run's first day, so adding 1 gives the length: for
                // the 1st, 2nd, 3rd and 5th of a month the count reaches 2, the break keeps 2, the
                // lone 5th adds nothing, and the result is 3; an empty table returns 0.
                max = Math.max(curCount, max)
                max += 1
            }
        }
        return max
    }

    private fun progress(cur: Int, goal: Int): Pair<Int, Int> {
        // Clamps cur into 0..goal: progress(10, 7) gives (7, 7) and progress(-2, 5) gives (0, 5).
        val current = Math.min(Math.max(cur, 0), goal)
        return Pair(current, goal)
    }

    fun computeAll(): Map<Int, Pair<Int, Int>> {
        val result = LinkedHashMap<Int, Pair<Int, Int>>()
        val helper = PDBHelper(context)
        try {
            val sqlDB = helper.readableDatabase
            try {
                val completedCount = countTcomplex(sqlDB, "mdate <> ''")

                val first = countTcomplex(sqlDB, "mdate <> '' AND week = 1")
                val earlyDays = countTcomplex(sqlDB, "mdate <> '' AND week >= 1 AND week <= 3")
                val fiveTimes = countTcomplex(sqlDB, "mdate <> '' AND week >= 1 AND week <= 5")
                val tenTimes = countTcomplex(sqlDB, "mdate <> '' AND week >= 1 AND week <= 10")
                val twentyTimes = countTcomplex(sqlDB, "mdate <> '' AND week >= 1 AND week <= 20")
                // Unlike the counts above, this ignores mdate and counts every row with week 0.
                val weeklyRep = countTcomplex(sqlDB, "week = 0")
                result[1] = progress(if (completedCount > 0) 1 else 0, 1)
                result[2] = progress(first, 7)
                result[3] = progress(earlyDays, 21)
                result[4] = progress(fiveTimes, 35)
                result[5] = progress(tenTimes, 70)
                result[6] = progress(twentyTimes, 140)

                // One streak feeds keys 7 to 10, which differ only in their goal.
                val complexStreak = maxDayStreak(sqlDB, "tdcomplex")
                result[7] = progress(complexStreak, 3)
                result[8] = progress(complexStreak, 7)
                result[9] = progress(complexStreak, 14)
                result[10] = progress(complexStreak, 21)

                val firstMeasure = countSimple(sqlDB, "select count(*) as cn from tmeasures")
                result[11] = progress(if (firstMeasure > 0) 1 else 0, 1)
                result[12] = progress(firstMeasure, 5)
                result[13] = progress(firstMeasure, 25)
                result[14] = progress(firstMeasure, 50)
                val measureStreak = maxDayStreak(sqlDB, "tmeasures")
                result[15] = progress(measureStreak, 3)
                result[16] = progress(measureStreak, 7)
                result[17] = progress(if (weeklyRep > 0) 1 else 0, 1)
                result[18] = progress(weeklyRep, 3)
            } finally {
                // The database is closed before its helper, and both closes run even if a query
                // throws.
                sqlDB.close()
            }
        } finally {
            helper.close()
        }

        // Read after the database is closed; a missing key counts as 0.
        val defDays = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt("getCompletedDaysCount", 0)
        result[19] = progress(if (defDays > 0) 1 else 0, 1)
        result[20] = progress(defDays, 5)
        result[21] = progress(defDays, 14)

        // Checked against fixed thresholds; values above a goal are clamped by progress.
        val bestResult = StrengthManager(context).getBestResult()
        result[22] = progress(if (bestResult > 0) 1 else 0, 1)
        result[23] = progress(bestResult, 15)
        result[24] = progress(bestResult, 25)
        result[25] = progress(bestResult, 35)
        result[26] = progress(bestResult, 50)

        return result
    }
}
