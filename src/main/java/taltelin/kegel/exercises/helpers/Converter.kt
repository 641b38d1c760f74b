/*
 * Converts weights between the stored kilogram value and the unit chosen in MSetting, where
 * getUnit true means kilograms and false means pounds.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import taltelin.kegel.exercises.R

object Converter {
    private const val LBS_IN_KG = 2.20462f
    fun getWeightFromDb(context: Context, weight: Float, needSuffix: Boolean): String {
        if (weight <= 0f) return ""
        // E.g. 10 kg in pound mode becomes 22.0462 and prints as "22"; weights of 0 or less print
        // as an empty string.
        val converted = if (!MSetting.getUnit(context)) weight * LBS_IN_KG else weight
        val raw = DecimalFormat("#.#", DecimalFormatSymbols(Locale.US)).format(converted)
        return if (needSuffix) "$raw ${getWeightSuffix(context)}" else raw
    }
    fun getWeightSuffix(context: Context): String
        = context.getString(if (MSetting.getUnit(context)) R.string.weight_kg else R.string.weight_lb)
    fun getWeightValueFromString(context: Context, input: String?): Float {
        if (input.isNullOrBlank()) return -1f
        // Accepts a comma as the decimal separator; blank or unparsable input yields -1.
        val parsed = input.replace(",", ".").toFloatOrNull() ?: return -1f
        return if (MSetting.getUnit(context)) parsed else parsed / LBS_IN_KG
    }
}
