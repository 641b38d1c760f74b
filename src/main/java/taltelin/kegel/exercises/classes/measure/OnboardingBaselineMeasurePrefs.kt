/*
 * Tracks whether the onboarding baseline measurement has been created, and which measurement id it
 * is, in the "myprefs" shared preferences. A stored id of -1 means there is no baseline
 * measurement.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import androidx.core.content.edit

object OnboardingBaselineMeasurePrefs {
    private const val KEY_BASELINE_CREATED = "onboardingBaselineCreated"
    private const val KEY_BASELINE_MEASURE_ID = "onboardingBaselineMeasureId"

    fun isCreated(context: Context): Boolean {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getBoolean(KEY_BASELINE_CREATED, false)
    }

    /**
     * Writes synchronously with commit, so the flag is stored before this returns.
     */
    fun markCreated(context: Context, measureId: Int = -1) {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit(commit = true) {
            putBoolean(KEY_BASELINE_CREATED, true)
            putInt(KEY_BASELINE_MEASURE_ID, measureId)
        }
    }

    fun getMeasureId(context: Context): Int {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            .getInt(KEY_BASELINE_MEASURE_ID, -1)
    }

    /**
     * Only positive ids count, so the -1 default never matches.
     */
    fun isBaseline(context: Context, measureId: Int): Boolean {
        return measureId > 0 && getMeasureId(context) == measureId
    }

    /**
     * Resets only the id. The created flag stays true, so onboarding does not treat the baseline
     * as missing.
     */
    fun clearIfMatches(context: Context, measureId: Int) {
        if (!isBaseline(context, measureId)) return
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit(commit = true) {
            putInt(KEY_BASELINE_MEASURE_ID, -1)
        }
    }
}
