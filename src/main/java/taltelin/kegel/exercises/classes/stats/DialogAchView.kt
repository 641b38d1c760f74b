/*
 * Shows a bottom sheet with an achievement's icon and name, plus either its completion date or,
 * for unfinished achievements, a progress bar and a current / goal label. It is built and shown
 * from the constructor, and Continue only dismisses it.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogAchViewBinding
import taltelin.kegel.exercises.helpers.MUtils

class DialogAchView(val context: Context, achData: AchData) {
    private val binding: DialogAchViewBinding = DialogAchViewBinding.inflate(LayoutInflater.from(context), null, false)
    private val beh: BottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheet)
    init{
        with(binding) {
            dacvIcon.setImageResource(achData.icon)
            dacvName.text = achData.name
            if (achData.isCompleted) {
                dacvDate.visibility = View.VISIBLE
                // The date line is the localized prefix followed by completedDate in the SHOW
                // format.
                dacvDate.text = context.getString(R.string.achCompletedOn) + " " + MUtils.getDateLine(achData.completedDate, MUtils.DateType.SHOW)
            } else {
                dacvDate.visibility = View.GONE
            }
            val progress = achData.progress
            // Progress appears only for an unfinished achievement with a pair whose goal is
            // positive, for example (2, 7); a goal of 0 or a missing pair hides both views.
            if (!achData.isCompleted && progress != null && progress.second > 0) {
                dacvProgress.visibility = View.VISIBLE
                dacvProgressText.visibility = View.VISIBLE
                // max is set before progress so a value above the bar's earlier maximum is not cut
                // off.
                dacvProgress.max = progress.second
                dacvProgress.progress = progress.first
                // Wrapping the label as left-to-right keeps the numbers in 2 / 7 order in
                // right-to-left locales.
                dacvProgressText.text = BidiFormatter.getInstance()
                    .unicodeWrap(
                        progress.first.toString() + " / " + progress.second.toString(),
                        TextDirectionHeuristicsCompat.LTR
                    )
            } else {
                dacvProgress.visibility = View.GONE
                dacvProgressText.visibility = View.GONE
            }
            dacvContinue.setOnClickListener{
                beh.dismiss()
            }
        }
        with(beh) {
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
