/*
 * Tracks which kind of notification opened the app. notifType turns a PendingIntent request code
 * into a type string. recordNotifOpen stores that type with a timestamp when a notification is
 * tapped. consumeEntrySource later reads the pair once and reports it only if it is recent enough.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import androidx.core.content.edit
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase

object NotifAttribution {
    const val EXTRA_NOTIF_TYPE = "notif_open_type"
    const val TYPE_SCHEDULED = "scheduled"
    const val TYPE_USER_AFTER = "user_after"
    /** Automatic promo notification opened from the tray. */
    const val TYPE_AUTO_PROMO = "auto_promo"
    const val TYPE_TRAINING_RESUME = "training_resume"
    const val TYPE_STRENGTH_REMINDER = "strength_reminder"
    /** App open without a prior notif tap (no promo attribution). */
    const val ENTRY_APP = "app"

    private const val KEY_LAST_TYPE = "notif_attr_last_type"
    private const val KEY_LAST_AT = "notif_attr_last_at"

    /**
     * Two hours, which is 7,200,000 ms.
     */
    private const val ATTRIBUTION_WINDOW_MS = 2 * 60 * 60 * 1000L

    fun notifType(reqCode: Int): String {
        return when (reqCode) {
            8989,
            8990,
            8991 -> TYPE_AUTO_PROMO
            AutoNotify.AFTER_ID -> TYPE_USER_AFTER
            TrainingExitUseCase.NOTIFICATION_CODE -> TYPE_TRAINING_RESUME
            StrengthReminder.REQUEST_CODE -> TYPE_STRENGTH_REMINDER
            else -> TYPE_SCHEDULED
        }
    }

    fun recordNotifOpen(context: Context, type: String) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit {
            putString(KEY_LAST_TYPE, type)
            putLong(KEY_LAST_AT, System.currentTimeMillis())
        }
    }

    /** Returns notif type if app was opened from a notification within [ATTRIBUTION_WINDOW_MS]. */
    fun consumeEntrySource(context: Context): String {
        val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val type = prefs.getString(KEY_LAST_TYPE, null)
        val at = prefs.getLong(KEY_LAST_AT, 0L)
        // The stored pair is removed on every read, even when it is too old, so one tap is
        // credited at most once.
        if (type != null || at != 0L) {
            prefs.edit {
                remove(KEY_LAST_TYPE)
                remove(KEY_LAST_AT)
            }
        }
        if (type == null || at <= 0L) return ENTRY_APP
        // For example, a tap stored three hours ago returns ENTRY_APP. The same tap one hour ago
        // returns its stored type.
        if (System.currentTimeMillis() - at > ATTRIBUTION_WINDOW_MS) return ENTRY_APP
        return type
    }
}
