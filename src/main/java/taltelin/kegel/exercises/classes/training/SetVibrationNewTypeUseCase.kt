/*
 * Stores "2" as prefVibrateTrainType in the default shared preferences only when that key is
 * absent, leaving any saved choice unchanged.
 */
package taltelin.kegel.exercises.classes.training

import android.content.Context
import androidx.preference.PreferenceManager

class SetVibrationNewTypeUseCase(context: Context) {
    init {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (!prefs.contains("prefVibrateTrainType")) prefs.edit().putString("prefVibrateTrainType", "2").apply()
    }
}
