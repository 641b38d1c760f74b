/*
 * Chart formatter that truncates values toward zero, so 3.9 shows as 3.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.formatter.ValueFormatter

class ParamIntValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
