/*
 * Shows the sound preferences from R.xml.settings_sounds. Clicking "prefSoundMDo" or
 * "prefSoundMRest" opens the system ringtone picker through a launcher bound to that key. The
 * picked URI is saved as a string in the default preferences, with the empty string for none, and
 * the summary is refreshed. When the summary is resolved, a stored sound that no longer resolves
 * is cleared and reported with a Snackbar. If no view exists yet, as during onCreatePreferences,
 * the notice is deferred through pendingResetNotice until onViewCreated.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.media.Ringtone
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.media.RingtoneManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.google.android.material.snackbar.Snackbar
import taltelin.kegel.exercises.classes.training.MSounds

class SettingsSoundsFragment: PreferenceFragmentCompat() {
    /**
     * Set when a reset happens before the view exists, and consumed once in onViewCreated.
     */
    private var pendingResetNotice = false

    private fun getRingtonePreferenceValue(code: String): String? {
        // Returns null when detached and "" when the key is unset; callers treat both as no custom
        // sound.
        val context = context ?: return null
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        return prefs.getString(code, "")
    }

    private fun setRingtonePreferenceValue(code: String, value: String) {
        val context = context ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        prefs.edit { putString(code, value) }
    }

    // Bundled sounds show the default title; a stored sound that can no longer be resolved is reset
    private fun setRingtoneSummary(code: String, ringtoneUri: Uri?) {
        val context = context ?: return
        try {
            val ringtone: Ringtone? = RingtoneManager.getRingtone(context, ringtoneUri)
            val isDefault = ringtoneUri?.toString()?.contains("android.resource://") == true
            // For example, a stored custom URI for which getRingtone returns null is overwritten
            // with "". A null URI never triggers a reset.
            if (ringtoneUri != null && !isDefault && ringtone == null) {
                setRingtonePreferenceValue(code, "")
                notifySoundReset()
            }
            findPreference<Preference>(code)?.summary = if (isDefault) {
                getString(R.string.defaultText)
            } else {
                ringtone?.getTitle(context) ?: getString(R.string.defaultText)
            }
        } catch (e: Exception) {
        }
    }

    private fun notifySoundReset() {
        // Shows the notice now if the view exists, otherwise marks it for onViewCreated.
        val target = view
        if (target != null) {
            Snackbar.make(target, R.string.soundResetToDefaultMsg, Snackbar.LENGTH_LONG).show()
        } else {
            pendingResetNotice = true
        }
    }

    private fun startRingtonePicker(code: String, launcher: ActivityResultLauncher<Intent>) {
        val context = context ?: return
        // The picker lists notification sounds with a default entry and no silent entry. The
        // preselected URI is the stored one, or the default sound from MSounds when nothing is
        // stored.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER).apply {
            putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
            putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false)
            putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, MSounds.getDefaultSound(context, code))
            val existing = getRingtonePreferenceValue(code)
            if (!existing.isNullOrEmpty()) {
                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, Uri.parse(existing))
            } else {
                putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, MSounds.getDefaultSound(context, code))
            }
        }
        launcher.launch(intent)
    }

    /**
     * Registered during construction, because activity-result callbacks must be registered before
     * the fragment is started. A result other than RESULT_OK stores nothing.
     */
    private val ringtoneTdoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // API 33 and later use the typed getParcelableExtra; older versions fall back to the
            // deprecated untyped call.
            val uri = if (Build.VERSION.SDK_INT >= 33) {
                result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            }
            handleRingtonePicked("prefSoundMDo", uri)
        }
    }

    /**
     * Same flow as the launcher above, but the result is written to "prefSoundMRest".
     */
    private val ringtoneTrestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = if (Build.VERSION.SDK_INT >= 33) {
                result.data?.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
            }
            handleRingtonePicked("prefSoundMRest", uri)
        }
    }

    private fun handleRingtonePicked(code: String, ringtoneUri: Uri?) {
        // A null pick is saved as "", which the getter and picker then treat as no custom sound.
        val stringUri = ringtoneUri?.toString() ?: ""
        setRingtonePreferenceValue(code, stringUri)
        setRingtoneSummary(code, ringtoneUri)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_sounds, rootKey)
        // These run before the view exists, so any reset notice from them is deferred through
        // pendingResetNotice.
        setRingtoneSummary(
            "prefSoundMDo",
            MSounds.getCustomSound(requireContext(), "prefSoundMDo")
        )
        setRingtoneSummary(
            "prefSoundMRest",
            MSounds.getCustomSound(requireContext(), "prefSoundMRest")
        )
        findPreference<Preference>("prefSoundMine")?.setOnPreferenceChangeListener { _, _ ->
            MSounds(requireContext()).vibrateTickShort()
            // Returning true lets the new value be saved after the short vibration.
            true
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Returning true consumes the click for the two sound keys, and every other key goes to
        // the default handling.
        return when (preference.key) {
            "prefSoundMDo" -> {
                startRingtonePicker("prefSoundMDo", ringtoneTdoLauncher)
                true
            }
            "prefSoundMRest" -> {
                startRingtonePicker("prefSoundMRest", ringtoneTrestLauncher)
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the list dividers.
        setDivider(null)
        if (pendingResetNotice) {
            pendingResetNotice = false
            // Posted so the Snackbar is built after the view is attached and can find a parent.
            view.post {
                Snackbar.make(view, R.string.soundResetToDefaultMsg, Snackbar.LENGTH_LONG).show()
            }
        }
    }
}
