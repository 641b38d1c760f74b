/*
 * Holds a workout's timings and its ordered exercises as two parallel lists of ids and durations.
 * The constructor parses the exercise string into these lists, and the exercises getter writes
 * them back as space-separated "id:time" pairs. A parse followed by a read therefore turns bare
 * ids into explicit pairs. Parsing can also overwrite timeDo.
 */
package taltelin.kegel.exercises.classes.adding

class Workout2(var timePrepare: Int, private var timeDo: Int, var timeRest: Int, var circles: Int, exercises: String) {
    /**
     * exerIds and exerTimes are index-aligned, and the exercises getter reads exerTimes[i] for
     * every index of exerIds, so they must grow together.
     */
    var exerIds: MutableList<Int> = arrayListOf()
    var exerTimes: MutableList<Int> = arrayListOf()

    init {
        parseExercises(exercises)
    }

    /**
     * Example: ids [3,5] with times [10,20] give "3:10 5:20", and empty lists give "".
     */
    val exercises: String get() {
        var sb = ""
        for (i in exerIds.indices){
            if (sb.isNotEmpty())
                sb += " "
            sb += "${exerIds[i]}:${exerTimes[i]}"
        }
        return sb
    }

    // Entries are separated by spaces, each either "id:time" or a bare id that takes timeDo
    fun parseExercises(exercisesLine: String){
        exerIds.clear()
        exerTimes.clear()
        if (exercisesLine.isNotEmpty()){
            // Doubled spaces yield empty tokens, which the blank check skips.
            for (item in exercisesLine.split(" ")){
                if (item.isNotBlank()) {
                    try {
                        if (item.contains(":")) {
                            val ex = item.split(":")
                            if (ex.size >= 2) {
                                val exerID = ex[0].toInt()
                                val exerTime = ex[1].toInt()
                                // Both numbers are parsed before either add, so a failing token
                                // leaves both lists unchanged. "7:10:2" keeps 7 and 10.
                                exerIds.add(exerID)
                                exerTimes.add(exerTime)
                            }
                        } else {
                            exerIds.add(item.toInt())
                            exerTimes.add(timeDo)
                        }
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }
        // When all durations match, e.g. "1:15 2:15", timeDo becomes 15 for bare ids in later
        // parses. An empty list would give null for both min and max, so isNotEmpty is needed.
        if (exerTimes.minOrNull() == exerTimes.maxOrNull() && exerTimes.isNotEmpty()){
            timeDo = exerTimes[0]
        }
    }

    val exercisesCount: Int get() = exerIds.size
}
