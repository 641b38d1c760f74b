/*
 * Computes workout, tracker, strength and fitness statistics from the local database and stores
 * them in public mutable fields that callers read afterwards. calculateAll or calculateMinimum
 * opens a readable database through PDBHelper, fills the fields, and closes the database; both
 * passes first run calculateProgramProgress. calculateIndex reads only the private
 * program-progress and seven-day measurement counts that those passes leave behind. It must
 * therefore run after one of them, or it yields 0 on a fresh instance. getIndexImage then maps the
 * resulting index to one of eleven heart drawables.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import java.util.Calendar

import kotlin.math.max

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.MUtils

/**
 * Each instance holds only the results of its latest passes: a field that a pass does not write
 * keeps its earlier value or its default.
 */
class StatManager(
        val context: Context
) {
    /**
     * These hold the current and longest runs of consecutive calendar days with at least one
     * tdcomplex row, counted in days; both are 0 when no workout exists.
     */
    var lineCurrent = 0
    var lineMax = 0
    /**
     * These are the same run lengths for tmeasures dates, and only calculateAll writes them.
     */
    var lineMeasCurrent = 0
    var lineMeasMax = 0
    /**
     * workoutsCompleted is the tdcomplex row count. fitnessCompleted is the sum of all counts in
     * the AddingWorkout completed map.
     */
    var workoutsCompleted = 0
    var fitnessCompleted = 0
    /**
     * This is the highest row count within one SQLite '%Y-%W' week, where weeks start on Monday.
     */
    var workoutsMaxWeek = 0
    var workoutsAverageWeek = 0f
    var daysInApp = 0
    /**
     * This counts rows dated on or after day 1 of the month of MUtils.getCalendarTime; only
     * calculateAll sets it.
     */
    var workoutsThisMonths = 0

    var workoutsMaxDay = 0
    var workoutsAverageDay = 0f
    var measCount = 0
    var paramsCount = 0

    var strength = 0
    var strengthMax = 0

    /**
     * fitnessDifferent counts map entries whose value is above 0. fitnessPercent is that count
     * over 23, clamped to 0..100.
     */
    var fitnessDifferent = 0
    var fitnessPercent = 0
    var fitnessFavourite = "?"

    var strengthChange = ""

    /** Program completion: distinct program workouts (week > 0) completed, max 140. */
    private var programDaysCompleted: Int = 0

    /** Program completion as percent (0..100) = programDaysCompleted/140*100. */
    var progressPercent: Int = 0

    /** Index number 0..100 computed from completion and last-7-days measurements. */
    var index: Int = 0

    /**
     * Reduced set of stats: no averages, tracker streaks or favourite workout.
     */
    fun calculateMinimum() {
        // The finally block releases both the database and the helper even when a query throws.
        val db = PDBHelper(context)
        val sqlDB = db.readableDatabase
        try {
            calculateMinimumInternal(sqlDB)
        } finally {
            sqlDB.close()
            db.close()
        }
    }

    /**
     * This runs the full pass, with the same open and close pattern as calculateMinimum.
     */
    fun calculateAll() {
        val db = PDBHelper(context)
        val sqlDB = db.readableDatabase
        try {
            calculateAllInternal(sqlDB)
        } finally {
            sqlDB.close()
            db.close()
        }
    }

    private fun calculateAllInternal(sqlDB: SQLiteDatabase) {
        daysInApp = AppStartDataManager(context).getDaysPassedFromAppStart()
        // The value is clamped to at least 1 so that workoutsAverageDay never divides by zero.
        if (daysInApp <= 0) daysInApp = 1
        calculateProgramProgress(sqlDB)

        //workout
        var cursor = sqlDB.rawQuery("select count(*) as cn from tdcomplex ", null)
        // A count(*) query always returns one row, so this guard only protects the getInt call.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsCompleted = cursor.getInt(cursor.getColumnIndex("cn"))
            workoutsAverageDay = 1f * workoutsCompleted / daysInApp
        }
        cursor.close()
        // Grouping by day on an empty table returns no rows, so workoutsMaxDay keeps its previous
        // value in that case.
        cursor = sqlDB.rawQuery("select strftime('%Y-%m-%d', mdate) as md, count(*) as cn from tdcomplex group by strftime('%Y-%m-%d', mdate) order by cn desc limit 1", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsMaxDay = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
        // This is a ceiling division with a minimum of 1, so 7 days gives 1 week and 8 days gives
        // 2 weeks.
        val weeks = max(1, (daysInApp + 6) / 7)
        workoutsAverageWeek = 1f * workoutsCompleted / weeks
        val cal = MUtils.getCalendarTime("")
        // The date-only string is compared as text against mdate, so the query counts every row
        // from the first day of that month onward.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cursor = sqlDB.rawQuery("select count(*) as cn from tdcomplex where mdate >= '" + MUtils.getDateLine(cal, MUtils.DateType.DB_DATEONLY) + "'", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsThisMonths = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()

        cursor = sqlDB.rawQuery("select strftime('%Y-%W', mdate) as md, count(*) as cn from tdcomplex group by strftime('%Y-%W', mdate) order by cn desc limit 1", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsMaxWeek = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
        var maxline = 0
        var line = 0
        var lastdate: Calendar? = null
        // This scans the distinct days in ascending order. For days 1, 2, 3 and 5, line grows to
        // 2, then the gap folds 2 into maxline and line resets to 0 at day 5. That gives lineMax 3
        // and, if day 5 is recent, lineCurrent 1.
        cursor = sqlDB.rawQuery("select distinct strftime('%Y-%m-%d', mdate) as md from tdcomplex order by strftime('%Y-%m-%d', mdate) asc", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            var trigger = false
            while (!cursor.isAfterLast) {
                if (!trigger) {
                    trigger = true
                    lastdate = MUtils.getCalendar(cursor.getString(cursor.getColumnIndex("md")))
                } else {
                    val newDate = cursor.getString(cursor.getColumnIndex("md"))
                    // add moves lastdate forward in place. On a match it now equals newDate, so
                    // the chain continues without reassigning it.
                    lastdate!!.add(Calendar.DAY_OF_MONTH, 1)
                    if (newDate == MUtils.getDateLine(lastdate, MUtils.DateType.DB_DATEONLY)) {
                        line++
                    } else {
                        maxline = max(line, maxline)
                        line = 0
                        lastdate = MUtils.getCalendar(newDate)
                    }
                }
                cursor.moveToNext()
            }
            // The last run is never closed by a gap inside the loop, so it is folded into maxline
            // here.
            maxline = max(line, maxline)
            val yesterday = MUtils.getCalendar("")
            yesterday.add(Calendar.DAY_OF_MONTH, -1)
            // The current run counts only if its last day equals the MUtils.getCalendar("") day or
            // the day before it. Otherwise line becomes -1, which makes lineCurrent 0.
            if (!(MUtils.getDateLine(lastdate!!, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                            MUtils.getCalendar(""), MUtils.DateType.DB_DATEONLY) ||
                            MUtils.getDateLine(lastdate, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                                    yesterday, MUtils.DateType.DB_DATEONLY))) {
                line = -1
            }
        }
        cursor.close()
        // line counts the days after the first day of a run, so adding 1 gives the run length.
        lineCurrent = line + 1
        lineMax = maxline + 1
        // Without this reset, an empty table would report 1 and 1, because line and maxline start
        // at 0.
        if (workoutsCompleted == 0) {
            lineCurrent = 0
            lineMax = 0
        }
        //tracker
        cursor = sqlDB.rawQuery("select count(*) as cn from tmeasures ", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            measCount = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()

        paramsCount = MeasParams(context).trackableParamsCount
        //tracker line
        maxline = 0
        line = 0
        lastdate = null
        // This applies the same streak algorithm to measurement dates.
        cursor = sqlDB.rawQuery("select distinct strftime('%Y-%m-%d', mdate) as md from tmeasures order by strftime('%Y-%m-%d', mdate) asc", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            var trigger = false
            while (!cursor.isAfterLast) {
                if (!trigger) {
                    trigger = true
                    lastdate = MUtils.getCalendar(cursor.getString(cursor.getColumnIndex("md")))
                } else {
                    val newDate = cursor.getString(cursor.getColumnIndex("md"))
                    lastdate!!.add(Calendar.DAY_OF_MONTH, 1)
                    if (newDate == MUtils.getDateLine(lastdate, MUtils.DateType.DB_DATEONLY)) {
                        line++
                    } else {
                        maxline = max(line, maxline)
                        line = 0
                        lastdate = MUtils.getCalendar(newDate)
                    }
                }
                cursor.moveToNext()
            }
            maxline = max(line, maxline)
            val yesterday = MUtils.getCalendar("")
            yesterday.add(Calendar.DAY_OF_MONTH, -1)
            if (!(MUtils.getDateLine(lastdate!!, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                            MUtils.getCalendar(""), MUtils.DateType.DB_DATEONLY) ||
                            MUtils.getDateLine(lastdate, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                                    yesterday, MUtils.DateType.DB_DATEONLY))) {
                line = -1
            }
        }
        cursor.close()
        lineMeasCurrent = line + 1
        lineMeasMax = maxline + 1
        // The same reset keeps an empty tmeasures table from showing runs of 1.
        if (measCount == 0) {
            lineMeasCurrent = 0
            lineMeasMax = 0
        }

        //strength
        val sManager = StrengthManager(context)
        strength = sManager.getLastResult()
        strengthMax = sManager.getBestResult()
        strengthChange = sManager.getLastIncreaseLine()
        // When the last result is 0, the change text is replaced by "?".
        if (strength == 0) strengthChange = "?"

        //fitness
        val compFitness = AddingWorkout.getAwCompletedMap(context)
        fitnessCompleted = compFitness.values.sum()
        fitnessDifferent = compFitness.filterValues{value -> value > 0}.size
        // For example, 5 different workouts gives 500 / 23 = 21.7, which truncates to 21.
        fitnessPercent = (fitnessDifferent * 100f / 23f).toInt().coerceIn(0, 100)
        // A positive sum implies a non-empty map, so maxBy cannot fail here. With ties, it picks
        // the first maximal entry in the map's iteration order.
        if (fitnessCompleted > 0) fitnessFavourite = AddingWorkout(
            context,
            compFitness.maxBy { it.value }.key
        ).workoutName
        else fitnessFavourite = "?"
        //measures last 7 days
        val pastDate = MUtils.getCalendar("")
        // The comparison is a strict > on the date part. If the reference day is the 10th,
        // pastDate is the 3rd and the query counts measurements from the 4th onward, which covers
        // seven days.
        pastDate.add(Calendar.DAY_OF_MONTH, -7)
        val pastDateFormatted = MUtils.getDateLine(pastDate, MUtils.DateType.DB_DATEONLY)
        cursor = sqlDB.rawQuery("select count(*) as cn from tmeasures where strftime('%Y-%m-%d', mdate) > '" + pastDateFormatted + "' ", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            measInLast7Days = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
    }

    /**
     * This writes the same values as the full pass for the fields it covers. It also leaves
     * workoutsThisMonths, workoutsMaxWeek, strengthMax and fitnessPercent untouched.
     */
    private fun calculateMinimumInternal(sqlDB: SQLiteDatabase) {
        daysInApp = AppStartDataManager(context).getDaysPassedFromAppStart()
        if (daysInApp <= 0) daysInApp = 1
        calculateProgramProgress(sqlDB)

        // Workouts
        var cursor = sqlDB.rawQuery("select count(*) as cn from tdcomplex ", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsCompleted = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()

        cursor = sqlDB.rawQuery(
                "select strftime('%Y-%m-%d', mdate) as md, count(*) as cn from tdcomplex group by strftime('%Y-%m-%d', mdate) order by cn desc limit 1",
                null
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            workoutsMaxDay = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()

        // Workout streaks (line_*)
        var maxline = 0
        var line = 0
        var lastdate: Calendar? = null
        cursor = sqlDB.rawQuery(
                "select distinct strftime('%Y-%m-%d', mdate) as md from tdcomplex order by strftime('%Y-%m-%d', mdate) asc",
                null
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            var trigger = false
            while (!cursor.isAfterLast) {
                if (!trigger) {
                    trigger = true
                    lastdate = MUtils.getCalendar(cursor.getString(cursor.getColumnIndex("md")))
                } else {
                    val newDate = cursor.getString(cursor.getColumnIndex("md"))
                    lastdate!!.add(Calendar.DAY_OF_MONTH, 1)
                    if (newDate == MUtils.getDateLine(lastdate, MUtils.DateType.DB_DATEONLY)) {
                        line++
                    } else {
                        maxline = max(line, maxline)
                        line = 0
                        lastdate = MUtils.getCalendar(newDate)
                    }
                }
                cursor.moveToNext()
            }
            maxline = max(line, maxline)
            val yesterday = MUtils.getCalendar("")
            yesterday.add(Calendar.DAY_OF_MONTH, -1)
            if (!(
                    MUtils.getDateLine(lastdate!!, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                        MUtils.getCalendar(""),
                        MUtils.DateType.DB_DATEONLY
                    ) ||
                        MUtils.getDateLine(lastdate!!, MUtils.DateType.DB_DATEONLY) == MUtils.getDateLine(
                        yesterday,
                        MUtils.DateType.DB_DATEONLY
                    )
                    )
            ) {
                line = -1
            }
        }
        cursor.close()
        lineCurrent = line + 1
        lineMax = maxline + 1
        if (workoutsCompleted == 0) {
            lineCurrent = 0
            lineMax = 0
        }

        // Tracker totals only (no streaks)
        cursor = sqlDB.rawQuery("select count(*) as cn from tmeasures ", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            measCount = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
        paramsCount = MeasParams(context).trackableParamsCount

        // Strength (last + change line)
        val sManager = StrengthManager(context)
        strength = sManager.getLastResult()
        strengthChange = sManager.getLastIncreaseLine()
        if (strength == 0) strengthChange = "?"

        // Fitness totals only
        val compFitness = AddingWorkout.getAwCompletedMap(context)
        fitnessCompleted = compFitness.values.sum()
        fitnessDifferent = compFitness.filterValues { value -> value > 0 }.size

        // Measures in last 7 days for index
        val pastDate = MUtils.getCalendar("")
        pastDate.add(Calendar.DAY_OF_MONTH, -7)
        val pastDateFormatted = MUtils.getDateLine(pastDate, MUtils.DateType.DB_DATEONLY)
        cursor = sqlDB.rawQuery(
                "select count(*) as cn from tmeasures where strftime('%Y-%m-%d', mdate) > '" + pastDateFormatted + "' ",
                null
        )
        if (cursor.count > 0) {
            cursor.moveToFirst()
            measInLast7Days = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
    }

    /**
     * Each tcomplex row with week > 0 counts once, however many tdcomplex rows reference it.
     */
    private fun calculateProgramProgress(sqlDB: SQLiteDatabase) {
        val cursor = sqlDB.rawQuery(
                "select count(distinct tcomplex._id) as cn from tdcomplex join tcomplex on tdcomplex.ctid = tcomplex._id where tcomplex.week > 0",
                null
        )
        // use closes the cursor. If no row is returned, the count falls back to 0.
        val raw = cursor.use {
            if (it.moveToFirst()) it.getInt(it.getColumnIndex("cn")) else 0
        }
        // The count is clamped so that progressPercent and calculateIndex never see more than
        // PROGRAM_DAYS.
        programDaysCompleted = raw.coerceIn(0, PROGRAM_DAYS)
        // For example, 35 program days gives 25 and 70 gives 50.
        progressPercent = (programDaysCompleted * 100f / PROGRAM_DAYS).toInt().coerceIn(0, 100)
    }

    /**
     * This uses only values set by the last calculate pass and does not query the database itself.
     */
    fun calculateIndex() {
        // Completion: 2 points per day up to day 21, then 44 plus up to 35 scaled by program progress.
        val completionPart = if (programDaysCompleted <= 21) {
            programDaysCompleted * 2
        } else {
            // For example, 22 days gives 22 / 140 * 35 = 5.5, which truncates to 5, so
            // completionPart is 49. At 140 days, completionPart is 79.
            val rest = ((programDaysCompleted / PROGRAM_DAYS.toFloat()) * 35f).toInt().coerceIn(0, 35)
            44 + rest
        }

        // Measurements: 2 points for each measurement over the last 7 days, max 21
        val measPoints = (measInLast7Days * 2).coerceAtMost(21)

        // The highest reachable sum is 79 + 21 = 100, so the clamp mainly bounds the result.
        index = (completionPart + measPoints).coerceIn(0, 100)
    }

    companion object {
        private const val PROGRAM_DAYS = 140

        /**
         * The thresholds split the index into steps of ten above 10. For example, 49 maps to
         * index_heart5, while 90 and above map to index_heart10. Anything below 2, including
         * negative values, maps to index_heart0.
         */
        fun getIndexImage(index: Int): Int {
            return if (index < 2) R.drawable.index_heart0
            else if (2 <= index && index < 10) R.drawable.index_heart1
            else if (10 <= index && index < 20) R.drawable.index_heart2
            else if (20 <= index && index < 30) R.drawable.index_heart3
            else if (30 <= index && index < 40) R.drawable.index_heart4
            else if (40 <= index && index < 50) R.drawable.index_heart5
            else if (50 <= index && index < 60) R.drawable.index_heart6
            else if (60 <= index && index < 70) R.drawable.index_heart7
            else if (70 <= index && index < 80) R.drawable.index_heart8
            else if (80 <= index && index < 90) R.drawable.index_heart9
            else R.drawable.index_heart10
        }
    }

    /**
     * Both internal passes write this field, and only calculateIndex reads it.
     */
    private var measInLast7Days: Int = 0
}
