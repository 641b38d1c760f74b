/*
 * Deletes every row from tbreathtraindone, erasing all recorded breathing sessions, using a
 * short-lived PDBHelper.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import taltelin.kegel.exercises.db.PDBHelper

class BreathClear(val context: Context){
    fun deleteAllProgress() {
        val pDbHelper = PDBHelper(context)
        val db = pDbHelper.readableDatabase
        db.delete(
            "tbreathtraindone",
            null,
            null
        )
        db.close()
        pDbHelper.close()
    }
}
