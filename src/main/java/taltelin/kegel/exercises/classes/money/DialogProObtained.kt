/*
 * Shows a bottom sheet confirming Pro and notifies the listener once when the sheet closes,
 * whether through the save button, a user dismissal or dismiss() called from outside. The field dB
 * holds the dialog, while the local dB in init is the view binding.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogProObtainedBinding

class DialogProObtained(val context: Context, listener: DialogProObtainedListener) {
    private val dB: BottomSheetDialog

    init {
        val dB = DialogProObtainedBinding.inflate(LayoutInflater.from(context), null, false)
        this.dB = BottomSheetDialog(context, R.style.BottomSheet)

        // This guard makes update() run at most once, even if the dismiss listener fires more than
        // once.
        var completed = false
        fun completeOnce() {
            if (completed) return
            completed = true
            listener.update()
        }

        // The button only dismisses; the listener call comes from the dismiss listener.
        dB.dpoSave.setOnClickListener {
            this.dB.dismiss()
        }
        this.dB.setOnDismissListener {
            completeOnce()
        }

        this.dB.setOnShowListener {
            val bottomSheetInternal: View? =
                this.dB.findViewById(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                val behavior = BottomSheetBehavior.from(bottomSheetInternal)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        this.dB.setContentView(dB.root)
        this.dB.show()
    }

    fun dismiss(){
        // Dismissing through this method also reaches the listener via completeOnce.
        if(dB.isShowing) dB.dismiss()
    }

    interface DialogProObtainedListener {
        fun update()
    }
}
