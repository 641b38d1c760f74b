/*
 * Keeps per-habit activation state in the user_habits table and reads habit_checkins to decide
 * whether a reactivated habit keeps its start date. Each public method gets its database from the
 * shared helper. Activation and full clearing run inside a transaction that is ended in finally,
 * and they commit only when setTransactionSuccessful was reached. getAllHabitsState merges the
 * stored rows into a fixed range of habit ids, so habits never touched still appear as NONE. Dates
 * are stored as yyyy-MM-dd strings in the US locale, so string comparison orders them by date.
 */
package taltelin.kegel.exercises.classes.habits

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.db.PDBHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class HabitDbManager(context: Context) {
    /**
     * Uses the application context so the manager does not hold a reference to the Activity passed
     * in.
     */
    private val dbHelper = PDBHelper(context.applicationContext)

    /**
     * NONE means no user_habits row exists for the id; PAUSED means a row exists whose is_active
     * is not 1.
     */
    enum class HabitStatus { ACTIVE, PAUSED, NONE }

    data class HabitState(
        val habitId: Int,
        val status: HabitStatus,
        val startDate: String
    )

    /**
     * Formats today in the device's default time zone; the US locale keeps the digits ASCII so the
     * stored strings compare as dates.
     */
    private fun nowDbDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    // Последний done-чекин "вчера" или позже.
    // Сравнение строк в формате yyyy-MM-dd работает как сравнение дат.
    private fun hasRecentDoneCheckin(db: SQLiteDatabase, habitId: Int): Boolean {
        var cursor: Cursor? = null
        try {
            // An aggregate without GROUP BY returns one row even when no done check-in matches,
            // and that row holds NULL, hence the blank check below.
            cursor = db.query(
                "habit_checkins",
                arrayOf("MAX(check_date)"),
                "habit_id=? AND is_done=?",
                arrayOf(habitId.toString(), "1"),
                null, null, null
            )
            if (cursor.moveToFirst()) {
                val max = cursor.getString(0)
                // A last done check-in dated yesterday or today counts as recent; one dated two
                // days ago does not.
                if (!max.isNullOrBlank() && max >= yesterdayDbDate()) return true
            }
            return false
        } finally {
            cursor?.close()
        }
    }

    private fun yesterdayDbDate(): String {
        val cal = Calendar.getInstance()
        // Adding to DAY_OF_YEAR rolls over month and year boundaries, so on the first of a month
        // this yields the last day of the previous month.
        cal.add(Calendar.DAY_OF_YEAR, -1)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }

    fun activateHabit(habitId: Int): Boolean {
        val db = dbHelper.writableDatabase
        return try {
            db.beginTransaction()
            // The lookup runs inside the transaction so it stays together with the update or
            // insert that follows.
            val id = findUserHabitRowId(db, habitId)
            if (id != null) {
                val values = ContentValues().apply {
                    put("is_active", 1)
                    // Дата старта сбрасывается, если нет свежего выполненного чекина.
                    if (!hasRecentDoneCheckin(db, habitId)) {
                        put("start_date", nowDbDate())
                    }
                }
                db.update("user_habits", values, "id=?", arrayOf(id.toString()))
            } else {
                val values = ContentValues().apply {
                    put("habit_id", habitId)
                    put("is_active", 1)
                    put("start_date", nowDbDate())
                }
                // A new row always gets today's start date because there is no earlier progress to
                // keep.
                db.insert("user_habits", null, values)
            }
            // Without this call, endTransaction rolls back, so an exception before this point
            // discards the update or insert.
            db.setTransactionSuccessful()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The inTransaction check covers the case where beginTransaction itself threw.
            if (db.inTransaction()) db.endTransaction()
        }
    }

    fun deactivateHabit(habitId: Int): Boolean {
        val db = dbHelper.writableDatabase
        return try {
            val values = ContentValues().apply {
                put("is_active", 0)
            }
            // Matches by habit_id, so every row for the habit is paused; returns false when no row
            // exists, for example for a habit that was never activated.
            db.update("user_habits", values, "habit_id=?", arrayOf(habitId.toString())) > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun getAllHabitsState(): List<HabitState> {
        val db = dbHelper.readableDatabase
        var cursor: Cursor? = null
        val userMap = mutableMapOf<Int, Pair<Boolean, String>>()

        try {
            cursor = db.query(
                "user_habits",
                arrayOf("habit_id", "is_active", "start_date"),
                null, null, null, null, null
            )
            while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow("habit_id"))
                val active = cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) == 1
                val startDate = cursor.getString(cursor.getColumnIndexOrThrow("start_date")) ?: ""
                // A later row with the same habit_id overwrites an earlier one, and a NULL
                // start_date becomes an empty string.
                userMap[id] = active to startDate
            }
        } finally {
            cursor?.close()
        }

        val result = mutableListOf<HabitState>()
        // Reports ids 1 through 18 in order, so the list always has 18 entries; stored ids outside
        // that range are ignored.
        for (id in 1 until 19) {
            val userRecord = userMap[id]
            if (userRecord == null) {
                result.add(HabitState(id, HabitStatus.NONE, ""))
            } else {
                val (active, startDate) = userRecord
                val status = if (active) HabitStatus.ACTIVE else HabitStatus.PAUSED
                result.add(HabitState(id, status, startDate))
            }
        }
        return result
    }

    // Удаляет весь прогресс привычек и все чекины.
    fun clearAllProgress() {
        val db = dbHelper.writableDatabase
        try {
            db.beginTransaction()
            // Both tables are cleared in one transaction, so a failure leaves check-ins and user
            // habits unchanged together.
            db.delete("habit_checkins", null, null)
            db.delete("user_habits", null, null)
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (db.inTransaction()) db.endTransaction()
        }
    }

    /**
     * Returns the primary key of the first user_habits row for the habit, or null when none
     * exists; the limit of 1 stops the query at one match.
     */
    private fun findUserHabitRowId(db: SQLiteDatabase, habitId: Int): Long? {
        var cursor: Cursor? = null
        return try {
            cursor = db.query(
                "user_habits",
                arrayOf("id"),
                "habit_id=?",
                arrayOf(habitId.toString()),
                null, null, null, "1"
            )
            if (cursor.moveToFirst()) {
                val idIndex = cursor.getColumnIndexOrThrow("id")
                cursor.getLong(idIndex)
            } else {
                null
            }
        } finally {
            cursor?.close()
        }
    }
}
