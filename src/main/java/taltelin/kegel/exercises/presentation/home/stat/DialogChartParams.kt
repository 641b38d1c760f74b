/*
 * Shows a bottom sheet that lists chart parameters and passes the tapped one to the
 * DialogChartParamsResult callback. The constructor does all the work: it inflates the layout,
 * links the adapter's clicks to the callback, opens the sheet fully once it is shown, then shows
 * it.
 */
package taltelin.kegel.exercises.presentation.home.stat

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.databinding.DialogChartParamsBinding

class DialogChartParams(val context: Context, result: DialogChartParamsResult) {
    interface DialogChartParamsResult{
        fun result(param: MeasParamsTypes)
    }
    init {
        val binding = DialogChartParamsBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)
        binding.dchShow.setOnClickListener { dialog.dismiss() }

        val adapter = DialogChartParamsAdapter(context)
        adapter.setClickListener(object : DialogChartParamsAdapter.ItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // The adapter turns the position into a parameter before the sheet is dismissed,
                // so each tap calls the callback once.
                result.result(adapter.getParamByPosition(position))
                dialog.dismiss()
            }
        })
        binding.dchRV.adapter = adapter

        // This runs after show(), because the bottom sheet view exists only then.
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            BottomSheetBehavior.from(bottomSheet).skipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
