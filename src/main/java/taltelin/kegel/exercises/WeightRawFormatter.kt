/*
 * Chart formatter that passes positive values to Converter.getWeightFromDb with true as the last
 * argument, and shows values of zero or below as an empty string.
 */
package taltelin.kegel.exercises

import android.content.Context

import com.github.mikephil.charting.formatter.ValueFormatter

import taltelin.kegel.exercises.helpers.Converter

class WeightRawFormatter(private val safeContext: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value > 0f) Converter.getWeightFromDb(safeContext, value, true) else ""
}
