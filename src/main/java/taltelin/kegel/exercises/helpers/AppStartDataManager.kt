/*
 * Records when the app was first started in the "myprefs" preferences and reports the whole hours
 * and days elapsed since then. setAppStart writes the date only once, guarded by a boolean flag,
 * while updateAppStart overwrites it at any time; the elapsed-time getters read the stored string
 * back through MUtils.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context

import kotlin.math.max

class AppStartDataManager(val context: Context){
    companion object{
        private const val KEY_APP_START = "AppStartDate"
        private const val KEY_APP_START_BOOL = "setAppStartDate"
    }

    /**
     * With no stored date this returns the current time, so elapsed hours and days read as 0.
     */
    fun getAppStartDate() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString(KEY_APP_START, MUtils.getNowToDb())?:MUtils.getNowToDb()

    fun getDaysPassedFromAppStart() =  max(0, getHoursPassedFromAppStart() / 24)

    fun getHoursPassedFromAppStart() : Int{
        val startCal = MUtils.getCalendarTime(getAppStartDate())
        val currentCal = MUtils.getCalendarTime("")
        // Negative gaps clamp to 0; e.g. a 50-hour gap gives 180000 s, which is 50 hours and 2
        // days after integer division.
        val dif =  max(0, ((currentCal.timeInMillis - startCal.timeInMillis) / 1000L).toInt())
        return dif / 60 / 60
    }

    fun setAppStart(){
        if (!context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(KEY_APP_START_BOOL, false)){
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).run {
                val editor = edit()
                editor.putBoolean(KEY_APP_START_BOOL, true)
                editor.apply()
            }

            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).run {
                val editor = edit()
                editor.putString(KEY_APP_START, MUtils.getNowToDb())
                editor.apply()
            }
        }
    }

    fun updateAppStart()= context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).run {
        val editor = edit()
        editor.putString(KEY_APP_START, MUtils.getNowToDb())
        editor.apply()
    }
}
