/*
 * Tests the progress tab, detailed stats, achievements, the history lists and the history calendar
 * against rows written straight into the app database with SQL. Each test follows one pattern:
 * write rows through PDBHelper with sql or seed, open a screen with Launch or
 * Robolectric.buildActivity, then run the main looper with idle or Launch.settle until
 * asynchronous loading appears, and finally inspect views, table counts or the "myprefs"
 * preferences. Seeding has to happen before a screen opens, because the screens read the database
 * as they load. all flattens a view tree, so chips, calendar cells and snackbar actions can be
 * found without knowing the layout.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MeasureDotSpan
import java.time.Duration
import java.util.Calendar

/** Progress tab, detailed stats, achievements, history and its calendar, on rows written through PDBHelper. */
@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val app get() = Launch.app
    /**
     * Mode 0 is MODE_PRIVATE; the chart selection and tracked-parameter keys live in this file.
     */
    private val prefs get() = app.getSharedPreferences("myprefs", 0)

    /**
     * idleFor moves the looper clock forward by ms and runs every task due in that span; the
     * default is 1500 ms.
     */
    private fun idle(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Statements run in order through execSQL on one helper, which is closed afterwards; a failing
     * statement throws and the rest are not run.
     */
    private fun sql(vararg s: String) = PDBHelper(app).use { h -> s.forEach { h.writableDatabase.execSQL(it) } }

    /**
     * The table name is pasted into the SQL, so only fixed names from the tests belong here.
     */
    private fun count(table: String) = PDBHelper(app).use { h ->
        h.readableDatabase.rawQuery("select count(*) from $table", null).use { it.moveToFirst(); it.getInt(0) }
    }

    /** Tracks param1 and weight; two workouts and two measurements (yesterday and today). */
    private fun seed() {
        // commit writes synchronously, so the tracked-parameter string is stored before any screen
        // reads it.
        prefs.edit().putString("keyParams002", "1 0 0 0 0 0 0 0 0 1 0 0 0 0 0 ").commit()
        // datetime('now','localtime','-1 day') puts the rows on yesterday and today whatever day
        // the test runs; the workouts get ctid 1 and 2, the measurements param1 3 and 4.
        sql(
            "insert into tdcomplex(ldoing,mdate,actids,ctid) values(300,datetime('now','localtime','-1 day'),'',1)",
            "insert into tdcomplex(ldoing,mdate,actids,ctid) values(240,datetime('now','localtime'),'',2)",
            "insert into tmeasures(weight,mdate,notes,param1) values(70,datetime('now','localtime','-1 day'),'',3)",
            "insert into tmeasures(weight,mdate,notes,param1) values(71,datetime('now','localtime'),'',4)"
        )
    }

    private fun progressTab(): Activity {
        Launch.markOnboardingDone()
        val main = Launch.start()
        main.findViewById<BottomNavigationView>(R.id.amNavView).selectedItemId = R.id.nav2
        idle(3000)
        // Stops on either the workouts chart receiving data or its no-data view showing, so seeded
        // and empty tests share this helper.
        Launch.settle { main.findViewById<BarChart>(R.id.fsWorkoutsChart2).data != null || main.findViewById<View>(R.id.fsWorkoutsND).isShown }
        return main
    }

    private fun <T : View> Activity.v(id: Int): T = findViewById(id)

    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Pre-order walk: the view itself, then each child's subtree; a view that is not a group adds
     * only itself. A group with two leaf children yields three views.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun progressTabChartsWorkoutsAndMeasurements() {
        seed()
        val a = progressTab()
        val bars = a.v<BarChart>(R.id.fsWorkoutsChart2).data.getDataSetByIndex(0)
        // Only bars with y > 0 are counted, so empty days in the chart range are ignored; the two
        // seeded workouts give 2.
        assertEquals(2, (0 until bars.entryCount).count { bars.getEntryForIndex(it).y > 0 })
        val line = a.v<LineChart>(R.id.fsMeasuresChart)
        // The line chart starts on the param1 series, whose seeded values 3 and 4 appear in date
        // order.
        assertEquals(listOf(3f, 4f), line.data.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } })
        // The weight chip is found by being visible and by its label text, since all chips live in
        // nested groups.
        val weight = all(a.v(R.id.fsChartChipsGroup)).filterIsInstance<Chip>()
            .first { it.visibility == View.VISIBLE && it.text == app.getString(R.string.measurementName10v2) }
        weight.performClick()
        // The switch is detected by values above 10, which holds for weights 70 and 71 but not for
        // param1 values 3 and 4.
        Launch.settle { line.data.getDataSetByIndex(0).let { it.entryCount > 0 && it.getEntryForIndex(0).y > 10 } }
        // A second tap on the selected chip must leave it checked and the only checked chip,
        // rather than clearing the choice.
        weight.performClick()
        assertEquals(listOf(weight), all(a.v(R.id.fsChartChipsGroup)).filterIsInstance<Chip>().filter { it.isChecked })
        // The selection is persisted both as the chosen parameter and as a shown flag.
        assertEquals("weight", prefs.getString("chartSelPar", null))
        assertTrue(prefs.getBoolean("keyChartSelShowed", false))
        assertEquals(listOf(70f, 71f), line.data.getDataSetByIndex(0).let { s -> (0 until s.entryCount).map { s.getEntryForIndex(it).y } })
    }

    @Test
    fun progressTabEmpty() {
        // No seed, so every section of the tab has to take its empty state.
        val a = progressTab()
        assertEquals(View.VISIBLE, a.v<View>(R.id.fsWorkoutsND).visibility)
        assertEquals(View.VISIBLE, a.v<View>(R.id.fhsMeasNdParent).visibility)
        assertEquals(app.getString(R.string.measChooseWhatToTrack), a.v<TextView>(R.id.fhsMeasNdButton).text.toString())
        assertEquals(View.GONE, a.v<View>(R.id.fhsTierCard).visibility)
        assertEquals(app.getString(R.string.fhStatAchNd1), a.v<TextView>(R.id.fhsAchName).text.toString())
    }

    @Test
    fun detailedStatsProBannerOpensPaywallUnpaid() {
        val main = progressTab()
        main.v<View>(R.id.statMore).performClick()
        // Launch.open returns a plain Activity, hence the explicit class check.
        val stats = Launch.open(started(), 1500)
        assertEquals(StatsActivity::class.java, stats.javaClass)
        stats.v<View>(R.id.astProL).performClick()
        // The paywall is recognised only by its class name containing "Money"; opening it must not
        // enable pro.
        assertTrue(started().component!!.className.contains("Money"))
        assertFalse(Money.isProEnabled(app))
    }

    @Test
    fun firstWorkoutGrantsAchievementShownOnMain() {
        Launch.markOnboardingDone()
        // The intent mimics a finished day-1 workout of 300 with ID 1, dated through MUtils in DB
        // format from getCalendarTime("").
        Launch.open(Intent(app, TrainingDoneActivity::class.java).putExtra(TrainingDoneActivity.WEEK, 1)
            .putExtra(TrainingDoneActivity.DAY, 1).putExtra(TrainingDoneActivity.ACTIDS, "")
            .putExtra(TrainingDoneActivity.TIME, 300).putExtra(TrainingDoneActivity.ID, 1)
            .putExtra(TrainingDoneActivity.MDATE, MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB)), 1500)
        assertTrue(AchData(app, 1).isCompleted)
        // Achievement 1 is both completed and queued to be shown.
        assertEquals(listOf(1), AchManager(app).getAchToShow())
        // Opening the main screen is expected to present the queued achievement as the latest
        // dialog.
        Launch.start()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(AchData(app, 1).name, sheet.findViewById<TextView>(R.id.dacv2Name).text.toString())
        sheet.findViewById<View>(R.id.dacv2Continue).performClick()
        idle()
        // Continue empties the queue, so the achievement is not shown again.
        assertEquals(emptyList<Int>(), AchManager(app).getAchToShow())
    }

    @Test
    fun historyDeleteWorkoutAndUndo() {
        seed()
        // Built as a controller so the test can tear the activity down itself at the end.
        val screen = Robolectric.buildActivity(HistoryActivity::class.java, Intent(app, HistoryActivity::class.java).putExtra("ACTIVE_PAGE", 0)).setup()
        val a = screen.get()
        val rv = a.v<RecyclerView>(R.id.fwlList)
        Launch.settle { rv.adapter != null }
        idle(300)
        // The two seeded workouts show as three adapter items, the count the swipe position below
        // relies on.
        assertEquals(3, rv.adapter!!.itemCount)
        // An attached ItemTouchHelper is registered as an item decoration, which is how it is
        // found here.
        val helper = (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        // Its callback sits in the private field mCallback, reached by reflection; renaming that
        // field in the library breaks this line.
        val cb = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        // Calling onSwiped directly skips the gesture while still triggering the confirmation
        // dialog.
        cb.onSwiped(rv.findViewHolderForAdapterPosition(1)!!, ItemTouchHelper.LEFT)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Launch.settle { all(a.window.decorView).any { it.id == com.google.android.material.R.id.snackbar_action } }
        // After the negative button one row remains, so that button is the one that deletes here.
        assertEquals(1, count("tdcomplex"))
        all(a.window.decorView).first { it.id == com.google.android.material.R.id.snackbar_action }.performClick()
        // Undo from the snackbar writes the row back.
        Launch.settle { count("tdcomplex") == 2 }
        assertEquals(2, count("tdcomplex"))
        assertTrue(Launch.settle { rv.adapter?.itemCount == 3 })
        // The controller's activity is taken through pause, stop and destroy in lifecycle order.
        screen.pause().stop().destroy()
    }

    @Test
    fun historyMeasurementRowOpensEdit() {
        seed()
        val a = Launch.open(Intent(app, HistoryActivity::class.java).putExtra("ACTIVE_PAGE", 1), 1500)
        val rv = a.v<RecyclerView>(R.id.fmlList)
        Launch.settle { rv.adapter != null }
        idle(300)
        assertEquals(2, rv.adapter!!.itemCount)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // A tapped row starts NewMeasActivity for a result, with the row's id in the MID extra.
        val edit = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(NewMeasActivity::class.java.name, edit.component!!.className)
        assertTrue(edit.hasExtra("MID"))
    }

    @Test
    fun historyMeasurementsSplitSameMonthOfDifferentYears() {
        prefs.edit().putString("keyParams002", "1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ").commit()
        // Both rows fall on January 10, one year apart, with weight -1 and param1 values 3 and 2.
        sql(
            "insert into tmeasures(weight,mdate,notes,param1) values(-1,'2026-01-10 12:00:00','',3)",
            "insert into tmeasures(weight,mdate,notes,param1) values(-1,'2025-01-10 12:00:00','',2)"
        )
        val a = Launch.open(Intent(app, HistoryActivity::class.java).putExtra("ACTIVE_PAGE", 1), 1500)
        val rv = a.v<RecyclerView>(R.id.fmlList)
        Launch.settle { rv.adapter != null }
        idle(300)
        // Both rows show a separator, so the same month in different years forms two groups
        // instead of one.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), (0..1).map { rv.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.lhmSeparator).visibility })
    }

    @Test
    fun olderHistoryScreenOpensRequestedMeasurementsTab() {
        // Launches the older History screen from a fresh main activity with 1, and the started
        // intent is then built into a controller.
        History.start(Launch.start(), 1)
        val screen = Robolectric.buildActivity(History::class.java, started()).setup()
        // Argument 1 has to land on the measurements tab of the bottom bar.
        assertEquals(R.id.nav_history_measurements, screen.get().v<BottomNavigationView>(R.id.alBar).selectedItemId)
        // The tab's list loads off the main thread; it is let finish before the screen closes.
        assertTrue(Launch.settle { screen.get().findViewById<View>(R.id.fmlND)?.isShown == true })
        screen.pause().stop().destroy()
    }

    @Test
    fun calendarDotsMeasurementDayAndListsIt() {
        prefs.edit().putString("keyParams002", "1 0 0 0 0 0 0 0 0 0 0 0 0 0 0 ").commit()
        sql("insert into tmeasures(weight,mdate,notes,param1) values(-1,datetime('now','localtime'),'',3)")
        val a = Launch.open(Intent(app, HistoryCalendarActivity::class.java), 1500)
        val list = a.v<RecyclerView>(R.id.acvRV).adapter!!
        // Waits until the list contains an item of view type 1, the type the measurement row has
        // in the final assert.
        Launch.settle { (0 until list.itemCount).any { list.getItemViewType(it) == 1 } }
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // first takes the earliest cell whose text equals today's day number.
        val cell = all(a.v<MaterialCalendarView>(R.id.acvCal)).filterIsInstance<TextView>().first { it.text.toString() == day }
        val text = cell.text as Spanned
        // Exactly one MeasureDotSpan marks today's cell for the single measurement.
        assertEquals(1, text.getSpans(0, text.length, MeasureDotSpan::class.java).size)
        // The list holds two items, type 3 followed by the measurement's type 1.
        assertEquals(listOf(3, 1), (0 until list.itemCount).map { list.getItemViewType(it) })
    }
}
