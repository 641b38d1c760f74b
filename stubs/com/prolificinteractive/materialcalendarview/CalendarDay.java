// Stand-in for MaterialCalendarView 2.x: a day with a 1-based month.
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;

public final class CalendarDay {
    private final int year, month, day;

    /**
     * Any values are stored as given, with no range check; the library builds a LocalDate here,
     * which throws on a month such as 13.
     */
    private CalendarDay(int year, int month, int day) { this.year = year; this.month = month; this.day = day; }
    public static CalendarDay from(int year, int month, int day) { return new CalendarDay(year, month, day); }
    public static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return from(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DATE));
    }
    public int getYear() { return year; }
    public int getMonth() { return month; }
    public int getDay() { return day; }
    public boolean isBefore(CalendarDay o) { return compare(o) < 0; }
    public boolean isAfter(CalendarDay o) { return compare(o) > 0; }
    private int compare(CalendarDay o) { return Integer.compare(year * 10000 + month * 100 + day, o.year * 10000 + o.month * 100 + o.day); }
    @Override public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).year == year && ((CalendarDay) o).month == month && ((CalendarDay) o).day == day;
    }
    @Override public int hashCode() { return year * 10000 + month * 100 + day; }
    @Override public String toString() { return "CalendarDay{" + year + "-" + month + "-" + day + "}"; }
}
