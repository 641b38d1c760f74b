/*
 * Saves and deletes rows in the "tcomplex" table through PDBHelper, and keeps the active day and
 * week held by PreWorkout in step with those changes. addWorkout inserts a new row when editId is
 * -1 and makes it the active day at week 0; any other editId updates the row with that _id.
 * deleteWorkout first picks a replacement active day when the row being removed is the active one,
 * then deletes the row. Each call opens its own helper and database and closes both before
 * returning.
 */
package taltelin.kegel.exercises.classes.create

import android.content.ContentValues
import android.content.Context
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.db.PDBHelper

class WorkoutDB {
    companion object {
        /**
         * New rows get is_active 0 and an empty mdate; an update overwrites week, day, hard, payed
         * and actids with these same fixed values and leaves is_active and mdate as they were.
         */
        fun addWorkout(context: Context, editId: Int, line: String) {
            val mDBHelper = PDBHelper(context)
            val mDb = mDBHelper.readableDatabase
            val cv = ContentValues()
            cv.put("week", 0)
            cv.put("day", 0)
            cv.put("hard", 1)
            cv.put("payed", 0)
            cv.put("actids", line)

            if (editId == -1) {
                cv.put("is_active", 0)
                cv.put("mdate", "")
                val newId = mDb.insert("tcomplex", null, cv)
                // insert returns the new row id, or -1 on failure, so only a successful insert
                // becomes the active day.
                if (newId > 0L) {
                    PreWorkout.setActiveDay(context, newId.toInt())
                    PreWorkout.setActiveWeek(context, 0)
                }
            } else {
                mDb.update("tcomplex", cv, "_id = $editId", null)
            }
            mDb.close()
            mDBHelper.close()
        }

        fun deleteWorkout(context: Context, editId: Int) {

            val mDBHelper = PDBHelper(context)
            val mDb = mDBHelper.readableDatabase
            // A replacement is chosen only when the deleted row is the active day; otherwise the
            // row is simply removed.
            val curActiveDay = PreWorkout.getActiveDay(context)
            if (curActiveDay == editId) {
                var newActiveDay = -1
                var newActiveWeek = -1
                // attempt to find the first workout with id greater than the one to delete
                mDb.rawQuery(
                    "select _id, week from tcomplex where week = 0 and _id > ? order by _id asc limit 1",
                    arrayOf(editId.toString())
                ).use { newActiveERC ->
                    if (newActiveERC.moveToFirst()) {
                        newActiveDay = newActiveERC.getInt(newActiveERC.getColumnIndex("_id"))
                        newActiveWeek = newActiveERC.getInt(newActiveERC.getColumnIndex("week"))
                    }
                }
                // Example: active day 5 and week-0 rows 3 and 5 only; the first query finds
                // nothing above 5, so this one picks 3 with week 0.
                if (newActiveDay == -1) {
                    // attempt to find the latest workout with id lower than the one to delete
                    mDb.rawQuery(
                        "select _id, week from tcomplex where week = 0 and _id < ? order by _id desc limit 1",
                        arrayOf(editId.toString())
                    ).use { newActiveERC ->
                        if (newActiveERC.moveToFirst()) {
                            newActiveDay = newActiveERC.getInt(newActiveERC.getColumnIndex("_id"))
                            newActiveWeek = newActiveERC.getInt(newActiveERC.getColumnIndex("week"))
                        }
                    }
                }
                // With no other week-0 row left, the search moves to rows with week above 0,
                // taking the first one after the latest such row that has a non-empty mdate.
                if (newActiveDay == -1) {
                    var lastRoutineDay = -1
                    mDb.rawQuery(
                        "select _id from tcomplex where week > 0 and mdate != '' order by _id desc limit 1", null
                    ).use { newActiveRCE ->
                        if (newActiveRCE.moveToFirst()) {
                            lastRoutineDay = newActiveRCE.getInt(newActiveRCE.getColumnIndex("_id"))
                        }
                    }
                    // If no week-above-0 row has an mdate, this lookup is skipped and the default
                    // below applies.
                    if (lastRoutineDay > 0) {
                        mDb.rawQuery(
                            "select _id, week from tcomplex where week > 0 and _id > ? order by _id asc limit 1",
                            arrayOf(lastRoutineDay.toString())
                        ).use { newActiveRCE ->
                            if (newActiveRCE.moveToFirst()) {
                                newActiveDay = newActiveRCE.getInt(newActiveRCE.getColumnIndex("_id"))
                                newActiveWeek = newActiveRCE.getInt(newActiveRCE.getColumnIndex("week"))
                            }
                        }
                    }
                }

                // When every search fails, the active day and week both fall back to 1.
                if (newActiveDay == -1 || newActiveWeek == -1) {
                    newActiveDay = 1
                    newActiveWeek = 1
                }
                PreWorkout.setActiveDay(context, newActiveDay)
                PreWorkout.setActiveWeek(context, newActiveWeek)

            }
            // The delete runs in both branches, after any new active day has been stored.
            mDb.delete("tcomplex", "_id = $editId", null)

            mDb.close()
            mDBHelper.close()
        }
    }
}
