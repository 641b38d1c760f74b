/*
 * Tracks which training days were finished today and the daily repeat count, both kept in the
 * "myprefs" shared preferences, and offers a bottom sheet to change that count. setTodayProgress
 * appends day ids to one "setTodayProgress" string. The read methods count it only while its date
 * part equals today's MUtils date line, so after midnight old progress reads as zero until the
 * next write replaces it. getTodayWeek mixes that progress with PreWorkout's active day and the
 * tcomplex table.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.databinding.DialogWorkoutsDayBinding

class DailyTraining{
    /**
     * Fired by showDialog after a new repeat count is saved.
     */
    interface UpdateDailyWorkouts{
        fun update()
    }
    companion object{
        // progress is stored as "date|dayId:dayId:..."
        fun getTodayProgress(context: Context):Int{
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val todayProgress = prefs.getString("setTodayProgress", "")?:""
            // Counts every entry for today, duplicates included: "D|4:4:5" with D as today gives
            // 3. A string without "|" makes split[1] throw, which is swallowed, so the result is
            // 0.
            try{
                val split = todayProgress.split("|")
                if(split.isNotEmpty()){
                    if(split[0] == MUtils.getDateLine(null, MUtils.DateType.DB_DATEONLY)){
                        return split[1].split(":").size
                    }
                }
            }catch (ignored: java.lang.Exception){}
            return 0
        }
        /**
         * Counts only entries equal to ccid, so "D|4:4:5" with ccid 4 gives 2; an old date or any
         * shape other than exactly one "|" gives 0.
         */
        fun getTodayProgress(context: Context, ccid:Int):Int{
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val todayProgress = prefs.getString("setTodayProgress", "")?:""
            if(todayProgress.isEmpty()){
                return 0
            }else{
                try{
                    val split = todayProgress.split("|")
                    if(split.size == 2){//dateFixed, days ids
                        if(split[0] == MUtils.getDateLine(null, MUtils.DateType.DB_DATEONLY)){
                            return split[1].split(":").count{
                                it == ccid.toString()
                            }
                        }
                    }
                }catch (ignored: java.lang.Exception){}
            }
            return 0
        }
        /**
         * Returns the id appended last today, or -1 when today has no entry or that piece is not a
         * number.
         */
        fun getTodayProgressDayId(context: Context): Int {
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val todayProgress = prefs.getString("setTodayProgress", "")
            try{
                val split = todayProgress?.split("|")
                if(split != null && split.isNotEmpty()){
                    if(split[0] == MUtils.getDateLine(null, MUtils.DateType.DB_DATEONLY)){
                        val ids = split[1].split(":")
                        if(ids.isNotEmpty()){
                            return ids.last().toInt()
                        }
                    }
                }
            }catch (ignored: java.lang.Exception){}
            return -1
        }
        /**
         * Starts from PreWorkout's active week, replaced by the week of the active day's tcomplex
         * row if that row exists; 0 is returned as is. With progress today, the week of the last
         * day finished wins: active day 12 in week 3 but progress "D|11" with day 11 in week 2
         * gives 2. If that id has no row, including -1, the earlier week stays.
         */
        fun getTodayWeek(context: Context, sqlDB: SQLiteDatabase): Int {
            val todayCount = getTodayProgress(context)
            val currentDay = PreWorkout.getActiveDay(context)
            var week = PreWorkout.getActiveWeek(context)
            sqlDB.rawQuery("SELECT week FROM tcomplex WHERE _id = ?", arrayOf(currentDay.toString())).use { cursor ->
                if (cursor.moveToFirst()) {
                    week = cursor.getInt(cursor.getColumnIndexOrThrow("week"))
                }
            }
            return if(week == 0){
                0
            }else{
                if(todayCount == 0){
                    week
                }else{
                    val resultId = getTodayProgressDayId(context)
                    sqlDB.rawQuery("SELECT week FROM tcomplex WHERE _id = ?", arrayOf(resultId.toString())).use { cursor2 ->
                        if (cursor2.moveToFirst()) {
                            week = cursor2.getInt(cursor2.getColumnIndexOrThrow("week"))
                        }
                    }
                    week
                }
            }
        }
        /**
         * Defaults to 2 repeats when nothing was saved.
         */
        fun getDailyRepeatCount(context: Context):Int{
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getDailyRepeatCount", 2)
        }
        /**
         * Overwrites the whole progress string.
         */
        fun setProgress(context: Context, process: String){
            val editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
            editor.putString("setTodayProgress", process)
            editor.apply()
        }
        /**
         * Appends when the stored date is today ("D|4" becomes "D|4:7"); otherwise starts over as
         * "D|7", dropping earlier days' ids.
         */
        fun setTodayProgress(context: Context, ccid:Int){
            val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val todayProgress = prefs.getString("setTodayProgress", "")
            val todayDBLine = MUtils.getDateLine(null, MUtils.DateType.DB_DATEONLY)
            if(todayProgress.isNullOrEmpty()){
                setProgress(context, "$todayDBLine|$ccid")
            }else{
                try{
                    val split = todayProgress.split("|")
                    if(split[0] == todayDBLine){
                        setProgress(context, "$todayProgress:$ccid")
                    }else{
                        setProgress(context, "$todayDBLine|$ccid")
                    }
                }catch (ignored: java.lang.Exception){
                    setProgress(context, "$todayDBLine|$ccid")
                }
            }
        }
        fun setDailyRepeatCount(context: Activity, count:Int){
            val editor = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
            editor.putInt("getDailyRepeatCount", count)
            editor.apply()
            // Runs after the write; apply() updates the in-memory preferences at once, so a
            // refresh reading them sees the new count.
            WindgetKegel.updateWidget(context)
        }
        fun showDialog(context: Activity, u: UpdateDailyWorkouts?){
            val dBinding = DialogWorkoutsDayBinding.inflate(context.layoutInflater)
            val botSheet = BottomSheetDialog(context, R.style.BottomSheet)

            // Only the +/- buttons change this local copy; nothing is stored until Save.
            var currentCount = getDailyRepeatCount(context)
            dBinding.dwdNumber.setText(currentCount.toString())
            dBinding.dwdPlus.setOnClickListener {
                // The buttons keep the count within 1 to 6.
                if(currentCount < 6){
                    currentCount++
                    dBinding.dwdNumber.setText(currentCount.toString())
                }
            }
            dBinding.dwdMinus.setOnClickListener {
                if(currentCount > 1){
                    currentCount--
                    dBinding.dwdNumber.setText(currentCount.toString())
                }
            }
            dBinding.dwdSave.setOnClickListener {
                setDailyRepeatCount(context, currentCount)
                if(u != null){
                    u.update()
                }
                botSheet.dismiss()
            }
            // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet instead
            // of stopping at the collapsed height.
            botSheet.setOnShowListener {
                val bottomSheet = botSheet.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val behavior = BottomSheetBehavior.from(it)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }

            botSheet.setContentView(dBinding.root)
            botSheet.show()
        }
    }
}
