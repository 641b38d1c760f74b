/*
 * Decides whether a follow-up paywall screen opens after the main one, using a countdown kept in
 * the "myprefs" SharedPreferences file. The countdown's start time is written on first read, and
 * its length depends on a stored period that setShowPeriodDay3 and setShowPeriodDay7 advance one
 * step each: 24 h, then 6 h, then 2 h. setShowedMainPw raises a flag. showPaywallMore opens
 * MoneyMorePwActivity only while that flag is set and the countdown is still running, and it
 * clears the flag so the screen opens once for each main showing. A paywall name string is also
 * stored here, defaulting to "pwMore3".
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import taltelin.kegel.exercises.MoneyMorePwActivity
import taltelin.kegel.exercises.helpers.MUtils

class PaywallMoreManager(val context: Context) {
    /**
     * Maps the period to a length in seconds: 1 gives 86400, 2 gives 21600, and any other value
     * gives 7200.
     */
    fun getTimeToShow() =
        when (getShowPeriod()) {
            1 -> timeToShow1
            2 -> timeToShow2
            else -> timeToShow3
        }
    fun isCountDownEnabled() = isToShowMorePw()
    /**
     * Returns the period length minus the seconds since the stored start, so the result goes
     * negative once time is up. The first call records now as the start, so merely reading the
     * time starts the countdown.
     */
    fun getTimeLeftSeconds(): Int {
        val savedTimeOut = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getString(KEY_TIME, "") ?: ""
        if (savedTimeOut.isEmpty()) {
            // Fresh start: for period 1 this returns 86400 - 30 = 86370.
            setTimeOut()
            Log.d("PaywallMoreManager", "time left 24 * 60 * 60 - 30")
            return getTimeToShow() - 30
        }
        val timeNow = Calendar.getInstance()
        try {
            // An unparseable string throws into the catch, which takes the start as now, so the
            // full period is returned.
            val bookDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(savedTimeOut) ?: Date()
            timeNow.time = bookDate
        } catch (e: Exception) {
            timeNow.time = Date()
        }
        // Start 10:00:00, now 16:00:05 gives sec = 21605; with period 2 the result is 21600 -
        // 21605 = -5.
        val sec = ((System.currentTimeMillis() - timeNow.timeInMillis) / 1000).toInt()
        val newSec = getTimeToShow() - sec
        Log.d("PaywallMoreManager", "time left ${newSec} sec")
        return newSec
    }

    /**
     * Defaults to 1 (the 24 h countdown) when no period has been stored yet.
     */
    private fun getShowPeriod() = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getInt(KEY_PERIOD, 1)

    // Once the countdown has run out, the flag is cleared so the paywall stops showing
    private fun isToShowMorePw(): Boolean = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean(KEY_WAS_SHOWN, true).let {
        // The flag defaults to true, so on a fresh install the first check starts the countdown.
        if (it) {
            getTimeLeftSeconds().let { sec ->
                return if (sec <= 0) {
                    // Writing false means later checks skip the time arithmetic and stay false
                    // until a period step re-arms the flag.
                    context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                        .also { ef -> with(ef.edit()) { putBoolean(KEY_WAS_SHOWN, false);apply() } }
                    Log.d("PaywallMoreManager", "not to show time <=0")
                    false
                } else {
                    Log.d("PaywallMoreManager", "to show")
                    true
                }
            }
        } else {
            Log.d("PaywallMoreManager", "not to show time <=0")
            return false
        }
    }

    /**
     * Stores the current time with milliseconds cleared as the countdown start, formatted by
     * MUtils with DB_SEC.
     */
    private fun setTimeOut() {
        Log.d("PaywallMoreManager", "set time")
        Calendar.getInstance().apply { clear(Calendar.MILLISECOND) }.let {
            val dtEvent = MUtils.getDateLine(it, MUtils.DateType.DB_SEC)
            context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { ef -> with(ef.edit()) {
                putString(KEY_TIME, dtEvent);apply()
            } }
        }
    }

    private fun wasShowedMainPw() = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).getBoolean(KEY_WAS_SHOWN_MAIN_PW, false)

    /**
     * Clears the main-paywall flag, sets the paywall name to "pwMore2" and lowers the countdown
     * flag. showPaywallMore then stays closed until a period step re-arms the countdown.
     */
    fun clearAdaptyPw() {
        Log.d("PaywallMoreManager", "set no adapty pw, exit")
        clearShowedMainPw()
        setAdaptyPw("pwMore2")
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also {
            with(it.edit()) {
                putBoolean(KEY_WAS_SHOWN, false);apply()
            }
        }
    }
    fun clearShowedMainPw() {
        Log.d("PaywallMoreManager", "clear showed main pw")
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) { putBoolean(KEY_WAS_SHOWN_MAIN_PW, false);apply() } }
    }

    /**
     * Falls back to "pwMore3" both when the key is absent and when the read returns null.
     */
    fun getAdaptyPw() = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
                .getString(KEY_ADAPTY_PW, "pwMore3") ?: "pwMore3"

    fun setAdaptyPw(pw: String) {
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) { putString(KEY_ADAPTY_PW, pw);apply() } }
    }

    /**
     * Steps the period only from 1 to 2. The check runs after the new period is written. Example:
     * a start time 7 h old under 24 h becomes 21600 - 25200 = -3600, so the flag is lowered, then
     * the blank start and raised flag begin a fresh 6 h countdown.
     */
    fun setShowPeriodDay3() {
        if (getShowPeriod() == 1) {
            Log.d("PaywallMoreManager", "set setShowPeriodDay3")
            context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) { putInt(KEY_PERIOD, 2);apply() } }
            if (!isToShowMorePw()){
                Log.d("PaywallMoreManager", "set update to show timeToShow2")
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) {
                    putString(KEY_TIME, "");putBoolean(KEY_WAS_SHOWN, true);apply() } }
            }
        } else
            Log.d("PaywallMoreManager", "already 2+")
    }
    /**
     * Same as the day-3 step but only from period 2 to 3, re-arming a fresh 2 h countdown when the
     * 6 h one has expired or been stopped.
     */
    fun setShowPeriodDay7() {
        if (getShowPeriod() == 2) {
            Log.d("PaywallMoreManager", "set setShowPeriodDay7")
            context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) { putInt(KEY_PERIOD, 3);apply() } }
            if (!isToShowMorePw()) {
                Log.d("PaywallMoreManager", "set update to show timeToShow3")
                context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) {
                    putString(KEY_TIME, "");putBoolean(KEY_WAS_SHOWN, true);apply() } }
            }
        } else
            Log.d("PaywallMoreManager", "already 3+")
    }

    /**
     * Raises the flag that showPaywallMore requires before it checks the countdown.
     */
    fun setShowedMainPw() {
        Log.d("PaywallMoreManager", "showed main pw")
        context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE).also { with(it.edit()) { putBoolean(KEY_WAS_SHOWN_MAIN_PW, true);apply() } }
    }

    fun showPaywallMore(activity: Activity) {
        // Because && short-circuits, the countdown is only read, and its start only recorded, once
        // the main paywall has been shown.
        if ((wasShowedMainPw())&&(isToShowMorePw())){
            Log.d("PaywallMoreManager", "show more pw")
            clearShowedMainPw()
            MoneyMorePwActivity.start(activity)
        }
    }
    /**
     * The prefs keys are shared by every method here, and the three lengths are in seconds.
     */
    companion object {
        private const val PREFS_FILE = "myprefs"
        private const val KEY_WAS_SHOWN = "keyWasShownxx5"
        private const val KEY_WAS_SHOWN_MAIN_PW = "keyWasShownMainPwxx5"
        private const val KEY_ADAPTY_PW = "keyAdaptyPwxx5"
        private const val KEY_TIME = "keyWasShownTimexx5"
        private const val KEY_PERIOD = "keyPeriodxx5"

        private const val timeToShow1 = 24 * 60 * 60
        private const val timeToShow2 = 6 * 60 * 60
        private const val timeToShow3 = 2 * 60 * 60
    }
}
