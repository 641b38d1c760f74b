/*
 * Builds and immediately shows a bottom sheet that lists items from MoneyInfoAdapter, and the
 * adapter's callback dismisses the sheet. Constructing the class shows the sheet, and no reference
 * to the dialog is kept.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogMoreFeaturesBinding
import taltelin.kegel.exercises.helpers.addEmptySpacing

class DialogMoreFeatures(activity: Activity) {
    init {
        val dB = DialogMoreFeaturesBinding.inflate(LayoutInflater.from(activity), null, false)
        val bottomSheetDialog = BottomSheetDialog(activity, R.style.BottomSheet)
        // The adapter gets a lambda that closes this sheet, so a tap inside the list can dismiss
        // it.
        dB.dmfRV.adapter = MoneyInfoAdapter(activity) {
            bottomSheetDialog.dismiss()
        }
        dB.dmfRV.addEmptySpacing(16)
        bottomSheetDialog.setOnShowListener {
            val bottomSheetInternal: View? =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            // On show the sheet opens fully expanded, and with skipCollapsed a downward swipe
            // hides it instead of stopping at the collapsed height.
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        bottomSheetDialog.setContentView(dB.root)
        bottomSheetDialog.show()
    }
}
