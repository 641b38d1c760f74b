/*
 * Holds one calendar row's days, bound by index to its cells.
 */
package taltelin.kegel.exercises.classes.habits

data class HabitCalendarWeekUi(
    val days: List<HabitCalendarDayUi>
)
