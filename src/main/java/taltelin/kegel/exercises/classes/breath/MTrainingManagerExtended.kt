/*
 * Drives a breathing session as a sequence of circles, each with four step durations (inhale,
 * delay, exhale, delay), tracking the current circle, the current step, elapsed time and pause
 * state. The Intent constructor rebuilds a session from extras that putExtra wrote, so state can
 * be carried between Android components and resumed mid-session. Callers advance with setNextStep,
 * which skips zero-length delays and moves to the next circle, and read the current step's
 * duration, label and next-step preview from the getters. Progress indices are clamped once after
 * restore so later reads stay in range.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.Context
import android.content.Intent
import java.util.Locale
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.breath.Enums.Companion.getBreatheWayName
import taltelin.kegel.exercises.helpers.MUtils2

class MTrainingManagerExtended : MTrainingManager {
    /**
     * Snapshot of timePassed taken on restore and at each pause, so elapsed time can be added onto
     * it after resuming.
     */
    var timePassedBefore: Int = 0
    var currentCircle: Int = 0
    var currentStep: Int = 0
    /**
     * Comes only from the Intent; when true, the constructor skips appendToTime, and putExtra
     * passes the flag on so later restores skip it too.
     */
    private var dataPrepared: Boolean = false
    var isPaused: Boolean = false
    var timePassed: Int = 0
    /**
     * Set when goToNextCycle enters a new circle; isNeedCircleChangeTransition reads it.
     */
    var inTransition: Boolean = false
    var startTime: Long = 0L

    /**
     * Order matters: extras must be read before the difficulty and circles are built, and circles
     * must exist before the restored indices can be clamped against them.
     */
    constructor(context: Context, intent: Intent) : super(context) {
        getExtra(intent)
        if (difficulty > 0) mDifficulty = MDifficulty(difficulty, difficultySettings)
        initCircles()
        if (!dataPrepared) {
            appendToTime()
        }
        normalizeCurrentProgress()
    }

    /**
     * Creates a manager by id alone, without reading extras or progress, so counters keep their
     * zero defaults.
     */
    constructor(context: Context, id: Int) : super(context, id)

    /**
     * Writes every field that getExtra reads back, under the same companion keys, so the Intent
     * constructor can rebuild this exact state.
     */
    fun putExtra(intent: Intent) {
        intent.putExtra(mtm_trainId, id)
        intent.putExtra(mtm_circles, lineCircles)
        intent.putExtra(mtm_mantras, mantras)
        intent.putExtra(mtm_sound_profile, soundsSettings)
        intent.putExtra(mtm_breathe_type_default, breatheTypeDefault)
        // Only elements 0 and 2 are sent, joined by ':', and setBreatheWay parses that string on
        // the receiving side.
        intent.putExtra(mtm_breathe_way_default, "${breatheWayDefault[0]}:${breatheWayDefault[2]}")
        intent.putExtra(mtm_time_proportion_default, timeInProportionDefault)
        intent.putExtra(mtm_difficulty, difficulty)
        intent.putExtra(mtm_difficulty_settings, difficultySettings)
        intent.putExtra(mtm_length, length)
        intent.putExtra(mtm_name, name)
        intent.putExtra(mtm_bg, imageId)
        intent.putExtra(mtm_current_circle, currentCircle)
        intent.putExtra(mtm_current_step, currentStep)
        intent.putExtra(mtm_time_passed, timePassed)
        intent.putExtra(mtm_data_prepared, dataPrepared)
    }

    /**
     * Persists the finished session through MTrainDone, passing false to its save.
     */
    fun save() = MTrainDone(context, this).save(false)

    private fun getExtra(intent: Intent) {
        // Every read falls back to a default when the key or the whole extras bundle is missing; a
        // missing id becomes -1.
        id = intent.extras?.getInt(mtm_trainId, -1) ?: -1
        lineCircles = intent.extras?.getString(mtm_circles, "") ?: ""
        mantras = intent.extras?.getString(mtm_mantras, "") ?: ""
        soundsSettings = intent.extras?.getString(mtm_sound_profile, "") ?: ""
        breatheTypeDefault = intent.extras?.getInt(mtm_breathe_type_default, 0) ?: 0
        setBreatheWay(intent.extras?.getString(mtm_breathe_way_default, "") ?: "")
        timeInProportionDefault = (
            intent.extras?.getFloat(
                mtm_time_proportion_default,
                3f
            ) ?: 3f
        )
        difficulty = intent.extras?.getInt(mtm_difficulty, 0) ?: 0
        difficultySettings = intent.extras?.getString(mtm_difficulty_settings, "") ?: ""
        length = intent.extras?.getInt(mtm_length, 120) ?: 120
        imageId = intent.extras?.getInt(mtm_bg, 1) ?: 1
        name = intent.extras?.getString(mtm_name, "") ?: ""
        currentCircle = intent.extras?.getInt(mtm_current_circle, 0) ?: 0
        currentStep = intent.extras?.getInt(mtm_current_step, 0) ?: 0
        timePassed = intent.extras?.getInt(mtm_time_passed, 0) ?: 0
        timePassedBefore = timePassed
        dataPrepared = intent.extras?.getBoolean(mtm_data_prepared, false) ?: false
        // lengthFromUser keeps the length as restored, before anything else changes length.
        lengthFromUser = length
    }

    /**
     * Toggles pause. Pausing restarts the circle at the inhale step and stores the elapsed time,
     * and resuming resets startTime so the next interval is measured from now.
     */
    fun setPaused() {
        isPaused = isPaused.not()
        if (isPaused) {
            currentStep = 0
            timePassedBefore = timePassed
        } else {
            setStartTime()
        }
    }

    /**
     * Returns false on the last circle, which setNextStep passes on to its caller. Otherwise it
     * enters the next circle at its first non-zero step; for example, breatheTime [0, 0, 4, 0]
     * starts at step 2 (exhale) and [0, 2, 4, 0] starts at step 1.
     */
    private fun goToNextCycle(): Boolean {
        if (hasNextCycle()) {
            currentCircle++
            inTransition = true
            currentStep = if (circles[currentCircle].breatheTime[0] == 0f) {
                1
            } else {
                0
            }
            if (circles[currentCircle].breatheTime[0] == 0f && circles[currentCircle].breatheTime[1] == 0f) currentStep = 2
            return true
        } else {
            return false
        }
    }

    private fun hasNextCycle(): Boolean = currentCircle < circles.size - 1

    /**
     * Clamps restored indices into range, e.g. currentCircle 7 with five circles becomes 4, and
     * the step is kept within that circle's breatheTime indices.
     */
    private fun normalizeCurrentProgress() {
        if (circles.isEmpty()) {
            currentCircle = 0
            currentStep = 0
            return
        }

        currentCircle = currentCircle.coerceIn(0, circles.lastIndex)
        currentStep = currentStep.coerceIn(0, circles[currentCircle].breatheTime.lastIndex)
    }

    // 0 - inhale, 1 - delay 1, 2 - exhale, 3 - delay 2.
    fun setNextStep(): Boolean {
        // Returns false when there are no circles or no circle follows the current one; true means
        // a new step is now current.
        if (circles.isEmpty()) return false

        // Caps the index so a stale currentCircle still reads the last circle.
        val circle = currentCircle.coerceAtMost(circles.lastIndex)
        return when (currentStep) {
            0 -> {
                // Skips the first delay when it is zero, so [4, 0, 4, 0] goes straight from inhale
                // to exhale.
                currentStep = if (circles[circle].breatheTime[1] == 0f) 2 else 1
                if (circles[circle].breatheTime[0] == 0f && circles[circle].breatheTime[1] == 0f) currentStep = 2
                true
            }
            1 -> {
                currentStep = 2
                true
            }
            2 -> {
                // With no second delay, exhale ends the circle.
                if (circles[circle].breatheTime[3] == 0f) {
                    goToNextCycle()
                } else {
                    currentStep = 3
                    true
                }
            }
            3 -> goToNextCycle()
            else -> false
        }
    }

    /**
     * True only while inTransition and at the new circle's opening step: inhale when it has a
     * duration, or exhale when inhale plus the first delay total zero.
     */
    fun isNeedCircleChangeTransition() = if ((circles[currentCircle].breatheTime[0] > 0f) && (currentStep == 0) && inTransition) {
        true
    } else {
        (((circles[currentCircle].breatheTime[0] + circles[currentCircle].breatheTime[1]) == 0f) && (currentStep == 2)) && inTransition
    }

    /**
     * Durations of the current circle, or the fallback [3, 0, 3, 0] once currentCircle is past the
     * last circle.
     */
    val bDataL
        get() = if (currentCircle < circles.size) {
            circles[currentCircle].breatheTime
        } else {
            mutableListOf(3f, 0f, 3f, 0f)
        }

    /**
     * Indexes breatheWay by currentStep without any range check, so it relies on both indices
     * already being valid.
     */
    val breatheWayStyle get() = circles[currentCircle].breatheWay[currentStep].toInt()

    /**
     * Returns two strings: the label of the current step, with its breathe way name appended when
     * there is one, and a 'next step' preview, or "" when nothing follows, e.g. after the final
     * exhale of the last circle.
     */
    val currentStepName: List<String>
        get() {
            if (currentCircle >= circles.size) return listOf("", "")
            var step = when (currentStep) {
                0 -> context.getString(R.string.bretheInhale)
                2 -> context.getString(R.string.breatheExhale)
                else -> context.getString(R.string.breatheDelay).uppercase(Locale.ROOT)
            }
            val breatheWay = getBreatheWayName(context, circles[currentCircle].breatheWay[currentStep].toInt())
            if (breatheWay != "") step += " | $breatheWay"
            // Each branch previews the step that setNextStep would reach, using the same skip
            // rules for zero durations.
            val stepName = when {
                (currentStep == 0 && circles[currentCircle].breatheTime[1] > 0f) -> "${context.getString(R.string.breatheDelay)} ${MUtils2.getTimeWriteNamedShort(context, circles[currentCircle].breatheTime[1].toInt())}"
                (currentStep == 0 && circles[currentCircle].breatheTime[1] == 0f) -> "${getBreatheWayName(context, circles[currentCircle].breatheWay[2].toInt()).ifEmpty { context.getString(R.string.breatheExhale) }} ${MUtils2.getTimeWriteNamedShort(context, circles[currentCircle].breatheTime[2].toInt())}"
                (currentStep == 1) -> "${getBreatheWayName(context, circles[currentCircle].breatheWay[2].toInt()).ifEmpty { context.getString(R.string.breatheExhale) }} ${MUtils2.getTimeWriteNamedShort(context, circles[currentCircle].breatheTime[2].toInt())}"
                (currentStep == 2 && circles[currentCircle].breatheTime[3] == 0f && hasNextCycle()) -> {
                    val nextBreathStep = getBreatheWayName(context, circles[currentCircle + 1].breatheWay[0].toInt()).ifEmpty { context.getString(R.string.bretheInhale) }
                    val namedTime = MUtils2.getTimeWriteNamedShort(context, circles[currentCircle + 1].breatheTime[0].toInt())
                    var result = "$nextBreathStep $namedTime"
                    // When the next circle has no inhale and no first delay, it opens with exhale,
                    // so the preview names that instead.
                    if (circles[currentCircle + 1].breatheTime[0] == 0f && circles[currentCircle + 1].breatheTime[1] == 0f) {
                        val breatheName = getBreatheWayName(context, circles[currentCircle + 1].breatheWay[2].toInt()).ifEmpty { "" }
                        val namedTime2 = MUtils2.getTimeWriteNamedShort(context, circles[currentCircle + 1].breatheTime[2].toInt())
                        result = "${context.getString(R.string.breatheExhale)} $breatheName $namedTime2"
                    }
                    result
                }
                (currentStep == 2 && circles[currentCircle].breatheTime[3] > 0f) -> "${context.getString(R.string.breatheDelay)} ${MUtils2.getTimeWriteNamedShort(context, circles[currentCircle].breatheTime[3].toInt())}"
                (currentStep == 3 && hasNextCycle()) -> "${getBreatheWayName(context, circles[currentCircle + 1].breatheWay[0].toInt()).ifEmpty { context.getString(R.string.bretheInhale) }} ${MUtils2.getTimeWriteNamedShort(context, circles[currentCircle + 1].breatheTime[0].toInt())}"
                else -> ""
            }
            return if (stepName != "") listOf(step, "${context.getString(R.string.nextStep)}: $stepName") else listOf(step, "")
        }

    /**
     * Falls back to 3 when either index is out of range.
     */
    val currentStepTime: Float
        get() {
            return if (currentCircle < circles.size && currentStep < circles[currentCircle].breatheTime.size)
                circles[currentCircle].breatheTime[currentStep]
            else
                3f
        }

    /**
     * Both delay steps (1 and 3) are spoken with the same word.
     */
    val stepToSpeak: String
        get() = when (currentStep) {
            0 -> context.getString(R.string.bretheInhale).uppercase(Locale.ROOT)
            2 -> context.getString(R.string.breatheExhale).uppercase(Locale.ROOT)
            else -> context.getString(R.string.breatheDelay).uppercase(Locale.ROOT)
        }

    /**
     * Wall-clock milliseconds, set again on each resume.
     */
    fun setStartTime() {
        startTime = System.currentTimeMillis()
    }

    /**
     * Extra keys shared by putExtra and getExtra; renaming one breaks restoring from Intents
     * written with the old key.
     */
    companion object {
        const val mtm_trainId = "mtm_trainId"
        const val mtm_circles = "mtm_circles"
        const val mtm_mantras = "mtm_mantras"
        const val mtm_sound_profile = "mtm_sound_profile"
        const val mtm_breathe_type_default = "mtm_breathe_type_default"
        const val mtm_breathe_way_default = "mtm_breathe_way_default"
        const val mtm_time_proportion_default = "mtm_time_proportion_default"
        const val mtm_difficulty = "mtm_difficulty"
        const val mtm_difficulty_settings = "mtm_difficulty_settings"
        const val mtm_length = "mtm_length"
        const val mtm_bg = "mtm_bg"
        const val mtm_name = "mtm_name"
        const val mtm_current_circle = "mtm_current_circle"
        const val mtm_current_step = "mtm_current_step"
        const val mtm_time_passed = "mtm_time_passed"
        const val mtm_data_prepared = "mtm_data_prepared"
    }

}
