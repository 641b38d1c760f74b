/*
 * Displays an exercise's name and description in a bottom sheet as soon as the object is built;
 * the init block creates, fills and shows the dialog, so no further calls are needed. The sheet
 * opens fully expanded and skips its collapsed state, and the close button dismisses it.
 */
package taltelin.kegel.exercises.classes.adding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogAddingExerciseBinding

class DialogAddingExercise(context: Activity, exercise: MExercise2) {
    init {
        val binding =
            DialogAddingExerciseBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        binding.daeName.setText(exercise.name)
        binding.daeDescr.setText(exercise.descr)
        binding.daeClose.setOnClickListener {
            dialog.dismiss()
        }
        // The internal sheet view exists only once the dialog is shown, so the behavior is set in
        // this listener; the !! relies on the Material dialog layout containing
        // design_bottom_sheet.
        dialog.setOnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
            // peek height.
            behavior.skipCollapsed = true

        }

        dialog.setContentView(binding.root)
        dialog.show()
    }
}
