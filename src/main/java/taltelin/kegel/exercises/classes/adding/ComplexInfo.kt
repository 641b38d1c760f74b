/*
 * Groups static helpers: one deletes a workout row from the tdcomplex table by id, and two map a
 * difficulty level from 1 to 3 to a drawable, in a dark or white variant.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.db.PDBHelper

object ComplexInfo {

    /**
     * Removes the row whose _id equals id, opening the helper and database for this one call and
     * closing both afterwards.
     */
    fun deleteWorkout(context: Context, id: Int, ctid: Int) {
        val dbh = PDBHelper(context)
        var db = dbh.readableDatabase
        db.delete("tdcomplex", "_id = $id", null)
        db.close()
        dbh.close()
    }

    /**
     * Any level other than 2 or 3, such as 0 or 7, yields the level-1 icon.
     */
    fun getHardLevelNew(id: Int): Int {
        return when (id) {
            1 -> R.drawable.ic_hard1
            2 -> R.drawable.ic_hard2
            3 -> R.drawable.ic_hard3

            else -> R.drawable.ic_hard1
        }
    }

    /**
     * Uses the same mapping as getHardLevelNew, with white icons and the same level-1 fallback.
     */
    fun getHardLevelNewWhite(id: Int): Int {
        return when (id) {
            1 -> R.drawable.ic_hard1_white
            2 -> R.drawable.ic_hard2_white
            3 -> R.drawable.ic_hard3_white

            else -> R.drawable.ic_hard1_white
        }
    }
}
