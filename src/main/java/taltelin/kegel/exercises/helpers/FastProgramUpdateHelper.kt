package taltelin.kegel.exercises.helpers

import android.content.Context
import taltelin.kegel.exercises.db.PDBHelper

/**
 * Constructing it only opens and closes the database, so no handle stays open.
 */
class FastProgramUpdateHelper(context: Context) {
    init {
        // Opening the database lets the helper run any pending upgrade
        val helper = PDBHelper(context)
        helper.readableDatabase.close()
        helper.close()
    }
}
