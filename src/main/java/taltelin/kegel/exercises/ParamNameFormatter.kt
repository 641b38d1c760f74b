/*
 * Chart formatter that maps values to parameter names counting from one, so value 1 shows the
 * first name, and 0 or past the end shows nothing.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.formatter.ValueFormatter

import taltelin.kegel.exercises.classes.measure.MParamData

class ParamNameFormatter(private val params: ArrayList<MParamData>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val idx = value.toInt() - 1
        return if (idx in params.indices) params[idx].name else ""
    }
}
