/*
 * Opens a checklist of workout sound options. The ticks start from the TTS3 and MSounds flags, and
 * each change is saved as soon as it is made. onClose runs on any dismissal.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import taltelin.kegel.exercises.R

class DialogTrainSounds(activity: Activity, sounds: MSounds, tts: TTS3, showBreathing: Boolean = true, onClose: (() -> Unit)? = null) {
    init {
        val keys = mutableListOf(R.string.prefVoiceT, R.string.dtsStartT, R.string.dtsEnd, R.string.dtsComplete)
        val values = mutableListOf(tts.workoutUseSoundsS, sounds.useStartSound, sounds.useEndSound, sounds.useCompleteSound)
        if (showBreathing) {
            // The breathing option is inserted at index 1 of both lists, so labels and checked
            // states stay paired.
            keys.add(1, R.string.dtsBreathe)
            values.add(1, tts.workoutSpeakBreathingS)
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.prefSoundsT)
            .setMultiChoiceItems(keys.map { activity.getString(it) }.toTypedArray(), values.toBooleanArray()) { _, i, on ->
                when (keys[i]) {
                    // Dispatching on keys[i] rather than the raw position keeps each handler right
                    // whether or not the breathing row is present; the else branch is the
                    // completion sound.
                    R.string.prefVoiceT -> { tts.workoutUseSoundsS = on; tts.saveUseTts() }
                    R.string.dtsBreathe -> { tts.workoutSpeakBreathingS = on; tts.saveSpeakBreathing() }
                    R.string.dtsStartT -> { sounds.useStartSound = on; sounds.saveStartSound() }
                    R.string.dtsEnd -> { sounds.useEndSound = on; sounds.saveEndSound() }
                    else -> { sounds.useCompleteSound = on; sounds.saveCompleteSound() }
                }
            }
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { onClose?.invoke() }
            .show()
    }
}
