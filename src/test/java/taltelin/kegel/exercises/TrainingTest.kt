/*
 * Runs the workout flow end to end: the starter screen, the new and the older session screens, the
 * foreground TrainingService and both done screens. It checks the intents passed between them and
 * the rows saved to tdcomplex. Time moves only through idle, which advances the main looper in
 * whole seconds, so running sessions are driven by bounded loops of idle calls. next pops the next
 * started activity intent, and history reads every saved row back as (ctid, actids) pairs.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import me.toptas.fancyshowcase.FancyShowCaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import taltelin.kegel.exercises.classes.training.TrainingService
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import java.time.Duration

/** Program workouts: starter, Kegel session, done screen (app classes instrumented so their clock follows the looper). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.kegel.exercises"])
class TrainingTest {
    private val app get() = Launch.app
    private fun idle(s: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun next(): Intent? = shadowOf(app).nextStartedActivity
    /**
     * The list is sized from the cursor's count, and each element steps the cursor one row, so
     * pairs come out in cursor order.
     */
    private fun history(): List<Pair<Int, String>> = PDBHelper(app).readableDatabase
        .rawQuery("select ctid, actids from tdcomplex", null).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) to c.getString(1) } }

    /** Day 1 as its Home card opens it. */
    private fun starter(): Activity {
        Launch.markOnboardingDone()
        return Launch.open(Intent(app, TrainingStarterActivity::class.java).putExtra(TrainingStarterActivity.START_DAY_ID, 1), 1000)
    }

    /** Start on the starter, then the session with its first-run tutorials tapped away. */
    private fun session(): Activity {
        starter().findViewById<View>(R.id.atsStart).performClick()
        // next()!! fails at once if tapping Start launched nothing.
        val t = Launch.open(next()!!, 500)
        // Six rounds of hiding the current showcase, each followed by one second of idle, clear
        // the tutorials before the session is used.
        repeat(6) { FancyShowCaseView.hideCurrent(t); idle() }
        return t
    }

    /** The older session screen on day 1, as its start() opens it, tutorials seen, past its countdown. */
    private fun oldSession(): Activity {
        // Both tutorial flags are committed false so no overlay covers the controls.
        app.getSharedPreferences("myprefs", 0).edit().putBoolean("isNeedEducationInTraining", false).putBoolean("needEducationOnPress", false).commit()
        return Launch.open(Intent(app, Training::class.java).putExtra(TRAINING_CCID, 1).putExtra(TRAINING_LINE, ""), 8000)
    }

    @Test
    fun oldSessionRunsAndExitsToDoneScreen() {
        val t = oldSession()
        // Once the session is under way, the exercise label shows the generic exercise string.
        assertEquals(app.getString(R.string.exercise), t.findViewById<TextView>(R.id.atExerciseNameT).text.toString())
        t.findViewById<View>(R.id.atExit).performClick()
        val done = next()!!
        assertEquals(TrainingDone::class.java.name, done.component!!.className)
        // Leaving early sets IS_FINISHED_BEFORE and still reports a positive TIME.
        assertTrue(done.getBooleanExtra(IS_FINISHED_BEFORE, false))
        assertTrue(done.getIntExtra(TIME, 0) > 0)
    }

    @Test
    fun oldSessionHelpOverPauseCountsThePauseOnce() {
        val t = oldSession()
        t.findViewById<View>(R.id.atPause).performClick()
        // Sixty seconds pass while paused; a TIME under 30 at the end proves they were not
        // counted, even after help was opened over the pause.
        idle(60)
        t.findViewById<View>(R.id.atTop).performClick()
        t.findViewById<View>(R.id.atPause).performClick()
        idle()
        t.findViewById<View>(R.id.atExit).performClick()
        assertTrue(next()!!.getIntExtra(TIME, 0) < 30)
    }

    @Test
    fun oldSessionHandsOverToServiceThatRunsAndSaves() {
        val t = oldSession()
        // Handing over to the service finishes the activity and queues a service start.
        t.findViewById<View>(R.id.atService).performClick()
        assertTrue(t.isFinishing)
        // Builds the started service and delivers one start command with flags 0 and start id 1.
        val service = Robolectric.buildService(TrainingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        var s = 0
        // At most 900 one-second steps until the service stops itself.
        while (!shadowOf(service).isStoppedBySelf && s++ < 900) idle()
        // Exactly one row is saved, with ctid 1 from the session's TRAINING_CCID.
        assertEquals(1, history().single().first)
    }

    @Test
    fun oldDoneScreenSavesOnceWhenRecreated() {
        Launch.markOnboardingDone()
        val intent = Intent(app, TrainingDone::class.java).putExtra(WEEK, 1).putExtra(DAY, 1).putExtra(ID, 1).putExtra(TIME, 300)
            .putExtra(ACTIDS, "4=3:3:3 1=6").putExtra(MDATE, "2026-12-16 10:00").putExtra(IS_FINISHED_BEFORE, false)
        // recreate destroys and rebuilds the activity with the same intent, which must not save a
        // second row.
        Robolectric.buildActivity(TrainingDone::class.java, intent).setup().recreate()
        idle()
        assertEquals(listOf(1 to "4=3:3:3 1=6"), history())
    }

    @Test
    fun starterShowsDayOneExercises() {
        val s = starter()
        assertTrue(Launch.settle { s.findViewById<View>(R.id.atsMotivation).visibility == View.VISIBLE })
        // Day 1 lists five items once the motivation view shows.
        assertEquals(5, s.findViewById<RecyclerView>(R.id.atsList).adapter!!.itemCount)
        assertEquals(app.getString(R.string.day) + " 1 /", s.findViewById<TextView>(R.id.atsDay).text.toString())
        assertEquals(View.VISIBLE, s.findViewById<View>(R.id.atsInfo).visibility)
    }

    @Test
    fun intensityChipAddsARepeat() {
        val s = starter()
        s.findViewById<View>(R.id.atsIntensityChip).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 2, 2)
        idle()
        assertEquals(app.getString(R.string.trainingIntensityChipHarder), s.findViewById<TextView>(R.id.atsIntensityChip).text.toString())
        s.findViewById<View>(R.id.atsStart).performClick()
        // The harder choice must yield exactly this training line in the intent to the session,
        // longer than the "4=3:3:3 1=6" line the done-screen tests use.
        assertEquals("4=3:3:4 1=7 4=3:3:4 1=7 4=3:3:4", next()!!.getStringExtra(TrainingActivity.TRAINING_LINE))
    }

    @Test
    fun sessionRunsThroughAllPhasesToDoneScreen() {
        val t = session()
        val seen = mutableSetOf<String>()
        var s = 0
        // At most 600 seconds, collecting every breathing label shown along the way.
        while (!t.isFinishing && s++ < 600) { idle(); seen += t.findViewById<TextView>(R.id.atBreathe).text.toString() }
        assertTrue(seen.containsAll(listOf(app.getString(R.string.breatheIn), app.getString(R.string.breatheOut), app.getString(R.string.takeABreak))))
        val done = next()!!
        assertEquals(TrainingDoneActivity::class.java.name, done.component!!.className)
        // Default true, so a missing extra fails the check just as a true value would.
        assertFalse(done.getBooleanExtra(TrainingDoneActivity.IS_FINISHED_BEFORE, true))
        assertTrue(done.getIntExtra(TrainingDoneActivity.TIME, 0) > 60)
    }

    @Test
    fun doneScreenSavesOnceAndMovesActiveDay() {
        Launch.markOnboardingDone()
        val intent = Intent(app, TrainingDoneActivity::class.java).putExtra(TrainingDoneActivity.WEEK, 1)
            .putExtra(TrainingDoneActivity.DAY, 1).putExtra(TrainingDoneActivity.ID, 1).putExtra(TrainingDoneActivity.TIME, 300)
            .putExtra(TrainingDoneActivity.ACTIDS, "4=3:3:3 1=6").putExtra(TrainingDoneActivity.MDATE, "2026-12-16 10:00")
        val c = Robolectric.buildActivity(TrainingDoneActivity::class.java, intent).setup()
        idle()
        // Recreating between setup and Finish must still produce one row, move the active day from
        // 1 to 2 and record progress 1 for today.
        c.recreate()
        c.get().findViewById<View>(R.id.atdFinish).performClick()
        idle()
        assertEquals(listOf(1 to "4=3:3:3 1=6"), history())
        assertEquals(2, PreWorkout.getActiveDay(app))
        assertEquals(1, DailyTraining.getTodayProgress(app))
    }

    @Test
    fun exitEarlySavesNothingUntilFinish() {
        val t = session()
        idle(20)
        t.findViewById<View>(R.id.atExit).performClick()
        // dteExit is the confirm control the exit tap brings up.
        t.findViewById<View>(R.id.dteExit).performClick()
        val done = Launch.open(next()!!, 1000)
        assertTrue(done.getIntent().getBooleanExtra(TrainingDoneActivity.IS_FINISHED_BEFORE, false))
        // Nothing is saved before Finish, even though the session ended early.
        assertEquals(emptyList<Pair<Int, String>>(), history())
        done.findViewById<View>(R.id.atdFinish).performClick()
        assertEquals(1, history().size)
        assertEquals(2, PreWorkout.getActiveDay(app))
    }

    @Test
    fun breakLengthFromSettingsSetsSessionBreak() {
        Launch.markOnboardingDone()
        // Cast to FragmentActivity to reach supportFragmentManager.
        val a = Launch.open(Intent(app, SettingsActivity::class.java), 500) as androidx.fragment.app.FragmentActivity
        val f = a.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
        // onPreferenceTreeClick is called directly, in place of tapping the preference's view.
        f.onPreferenceTreeClick(f.findPreference("prefBreakTime")!!)
        idle()
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.dialogSetTimePlus).performClick()
        d.findViewById<View>(R.id.dialogSetTimeOk).performClick()
        // One plus tap then OK is expected to give Workout a break time of 25 for this line.
        assertEquals(25, Workout(app, "4=3:3:3").breakTime)
    }
}
