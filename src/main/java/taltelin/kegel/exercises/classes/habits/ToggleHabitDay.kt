/*
 * Flips a day's check-in: a completed day is cleared and any other day is marked done, keyed by
 * its date string.
 */
package taltelin.kegel.exercises.classes.habits

internal fun toggleHabitDay(
    day: HabitCalendarDayUi,
    activity: HabitDataActivity
): Boolean {
    return if (day.isCompleted) {
        activity.habitTrackingManager.clearCheckinForDate(
            habitId = activity.habitId,
            date = day.date.toString()
        )
    } else {
        activity.habitTrackingManager.markHabitDoneOnDate(
            habitId = activity.habitId,
            date = day.date.toString()
        )
    }
}
