/*
 * Shows a bottom sheet for choosing the workout break time in steps of 5, saving it through
 * Workout.setBreakTime only when OK is pressed and then notifying the caller. The value being
 * edited lives in a one-element array shared by all the click listeners.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.databinding.DialogSetTimeBinding
import taltelin.kegel.exercises.helpers.AnimateHelper

class DialogSetTime {

    interface DialogSetTimeResult {
        fun result()
    }

    constructor(activity: Activity, dialogSetTimeResult: DialogSetTimeResult) {
        val binding = DialogSetTimeBinding.inflate(LayoutInflater.from(activity), null, false)
        val bottomSheet = BottomSheetDialog(activity, R.style.BottomSheet)
        // A one-element array gives the listener lambdas a shared mutable value; the stored break
        // time is clamped into 5..60 before it is shown.
        val time = IntArray(1)
        time[0] = Workout.getBreakTime(activity).coerceIn(5, 60)

        binding.dialogSetTimeTime.text = time[0].toString()

        binding.dialogSetTimeMinus.setOnClickListener {
            if (time[0] > 5) {
                val oldTime = time[0]
                time[0] = time[0] - 5
                if (time[0] < 5) time[0] = 5
                // The animation runs only when the value actually changed.
                if (oldTime != time[0]) AnimateHelper.animateTextTimeSimple(
                    binding.dialogSetTimeTime,
                    oldTime,
                    time[0]
                )
            } else time[0] = 5
        }
        binding.dialogSetTimePlus.setOnClickListener {
            if (time[0] < 60) {
                time[0] = time[0] + 5
                AnimateHelper.animateTextTimeSimple(binding.dialogSetTimeTime, time[0] - 5, time[0])
            }
        }
        binding.dialogSetTimeOk.setOnClickListener {
            // Saving before result() lets the callback read the new break time.
            Workout.setBreakTime(activity, time[0])
            dialogSetTimeResult.result()
            bottomSheet.dismiss()
        }

        // Forcing the expanded state with skipCollapsed makes the sheet open fully and skip the
        // half-open collapsed state when it is dismissed.
        bottomSheet.setOnShowListener {
            val bottomSheetInternal = bottomSheet.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )
            val behavior = BottomSheetBehavior.from<View?>(bottomSheetInternal!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        bottomSheet.setContentView(binding.root)
        bottomSheet.show()
    }

}
