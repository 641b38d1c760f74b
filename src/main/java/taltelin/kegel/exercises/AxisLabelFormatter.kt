/*
 * Turns a chart axis value into a label by truncating it to an index into labels, so 2.7 shows
 * labels[2]; indices outside the list show an empty label.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class AxisLabelFormatter(private val labels: ArrayList<String>) : ValueFormatter() {
    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        val idx = value.toInt()
        return if (idx < 0 || idx >= labels.size) "" else labels[idx]
    }
}
