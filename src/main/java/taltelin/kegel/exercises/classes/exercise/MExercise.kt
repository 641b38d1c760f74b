/*
 * Loads an exercise's text and settings from parallel resource arrays, using a zero-based index
 * derived from the 1-based id given to the constructor. The init block resolves that index and
 * reads the name, description, breathing type and hard level. It also chooses the type and the two
 * parameters. The icon, breatheIcon, breatheText and paramsText getters read resources again on
 * every access, using the stored index and breathingType. The companion getParam is a separate
 * mapping that takes an id and a requested value.
 */
package taltelin.kegel.exercises.classes.exercise

import android.content.Context
import taltelin.kegel.exercises.R

class MExercise(val context: Context, exerciseId1: Int) {
    var name: String = ""
    var description: String = ""
    var requiresParams = false
    var type: String = ""
    val typeId: Int
    var hard = 1
    private val exerciseId: Int
    var param1 = 1
    var param2 = 1
    var breathingType = 0

    /**
     * Breathing type 0 yields an empty string; any other type gives the same text as breatheText.
     */
    val breatheTextCanBeEmpty: String
        get() {
            if (breathingType == 0) return ""
            return breatheText
        }

    val breatheText: String
        get() = context.resources.getStringArray(R.array.eBreatheTypeText)[breathingType]

    /**
     * Example: with param1 and param2 both 3, the result is type, " x 3", secShort, " - ", eTypeR,
     * " x 3", secShort, joined in that order.
     */
    val paramsText: String
        get() = type + " x " + param1 + context.getString(R.string.secShort) + " - " + context.getString(R.string.eTypeR) + " x " + param2 + context.getString(R.string.secShort)

    val icon: Int
        get() {
            // The resource id at the exercise index is read, with 0 when there is none, and the
            // typed array is recycled before returning.
            val eIcons = context.resources.obtainTypedArray(R.array.eIcon)
            val icon = eIcons.getResourceId(exerciseId, 0)
            eIcons.recycle()
            return icon
        }

    val breatheIcon: Int
        get() {
            val eIcons = context.resources.obtainTypedArray(R.array.eBreatheIcon)
            val icon = eIcons.getResourceId(breathingType, 0)
            eIcons.recycle()
            return icon
        }

    fun setParam(param1: Int, param2: Int) {
        this.param1 = param1
        this.param2 = param2
    }

    companion object {
        /**
         * Ids 1 to 3 give 1 and ids 7 and 8 give 2; any other id returns param unchanged, so
         * getParam(4, 5) is 5 and getParam(8, 5) is 2.
         */
        fun getParam(exerciseId: Int, param: Int): Int {
            return when (exerciseId) {
                1, 2, 3 -> 1
                7, 8 -> 2
                else -> param
            }
        }
    }

    init {
        val names = context.resources.getStringArray(R.array.eNames)
        // ids start at 1; out-of-range ids fall back to the first exercise
        val index = exerciseId1 - 1
        // Example: an id of 3 gives index 2, while an id of 0, or one past the number of names,
        // gives index 0.
        exerciseId = when  {
            index >= 0 && index < names.size -> index
            else -> 0
        }
        name = context.resources.getStringArray(R.array.eNames)[exerciseId]
        // Indices 0 to 5 get eAppendix01 and type 1; all higher indices get eAppendix02 and type
        // 2.
        val ePlusName = context.getString(if(exerciseId in 0..5) R.string.eAppendix01 else R.string.eAppendix02)
        description = context.resources.getStringArray(R.array.eDescr)[exerciseId] + "\n\n" + ePlusName
        breathingType = context.resources.getIntArray(R.array.eBreatheType)[exerciseId]
        typeId = if (exerciseId <= 5) 1 else 2
        type = context.getString(if(typeId == 1) R.string.eType1 else R.string.eType2)
        hard = context.resources.getIntArray(R.array.eHard)[exerciseId]
        // Indices not listed here keep param1 and param2 at 1 and requiresParams false.
        when (exerciseId) {
            0, 1, 2 -> {
                setParam(1, 1)
            }
            6, 7 -> {
                setParam(2, 2)
            }
            // These indices turn on the parameter line that DialogExercise shows, with both
            // parameters set to 3.
            3, 4, 5, 8, 9 -> {
                requiresParams = true
                setParam(3, 3)
            }
        }
    }
}
