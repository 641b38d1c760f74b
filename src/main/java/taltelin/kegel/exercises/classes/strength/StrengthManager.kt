/*
 * Stores and reads strength-test results (mtime plus an mdate timestamp) in table tstrength, each
 * method opening its own database through withDb and closing it before returning. Reads sort by
 * mdate descending and break ties on equal dates by the larger _id, so "last" means the newest
 * insert. getHomeData bundles the latest value, its date, the change from the previous row and the
 * whole days since that date.
 */
package taltelin.kegel.exercises.classes.strength

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.util.Calendar
import kotlin.math.abs
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

/**
 * CRUD для таблицы tstrength.
 *
 * Возвращает null/false вместо исключений — взаимодействие с PDBHelper происходит внутри
 * try/finally, чтобы БД закрывалась даже если SQL упадёт.
 */
class StrengthManager(val context: Context) {

    // при ошибке вызывает PDBHelper.forceUpdateMeasures и возвращает default
    private inline fun <T> withDb(writable: Boolean, default: T, block: (SQLiteDatabase) -> T): T {
        // The outer try also covers opening PDBHelper, so failing to obtain the database takes the
        // same fallback as a failing query.
        return try {
            val db = PDBHelper(context)
            try {
                block(if (writable) db.writableDatabase else db.readableDatabase)
            } finally {
                db.close()
            }
        } catch (ignore: Exception) {
            runCatching { PDBHelper.forceUpdateMeasures(context) }
            default
        }
    }

    /** Все данные для блока на главном экране одним select'ом. */
    fun getHomeData(): StrengthHomeData {
        var last = 0
        var lastDate = ""
        var lastDiff = 0
        var isFirst = false
        // The lambda writes the outer vars; on an empty table or an error they keep their initial
        // values, giving last 0, date "", diff "- 0" and daysSince -1.
        withDb(false, Unit) { db ->
            db.rawQuery("SELECT * FROM tstrength ORDER BY mdate DESC, _id DESC LIMIT 2", null)?.use { c ->
                if (c.moveToFirst()) {
                    last = c.getInt(c.getColumnIndex("mtime"))
                    lastDate = c.getString(c.getColumnIndex("mdate"))
                    lastDiff = last
                    // A single row counts as the first test: isFirst is true and the diff equals
                    // the value itself, e.g. 30 gives "+ 30".
                    isFirst = true
                    if (c.moveToNext()) {
                        val prev = c.getInt(c.getColumnIndex("mtime"))
                        lastDiff = last - prev
                        isFirst = false
                    }
                }
            }
        }
        // Zero falls into the minus branch, e.g. 25 then 25 gives "- 0", while 30 after 25 gives
        // "+ 5".
        val diff = if (lastDiff > 0) "+ ${lastDiff}" else "- ${abs(lastDiff)}"
        val daysSince = computeDaysSince(lastDate)
        return StrengthHomeData(last, lastDate, diff, daysSince, lastDiff, isFirst)
    }

    fun getLastResult(): Int = withDb(false, 0) { db ->
        db.rawQuery("SELECT * FROM tstrength ORDER BY mdate DESC, _id DESC LIMIT 1", null)?.use { c ->
            if (c.moveToFirst()) return@withDb c.getInt(c.getColumnIndex("mtime"))
        }
        0
    }

    fun clear() {
        withDb(true, Unit) { db ->
            db.delete("tstrength", null, null)
        }
    }

    fun getBestResult(): Int = withDb(false, 0) { db ->
        db.rawQuery("SELECT MAX(mtime) as mx FROM tstrength", null)?.use { c ->
            if (c.moveToFirst()) return@withDb c.getInt(c.getColumnIndex("mx"))
        }
        0
    }

    /** Дельта последнего замера от предыдущего. null = нет двух замеров. */
    fun getLastIncrease(): Int? = withDb(false, null) { db ->
        db.rawQuery("SELECT * FROM tstrength ORDER BY mdate DESC, _id DESC LIMIT 2", null).use { c ->
            if (c.moveToFirst()) {
                val lastVal = c.getInt(c.getColumnIndex("mtime"))
                if (c.moveToNext()) {
                    val prevVal = c.getInt(c.getColumnIndex("mtime"))
                    // return@use makes this the value of use, which the lambda then returns; e.g.
                    // 20 after 25 gives -5.
                    return@use lastVal - prevVal
                }
            }
            null
        }
    }

    fun saveResult(time: Int): Boolean {
        if (time <= 0) return false
        return withDb(true, false) { db ->
            val cv = ContentValues()
            cv.put("mtime", time)
            cv.put(
                "mdate", MUtils.getDateLine(
                    MUtils.getCalendarTime(""),
                    MUtils.DateType.DB_SEC
                )
            )
            // insert reports failure as -1, turned here into false; an exception also yields false
            // through withDb.
            val id = db.insert("tstrength", null, cv)
            id != -1L
        }
    }

    fun getLastIncreaseLine() =
        getLastIncrease()?.run {
            // Unlike getHomeData, a zero change shows "0" and a missing one "?".
            if (this > 0) "+ ${this}"
            else if (this < 0) "- ${abs(this)}"
            else "0"
        } ?: "?"

    private fun computeDaysSince(lastDate: String): Int {
        // The empty date getHomeData keeps when no row exists maps to -1, as does a date that
        // fails to parse.
        if (lastDate.isBlank()) return -1
        return try {
            val last = MUtils.getCalendarTime(lastDate).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val today = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Both calendars are cut to local midnight, so the gap is whole days except across a
            // daylight-saving shift; adding 12 hours before the integer division rounds to the
            // nearest day, e.g. 47 hours gives (47+12)/24 = 2. Future dates clamp to 0.
            val millis = today.timeInMillis - last.timeInMillis
            ((millis + 1000L * 60 * 60 * 12) / (1000L * 60 * 60 * 24)).toInt().coerceAtLeast(0)
        } catch (ignore: Exception) {
            -1
        }
    }
}
