/*
 * Robolectric tests that drive the breathing feature through its real screens, with onboarding
 * marked done before each test. One helper opens the programs list through the breathing shortcut
 * intent. Another walks from the Home carousel through the start screen into a running session.
 * Tests then advance the main looper's fake clock to play the session, and check the rows it
 * writes with raw SQL. Each call to next() takes the oldest activity start the shadow application
 * has recorded, so the calls must follow the order in which the screens were launched.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import taltelin.kegel.exercises.classes.breath.BreathProgramsActivity
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.presentation.breath.BreathActivity
import taltelin.kegel.exercises.presentation.breath.BreathDoneActivity
import taltelin.kegel.exercises.presentation.breath.BreathStartActivity
import java.time.Duration

/** Breathing: programs list from the shortcut, setup, a session driven on the fake clock, result and mood. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp", instrumentedPackages = ["taltelin.kegel.exercises.presentation.breath", "taltelin.kegel.exercises.classes.breath"])
class BreathTest {
    private val app get() = Launch.app

    @Before
    fun setUp() = Launch.markOnboardingDone()

    /**
     * Runs every task due within the next s seconds of fake time, so the session's timers fire
     * without real waiting.
     */
    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /**
     * If nothing was started, the platform call gives null and the non-null return type makes the
     * test fail right here.
     */
    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun programs(): Activity =
        Launch.start(Intent(MainActivity.ACTION_OPEN_BREATHING).setClassName(app, MainActivity::class.java.name))

    /**
     * The list must hold exactly six programs. A row that has not been laid out has no view
     * holder, so this waits until the holder at pos exists before returning its view.
     */
    private fun row(a: Activity, pos: Int): View {
        val rv = a.findViewById<RecyclerView>(R.id.aBProgRv)
        assertEquals(6, rv.adapter!!.itemCount)
        Launch.settle { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Reads only the first result row and returns each of its columns as an Int, so it suits
     * single-row queries such as count(*).
     */
    private fun query(sql: String): List<Int> = PDBHelper(app).readableDatabase.rawQuery(sql, null).use { c ->
        c.moveToFirst(); (0 until c.columnCount).map { c.getInt(it) }
    }

    /** Program 1 from the Home carousel, 3-minute chip, start; returns the session screen past its splash and tutorial. */
    private fun session(): Activity {
        val home = Launch.start()
        val card = { home.findViewById<RecyclerView>(R.id.fhBreathList)?.findViewHolderForAdapterPosition(0) }
        Launch.scrollHomeUntil(home) { card() != null }
        card()!!.itemView.performClick()
        val start = Launch.open(next())
        assertEquals(BreathStartActivity::class.java, start.javaClass)
        start.findViewById<View>(R.id.absDurationChip3).performClick()
        start.findViewById<View>(R.id.absStart).performClick()
        val breath = Launch.open(next())
        assertEquals(BreathActivity::class.java, breath.javaClass)
        breath.findViewById<View>(R.id.atSplashScreenStart).performClick()
        val content = breath.findViewById<ViewGroup>(android.R.id.content)
        // Taps whatever view sits on top of the content frame until the activity's own layout is
        // on top again, which clears the overlays stacked above it. The loop stops after 10 taps
        // so it cannot spin forever, and the test expects exactly 5.
        var taps = 0
        while (taps < 10 && content.getChildAt(content.childCount - 1) !== content.getChildAt(0)) {
            content.getChildAt(content.childCount - 1).performClick(); taps++
        }
        assertEquals(5, taps)
        return breath
    }

    @Test
    fun lockedProgramOpensPaywall() {
        val list = programs()
        assertEquals(BreathProgramsActivity::class.java, list.javaClass)
        // Row 1 is the second program; without Pro, pressing start on it must open the paywall and
        // not a session.
        row(list, 1).performClick()
        val start = Launch.open(next())
        start.findViewById<View>(R.id.absStart).performClick()
        val pw = next()
        assertEquals(MoneyUniversalActivity::class.java.name, pw.component!!.className)
        assertEquals("BREATH", pw.getStringExtra("moneySourceCode"))
        assertFalse(Money.isProEnabled(app))
    }

    @Test
    fun threeMinuteSessionWritesOneRowAndMoodAdjustsProgram() {
        val breath = session()
        // Advances 196 seconds of fake time, more than the three-minute session, so the session
        // finishes and closes itself; the saved length may be anywhere from 180 to 190.
        idle(6 + 190)
        assertTrue(breath.isFinishing)
        assertEquals(listOf(1), query("select count(*) from tbreathtraindone"))
        val row = query("select trainId, length from tbreathtraindone")
        assertEquals(1, row[0])
        assertTrue(row[1] in 180..190)
        val before = query("select length, difficulty from tbreathtrain where _id = 1")
        val done = Launch.open(next())
        assertEquals(BreathDoneActivity::class.java, done.javaClass)
        Launch.settle { done.findViewById<View>(R.id.bDoneQuestBlock).visibility == View.VISIBLE }
        done.findViewById<View>(R.id.bDoneQuest3).performClick()
        done.findViewById<View>(R.id.bDoneFinish).performClick()
        val after = query("select length, difficulty from tbreathtrain where _id = 1")
        assertEquals(listOf(3), query("select mood from tbreathtraindone"))
        // Answer 3 must leave difficulty unchanged and add 60 to the program length; for example,
        // a length of 180 before must become 240.
        assertEquals(listOf(before[0] + 60, before[1]), after)
    }

    @Test
    fun exitBeforeOneCycleKeepsNoRow() {
        val breath = session()
        // Seven seconds in, the test presses back and picks the first exit option in the dialog.
        // The session ends before a full cycle, so no row may be saved.
        idle(7)
        (breath as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        breath.findViewById<View>(R.id.dteType1).performClick()
        assertTrue(breath.isFinishing)
        assertEquals(listOf(0), query("select count(*) from tbreathtraindone"))
    }
}
