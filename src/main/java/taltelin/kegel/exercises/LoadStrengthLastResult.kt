/*
 * Returns the last result read through a new StrengthManager for the given context.
 */
package taltelin.kegel.exercises

import android.content.Context

import taltelin.kegel.exercises.classes.strength.StrengthManager

internal suspend fun loadStrengthLastResult(safeContext: Context): Int {
    return StrengthManager(safeContext).getLastResult()
}
