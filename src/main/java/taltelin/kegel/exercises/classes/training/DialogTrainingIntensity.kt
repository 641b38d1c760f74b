/*
 * Lets the user pick easier, normal or harder intensity and reports the choice as -1, 0 or 1.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import taltelin.kegel.exercises.R

class DialogTrainingIntensity(activity: Activity, coeff: Int, onSelected: (Int) -> Unit) {
    init {
        val items = listOf(
            R.string.trainingIntensityChipEasier to R.string.trainingIntensityEasierDescr,
            R.string.trainingIntensityChipNormal to R.string.trainingIntensityNormalDescr,
            R.string.trainingIntensityChipHarder to R.string.trainingIntensityHarderDescr
        ).map { activity.getString(it.first) + " - " + activity.getString(it.second) }.toTypedArray()
        // The coefficient is clamped and shifted to an item index, so -1..1 preselects rows 0..2
        // and 4 preselects harder. A tap dismisses the dialog and reports which - 1, while cancel
        // reports nothing.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.trainingIntensityDialogTitle)
            .setSingleChoiceItems(items, coeff.coerceIn(-1, 1) + 1) { d, which ->
                d.dismiss()
                onSelected(which - 1)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
