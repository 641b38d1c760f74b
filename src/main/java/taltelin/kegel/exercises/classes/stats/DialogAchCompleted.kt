/*
 * Shows a bottom sheet announcing a completed achievement with its icon and name, built and
 * displayed straight from the constructor. Continue dismisses the sheet, and the optional callback
 * is set as the dismiss listener, so it also runs when the sheet closes any other way.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogAchView2Binding

class DialogAchCompleted(val context: Context, achData: AchData, onDismissed: (() -> Unit)? = null) {
    private val binding: DialogAchView2Binding = DialogAchView2Binding.inflate(LayoutInflater.from(context), null, false)
    private val beh: BottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheet)
    init {
        with(binding) {
            dacv2Icon.setImageResource(achData.icon)
            dacv2Name.text = achData.name
            dacv2Continue.setOnClickListener{
                beh.dismiss()
            }
            if (onDismissed != null)
                beh.setOnDismissListener{
                    onDismissed()
                }
        }
        with(beh) {
            // Once shown, the sheet is forced fully open and skips the collapsed state, so it
            // never rests half visible.
            setOnShowListener {
                val bd = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
                val b: BottomSheetBehavior<*> = BottomSheetBehavior.from(bd)
                b.state = BottomSheetBehavior.STATE_EXPANDED
                b.skipCollapsed = true
            }
            setContentView(binding.root)
            show()
        }
    }
}
