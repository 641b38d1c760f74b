/*
 * Builds the habit screen's state from the managers the activity holds. It reads every habit's
 * state once and counts the active ones for the free limit. It then returns a blank state, an
 * inactive state, or an active state with today's check-in and a calendar.
 */
package taltelin.kegel.exercises.classes.habits

import taltelin.kegel.exercises.classes.money.Money

internal fun loadHabitUiState(
    activity: HabitDataActivity
): HabitDataActivity.HabitUiState {
    val allHabitsState = activity.habitDbManager.getAllHabitsState()

    val activeHabitsCount = allHabitsState.count { it.status == HabitDbManager.HabitStatus.ACTIVE }
    // A habit with no stored state gets no stats, no calendar and no upgrade prompt.
    val habitState = allHabitsState.firstOrNull { it.habitId == activity.habitId } ?: return HabitDataActivity.HabitUiState(
        isActive = false,
        hasHistory = false,
        shouldShowUpgradeForStart = false,
        todayStatus = HabitTrackingManager.HabitDayStatus.NO_CHECKIN,
        stats = null,
        calendarData = emptyList()
    )

    val isActive = habitState.status == HabitDbManager.HabitStatus.ACTIVE
    val habitStats = activity.habitStatsManager.getHabitStats(activity.habitId)
    // The habit counts as started only with a non-blank start date and stored stats, and this
    // decides whether an inactive habit shows history.
    val hasStarted = habitState.startDate.isNotBlank() && habitStats != null
    // Free users can only track a limited number of habits at once
    val isLimitReached = !Money.isProEnabled(activity) && !isActive && activeHabitsCount >= activity.maxFreeTrackedHabits

    if (!isActive) {
        return HabitDataActivity.HabitUiState(
            isActive = false,
            hasHistory = hasStarted,
            shouldShowUpgradeForStart = isLimitReached,
            todayStatus = HabitTrackingManager.HabitDayStatus.NO_CHECKIN,
            stats = habitStats,
            calendarData = if (hasStarted) {
                activity.buildCalendarData(habitState.startDate, false)
            } else {
                emptyList()
            }
        )
    }

    val todayStatus = activity.habitTrackingManager.getTodayStatus(activity.habitId)
    val state = HabitDataActivity.HabitUiState(
            isActive = true,
            hasHistory = true,
            shouldShowUpgradeForStart = false,
            todayStatus = todayStatus,
            stats = habitStats ?: activity.emptyStats,
            calendarData = activity.buildCalendarData(habitState.startDate, true)
        )
    return state
}
