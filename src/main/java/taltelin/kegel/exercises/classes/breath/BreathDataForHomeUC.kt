/*
 * Counts the sessions longer than 60 for each trainId in tbreathtraindone and returns them in a
 * map keyed by trainId for the home list. A SQLiteException leaves whatever was collected so far,
 * possibly an empty map. level is always 0.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.database.sqlite.SQLiteException
import taltelin.kegel.exercises.db.PDBHelper

class BreathDataForHomeUC(val context: Context) {
    fun get(): MutableMap<Int, BreathDataForHome> {
        val out = mutableMapOf<Int, BreathDataForHome>()
        val pdb = PDBHelper(context)
        val db = pdb.readableDatabase
        try {
            db.rawQuery(
                " SELECT trainId, COUNT(*) AS cn FROM tbreathtraindone" +
                        " WHERE length > 60" +
                        " GROUP BY trainId", null
            ).use { cursor ->
                val tId = cursor.getColumnIndexOrThrow("trainId")
                val tLevel = cursor.getColumnIndexOrThrow("cn")
                while (cursor.moveToNext()) {
                    val trainId = cursor.getInt(tId)
                    // time holds a session count, not a duration; for example, three qualifying
                    // rows for trainId 2 give out[2].time = 3.
                    out[trainId] = BreathDataForHome(trainId, cursor.getInt(tLevel), 0)
                }
            }
        } catch (e: SQLiteException) {}
        db.close()
        pdb.close()
        return out
    }

    inner class BreathDataForHome(
        val id: Int, val time: Int, val level: Int
    )
}
