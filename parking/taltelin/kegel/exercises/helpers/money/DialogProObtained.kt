/*
 * Shows a bottom sheet, built on construction, with an icon that Glide loads from
 * MSetting.getNDIcon into the bound image view. The save button dismisses the sheet first and then
 * calls listener.update, so the caller refreshes after it closes. When the sheet appears, its show
 * listener forces it fully open and sets it to skip the collapsed state, so it never rests at peek
 * height.
 */
package taltelin.kegel.exercises.helpers.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogProObtainedBinding
import taltelin.kegel.exercises.helpers.MSetting

class DialogProObtained(val context: Context, listener: DialogProObtainedListener) {
    interface DialogProObtainedListener{
        fun update()
    }

    init {
        val binding: DialogProObtainedBinding = DialogProObtainedBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        Glide.with(context).load(MSetting.getNDIcon(context)).into(binding.dpoI)

        binding.dpoSave.setOnClickListener {
            dialog.dismiss()
            listener.update()
        }
        // The sheet container is looked up by the material id design_bottom_sheet inside the show
        // listener and asserted non-null. Its behavior is then set to expanded.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isSkipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
