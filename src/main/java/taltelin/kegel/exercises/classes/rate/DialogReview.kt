/*
 * Builds and immediately shows a bottom-sheet feedback dialog as soon as the object is
 * constructed. Pressing send emails, through ReviewAction.sendEmail, the typed text followed by
 * PreRate.getSystemInfo(context) and the four checkbox states as digits in parentheses, then
 * closes the sheet.
 */
package taltelin.kegel.exercises.classes.rate

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogReviewBinding

class DialogReview(val context: Context, showCheckBoxes: Boolean, textTitle: String = "", isSad: Boolean = false) {
    init {
        val binding = DialogReviewBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.drvImage.setImageResource(if (isSad) R.drawable.review_sad else R.drawable.review_happy)
        binding.drvCheckBoxes.visibility = if (showCheckBoxes) View.VISIBLE else View.GONE
        // An empty title leaves the layout's own title text in place.
        if (textTitle != "") binding.drvTitle.text = textTitle
        binding.drvSend.setOnClickListener {
            var message = binding.drvText.text.toString() + PreRate.getSystemInfo(context)
            // Example: with only the first and third boxes checked, " (1010)" is appended. The
            // digits are added even when the checkboxes are hidden.
            message += " ("
            message += if (binding.drvV1.isChecked) "1" else "0"
            message += if (binding.drvV2.isChecked) "1" else "0"
            message += if (binding.drvV3.isChecked) "1" else "0"
            message += if (binding.drvV4.isChecked) "1" else "0"
            message += ")"
            ReviewAction.sendEmail(context, message)
            dialog.dismiss()
        }
        dialog.setOnShowListener { di: DialogInterface? ->
            val bottomSheetInternal = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = 3 // BottomSheetBehavior.STATE_EXPANDED;
            // Opening expanded and skipping the collapsed state means a drag down hides the sheet
            // rather than leaving it half open.
            behavior.skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
