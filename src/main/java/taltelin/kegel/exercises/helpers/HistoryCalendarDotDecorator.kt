/*
 * Adds the given LineBackgroundSpan to each MaterialCalendarView day found in days. Matching
 * relies on CalendarDay equality, and one span instance is shared across all matched days.
 */
package taltelin.kegel.exercises.helpers

import android.text.style.LineBackgroundSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class HistoryCalendarDotDecorator(
    private val days: Set<CalendarDay>,
    private val span: LineBackgroundSpan
) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean =
        days.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(span)
    }
}
