/*
 * Schedules and cancels reminder alarms through NotifHelper under fixed request ids.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import java.util.Calendar
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase

class AutoNotify(val context: Context) {
    private val autoIds = listOf(8989, 8990, 8991)

    fun setAfterNotify(time: Calendar) {
        // Deleting first leaves a single pending alarm under AFTER_ID.
        NotifHelper.deleteSingleAlarm(context, AFTER_ID)
        NotifHelper.setAlarm(context, AFTER_ID, time.timeInMillis)
    }

    /**
     * The same calendar is advanced on each pass, so ids 8989, 8990 and 8991 fire one, two and
     * three days from now. Each old alarm is deleted first, so rescheduling replaces it.
     */
    fun setAlarms() {
        val calendar = Calendar.getInstance()
        autoIds.forEach {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            NotifHelper.deleteSingleAlarm(context, it)
            NotifHelper.setAlarm(context, it, calendar.timeInMillis)
        }
    }

    /**
     * Leaves AFTER_ID alone; clearWorkoutBasedNotifications removes that one.
     */
    fun deleteAllAlarms() {
        autoIds.forEach { NotifHelper.deleteSingleAlarm(context, it) }
    }

    fun clearWorkoutBasedNotifications() {
        NotifHelper.deleteSingleAlarm(context, TrainingExitUseCase.NOTIFICATION_CODE)
        NotifHelper.deleteSingleAlarm(context, AFTER_ID)
    }

    companion object {
        const val AFTER_ID = 8999

        /** After a workout the automatic reminders start again from tomorrow. */
        fun setNotifyPlusDay(context: Context) = AutoNotify(context).setAlarms()
    }
}
