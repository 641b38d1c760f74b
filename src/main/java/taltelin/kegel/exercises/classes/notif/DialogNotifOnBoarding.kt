/*
 * Builds and shows a notification-request bottom sheet as soon as it is constructed, reporting the
 * choice through the request callbacks. The yes and no buttons each call their callback and then
 * dismiss. Dismissing the sheet any other way reports no. A local flag keeps no from being
 * reported twice. The sheet opens fully expanded.
 */
package taltelin.kegel.exercises.classes.notif

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogRequstNotifBinding
import taltelin.kegel.exercises.helpers.MUtils2

class DialogNotifOnBoarding (activity: Activity, request: DialogNotifOnBoardingRequest) {

    init {
        @SuppressLint("InflateParams") val dialogBin = DialogRequstNotifBinding.inflate(LayoutInflater.from(activity), null, false)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheet)
        dialogBin.drnText.text = MUtils2.getHtml(activity.getString(R.string.drnTextv2))
        // Set before dismiss() so that the dismiss listener, which also fires after a button
        // press, does not call no() a second time.
        var answered = false
        dialogBin.drnYes.setOnClickListener {
            answered = true
            request.yes()
            dialog.dismiss()
        }
        dialogBin.drnNo.setOnClickListener {
            answered = true
            request.no()
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            if (!answered) request.no()
        }

        dialog.setOnShowListener {
            // Looks up the Material container once the sheet is showing, so the view exists when
            // this lookup runs.
            val parentLayout = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(parentLayout)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Skipping the collapsed state makes a downward drag dismiss the sheet instead of
            // leaving it half open.
            behaviour.skipCollapsed = true
        }
        dialog.setContentView(dialogBin.root)
        dialog.show()
    }
    interface DialogNotifOnBoardingRequest {
        fun yes()
        fun no()
    }

}
