/*
 * Forwards each tapped calendar day straight to the habit activity's click handler.
 */
package taltelin.kegel.exercises.classes.habits

internal class CalendarDayClickListener(
    private val activity: HabitDataActivity
) : (HabitCalendarDayUi) -> Unit {
    override fun invoke(day: HabitCalendarDayUi) {
        activity.onCalendarDayClicked(day)
    }
}
