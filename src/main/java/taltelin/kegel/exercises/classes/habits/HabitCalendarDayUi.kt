package taltelin.kegel.exercises.classes.habits

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import java.time.LocalDate

/**
 * Calendar cell state; colors and drawables are resource ids, and dotRes may be null.
 */
data class HabitCalendarDayUi(
    val date: LocalDate,
    val weekdayLabel: String,
    val dayNumber: String,
    @DrawableRes val backgroundRes: Int,
    @ColorRes val dayTextColorRes: Int,
    @ColorRes val labelTextColorRes: Int,
    @DrawableRes val dotRes: Int?,
    val isDone: Boolean,
    val isToggleAllowed: Boolean
)
