/*
 * Shows a bottom sheet dialog with a title, a description and a continue button that dismisses it.
 * All of this happens in the constructor, so creating the object is enough to display it.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogParamInfoBinding

class DialogParamInfo(val context: Context, title: String, descr: String) {

    init {
        val dialogBinding: DialogParamInfoBinding = DialogParamInfoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        dialogBinding.dpiTitle.text = title
        dialogBinding.dpiDescription.text = descr
        dialogBinding.dpiContinue.setOnClickListener {
            dialog.dismiss()
        }
        // The sheet's container view can only be looked up once the dialog is shown, so the state
        // is set here. Opening fully and skipping the collapsed state keeps the sheet from resting
        // half-open.
        dialog.setOnShowListener {
            BottomSheetBehavior.from(
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            ).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        dialog.setContentView(dialogBinding.root)
        dialog.show()
    }
}
