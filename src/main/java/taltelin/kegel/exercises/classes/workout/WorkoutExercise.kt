/*
 * Parses one exercise token in one of three shapes: "id", "id=repeatTime" or
 * "id=param1:param2:repeatTime". Missing or unreadable numbers fall back to id 1, params 1 and 8
 * repeats. The first two shapes take their params from MExercise, while the third pushes its own
 * params into MExercise and marks it requiresParams so that line writes them back. timeD gives the
 * exercise's length, e.g. 5:3:4 gives (5+3)*4 = 32.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.Context

import taltelin.kegel.exercises.classes.exercise.MExercise

class WorkoutExercise(context: Context, exerciseLine: String) {

    val exerciseId: Int
    val mExercise: MExercise
    var param1: Int = 1
    var param2: Int = 1
    val line: String
        get() {
            // Params are written only when requiresParams is set, which the third format does, so
            // each format round-trips to its own shape.
            return if (mExercise.requiresParams) {
                "$exerciseId=$param1:$param2:$repeatTime"
            } else "$exerciseId=$repeatTime"
        }
    var repeatTime: Int = 1
    init {
        // A token with ":" but no "=" reaches the third branch; "5:3" then fails as an id and has
        // no params, so it becomes id 1 with 1, 1 and 8.
        if (!exerciseLine.contains(":") && !exerciseLine.contains("=")) {
            // exerciseId only
            exerciseId = exerciseLine.toIntOrNull() ?: 1
            mExercise = MExercise(context, exerciseId)
            param1 = mExercise.param1
            param2 = mExercise.param2
            repeatTime = 8
        } else {
            if (!exerciseLine.contains(":")) { // exerciseId=repeatTime
                val parts = exerciseLine.split("=")
                exerciseId = parts.getOrNull(0)?.toIntOrNull() ?: 1
                mExercise = MExercise(context, exerciseId)
                param1 = mExercise.param1
                param2 = mExercise.param2
                repeatTime = parts.getOrNull(1)?.toIntOrNull() ?: 8
            } else { // exerciseId=param1:param2:repeatTime
                val parts = exerciseLine.split("=")
                exerciseId = parts.getOrNull(0)?.toIntOrNull() ?: 1
                val params = parts.getOrNull(1)?.split(":") ?: listOf()
                param1 = params.getOrNull(0)?.toIntOrNull() ?: 1
                param2 = params.getOrNull(1)?.toIntOrNull() ?: 1
                repeatTime = params.getOrNull(2)?.toIntOrNull() ?: 8
                mExercise = MExercise(context, exerciseId)
                mExercise.setParam(param1, param2)
                mExercise.requiresParams = true
            }
        }
    }

    val timeD: Int
        get() = (param1 + param2) * repeatTime
    /**
     * Counts repeats only for exercises of typeId 2, and tense only for typeId 1; every other type
     * gives 0.
     */
    val press get() = if (mExercise.typeId == 2) repeatTime else 0
    val tense get() = if (mExercise.typeId == 1) repeatTime else 0
}
