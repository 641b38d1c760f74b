package taltelin.kegel.exercises.classes.breath

import android.content.Context
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

class BreathHistory(val context: Context) {

    // Number of completed runs (longer than 60) of a program.
    fun getCompletedCount(programId: Int): Int {
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        // count(*) always yields one row, so count is 0 when no run exceeds length 60.
        val cursor = db.rawQuery("select count(*) as cn from tbreathtraindone where trainId = $programId and length > 60", null)
        var count = 0
        if (cursor.count > 0) {
            cursor.moveToFirst()
            count = cursor.getInt(cursor.getColumnIndex("cn"))
        }
        cursor.close()
        db.close()
        dbHelper.close()
        return count
    }

    /**
     * Daily streak: counts consecutive calendar days with at least one completed run, walking back
     * from today, or from yesterday if nothing was done today. Returns 0 if nothing was done
     * yesterday or today.
     */
    fun getCurrentStreak(programId: Int): Int {
        val validDays = ArrayList<Long>()
        val seen = LinkedHashSet<Long>()
        val dbHelper = PDBHelper(context)
        val db = dbHelper.readableDatabase
        try {
            val cursor = db.rawQuery(
                "select mdate from tbreathtraindone " +
                    "where trainId = $programId " +
                    "and length > 60 " +
                    "order by mdate desc", null)
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do {
                    // A null mdate is skipped; continue in a do-while still evaluates moveToNext,
                    // so the loop advances.
                    val date = cursor.getString(cursor.getColumnIndex("mdate")) ?: continue
                    val day = BreathDays.truncateToDayStart(MUtils.getCalendarTime(date)).timeInMillis
                    // Several runs on one day collapse to one entry; insertion follows the
                    // descending query order, keeping the list newest-first as streakFrom
                    // requires.
                    if (seen.add(day)) validDays.add(day)
                } while (cursor.moveToNext())
            }
            cursor.close()
        } catch (_: Exception) {
        }
        // Reached even when the query throws, so the database is closed either way.
        db.close()
        dbHelper.close()

        // No qualifying runs at all means no streak.
        if (validDays.isEmpty()) return 0

        val today = BreathDays.startOfToday()
        val yesterday = BreathDays.startOfDayAgo(1)

        // Drop entries later than today so they cannot break the consecutive-days walk.
        val recent = validDays.filter { it <= today.timeInMillis }
        if (recent.isEmpty()) return 0

        // The streak must be alive: anchored at today, or at yesterday.
        val anchor = when (recent[0]) {
            today.timeInMillis -> today
            yesterday.timeInMillis -> yesterday
            else -> return 0
        }

        // Example: days today, yesterday and three days ago give anchor today and streak 2; the
        // missing day two days ago ends the count.
        return BreathDays.streakFrom(recent, anchor)
    }

}
