/*
 * Loads one program day from the tcomplex table, records its completion and moves activation to
 * the next day. The first constructor takes the day stored in preferences, replaced by today's
 * progress day when that is positive; the second takes an explicit id; both then read the row
 * through setData. Callers set mdate with startWorkout, may replace the line with updateline, and
 * then call saveWorkoutDone. That call writes a tdcomplex row, clears the current row's flag,
 * records today's progress, runs the achievement check and activates the next row. The companion
 * keeps the active day and week in the myprefs preferences and can wipe all progress.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.ContentValues
import android.content.Context

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils

class PreWorkout {
    var activeWorkoutId = 0
    lateinit var context: Context
    var week = 1
    var day = 1
    var hard = 1
    var line = ""
    var mdate = ""

    constructor(context: Context) {
        this.context = context
        // For example, stored day 5 with today's progress day 4 loads 4, while 0 from today keeps
        // 5.
        activeWorkoutId = getActiveDay(context)
        val todayTss =  DailyTraining.getTodayProgressDayId(context)
        if(todayTss>0) activeWorkoutId = todayTss
        setData()
    }
    constructor(context: Context, dayId: Int) {
        this.context = context
        this.activeWorkoutId = dayId
        setData()
    }

    /**
     * Picks the first row with a larger _id, saves its id and week to preferences and flags it
     * active. With no later row it falls back to id 1 and week 1.
     */
    private fun setNextActiveDay() {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.writableDatabase
        val curDir = db.rawQuery("select _id, week from tcomplex where _id > " + activeWorkoutId + " order by _id limit 1", null)

        var activeDay = 1
        var activeWeek = 1
        if (curDir.count > 0) {
            curDir.moveToFirst()
            activeDay = curDir.getInt(curDir.getColumnIndex("_id"))
            activeWeek = curDir.getInt(curDir.getColumnIndex("week"))
        }
        curDir.close()

        setActiveDay(context, activeDay)
        setActiveWeek(context, activeWeek)

        val cv = ContentValues()
        cv.put("is_active", 1)
        db.update("tcomplex", cv, "_id = $activeDay", null)

        db.close()
        dbHelper.close()
    }

    val day_2: String
        get() = context.getString(R.string.day) +  " " + day

    val week_2: String
        get() {
            // Week 0 marks personal program entries, which are titled by name instead of by
            // number.
            if (week == 0) return context.getString(R.string.personalProgram)
            return context.getString(R.string.week) +  " " + week
        }

    /**
     * Without startWorkout first, the date read by setData is the one stored. The next day is
     * chosen only after this row is marked inactive.
     */
    fun saveWorkoutDone(ldoing: Int) {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.writableDatabase
        val cv = ContentValues()
        cv.put("ctid", activeWorkoutId)
        cv.put("ldoing", ldoing)
        cv.put("mdate", mdate)
        cv.put("actids", line)
        db.insert("tdcomplex", null, cv)

        cv.clear()
        cv.put("mdate", mdate)
        cv.put("is_active", 0)
        db.update("tcomplex", cv, "_id = $activeWorkoutId", null)

        db.close()
        dbHelper.close()

        DailyTraining.setTodayProgress(context, activeWorkoutId)
        AchManager(context).initAchDailyProgressCheck()
        setNextActiveDay()
    }

    fun setData() {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        val curDir = db.rawQuery("select * from tcomplex where _id = $activeWorkoutId", null)

        // With no matching row the fields keep their defaults of 1 and empty strings.
        if (curDir.count > 0) {
            curDir.moveToFirst()
            mdate = curDir.getString(curDir.getColumnIndex("mdate")) ?: ""
            line = curDir.getString(curDir.getColumnIndex("actids")) ?: ""
            week = curDir.getInt(curDir.getColumnIndex("week"))
            day = curDir.getInt(curDir.getColumnIndex("day"))
            hard = curDir.getInt(curDir.getColumnIndex("hard"))
        }
        curDir.close()

        // personal program days are numbered by their position among week 0 entries
        if(week==0){
            // Counts week 0 rows up to this id, so ids 90, 95 and 97 give day 3 for id 97.
            val curPersonalProgram = db.rawQuery("select count(*) as cnt from tcomplex where week = 0 and _id <= $activeWorkoutId", null)
            if(curPersonalProgram.count>0){
                curPersonalProgram.moveToFirst()
                day = curPersonalProgram.getInt(curPersonalProgram.getColumnIndex("cnt"))
            }
            curPersonalProgram.close()
        }

        db.close()
        dbHelper.close()
    }


    fun startWorkout() {
        val dbDate = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB)
        mdate = dbDate
    }

    fun updateline(line: String) {
        // An empty line is ignored, which keeps the one read by setData.
        if (line.isNotEmpty()) {
            this.line = line
        }
    }

    companion object {

        /**
         * Deactivates and clears the date of every tcomplex row, then reactivates row 1. It also
         * deletes all tdcomplex, tmeasures and tnotif rows and empties the saveMeasuresFast
         * preference.
         */
        fun clearAllProgress(context: Context) {
            val dbHelper = PDBHelper(context)
            val db = dbHelper.readableDatabase
            val values = ContentValues()
            values.put("is_active", 0)
            values.put("mdate", "")
            db.update("tcomplex", values, null, null)
            values.clear()
            values.put("is_active", 1)
            db.update("tcomplex", values, "_id = 1", null)
            db.delete("tdcomplex", null, null)
            db.delete("tmeasures", null, null)
            db.delete("tnotif", null, null)

            val settings = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putString("saveMeasuresFast", "")
            editor.apply()
            db.close()
            dbHelper.close()
        }
        const val maxDayProgram = 84

        fun getActiveDay(context: Context): Int {
            val preferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return preferences.getInt("getActiveDay", 1)
        }

        fun getActiveWeek(context: Context): Int {
            val preferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            return preferences.getInt("getActiveWeek", 1)
        }

        /**
         * apply writes in the background, but later reads from the same preferences see the new
         * value at once.
         */
        fun setActiveDay(cont: Context, activeDay: Int) {
            val settings = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putInt("getActiveDay", activeDay)
            editor.apply()
        }

        fun setActiveWeek(cont: Context, activeWeek: Int) {
            val settings = cont.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = settings.edit()
            editor.putInt("getActiveWeek", activeWeek)
            editor.apply()
        }
    }
}
