/*
 * Builds and shows a bottom-sheet dialog that lists options and reports the tapped row's position
 * through a DSResult callback. init inflates the layout, sets the title, and hands the icons,
 * texts and comments to a DialogSelectorListAdapter. The adapter's click listener calls resultant
 * with the position and then dismisses the dialog. A show listener opens the sheet fully expanded.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogSelectorOptionsBinding

class DialogSelectorOptions {
    /**
     * Receives the adapter position of the chosen row.
     */
    interface DSResult {
        fun resultant(id: Int)
    }

    companion object {
        fun init(
            activity: Context,
            title: String,
            listIcons: List<Int>?,
            listText: List<String>,
            isMinified: Boolean,
            r: DSResult,
            biggerIconSize: Boolean = false,
            listComments: List<String>? = null
        ) {

            val binding: DialogSelectorOptionsBinding =
                DialogSelectorOptionsBinding.inflate(LayoutInflater.from(activity), null, false)
            val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
            binding.dseTitle.text = title
            val adapter = DialogSelectorListAdapter(activity, listIcons, listText, isMinified, biggerIconSize, listComments)
            adapter.setClickListener(object : DialogSelectorListAdapter.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    r.resultant(position)
                    // Dismissing after the callback means resultant runs while the dialog is still
                    // attached.
                    dialog.dismiss()
                }
            })
            binding.dseRV.adapter = adapter
            // The sheet container can only be looked up once the dialog is shown, so expansion is
            // set here. Because skipCollapsed is set, dragging the sheet down hides it instead of
            // stopping at a collapsed height.
            dialog.setOnShowListener {
                val d = it as BottomSheetDialog
                val bottomSheetInternal = d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                // The !! throws if the Material bottom-sheet container id is not found in the
                // dialog.
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheetInternal!!)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
            dialog.setContentView(binding.root)
            dialog.show()
        }
    }
}
