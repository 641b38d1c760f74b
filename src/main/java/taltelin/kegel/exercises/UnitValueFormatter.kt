/*
 * Labels positive chart values as the truncated whole number followed by minUnit; zero or negative
 * values show nothing.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.formatter.ValueFormatter

class UnitValueFormatter(private val minUnit: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value <= 0) "" else "${value.toInt()}$minUnit"
    }
}
