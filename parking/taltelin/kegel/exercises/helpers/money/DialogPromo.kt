/*
 * Shows a bottom sheet where the user types a promo code. Continue, or the editor action with id
 * 6, runs checkCode; on success it reports result(true) and closes the sheet. A wrong code keeps
 * the sheet open and reports nothing. checkCode sits on the companion, so it can be called without
 * showing the dialog.
 */
package taltelin.kegel.exercises.helpers.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogPromoBinding
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar
import kotlin.math.abs

class DialogPromo(val context: Context, resultant: Resultant) {
    interface Resultant{
        fun result(hasPremium: Boolean)
    }
    init {
        val binding: DialogPromoBinding = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = BottomSheetDialog(context, R.style.BottomSheet)

        // Only action id 6 checks the code, but every editor action hides the keyboard. Returning
        // true consumes the event.
        binding.dpCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId === 6) {
                if (checkCode(binding.dpCode.text.toString())){
                    resultant.result(true)
                    dialog.dismiss()
                }
            }
            hideKeyboard(binding.dpCode)
            true
        }
        binding.dpContinue.setOnClickListener {
            if (checkCode(binding.dpCode.text.toString())){
                resultant.result(true)
                dialog.dismiss()
            }
        }
        dialog.setOnShowListener { _ ->
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)!!
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.isSkipCollapsed = true
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
    /**
     * Hides the soft keyboard for the window that v is attached to and removes focus from v.
     */
    fun hideKeyboard(v: View) {
        val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }

    companion object{
         // Code: 3-letter prefix, then offset day and offset month; valid within a week of that date
         fun checkCode(code: String) : Boolean{
            if (code.length != 7)//MKE
                return false
            val today = MUtils.getCalendarTime("")
            val prefix = code.substring(0, 3)
            // Characters 3–4 minus 28 give the day, and characters 5–6 minus 44 give the month.
            // For example, MKE3050 gives day 2 and month 6, which is set as Calendar month 5.
            // Non-numeric pairs fall back to 1, giving -27 or -43, and a lenient Calendar rolls
            // these into earlier dates.
            val day = (code.substring(3, 5).toIntOrNull() ?: 1) - 28
            val month = (code.substring(5, 7).toIntOrNull() ?: 1) - 44
            // codeDate keeps today's year and time of day, so only its day and month differ from
            // today.
            val codeDate = MUtils.getCalendarTime("")
            codeDate.set(Calendar.MONTH, month - 1)
            codeDate.set(Calendar.DAY_OF_MONTH, day)
            // The difference is in seconds and taken as an absolute value, so a code dated up to
            // about a week before or after today passes the 604800-second limit below.
            val timeDiff : Int = abs(((today.timeInMillis - codeDate.timeInMillis) / 1000).toInt())


            if (timeDiff < 60 * 60 * 24 * 7 && prefix == "MKE")
                return true
            else
                return false
        }
    }
}
