/*
 * Exercises measurement entry and the strength test through their activities, then reads the
 * resulting rows straight from the app database through PDBHelper. Which parameter rows the add
 * screen shows is driven by space-separated 0/1 flags under keyParams002 in myprefs, so most tests
 * write that string first. The helpers open NewMeasActivity with or without an MID extra, click a
 * view and idle the main looper briefly, and flatten a view tree. The strength tests also inspect
 * the AlarmManager shadow for the reminder that saving schedules and the stats switch clears.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.mikephil.charting.charts.BarChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.notif.StrengthReminder
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.presentation.strength.StrengthStat
import taltelin.kegel.exercises.presentation.strength.StrengthTest
import taltelin.kegel.exercises.presentation.strength.StrengthTestCompleted
import java.time.Duration

/** Measurements (add, edit, delete, tracked set) and the strength test, through their screens. */
@RunWith(RobolectricTestRunner::class)
class MeasureTest {
    private val app get() = Launch.app
    private val prefs get() = app.getSharedPreferences("myprefs", 0)

    private fun idle(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Each position holds one parameter's flag: index 0 is param1, 1 is param2 and 9 is the tenth
     * parameter, as the tracked-set assertions read it.
     */
    private fun track(flags: String) = prefs.edit().putString("keyParams002", flags).commit()

    /**
     * Returns the first result row as ints, one per column, or an empty list when the query yields
     * no row. The helper is closed after each call.
     */
    private fun row(sql: String): List<Int> = PDBHelper(app).use { h ->
        h.readableDatabase.rawQuery(sql, null).use { c -> if (c.moveToFirst()) (0 until c.columnCount).map { c.getInt(it) } else emptyList() }
    }

    /**
     * Depth-first list of a view and all its descendants, parent before children. A view that is
     * not a group yields just itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle(300) }

    /**
     * With an id, the screen loads that existing measurement for editing. Without one, it starts a
     * new measurement. Either way the looper idles 500 ms after setup.
     */
    private fun newMeas(id: Int? = null) = Launch.open(Intent(app, NewMeasActivity::class.java).also { if (id != null) it.putExtra("MID", id) }, 500)

    @Test
    fun addMeasurementWithTwoParams() {
        track("1 1 0 0 0 0 0 0 0 0 0 0 0 0 0 ")
        val a = newMeas()
        a.click(R.id.lma1Chip3)
        a.click(R.id.lma2Chip2)
        a.click(R.id.anmSave)
        assertTrue(a.isFinishing)
        // The saved row's id comes back in the result intent. A missing extra gives -1, which
        // matches no row.
        val id = shadowOf(a).resultIntent.getIntExtra(NewMeasActivity.RESULT_MEASURE_ID, -1)
        assertEquals(listOf(3, 2), row("select param1, param2 from tmeasures where _id = $id"))
        // Saving a measurement is expected to complete the achievement with id 11.
        assertTrue(AchData(app, 11).isCompleted)
    }

    @Test
    fun editThenDeleteMeasurement() {
        track("1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ")
        // Seeds row 1 with param1 = 2 and weight -1 so the edit screen has an existing measurement
        // to load by MID 1.
        PDBHelper(app).use { it.writableDatabase.execSQL("insert into tmeasures(weight,mdate,notes,param1) values(-1,datetime('now','localtime'),'',2)") }
        val a = newMeas(1)
        a.click(R.id.lma1Chip5)
        a.click(R.id.anmSave)
        assertEquals(listOf(5), row("select param1 from tmeasures where _id = 1"))
        val b = newMeas(1)
        shadowOf(b).clickMenuItem(R.id.menu_new_meas_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The delete confirmation is answered with its negative button, which is the one that
        // deletes here (the row count drops to 0). The looper then runs so the delete and the
        // finish take effect.
        idle(300)
        assertTrue(b.isFinishing)
        assertEquals(listOf(0), row("select count(*) from tmeasures"))
    }

    @Test
    fun emptyMeasurementIsNotSaved() {
        track("1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ")
        val a = newMeas()
        val save = a.findViewById<TextView>(R.id.anmSave)
        assertFalse(save.isEnabled)
        // With nothing picked, save is disabled and its label asks for a value. Back then closes
        // the screen without writing a row.
        assertEquals(app.getString(R.string.pickAValue), save.text.toString())
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
        assertEquals(listOf(0), row("select count(*) from tmeasures"))
    }

    @Test
    fun trackedSetChangesAddScreenRows() {
        val p = Launch.open(MeasParamsActivity.intentFor(app, MeasParamsActivity.Companion.Source.HOME), 500)
        val names = listOf(R.string.measurementName1v2, R.string.measurementName10v2).map { app.getString(it) }
        for (n in names) {
            // Finds the name label, climbs its parents to the row that sits directly in the
            // RecyclerView, and clicks that row.
            all(p.window.decorView).first { it is TextView && it.id == R.id.lmpName && it.text.toString() == n }.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent is androidx.recyclerview.widget.RecyclerView } }.performClick()
        }
        p.click(R.id.ampSave)
        val flags = prefs.getString("keyParams002", "")!!.split(" ")
        assertEquals(listOf("1", "0", "1"), listOf(flags[0], flags[1], flags[9]))
        // Saving from the HOME source starts the add screen. That screen shows the rows for
        // parameters 1 and 10 and hides parameter 2's.
        val a = Launch.open(shadowOf(app).nextStartedActivity, 500)
        assertEquals(NewMeasActivity::class.java, a.javaClass)
        assertTrue(a.findViewById<View>(R.id.lma1Chip1).isShown)
        assertTrue(a.findViewById<View>(R.id.lma10Weight).isShown)
        // lma2Chip1 may be absent or merely hidden; both count as not shown.
        assertNull(a.findViewById<View>(R.id.lma2Chip1)?.takeIf { it.isShown })
        a.click(R.id.lma1Help)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun strengthTestWritesRowAndSchedulesReminder() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val t = Launch.open(Intent(app, StrengthTest::class.java), 500)
        val circle = t.findViewById<View>(R.id.aStrCircle)
        val now = SystemClock.uptimeMillis()
        // Holds the circle down across 3.8 s of looper time, a real 1.1 s sleep so wall-clock time
        // passes too, and one more second of idling, then lifts.
        circle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        idle(3800)
        Thread.sleep(1100)
        idle(1000)
        circle.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10f, 10f, 0))
        idle(1500)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(StrengthTestCompleted::class.java.name, next.component!!.className)
        val secs = next.getIntExtra(StrengthTestCompleted.TIME_TEST_DONE, 0)
        // The hold time handed to the completed screen is in seconds and must be at least 1.
        assertTrue(secs >= 1)
        val c = Launch.open(next, 500)
        c.click(R.id.astcSave)
        // Saving may finish the screen only after background work, so the looper is run until it
        // does.
        Launch.settle { c.isFinishing }
        assertEquals(listOf(secs), row("select mtime from tstrength"))
        // Exactly one alarm must be scheduled, and its PendingIntent carries the reminder's
        // request code.
        val alarm = shadowOf(c.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(StrengthReminder.REQUEST_CODE, shadowOf(alarm.operation).requestCode)
    }

    @Test
    fun strengthResultsChartAndReminderSwitch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Two results three days apart, 8 s then 12 s, expected in that order as the chart's bar
        // heights.
        PDBHelper(app).use { h ->
            h.writableDatabase.execSQL("insert into tstrength(mtime,mdate) values(8,datetime('now','localtime','-3 day'))")
            h.writableDatabase.execSQL("insert into tstrength(mtime,mdate) values(12,datetime('now','localtime'))")
        }
        val s = Launch.open(Intent(app, StrengthStat::class.java), 1500)
        val set = s.findViewById<BarChart>(R.id.aStrStatChart).data.getDataSetByIndex(0)
        assertEquals(listOf(8f, 12f), (0 until set.entryCount).map { set.getEntryForIndex(it).y })
        val sw = s.findViewById<View>(R.id.aStrStatRemindSwitch) as android.widget.CompoundButton
        val alarms = shadowOf(s.getSystemService(AlarmManager::class.java))
        // With permission granted, the switch starts on and one alarm is already scheduled.
        // Clicking the switch disables the reminder and clears the alarm.
        assertTrue(sw.isChecked)
        assertEquals(1, alarms.scheduledAlarms.size)
        sw.performClick()
        assertFalse(StrengthReminder(app).isEnabled())
        assertTrue(alarms.scheduledAlarms.isEmpty())
        shadowOf(s).clickMenuItem(R.id.menu_strength_stat_info)
        // The info menu item starts StrengthInfoActivity, matched by simple class name.
        assertEquals("StrengthInfoActivity", shadowOf(app).nextStartedActivity.component!!.className.substringAfterLast('.'))
    }
}
