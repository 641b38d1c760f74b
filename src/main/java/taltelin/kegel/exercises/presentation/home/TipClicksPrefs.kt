/*
 * Counts tip clicks per calendar day in SharedPreferences by storing the count together with the
 * day key it belongs to. A count saved on an earlier day reads as 0 and restarts at 1 on the next
 * increment, so no separate reset is needed.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context
import androidx.core.content.edit
import java.util.Calendar

class TipClicksPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("home_tip_clicks", Context.MODE_PRIVATE)

    fun getTodayClicks(): Int =
        if (prefs.getInt(KEY_DATE, 0) == todayKey()) prefs.getInt(KEY_COUNT, 0) else 0

    fun incrementTodayClicks(): Int {
        val today = todayKey()
        val lastDate = prefs.getInt(KEY_DATE, 0)
        // A stale or missing date discards the old count instead of adding to it.
        val base = if (lastDate == today) prefs.getInt(KEY_COUNT, 0) else 0
        val newCount = base + 1
        prefs.edit {
            putInt(KEY_DATE, today)
            putInt(KEY_COUNT, newCount)
        }
        return newCount
    }

    private fun todayKey(): Int {
        val c = Calendar.getInstance()
        val y = c.get(Calendar.YEAR);
        val m = c.get(Calendar.MONTH) + 1;
        val d = c.get(Calendar.DAY_OF_MONTH)
        // MONTH is zero-based, so +1 is added before packing the day as year*10000+month*100+day.
        return y * 10_000 + m * 100 + d
    }

    private companion object {
        const val KEY_DATE = "tip_clicks_date"
        const val KEY_COUNT = "tip_clicks_count"
    }
}
