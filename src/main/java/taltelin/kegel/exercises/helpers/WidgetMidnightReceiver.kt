/*
 * Keeps the widgets current across day changes with a one-shot alarm set for 00:05 the next day.
 * When the alarm fires, this receiver refreshes every widget and schedules the next alarm, so the
 * chain continues while any widget exists. The fixed request code and identical Intent mean each
 * schedule replaces the pending alarm, and cancel targets that same alarm.
 */
package taltelin.kegel.exercises.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import taltelin.kegel.exercises.classes.notif.NotifHelper
import java.util.Calendar

class WidgetMidnightReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        WindgetKegel.updateWidget(context)
        // AlarmManager.set is one-shot, so the next alarm must be set here.
        schedule(context)
    }

    companion object {
        private const val REQUEST_CODE = 990501

        private fun alarmManager(context: Context): AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        private fun pendingIntent(context: Context): PendingIntent {
            val intent = Intent(context, WidgetMidnightReceiver::class.java)
            return PendingIntent.getBroadcast(
                context, REQUEST_CODE, intent, NotifHelper.getPendingIntentFlags()
            )
        }

        fun schedule(context: Context) {
            // With no widgets left, the pending alarm is cancelled and the chain stops.
            if (!WindgetKegel.hasActiveWidgets(context)) {
                cancel(context)
                return
            }
            val calendar = Calendar.getInstance().apply {
                // The day is added before the time is set. Example: at 22:30 on the 5th the alarm
                // goes to 00:05 on the 6th, and at 00:01 on the 6th it goes to 00:05 on the 7th.
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 5)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // RTC does not wake the device, so the alarm is delivered only once the device is
            // awake; set() may also be delivered inexactly on newer Android versions.
            alarmManager(context).set(
                AlarmManager.RTC, calendar.timeInMillis, pendingIntent(context)
            )
        }

        fun cancel(context: Context) {
            alarmManager(context).cancel(pendingIntent(context))
        }
    }
}
