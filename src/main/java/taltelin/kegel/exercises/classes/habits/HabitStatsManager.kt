/*
 * Computes completion statistics for a single habit from two SQLite tables: the habit's start date
 * and active flag come from user_habits, and its done check-in dates come from habit_checkins.
 * getHabitStats reads both, then picks the last day that should be counted. For an active habit
 * that day is today or yesterday; for an inactive one it is the last check-in. Every total and
 * streak is then measured day by day over that range, using yyyy-MM-dd strings to match days
 * against check-ins.
 */
package taltelin.kegel.exercises.classes.habits

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.db.PDBHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HabitStatsManager(context: Context) {

    /**
     * The application context is used so the helper does not keep a shorter-lived context alive.
     */
    private val dbHelper = PDBHelper(context.applicationContext)

    private data class HabitRow(
        val startDate: String,
        val isActive: Boolean
    )

    fun getHabitStats(habitId: Int): HabitStats? {
        val db = dbHelper.readableDatabase
        val habitRow = getHabitRow(db, habitId) ?: return null
        val startDate = parseDate(habitRow.startDate) ?: return null
        val today = todayDateObject()
        val todayString = formatDate(today)
        // Check-ins are fetched from the start date through today only, so later or earlier rows
        // never reach the counts.
        val doneDates = getDoneDates(db, habitId, habitRow.startDate, todayString)
        val statsEndDate = resolveStatsEndDate(
            startDate = startDate,
            today = today,
            todayString = todayString,
            doneDates = doneDates,
            isActive = habitRow.isActive
        )
        // A null end date means no day is counted yet, so every figure below becomes zero.
        val totalDays = statsEndDate?.let { calculateInclusiveDays(startDate, it) } ?: 0
        val completedDays = doneDates.size
        val failedDays = (totalDays - completedDays).coerceAtLeast(0)
        val completionRate = if (totalDays > 0) {
            ((completedDays * 100f) / totalDays).toInt()
        } else {
            0
        }
        val currentStreak = calculateCurrentStreak(doneDates, startDate, statsEndDate)
        val bestStreak = calculateMaxStreak(doneDates, startDate, statsEndDate)

        return HabitStats(
            habitId = habitId,
            daysSinceStart = totalDays,
            doneDays = completedDays,
            missedDays = failedDays,
            completionPercent = completionRate,
            currentStreak = currentStreak,
            maxStreak = bestStreak
        )
    }

    private fun getHabitRow(db: SQLiteDatabase, habitId: Int): HabitRow? {
        var cursor = null as Cursor?
        return try {
            cursor = db.query(
                "user_habits",
                arrayOf("start_date", "is_active"),
                "habit_id=?",
                arrayOf(habitId.toString()),
                null,
                null,
                null,
                "1"
            )
            // The query is limited to one row, so a missing habit yields null and the stats call
            // returns null.
            if (!cursor.moveToFirst()) return null

            val startDate = cursor.getString(cursor.getColumnIndexOrThrow("start_date")) ?: return null
            HabitRow(
                startDate = startDate,
                isActive = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1
            )
        } finally {
            cursor?.close()
        }
    }

    private fun parseDate(value: String): Date? {
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(value)
        } catch (_: Exception) {
            null
        }
    }

    private fun todayDateObject(): Date {
        val todayString = formatDate(Date())
        // Formatting and re-parsing drops the time of day, so today is local midnight like the
        // parsed start date and day-stepping comparisons line up.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(todayString) ?: Date()
    }

    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
    }

    private fun calculateInclusiveDays(startDate: Date, endDate: Date): Int {
        if (endDate.before(startDate)) return 0

        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var days = 0

        // Steps one calendar day at a time: a start on day 1 and an end on day 3 gives 3.
        while (!calendar.time.after(endDate)) {
            days++
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return days
    }

    private fun resolveStatsEndDate(
        startDate: Date,
        today: Date,
        todayString: String,
        doneDates: Set<String>,
        isActive: Boolean
    ): Date? {
        if (!isActive) {
            // Done dates are ordered ascending, so the last one is the latest check-in
            val lastDoneDate = doneDates.lastOrNull() ?: return null
            return parseDate(lastDoneDate)
        }

        return when {
            // On the first day, today is counted only after a check-in, so a new habit does not
            // show a missed day.
            formatDate(startDate) == todayString -> if (doneDates.contains(todayString)) today else null
            doneDates.contains(todayString) -> today
            else -> {
                val yesterday = Calendar.getInstance().apply {
                    time = today
                    add(Calendar.DAY_OF_YEAR, -1)
                }.time

                if (yesterday.before(startDate)) null else yesterday
            }
        }
    }

    private fun calculateCurrentStreak(
        doneDates: Set<String>,
        startDate: Date,
        endDate: Date?
    ): Int {
        if (endDate == null) return 0

        var streak = 0
        val calendar = Calendar.getInstance().apply { time = endDate }

        // Walks backward from the end date and stops at the first day without a check-in, or at
        // the start date.
        while (!calendar.time.before(startDate)) {
            val currentDate = formatDate(calendar.time)
            if (currentDate !in doneDates) break
            streak++
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }

        return streak
    }

    private fun calculateMaxStreak(
        doneDates: Set<String>,
        startDate: Date,
        endDate: Date?
    ): Int {
        if (endDate == null) return 0

        var maxStreak = 0
        var currentStreak = 0
        val calendar = Calendar.getInstance().apply { time = startDate }

        while (!calendar.time.after(endDate)) {
            if (formatDate(calendar.time) in doneDates) {
                currentStreak += 1
                if (currentStreak > maxStreak) {
                    maxStreak = currentStreak
                }
            } else {
                // A single day without a check-in resets the run, and maxStreak keeps the longest
                // run seen.
                currentStreak = 0
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return maxStreak
    }

    private fun getDoneDates(
        db: SQLiteDatabase,
        habitId: Int,
        startDate: String,
        endDate: String
    ): Set<String> {
        // A linked set removes duplicate check-ins for the same day and keeps the ascending order
        // that resolveStatsEndDate relies on.
        val doneDates = linkedSetOf<String>()
        var cursor = null as Cursor?
        return try {
            cursor = db.query(
                "habit_checkins",
                arrayOf("check_date"),
                "habit_id=? AND is_done=? AND check_date>=? AND check_date<=?",
                arrayOf(habitId.toString(), "1", startDate, endDate),
                null,
                null,
                "check_date ASC"
            )

            while (cursor.moveToNext()) {
                doneDates += cursor.getString(cursor.getColumnIndexOrThrow("check_date")).orEmpty()
            }

            doneDates
        } finally {
            cursor?.close()
        }
    }
}
