/*
 * Shows a bottom sheet for picking kilograms or pounds as soon as the class is constructed. The
 * current choice from MSetting.getUnit, where true means kg, is highlighted. Tapping either option
 * stores it through MSetting.setUnit, closes the sheet and then calls SetResult so the caller can
 * redraw values in the new unit.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogUnitsBinding

class DialogSelector(activity: Activity, result: SetResult) {
    interface SetResult{
        fun result()
    }
    init {
        val binding = DialogUnitsBinding.inflate(LayoutInflater.from(activity), null, false)
        val botSheet = BottomSheetDialog(activity, R.style.BottomSheet)

        binding.duTitle.text = activity.getString(R.string.unitsSelect)
        binding.duV1.text = activity.getString(R.string.weight_kg)
        binding.duV2.text = activity.getString(R.string.weight_lb)

        val isKg = MSetting.getUnit(activity)
        setTvSelected(activity, binding.duV1, isKg)
        setTvSelected(activity, binding.duV2, !isKg)
        // The option is stored and the callback fires even when it was already selected.
        binding.duV1.setOnClickListener {
            MSetting.setUnit(activity, true)
            botSheet.dismiss()
            result.result()
        }
        binding.duV2.setOnClickListener {
            MSetting.setUnit(activity, false)
            botSheet.dismiss()
            result.result()
        }
        botSheet.setOnShowListener {
            val bottomSheet = botSheet.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        botSheet.setContentView(binding.root)
        botSheet.show()
    }
    /**
     * The selected option gets white text, the other the Headline color; isSelected also sets the
     * view's selected state for any state-based drawable.
     */
    private fun setTvSelected(context: Activity, tvSelected:TextView, isSelected:Boolean){
        tvSelected.setTextColor(ContextCompat.getColor(context, if(isSelected) R.color.white else R.color.Headline))
        tvSelected.isSelected = isSelected
    }
}
