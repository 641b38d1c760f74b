/*
 * Shows a one-off bottom sheet with an icon resource and a message, dismissed by its close button;
 * nothing is kept between calls.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogInfoBinding

class DialogInfo {
    companion object{
        fun start(activity: Activity, icon:Int, text:String){
            val binding = DialogInfoBinding.inflate(LayoutInflater.from(activity), null, false)
            val botSheet = BottomSheetDialog(activity, R.style.BottomSheet)
            binding.dInfoIcon.setImageResource(icon)
            binding.dInfoText.text = text
            binding.dInfoClose.setOnClickListener{
                botSheet.dismiss()
            }
            // Expands the sheet fully on show and skips the collapsed state; the !! expects the
            // Material dialog to hold its design_bottom_sheet view.
            botSheet.setOnShowListener {
                val bottomSheet = botSheet.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            botSheet.setContentView(binding.root)
            botSheet.show()
        }
    }
}
