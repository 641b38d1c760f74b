/*
 * Parses one colon-separated cycle description into per-phase durations, proportions and options,
 * then expands it into one MCycleData per repeat. The constructor copies the default ways and runs
 * fillData, which sets the public fields. The data getter reads those fields each time it is
 * called, so later changes to them show up in its result.
 */
package taltelin.kegel.exercises.classes.breath

/**
 * The first four entries of difficultyIncreaser adjust the four phases; a sixth entry equal to 1
 * switches the adjustment from adding to multiplying.
 */
class MCycle(private var line: String,
             private val timeInProportionDefault: Float,
             breatheTypeDefault: Int,
             breatheWayDefault: List<Int>,
             private val difficultyIncreaser: MutableList<Float> = mutableListOf(0f,0f,0f,0f,0f,0f)) {
    var breatheProportions = mutableListOf(1, 1, 1, 1)
    var breatheProportionsFixed = mutableListOf(false, false, false, false)
    var breatheTime = mutableListOf(1f, 1f, 1f, 1f)
    var timeInProportion: Float = timeInProportionDefault
    var time = 0F
    var repeat = 1
    var breatheType = breatheTypeDefault
    var breatheWay = mutableListOf<Int>()
    private var needSwapBreatheMethods = false

    init {
        // breatheWayDefault needs at least three entries, because a w option writes indices 0 and
        // 2.
        breatheWay.addAll(breatheWayDefault)
        fillData()
    }

    // The first four fields are the phase proportions ('!' marks a fixed time);
    // further fields are options: w (breathe ways), t (type), p (time per proportion), r (repeat), s (swap ways)
    private fun fillData() {
        // An empty line, or one with fewer than four fields, falls back to 1:0:2.5:0.
        if (line == "") line = "1:0:2.5:0"
        val parts = line.split(":")
        if (parts.size >= 4) {
            // Options are read before the phases because a p field changes timeInProportion, which
            // scales the non-fixed phase times below.
            for (i in 4 until parts.size) {
                if (parts[i].contains("w")) {
                    val brWays = parts[i].replace("w", "").split("-")
                    if (brWays.size == 2) {
                        breatheWay[0] = brWays[0].toIntOrNull() ?: 0
                        breatheWay[2] = brWays[1].toIntOrNull() ?: 0
                    }
                    continue
                }
                if (parts[i].contains("t")) {
                    breatheType = parts[i].replace("t", "").toIntOrNull() ?: 0
                    continue
                }
                if (parts[i].contains("p")) {
                    timeInProportion = parts[i].replace("p", "").toFloatOrNull() ?: timeInProportionDefault
                    continue
                }
                if (parts[i].contains("r")) {
                    repeat = parts[i].replace("r", "").toIntOrNull() ?: 1
                    continue
                }
                if (parts[i].contains("s")) {
                    needSwapBreatheMethods = true
                }
            }
        }
        if (parts.size < 4) {
            line = "1:0:2.5:0"
            fillData()
            return
        }
        for (i in 0 until 4) {
            // A fixed phase such as 3! lasts 3 seconds directly, unscaled by timeInProportion or
            // difficultyIncreaser.
            if (parts[i].contains("!")) {
                breatheTime[i] = parts[i].replace("!", "").toFloatOrNull() ?: 1f
                breatheProportions[i] = breatheTime[i].toInt()
                breatheProportionsFixed[i] = true
            } else {
                var incInt = parts[i].toFloatOrNull() ?: 0f
                // Example: field 4, timeInProportion 1.5 and increaser 0.5 give (4 + 0.5) * 1.5 =
                // 6.75 in add mode, or (4 * 0.5) * 1.5 = 3 in multiply mode.
                breatheTime[i] = (if (isDiffMultiply()) incInt * difficultyIncreaser[i] else incInt + difficultyIncreaser[i]) * timeInProportion
                breatheProportions[i] = incInt.toInt()
                breatheProportionsFixed[i] = false
            }
        }
        // For 4:2!:4:0 with timeInProportion 1.5 and zero increasers this is (6 + 2 + 6 + 0) *
        // repeat = 14 * repeat.
        time = breatheTime.sum() * repeat
    }

    private fun isDiffMultiply() = if (difficultyIncreaser.size < 5) false else difficultyIncreaser.size == 6 && difficultyIncreaser[5] == 1F

    val data: MutableList<MCycleData> get() {
        val data: MutableList<MCycleData> = mutableListOf()
        val oneCycleWay = breatheWay.toMutableList()
        var left = repeat
        // This loop counts a copy of repeat down to 0.
        while (left > 0) {
            // The swap works on the running copy, so with s the ways of phases 0 and 2 alternate:
            // the first repeat is swapped, the second is back in default order, and so on.
            if (needSwapBreatheMethods) {
                val t = oneCycleWay[0]
                oneCycleWay[0] = oneCycleWay[2]
                oneCycleWay[2] = t
            }
            // Each entry gets its own copy of the ways, but every entry shares the same
            // breatheTime list.
            data.add(MCycleData(breatheTime, breatheType, oneCycleWay.toMutableList()))
            left -= 1
        }
        return data
    }

    inner class MCycleData(
        val breatheTime: MutableList<Float>,
        private val breatheType: Int,
        val breatheWay: MutableList<Int>
    )
}
