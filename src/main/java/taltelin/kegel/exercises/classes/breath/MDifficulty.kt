/*
 * Reads a breathing-training row from tbreathtrain, changes its session length and difficulty
 * level, and writes the result back. The companion methods query the row and build an MDifficulty
 * from its difficultySettings text to learn the level count and the auto-progress counters. They
 * then change the values and update the row. The settings text is either a space-separated list of
 * level entries, or a header of three numbers (progress flag, period, completed count) followed by
 * '|' and that list. Each level entry is colon-separated floats, and finalDifficulty writes the
 * counters back in the same format.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import kotlin.math.min

class MDifficulty(val level : Int, private val difficultyOptions : String) {
    companion object {
        const val MIN_LENGTH_SEC = 300
        const val MAX_LENGTH_SEC = 1200
        const val LENGTH_STEP_SEC = 60

         /**
          * Mood 1 makes the next session easier and mood 3 harder; any other mood or a
          * non-positive id leaves the row untouched. Easier first shortens length by one step
          * while it is above the minimum (360 becomes 300), and only at or below 300 lowers the
          * level, never below 1. Harder first raises the level while it is below the last one,
          * then lengthens by one step up to 1200.
          */
         fun applyMoodAdjustment(sqlDB : SQLiteDatabase, trainId : Int, mood : Int) {
             if (mood != 1 && mood != 3) return
             if (trainId <= 0) return
             val cursor = sqlDB.rawQuery("select length, difficulty, difficultySettings from tbreathtrain where _id = $trainId", null)
             if (cursor.count == 0) {
                 cursor.close()
                 return
             }
             cursor.moveToFirst()
             var length = cursor.getInt(cursor.getColumnIndex("length"))
             var difficulty = cursor.getInt(cursor.getColumnIndex("difficulty"))
             val bd = cursor.getString(cursor.getColumnIndex("difficultySettings")) ?: ""
             cursor.close()
             val mDifficultyM = MDifficulty(difficulty, bd)
             // The level count is the number of entries in the settings text; with no entries it
             // is 0, and only the length can grow.
             val count = mDifficultyM.levels
             var isChanged = true
             if (mood == 1) {
                 when {
                     length > MIN_LENGTH_SEC -> length -= LENGTH_STEP_SEC
                     difficulty > 1           -> difficulty --
                     else                     -> isChanged = false
                 }
             } else {
                 when {
                     count > 0 && difficulty in 1 until count -> difficulty ++
                     length < MAX_LENGTH_SEC                  -> length += LENGTH_STEP_SEC
                     else                                     -> isChanged = false
                 }
             }
             // Nothing is written when neither value can move in the chosen direction.
             if (isChanged) {
                 val c = ContentValues().apply {
                     put("length", length)
                     put("difficulty", difficulty)
                 }
                 sqlDB.update("tbreathtrain", c, "_id = ?", arrayOf(trainId.toString()))
             }
         }

        /**
         * Counts one finished session toward automatic progression, only for rows whose isEditable
         * is 0 and whose settings have more than one level with progression on. With period 3 and
         * 2 already completed, the count reaches 3, the level rises by one (capped at the level
         * count) and the counter resets to 0; otherwise the level is kept and only the counter
         * grows.
         */
        fun increaseDifficulty(sqlDB : SQLiteDatabase, trainId : Int) {
            //check bd
            val cD = sqlDB.rawQuery("select * from tbreathtrain where _id = $trainId", null)
            val count = cD.count
            var difficulty = -1
            var bd = ""
            var isTBChanged = false
            if (count > 0) {
                cD.moveToFirst()
                bd = cD.getString(cD.getColumnIndex("difficultySettings")) ?: ""
                if (cD.getInt(cD.getColumnIndex("isEditable")) == 0 && bd != "") {
                    var currentDifficulty = cD.getInt(cD.getColumnIndex("difficulty"))
                    val mDifficulty = MDifficulty(currentDifficulty, bd)
                    if (mDifficulty.levels > 1 && mDifficulty.improveDifficulty) {
                        mDifficulty.improveDifficultyPeriodCompleted++
                        if (mDifficulty.improveDifficultyPeriodCompleted >= mDifficulty.improveDifficultyPeriod) {
                            currentDifficulty++
                            difficulty = min(currentDifficulty, mDifficulty.levels)
                            mDifficulty.improveDifficultyPeriodCompleted = 0
                        } else {
                            difficulty = currentDifficulty
                        }
                        bd = mDifficulty.finalDifficulty

                        isTBChanged = true
                    }
                }
            }
            cD.close()
            // difficulty stays -1 unless the checks above passed, so rows that are missing,
            // editable or without progression are not written.
            if (difficulty > 0 || isTBChanged) {
                val c = ContentValues().apply {
                    put("difficulty", difficulty)
                    put("difficultySettings", bd)
                }
                sqlDB.update("tbreathtrain", c, "_id = $trainId", null)
            }
        }
    }
    val newBData = mutableListOf<String>()
    var improveDifficulty = true
    var improveDifficultyPeriod = 1
    var improveDifficultyPeriodCompleted = 0
    init {
        prepareDifficultyData()
    }
    val levels get() = newBData.size
    /**
     * Text with '|' yields levels only when it splits into exactly two parts, and the header is
     * applied only when it has exactly three fields; otherwise the defaults above remain.
     */
    private fun prepareDifficultyData() {
        newBData.clear()
        if (difficultyOptions != "")
            if (difficultyOptions.contains("|")) {
                val s = difficultyOptions.split("|")
                if (s.size == 2) {
                    newBData.addAll(s[1].split(" "))
                }
                val bd = s[0].split(" ")
                if (bd.size == 3) {
                    // Elvis binds tighter than ==, so a flag of 1 or an unparsable one turns
                    // progression on, and any other number turns it off.
                    improveDifficulty = bd[0].toIntOrNull() ?: 1 == 1
                    improveDifficultyPeriod = bd[1].toIntOrNull() ?: 1
                    improveDifficultyPeriodCompleted = bd[2].toIntOrNull() ?: 0
                }
            } else {
                newBData.addAll(difficultyOptions.split(" "))
            }
    }
    /**
     * Rebuilds the settings text with the current counters; it is empty when there were no options
     * or when the '|' split did not give two parts.
     */
    val finalDifficulty : String get() =
        if (difficultyOptions != "")
            if (difficultyOptions.contains("|")) {
                val s = difficultyOptions.split("|")
                if (s.size == 2) {
                    prepareDifficultyOptions(s[1])
                } else ""
            } else { prepareDifficultyOptions(difficultyOptions) }
        else ""
    private fun prepareDifficultyOptions(clearedDifficultyOptions : String) : String =
        if (improveDifficulty && improveDifficultyPeriod == 1) clearedDifficultyOptions else {
            var cond = "1"
            if (!improveDifficulty) cond = "0"
            // Periods outside 1..9 are written as 1.
            val p = if (improveDifficultyPeriod in 1..9) "$improveDifficultyPeriod" else "1"
            "$cond $p $improveDifficultyPeriodCompleted|$clearedDifficultyOptions"
        }


    /**
     * Unparsable parts of an entry become 0, and a level outside 1..levels gets six zeros.
     */
    fun getCurrentDifficulty(levelNumber : Int) : List<Float> {
        //It is 1-based
        val index = levelNumber - 1
        return if (index in 0..newBData.size - 1) {
            newBData[index].split(":").map { f -> f.toFloatOrNull() ?: 0F }
        } else {
            mutableListOf(0F, 0F, 0F, 0F, 0F, 0F)
        }
    }
}
