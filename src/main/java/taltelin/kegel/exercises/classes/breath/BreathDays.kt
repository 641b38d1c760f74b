package taltelin.kegel.exercises.classes.breath

import java.util.Calendar

/**
 * Helpers for day-based breath streak calculations. Streaks are measured in consecutive days.
 */
object BreathDays {

    /** Midnight (00:00) of the current day. */
    fun startOfToday(): Calendar = truncateToDayStart(Calendar.getInstance())

    /** Midnight (00:00) of [daysAgo] days before the current day. */
    fun startOfDayAgo(daysAgo: Int): Calendar {
        val cal = startOfToday()
        // Calendar.add carries across year boundaries, e.g. one day before 1 January gives 31
        // December of the previous year.
        cal.add(Calendar.DAY_OF_YEAR, -daysAgo)
        return cal
    }

    /**
     * Mutates and returns the same instance, keeping its date and time zone, so a shared Calendar
     * passed in is changed for every holder.
     */
    fun truncateToDayStart(cal: Calendar): Calendar {
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    /**
     * Counts consecutive days walking back from [anchor] over a list of day-start timestamps.
     * [daysDesc] must be sorted newest-first and contain one entry per day (already truncated).
     * Days that fall later than the expected position are skipped, and the first day earlier
     * than the expected one ends the count, so only strictly-consecutive days from [anchor] count.
     */
    fun streakFrom(daysDesc: List<Long>, anchor: Calendar): Int {
        var streak = 0
        // Works on a copy, so stepping back one day per match never shifts the caller's anchor.
        val expected = anchor.clone() as Calendar
        for (day in daysDesc) {
            val expectedMs = expected.timeInMillis
            // Exact millisecond equality, so entries must be truncated the same way and in the
            // same time zone as the anchor.
            if (day == expectedMs) {
                streak++
                expected.add(Calendar.DAY_OF_YEAR, -1)
            } else if (day > expectedMs) {
                continue
            } else {
                break
            }
        }
        // An empty list or a newest day before the anchor gives 0.
        return streak
    }
}
