/*
 * Formats chart values given in minutes as time text by passing seconds to MUtils.getTimeWrite, so
 * 1.5 becomes 90; zero shows nothing.
 */
package taltelin.kegel.exercises

import com.github.mikephil.charting.formatter.ValueFormatter

import taltelin.kegel.exercises.helpers.MUtils

class TimeValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return if (value == 0f) "" else {
            MUtils.getTimeWrite((value * 60).toInt())
        }
    }
}
