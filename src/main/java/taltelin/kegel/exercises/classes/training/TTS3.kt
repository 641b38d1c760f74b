/*
 * Speaks workout cues through the platform text-to-speech engine and keeps the related on/off
 * settings in shared preferences. initTTS creates the engine, and its init callback sets the
 * language, decides whether speech is allowed and records an error code. The callback then
 * optionally speaks the queued toSpeak text and reports to onInitDone on the main thread. Every
 * speaking method ends in speakInternal, which does nothing until that callback has accepted the
 * locale, or while sounds are off. close releases the engine, so initTTS must run again before
 * anything is spoken. The companion functions open engine, voice-data and settings screens.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Locale
import java.util.Random

/**
 * Wrapper around Android TTS used during workouts to speak exercise names and phases.
 */
class TTS3(private val activity: Context) {
    private var textToSpeech: TextToSpeech? = null
    /**
     * Result of the last init: -1 when speech is ready, 1 when the engine failed or threw, and 2
     * when the locale is missing or unsupported. onInitDone receives this value.
     */
    var errorTtsCode = -1
    /**
     * Read once at construction and persisted only by saveUseTts. When false, speakInternal drops
     * every utterance.
     */
    var workoutUseSoundsS = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        .getBoolean("workoutUseTts", true)
    /**
     * Read once at construction and written back by saveSpeakBreathing. Nothing in this class
     * reads it when building spoken text.
     */
    var workoutSpeakBreathingS = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        .getBoolean("workoutSpeakBreathing", true)
    /**
     * Latch so the get-ready cue is spoken once per instance. Nothing here resets it.
     */
    var isSpokenGetReady = false
    private var ttsCanSpeak = false  // true only after TTS init succeeded AND locale was accepted

    /** True when error toasts should be suppressed. */
    var suppressErrorToasts: Boolean = false

    /** Main-thread callback fired once initTTS finishes attempt (success OR fail). */
    var onInitDone: ((errorCode: Int) -> Unit)? = null

    /**
     * Fires on the main thread when TTS actually starts speaking an utterance.
     */
    var onSpeakStarted: (() -> Unit)? = null
    /**
     * When true, the init callback shows a toast if the music stream volume is zero.
     */
    var needCheckVolume = false

    /**
     * Recomputed on every read from LocaleHelper. A language change after init is reported by
     * getCurrentLocale but is not applied to the engine.
     */
    private val locale: Locale get() = Locale(LocaleHelper.getLanguageCode(activity))
    /**
     * Spoken automatically once init succeeds. Set it before initTTS so it plays as soon as the
     * engine is ready.
     */
    var toSpeak = ""
    /**
     * Moves engine callbacks, which can arrive off the UI thread, onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Joins the non-empty parts. For example, name "Bridge", info "Hold 5 seconds." and breath
     * "Inhale" give the exercise label followed by 'Bridge'. Hold 5 seconds. Inhale.
     */
    private fun buildExerciseText(
        exerciseName: String?,
        stringInfo: String?,
        breathType: String?
    ): String {
        val stringToSpeak = StringBuilder()
        if (!exerciseName.isNullOrEmpty())
            stringToSpeak.append(String.format("%s '%s'. ", activity.getString(R.string.exercise), exerciseName))
        if (!stringInfo.isNullOrEmpty()) {
            stringToSpeak.append(stringInfo)
        }
        if (!breathType.isNullOrEmpty()) {
            stringToSpeak.append(" ").append(breathType)
        }
        return stringToSpeak.toString()
    }

    /**
     * Swallows any exception from showing the toast, so the init callback still goes on to post
     * onInitDone.
     */
    private fun safeToast(resId: Int) {
        runCatching { MUtils.toast(activity, activity.getString(resId)) }
    }

    private fun setTextAndSpeak(text: String) {
        speakInternal(leadInMs = 0L, text = text)
    }

    /**
     * Gate for all speech: the text is dropped unless the engine exists, init accepted the locale
     * and sounds are enabled.
     */
    private fun speakInternal(leadInMs: Long, text: String) {
        if (textToSpeech == null || !ttsCanSpeak || !workoutUseSoundsS) return
        if (text.isEmpty()) return
        // The id only tags utterances. The lead-in silence gets a prefixed id so the two differ.
        val utteranceId = (Random().nextInt() % 9999999).toString()
        // With a lead-in, the silence flushes the queue and the text is appended behind it, so the
        // pause plays first. Without one, the text itself flushes whatever was queued.
        if (leadInMs > 0) {
            textToSpeech?.playSilentUtterance(leadInMs, TextToSpeech.QUEUE_FLUSH, "leadIn-$utteranceId")
            textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, utteranceId)
        } else {
            textToSpeech?.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId)
        }
    }

    /**
     * Returns true only when the music stream volume reads zero. Any exception counts as not
     * muted.
     */
    fun checkSoundVolume(): Boolean {
        try {
            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            if (currentVolume == 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    fun close() {
        // Idempotent: safe to call multiple times.
        if (textToSpeech == null) return
        try {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
        } catch (e: Exception) {
        }
        // Clearing the reference and the flag turns later speak calls into no-ops until initTTS
        // runs again.
        textToSpeech = null
        ttsCanSpeak = false
    }

    fun getCurrentLocale(): Locale = locale

    fun getReady() {
        if (!isSpokenGetReady) {
            stopSpeak()
            setTextAndSpeak(activity.getString(R.string.t_getready))
            isSpokenGetReady = true
        }
    }

    /**
     * Call this before speaking. The callback reads onSpeakStarted, needCheckVolume, toSpeak and
     * suppressErrorToasts, so set them first.
     */
    fun initTTS() {
        textToSpeech = TextToSpeech(activity) { status ->
            val ttsLocale = locale
            val engine = textToSpeech
            if (status == TextToSpeech.SUCCESS && engine != null) {
                try {
                    val lang = engine.setLanguage(ttsLocale)
                    if (lang != TextToSpeech.LANG_NOT_SUPPORTED &&
                        lang != TextToSpeech.LANG_MISSING_DATA
                    ) {
                        ttsCanSpeak = true
                        errorTtsCode = -1
                        if (onSpeakStarted != null) {
                            // The progress listener is attached only if onSpeakStarted is already
                            // set when init completes. Assigning it later has no effect.
                            textToSpeech?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                                override fun onStart(utteranceId: String?) {
                                    mainHandler.post { onSpeakStarted?.invoke() }
                                }
                                override fun onDone(utteranceId: String?) {}
                                @Deprecated("deprecated in API level 21")
                                override fun onError(utteranceId: String?) {}
                            })
                        }
                        if (needCheckVolume && checkSoundVolume()) {
                            safeToast(R.string.checkSoundVolumeToast)
                        }
                        if (toSpeak.isNotEmpty()) {
                            setTextAndSpeak(toSpeak)
                        }
                    } else {
                        ttsCanSpeak = false
                        errorTtsCode = 2
                        if (!suppressErrorToasts) safeToast(R.string.ttsLangError)
                    }
                } catch (e: Exception) {
                    ttsCanSpeak = false
                    errorTtsCode = 1
                }
            } else {
                errorTtsCode = 1
                if (!suppressErrorToasts) safeToast(R.string.ttsEngineError)
            }
            // Reached on every path, including the caught exception, so callers get the final
            // errorTtsCode on the main thread.
            mainHandler.post { onInitDone?.invoke(errorTtsCode) }
        }
    }

    fun otherSide() {
        stopSpeak()
        setTextAndSpeak(activity.getString(R.string.tChangeSide))
    }

    fun saveSpeakBreathing() {
        val editor = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
        editor.putBoolean("workoutSpeakBreathing", workoutSpeakBreathingS)
        editor.apply()
    }

    fun saveUseTts() {
        val editor = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit()
        editor.putBoolean("workoutUseTts", workoutUseSoundsS)
        editor.apply()
    }

    fun setTextAndSpeak(name: String?, descr: String?, breath: String?) {
        setTextAndSpeak(buildExerciseText(name, descr, breath))
    }

    /**
     * An empty type speaks nothing. Otherwise the breath comes first, so "Inhale" and "Squeeze"
     * become "Inhale", the localized "and", then "Squeeze".
     */
    fun speak(type: String, breathe: String) {
        if (type == "") return
        if (breathe == "") setTextAndSpeak(type)
        else setTextAndSpeak(breathe + " " + activity.getString(R.string.and) + " " + type)
    }

    /**
     * Stops any current speech and speaks the text immediately.
     */
    fun speakNow(text: String) {
        stopSpeak()
        setTextAndSpeak(text)
    }

    /**
     * Speaks exercise info after a leading silence of [leadInMs].
     */
    fun speakWithLeadIn(leadInMs: Long, name: String?, descr: String?, breath: String?) {
        speakInternal(leadInMs, buildExerciseText(name, descr, breath))
    }

    fun stopSpeak() {
        textToSpeech?.stop()
    }

    /**
     * Does not call stopSpeak, but the flush in speakInternal still replaces anything queued.
     */
    fun takeABreak() {
        setTextAndSpeak(activity.getString(R.string.takeABreak))
    }

    /** Speaks the break cue after a leading silence of [leadInMs]. */
    fun takeABreakWithLeadIn(leadInMs: Long) {
        speakInternal(leadInMs, activity.getString(R.string.takeABreak))
    }

    companion object {
        /**
         * Asks the engine to install voice data. If the screen cannot be started, the failure is
         * ignored.
         */
        fun downloadLanguageData(activity: Activity) {
            try {
                val installIntent = Intent()
                installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                activity.startActivity(installIntent)
            } catch (_: Exception) {}
        }

        /**
         * Tries the store app's search first and falls back to the web store search when no app
         * handles the market scheme. The fallback call is not caught.
         */
        fun downloadTtsEngine(activity: Activity) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=text%20to%20speech&c=apps"))
                )
            } catch (_: ActivityNotFoundException) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/search?q=text%20to%20speech&c=apps")
                    )
                )
            }
        }

        /**
         * Opens the system TTS settings screen by its action name, with no try around the call.
         */
        fun startTtsSettings(activity: Activity) {
            val intent = Intent()
            intent.action = "com.android.settings.TTS_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
