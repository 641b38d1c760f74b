/*
 * Builds display strings for dates, times and durations in the default locale, and groups dates
 * into this-week, last-week or month buckets for history lists. The formatters wrapped in try
 * return an empty string instead of throwing. weekBucketLabel relies on weekBucketKey for the
 * bucket and on getMY for the month label, and the day-month formats share a medium date pattern
 * with its year part stripped.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import taltelin.kegel.exercises.R

/**Locale-aware date/time formatting helpers.*/
class DTFormatter {
    companion object {
        /** "DayMonth" in full form: 5 May */
        fun getDM(date: Calendar): String {
            // Failures while building or applying the pattern, such as the SimpleDateFormat cast
            // in getMediumDateInstanceWithoutYears, yield an empty string.
            return try {
                getMediumDateInstanceWithoutYears().format(date.time)
            }
            catch (e: Exception) {
                ""
            }
        }

        /** "DayMonth, Time" in full form: 5 May, 15:27 */
        fun getDMT(date: Calendar): String {
            return try {
                "${getMediumDateInstanceWithoutYears().format(date.time)}, ${DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date.time)}"
            }
            catch (e: Exception) {
                ""
            }
        }

        /** "DayMonthYear" in the current locale's medium format, e.g. "5 May 2023". */
        fun getDMY(date: Calendar): String {
            return try {
                val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat
                df.format(date.time)
            }
            catch (e: Exception) {
                ""
            }
        }

        /** Human-readable duration with hour/minute/second units; "MM:SS" as a fallback. */
        fun getLength(ctx: Context, len: Int, isShort: Boolean, noSec: Boolean = false): String {
            // len is in seconds; e.g. 3725 gives 1 h, 2 min and 5 s, and the hour branches print
            // only hours and minutes, so the seconds are dropped.
            val hour =  len / 60 / 60
            var min = (len / 60) % 60
            var sec = len % 60
            if (min > 0 && noSec) sec = 0
            // Branch order matters: the min == 0 cases are reached only below one minute, so they
            // print len itself, e.g. 45 in short form gives "45" plus secShort and 0 in long form
            // gives "0" plus minutesShort.
            return if (hour > 0 && min  == 0)
                "$hour ${ctx.getString(R.string.hourShort)}."
            else if (hour > 0 && isShort)
                "$hour ${ctx.getString(R.string.hourShort)} $min ${ctx.getString(R.string.minutesExtraShort)}"
            else if (hour > 0 && !isShort)
                "$hour ${ctx.getString(R.string.hourShort)} $min ${ctx.getString(R.string.minutesShort)}."
            else if (!isShort && min == 0 && sec == 0)
                "$len ${ctx.getString(R.string.minutesShort)}."
            else if (!isShort && min == 0)
                "$len ${ctx.getString(R.string.sec)}."
            else if (isShort && min == 0)
                "$len ${ctx.getString(R.string.secShort)}"
            else if (isShort && sec == 0)
                "${min} ${ctx.getString(R.string.minutesExtraShort)}"
            else if (isShort && sec > 0)
                "${min} ${ctx.getString(R.string.minutesExtraShort)} $sec ${ctx.getString(R.string.secShort)}"
            else if (!isShort && sec == 0)
                "$min ${ctx.getString(R.string.minutesShort)}."
            else if (!isShort && sec > 0)
                "$min ${ctx.getString(R.string.minutesShort)} $sec ${ctx.getString(R.string.sec)}."
            else getLengthDigital(len)
        }

        private fun getLengthDigital(len: Int): String {
            // Minutes are not wrapped into hours, so 3725 becomes "62:05".
            return String.format("%02d:%02d", len / 60, len % 60)
        }

        /** "month, year" in title case, e.g. "May, 2023" */
        fun getMY(date: Calendar): String {
            // LLLL is the standalone month name; its first letter is uppercased because some
            // locales return it in lower case.
            val datePart = SimpleDateFormat("LLLL, yyyy", Locale.getDefault()).format(date.time)
            return if (datePart == "") "" else  "${datePart.substring(0, 1).uppercase(Locale.getDefault())}${datePart.substring(1)}"
        }

        /** Time-only formatting for the default locale. */
        fun getT(date: Calendar): String {
            return try {
                DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date.time)
            }
            catch (e: Exception) {
                ""
            }
        }

        /** Whether the device is set to 24-hour mode. */
        fun is24(ctx: Context) = android.text.format.DateFormat.is24HourFormat(ctx)

        /**
         * Bucket key for a date: "tw" for the current week, "lw" for the previous week,
         * otherwise "ym-<year>-<month>".
         */
        fun weekBucketKey(date: Calendar): String {
            // Start of the current week, per the locale's first day of week
            val now = Calendar.getInstance()
            now.set(Calendar.HOUR_OF_DAY, 0)
            now.set(Calendar.MINUTE, 0)
            now.set(Calendar.SECOND, 0)
            now.set(Calendar.MILLISECOND, 0)
            // Steps back to the locale's first day of the week; e.g. on a Wednesday with Monday
            // first, (4 - 2 + 7) % 7 = 2 days back.
            now.add(Calendar.DAY_OF_MONTH, -((now[Calendar.DAY_OF_WEEK] - now.firstDayOfWeek + 7) % 7))
            val date8 = now.clone() as Calendar
            // date8 is midnight at the start of the previous week.
            date8.add(Calendar.DAY_OF_MONTH, -7)

            return when {
                // Anything on or after the current week's start, future dates included, falls in
                // "tw"; the month in the other keys is Calendar's zero-based MONTH.
                !date.before(now) -> "tw"
                !date.before(date8) -> "lw"
                else -> "ym-${date[Calendar.YEAR]}-${date[Calendar.MONTH]}"
            }
        }

        fun weekBucketLabel(ctx: Context, date: Calendar): String {
            val bucketKey = weekBucketKey(date)
            return when (bucketKey){
                "tw" -> ctx.getString(R.string.historyBucketThisWeek)
                "lw" -> ctx.getString(R.string.historyBucketLastWeek)
                else -> getMY(date)
            } }

        /** Date formatter with year part removed. */
        private fun getMediumDateInstanceWithoutYears(): DateFormat {
            val df = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat
            val p = df.toPattern()
            // Removes the run of y together with its surrounding non-letter characters and quoted
            // words, e.g. "MMM d, y" becomes "MMM d" and "d MMM y" becomes "d MMM".
            val p2  = Regex("([^\\p{Alpha}']|('[\\p{Alpha}]+'))*y+([^\\p{Alpha}']|('[\\p{Alpha}]+'))*").replace(p, "")
            df.applyPattern(p2)
            return df
        }
    }
}
