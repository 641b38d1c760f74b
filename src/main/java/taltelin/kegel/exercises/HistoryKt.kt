/*
 * Reads workout history rows together with summary numbers for the history header, and can insert
 * rows back into the same table.
 */
package taltelin.kegel.exercises

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import taltelin.kegel.exercises.classes.stats.StatManager
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.workout.HistoryHeaderAdapter
import taltelin.kegel.exercises.db.PDBHelper

internal fun loadHistory(context: Context, db: SQLiteDatabase?): Pair<Cursor?, HistoryHeaderAdapter.HeaderData> {
    // When no database is passed in, a new helper opens one. The returned cursor stays bound to
    // that database, so the caller has to close the cursor.
    val sqlDB = db ?: PDBHelper(context).readableDatabase
    // The left join keeps sessions whose ctid matches no tcomplex row and reports week and day as
    // -1 for them. The newest mdate comes first.
    val cursor = sqlDB.rawQuery(
        "select tdcomplex._id as _id, tdcomplex.ctid as ctid, tdcomplex.mdate, tdcomplex.ldoing, tdcomplex.actids," +
            " case when tcomplex.week IS NULL then -1 else tcomplex.week end as week," +
            " case when tcomplex.day IS NULL then -1 else tcomplex.day end as day" +
            " from tdcomplex left join tcomplex on tdcomplex.ctid = tcomplex._id order by tdcomplex.mdate desc", null
    )
    val stat = StatManager(context).apply { calculateMinimum() }
    return cursor to HistoryHeaderAdapter.HeaderData(stat.lineCurrent, stat.workoutsCompleted, StrengthManager(context).getLastResult())
}

internal fun restoreWorkoutRows(context: Context, cv: ContentValues) {
    // use closes the helper after the single insert of the given values.
    PDBHelper(context).use { it.writableDatabase.insert("tdcomplex", null, cv) }
}
