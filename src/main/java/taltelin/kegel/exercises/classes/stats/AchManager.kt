/*
 * Awards numbered achievements by comparing counts and day streaks against fixed thresholds. The
 * data comes from the local SQLite tables, from SharedPreferences counters and from the strength
 * best result. Each check marks an achievement through AchData only while it is not yet completed,
 * then adds its id to a space-separated display queue under "getAchToShow" and records it as the
 * last completed id. Day streaks come from walking distinct day strings in ascending order while
 * advancing a Calendar one day per row. Each database check opens its own PDBHelper and closes it
 * in finally, so the checks can run in any order except where one reads another's result.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar
import kotlin.math.max

class AchManager(val context: Context) {
    /**
     * Length in days of the longest run of consecutive days that have tdcomplex rows; stays 0 when
     * the table is empty. Written by calculateMaxWorkoutsLine and passed to initAchLineCheck by
     * calculateForOldUsers.
     */
    var lineMaxSaved = 0

    /**
     * Walks the distinct days in order, and thisLine counts how many days follow the first day of
     * the current run. Example: days d, d+1, d+2, d+5 give thisLine 2, which is saved into maxLine
     * at the gap before d+5. The result is 2 + 1 = 3.
     */
    fun calculateMaxWorkoutsLine(){
        // Reset first so an empty table yields 0 instead of the previous call's value.
        lineMaxSaved = 0
        val pdbHelper = PDBHelper(context)
        try {
            // The query returns each day once and sorted ascending, so consecutive days sit in
            // adjacent rows.
            pdbHelper.readableDatabase.use { sqlDB ->
                sqlDB.rawQuery("select distinct strftime('%Y-%m-%d', mdate) as md from tdcomplex order by strftime('%Y-%m-%d', mdate) asc", null).use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        var lastDate = ""
                        // A placeholder only: startLine is true on the first row, so lastCal is
                        // replaced before it is ever advanced or compared.
                        var lastCal =  MUtils.getCalendar(lastDate)
                        var startLine = true
                        var thisLine = 0
                        var maxLine = 0
                        while (!cursor.isAfterLast) {
                            val currentTDate = cursor.getString(cursor.getColumnIndex("md"))
                            if (startLine){
                                lastDate = currentTDate
                                lastCal = MUtils.getCalendar(lastDate)
                                startLine = false
                            } else {
                                // lastCal advances once per matched row, so it always holds the
                                // day expected next. The match only succeeds if getDateLine with
                                // DB_DATEONLY gives the same text as the query's '%Y-%m-%d'
                                // format.
                                lastCal.add(Calendar.DATE, 1)
                                if (currentTDate == MUtils.getDateLine(lastCal, MUtils.DateType.DB_DATEONLY)){
                                    thisLine ++
                                } else {
                                    // A gap ends the run, so its length is kept and counting
                                    // restarts at the current row's day.
                                    maxLine = max(maxLine, thisLine)
                                    thisLine = 0
                                    lastDate = currentTDate
                                    lastCal = MUtils.getCalendar(lastDate)
                                    startLine = false
                                }
                            }
                            cursor.moveToNext()
                        }
                        // The last run has no gap after it, so it has to be folded in here.
                        maxLine = max(maxLine, thisLine)
                        // Adds the run's first day, turning follow-on days into the run length; a
                        // single isolated day gives 1.
                        lineMaxSaved = maxLine + 1
                    }
                }
            }
        } finally {
            pdbHelper.close()
        }
        Log.d("sosAch", "Ach line workouts progress = $lineMaxSaved")
    }
    /**
     * Read-modify-write of the counter. The value written by apply is visible at once to the next
     * read in this process, which initAchDailyProgressCheck relies on right after calling this.
     */
    private fun incCompletedDaysCount(){
        val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val spe = sp.edit()
        spe.putInt("getCompletedDaysCount", getCompletedDaysCount() + 1)
        spe.apply()
    }
    private fun getCompletedDaysCount(): Int{
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getCompletedDaysCount", 0)
    }

    /**
     * Returns "" when the date was never stored or was cleared, so the first qualifying day always
     * differs from today.
     */
    private fun getCompletedDaysLastDate(): String{
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getCompletedDaysLastDate", "")?:""
    }
    private fun setCompletedDaysLastDate(){
        val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val spe = sp.edit()
        // Stores today's date in the same format initAchDailyProgressCheck compares against, so
        // one completed day is counted only once.
        spe.putString("getCompletedDaysLastDate", MUtils.getDateLine(MUtils.getCalendar(""), MUtils.DateType.DB_DATEONLY))
        spe.apply()
    }
    /**
     * Every threshold is checked independently, so a first call with a best result of 40 grants
     * 22, 23, 24 and 25 together. Any positive result grants 22.
     */
    fun initAchStrengthCheck(){
        val bestResult = StrengthManager(context).getBestResult()
        if (bestResult > 0 && !AchData(context, 22).isCompleted) {
            AchData(context, 22).setCompleted(true)
            addAchToShow(22)
            Log.d("sosAch", "Ach 22 progress = completed")
        }
        if (bestResult >= 15 && !AchData(context, 23).isCompleted) {
            AchData(context, 23).setCompleted(true)
            addAchToShow(23)
            Log.d("sosAch", "Ach 23 progress = completed")
        }
        if (bestResult >= 25 && !AchData(context, 24).isCompleted) {
            AchData(context, 24).setCompleted(true)
            addAchToShow(24)
            Log.d("sosAch", "Ach 24 progress = completed")
        }
        if (bestResult >= 35 && !AchData(context, 25).isCompleted) {
            AchData(context, 25).setCompleted(true)
            addAchToShow(25)
            Log.d("sosAch", "Ach 25 progress = completed")
        }
        if (bestResult >= 50 && !AchData(context, 26).isCompleted) {
            AchData(context, 26).setCompleted(true)
            addAchToShow(26)
            Log.d("sosAch", "Ach 26 progress = completed")
        }
    }

    /**
     * Counts a day only once today's progress reaches the daily repeat count and the stored date
     * is not today. The date is stored before the counter is raised, so repeat calls on the same
     * day stop at the date check. The counts needed are 1, 5 and 14 for achievements 19, 20 and
     * 21.
     */
    fun initAchDailyProgressCheck() {
        if (DailyTraining.getTodayProgress(context) >= DailyTraining.getDailyRepeatCount(context)) {
            val lastDate = getCompletedDaysLastDate()
            val currentDate = MUtils.getDateLine(MUtils.getCalendar(""), MUtils.DateType.DB_DATEONLY)
            if (lastDate != currentDate) {
                setCompletedDaysLastDate()
                incCompletedDaysCount()
                val cdc = getCompletedDaysCount()
                Log.d("sosAch", "Ach 19-21 progress = $cdc")
                if (cdc > 0 && !AchData(context, 19).isCompleted) {
                    AchData(context, 19).setCompleted(true)
                    addAchToShow(19)
                    Log.d("sosAch", "Ach 19 progress = completed")
                }
                if (cdc >= 5 && !AchData(context, 20).isCompleted) {
                    AchData(context, 20).setCompleted(true)
                    addAchToShow(20)
                    Log.d("sosAch", "Ach 20 progress = completed")
                }
                if (cdc >= 14 && !AchData(context, 21).isCompleted) {
                    AchData(context, 21).setCompleted(true)
                    addAchToShow(21)
                    Log.d("sosAch", "Ach 21 progress = completed")
                }
            }
        }
    }

    // Grants the achievement once the number of matching workouts reaches the threshold
    private fun grantIfReached(sqlDB: SQLiteDatabase, achId: Int, where: String, threshold: Int) {
        // Skips the count query entirely once the achievement is held. The where text is placed
        // into the SQL as given.
        if (!AchData(context, achId).isCompleted) {
            val workStart = sqlDB.rawQuery("select count(*) as cn from tcomplex where $where", null).use { cursor ->
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    cursor.getInt(cursor.getColumnIndex("cn"))
                } else 0
            }
            Log.d("sosAch", "Ach $achId progress = $workStart / $threshold")
            // Example: seven dated rows with week 1 reach threshold 7 for achievement 2, and any
            // more rows keep it reached.
            if (workStart >= threshold) {
                AchData(context, achId).setCompleted(true)
                addAchToShow(achId)
            }
        }
    }

    /**
     * Achievement 1 needs any tdcomplex row. Achievements 2 to 6 count dated tcomplex rows over
     * growing week ranges, needing seven rows per week in the range: 1 week needs 7 rows and weeks
     * 1 to 20 need 140.
     */
    fun initAchWorkoutsCheck(){
        val pdbHelper = PDBHelper(context)
        try {
            pdbHelper.readableDatabase.use { sqlDB ->
                if (!AchData(context, 1).isCompleted && android.database.DatabaseUtils.queryNumEntries(sqlDB, "tdcomplex") > 0) {
                    AchData(context, 1).setCompleted(true)
                    addAchToShow(1)
                }
                grantIfReached(sqlDB, 2, "mdate <> '' AND week = 1", 7)
                grantIfReached(sqlDB, 3, "mdate <> '' AND week >=1 and week <=3", 21)
                grantIfReached(sqlDB, 4, "mdate <> '' AND week >=1 and week <=5", 35)
                grantIfReached(sqlDB, 5, "mdate <> '' AND week >=1 and week <= 10", 70)
                grantIfReached(sqlDB, 6, "mdate <> '' AND week >=1 and week <= 20", 140)
            }
        }finally {
            pdbHelper.close()
        }
    }

    /**
     * Counts tcomplex rows with week 0: at least one grants 17 and at least three grant 18.
     * Nothing happens when the count query returns no row.
     */
    fun initAchCreateWorkoutCheck(){
        val pdbHelper = PDBHelper(context)
        try {
            pdbHelper.readableDatabase.use { sqlDB ->
                sqlDB.rawQuery("select count(*) as cn from tcomplex where week = 0", null)
                    .use { cursor ->
                        if (cursor.count > 0) {
                            cursor.moveToFirst()
                            val cnd = cursor.getInt(cursor.getColumnIndex("cn"))
                            if (cnd > 0 && !AchData(context, 17).isCompleted) {
                                AchData(context, 17).setCompleted(true)
                                addAchToShow(17)
                                Log.d("sosAch", "Ach 17 progress = completed")
                            }
                            if (cnd >= 3 && !AchData(context, 18).isCompleted) {
                                AchData(context, 18).setCompleted(true)
                                addAchToShow(18)
                                Log.d("sosAch", "Ach 18 progress = completed")
                            }
                        }
                    }
            }
        }finally {
            pdbHelper.close()
        }
    }

    // 11,12,13,14, 15,16
    fun initAchMeasCheck(){
        // Measurement rows counted in tmeasures decide 11 to 14 at 1, 5, 25 and 50 rows. A streak
        // of n days needs at least n rows, so the early return above skips the date walk when
        // neither 15 (3 days) nor 16 (7 days) can be granted or both are held. That return leaves
        // the whole method, but use is inline, so the cursor and database still close and finally
        // still runs.
        val pdbHelper = PDBHelper(context)
        try {
            pdbHelper.readableDatabase.use { sqlDB ->
                val imc = sqlDB.rawQuery("select count(*) as cn from tmeasures", null).use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        cursor.getInt(cursor.getColumnIndex("cn"))
                    } else  0
                }
                Log.d("sosAch", "Ach meas progress = $imc")
                if (imc > 0 && !AchData(context, 11).isCompleted) {
                    AchData(context, 11).setCompleted(true)
                    addAchToShow(11)
                    Log.d("sosAch", "Ach 11 progress = completed")
                }
                if (imc >= 5 && !AchData(context, 12).isCompleted) {
                    AchData(context, 12).setCompleted(true)
                    addAchToShow(12)
                    Log.d("sosAch", "Ach 12 progress = completed")
                }
                if (imc >= 25 && !AchData(context, 13).isCompleted) {
                    AchData(context, 13).setCompleted(true)
                    addAchToShow(13)
                    Log.d("sosAch", "Ach 13 progress = completed")
                }
                if (imc >= 50 && !AchData(context, 14).isCompleted) {
                    AchData(context, 14).setCompleted(true)
                    addAchToShow(14)
                    Log.d("sosAch", "Ach 14 progress = completed")
                }
                //line meas
                if ((imc < 3 || AchData(context, 15).isCompleted) && (imc < 7 || AchData(context, 16).isCompleted)) return
                // Same day walk as calculateMaxWorkoutsLine, but the longest count of follow-on
                // days is kept locally as the block's value instead of in a field.
                val lineMeas = sqlDB.rawQuery("select distinct strftime('%Y-%m-%d', mdate) as md from tmeasures order by strftime('%Y-%m-%d', mdate) asc", null).use { cursor ->
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        var lastDate = ""
                        var lastCal =  MUtils.getCalendar(lastDate)
                        var startLine = true
                        var thisLine = 0
                        var maxLine = 0
                        while (!cursor.isAfterLast) {
                            val currentTDate = cursor.getString(cursor.getColumnIndex("md"))
                            if (startLine){
                                lastDate = currentTDate
                                lastCal = MUtils.getCalendar(lastDate)
                                startLine = false
                            } else {
                                lastCal.add(Calendar.DATE, 1)
                                if (currentTDate == MUtils.getDateLine(lastCal, MUtils.DateType.DB_DATEONLY)){
                                    thisLine ++
                                } else {
                                    maxLine = max(maxLine, thisLine)
                                    thisLine = 0
                                    lastDate = currentTDate
                                    lastCal = MUtils.getCalendar(lastDate)
                                    startLine = false
                                }
                            }
                            cursor.moveToNext()
                        }
                        maxLine = max(maxLine, thisLine)
                        maxLine
                    } else 0
                }
                // Adds the run's first day, so days d, d+1, d+2 give 3, which is enough for
                // achievement 15.
                val lineMeasField = lineMeas + 1
                if (lineMeasField >= 3 && !AchData(context, 15).isCompleted) {
                    AchData(context, 15).setCompleted(true)
                    addAchToShow(15)
                    Log.d("sosAch", "Ach 15 progress = completed")
                }
                if (lineMeasField >= 7 && !AchData(context, 16).isCompleted) {
                    AchData(context, 16).setCompleted(true)
                    addAchToShow(16)
                    Log.d("sosAch", "Ach 16 progress = completed")
                }
                Log.d("sosAch", "Ach line meas progress = $lineMeasField")
            }
        }finally {
            pdbHelper.close()
        }
    }

    /**
     * lineMax is a streak length in days as produced in lineMaxSaved. Thresholds 3, 7, 14 and 21
     * grant 7 to 10, each checked independently.
     */
    fun initAchLineCheck(lineMax: Int){
        if (lineMax >= 3 && !AchData(context, 7).isCompleted) {
            AchData(context, 7).setCompleted(true)
            addAchToShow(7)
        }
        if (lineMax >= 7 && !AchData(context, 8).isCompleted) {
            AchData(context, 8).setCompleted(true)
            addAchToShow(8)
        }
        if (lineMax >= 14 && !AchData(context, 9).isCompleted) {
            AchData(context, 9).setCompleted(true)
            addAchToShow(9)
        }
        if (lineMax >= 21 && !AchData(context, 10).isCompleted) {
            AchData(context, 10).setCompleted(true)
            addAchToShow(10)
        }
    }
    companion object{
        /**
         * Resets the display queue, the daily counter, its last date and the last completed id. It
         * does not touch the completion flags kept through AchData, so granted achievements stay
         * granted.
         */
        fun clearProgress(context: Context){
            val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val spe = sp.edit()
            spe.putString("getAchToShow", "")
            spe.putString("getCompletedDaysLastDate", "")
            spe.putInt("getLastCompletedAshId", 0)
            spe.putInt("getCompletedDaysCount", 0)
            spe.apply()
        }
    }
    fun clearAchToShow(){
        setAchToShow(listOf())
    }

    /**
     * An empty list is written as "", which getAchToShow reads back as an empty list.
     */
    private fun setAchToShow(newList: List<Int>){
        val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val spe = sp.edit()
        spe.putString("getAchToShow", newList.joinToString(" "))
        spe.apply()
    }

    /**
     * Drops every occurrence of the id; the other ids keep their order.
     */
    fun removeAchToShow(achId: Int){
        val cv = this.getAchToShow().filter {
            it != achId
        }
        setAchToShow(cv)
    }

    /**
     * distinct keeps the first occurrence, so an id already queued keeps its place. The last
     * completed id is still updated.
     */
    private fun addAchToShow(achId: Int){
        val prevVal = this.getAchToShow().toMutableList()
        prevVal.add(achId)
        setAchToShow(prevVal.distinct())
        this.setLastCompletedAshId(achId)
    }

    fun getAchToShow(): List<Int> {
        val saved = context
            .getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString("getAchToShow", "") ?: ""
        if (saved.isEmpty()) return arrayListOf()
        // Any token that is not a number, such as one left by a double space, comes back as 0.
        return saved.split(" ").map { it.toIntOrNull()?:0 }
    }

    /**
     * 0 when nothing was recorded yet or after clearProgress.
     */
    val lastCompletedAshId: Int get() {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getLastCompletedAshId", 0)
    }

    private fun setLastCompletedAshId(achId: Int) {
        val sp = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val spe = sp.edit()
        spe.putInt("getLastCompletedAshId", achId)
        spe.apply()
    }

    /**
     * Retroactively evaluates the stored history and returns early unless MUtils.isBooleanKey is
     * true for the key. calculateMaxWorkoutsLine must run before initAchLineCheck because the
     * latter reads lineMaxSaved. The daily check is not included. Restoring the saved queue keeps
     * retroactive grants out of the display queue, while their AchData completion and the last
     * completed id remain.
     */
    fun calculateForOldUsers() {
        if (!MUtils.isBooleanKey(context, "calculateForOldUsersAch")) return
        Log.d("sosAch", "calculate for old")
        val prevVal = this.getAchToShow()
        initAchWorkoutsCheck()
        calculateMaxWorkoutsLine()
        initAchLineCheck(lineMaxSaved)
        initAchMeasCheck()
        initAchCreateWorkoutCheck()
        initAchStrengthCheck()
        setAchToShow(prevVal)
    }
}
