/*
 * Handles what follows when a user leaves a workout. It logs the chosen exit option with progress
 * figures to analytics, and it arms or clears a reminder alarm 30 minutes ahead under one fixed
 * notification code.
 */
package taltelin.kegel.exercises.classes.training

import android.content.Context
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.notif.NotifHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar

class TrainingExitUseCase(val context: Context) {
    /**
     * The id is logged together with the lowercase enum name.
     */
    enum class ExitType(val id: Int) {
        SEE(1), INFO(2), LATER(3), CONTINUE(4), EXIT(5)
    }

    fun logEvent(type: ExitType, currentSeconds: Int = 0, totalSeconds: Int = 0, currentExercise: Int = 0, totalExercises: Int = 0) {
        // Integer percent clamped to 0..100, so 45 of 120 seconds gives 37. A zero total gives 0
        // instead of dividing by zero.
        val pct = if (totalSeconds > 0) (currentSeconds * 100 / totalSeconds).coerceIn(0, 100) else 0
        FALogEvent.logEventKegelExit(context, type.id, type.name.lowercase(), pct, currentSeconds, currentExercise, totalExercises)
    }

    fun clearNotifFor30Mins() {
        NotifHelper.deleteSingleAlarm(context, NOTIFICATION_CODE)
    }

    fun setNotifFor30Mins() {
        // Deleting first means repeated calls re-arm the alarm under the same code at the new
        // time.
        NotifHelper.deleteSingleAlarm(context, NOTIFICATION_CODE)
        val calendar = MUtils.getCalendarTime("")
        calendar.add(Calendar.MINUTE, 30)
        NotifHelper.setAlarm(context, NOTIFICATION_CODE, calendar.timeInMillis)
    }

    companion object {
        const val NOTIFICATION_CODE = 8992
    }
}
