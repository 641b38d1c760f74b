package taltelin.kegel.exercises.classes.notif

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import androidx.core.content.edit

/**
 * Registry of scheduled alarm IDs, so that all of them can be cancelled
 * at once by [cancelAllAndClear].
 */
object ScheduledAlarmsRegistry {

    private const val PREFS_NAME = "scheduled_alarms_registry"
    private const val KEY_IDS    = "ids"

    /** Registers [id] for later cancellation. Idempotent. */
    fun add(context: Context, id: Int) {
        val prefs = context.getPrefs()
        val ids   = prefs.getStringSet(KEY_IDS, emptySet()) ?: emptySet()
        if (ids.contains(id.toString())) return
        // The set returned by SharedPreferences must not be modified, so a copy is written back.
        prefs.edit { putStringSet(KEY_IDS, ids.toMutableSet().apply { add(id.toString()) }) }
    }

    /**
     * Clears the registry, then cancels every registered alarm in
     * [android.app.AlarmManager] and its notification in the system
     * notification shade.
     */
    fun cancelAllAndClear(context: Context) {
        val prefs = context.getPrefs()
        val ids   = prefs.getStringSet(KEY_IDS, emptySet()) ?: emptySet()
        if (ids.isEmpty()) return
        // The registry is cleared before cancelling, so ids are dropped even if a cancel fails
        // partway.
        prefs.edit { remove(KEY_IDS) }

        val am = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

        ids.forEach { idStr ->
            val alarmId = idStr.toIntOrNull() ?: return@forEach
            // cancel only finds the alarm if the component, action and request code match the
            // scheduled PendingIntent; extras are not part of the match.
            val pi = Intent(context, Reciever::class.java).apply {
                action = alarmId.toString()
                putExtra("extra", alarmId)
            }.let { PendingIntent.getBroadcast(context, alarmId, it, NotifHelper.getPendingIntentFlags()) }
            try { am?.cancel(pi) } catch (_: Exception) {}
            nm?.cancel(alarmId)
        }
    }

    private fun Context.getPrefs(): SharedPreferences =
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
}
