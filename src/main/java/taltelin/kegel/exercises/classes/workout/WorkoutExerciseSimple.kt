/*
 * Parses an "id=repeatTime" or "id=param1:param2:repeatTime" token strictly and stores its time as
 * (param1+param2)*repeatTime. There are no fallbacks: a token without "=", with fewer than three
 * ":" parts or with non-numbers throws.
 */
package taltelin.kegel.exercises.classes.workout

import taltelin.kegel.exercises.classes.exercise.MExercise

class WorkoutExerciseSimple(exerciseLine: String) {
    private val exerciseId: Int
    val param1: Int
    val param2: Int
    private val repeatTime: Int
    val time: Int

    init {
        if (!exerciseLine.contains(":")) {
            val ex = exerciseLine.split("=")
            exerciseId = ex[0].toInt()
            param1 = MExercise.getParam(exerciseId, 1)
            param2 = MExercise.getParam(exerciseId, 1)
            repeatTime = ex[1].toInt()
        } else {
            val ex = exerciseLine.split("=")
            exerciseId = ex[0].toInt()
            val ex2 = ex[1].split(":")
            param1 = ex2[0].toInt()
            param2 = ex2[1].toInt()
            repeatTime = ex2[2].toInt()
        }
        time = (param1 + param2) * repeatTime
    }

}
