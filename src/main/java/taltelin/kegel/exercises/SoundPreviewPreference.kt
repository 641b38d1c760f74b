/*
 * Provides a preference row whose play button previews the sound chosen for its key. When no sound
 * is stored, it falls back to a default from MSounds. One ringtone is kept across all instances,
 * so starting a preview stops any other that is playing. Detaching a row also stops it.
 */
package taltelin.kegel.exercises

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.util.AttributeSet
import android.view.View

import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.PreferenceViewHolder

import taltelin.kegel.exercises.classes.training.MSounds

/**
 * Sound picker row with an inline preview play button.
 */
class SoundPreviewPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.preference.R.attr.preferenceStyle
) : Preference(context, attrs, defStyleAttr) {

    companion object {
        /**
         * This alpha dims the whole row when the preference is disabled.
         */
        private const val DISABLED_ALPHA = 0.4f

        // Shared across all rows so only one preview plays at a time.
        private var currentRingtone: Ringtone? = null

        private fun stopPreview() {
            // Stop failures are swallowed, and the reference is cleared regardless.
            try {
                currentRingtone?.stop()
            } catch (_: Exception) {
            }
            currentRingtone = null
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The listener is set again on each bind because holders are reused between rows.
        holder.itemView.alpha = if (isEnabled) 1f else DISABLED_ALPHA
        holder.findViewById(R.id.prefPlayButton)?.run {
            isEnabled = this@SoundPreviewPreference.isEnabled
            setOnClickListener { previewSound() }
        }
    }

    private fun previewSound() {
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val stored = prefs.getString(key, "")
            // An empty or missing stored value falls back to the default. A null key throws at
            // key!!, and that is silently caught below.
            val uri = if (!stored.isNullOrEmpty()) {
                Uri.parse(stored)
            } else {
                MSounds.getDefaultSound(context, key!!)
            }
            stopPreview()
            currentRingtone = RingtoneManager.getRingtone(context, uri)
            currentRingtone?.play()
        } catch (_: Exception) {
            // Ignore playback errors.
        }
    }

    override fun onDetached() {
        super.onDetached()
        // This stops the shared ringtone even if another row started it.
        stopPreview()
    }
}
