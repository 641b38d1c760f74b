/*
 * Plays the short cues of a breathing session through a SoundPool and speaks text through TTS3,
 * both created on construction. Each cue method checks isSoundOn (kept in shared preferences) and
 * isSoundsEnabled (in memory only); completed and pause also check useOtherSounds. It then plays
 * its loaded clip and remembers the stream id in the matching slot so stopAll can stop it. release
 * drops both players at once and frees the pool a second later on a background coroutine.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.training.TTS3

class MSoundsBreath(private val context: Context) {
    /**
     * The setter stores each change under the same key getDataIsSoundOn reads, so the choice
     * carries over to a new instance.
     */
    var isSoundOn = getDataIsSoundOn()
        set(value) {
            field = value
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().putBoolean(PREF_IS_SOUND_ON, value).apply()
        }
    var isSoundsEnabled = true
    private var soundPool: SoundPool? = null
    private var tts: TTS3? = null
    /**
     * Slot i holds the last stream id played from clip mediaIds[i]; it stays 0 when no play
     * happened or the pool was missing.
     */
    private val mediaStreams = mutableListOf(0, 0, 0, 0, 0)
    private val mediaIds = mutableListOf(0, 0, 0, 0, 0)
    val musicCycleVolume = 0.5F
    var useOtherSounds = getDataUseOtherSounds()

    init {
        soundPoolInit()
        tts3Init()
    }

    private fun getDataIsSoundOn() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getBoolean(PREF_IS_SOUND_ON, true)
    private fun getDataUseOtherSounds() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        .getBoolean("useOtherSoundsxx", true)


    @Suppress("DEPRECATION")
    private fun soundPoolInit() {
        // If building or loading fails, soundPool is null, and every play and stop call below
        // becomes a no-op through the safe calls.
        try {
            val mp = SoundPool.Builder()
                .setMaxStreams(5)
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build()
                .also {
                    soundPool = it
                }
            mediaIds[0] = mp?.load(context, R.raw.phase_countdown, 1) ?: 0
            mediaIds[1] = soundPool?.load(context, R.raw.phase_01, 1) ?: 0
            mediaIds[2] = soundPool?.load(context, R.raw.phase_end, 1) ?: 0
            mediaIds[3] = soundPool?.load(context, R.raw.phase_pause, 1) ?: 0
            mediaIds[4] = soundPool?.load(context, R.raw.phase_end, 1) ?: 0
        } catch (e: Exception) {
            soundPool = null
        }
    }

    private fun tts3Init() {
        tts = TTS3(context).also {
            it.initTTS()
            it.workoutUseSoundsS = true
        }
    }

    fun completed() {
        if (isSoundOn && isSoundsEnabled && useOtherSounds)
            // Priority 3 outranks the countdown and step cues at priority 1 when all five streams
            // are in use.
            mediaStreams[4] = soundPool?.play(mediaIds[4], musicCycleVolume, musicCycleVolume, 3, 0, 1F) ?: 0
    }

    fun countdown() {
        if (isSoundOn && isSoundsEnabled)
            mediaStreams[0] = soundPool?.play(mediaIds[0], musicCycleVolume, musicCycleVolume, 1, 0, 1F) ?: 0
    }

    fun isMediaVolumeLow(): Boolean = tts?.checkSoundVolume() ?: false

    fun nextStep() {
        if (isSoundOn && isSoundsEnabled)
            mediaStreams[1] = soundPool?.play(mediaIds[1], musicCycleVolume, musicCycleVolume, 1, 0, 1F) ?: 0
    }

    fun pause() {
        if (isSoundOn && isSoundsEnabled && useOtherSounds)
            mediaStreams[3] = soundPool?.play(mediaIds[3], musicCycleVolume, musicCycleVolume, 3, 0, 1F) ?: 0
    }

    fun pauseAll() {
        tts?.stopSpeak()
    }


    fun release() {

        // Clearing the field first makes later cue calls no-ops while the old pool still exists; a
        // cue already started can keep playing for up to a second before the pool is freed.
        val last = soundPool
        soundPool = null
        tts?.close()
        tts = null
        CoroutineScope(Dispatchers.Default).launch {
            delay(1000)
            last?.release()
        }

    }

    fun speak(s: String) {
        if (isSoundOn && isSoundsEnabled) {
            tts?.speak(s, "")
        }
    }

    /**
     * Stops every remembered stream slot and closes the speech engine.
     */
    fun stopAll() {
        soundPool?.stop(mediaStreams[0])
        soundPool?.stop(mediaStreams[1])
        soundPool?.stop(mediaStreams[2])
        soundPool?.stop(mediaStreams[3])
        soundPool?.stop(mediaStreams[4])
        tts?.close()
    }

    companion object {
        private const val PREF_IS_SOUND_ON = "breathIsSoundOn"
    }
}
