/*
 * Loads, edits and stores one breathing-training program from the tbreathtrain table, and expands
 * it into a flat list of breath circles sized to a requested length. getData, or the id
 * constructor, fills the fields from the database row. initCircles turns the space-separated cycle
 * tokens into MCycle data and records the time of one pass in timeOnly. appendToTime then repeats
 * or trims that pass to fit length, and setDifficultyLevel and updateLength call the two in that
 * order because appendToTime reads what initCircles just built. saveToDb inserts a full row when
 * id is -1 and otherwise updates only the length and difficulty columns.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.ContentValues
import android.content.Context

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.db.PDBHelper

open class MTrainingManager(val context: Context) {
    var id = -1
    var name = ""
    var length = 7 * 60
    var difficulty = 0
    var difficultySettings = ""
    /**
     * This is the working proportion; timeInProportionDefault0 keeps the value read from the
     * database so setDifficultyLevel can restore it.
     */
    var timeInProportionDefault = 3f
    var timeInProportionDefault0 = 3f
    var breatheTypeDefault = 0
    var breatheWayDefault: MutableList<Int> = mutableListOf(0, 0, 0, 0)
    var soundsSettings = ""
    var mantras = ""
    var lineCircles = "2:1:2:1"
    var comments = ""
    var isEditable = true
    var deleted = false
    var imageId: Int = R.drawable.pogram_breath1
    var mDifficulty: MDifficulty? = null
    var circles: MutableList<MCycle.MCycleData> = mutableListOf()
    private var timeOnly = 0f
    /**
     * This is the length the user asked for. appendToTime overwrites length with the fitted
     * duration, and initCircles resets length from this value.
     */
    var lengthFromUser: Int = 7 * 60

    private fun getCurrentDifficulty(): MutableList<Float> {
        // Falls back to six zeros when difficulty is 0, when no MDifficulty exists, or when its
        // list has four or fewer entries.
        return if (difficulty != 0 && mDifficulty != null) {
            val r = mDifficulty!!.getCurrentDifficulty(difficulty)
            if (r.size > 4) r.toMutableList() else mutableListOf(0f, 0f, 0f, 0f, 0f, 0f)
        } else {
            mutableListOf(0f, 0f, 0f, 0f, 0f, 0f)
        }
    }

    constructor(context: Context, id: Int) : this(context) {
        this.id = id
        getData()
    }

    fun getData() {
        //From DB
        val dbh = PDBHelper(context)
        val db = dbh.readableDatabase
        val c = db.rawQuery("select * from tbreathtrain where _id = ${id}", null)
        // If no row matches, the fields keep their defaults and mDifficulty stays null, yet
        // lengthFromUser is still copied from length below.
        if (c.count > 0) {
            c.moveToFirst()
            name = c.getString(c.getColumnIndex("name")) ?: ""
            length = c.getInt(c.getColumnIndex("length"))
            imageId = c.getInt(c.getColumnIndex("imageId"))
            difficulty = c.getInt(c.getColumnIndex("difficulty"))
            difficultySettings = c.getString(c.getColumnIndex("difficultySettings")) ?: ""
            mDifficulty = MDifficulty(difficulty, difficultySettings)
            timeInProportionDefault =
                c.getFloat(c.getColumnIndex("timeInProportionDefault")).also {
                    timeInProportionDefault0 = it
                }
            breatheTypeDefault = c.getInt(c.getColumnIndex("breatheTypeDefault"))
            setBreatheWay(c.getString(c.getColumnIndex("breatheWayDefault")) ?: "")
            soundsSettings = c.getString(c.getColumnIndex("soundsSettings")) ?: ""
            mantras = c.getString(c.getColumnIndex("mantras")) ?: ""
            lineCircles = c.getString(c.getColumnIndex("cycles")) ?: ""
            comments = c.getString(c.getColumnIndex("comments")) ?: ""
            isEditable = c.getInt(c.getColumnIndex("isEditable")) == 1
            deleted = c.getInt(c.getColumnIndex("deleted")) == 1
        }
        c.close()
        db.close()
        dbh.close()
        lengthFromUser = length
    }

    // Accepts one, two or four colon-separated values; unparsable parts become 0
    fun setBreatheWay(line: String) {
        // Three parts, five or more parts, or an empty line leave the list unchanged; the one-part
        // and two-part forms keep entries 1 and 3 as they were.
        if (line != "") {
            val parts = line.split(":")
            if (parts.size == 1) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[0].toIntOrNull() ?: 0
            }
            if (parts.size == 2) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[1].toIntOrNull() ?: 0
            }
            if (parts.size == 4) {
                breatheWayDefault[0] = parts[0].toIntOrNull() ?: 0
                breatheWayDefault[1] = parts[1].toIntOrNull() ?: 0
                breatheWayDefault[2] = parts[2].toIntOrNull() ?: 0
                breatheWayDefault[3] = parts[3].toIntOrNull() ?: 0
            }
        }
    }

    fun initCircles() {
        length = lengthFromUser
        circles.clear()
        // Tokens are separated by spaces and blank ones are dropped, so the default "2:1:2:1"
        // yields a single cycle.
        val circlesLine = lineCircles.split(" ").filter { it.isNotBlank() }
        timeOnly = 0f
        circlesLine.forEach {
            val cycle = MCycle(
                it,
                timeInProportionDefault,
                breatheTypeDefault,
                breatheWayDefault,
                getCurrentDifficulty()
            )
            // timeOnly holds the duration of one pass through every cycle in lineCircles.
            // appendToTime relies on this total.
            timeOnly += cycle.time
            circles.addAll(cycle.data)
        }
        // This fallback runs when no token produced data, such as an empty cycles column, and
        // builds one MCycle from an empty description.
        if (circles.isEmpty()) {
            val cycle =
                MCycle(
                    "",
                    timeInProportionDefault,
                    breatheTypeDefault,
                    breatheWayDefault,
                    getCurrentDifficulty()
                )
            timeOnly = cycle.time
            circles.addAll(cycle.data)
        }
    }

    fun saveToDb() {
        val dbh = PDBHelper(context)
        val db = dbh.writableDatabase
        val cv = ContentValues()
        if (id == -1) {
            cv.put("name", name)
            cv.put("length", lengthFromUser)
            cv.put("difficulty", difficulty)
            cv.put("difficultySettings", difficultySettings)
            cv.put("timeInProportionDefault", timeInProportionDefault)
            cv.put("breatheTypeDefault", breatheTypeDefault)
            cv.put("mode", 0)
            cv.put("imageId", imageId)
            // Only entries 0 and 2 are written, in the two-part form that setBreatheWay reads
            // back.
            cv.put("breatheWayDefault", "${breatheWayDefault[0]}:${breatheWayDefault[2]}")
            cv.put("soundsSettings", soundsSettings)
            cv.put("mantras", mantras)
            cv.put("cycles", lineCircles)
            cv.put("comments", comments)
            cv.put("isEditable", isEditable)
            cv.put("deleted", deleted)
            db.insert(
                "tbreathtrain",
                null,
                cv
            )
        } else {
            // Existing rows get only length, difficulty and difficultySettings updated; other
            // edited fields are not written here.
            cv.put("length", lengthFromUser)
            cv.put("difficulty", difficulty)
            cv.put("difficultySettings", difficultySettings)
            db.update("tbreathtrain", cv, "_id = ${id}", null)
        }
        db.close()
        dbh.close()
    }

    fun setDifficultyLevel(level: Int) {
        difficulty = level
        timeInProportionDefault = timeInProportionDefault0
        initCircles()
        appendToTime()
    }

    fun setNewDifficulty() {
        if (mDifficulty != null) {
            // Resets the period counter, then rebuilds MDifficulty from its finalDifficulty
            // string; the change reaches the database only through a later saveToDb.
            mDifficulty!!.improveDifficultyPeriodCompleted = 0
            difficultySettings = mDifficulty!!.finalDifficulty
            mDifficulty = MDifficulty(difficulty, difficultySettings)
        }
    }

    fun updateLength(newLength: Int) {
        length = newLength
        lengthFromUser = newLength
        initCircles()
        appendToTime()
    }

    fun appendToTime() {
        if (timeOnly > 0f && length >= timeOnly) {
            // Example: a timeOnly of 50 and a length of 420 give 420 / 50 = 8.4, so 8 repeats;
            // length becomes 401 and circles holds eight copies of the pass.
            var repeatCount = (length / timeOnly).toInt()
            // Guards against float rounding that would make the repeated total exceed length.
            if (timeOnly * repeatCount > length) repeatCount--
            length = (timeOnly * repeatCount).toInt() + 1
            //multiple to repeatCount times
            val oldData = circles.toMutableList()
            circles.clear()
            while (repeatCount > 0) {
                circles.addAll(oldData)
                repeatCount--
            }
        }
        // Runs only when the first block did not, since that block leaves length above timeOnly.
        // Circles are dropped from the end, subtracting their breatheTime, until the pass fits or
        // one circle remains. For example, a length of 30 with a 50-second pass removes trailing
        // circles until timeOnly is at most 30. Length then takes the truncated timeOnly, which
        // can still exceed the request if only one circle is left.
        if (timeOnly > 0f && length < timeOnly) {
            while (length < timeOnly && circles.size > 1) {
                timeOnly -= circles[circles.lastIndex].breatheTime.sum()
                circles.removeAt(circles.lastIndex)
            }
            length = timeOnly.toInt()
        }
    }

    fun getAvgCircleLength(): Int {
        // This is integer division: a length of 401 over 80 circles gives 5, and an empty list
        // divides by 1 and returns the whole length.
        return length / (if (circles.isEmpty()) 1 else circles.size)
    }

    fun getBrPerMinute(): Float {
        // A 5-second average gives 12; an average of 0 makes the float division return Infinity.
        return 60f / getAvgCircleLength().toFloat()
    }

}
