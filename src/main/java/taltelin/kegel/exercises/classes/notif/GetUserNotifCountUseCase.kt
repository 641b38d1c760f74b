/*
 * Returns the number of rows in the tnotif table, read through a PDBHelper readable database, or 0
 * when the cursor is empty.
 */
package taltelin.kegel.exercises.classes.notif

import android.content.Context
import taltelin.kegel.exercises.db.PDBHelper

class GetUserNotifCountUseCase(val context: Context) {
    fun get(): Int =
        PDBHelper(context).let {db->
            val sdb = db.readableDatabase
            val c = sdb.rawQuery("select count(*) as cnt from tnotif", null)
            val notifCount = if(c.count > 0){
                c.moveToFirst()
                c.getInt(c.getColumnIndex("cnt"))
            } else 0
            // The cursor, the database and the helper are all closed before the count is returned.
            c.close()
            sdb.close()
            db.close()
            notifCount
        }
}
