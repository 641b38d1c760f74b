/*
 * Shows a dialog for breath sound on or off, vibration on or off, and the music stream volume. The
 * toggles stay in local variables until Save writes them to breathSounds and sounds, so closing
 * the dialog any other way drops them. Volume changes reach the system at once. render redraws
 * every control from those variables and the current volume.
 */
package taltelin.kegel.exercises.presentation.breath

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.breath.MSoundsBreath
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.DialogBreathSettingsBinding

class DialogBreathSettings(activity: Activity, sounds: MSounds, breathSounds: MSoundsBreath, onClose: () -> Unit) {
    init {
        val b = DialogBreathSettingsBinding.inflate(activity.layoutInflater)
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        var soundOn = breathSounds.isSoundOn
        var vibrateOn = sounds.useVibration
        fun render() {
            b.dbSetSoundImg.alpha = if (soundOn) 1f else 0.35f
            b.dbSetVibrateImg.setImageResource(if (vibrateOn) R.drawable.ict_vibrate else R.drawable.ict_vibrate_off)
            val v = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The percentage uses integer division: volume 7 of 15 shows 46%. A max of 0 shows 0%
            // instead of dividing by zero.
            b.dbSetVolumePercent.text = "${if (max > 0) v * 100 / max else 0}%"
            b.dbSetVolumeHint.visibility = if (v == 0) View.VISIBLE else View.GONE
        }
        b.dbSetVolumeSeek.max = max
        // Set before the listener exists, so the starting position does not write the volume.
        b.dbSetVolumeSeek.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        b.dbSetVolumeSeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(s: SeekBar?, p: Int, fromUser: Boolean) {
                // Only user drags change the volume; flags 0 keeps the system volume panel hidden.
                if (fromUser) audio.setStreamVolume(AudioManager.STREAM_MUSIC, p, 0)
                render()
            }
            override fun onStartTrackingTouch(s: SeekBar?) {}
            override fun onStopTrackingTouch(s: SeekBar?) {}
        })
        b.dbSetSound.setOnClickListener { soundOn = !soundOn; render() }
        b.dbSetVibrate.setOnClickListener { vibrateOn = !vibrateOn; render() }
        render()
        // onClose runs on every dismissal, including the one Save triggers.
        val dialog = AlertDialog.Builder(activity).setView(b.root).setOnDismissListener { onClose() }.show()
        // Attached after show because it needs the dialog it dismisses.
        b.dbSetSave.setOnClickListener {
            breathSounds.isSoundOn = soundOn
            sounds.useVibration = vibrateOn
            dialog.dismiss()
        }
    }
}
