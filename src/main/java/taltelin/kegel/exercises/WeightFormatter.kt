/*
 * Chart formatter that passes positive values to Converter.getWeightFromDb with false as the last
 * argument, and shows zero or negative values as empty.
 */
package taltelin.kegel.exercises

import android.content.Context

import com.github.mikephil.charting.formatter.ValueFormatter

import taltelin.kegel.exercises.helpers.Converter

class WeightFormatter(private val safeContext: Context) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String =
        if (value > 0f) Converter.getWeightFromDb(safeContext, value, false) else ""
}
