/*
 * Loads, edits, saves and deletes one notification row in the tnotif table and cancels its alarms.
 * The Activity constructor starts a blank entry with nid -1, while the (Context, nid) constructor
 * fills the fields from the matching row. Callers change the public fields and then call save(),
 * which turns the dof flags into a digit string when repeatType is 2 and returns the row id.
 * delete() removes alarms and row only for a stored id. The companion parses day strings into
 * seven flags, builds today's calendar at a stored hour and minute, and checks whether any rows
 * exist.
 */
package taltelin.kegel.exercises.classes.notif

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.util.Calendar
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

class NotificationClass {
    constructor(context: Activity) {
        this.context = context
        time = MUtils.getCalendarTime("")
    }

    var name = ""
    var descr = ""
    var time: Calendar = MUtils.getCalendarTime("")
    /**
     * -1 marks an entry not yet stored: save() inserts instead of updating, and delete() returns
     * at once.
     */
    var nid = -1
    var repeatType = 1
    /**
     * Seven flags, where index 0 stands for day digit 1 and index 6 for digit 7; all are true by
     * default.
     */
    var dof: MutableList<Boolean> =
        mutableListOf(true, true, true, true, true, true, true)

    // Selected days stored as a string of day numbers 1..7
    private var dof0: String = ""
    private lateinit var context: Context

    constructor(context: Context, nid: Int) {
        this.context = context
        this.nid = nid
        val helper = PDBHelper(context)
        val db = helper.readableDatabase
        val c = db.rawQuery("select * from tnotif where _id = $nid", null)
        // When no row matches, the fields keep their defaults while nid keeps the given id.
        if (c.count > 0) {
            c.moveToFirst()
            name = c.getString(c.getColumnIndex("name")) ?: ""
            descr = c.getString(c.getColumnIndex("descr")) ?: ""
            repeatType = c.getInt(c.getColumnIndex("repeatType"))
            dof0 = c.getString(c.getColumnIndex("dof")) ?: ""
            // Only weekly repeat (2) reads the stored digits; any other type gets all seven days
            // set.
            dof = fillDaysOfTheWeek(if (repeatType == 2) dof0 else null)
            time = MUtils.getCalendarTime(c.getString(c.getColumnIndex("mtime")))
        }
        c.close()
        db.close()
        helper.close()
    }

    // Alarms of this notification use request codes nid * 100 + 1992 .. nid * 100 + 1998
    private fun deleteAlarm() {
        // For nid 3 the codes run from 2292 to 2298, seven in all, because until excludes 2299.
        for (i in (nid * 100 + 1992) until (nid * 100 + 1999))
            NotifHelper.deleteSingleAlarm(context, i)
    }

    /**
     * True when at least one weekday flag is set; an empty list gives false.
     */
    fun checkDof(): Boolean {
        if (dof.isEmpty()) return false
        dof.forEach {
            if (it) return true
        }
        return false
    }

    /**
     * Cancels the seven alarm codes before removing the row, so the stored entry and its alarms go
     * together.
     */
    fun delete() {
        if (nid == -1) return
        deleteAlarm()
        val helper = PDBHelper(context)
        val db: SQLiteDatabase = helper.readableDatabase
        db.delete("tnotif", "_id = $nid", null)
        db.close()
        helper.close()
    }

    /**
     * Falls back to a string resource when descr is empty.
     */
    fun getDescrText(): String = if (descr.isEmpty()) context.getString(R.string.notifRecieverType3Message) else descr

    fun save(): Int {
        // Flags become ascending digits: true at indices 0, 2 and 6 gives "137". Other repeat
        // types store an empty string.
        dof0 = if (repeatType == 2) {
            var r = ""
            for (i in 1..7) if (dof[i - 1]) r += i
            r
        } else ""
        val helper = PDBHelper(context)
        val db: SQLiteDatabase = helper.readableDatabase
        val values = ContentValues()
        values.put("repeatType", repeatType)
        values.put("name", name)
        values.put("descr", descr)
        values.put("dof", dof0)
        // Written in the DB format, the same mtime column that the loading constructor parses
        // back.
        values.put("mtime", MUtils.getDateLine(time, MUtils.DateType.DB))
        val rid: Int
        // An existing row is updated and its old alarms are cancelled; nothing is scheduled here.
        // A new row takes its id from insert, which returns -1 on failure.
        if (nid != -1) {
            db.update("tnotif", values, "_id = $nid", null)
            deleteAlarm()
            rid = nid
        } else {
            rid = db.insert("tnotif", null, values).toInt()
        }
        db.close()
        helper.close()
        return rid
    }

    companion object {
        /**
         * Sets each flag by whether its digit 1..7 appears, so "25" gives
         * false,true,false,false,true,false,false; the order of the digits does not matter. A null
         * or empty string gives all true.
         */
        @JvmStatic
        fun fillDaysOfTheWeek(dof0: String?): ArrayList<Boolean> {
            val daysOfTheWeek = ArrayList<Boolean>()
            daysOfTheWeek.clear()
            if (dof0.isNullOrEmpty()) {
                for (i in 0..6) daysOfTheWeek.add(true)
            } else {
                daysOfTheWeek.add(dof0.contains("1"))
                daysOfTheWeek.add(dof0.contains("2"))
                daysOfTheWeek.add(dof0.contains("3"))
                daysOfTheWeek.add(dof0.contains("4"))
                daysOfTheWeek.add(dof0.contains("5"))
                daysOfTheWeek.add(dof0.contains("6"))
                daysOfTheWeek.add(dof0.contains("7"))
            }
            return daysOfTheWeek
        }

        /**
         * Returns today's date at the stored hour and minute, with seconds and milliseconds
         * zeroed; the stored date is ignored. A stored 07:30 gives today at 07:30:00.000, even if
         * that time has already passed.
         */
        @JvmStatic
        fun getTime(time: String?): Calendar {
            val returnCalendar = Calendar.getInstance()
            returnCalendar.timeInMillis = System.currentTimeMillis()
            val stored = MUtils.getCalendarTime(time)
            returnCalendar.set(Calendar.SECOND, 0)
            returnCalendar.set(Calendar.MILLISECOND, 0)
            returnCalendar.set(Calendar.HOUR_OF_DAY, stored.get(Calendar.HOUR_OF_DAY))
            returnCalendar.set(Calendar.MINUTE, stored.get(Calendar.MINUTE))
            return returnCalendar
        }

        /**
         * count(*) always yields one row, so the count check only guards the cursor read; the
         * result is true for one or more stored notifications.
         */
        fun hasNotifications(activity: Activity): Boolean {
            val helper = PDBHelper(activity)
            val db: SQLiteDatabase = helper.readableDatabase
            val c = db.rawQuery("select count(*) as cn from tnotif", null)
            var result = false
            if (c.count > 0) {
                c.moveToFirst()
                result = c.getInt(c.getColumnIndex("cn")) > 0
            }
            c.close()
            db.close()
            helper.close()
            return result
        }
    }
}
