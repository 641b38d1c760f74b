/*
 * Robolectric tests for the main screen and the Home tab, from the launcher with onboarding
 * usually marked done. Home is one RecyclerView of blocks with different view types. block()
 * scrolls to the first block of a given type and returns its holder, and the program days live in
 * a nested list inside the weeks block. Older pages are tested in a bare FragmentActivity. Locked
 * content is checked through the moneySourceCode extra on the paywall intent. State is set up
 * beforehand through PreWorkout, Money and direct SQL inserts.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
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
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.presentation.greetings.GreetingsActivityStarter
import taltelin.kegel.exercises.presentation.home.HomeDayAdapter
import taltelin.kegel.exercises.presentation.home.HomeMainAdapter
import taltelin.kegel.exercises.presentation.strength.StrengthInfo1
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.TimeZone

/** Main screen and Home tab, from the launcher with onboarding done. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = Launch.app

    private fun home(): Activity {
        Launch.markOnboardingDone()
        return Launch.start().also { assertEquals(MainActivity::class.java, it.javaClass) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Takes the next recorded start and gives its class name, or null if nothing was started.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Suppress("UNCHECKED_CAST")
    private fun <T : RecyclerView.ViewHolder> block(a: Activity, type: Int): T {
        val rv = a.findViewById<RecyclerView>(R.id.fhmRV)
        val pos = (0 until rv.adapter!!.itemCount).first { rv.adapter!!.getItemViewType(it) == type }
        repeat(3) {
            (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, 0)
            idle()
            rv.findViewHolderForAdapterPosition(pos)?.let { return it as T }
        }
        throw AssertionError("block $type not shown")
    }

    /** An older Home page, shown in a bare activity. */
    private fun <F : Fragment> host(f: F): F = f.also {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        idle()
    }

    private fun days(a: Activity) = block<HomeMainAdapter.HMWeeks>(a, HomeMainAdapter.TYPE_WEEKS).binding.fhDaysVP

    private fun day(a: Activity, pos: Int): HomeDayAdapter.DayViewHolder {
        val rv = days(a)
        rv.scrollToPosition(pos)
        idle()
        return rv.findViewHolderForAdapterPosition(pos) as HomeDayAdapter.DayViewHolder
    }

    @Test
    fun homeListsProgramDays() {
        val a = home()
        // The weeks block lists 8 day pages.
        assertEquals(8, days(a).adapter!!.itemCount)
        assertEquals(a.getString(R.string.day) + " 1", day(a, 0).binding.fhdDay.text.toString())
    }

    @Test
    fun freeDayOpensWorkoutStarter() {
        val a = home()
        // The day at position 2 must start the workout with START_DAY_ID 3.
        day(a, 2).binding.fhdStart.performClick()
        val i = shadowOf(app).nextStartedActivity
        assertEquals(TrainingStarterActivity::class.java.name, i.component!!.className)
        assertEquals(3, i.getIntExtra(TrainingStarterActivity.START_DAY_ID, 0))
    }

    @Test
    fun lockedDayOpensPaywall() {
        // Moves the active point to week 4, day 23, where the day at position 1 is locked without
        // Pro.
        PreWorkout.setActiveWeek(app, 4)
        PreWorkout.setActiveDay(app, 23)
        val a = home()
        day(a, 1).binding.fhdStart.performClick()
        val i = shadowOf(app).nextStartedActivity
        assertEquals(MoneyUniversalActivity::class.java.name, i.component!!.className)
        assertEquals("MAIN_DAY", i.getStringExtra("moneySourceCode"))
    }

    @Test
    fun oldDayPageOpensItsStarter() {
        val v = host(HomeDay.newInstance(3, 3, 1, 300, 5, "", false, false)).requireView()
        assertEquals(app.getString(R.string.day) + " 3", v.findViewById<TextView>(R.id.fhdDay).text.toString())
        v.findViewById<View>(R.id.fhDayL).performClick()
        val i = shadowOf(app).nextStartedActivity
        assertEquals(TrainingStarter::class.java.name, i.component!!.className)
        assertEquals(3, i.getIntExtra("START_DAY_ID", 0))
    }

    @Test
    fun oldWorkoutListSwipeDeletesWorkout() {
        PDBHelper(app).writableDatabase.use { db ->
            listOf("2026-12-15 10:00", "2026-12-16 10:00").forEach { db.execSQL("insert into tdcomplex(ctid, ldoing, mdate, actids) values (1, 300, ?, '4=3:3:3')", arrayOf(it)) }
        }
        val rv = host(WorkoutsList()).requireView().findViewById<RecyclerView>(R.id.fwlList)
        assertEquals(2, rv.adapter!!.itemCount)
        val helper = (0 until rv.itemDecorationCount).map(rv::getItemDecorationAt).filterIsInstance<ItemTouchHelper>().last()
        // ItemTouchHelper keeps its callback in a private field, so it is read by reflection.
        // Calling onSwiped directly stands in for a swipe gesture.
        val swipe = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals(1, PDBHelper(app).readableDatabase.rawQuery("select count(*) from tdcomplex", null).use { it.moveToFirst(); it.getInt(0) })
    }

    @Test
    fun dailyGoalDialogStoresCount() {
        val a = home()
        block<HomeMainAdapter.HMCal>(a, HomeMainAdapter.TYPE_CALENDAR).binding.fhCalToday.performClick()
        idle()
        val d = ShadowDialog.getLatestDialog()
        // One press of plus followed by save must store a goal of 3 and show "0/3" on today's
        // calendar cell.
        d.findViewById<View>(R.id.dwdPlus).performClick()
        d.findViewById<View>(R.id.dwdSave).performClick()
        idle()
        assertEquals(3, DailyTraining.getDailyRepeatCount(app))
        assertEquals("0/3", block<HomeMainAdapter.HMCal>(a, HomeMainAdapter.TYPE_CALENDAR).binding.fhCalToday.text.toString())
    }

    @Test
    fun fourthTipClickOfTheDayOpensPaywall() {
        val a = home()
        // The first three tip clicks of the day start nothing; the fourth opens the paywall.
        repeat(3) { block<HomeMainAdapter.HMTipsVH>(a, HomeMainAdapter.TYPE_TIPS).binding.root.performClick() }
        assertEquals(null, started())
        block<HomeMainAdapter.HMTipsVH>(a, HomeMainAdapter.TYPE_TIPS).binding.root.performClick()
        assertEquals("MAIN_TIP", shadowOf(app).nextStartedActivity.getStringExtra("moneySourceCode"))
    }

    @Test
    fun proBannerButtonOpensPaywall() {
        PreWorkout.setActiveWeek(app, 4)
        PreWorkout.setActiveDay(app, 23)
        val a = home()
        Launch.tap(block<HomeMainAdapter.HMProVH>(a, HomeMainAdapter.TYPE_PRO).binding.fhProButton)
        assertEquals("MAIN_BANNER", shadowOf(app).nextStartedActivity.getStringExtra("moneySourceCode"))
    }

    @Test
    fun strengthStartOpensTestIntroAndBadgeGoesOnceResultExists() {
        val s = block<HomeMainAdapter.HMStrengthVH>(home(), HomeMainAdapter.TYPE_STRENGTH).binding
        assertTrue(s.fhStrengthStartHereBadge.isShown)
        Launch.tap(s.fhStrengthStart)
        assertEquals(StrengthInfo1::class.java.name, started())
        // Saves a strength result at the current local time. Home is then rebuilt, and it must
        // show the add button instead of the start badge.
        PDBHelper(app).use { it.writableDatabase.execSQL("insert into tstrength(mtime,mdate) values(12,datetime('now','localtime'))") }
        val again = block<HomeMainAdapter.HMStrengthVH>(home(), HomeMainAdapter.TYPE_STRENGTH).binding
        assertTrue(again.fhStrengthAdd.isShown)
        assertFalse(again.fhStrengthStartHereBadge.isShown)
    }

    @Test
    fun strengthDaysSinceCountsCalendarDaysAcrossClockChange() {
        // A zone on summer time today; the result was saved on the nearest earlier day still on winter time.
        val zone = listOf("Europe/Berlin", "Australia/Sydney").map(ZoneId::of)
            .first { it.rules.isDaylightSavings(LocalDate.now(it).atStartOfDay(it).toInstant()) }
        val today = LocalDate.now(zone)
        // k counts the days back to the nearest day whose start was still on winter time. For
        // example, if the clock changed yesterday, k is 2.
        val k = (1..366).first { !zone.rules.isDaylightSavings(today.minusDays(it.toLong()).atStartOfDay(zone).toInstant()) }
        val saved = TimeZone.getDefault()
        // The default zone is swapped only inside try and restored in finally, so later tests run
        // in the usual zone.
        try {
            TimeZone.setDefault(TimeZone.getTimeZone(zone))
            PDBHelper(app).use { it.writableDatabase.execSQL("insert into tstrength(mtime,mdate) values(12,'${today.minusDays(k.toLong())} 12:00:00')") }
            // The count must come out as k calendar days, even though the clock change makes the
            // hours between differ by one from a whole number of days.
            assertEquals(k, StrengthManager(app).getHomeData().daysSinceLastTest)
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun shortcutOpensItsScreen() {
        Launch.markOnboardingDone()
        Launch.open(Intent(app, MainActivity::class.java).setAction(MainActivity.ACTION_NEW_MEASUREMENT), 1000)
        assertEquals(NewMeasActivity::class.java.name, started())
    }

    @Test
    fun shortcutDroppedWhileOnboardingPending() {
        // With onboarding pending, only the greetings screen starts, and the shortcut's own screen
        // never follows.
        Launch.open(Intent(app, MainActivity::class.java).setAction(MainActivity.ACTION_START_WORKOUT), 1000)
        assertEquals(GreetingsActivityStarter::class.java.name, started())
        assertEquals(null, started())
    }

    @Test
    fun proHidesMenuItemAndUnlocksDays() {
        PreWorkout.setActiveWeek(app, 4)
        PreWorkout.setActiveDay(app, 23)
        Launch.markOnboardingDone()
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        val menu = c.get().findViewById<MaterialToolbar>(R.id.toolbar).menu
        assertTrue(menu.findItem(R.id.menu_main_pro).isVisible)
        Money.setProEnabled(app, "test")
        // Running the activity through pause, stop, restart and resume makes it check Pro again,
        // which hides the menu item and unlocks day 1.
        c.pause().stop().restart().resume()
        idle()
        assertFalse(menu.findItem(R.id.menu_main_pro).isVisible)
        assertEquals(View.GONE, day(c.get(), 1).binding.fhdLock.visibility)
    }
}
