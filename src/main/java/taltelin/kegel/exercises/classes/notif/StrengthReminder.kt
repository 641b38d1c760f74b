/*
 * Keeps the strength reminder's enabled flag and its next alarm time in private SharedPreferences,
 * and arms a single alarm under REQUEST_CODE through NotifHelper. schedule replaces any earlier
 * alarm. Reciever clears the stored time when the alarm fires, and restoreIfNeeded re-arms only a
 * stored time that is still in the future.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.Calendar

class StrengthReminder(val context: Context) {

    private fun prefs(): SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A flag that was never set counts as enabled.
     */
    fun isEnabled(): Boolean = prefs().getBoolean(PREF_ENABLED, true)

    fun setEnabled(enabled: Boolean) {
        prefs().edit { putBoolean(PREF_ENABLED, enabled) }
    }
    /**
     * The JvmName annotations keep this property's accessors from clashing on the JVM with the
     * isEnabled() and setEnabled() functions it forwards to.
     */
    @get:JvmName("isEnabledValue") @set:JvmName("setEnabledValue")
    var isEnabled: Boolean
        get() = isEnabled()
        set(value) = setEnabled(value)

    fun schedule(calendar: Calendar) {
        // Cancelling first removes any earlier alarm and its stored time before the new one is set
        // and saved.
        cancel()
        NotifHelper.setAlarm(context, REQUEST_CODE, calendar.timeInMillis)
        prefs().edit { putLong(PREF_NEXT_CHECK_AT, calendar.timeInMillis) }
    }

    fun cancel() {
        NotifHelper.deleteSingleAlarm(context, REQUEST_CODE)
        prefs().edit { remove(PREF_NEXT_CHECK_AT) }
    }

    fun clearScheduledTime() {
        prefs().edit { remove(PREF_NEXT_CHECK_AT) }
    }

    fun restoreIfNeeded() {
        if (!isEnabled()) return
        val nextAt = prefs().getLong(PREF_NEXT_CHECK_AT, 0L)
        // Cases: a stored 0 or no value does nothing; a past time is cleared; a future time is
        // re-armed. When disabled, the stored time is left untouched.
        if (nextAt <= 0L) return
        if (nextAt <= System.currentTimeMillis()) {
            clearScheduledTime()
            return
        }
        NotifHelper.setAlarm(context, REQUEST_CODE, nextAt)
    }

    companion object {
        const val REQUEST_CODE = 8995
        const val CHANNEL_ID = "strength_check_42151"
        private const val PREFS_NAME = "strength_reminder_prefs"
        private const val PREF_ENABLED = "enabled"
        private const val PREF_NEXT_CHECK_AT = "next_check_at"
    }
}
