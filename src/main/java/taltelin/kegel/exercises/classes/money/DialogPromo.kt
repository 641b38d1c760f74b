/*
 * Shows a bottom sheet where a promo code is typed and checked by checkCode(). A valid code
 * reports true to the Resultant and closes the sheet. An invalid code leaves the sheet open with
 * no result call. The keyboard Done action and the continue button run the same check.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.DialogPromoBinding
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar
import kotlin.math.abs

class DialogPromo(val context: Context, resultant: Resultant) {

    init {
        val dB = DialogPromoBinding.inflate(LayoutInflater.from(context), null, false)
        val bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheet)

        dB.dpCode.setOnEditorActionListener { view, id, event ->
            if (id == EditorInfo.IME_ACTION_DONE) {
                val code = dB.dpCode.text.toString()
                if (checkCode(code)) {
                    resultant.result(true)
                    bottomSheetDialog.dismiss()
                }
            }
            hideKeyboard(dB.dpCode)
            true
        }
        dB.dpContinue.setOnClickListener {
            val code = dB.dpCode.text.toString()
            if (checkCode(code)) {
                resultant.result(true)
                bottomSheetDialog.dismiss()
            }
        }


        bottomSheetDialog.setOnShowListener {
            val bottomSheetInternal: View =
                bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
        bottomSheetDialog.setContentView(dB.root)
        bottomSheetDialog.show()
    }

    private fun hideKeyboard(v: View) {
        val imm: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, 0)
        v.clearFocus()
    }

    companion object {
        fun checkCode(code: String): Boolean {
            // A code of any length other than 7 fails at once.
            if (code.length == 7) {
                val t1 = MUtils.getCalendarTime("")
                val name = code.substring(0, 3)
                // Day or month text that is not a number falls back to 1; for example, "MKEab03"
                // gives day 1 and month 3.
                val day = code.substring(3, 5).toIntOrNull() ?: 1
                val month = code.substring(5, 7).toIntOrNull() ?: 1
                val t2 = MUtils.getCalendarTime("")
                // Both calendars come from the same helper call. The second one gets its month and
                // date set from the parsed numbers minus fixed offsets, so these fields can
                // receive negative or out-of-range values.
                t2[Calendar.MONTH] = month - 45
                t2[Calendar.DATE] = day - 28
                // The gap is taken in whole seconds with its sign dropped, so t2 may lie before or
                // after t1.
                val dif = (abs((((t1.timeInMillis - t2.timeInMillis)) / 1000L).toInt()))
                // The code is accepted only if the gap is under 604800 seconds (7 days) and the
                // first three characters are exactly MKE.
                if (dif < (60 * 60 * 24 * 7) && (name == "MKE")) {
                    return true
                }
            }
            return false
        }
    }

    interface Resultant {
        fun result(hasPremium: Boolean)
    }

}
