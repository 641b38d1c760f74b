/*
 * Robolectric tests for the extra workouts on the Programs tab and for the custom workout creator.
 * A helper opens the main screen on that tab and reaches a workout card through the catalogue
 * list's view holders. Tests then follow each started intent, or check the database with raw SQL.
 * Because the creator and its exercise picker are separate activities, the tests carry the
 * picker's result back to the creator by hand. Pro is switched on with Money.setProEnabled
 * wherever the creator needs it.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.kegel.exercises.classes.adding.AddingInfoActivity
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.create.WorkoutDB
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.ProgramsViewListAdapter
import java.time.Duration

/** Extra workouts from the Programs tab and custom workouts (app classes instrumented so their clock follows the looper). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.kegel.exercises"])
class ExtraWorkoutsTest {
    private val app get() = Launch.app
    private fun idle(s: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * Returns one string per result row, with its columns joined by commas; a null column shows up
     * as the text "null".
     */
    private fun query(sql: String): List<String> = PDBHelper(app).readableDatabase.rawQuery(sql, null)
        .use { c -> List(c.count) { c.moveToNext(); (0 until c.columnCount).joinToString(",") { i -> c.getString(i) } } }

    /**
     * Marks onboarding done, opens the main screen, switches to the fourth bottom tab and waits
     * until that tab's list exists.
     */
    private fun programs(): RecyclerView {
        Launch.markOnboardingDone()
        val m = Launch.open(Intent(app, MainActivity::class.java), 1000)
        m.findViewById<BottomNavigationView>(R.id.amNavView).selectedItemId = R.id.nav4
        assertTrue(Launch.settle { m.findViewById<View>(R.id.fpList) != null })
        return m.findViewById(R.id.fpList)
    }

    /** Opens the Stretch row's card [n] (workouts 1-3) and returns the workout starter it opens. */
    private fun stretchCard(n: Int): Activity {
        val rv = programs()
        // Adapter position 6 is the Stretch row, bound as a Pr3VH with three cards. Scrolling and
        // idling first makes sure it has a view holder.
        rv.scrollToPosition(6)
        idle()
        val b = (rv.findViewHolderForAdapterPosition(6) as ProgramsViewListAdapter.Pr3VH).binding
        // n is 1-based; any value outside 1 to 3 throws an IndexOutOfBoundsException.
        listOf(b.pr31, b.pr32, b.pr33)[n - 1].root.performClick()
        return Launch.open(next()!!, 1000)
    }

    @Test
    fun freeWorkoutRunsToDoneScreenAndSavesRow() {
        stretchCard(1).findViewById<View>(R.id.stStart).performClick()
        val t = Launch.open(next()!!, 500)
        var s = 0
        // Advances the clock 10 seconds at a time, at most 200 times (2000 s), until the workout
        // screen finishes.
        while (!t.isFinishing && s++ < 200) idle(10)
        val done = Launch.open(next()!!, 1000)
        assertEquals(TrainingDoneActivity::class.java, done.javaClass)
        assertEquals(1, query("select ctid from tdcomplex").size)
        // A finished extra workout is saved with ctid -1, and its completion count is kept by
        // AddingWorkout.
        assertEquals("-1", query("select ctid from tdcomplex")[0])
        assertEquals(1, AddingWorkout(app, 1).completedTimes)
    }

    @Test
    fun lockedWorkoutShowsProDialog() {
        stretchCard(3).findViewById<View>(R.id.stStart).performClick()
        idle()
        val d = ShadowDialog.getLatestDialog()
        // No rewarded ad can load in the test, so the ad option only shows a toast; the Pro option
        // then opens the paywall.
        d.findViewById<View>(R.id.dpwAds).performClick()
        assertEquals(app.getString(R.string.rewarded_not_available), ShadowToast.getTextOfLatestToast())
        d.findViewById<View>(R.id.dpwPro).performClick()
        val i = next()!!
        assertEquals(MoneyUniversalActivity::class.java.name, i.component!!.className)
        assertEquals("TRAIN_ADDING_START", i.getStringExtra("moneySourceCode"))
    }

    @Test
    fun infoPageOpensFromCatalogue() {
        val rv = programs()
        (rv.findViewHolderForAdapterPosition(0) as ProgramsViewListAdapter.FaqVH).binding.lhpfMore.performClick()
        val info = Launch.open(next()!!, 500)
        assertEquals(AddingInfoActivity::class.java, info.javaClass)
        assertTrue(info.findViewById<RecyclerView>(R.id.aAddingInfoRv).adapter!!.itemCount > 0)
    }

    @Test
    fun pickedExercisesAreSavedAsCustomDay() {
        Launch.markOnboardingDone()
        Money.setProEnabled(app, "test")
        // During setup the creator starts the exercise picker itself, so the next started intent
        // is the picker request.
        val c = Robolectric.buildActivity(TrainingCreatorActivity::class.java, Intent(app, TrainingCreatorActivity::class.java)).setup()
        val pick = next()!!
        val p = Launch.open(pick, 500)
        val rv = p.findViewById<RecyclerView>(R.id.awcsList)
        // Selects the exercises at positions 0 and 2, which the saved row must list as "1=8 3=8".
        for (pos in listOf(0, 2)) { rv.scrollToPosition(pos); idle(); rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick() }
        p.findViewById<View>(R.id.awcsAdd).performClick()
        // Robolectric does not pass results between activities on its own, so the picker's result
        // intent is handed to the creator here.
        shadowOf(c.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(p).resultIntent)
        idle()
        c.get().findViewById<View>(R.id.awcSave).performClick()
        // single() fails unless exactly one custom row (week 0) exists; after the split, field 0
        // is the row id and field 1 is the exercise string.
        val row = query("select _id, actids from tcomplex where week = 0").single().split(",")
        assertEquals("1=8 3=8", row[1])
        assertEquals(row[0].toInt(), PreWorkout.getActiveDay(app))
        assertEquals(0, PreWorkout.getActiveWeek(app))
    }

    @Test
    fun creatorRefusesToSaveWithoutExercise() {
        Money.setProEnabled(app, "test")
        val c = Robolectric.buildActivity(TrainingCreatorActivity::class.java, Intent(app, TrainingCreatorActivity::class.java)).setup()
        // A cancelled pick leaves the creator with no exercises, so saving must show a toast and
        // write no row.
        shadowOf(c.get()).receiveResult(next()!!, Activity.RESULT_CANCELED, null)
        c.get().findViewById<View>(R.id.awcSave).performClick()
        assertEquals(app.getString(R.string.addAtLeastOneExercise), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), query("select _id from tcomplex where week = 0"))
    }

    @Test
    fun deletingActiveCustomDayMovesToPreviousOne() {
        // Adds two custom workouts. The test assumes the second gets id first + 1 and that it
        // becomes the active day.
        WorkoutDB.addWorkout(app, -1, "1 2")
        val first = PreWorkout.getActiveDay(app)
        WorkoutDB.addWorkout(app, -1, "3 4")
        val e = Robolectric.buildActivity(TrainingCreatorActivity::class.java,
            Intent(app, TrainingCreatorActivity::class.java).putExtra(TrainingCreatorActivity.DAY_IID, first + 1)).setup()
        // Deleting the active workout must make the earlier one active again and leave only it in
        // week 0.
        shadowOf(e.get()).clickMenuItem(R.id.menu_create_workout_delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(first, PreWorkout.getActiveDay(app))
        assertEquals(listOf("$first"), query("select _id from tcomplex where week = 0"))
    }
}
