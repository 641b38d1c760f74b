/*
 * Tracks a full-screen paywall's display schedule in the shared preferences file "myprefs". A
 * MoneyShower reads the stored step once when created. willShow first checks pro status,
 * connectivity and a can-show flag. After that, the ONBOARDING, FIRST and SECOND steps show at
 * once, while later steps wait a growing number of hours since the last display. Callers set the
 * flag with conditionToShowCompleted and call showed after a display, which advances and persists
 * the step, clears the flag and saves the time.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.util.Log
import androidx.core.content.edit
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyShower(val context: Context) {

    /**
     * The step is read once at construction, so changes made through another instance are seen
     * only by a newly created MoneyShower.
     */
    private var showState: ShowState = getNextShowState()
    val hasPro = Money.isProEnabled(context)
    private fun getNextShowState(): ShowState {
        val sp = context.getSharedPreferences("myprefs", 0)
        // A stored "THIRD" becomes D2 and is written back, so later reads find D2 directly. Any
        // other string is matched against enum names, and a missing or unknown value yields
        // ONBOARDING.
        val value = sp.getString("getNextShowState", null).let { stateString ->
            if (stateString == "THIRD") {
                //move from Third state to D2
                sp.edit { putString("getNextShowState", "D2") }
                ShowState.D2
            } else {
                ShowState.entries.firstOrNull { it.name == stateString }
            }

        }
        return value ?: ShowState.ONBOARDING
    }

    /**
     * While the step is still ONBOARDING the flag is left set, so that paywall stays eligible.
     */
    fun conditionToShowClear() {

        if (!willShowOnboarding()) {
            context.getSharedPreferences("myprefs", 0).edit {
                putBoolean(IS_CAN_SHOW, false)
            }
        }
    }

    fun conditionToShowCompleted() {
        context.getSharedPreferences("myprefs", 0).edit {
            putBoolean(IS_CAN_SHOW, true)
        }
    }

    /**
     * Records which trigger occurred; showed resets it to NONE through clearConditionHapenned.
     */
    fun setConditionHapenned(condition: ConditionHapenned) {
        context.getSharedPreferences("myprefs", 0).edit {
            putString("setConditionHapenned", condition.name)
        }
    }

    /**
     * The step advances before conditionToShowClear runs, so after an ONBOARDING display the state
     * is already FIRST and the flag is cleared. The timestamp saved last starts the wait used by
     * the D steps.
     */
    fun showed() {
        Log.d("sosms", "showed")
        if (showState == ShowState.FIRST) {
            FALogEvent.logEventFirstPwShowed(context)
        }
        clearConditionHapenned()
        moveToNextShowState()
        conditionToShowClear()
        saveLastPaywallShownMillis()
    }

    fun willShow(): Boolean {
        if (hasPro) return false
        if (!MUtils2.isInternetConnected(context)) return false
        if (!isConditionToShowCompleted()) return false
        // Every ShowState value has a branch, so the when is exhaustive and every path returns.
        when (showState) {
            ShowState.ONBOARDING -> {
                Log.d("sosms", "show because onboarding")
                return true
            }

            ShowState.FIRST -> {
                Log.d("sosms", "show because FIRST")
                return true
            }

            ShowState.SECOND -> {
                Log.d("sosms", "show because SECOND")
                return true
            }

            // From D2 on, the wait doubles or more per step (4, 8, 16, 24, then 72 hours),
            // measured from the last saved display time.
            ShowState.D2 -> {
                Log.d("sosms", "show in 4 hours")
                return hasHoursPassedSinceLastPaywall(4)
            }

            ShowState.D3 -> {
                Log.d("sosms", "check 8")
                return hasHoursPassedSinceLastPaywall(8)

            }

            ShowState.D5 -> {
                Log.d("sosms", "check 16")
                return hasHoursPassedSinceLastPaywall(16)
            }

            ShowState.D7 -> {
                Log.d("sosms", "check 24")
                return hasHoursPassedSinceLastPaywall(24)
            }

            ShowState.D14 -> {
                Log.d("sosms", "check 72")
                return hasHoursPassedSinceLastPaywall(72)
            }

        }
    }

    fun willShowOnboarding(): Boolean =
        showState == ShowState.ONBOARDING

    private fun isConditionToShowCompleted() =
        context.getSharedPreferences("myprefs", 0).getBoolean(IS_CAN_SHOW, false)


    private fun clearConditionHapenned() {
        context.getSharedPreferences("myprefs", 0).edit {
            putString("setConditionHapenned", ConditionHapenned.NONE.name)
        }
    }

    private fun moveToNextShowState() {
        // D14 maps to itself, so once it is reached the paywall can recur at most every 72 hours.
        // The new step is persisted right away so the next MoneyShower starts from it.
        showState = when (showState) {
            ShowState.ONBOARDING -> ShowState.FIRST
            ShowState.FIRST -> ShowState.SECOND
            ShowState.SECOND -> ShowState.D2
            ShowState.D2 -> ShowState.D3
            ShowState.D3 -> ShowState.D5
            ShowState.D5 -> ShowState.D7
            ShowState.D7 -> ShowState.D14
            ShowState.D14 -> ShowState.D14
        }
        context.getSharedPreferences("myprefs", 0).edit {
            putString("getNextShowState", showState.name)
        }

    }


    private fun hasHoursPassedSinceLastPaywall(hours: Int): Boolean {
        val sp = context.getSharedPreferences("myprefs", 0)
        val lastTimestamp = sp.getLong(LAST_PAYWALL_SHOWN_MILLIS, 0L)

        // This makes the wait count from the first check in a D step when no display time was ever
        // saved.
        if (lastTimestamp == 0L) {
            // записи ещё нет — сохраняем текущее время и пока не показываем
            saveLastPaywallShownMillis()
            return false
        }

        // hours * 3600_000L is computed as a Long, so 4 hours gives 14,400,000 ms with no Int
        // overflow even at 72 hours.
        return (System.currentTimeMillis() - lastTimestamp) >= hours * 3600_000L
    }


    private fun saveLastPaywallShownMillis() {
        context.getSharedPreferences("myprefs", 0).edit {
            putLong(LAST_PAYWALL_SHOWN_MILLIS, System.currentTimeMillis())
        }
    }

    companion object {
        /**
         * Stored data depends on these exact key strings, which differ from the constant names.
         */
        private const val IS_CAN_SHOW = "canShowProDialog"
        private const val LAST_PAYWALL_SHOWN_MILLIS = "needToShowBuyProMillis"
    }

    enum class ShowState {
        /**
         * Step names are saved as strings, so renaming a constant makes stored values fall back to
         * ONBOARDING.
         */
        ONBOARDING, FIRST, SECOND, D2, D3, D5, D7, D14
    }

    enum class ConditionHapenned {
        TRAIN, ATRAIN, MEASURE, NONE
    }
}
