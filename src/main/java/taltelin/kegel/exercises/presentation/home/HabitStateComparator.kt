/*
 * Orders habit tracking states by ascending habitId and ignores every other field of the state.
 */
package taltelin.kegel.exercises.presentation.home

import taltelin.kegel.exercises.classes.habits.HabitTrackingManager

class HabitStateComparator : Comparator<HabitTrackingManager.HabitTrackingState> {
    override fun compare(
        a: HabitTrackingManager.HabitTrackingState,
        b: HabitTrackingManager.HabitTrackingState
    ): Int = compareValues(a.habitId, b.habitId)
}
