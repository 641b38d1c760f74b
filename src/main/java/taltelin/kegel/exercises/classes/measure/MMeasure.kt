/*
 * Represents one row of tmeasures: a date, a weight, numbered integer parameters and notes. It
 * loads, saves and deletes that row through PDBHelper. An id of -1 marks a record that is not
 * stored or was not found: save inserts when the id is -1 and updates otherwise, and delete does
 * nothing for -1. Each operation opens its own helper and database and closes both before it
 * returns, so no connection is kept between calls.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.util.Calendar
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

class MMeasure {
    var context: Context
    /**
     * Only this class sets the id: from the constructor, from a failed load (back to -1) or from a
     * successful insert.
     */
    var id: Int = -1
        private set
    var mDate: Calendar
    var weight: Float = -1f
    var param1: Int = 0
    var param2: Int = 0
    var param3: Int = 0
    var param4: Int = 0
    var param5: Int = 0
    var param6: Int = 0
    var param7: Int = 0
    var param8: Int = 0
    var param9: Int = 0
    var param11: Int = 0
    var param12: Int = 0
    var param13: Int = 0
    var param14: Int = 0
    var notes: String = ""


    /**
     * Creates a new, unsaved record. The id stays -1 until save inserts it.
     */
    constructor(context: Context) {
        mDate = MUtils.getCalendarTime("")
        this.context = context
    }

    /**
     * Loads the row at once unless measureId is -1. If no row matches, getValue resets the id to
     * -1, so callers can check the id after construction.
     */
    constructor(context: Context, measureId: Int) {
        mDate = MUtils.getCalendarTime("")
        this.context = context
        id = measureId
        if (id != -1) {
            getValue()
        }
    }

    /**
     * Stores weight, param1 and param2 joined by '|' under one key, for example "62.5|3|4". save
     * calls this only before an insert, so later updates leave it unchanged.
     */
    private fun saveMeasuresFast() {
        val prefs = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("saveMeasuresFast", "$weight|$param1|$param2")
        editor.apply()
    }

    /**
     * Nothing happens for an unsaved record. The onboarding baseline cleanup runs only when a row
     * was actually removed.
     */
    fun delete() {
        if (id != -1) {
            val helper = PDBHelper(context)
            var sqlDB: SQLiteDatabase = helper.getReadableDatabase()
            val del = sqlDB.delete("tmeasures", "_id = $id", null)
            sqlDB.close()
            helper.close()
            if (del > 0) {
                OnboardingBaselineMeasurePrefs.clearIfMatches(context, id)
            }
        }
    }

    /**
     * Overwrites every listed field from the row with this id. If no row exists, the fields keep
     * their values and the id becomes -1, so the next save inserts.
     */
    fun getValue() {
        val helper = PDBHelper(context)
        var sqlDB: SQLiteDatabase = helper.getReadableDatabase()
        val cursor = sqlDB.rawQuery("select * from tmeasures where _id = $id", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            mDate =
                MUtils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mdate")))
            weight = cursor.getFloat(cursor.getColumnIndex("weight"))
            param1 = cursor.getInt(cursor.getColumnIndex("param1"))
            param2 = cursor.getInt(cursor.getColumnIndex("param2"))
            param3 = cursor.getInt(cursor.getColumnIndex("param3"))
            param4 = cursor.getInt(cursor.getColumnIndex("param4"))
            param5 = cursor.getInt(cursor.getColumnIndex("param5"))
            param6 = cursor.getInt(cursor.getColumnIndex("param6"))
            param7 = cursor.getInt(cursor.getColumnIndex("param7"))
            param8 = cursor.getInt(cursor.getColumnIndex("param8"))
            param9 = cursor.getInt(cursor.getColumnIndex("param9"))
            param11 = cursor.getInt(cursor.getColumnIndex("param11"))
            param12 = cursor.getInt(cursor.getColumnIndex("param12"))
            param13 = cursor.getInt(cursor.getColumnIndex("param13"))
            // param14 may be missing in older databases
            val ix14 = cursor.getColumnIndex("param14")
            // getColumnIndex returns -1 for a column that is absent, so param14 falls back to 0
            // instead of failing.
            param14 = if (ix14 >= 0) cursor.getInt(ix14) else 0
            // A null notes column becomes an empty string.
            notes = cursor.getString(cursor.getColumnIndex("notes")) ?: ""
        } else {
            id = -1
        }
        cursor.close()
        sqlDB.close()
        helper.close()
    }

    /**
     * Writes every field plus the date formatted for the database. It returns the row id: the new
     * id after a good insert, or -1 if the insert failed.
     */
    fun save(): Int {
        val helper = PDBHelper(context)
        val sqlDB: SQLiteDatabase = helper.readableDatabase
        val cv = ContentValues()
        cv.put("weight", weight)
        cv.put("param1", param1)
        cv.put("param2", param2)
        cv.put("param3", param3)
        cv.put("param4", param4)
        cv.put("param5", param5)
        cv.put("param6", param6)
        cv.put("param7", param7)
        cv.put("param8", param8)
        cv.put("param9", param9)
        cv.put("param11", param11)
        cv.put("param12", param12)
        cv.put("param13", param13)
        cv.put("param14", param14)
        cv.put("notes", notes)
        cv.put("mdate", MUtils.getDateLine(mDate, MUtils.DateType.DB))
        if (id == -1) {
            // The quick snapshot is saved before the insert, so it is written even if the insert
            // then fails.
            saveMeasuresFast()
            // This local id hides the property. insert returns a Long, which becomes the record's
            // id only when it is positive.
            val id = sqlDB.insert("tmeasures", null, cv)
            if (id > 0) {
                this.id = id.toInt()
            }
        } else {
            // The update targets only this id. If that row no longer exists, nothing is written
            // and the id is returned unchanged.
            sqlDB.update("tmeasures", cv, "_id = $id", null)
        }
        sqlDB.close()
        helper.close()
        return id
    }
}
