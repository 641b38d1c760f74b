/*
 * Decides whether a promotional message should appear, and keeps count of how often it has shown.
 * prepareWillShow checks the conditions, stores the result in memory, and persists each show.
 * isToShow then reports that result, so prepareWillShow must run first.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import androidx.core.content.edit
import taltelin.kegel.exercises.classes.money.Money

class NotifAfterManager(val context: Context) {

    /**
     * The getter always reads SharedPreferences, so the backing field only mirrors the value
     * written last.
     */
    private var showedTimes: Int = 0
        get() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt(KEY_SHOW__TIMES, 0)
        set(value) {
            field = value
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit { putInt(KEY_SHOW__TIMES, field) }
        }

    private var willShow = false

    fun clearShowState() {
        willShow = false
    }

    fun prepareWillShow(week: Int, day: Int) {
        if (week == 1
            && day <= 3
            && showedTimes < 2
            && GetUserNotifCountUseCase(context).get() == 0
            && !Money.isProEnabled(context)
        ) {
            // Each show adds one, and the check requires fewer than 2, so across launches it shows
            // at most twice.
            showedTimes += 1
            willShow = true
        } else {
            willShow = false
        }
    }

    fun isToShow(): Boolean {
        return willShow
    }

    companion object {
        private const val KEY_SHOW__TIMES = "keyShowTimes"
    }
}
