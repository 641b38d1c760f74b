/*
 * Axis formatter that truncates the axis value to an index into labels, and out-of-range indices
 * give an empty label.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class ParamLabelFormatter(private val labels: ArrayList<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val idx = value.toInt()
        return if (idx in labels.indices) labels[idx] else ""
    }
}
