/*
 * Decides when to show a pre-rate dialog, using a show mode, a last show time and an interval in
 * hours kept in myprefs.
 */
package taltelin.kegel.exercises.classes.rate

import android.app.Activity
import android.content.Context
import androidx.core.content.edit

object TimeSettings {
    private const val KEY_MODE = "rateShowMode"
    private const val KEY_LAST = "rateLastShowTime"
    private const val KEY_INTERVAL = "rateIntervalHours"
    private const val START_INTERVAL_H = 72

    private fun prefs(a: Activity) = a.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

    /**
     * Mode 2 means rated and mode 1 means native; the default of 0 is neither.
     */
    fun isRatedBefore(a: Activity): Boolean = prefs(a).getInt(KEY_MODE, 0) == 2

    fun isShowNative(a: Activity): Boolean = prefs(a).getInt(KEY_MODE, 0) == 1

    fun setShowMode(a: Activity, mode: Int) = prefs(a).edit { putInt(KEY_MODE, mode) }

    fun saveLastShowTime(a: Activity) = prefs(a).edit { putLong(KEY_LAST, System.currentTimeMillis()) }

    fun needShowPreRateDialog(a: Activity): Boolean {
        if (isRatedBefore(a)) return false
        // Multiplying by a Long keeps the product in Long. The 72-hour default is 259,200,000 ms.
        // With no saved time the dialog is due at once. increaseInterval doubles the interval, 72
        // to 144 to 288, and restarts the clock.
        val interval = prefs(a).getInt(KEY_INTERVAL, START_INTERVAL_H) * 3_600_000L
        return System.currentTimeMillis() - prefs(a).getLong(KEY_LAST, 0L) >= interval
    }

    fun increaseInterval(a: Activity) {
        prefs(a).edit { putInt(KEY_INTERVAL, prefs(a).getInt(KEY_INTERVAL, START_INTERVAL_H) * 2) }
        saveLastShowTime(a)
    }
}
