/*
 * Schedules the app's reminder alarms from the rows of the tnotif table, and clears this app's
 * reminder notifications. updateAllNotifications is the entry point: it cancels the alarms
 * recorded in ScheduledAlarmsRegistry, removes the shown reminders, restores the strength
 * reminder, and then reschedules each row through updateNotification. Each row's alarm ids come
 * from its _id, spaced 100 apart from ALARMS_ID_FIRST. Daily rows get one repeating alarm. Weekly
 * rows get up to seven one-shot alarms, one for each selected day in the coming week.
 */
package taltelin.kegel.exercises.classes.notif

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar
import java.util.concurrent.CancellationException

class NorificationsSetter(private val cont: Context) {

    /**
     * Maps Calendar's weekday to a Monday-first index from 0 to 6. The weekly branch of
     * updateNotification uses this index to look up the result of fillDaysOfTheWeek.
     */
    private fun getDayOfWeek(calendar: Calendar): Int {
        val day: Int = when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> 6
            Calendar.MONDAY -> 0
            Calendar.TUESDAY -> 1
            Calendar.WEDNESDAY -> 2
            Calendar.THURSDAY -> 3
            Calendar.FRIDAY -> 4
            Calendar.SATURDAY -> 5
            else -> -1
        }
        return day
    }

    /**
     * Sets the action to the id so that each alarm's PendingIntent stays distinct. Calling it
     * again with the same id replaces the earlier schedule, because of FLAG_UPDATE_CURRENT. If
     * there is no AlarmManager, nothing is scheduled.
     */
    private fun setDailyAlarm(id: Int, time: Calendar) {
        val alarmMgr = cont.getSystemService(Context.ALARM_SERVICE) as? AlarmManager ?: return
        val intent = Intent(cont, Reciever::class.java)
        intent.action = "$id"
        intent.putExtra("extra", id)
        val alarmIntent =
            PendingIntent.getBroadcast(cont, id, intent, NotifHelper.pendingIntentFlags)
        alarmMgr.setRepeating(
            AlarmManager.RTC_WAKEUP,
            time.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            alarmIntent
        )
    }


    companion object {
        const val ALARMS_ID_FIRST = 1992

        /* Removes this app's reminder notifications from the status bar. */
        suspend fun deleteAllNotifications(context: Context) {
            // The work runs on the IO dispatcher. A missing NotificationManager ends the block
            // quietly.
            withContext(Dispatchers.IO) {
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                    ?: return@withContext
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Channels exist only from API 26 on, so there only notifications on the
                    // reminder channel are cancelled. Any error while listing them is swallowed.
                    runCatching {
                        manager.activeNotifications.forEach { sbn ->
                            if (sbn.notification.channelId == Reciever.NOTIFICATION_CHANNEL_ID) {
                                manager.cancel(sbn.id)
                            }
                        }
                    }
                } else {
                    // Before channels existed, every notification of this app is removed.
                    manager.cancelAll()
                }
            }
        }

        fun updateNotification(
            context: Context,
            nid: Int,
            originalTime: Calendar,
            repeatType: Int,
            dof0: String,
            now: Calendar
        ) {
            val setter = NorificationsSetter(context)
            // Works on a clone so that the caller's Calendar is not moved. A time that is already
            // past today is pushed to tomorrow.
            val calendar = originalTime.clone() as Calendar
            if (calendar.before(now)) {
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
            // For example, nid 3 gives id 1992 + 300 = 2292. Weekly rows use 2292 to 2298, one id
            // for each day offset.
            val id = ALARMS_ID_FIRST + nid * 100
            when (repeatType) {
                1 -> {
                    NotifHelper.deleteSingleAlarm(context, id)
                    setter.setDailyAlarm(id, calendar)
                    ScheduledAlarmsRegistry.add(context, id)
                }
                2 -> {
                    // One single alarm per matching day over the next week
                    val days = NotificationClass.fillDaysOfTheWeek(dof0)
                    // Each pass pairs one id with one day. If the start is Wednesday, 2292 is
                    // Wednesday and 2293 is Thursday. Only the days marked true get a one-shot
                    // alarm, which is cancelled first so a stale one is not left behind.
                    for (i in id until id + 7) {
                        if (days[setter.getDayOfWeek(calendar)]) {
                            NotifHelper.deleteSingleAlarm(context, i)
                            NotifHelper.setAlarm(context, i, calendar.timeInMillis)
                            ScheduledAlarmsRegistry.add(context, i)
                        }
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }

        suspend fun updateAllNotifications(context: Context): Any = withContext(Dispatchers.IO) {
            try {
                // Old alarms and notifications are cleared before anything is rescheduled, so rows
                // that were removed leave nothing behind.
                ScheduledAlarmsRegistry.cancelAllAndClear(context)
                deleteAllNotifications(context)
                StrengthReminder(context).restoreIfNeeded()
                val notifyHelper = AutoNotify(context)

                val dbHelper = PDBHelper(context)
                try {
                    dbHelper.readableDatabase.rawQuery("select * from tnotif", null).use { c ->
                        if (c.count > 0) {
                            notifyHelper.deleteAllAlarms()
                            // Taken once so that every row is compared against the same instant.
                            val now = MUtils.getCalendarTime("")
                            while (c.moveToNext()) {
                                // Errors are caught per row, so one bad row does not stop the
                                // others. CancellationException is rethrown so coroutine
                                // cancellation still spreads.
                                try {
                                    val id = c.getInt(c.getColumnIndexOrThrow("_id"))
                                    val mtime = c.getString(c.getColumnIndexOrThrow("mtime"))
                                    val repeatType =
                                        c.getInt(c.getColumnIndexOrThrow("repeatType"))
                                    val dof =
                                        c.getString(c.getColumnIndexOrThrow("dof"))
                                    updateNotification(
                                        context,
                                        id,
                                        NotificationClass.getTime(mtime),
                                        repeatType,
                                        dof,
                                        now
                                    )
                                } catch (e: CancellationException) {
                                    throw e
                                } catch (e: Exception) {
                                    Log.e(
                                        "NorificationsSetter",
                                        "Failed to schedule alarm for one tnotif row",
                                        e
                                    )
                                    runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
                                }
                            }
                        } else {
                            notifyHelper.setAlarms()
                        }
                    }
                } finally {
                    // Closes the helper even if the query throws.
                    dbHelper.close()
                }
                Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("NorificationsSetter", "updateAllNotifications failed", e)
                runCatching { FirebaseCrashlytics.getInstance().recordException(e) }
            }
        }

    }
}
