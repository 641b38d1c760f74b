/*
 * Turns a space-separated line of exercise tokens into a list of WorkoutExercise and tracks a run
 * through it by exercise index, repeat number and step. totalTime is each exercise's timeD plus
 * one break between neighbours, rebuilt when parsing and when repeat counts change. Callers move
 * forward with nextRepeatTime and nextExercise and read the current phase length from
 * currentLocalTime. The break length lives in shared preferences, and the workout is handed to
 * other components through intent extras.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.Context
import android.content.Intent
import taltelin.kegel.exercises.TRAINING_CCID
import taltelin.kegel.exercises.TRAINING_LINE
import kotlin.math.max

/**
 * Property initializers and init blocks run in declaration order, so breakTime and exercises are
 * ready before the init block parses line.
 */
class Workout(var context: Context, val line: String) {
    /** Rebuilds a workout handed over in an intent by putExtra. */
    constructor(context: Context, intent: Intent) : this(context, intent.getStringExtra(TRAINING_LINE) ?: "") {
        ccid = intent.getIntExtra(TRAINING_CCID, 0)
        secondsPassed = intent.getIntExtra(SECONDS_PASSED, 0)
    }
    companion object{
        private const val SECONDS_PASSED = "SECONDS_PASSED"
        fun getBreakTime(context: Context): Int{
            // Falls back to 20 when nothing has been stored yet.
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getInt("getBreakTime", 20)
        }
        fun setBreakTime(context: Context, time: Int){
            // The inner apply is Kotlin's scope function that fills the editor; the trailing
            // apply() is the editor's asynchronous write.
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).edit().apply{
                putInt("getBreakTime", time)
            }.apply()
        }
    }
    enum class Step {
        FIRST, SECOND, BREAK
    }
    val breakTime: Int = getBreakTime(context)
    val getReadyTimeSpeakDelay = 3
    val countDownTime = 6000L
    var currentExercise = 0
    var currentRepeatTime = 0
    var exerciseCount = 0
    var totalTime = 0
    var exercises: MutableList<WorkoutExercise> = mutableListOf()
    var isPaused = false
    var step: Step = Step.FIRST
    var secondsPassed = 0
    /** The program day (tcomplex _id) this workout runs. */
    var ccid = 0

    /** Puts the day, the exercises and the time done so far, as the Training screen and the service read them. */
    fun putExtra(intent: Intent) {
        intent.putExtra(TRAINING_CCID, ccid)
        // lineD is rebuilt from the parsed exercises, so repeat counts changed by updateHardCoeff
        // travel with the intent instead of the original line.
        intent.putExtra(TRAINING_LINE, lineD)
        intent.putExtra(SECONDS_PASSED, secondsPassed)
    }

    /** Saves the workout run by the background service as done, as the done screen saves one. */
    fun saveFromService() = PreWorkout(context, ccid).run {
        updateline(lineD)
        startWorkout()
        saveWorkoutDone(secondsPassed)
    }

    init {
        setLineExercises(line)
    }
    private fun setLineExercises(line: String){
        totalTime = 0
        exercises.clear()
        // Blank pieces from repeated spaces are dropped. For example, timeD 40 and 24 with
        // breakTime 20 give 40+20+24+20-20 = 84.
        line.split(" ").filter { it.isNotBlank() }.forEach { exerciseLine ->
            val exercise=WorkoutExercise(context, exerciseLine)
            totalTime+=(exercise.timeD+ breakTime)
            exercises.add(exercise)
        }
        // no break after the last exercise
        if (exercises.isNotEmpty()) totalTime-=breakTime
        exerciseCount = exercises.size
    }

    val currentLocalTime: Int
        get() = when (step) {
            Step.FIRST -> exercise.param1
            Step.SECOND -> exercise.param2
            Step.BREAK -> breakTime
        }

    val exercise: WorkoutExercise
        get() = getExercise(currentExercise)

    fun getExercise(position: Int): WorkoutExercise {
        return exercises[position]
    }

    val lineD: String
        get() {
            // Joins with single spaces, so "1=5  2=3" comes back as "1=5 2=3".
            var res = ""
            val exCount = exercises.size
            for (i in 0 until exCount) {
                if (res.isNotEmpty())
                    res += " "
                res += exercises[i].line
            }
            return res
        }

    val nextExercise: WorkoutExercise get() {
        // On the last exercise this returns the current one rather than failing.
        return if (hasNextExercise()) getExercise(currentExercise + 1) else getExercise(currentExercise)
    }

    val firstExercise: WorkoutExercise get() {
        return getExercise(currentExercise)
    }

    fun hasNextExercise(): Boolean {
        return currentExercise < exerciseCount - 1
    }
    fun hasType2Exer(): Boolean {
        exercises.forEach {
            if (it.mExercise.typeId == 2) return true
        }
        return false
    }
    /**
     * Returns false and leaves all state alone on the last exercise; otherwise it restarts at
     * repeat 0 in the FIRST step.
     */
    fun nextExercise(): Boolean {
        if (currentExercise < exerciseCount - 1) {
            ++currentExercise
            step = Step.FIRST
            currentRepeatTime = 0
            return true
        }
        return false
    }

    fun nextRepeatTime(): Boolean {
        // Moves to the next repeat only below repeatTime-1; nextRepeatTimeBefore makes the same
        // check without moving.
        if (currentRepeatTime < exercise.repeatTime - 1) {
            ++currentRepeatTime
            step = Step.FIRST
            return true
        }
        return false
    }
    fun nextRepeatTimeBefore(): Boolean {
        return currentRepeatTime < exercise.repeatTime - 1
    }

    fun updateHardCoeff(coeff: Int){
        totalTime = 0
        for (i in 0 until exercises.size) {
            // Shifts every repeat count by coeff, but never below 1: 3 with coeff -5 gives 1.
            // Calls add up.
            exercises[i].repeatTime = max(exercises[i].repeatTime + coeff, 1)
            totalTime+=(exercises[i].timeD+ breakTime)
        }
        if (exercises.isNotEmpty()) totalTime -= breakTime
    }
}
