/*
 * Shows the text-to-speech status and lets the user test speech and open fixes. Each onResume
 * closes any TTS3 and builds a new one. Its init callback stores a result code, updates the
 * summaries and the status row, and runs a test the user requested before init finished. A test
 * speaks a phrase and then asks once whether it was heard; the dialog opens on the speech-start
 * callback or after a 1800 ms fallback, whichever comes first. A "no" answer or a failing code
 * opens a fix dialog for the engine, the language data or the TTS settings.
 */
package taltelin.kegel.exercises

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale
import taltelin.kegel.exercises.classes.training.TTS3

class SettingsTtsFragment : PreferenceFragmentCompat() {

    /**
     * Replaced on every resume; stays null if no activity was attached at that time.
     */
    private var tts3: TTS3? = null
    private var ttsInitDone = false
    /**
     * Holds CODE_UNKNOWN until onInitDone reports a code; later dialogs reuse the stored value.
     */
    private var ttsErrorCode = CODE_UNKNOWN
    /**
     * Records a listen tap made before init finished; onTtsInitDone consumes it.
     */
    private var pendingTest = false
    /**
     * Lets the speech-start callback and the delayed fallback together open only one dialog per
     * tap; cleared on each tap.
     */
    private var testDialogShown = false

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings_tts, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDivider(null)
    }

    /**
     * Callbacks are cleared before close so the closed instance has nothing left to call into this
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        tts3?.onInitDone = null
        tts3?.onSpeakStarted = null
        tts3?.close()
    }

    override fun onResume() {
        super.onResume()
        // A new check on each resume picks up an engine, language data or setting changed in the
        // screens the fix actions open.
        refreshVoiceStatus()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Without a host activity the click is left unhandled.
        val safeActivity = activity ?: return false
        return when (preference.key) {
            KEY_VOICE -> {
                onListenTapped()
                true
            }
            KEY_LANGUAGE -> {
                TTS3.downloadLanguageData(safeActivity)
                true
            }
            KEY_DOWNLOAD -> {
                TTS3.downloadTtsEngine(safeActivity)
                true
            }
            KEY_SETTINGS -> {
                TTS3.startTtsSettings(safeActivity)
                true
            }
            else -> super.onPreferenceTreeClick(preference)
        }
    }

    private fun onListenTapped() {
        listView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        testDialogShown = false
        if (ttsInitDone) {
            startTest()
        } else {
            pendingTest = true
        }
    }

    private fun startTest() {
        val ttsInstance = tts3
        if (ttsInstance == null || !isAdded) return
        // A non-OK code, or a false workoutUseSoundsS with an OK code, skips speaking; in the
        // second case showFixFlow(-1) takes its else branch.
        if (ttsErrorCode != CODE_OK || !ttsInstance.workoutUseSoundsS) {
            showFixFlow(ttsErrorCode)
            return
        }
        // A true checkSoundVolume shows the red volume warning instead of the playing indicator.
        if (ttsInstance.checkSoundVolume()) {
            renderVolumeStatus()
        } else {
            renderPlayingStatus()
        }
        ttsInstance.speakNow(getString(R.string.doTtsTest))
        // Fallback for when onSpeakStarted has not opened the dialog within 1800 ms; isAdded skips
        // it if the fragment detached meanwhile.
        listView.postDelayed({
            if (isAdded) showTestDialogOnce()
        }, DIALOG_FALLBACK_MS)
    }

    private fun initVoiceForStatus() {
        val safeActivity = activity ?: return
        // The callbacks are attached before initTTS, so an init result cannot arrive while
        // onInitDone is still unset.
        tts3 = TTS3(safeActivity).apply {
            onInitDone = { code -> onTtsInitDone(code) }
            onSpeakStarted = { onTtsSpeakStarted() }
            initTTS()
        }
    }

    private fun onTtsSpeakStarted() {
        if (!isAdded) return
        val ttsInstance = tts3
        // The volume is checked again once audio has actually started.
        if (ttsInstance != null && ttsInstance.checkSoundVolume()) {
            renderVolumeStatus()
        } else {
            renderPlayingStatus()
        }
        showTestDialogOnce()
    }

    private fun refreshVoiceStatus() {
        tts3?.let { ttsInstance ->
            ttsInstance.onInitDone = null
            ttsInstance.onSpeakStarted = null
            ttsInstance.close()
        }
        // The reset also drops any tap that was still waiting on the previous instance.
        tts3 = null
        ttsInitDone = false
        ttsErrorCode = CODE_UNKNOWN
        pendingTest = false
        initVoiceForStatus()
    }

    private fun onTtsInitDone(code: Int) {
        if (!isAdded) return
        ttsInitDone = true
        ttsErrorCode = code
        refreshSummaries(code)
        // A waiting tap runs the test now and skips the idle status, since startTest renders its
        // own.
        if (pendingTest) {
            pendingTest = false
            startTest()
            return
        }
        renderIdleStatus(code)
    }

    private fun renderIdleStatus(code: Int) {
        val pref = statusPref() ?: return
        // For example, code 1 gives the red no-engine row, while -99 or any unlisted code shows
        // the checking text.
        when (code) {
            CODE_OK -> pref.render(
                R.drawable.ic_sound,
                R.color.colorAccent,
                getString(R.string.prefTTSStatusReady, langName()),
                false,
            )
            CODE_NO_ENGINE -> pref.render(
                R.drawable.ic_info_bad,
                R.color.red,
                getString(R.string.prefTTSStatusNoEngine),
                false,
            )
            CODE_NO_LANG -> pref.render(
                R.drawable.ic_info_bad,
                R.color.red,
                getString(R.string.prefTTSStatusNoLang),
                false,
            )
            else -> pref.render(
                R.drawable.ic_sound,
                R.color.colorAccent,
                getString(R.string.prefTTSStatusChecking),
                false,
            )
        }
    }

    private fun renderPlayingStatus() {
        statusPref()?.render(
            R.drawable.ict_play,
            R.color.colorAccent,
            getString(R.string.prefTTSStatusPlaying),
            true,
        )
    }

    private fun renderVolumeStatus() {
        statusPref()?.render(
            R.drawable.ict_sound_warn,
            R.color.red,
            getString(R.string.checkSoundVolumeToast),
            false,
        )
    }

    private fun renderSuccessStatus() {
        statusPref()?.render(
            R.drawable.ic_check,
            R.color.colorAccent,
            getString(R.string.prefTTSStatusOk),
            false,
        )
    }

    private fun renderWarnStatus(messageRes: Int) {
        statusPref()?.render(
            R.drawable.ic_info_bad,
            R.color.red,
            getString(messageRes),
            false,
        )
    }

    /**
     * Returns null when the key is missing from the XML, and every render call then does nothing.
     */
    private fun statusPref(): TtsStatusPreference? =
        findPreference(KEY_STATUS)

    private fun refreshSummaries(code: Int) {
        // Only code -1 gives the installed summary; every other code, including -99, gives the
        // missing summary.
        val ok = code == CODE_OK
        findPreference<Preference>(KEY_LANGUAGE)?.summary =
            getString(if (ok) R.string.prefTTSLangInstalled else R.string.prefTTSLangMissing, langName())
        findPreference<Preference>(KEY_DOWNLOAD)?.summary =
            getString(R.string.prefTTSDownloadSummary)
        findPreference<Preference>(KEY_SETTINGS)?.summary =
            getString(R.string.prefTTSSettingsSummary)
    }

    private fun langName(): String {
        // Empty when there is no instance or no locale; the first letter is titlecased, so
        // "english" becomes "English".
        val locale = tts3?.getCurrentLocale() ?: return ""
        return locale.displayLanguage
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            ?: ""
    }

    private fun showTestDialogOnce() {
        if (testDialogShown) return
        val safeActivity = activity ?: return
        // The flag is set before the dialog is built, so any later call returns early until the
        // next tap resets it.
        testDialogShown = true
        MaterialAlertDialogBuilder(safeActivity)
            .setTitle(R.string.doTtsTest)
            .setMessage(R.string.doTtsTestS)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                renderSuccessStatus()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                showFixFlow(ttsErrorCode)
            }
            .setOnCancelListener {
                // Back or an outside tap restores the idle row for the stored code.
                renderIdleStatus(ttsErrorCode)
            }
            .show()
    }

    private fun showFixFlow(code: Int) {
        val safeActivity = activity ?: return
        // The else branch covers an OK code where nothing was heard, and unknown codes; it shows
        // the volume warning and offers the TTS settings.
        when (code) {
            CODE_NO_ENGINE -> {
                renderWarnStatus(R.string.prefTTSStatusNoEngine)
                fixDialog(safeActivity, R.string.prefTTSStatusNoEngine, R.string.prefTTSDownload_v2) {
                    TTS3.downloadTtsEngine(safeActivity)
                }
            }
            CODE_NO_LANG -> {
                renderWarnStatus(R.string.prefTTSStatusNoLang)
                fixDialog(safeActivity, R.string.prefTTSStatusNoLang, R.string.prefTTSLanguage_v2) {
                    TTS3.downloadLanguageData(safeActivity)
                }
            }
            else -> {
                renderVolumeStatus()
                fixDialog(safeActivity, R.string.prefTTSNoSoundHint, R.string.prefTTSSettings_v2) {
                    TTS3.startTtsSettings(safeActivity)
                }
            }
        }
    }

    private fun fixDialog(safeActivity: FragmentActivity, messageRes: Int, actionLabelRes: Int, action: () -> Unit) {
        MaterialAlertDialogBuilder(safeActivity)
            .setTitle(R.string.prefTTSFixTitle)
            .setMessage(messageRes)
            .setPositiveButton(actionLabelRes) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the action starts another screen.
                action()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        private const val KEY_STATUS = "prefTTSStatus"
        private const val KEY_VOICE = "prefTTSVoice"
        private const val KEY_LANGUAGE = "prefTTSLanguage"
        private const val KEY_DOWNLOAD = "prefTTSDownload"
        private const val KEY_SETTINGS = "prefTTSSettings"
        /**
         * These codes are compared with what onInitDone delivers; CODE_UNKNOWN is only the reset
         * value.
         */
        private const val CODE_OK = -1
        private const val CODE_NO_ENGINE = 1
        private const val CODE_NO_LANG = 2
        private const val CODE_UNKNOWN = -99
        private const val DIALOG_FALLBACK_MS = 1800L
    }
}
