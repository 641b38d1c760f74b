/*
 * Plays the audio cues and vibrations of a training session. Construction reads the vibration and
 * custom-sound settings from the default preferences and the per-cue flags from "myprefs". It then
 * loads four bundled clips into a SoundPool and sets the volume. When custom sounds are on, it
 * swaps the cue URIs for ones the user picked, which play through Ringtone instead of the pool.
 * Callers drive it per step through play, pause, countdown, completed and the vibrate methods, and
 * call release last.
 */
package taltelin.kegel.exercises.classes.training

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import androidx.preference.PreferenceManager

import kotlin.math.min

import taltelin.kegel.exercises.R

class MSounds(private val context: Context) {

    /**
     * Set by release so a second call returns at once.
     */
    private var isReleased = false

    private var ringtone: Ringtone? = null
    private var soundPool: SoundPool? = null

    /**
     * Slots are indexed as 0 countdown, 1 start (phase_01), 2 pause/end (phase_pause) and 3
     * completion (phase_end). Each entry holds the stream ID from SoundPool.play, or 0 when the
     * pool is null.
     */
    private val mediaStreams = mutableListOf(0, 0, 0, 0)
    /**
     * Sample IDs from soundPoolInit, in the same slot order; 0 when loading threw or the pool is
     * null.
     */
    private val mediaIds = mutableListOf(0, 0, 0, 0)
    private var volumeMusic: Float = 1.0f
    /**
     * Bundled defaults; init replaces all three when useCustomSounds is true, with the start cue
     * and sound1 both taken from SOUND_CODE_TDO.
     */
    private var startExercise =
        Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_01)
    private var sound1 =
        Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_01)
    private var sound2 =
        Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_pause)

    var useVibration: Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefVibrate", true)
    /**
     * Only release changes this, turning off the sound part of play and pause.
     */
    private var isSoundsEnabled: Boolean = true
    private var useCustomSounds: Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("prefSoundMine", false)
    /**
     * With vType at 1, getVibrationPattern yields 300 ms.
     */
    private var vType = 1
    /**
     * The three cue flags are read from "myprefs" with default true, and the matching save methods
     * write them back, so changes last only if saved.
     */
    var useStartSound: Boolean = getSoundParam("useStartSound")
    var useEndSound: Boolean = getSoundParam("useEndSound")
    var useCompleteSound: Boolean = getSoundParam("useCompleteSound")

    /**
     * Null when no service is found or the lookup throws, and every vibrate method checks for that
     * first.
     */
    private val vibrator: Vibrator? =
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)
                    ?.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        }.getOrNull()

    /**
     * A value of "2" picks which vibrate methods act: vibrate(length) and vibrateWeak run only
     * when true, vibrate() only when false, and the two tick methods ignore it.
     */
    var isVibrationAll: Boolean = (PreferenceManager.getDefaultSharedPreferences(context).getString("prefVibrateTrainType", "1") ?: "1") == "2"

    init {
        this.soundPoolInit()
        this.setVolume()
        if (useCustomSounds) {
            sound1 = getCustomSound(context, SOUND_CODE_TDO)
            sound2 = getCustomSound(context, SOUND_CODE_TREST)
            startExercise = getCustomSound(context, SOUND_CODE_TDO)
        }
    }

    /**
     * Uses the separate "myprefs" file, not the default preferences that hold the other settings.
     */
    private fun getSoundParam(param: String): Boolean {
        val sp = context.getSharedPreferences(
            "myprefs",
            Context.MODE_PRIVATE
        )
        return sp.getBoolean(param, true)
    }

    /**
     * Maps vType to a pulse length in milliseconds, and any other value falls back to 300.
     */
    private fun getVibrationPattern(): Long {
        return when (vType) {
            1 -> 300
            2 -> 100
            3 -> 200
            4 -> 500
            5 -> 800
            else -> 300
        }
    }

    /**
     * Stores the new ringtone in the shared field so stop() can cut it off later. A null ringtone
     * or a thrown exception just means no sound.
     */
    private fun playSound(soundToPlay: Uri?) {
        try {
            ringtone = RingtoneManager.getRingtone(context, soundToPlay)
            ringtone?.play()
        } catch (e: Exception) {
        }
    }

    private fun setSoundParam(param: String, value: Boolean) {
        val sp = context.getSharedPreferences(
            "myprefs",
            Context.MODE_PRIVATE
        )
        val ed = sp.edit()
        ed.putBoolean(param, value)
        ed.apply()
    }

    /**
     * Example: stream volume 10 of max 15 gives 10 / 15 / 2 ≈ 0.33. Without an AudioManager the
     * defaults give 0.5 / 1 / 2 = 0.25.
     */
    private fun setVolume() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        var deviceVolume = 0.5f
        var maxVolume = 1f
        if (audioManager != null) {
            try {
                deviceVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            } catch (ignored: Exception) {
            }
        }
        // half of the current media volume, capped at 1
        val volume: Float = if (maxVolume > 0f) {
            deviceVolume / maxVolume / 2f
        } else {
            // A zero max would divide by zero, so it uses a fixed 0.5 instead.
            0.5f
        }
        volumeMusic = min(volume.toDouble(), 1.0).toFloat()
    }

    /**
     * The pool allows up to five overlapping streams, and all four clips load at priority 1.
     */
    private fun soundPoolInit() {
        try {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            soundPool = SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(audioAttributes)
                .build()
            mediaIds[0] = soundPool?.load(context, R.raw.phase_countdown, 1) ?: 0
            mediaIds[1] = soundPool?.load(context, R.raw.phase_01, 1) ?: 0
            mediaIds[2] = soundPool?.load(context, R.raw.phase_pause, 1) ?: 0
            mediaIds[3] = soundPool?.load(context, R.raw.phase_end, 1) ?: 0
        } catch (e: Exception) {
            // With the pool null, every pool-based cue returns stream 0 and stays silent.
            soundPool = null
        }
    }

    fun completed() {
        if (useCompleteSound) {
            // Priority 3 ranks the completion clip above the other cues, which use 1. The loop
            // count is 0 and the rate is 1.
            mediaStreams[3] =
                soundPool?.play(mediaIds[3], volumeMusic, volumeMusic, 3, 0, 1f) ?: 0
        }
    }

    fun countdown() {
        mediaStreams[0] =
            soundPool?.play(mediaIds[0], volumeMusic, volumeMusic, 1, 0, 1f) ?: 0
    }

    /**
     * On the custom path it stops the current ringtone before starting sound2, so the two cues
     * never overlap. Otherwise it plays pool slot 2.
     */
    fun exerciseEnd() {
        if (useEndSound) {
            if (useCustomSounds) {
                stop()
                try {
                    ringtone = RingtoneManager.getRingtone(context, sound2)
                    ringtone?.play()
                } catch (e: Exception) {
                }
            } else mediaStreams[2] =
                soundPool?.play(mediaIds[2], volumeMusic, volumeMusic, 1, 0, 1f) ?: 0
        }
    }

    fun exerciseStart() {
        if (useStartSound) {
            if (useCustomSounds) {
                stop()
                try {
                    ringtone = RingtoneManager.getRingtone(context, startExercise)
                    ringtone?.play()
                } catch (e: Exception) {
                }
            } else mediaStreams[1] =
                soundPool?.play(mediaIds[1], volumeMusic, volumeMusic, 1, 0, 1f) ?: 0

        }
    }

    fun nextStep() {
        if (useVibration) {
            vibrate()
        }
    }

    /**
     * When isPaused is true it plays the start cue, and when false it plays the end cue. Both are
     * still gated by their use*Sound flags.
     */
    fun pause(isPaused: Boolean) {
        if (isSoundsEnabled) {
            if (isPaused) exerciseStart() else exerciseEnd()
        }
    }

    /**
     * The custom path picks the URI directly and skips the useStartSound and useEndSound checks.
     * The bundled path goes through exerciseStart and exerciseEnd, which apply them. Vibration
     * runs even when sounds are disabled.
     */
    fun play(step: Step) {
        if (isSoundsEnabled) {
            if (useCustomSounds) {
                val sound: Uri?
                sound = when (step) {
                    // Only REST takes the pause sound, and every other step takes sound1.
                    Step.REST -> sound2
                    Step.WORK -> sound1
                    Step.PREPARE -> sound1
                    Step.OTHER_SIDE -> sound1
                }
                stop()
                playSound(sound)
            } else {
                when (step) {
                    Step.REST -> exerciseEnd()
                    Step.WORK -> exerciseStart()
                    Step.PREPARE -> exerciseStart()
                    Step.OTHER_SIDE -> exerciseStart()
                }
            }
        }
        if (useVibration) {
            vibrate()
        }
    }

    /**
     * Stops the ringtone and vibration at once, and any exception from them is ignored.
     */
    fun release() {
        if (isReleased) return
        isReleased = true
        isSoundsEnabled = false
        try {
            ringtone?.stop()
        } catch (_: Exception) {
        }
        ringtone = null
        try {
            vibrator?.cancel()
        } catch (_: Exception) {
        }

        // Clearing the field first makes later pool calls see null at once, while the captured
        // instance is freed after 1500 ms on the main looper.
        val pool = soundPool
        soundPool = null

        // release the pool later so sounds still playing can finish
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                pool?.release()
            } catch (_: Exception) {
            }
        }, 1500L)
    }

    /** Turns on the start, end and completion sounds, for a session that runs with no screen. */
    fun setUseAllSounds() {
        useStartSound = true
        useEndSound = true
        useCompleteSound = true
    }

    /**
     * The saved value is what getSoundParam reads the next time the class is built.
     */
    fun saveCompleteSound() {
        setSoundParam("useCompleteSound", this.useCompleteSound)
    }

    fun saveEndSound() {
        setSoundParam("useEndSound", this.useEndSound)
    }

    fun saveStartSound() {
        setSoundParam("useStartSound", this.useStartSound)
    }

    /**
     * Stops only the ringtone path, while SoundPool streams keep playing.
     */
    fun stop() {
        try {
            ringtone?.stop()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Unlike the other vibrator calls, this one is not wrapped in a try.
     */
    fun stopVibration() {
        vibrator?.cancel()
    }

    /**
     * Cancels any running vibration first so pulses never stack. On API 26 and up it uses a
     * one-shot effect at the default amplitude, and below that the plain millisecond call.
     */
    fun vibrate() {
        if (!isVibrationAll && vibrator != null) {
            try {
                if (useVibration && vibrator?.hasVibrator() == true) {
                    vibrator?.cancel()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator?.vibrate(
                            VibrationEffect.createOneShot(
                                getVibrationPattern(),
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator?.vibrate(getVibrationPattern())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * The length is in seconds, so 3 gives a 3000 ms one-shot at amplitude 80. Before API 26 it
     * uses the millisecond call, which sets no amplitude.
     */
    fun vibrate(length: Int) {
        if (isVibrationAll && vibrator != null) {
            try {
                if (useVibration && vibrator?.hasVibrator() == true) {
                    vibrator?.cancel()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator?.vibrate(
                            VibrationEffect.createOneShot(
                                (length * 1000).toLong(),
                                80
                            )
                        )
                    } else {
                        vibrator?.vibrate((length * 1000).toLong())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Plays a short tick of 80 ms at amplitude 60, whatever isVibrationAll is set to.
     */
    fun vibrateTickShort() {
        if (vibrator != null) {
            try {
                if (useVibration && vibrator?.hasVibrator() == true) {
                    vibrator?.cancel()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator?.vibrate(VibrationEffect.createOneShot(80, 60))
                    } else {
                        vibrator?.vibrate(80)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Plays a 200 ms pulse at the default amplitude, still gated by useVibration.
     */
    fun vibrateTickStrong() {
        if (vibrator != null) {
            try {
                if (useVibration && vibrator?.hasVibrator() == true) {
                    vibrator?.cancel()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator?.vibrate(
                            VibrationEffect.createOneShot(
                                200,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator?.vibrate(200)
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * It matches vibrate(length) except for the lower amplitude of 30, so 2 gives 2000 ms.
     */
    fun vibrateWeak(length: Int) {
        if (isVibrationAll && vibrator != null) {
            try {
                if (useVibration && vibrator?.hasVibrator() == true) {
                    vibrator?.cancel()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator?.vibrate(
                            VibrationEffect.createOneShot(
                                (length * 1000).toLong(),
                                30
                            )
                        )
                    } else {
                        vibrator?.vibrate((length * 1000).toLong())
                    }
                }
            } catch (ignored: Exception) {
            }
        }
    }

    enum class Step {
        WORK, PREPARE, OTHER_SIDE, REST
    }

    companion object {
        const val SOUND_CODE_TDO = "prefSoundMDo"
        const val SOUND_CODE_TREST = "prefSoundMRest"
        /**
         * Returns the stored URI string when it is present and not empty. Otherwise it falls back
         * to getDefaultSound for the same code.
         */
        fun getCustomSound(context: Context, code: String): Uri {
            val sound = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(code, "")
            return if (!sound.isNullOrEmpty()) {
                Uri.parse(sound)
            } else getDefaultSound(context, code)
        }

        /**
         * Any code other than the two constants gets phase_01.
         */
        fun getDefaultSound(context: Context, code: String): Uri {
            return when (code) {
                SOUND_CODE_TDO -> {
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_01)
                }
                SOUND_CODE_TREST -> {
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_pause)
                }
                else -> {
                    Uri.parse("android.resource://" + context.packageName + "/" + R.raw.phase_01)
                }
            }
        }
    }

}
