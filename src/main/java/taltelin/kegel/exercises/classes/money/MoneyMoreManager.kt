/*
 * Decides whether a promotional banner appears. It first defers to MoneyShower, so no banner is
 * offered when the user has pro or the full-screen paywall is due. Otherwise it lets through only
 * every third qualifying call, using a counter kept in shared preferences.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class MoneyMoreManager(val context: Context) {
    companion object {
        private const val KEY_THIRD_CALL_COUNTER = "third_call_counter"
    }


    private fun prefs(): SharedPreferences {
        return context.getSharedPreferences("myprefs", 0)
    }


    /**
     * The counter is read and advanced only when the earlier branches are false, because when
     * stops at the first true condition.
     */
    fun checkCommonPaywallState(): ShowState {
        val shower = MoneyShower(context)

        return when {
            shower.hasPro -> ShowState.NONE
            shower.willShow() -> ShowState.NONE
            isEveryThirdCall() -> ShowState.BANNER
            else -> ShowState.NONE
        }
    }

    fun pwShowOnTrainDone(day: Int, week: Int, isCompletedFull: Boolean): ShowState {
        val shower = MoneyShower(context)

        return when {
            shower.hasPro -> ShowState.NONE
            shower.willShow() -> ShowState.NONE
            // An incomplete workout returns before the counter, so it does not count toward the
            // third call.
            !isCompletedFull -> ShowState.NONE
            isEveryThirdCall() -> ShowState.BANNER
            else -> ShowState.NONE
        }
    }


    /**
     * Each call stores the incremented count, so calls 3, 6 and 9 return true: stored 2 becomes 3
     * and returns true, while stored 3 becomes 4 and returns false.
     */
    fun isEveryThirdCall(): Boolean {
        val count = prefs().getInt(KEY_THIRD_CALL_COUNTER, 0)
        val nextCount = count + 1

        val isThirdCall = nextCount % 3 == 0

        prefs().edit { putInt(KEY_THIRD_CALL_COUNTER, nextCount) }
        return isThirdCall
    }

    enum class ShowState {
        BANNER, NONE
    }
}
