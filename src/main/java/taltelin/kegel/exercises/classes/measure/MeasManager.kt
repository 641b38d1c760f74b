/*
 * Returns how many rows the tmeasures table holds. Each call opens its own readable database
 * through PDBHelper and closes the cursor, the database and the helper before returning.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context

import taltelin.kegel.exercises.db.PDBHelper

class MeasManager(val context: Context) {

    fun getMeasCount() : Int{
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        var count = 0

        val cursor = db.rawQuery(
            "select count(*) as cnt from tmeasures",
            null
        )

        // The count stays 0 when the query gives no cursor or no row.
        if (cursor != null) {
            if (cursor.count > 0) {
                cursor.moveToFirst()
                count = cursor.getInt(cursor.getColumnIndex("cnt"))
            }
        }
        cursor?.close()
        db.close()
        dbHelper.close()
        return count
    }
}
