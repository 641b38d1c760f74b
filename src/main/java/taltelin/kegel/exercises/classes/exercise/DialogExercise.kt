/*
 * Builds and immediately shows a bottom sheet that describes one MExercise. Its views are filled
 * from the exercise's properties through a view binding. A show listener then forces the sheet
 * fully open. Creating the object is enough to display the dialog, and no reference to it is kept.
 */
package taltelin.kegel.exercises.classes.exercise

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.databinding.DialogExerciseBinding

class DialogExercise(context: Context, exercise: MExercise) {
    init {
        val mBinding = DialogExerciseBinding.inflate(LayoutInflater.from(context), null, false)
        val mDialog = BottomSheetDialog(context, R.style.BottomSheet)


        mBinding.dsaName.text = exercise.name
        mBinding.deDescr.text = exercise.description
        mBinding.deIcon.setImageResource(exercise.icon)
        mBinding.deBreatheText.text = exercise.breatheText
        mBinding.deBreatheIcon.setImageResource(exercise.breatheIcon)
        // The exercise's hard value is turned into a drawable resource by
        // ComplexInfo.getHardLevelNew.
        mBinding.deHard.setImageResource(ComplexInfo.getHardLevelNew(exercise.hard))
        // The parameters line is shown only for exercises that set requiresParams.
        mBinding.deParams.visibility = if (!exercise.requiresParams) View.GONE else View.VISIBLE
        mBinding.deParams.text = exercise.paramsText

        mBinding.deClose.setOnClickListener {
            mDialog?.dismiss()
        }
        // Expanding on show makes the sheet open at full height rather than peeking, and
        // skipCollapsed makes a downward drag dismiss it instead of stopping at the collapsed
        // state.
        mDialog.setOnShowListener(DialogInterface.OnShowListener {
            val d = mDialog as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the content set below.
            val bottomSheet = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        })
        // The content is attached before show, so the show listener can find the sheet container.
        mDialog.setContentView(mBinding.root)
        mDialog.show()
    }
}
