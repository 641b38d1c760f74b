/*
 * Builds one preset extra workout from its numeric id. The constructor looks up an exercise string
 * and parses it into exercises with per-exercise seconds, setting isValid to false on any
 * malformed token. Total time, the minute label, the calorie range and the quick tag all come from
 * those exercises plus the prepare and rest seconds read from the "myprefs" store at construction.
 * The companion owns that store's keys: saved prepare and rest seconds, a completion counter for
 * each id 1..23, the last completion date and a UI-update flag that saveTimes and setCompleted
 * raise.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import androidx.core.content.edit
import java.util.Locale
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils

/**
 * hasPro defaults to Money.isProEnabled(context), evaluated once at construction, and isOpened
 * returns true for every workout when it is set.
 */
class AddingWorkout(val context: Context, val workoutId: Int, private val hasPro: Boolean = Money.isProEnabled(context)) {
    companion object {
        private const val KEY_TIME_PREPARE = "awTimePrepare"
        private const val KEY_TIME_REST = "awTimeRest"
        const val KEY_LAST_COMPLETED_DATE = "awLastCompletedDate"
        private const val DEFAULT_TIME_PREPARE = 10
        private const val QUICK_SESSION_SECONDS = 600

        private fun prefs(context: Context) =
            context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)

        /**
         * Returns 10 seconds when no prepare time has been saved yet.
         */
        fun getSavedPrepareTime(context: Context): Int =
            prefs(context).getInt(KEY_TIME_PREPARE, DEFAULT_TIME_PREPARE)

        /**
         * When no rest time has been saved, Workout.getBreakTime supplies the value instead.
         */
        fun getSavedRestTime(context: Context): Int =
            prefs(context).getInt(KEY_TIME_REST, Workout.getBreakTime(context))

        /**
         * Both values go into one edit, then the update flag is raised because every instance's
         * time, timeWrite and quick tag depend on these two numbers.
         */
        fun saveTimes(context: Context, prepareSec: Int, restSec: Int) {
            prefs(context).edit {
                putInt(KEY_TIME_PREPARE, prepareSec)
                putInt(KEY_TIME_REST, restSec)
            }
            setNeedUpdate(context, true)
        }

        fun setNeedUpdate(context: Context, need: Boolean) {
            // commit = false applies the write asynchronously, but the in-memory preferences
            // change at once, so isNeedUpdate called right after already sees the new value.
            prefs(context).edit(commit = false) {
                putBoolean("isNeedUpdateAWUI", need)
            }
        }
        fun isNeedUpdate(context: Context) = prefs(context).getBoolean("isNeedUpdateAWUI", false)
        /**
         * The LinkedHashMap keeps ids in order 1..23, and a workout never completed maps to 0.
         */
        fun getAwCompletedMap(context: Context): Map<Int, Int> {
            val ret: LinkedHashMap<Int, Int> = linkedMapOf()
            val prefs = prefs(context)
            for(i in 1..23) {
                ret[i] = prefs.getInt("awcompleted$i", 0)
            }
            return ret
        }

        fun clearProgress(context: Context) {
            val prefs = prefs(context)
            for (i in 1..23) {
                // Counters are set to 0 rather than removed, which reads back the same as a
                // missing key through getInt's default of 0.
                prefs.edit { putInt("awcompleted$i", 0) }
            }
            prefs.edit { remove(KEY_LAST_COMPLETED_DATE) }
        }
    }
    // calories per second of working time
    private val caloryBasis = 0.18055555f

    /**
     * Parsing runs only from init, so assigning a new string to line later does not rebuild
     * exercises.
     */
    var line = getWorkout(workoutId)

    /**
     * Starts true and is only ever switched to false by the parser.
     */
    var isValid = true
        private set

    /**
     * Assigned only after the whole string parses, so on any failure it stays the empty initial
     * list.
     */
    var exercises = mutableListOf<AddingWorkoutExercise>()
    var timePrepare = getSavedPrepareTime(context)
    /**
     * The init block sits below these properties, so timeDo is already 30 when the parser reads it
     * for tokens without ":seconds".
     */
    var timeDo = 30
    var timeRest = getSavedRestTime(context)

    /**
     * id is 1-based and indexes R.array.eaSides as id - 1 in getTimeWorking.
     */
    class AddingWorkoutExercise(val id:Int, val time: Int)

    init {
        prepareWorkoutData()
    }


    /**
     * Any id outside 2..23, including 1 and negative ids, falls through to the last string.
     */
    private fun getWorkout(workoutId: Int): String =  when(workoutId){
        2 -> "10 79 28 24 30 5 6 47:15"
        3 -> "26 68 60 61 37 62 72 1 85:15"
        4 -> "77 19 30 71 41 9 27 85:15"
        5 -> "70 46 13 12 89 7 49 72 97:15"
        6 -> "56 44 33 39 64 63 31 98"
        7 -> "29 46 19 16 20 12 40 89 2 69 1 75 97"
        8 -> "56 59 42 79 26 50 55 78 23 58 27 74"
        9 -> "25 70 90 83 84 73 93 99 38 47 85"
        10 -> "94 35 90 97 93 98 84 82 92 85"
        11 -> "43 96 66 12 14 32 87 4 7 27 85"
        12 -> "54 59 50 95 73 98 76 88 18 91 85:15"
        13 -> "45 46 35 30 3 27 38 47 85:15"
        14 -> "54 17 21 61 24 36 67 99 34 82:15"
        15 -> "94 43 61 48 38 1 2 75 47 85:15"
        16 -> "20 17 35 49 7 13 81 89 14 88:15"
        17 -> "94 59 50 83 71 78 22 51 74 85"
        18 -> "20 70 56 33 95 41 9 5 6 75 85"
        19 -> "52 26 36 22 37 67 4 5 3 85"
        20 -> "19 79 11 71 65 76 39 8 27 85"
        21 -> "45 54 83 90 76 88 18 92 74 85"
        22 -> "52 15 96 12 13 80 55 49 48 6 82"
        23 -> "10 66 11 24 65 39 14 86 53 72 85"
        else -> "46 77 54 50 22 23 57 38 85:15" //1
    }

    // Each token is "id" (uses timeDo) or "id:seconds"
    private fun prepareWorkoutData() {
        val list = mutableListOf<AddingWorkoutExercise>()
        // Blank tokens are dropped, so leading, trailing or doubled spaces do not make the string
        // invalid.
        val parts = line.trim().split(" ").filter { it.isNotBlank() }

        for (part in parts) {
            val pp = part.split(':')
            // "85" becomes exercise 85 for timeDo (30 s), "85:15" becomes exercise 85 for 15 s,
            // and "85:1:2" has three parts and marks the workout invalid.
            when (pp.size) {
                1 -> {
                    val id = pp[0].toIntOrNull()
                    // Returning here discards everything parsed so far, and exercises keeps its
                    // empty initial list.
                    if (id == null || id <= 0) {
                        isValid = false
                        return
                    }
                    list.add(AddingWorkoutExercise(id, timeDo))
                }
                2 -> {
                    val id = pp[0].toIntOrNull()
                    val t = pp[1].toIntOrNull()
                    if (id == null || id <= 0 || t == null || t <= 0) {
                        isValid = false
                        return
                    }
                    list.add(AddingWorkoutExercise(id, t))
                }
                else -> {
                    isValid = false
                    return
                }
            }
        }
        // Only an all-blank string reaches this point with nothing parsed.
        if (list.isEmpty()) {
            isValid = false
            return
        }
        exercises = list
    }

    /**
     * Example: 300 working seconds times the per-second basis gives about 54.2 calories.
     */
    private fun getCalory(): Float {
        return getTimeWorking() * caloryBasis
    }

    private fun getTimeWorking(): Int {
        var ret = 0
        // An eaSides value of 1 counts the exercise once. Any other value counts it twice plus 5
        // seconds, so a 30 s exercise adds 65 s. An id larger than the array throws an index
        // exception.
        val srcCalories: IntArray = context.resources.getIntArray(R.array.eaSides)
        for (exercise in exercises) {
            ret += if (srcCalories[exercise.id - 1] == 1) {
                exercise.time
            } else {
                exercise.time * 2 + 5
            }
        }
        return ret
    }

    val exercisesCount: Int get() = exercises.size

    /**
     * Reads the same file and key that setCompleted writes, for this workout's id only.
     */
    val completedTimes: Int get() = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        .getInt("awcompleted$workoutId", 0)
    /**
     * The counter is read and then rewritten rather than incremented atomically, and the date is
     * stored in MUtils' DB_DATEONLY format.
     */
    fun setCompleted() {
        val c = completedTimes + 1
        val today = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB_DATEONLY)
        prefs(context).edit {
            putInt("awcompleted$workoutId", c)
            putString(KEY_LAST_COMPLETED_DATE, today)
        }
        setNeedUpdate(context, true)
    }
    /**
     * Prepare and rest are counted once per exercise. With 8 exercises, 300 working seconds, 10 s
     * prepare and 20 s rest, the total is 300 + 8 * 30 = 540 s.
     */
    val time: Int get() {
        return getTimeWorking() + exercisesCount * (timePrepare + timeRest)
    }
    val timeWrite: String get() {
        // Rounds up to whole minutes: 540 s gives 9, 541 s gives 10, and 0 s is lifted to 1.
        val minutes = (time + 59) / 60
        return "${minutes.coerceAtLeast(1)} " + context.getString(R.string.minShort)
    }

    val workoutName: String get() {
        return when (workoutId) {
            1 -> context.getString(R.string.extraWorkoutName1_v2)
            2 -> context.getString(R.string.extraWorkoutName2_v2)
            3 -> context.getString(R.string.extraWorkoutName3_v2)
            4 -> context.getString(R.string.extraWorkoutName4_v2)
            5 -> context.getString(R.string.extraWorkoutName5_v2)
            6 -> context.getString(R.string.extraWorkoutName6_v2)
            7 -> context.getString(R.string.extraWorkoutName7_v2)
            8 -> context.getString(R.string.extraWorkoutName8_v2)
            9 -> context.getString(R.string.extraWorkoutName9_v2)
            10 -> context.getString(R.string.extraWorkoutName10_v2)
            11 -> context.getString(R.string.extraWorkoutName11_v2)
            12 -> context.getString(R.string.extraWorkoutName12_v2)
            13 -> context.getString(R.string.extraWorkoutName13_v2)
            14 -> context.getString(R.string.extraWorkoutName14_v2)
            15 -> context.getString(R.string.extraWorkoutName15_v2)
            16 -> context.getString(R.string.extraWorkoutName16_v2)
            17 -> context.getString(R.string.extraWorkoutName17_v2)
            18 -> context.getString(R.string.extraWorkoutName18_v2)
            19 -> context.getString(R.string.extraWorkoutName19_v2)
            20 -> context.getString(R.string.extraWorkoutName20_v2)
            21 -> context.getString(R.string.extraWorkoutName21_v2)
            22 -> context.getString(R.string.extraWorkoutName22_v2)
            23 -> context.getString(R.string.extraWorkoutName23_v2)
            else -> ""
        }
    }

    val workoutDescription: String get() {
        return when (workoutId) {
            1 -> context.getString(R.string.extraWorkoutDesc1_v2)
            2 -> context.getString(R.string.extraWorkoutDesc2_v2)
            3 -> context.getString(R.string.extraWorkoutDesc3_v2)
            4 -> context.getString(R.string.extraWorkoutDesc4_v2)
            5 -> context.getString(R.string.extraWorkoutDesc5_v2)
            6 -> context.getString(R.string.extraWorkoutDesc6_v2)
            7 -> context.getString(R.string.extraWorkoutDesc7_v2)
            8 -> context.getString(R.string.extraWorkoutDesc8_v2)
            9 -> context.getString(R.string.extraWorkoutDesc9_v2)
            10 -> context.getString(R.string.extraWorkoutDesc10_v2)
            11 -> context.getString(R.string.extraWorkoutDesc11_v2)
            12 -> context.getString(R.string.extraWorkoutDesc12_v2)
            13 -> context.getString(R.string.extraWorkoutDesc13_v2)
            14 -> context.getString(R.string.extraWorkoutDesc14_v2)
            15 -> context.getString(R.string.extraWorkoutDesc15_v2)
            16 -> context.getString(R.string.extraWorkoutDesc16_v2)
            17 -> context.getString(R.string.extraWorkoutDesc17_v2)
            18 -> context.getString(R.string.extraWorkoutDesc18_v2)
            19 -> context.getString(R.string.extraWorkoutDesc19_v2)
            20 -> context.getString(R.string.extraWorkoutDesc20_v2)
            21 -> context.getString(R.string.extraWorkoutDesc21_v2)
            22 -> context.getString(R.string.extraWorkoutDesc22_v2)
            23 -> context.getString(R.string.extraWorkoutDesc23_v2)
            else -> ""
        }
    }

    /**
     * Formats a "min - max" calorie range in which max is the truncated estimate and min is 95% of
     * the estimate, truncated.
     */
    fun getCaloryPeriod(): String {
        // The locale comes from the app's language code and decides which digits String.format
        // prints.
        val locale = Locale(LocaleHelper.getLanguageCode(context))
        val calory = getCalory()
        val maxCalory = calory.toInt()
        // An empty workout, or one under one calorie, shows "0 - 0".
        if (maxCalory <= 0) return String.format(locale, "%d - %d", 0, 0)
        var minCalory = (calory * 0.95f).toInt()
        // Keeps the range from collapsing to one number. For 5.3 calories, max is 5 and 5.3 * 0.95
        // = 5.035 truncates to 5, so min becomes 4.
        if (minCalory == maxCalory) minCalory--
        val safeMin = if (minCalory < 0) 0 else minCalory
        return String.format(locale, "%d - %d", safeMin, maxCalory)
    }

    /**
     * Difficulty level per id, and ids outside 1..23 get 2.
     */
    val workoutHard: Int get() {
        return when (workoutId) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 1
            5 -> 2
            6 -> 3
            7 -> 1
            8 -> 2
            9 -> 2
            10 -> 1
            11 -> 2
            12 -> 2
            13 -> 1
            14 -> 2
            15 -> 1
            16 -> 2
            17 -> 3
            18 -> 3
            19 -> 3
            20 -> 3
            21 -> 1
            22 -> 2
            23 -> 3
            else -> 2
        }
    }
    /**
     * Builds at most three tag string ids in a fixed order: the level tag, then the focus tag,
     * then the quick tag.
     */
    val tags: List<Int> get() {
        val list = mutableListOf<Int>()
        when (workoutId) {
            3-> list.add(R.string.awTagAdvanced)
            6-> list.add(R.string.awTagAdvanced)
            13-> list.add(R.string.awTagBeginner)
            15-> list.add(R.string.awTagBeginner)
            23-> list.add(R.string.awTagAdvanced)
            11-> list.add(R.string.awTagChallenging)
            18-> list.add(R.string.awTagChallenging)
            19-> list.add(R.string.awTagChallenging)
            20-> list.add(R.string.awTagChallenging)
            10-> list.add(R.string.awTagBeginner)
            21-> list.add(R.string.awTagBeginner)
            5-> list.add(R.string.awTagChallenging)
            else -> {}
        }
        when (workoutId) {
            3-> list.add(R.string.awTagPelvic)
            5-> list.add(R.string.awTagPelvic)
            11-> list.add(R.string.awTagPelvic)
            14-> list.add(R.string.awTagPelvic)
            15-> list.add(R.string.awTagPelvic)
            16-> list.add(R.string.awTagPelvic)
            19-> list.add(R.string.awTagPelvic)
            22-> list.add(R.string.awTagPelvic)
            9-> list.add(R.string.awTagRelaxing)
            12-> list.add(R.string.awTagRelaxing)
            21-> list.add(R.string.awTagRelaxing)
            10-> list.add(R.string.awTagRelaxing)
            else -> {}
        }
        // Because time includes the saved prepare and rest seconds, this tag can appear or
        // disappear after saveTimes.
        if (time < QUICK_SESSION_SECONDS) {
            list.add(R.string.awTagQuick)
        }
        return list
    }
    /**
     * Returns a drawable id for 10..12 and color ids for the rest, so a caller cannot assume one
     * resource type.
     */
    val color: Int get() = when (workoutId) {
        10 -> R.drawable.awn10bg
        11 -> R.drawable.awn11bg
        12 -> R.drawable.awn12bg
        7 -> R.color.aw13
        8 -> R.color.aw14
        9 -> R.color.aw15
        else -> R.color.white
    }

    val image: Int get() = when (workoutId) {
        2 -> R.drawable.addingmale02
        3 -> R.drawable.addingmale03
        4 -> R.drawable.addingmale04
        5 -> R.drawable.addingmale05
        6 -> R.drawable.addingmale06
        10 -> R.drawable.addingmale07
        11 -> R.drawable.addingmale08
        12 -> R.drawable.addingmale09
        7 -> R.drawable.awn07
        8 -> R.drawable.awn08
        9 -> R.drawable.awn09
        13 -> R.drawable.addingmale13
        14 -> R.drawable.addingmale14
        15 -> R.drawable.addingmale17
        16 -> R.drawable.addingmale18
        17 -> R.drawable.addingmale15
        18 -> R.drawable.addingmale16
        22 -> R.drawable.addingmale22
        23 -> R.drawable.addingmale23
        19 -> R.drawable.addingmale19
        20 -> R.drawable.addingmale20
        21 -> R.drawable.addingmale21
        1 -> R.drawable.addingmale01
        else -> R.drawable.aw10m
    }

    /**
     * Without pro, only the ids listed true are unlocked, and unknown ids stay locked.
     */
    fun isOpened():Boolean {
        if(hasPro) return true
        return when (workoutId) {
            1 -> true
            2 -> true
            3 -> false
            4 -> true
            5 -> false
            6 -> false
            10 -> true
            11 -> false
            12 -> false
            7 -> true
            8 -> true
            9 -> true
            13 -> true
            15 -> true
            14 -> true
            16 -> false
            17 -> false
            19 -> false
            20 -> false
            18 -> false
            21 -> true
            22 -> false
            23 -> false
            else -> false
        }
    }
}
