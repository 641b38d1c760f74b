/*
 * Answers whether the user finished a workout today by checking three sources: a stored date
 * string for the adding workout and two database tables for breathing and kegel sessions. Each
 * check formats today's date in the database date-only form and compares it against stored dates.
 * Database errors count as no workout, and each query opens and closes its own database helper.
 */
package taltelin.kegel.exercises.classes.training

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

object WorkoutHistoryRepo {
    /**
     * Short-circuits in order, so the kegel query runs first and the later checks are skipped once
     * one returns true.
     */
    fun hasAnyWorkoutToday(context: Context): Boolean = hasKegelWorkoutToday(context) || hasBreathWorkoutToday(context) || hasAddingWorkoutToday(context)

    fun hasAddingWorkoutToday(context: Context): Boolean {
        val today = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
        val preferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        // True only when the stored last-completed date string matches today's formatted string
        // exactly, so both must use the same date format.
        return preferences.getString("awLastCompletedDate", "") == today
    }

    fun hasBreathWorkoutToday(context: Context): Boolean {
        val today = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
        val pDBHelper = PDBHelper(context)
        return try {
            val db: SQLiteDatabase = pDBHelper.readableDatabase
            // Counts only sessions with length above 60 and mode 0. strftime reduces mdate to its
            // date part, so the time of day does not matter.
            val query = """
                SELECT 1 FROM tbreathtraindone
                WHERE strftime('%Y-%m-%d', mdate) = ? AND length > 60 AND mode = 0 LIMIT 1
            """.trimIndent()

            val cursor: Cursor = db.rawQuery(query, arrayOf(today))
            // moveToFirst is true when at least one row matched, and use closes the cursor
            // afterwards.
            cursor.use { it.moveToFirst() }
        } catch (e: Exception) {
            false
        } finally {
            // Runs on success or error, closing the helper after the result is computed.
            pDBHelper.close()
        }
    }

    fun hasKegelWorkoutToday(context: Context): Boolean {
        val today = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
        val pDBHelper = PDBHelper(context)
        return try {
            val db: SQLiteDatabase = pDBHelper.readableDatabase
            // Any row in tdcomplex dated today counts, with no length or mode filter.
            val query = """
                SELECT 1 FROM tdcomplex
                WHERE strftime('%Y-%m-%d', mdate) = ? LIMIT 1
            """.trimIndent()

            val cursor: Cursor = db.rawQuery(query, arrayOf(today))
            cursor.use { it.moveToFirst() }
        } catch (e: Exception) {
            false
        } finally {
            pDBHelper.close()
        }
    }

}
