/*
 * Sets the given drawable as the background of each MaterialCalendarView day found in days.
 * Matching relies on CalendarDay equality, so the same drawable instance is shared by every
 * matched day.
 */
package taltelin.kegel.exercises.helpers

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class HistoryCalendarDecorator(
    private val days: Set<CalendarDay>,
    private val drawable: Drawable
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean =
        days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.setBackgroundDrawable(drawable)
    }
}
