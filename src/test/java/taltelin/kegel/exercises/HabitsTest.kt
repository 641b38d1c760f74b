/*
 * Robolectric tests for habits: the catalogue list, starting and checking off one habit, undoing
 * that check-in, the tick on Home and the free-plan limit. Each test reads its state back through
 * the habit manager classes rather than through the views. On the data screen, the start button
 * takes turns: the first click activates the habit and the second marks today done. Because the
 * screens update asynchronously, each step waits with Launch.settle until the change is visible.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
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
import taltelin.kegel.exercises.classes.habits.HabitDataActivity
import taltelin.kegel.exercises.classes.habits.HabitDbManager
import taltelin.kegel.exercises.classes.habits.HabitListActivity
import taltelin.kegel.exercises.classes.habits.HabitListAdapter
import taltelin.kegel.exercises.classes.habits.HabitStatsManager
import taltelin.kegel.exercises.classes.habits.HabitTrackingManager
import taltelin.kegel.exercises.classes.habits.HabitTrackingManager.HabitDayStatus
import taltelin.kegel.exercises.classes.money.Money
import java.time.Duration

/** Habits: catalogue, tracking one habit, the Home tick and the free limit. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class HabitsTest {
    private val app get() = Launch.app
    /**
     * Builds a new manager on every access, so each check reads current state.
     */
    private val tracking get() = HabitTrackingManager(app)

    @Before
    fun setUp() = Launch.markOnboardingDone()

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun list(): Pair<Activity, RecyclerView> {
        val a = Launch.open(Intent(app, HabitListActivity::class.java))
        val rv = a.findViewById<RecyclerView>(R.id.ahlList)
        // Waits until at least 18 entries are loaded, then idles another 500 ms.
        assertTrue(Launch.settle { rv.adapter!!.itemCount >= 18 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return a to rv
    }

    /** Opens the first catalogue card, starts tracking it and marks today done. */
    private fun startAndMarkDone(): Pair<Activity, Int> {
        val rv = list().second
        // The list is a ConcatAdapter that also holds non-habit sections, so only the
        // HabitListAdapter parts are counted toward the 18 habits.
        val adapters = (rv.adapter as ConcatAdapter).adapters.filterIsInstance<HabitListAdapter>()
        assertEquals(18, adapters.sumOf { it.itemCount })
        (0 until 5).firstNotNullOf { rv.findViewHolderForAdapterPosition(it)?.takeIf { h -> h.bindingAdapter is HabitListAdapter } }
            .itemView.performClick()
        val intent = next()
        // The habit id travels in the intent; -1 means it is missing.
        val id = intent.getIntExtra("extra_habit_id", -1)
        val data = Launch.open(intent)
        assertEquals(HabitDataActivity::class.java, data.javaClass)
        val button = data.findViewById<android.widget.Button>(R.id.ahdStartButton)
        val stop = data.findViewById<View>(R.id.ahdStopTracking)
        assertTrue(Launch.settle { button.isShown && button.text == app.getString(R.string.ahdStartButton) })
        button.performClick()
        assertTrue(Launch.settle { stop.isShown })
        assertEquals(HabitDbManager.HabitStatus.ACTIVE, HabitDbManager(app).getAllHabitsState().first { it.habitId == id }.status)
        button.performClick()
        assertTrue(Launch.settle { tracking.getTodayStatus(id) == HabitDayStatus.DONE })
        return data to id
    }

    @Test
    fun startHabitAndMarkTodayDone() {
        val id = startAndMarkDone().second
        assertEquals(1, HabitStatsManager(app).getHabitStats(id)!!.doneDays)
    }

    @Test
    fun undoTodayCheckin() {
        val (data, id) = startAndMarkDone()
        val button = data.findViewById<android.widget.Button>(R.id.ahdStartButton)
        assertTrue(Launch.settle { button.text == app.getString(R.string.ahdUndoTodayButton) })
        button.performClick()
        assertTrue(Launch.settle { tracking.getTodayStatus(id) != HabitDayStatus.DONE })
        assertEquals(0, HabitStatsManager(app).getHabitStats(id)!!.doneDays)
    }

    @Test
    fun tickOnHomeTogglesToday() {
        HabitDbManager(app).activateHabit(2)
        val home = Launch.start()
        // Scrolls Home until the habits strip shows exactly one child, which is the single habit
        // activated above.
        Launch.scrollHomeUntil(home) { home.findViewById<ViewGroup>(R.id.fhHabitsList)?.childCount == 1 }
        home.findViewById<ViewGroup>(R.id.fhHabitsList).getChildAt(0).performClick()
        assertTrue(Launch.settle { tracking.getTodayStatus(2) == HabitDayStatus.DONE })
        home.findViewById<ViewGroup>(R.id.fhHabitsList).getChildAt(0).performClick()
        assertTrue(Launch.settle { tracking.getTodayStatus(2) != HabitDayStatus.DONE })
    }

    @Test
    fun fourthHabitWithoutProShowsLimitAndPaywall() {
        // Activates three habits directly, so without Pro the next one counts as over the limit.
        listOf(1, 2, 3).forEach { HabitDbManager(app).activateHabit(it) }
        val (a, _) = list()
        a.findViewById<View>(R.id.hlbUpgradeButton).performClick()
        assertEquals("HABIT", next().getStringExtra("moneySourceCode"))
        val data = Launch.open(Intent(app, HabitDataActivity::class.java).putExtra("extra_habit_id", 4))
        val button = data.findViewById<View>(R.id.ahdStartButton)
        assertTrue(Launch.settle { data.findViewById<View>(R.id.ahdUpgradeHint).isShown })
        // Starting habit 4 must open the paywall and leave its status NONE.
        button.performClick()
        assertEquals(MoneyUniversalActivity::class.java.name, next().component!!.className)
        assertFalse(Money.isProEnabled(app))
        assertEquals(HabitDbManager.HabitStatus.NONE, HabitDbManager(app).getAllHabitsState().first { it.habitId == 4 }.status)
    }
}
