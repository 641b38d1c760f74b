/*
 * Shared helpers for alarms and notifications that send a broadcast to Reciever. setAlarm and
 * deleteSingleAlarm build matching PendingIntents from the same action, request code and flags,
 * which is what lets a cancel find the alarm that was set.
 */
package taltelin.kegel.exercises.classes.notif

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat

class NotifHelper {
    companion object {

        /**
         * Sets a one-shot RTC_WAKEUP alarm. If there is no AlarmManager, nothing happens.
         */
        fun setAlarm(context: Context, id: Int, time: Long) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val intent = Intent(context, Reciever::class.java)
            intent.action = "$id"
            intent.putExtra("extra", id)
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent, pendingIntentFlags)
            alarmManager?.set(
                AlarmManager.RTC_WAKEUP,
                time,
                pendingIntent
            )
        }

        fun deleteSingleAlarm(context: Context, id: Int) {
            // The extra is left out here. PendingIntent matching ignores extras, so the action,
            // component and request code are enough to match what setAlarm created.
            val intent = Intent(context, Reciever::class.java)
            intent.action = "$id"
            val pendingIntent = PendingIntent.getBroadcast(context, id, intent, pendingIntentFlags)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            alarmManager?.cancel(pendingIntent)
            // Also removes any notification that was shown with the same id.
            val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            mNotificationManager?.cancel(id)
        }

        /**
         * The JvmName renames the getter so that it does not clash with the explicit
         * getPendingIntentFlags function on the JVM. FLAG_UPDATE_CURRENT replaces the extras of an
         * existing matching PendingIntent.
         */
        @get:JvmName("pendingIntentFlagsValue") val pendingIntentFlags: Int
            get() = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        fun getPendingIntentFlags() = pendingIntentFlags

        /** True when notifications are enabled and the given channel is not blocked. */
        fun canShowNotifications(context: Context, channelId: String): Boolean {
            val nm = NotificationManagerCompat.from(context)
            if (!nm.areNotificationsEnabled()) return false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A channel that has not been created yet counts as allowed. Only a channel with
                // importance NONE blocks.
                val ch = nm.getNotificationChannel(channelId)
                if (ch != null && ch.importance == NotificationManager.IMPORTANCE_NONE) return false
            }
            return true
        }
    }
}
