/*
 * Records and reads daily check-ins for habits in a local SQLite database through PDBHelper, one
 * row per habit and date in the check-ins table. Writes go through saveCheckinForDate, which runs
 * its lookups, its insert or update, and its done counting inside one transaction, then sends
 * analytics events through FALogEvent. Reads turn rows into a HabitDayStatus, into sets or lists
 * of dates and ids, or, together with the user habits table, into a HabitTrackingState for each of
 * a fixed range of habit ids. Every "today" is the device's current date as a yyyy-MM-dd string.
 */
package taltelin.kegel.exercises.classes.habits

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.db.PDBHelper

class HabitTrackingManager(context: Context) {
    /**
     * Keeps the application context rather than the one passed in, so the manager does not hold a
     * shorter-lived caller context; it serves both the database helper and event logging.
     */
    private val appContext = context.applicationContext
    private val dbHelper = PDBHelper(appContext)

    /**
     * NO_CHECKIN means no row exists for the habit on that date, which is distinct from a row
     * stored with is_done = 0.
     */
    enum class HabitDayStatus {
        DONE,
        NOT_DONE,
        NO_CHECKIN
    }

    /**
     * startDate is filled only for active habits; status is NONE when the habit has no row in the
     * user habits table.
     */
    data class HabitTrackingState(
        val habitId: Int,
        val status: HabitDbManager.HabitStatus,
        val startDate: String,
        val todayStatus: HabitDayStatus
    )

    /**
     * A new formatter on each call means no formatter is shared between threads; Locale.US keeps
     * the digits ASCII, so stored dates compare correctly as text.
     */
    private fun todayDate(): String {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }

    private fun nowDateTime(): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())
    }

    /**
     * Returns null when no row exists, otherwise whether is_done is 1, so callers can tell a first
     * insert apart from an earlier not-done row.
     */
    private fun findCheckinDoneStatus(db: SQLiteDatabase, habitId: Int, date: String): Boolean? {
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_IS_DONE),
                "$COL_HABIT_ID=? AND $COL_CHECK_DATE=?",
                arrayOf(habitId.toString(), date),
                null,
                null,
                null,
                "1"
            )
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(COL_IS_DONE)
                cursor.getInt(index) == 1
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * Only the first matching row is used because of the limit "1"; if duplicate rows exist for a
     * date, the others are left alone.
     */
    private fun findCheckinRowId(db: SQLiteDatabase, habitId: Int, date: String): Long? {
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_ID),
                "$COL_HABIT_ID=? AND $COL_CHECK_DATE=?",
                arrayOf(habitId.toString(), date),
                null,
                null,
                null,
                "1"
            )
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(COL_ID)
                cursor.getLong(index)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }

    private fun findTodayCheckinRowId(db: SQLiteDatabase, habitId: Int): Long? {
        return findCheckinRowId(
            db = db,
            habitId = habitId,
            date = todayDate()
        )
    }

    private fun saveTodayCheckin(habitId: Int, isDone: Boolean): Boolean {
        return saveCheckinForDate(
            habitId = habitId,
            date = todayDate(),
            isDone = isDone
        )
    }

    /**
     * Returns true once the write commits and false on any exception, in which case nothing is
     * committed.
     */
    private fun saveCheckinForDate(habitId: Int, date: String, isDone: Boolean): Boolean {
        val db = dbHelper.writableDatabase
        return try {
            // Both lookups, the write and the done count share this transaction, so the count
            // below sees the row just written.
            db.beginTransaction()
            // Must be read before the update or insert, because afterwards the row already holds
            // the new value.
            val previousDoneStatus = findCheckinDoneStatus(db, habitId, date)
            val rowId = findCheckinRowId(db, habitId, date)
            if (rowId != null) {
                val values = ContentValues().apply {
                    put(COL_IS_DONE, if (isDone) 1 else 0)
                    // On an existing row, created_at is overwritten with the time of this latest
                    // change.
                    put(COL_CREATED_AT, nowDateTime())
                }
                db.update(
                    HABIT_CHECKINS,
                    values,
                    "$COL_ID=?",
                    arrayOf(rowId.toString())
                )
            } else {
                val values = ContentValues().apply {
                    put(COL_HABIT_ID, habitId)
                    put(COL_CHECK_DATE, date)
                    put(COL_IS_DONE, if (isDone) 1 else 0)
                    put(COL_CREATED_AT, nowDateTime())
                }
                db.insert(HABIT_CHECKINS, null, values)
            }
            
            // Log only when the check-in newly turns to done
            val shouldLogDone = isDone && previousDoneStatus != true
            // The count includes the row just written and must equal exactly 7. Marking a seventh
            // distinct day done logs the event once; an eighth done day or a re-save of a day
            // already done does not log it again.
            val shouldLogSevenTrackings = if (shouldLogDone) {
                getDoneCheckinsCount(db, habitId) == 7
            } else {
                false
            }
            
            db.setTransactionSuccessful()
            
            // Events are sent after the transaction is marked successful, so a rolled-back write
            // never logs.
            if (shouldLogDone) {
                FALogEvent.logEventHabitMarkedDone(appContext, habitId)
            }
            if (shouldLogSevenTrackings) {
                FALogEvent.logEventHabitCompletedSevenTrackings(appContext, habitId)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The guard keeps endTransaction from running without an open transaction. It commits
            // when setTransactionSuccessful was reached and rolls back otherwise.
            if (db.inTransaction()) {
                db.endTransaction()
            }
        }
    }

    /**
     * Counts every done row for the habit across all dates, not only distinct days. A missing
     * first row yields 0.
     */
    private fun getDoneCheckinsCount(db: SQLiteDatabase, habitId: Int): Int {
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf("COUNT(*)"),
                "$COL_HABIT_ID=? AND $COL_IS_DONE=?",
                arrayOf(habitId.toString(), "1"),
                null,
                null,
                null
            )
            if (cursor.moveToFirst()) {
                cursor.getInt(0)
            } else {
                0
            }
        } finally {
            cursor?.close()
        }
    }

    fun markHabitDoneToday(habitId: Int): Boolean {
        return saveTodayCheckin(habitId, true)
    }

    fun markHabitNotDoneToday(habitId: Int): Boolean {
        return saveTodayCheckin(habitId, false)
    }

    /**
     * Reads today's status first. DONE switches the day to not done, and NOT_DONE or NO_CHECKIN
     * marks it done, so a not-done row becomes done rather than being cleared.
     */
    fun toggleHabitForToday(habitId: Int): Boolean =
        if (getTodayStatus(habitId) == HabitDayStatus.DONE) !markHabitNotDoneToday(habitId) else markHabitDoneToday(habitId)

    fun markHabitDoneOnDate(habitId: Int, date: String): Boolean {
        return saveCheckinForDate(habitId, date, true)
    }

    fun markHabitNotDoneOnDate(habitId: Int, date: String): Boolean {
        return saveCheckinForDate(habitId, date, false)
    }

    /**
     * Removes every row for that habit and date, not only the first, and runs without a
     * transaction. It returns true only if at least one row was removed.
     */
    fun clearCheckinForDate(habitId: Int, date: String): Boolean {
        val db = dbHelper.writableDatabase
        return try {
            val deletedRows = db.delete(
                HABIT_CHECKINS,
                "$COL_HABIT_ID=? AND $COL_CHECK_DATE=?",
                arrayOf(habitId.toString(), date)
            )
            deletedRows > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun clearTodayCheckin(habitId: Int): Boolean {
        return clearCheckinForDate(habitId, todayDate())
    }

    /**
     * Reads only the first matching row. A row with is_done 0 gives NOT_DONE, and the lack of any
     * row gives NO_CHECKIN.
     */
    fun getTodayStatus(habitId: Int): HabitDayStatus {
        val db = dbHelper.readableDatabase
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_IS_DONE),
                "$COL_HABIT_ID=? AND $COL_CHECK_DATE=?",
                arrayOf(habitId.toString(), todayDate()),
                null,
                null,
                null,
                "1"
            )
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(COL_IS_DONE)
                if (cursor.getInt(index) == 1) HabitDayStatus.DONE else HabitDayStatus.NOT_DONE
            } else {
                HabitDayStatus.NO_CHECKIN
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * True for both DONE and NOT_DONE, since either one means a row exists today.
     */
    fun hasCheckinToday(habitId: Int): Boolean {
        return getTodayStatus(habitId) != HabitDayStatus.NO_CHECKIN
    }

    /**
     * The bounds are compared as text, which matches date order only for zero-padded yyyy-MM-dd
     * strings. When start is after end, the result is empty.
     */
    fun getDoneDatesInRange(
        habitId: Int,
        startDateInclusive: String,
        endDateInclusive: String
    ): Set<String> {
        val db = dbHelper.readableDatabase
        // The linked set keeps the ascending order of the query and merges duplicate dates.
        val doneDates = linkedSetOf<String>()
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_CHECK_DATE),
                "$COL_HABIT_ID=? AND $COL_IS_DONE=? AND $COL_CHECK_DATE>=? AND $COL_CHECK_DATE<=?",
                arrayOf(
                    habitId.toString(),
                    "1",
                    startDateInclusive,
                    endDateInclusive
                ),
                null,
                null,
                "$COL_CHECK_DATE ASC"
            )
            while (cursor.moveToNext()) {
                val index = cursor.getColumnIndexOrThrow(COL_CHECK_DATE)
                doneDates.add(cursor.getString(index) ?: "")
            }
            doneDates
        } finally {
            cursor?.close()
        }
    }

    /**
     * Habits with no row today appear in neither list. Duplicate rows for one habit would add its
     * id more than once.
     */
    private fun getHabitIdsByTodayStatus(isDone: Boolean): List<Int> {
        val db = dbHelper.readableDatabase
        val result = mutableListOf<Int>()
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_HABIT_ID),
                "$COL_CHECK_DATE=? AND $COL_IS_DONE=?",
                arrayOf(
                    todayDate(),
                    if (isDone) "1" else "0"
                ),
                null,
                null,
                "$COL_HABIT_ID ASC"
            )
            while (cursor.moveToNext()) {
                val index = cursor.getColumnIndexOrThrow(COL_HABIT_ID)
                result.add(cursor.getInt(index))
            }
            result
        } finally {
            cursor?.close()
        }
    }

    fun getDoneHabitIdsToday(): List<Int> {
        return getHabitIdsByTodayStatus(isDone = true)
    }

    fun getNotDoneHabitIdsToday(): List<Int> {
        return getHabitIdsByTodayStatus(isDone = false)
    }

    /**
     * Runs two queries, one over habit settings and one over today's check-ins, and joins them in
     * memory by habit id.
     */
    fun getAllHabitsTrackingState(): List<HabitTrackingState> {
        val db = dbHelper.readableDatabase
        val statusByHabit = mutableMapOf<Int, Pair<Boolean, String>>()
        val todayTrackedByHabit = mutableMapOf<Int, HabitDayStatus>()

        var cursor: Cursor? = null
        try {
            cursor = db.query(
                USER_HABITS,
                arrayOf(COL_HABIT_ID, COL_IS_ACTIVE, COL_START_DATE),
                null,
                null,
                null,
                null,
                null
            )
            while (cursor.moveToNext()) {
                val habitId = cursor.getInt(cursor.getColumnIndexOrThrow(COL_HABIT_ID))
                val isActive = cursor.getInt(cursor.getColumnIndexOrThrow(COL_IS_ACTIVE)) == 1
                val startDate = cursor.getString(cursor.getColumnIndexOrThrow(COL_START_DATE)) ?: ""
                // When a habit id has more than one row, the last row read replaces the earlier
                // ones.
                statusByHabit[habitId] = isActive to startDate
            }
        } finally {
            cursor?.close()
        }

        // The variable is reset so the finally block below closes only the second cursor, not the
        // one already closed above.
        cursor = null
        try {
            cursor = db.query(
                HABIT_CHECKINS,
                arrayOf(COL_HABIT_ID, COL_IS_DONE),
                "$COL_CHECK_DATE=?",
                arrayOf(todayDate()),
                null,
                null,
                null
            )
            while (cursor.moveToNext()) {
                val habitId = cursor.getInt(cursor.getColumnIndexOrThrow(COL_HABIT_ID))
                val isDone = cursor.getInt(cursor.getColumnIndexOrThrow(COL_IS_DONE)) == 1
                // The last row read wins if today has more than one row for a habit.
                todayTrackedByHabit[habitId] = if (isDone) HabitDayStatus.DONE else HabitDayStatus.NOT_DONE
            }
        } finally {
            cursor?.close()
        }

        // Habit ids run from 1 to 18
        return (1..18).map { habitId ->
            val (isActive, date) = statusByHabit[habitId] ?: (false to "")
            // A row with is_active 1 gives ACTIVE, and any other value gives PAUSED.
            val status = when {
                statusByHabit[habitId] == null -> HabitDbManager.HabitStatus.NONE
                isActive -> HabitDbManager.HabitStatus.ACTIVE
                else -> HabitDbManager.HabitStatus.PAUSED
            }
            HabitTrackingState(
                habitId = habitId,
                status = status,
                startDate = if (statusByHabit[habitId]?.first == true) date else "",
                todayStatus = todayTrackedByHabit[habitId] ?: HabitDayStatus.NO_CHECKIN
            )
        }
    }

    /**
     * These table and column names are shared by every query in the class. check_date holds
     * yyyy-MM-dd strings and created_at holds yyyy-MM-dd HH:mm strings.
     */
    private companion object {
        const val HABIT_CHECKINS = "habit_checkins"
        const val USER_HABITS = "user_habits"
        const val COL_ID = "id"
        const val COL_HABIT_ID = "habit_id"
        const val COL_CHECK_DATE = "check_date"
        const val COL_IS_DONE = "is_done"
        const val COL_CREATED_AT = "created_at"
        const val COL_IS_ACTIVE = "is_active"
        const val COL_START_DATE = "start_date"
    }
}
