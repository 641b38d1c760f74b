/*
 * Shows a dialog explaining a difficulty level, with its icon and message.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.adding.ComplexInfo

class DialogTrainingHardInfo(activity: Activity, hard: Int) {
    init {
        // hard is clamped to 1..3 before indexing the messages, so 0 shows the first and 5 the
        // third; the icon gets the unclamped value.
        MaterialAlertDialogBuilder(activity)
            .setIcon(ComplexInfo.getHardLevelNew(hard))
            .setTitle(R.string.hard)
            .setMessage(activity.resources.getStringArray(R.array.hardInfo)[hard.coerceIn(1, 3) - 1])
            .setPositiveButton(R.string.understand, null)
            .show()
    }
}
