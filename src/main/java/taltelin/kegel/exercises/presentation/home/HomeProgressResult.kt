/*
 * Groups per-date workout values with active-day, weekly-time and current-streak figures.
 */
package taltelin.kegel.exercises.presentation.home

data class HomeProgressResult(
    val workoutsData: List<HomeProgressUseCaseDataReady>,
    val activeDay: Int,
    val timeThisWeek: Int,
    val currentStreak: Int,
)
