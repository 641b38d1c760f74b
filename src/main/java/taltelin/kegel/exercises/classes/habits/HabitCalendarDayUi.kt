/*
 * Carries what one habit calendar day cell shows: its date, prepared labels, drawable and colour
 * resource ids, an optional dot, and completion and toggle flags.
 */
package taltelin.kegel.exercises.classes.habits

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.time.LocalDate

data class HabitCalendarDayUi(
    val date: LocalDate,
    val weekdayLabel: String,
    val dayNumberLabel: String,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val dayNumberColorRes: Int,
    @ColorRes val weekdayColorRes: Int,
    @DrawableRes val dotRes: Int?,
    val isCompleted: Boolean,
    val isToggleAllowed: Boolean
)
