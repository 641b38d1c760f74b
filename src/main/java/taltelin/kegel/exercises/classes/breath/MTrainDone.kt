/*
 * Models one completed breathing session stored as a row of tbreathtraindone. A session can be
 * loaded by id or as the newest row, or built from a finished MTrainingManagerExtended run, and
 * save then inserts or updates it. getData copies one row's columns into the fields, and save
 * writes the same fields back. The companion works across all rows: it counts sessions and builds
 * a Progress with a streak and the set of active days in the last week. Each database access opens
 * its own PDBHelper and closes it before returning.
 */
package taltelin.kegel.exercises.classes.breath

import android.content.ContentValues
import android.content.Context
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar
import kotlin.math.min

class MTrainDone {
    var trainId = -1
    /**
     * A value of -1 means the session is not stored yet, so save inserts a new row instead of
     * updating one.
     */
    var id = -1
    var length = 0
    var mdate: Calendar = MUtils.getCalendarTime("")
    var cycles = 1
    var mode = 0
    private var meditationData = ""
    /**
     * Per-phase totals, where index 0 to 3 maps to columns time1 to time4.
     */
    var time = mutableListOf(0, 0, 0, 0)
    var comments = ""
    var mood = -1
    val context: Context

    private fun getData() {
        val pdbHelper = PDBHelper(context)
        var db = pdbHelper.readableDatabase
        val cursor = db.rawQuery("select * from tbreathtraindone where _id = $id", null)
        if (cursor.count > 0) {
            cursor.moveToFirst()
            mdate = MUtils.getCalendarTime(cursor.getString(cursor.getColumnIndex("mdate")))
            trainId = cursor.getInt(cursor.getColumnIndex("trainId"))
            length = cursor.getInt(cursor.getColumnIndex("length"))
            cycles = cursor.getInt(cursor.getColumnIndex("cycles"))
            mode = cursor.getInt(cursor.getColumnIndex("mode"))
            meditationData = cursor.getString(cursor.getColumnIndex("meditationData")) ?: ""
            time[0] = cursor.getInt(cursor.getColumnIndex("time1"))
            time[1] = cursor.getInt(cursor.getColumnIndex("time2"))
            time[2] = cursor.getInt(cursor.getColumnIndex("time3"))
            time[3] = cursor.getInt(cursor.getColumnIndex("time4"))

            comments = cursor.getString(cursor.getColumnIndex("comments")) ?: ""
            mood = cursor.getInt(cursor.getColumnIndex("mood"))
        }
        cursor.close()
        // Runs even when no row matched, so a stored cycle count of zero is read back as 1.
        if(cycles == 0) cycles = 1
        db.close()
        pdbHelper.close()
    }

    constructor(context: Context) {
        this.context = context
        // Loads the row with the largest _id, which is the most recently inserted session.
        id = topId
        getData()
    }

    private val topId: Int
        get() {
            var id = -1
            val pdbHelper = PDBHelper(context)
            val db = pdbHelper.readableDatabase
            val cursor = db.rawQuery("select max(_id) as mx from tbreathtraindone", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                id = cursor.getInt(cursor.getColumnIndex("mx"))
            }
            cursor.close()
            db.close()
            pdbHelper.close()
            return id
        }

    constructor(context: Context, trainDoneId: Int) {
        this.context = context
        id = trainDoneId
        // For an id of zero or below, the query is skipped and the defaults are kept, but id keeps
        // the given value, so save inserts only when it is exactly -1.
        if (trainDoneId > 0) getData()
    }

    data class Progress(
        val streak: Int,
        val weekDates: Set<Long>
    )

    companion object {

        private fun getCompletedLocalDatesDesc(context: Context): List<Long> {
            val list = mutableListOf<Long>()
            val dedupe = mutableSetOf<Long>()
            val pdbHelper = PDBHelper(context)
            val db = pdbHelper.readableDatabase

            try {
                // Only sessions longer than 60 count. Several sessions on one day collapse into
                // one day-start entry, keeping the first one seen. For example, three sessions
                // spread over two days give two entries.
                val cursor = db.rawQuery("select mdate from tbreathtraindone where length > 60 order by mdate desc", null)
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    do {
                        val mdate = cursor.getString(cursor.getColumnIndex("mdate"))
                        val lDate = mdate?.let {
                            BreathDays.truncateToDayStart(
                                MUtils.getCalendarTime(it)
                            ).timeInMillis
                        }
                        if (lDate != null && dedupe.add(lDate)) {
                            list.add(lDate)
                        }
                    } while (cursor.moveToNext())
                }
                cursor.close()
            } catch (_: Exception) {
            }

            db.close()
            pdbHelper.close()
            return list
        }

        /**
         * The window runs from the start of the day six days ago to the start of today, both
         * included, so it covers seven days. This works because every entry is already truncated
         * to a day start.
         */
        private fun lastSevenDays(allDays: List<Long>): Set<Long> {
            val todayStart = BreathDays.startOfToday().timeInMillis
            val weekAgo = BreathDays.startOfDayAgo(6).timeInMillis
            return allDays.filter { it in weekAgo..todayStart }.toSet()
        }

        fun getAllTrainCompletedCnt(context: Context): Int {
            val pdbHelper = PDBHelper(context)
            var db = pdbHelper.readableDatabase
            // Counts only mode 0 sessions longer than 60.
            val cursor = db.rawQuery("select count(*) as cn from tbreathtraindone where mode = 0 and length > 60", null)
            val count = if (cursor.count > 0) {
                cursor.moveToFirst()
                cursor.getInt(cursor.getColumnIndex("cn"))
            } else 0
            cursor.close()
            db.close()
            pdbHelper.close()
            return count
        }

        fun getProgress(context: Context): Progress {
            val allDays = getCompletedLocalDatesDesc(context)
            // An empty history gives a streak of 0 without calling streakFrom.
            val streak = if (allDays.isEmpty()) {
                0
            } else {
                BreathDays.streakFrom(allDays, BreathDays.startOfToday())
            }
            return Progress(
                streak = streak,
                weekDates = lastSevenDays(allDays)
            )
        }

    }

    fun save(increaseDifficulty: Boolean = false): Int {
        val pdbHelper = PDBHelper(context)
        val db = pdbHelper.readableDatabase
        val cv = ContentValues()
        cv.put("trainId", trainId)
        cv.put("length", length)
        cv.put("mdate", MUtils.getDateLine(mdate, MUtils.DateType.DB))
        cv.put("cycles", cycles)
        cv.put("mode", mode)
        cv.put("meditationData", meditationData)
        cv.put("time1", time[0])
        cv.put("time2", time[1])
        cv.put("time3", time[2])
        cv.put("time4", time[3])

        cv.put("comments", comments)
        cv.put("mood", mood)
        if (id == -1) {
            val result = db.insert("tbreathtraindone", null, cv)
            // Insert returns -1 on failure, in which case id stays -1 and save returns -1.
            if (result != -1L) id = result.toInt()
        } else db.update("tbreathtraindone", cv, "_id = $id", null)
        // Uses the still-open db, so it must run before the close below.
        if (increaseDifficulty) MDifficulty.increaseDifficulty(db, trainId)
        db.close()
        pdbHelper.close()
        return id
    }

    constructor(context: Context, mTrainingManagerExtended: MTrainingManagerExtended) {
        this.context = context
        var length = 0
        var circles = 1
        // cycles becomes the zero-based currentCircle plus one.
        length += mTrainingManagerExtended.timePassed
        this.length = length
        circles += mTrainingManagerExtended.currentCircle
        this.cycles = circles
        trainId = mTrainingManagerExtended.id

        this.mode = 0
        // Caps the loop at the list size. With 5 circles, currentCircle 2 sums circles 0 to 2,
        // while currentCircle 7 sums all 5.
        val min = min(
            (mTrainingManagerExtended.currentCircle + 1), mTrainingManagerExtended.circles.size
        )
        var sums = listOf(0f, 0f, 0f, 0f)
        for (i in 0 until min)
            sums = listOf(
                sums[0] + mTrainingManagerExtended.circles[i].breatheTime[0],
                sums[1] + mTrainingManagerExtended.circles[i].breatheTime[1],
                sums[2] + mTrainingManagerExtended.circles[i].breatheTime[2],
                sums[3] + mTrainingManagerExtended.circles[i].breatheTime[3]
            )
        // Float sums are truncated, so 4.7 becomes 4.
        time[0] = (sums[0]).toInt()
        time[1] = (sums[1]).toInt()
        time[2] = (sums[2]).toInt()
        time[3] = (sums[3]).toInt()

        // Moves mdate back by whole minutes of length using integer division, so a length of 150
        // shifts it back 2 minutes.
        mdate.add(
            Calendar.MINUTE,
            -(this.length / 60)
        )
    }
}
