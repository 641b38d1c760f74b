/*
 * Walks the first run: the welcome screen, the GreetingsActivity questionnaire pager, and
 * GreetingsEndActivity's plan calendar. It checks analytics consent, stored answers, paging and
 * the hand-off back to MainActivity. resumeAt writes the saved page index, and the launcher path
 * then reopens the questionnaire on that page, so a test can jump straight to one question.
 * Answers are read back from myprefs keys or through ObManager. The end test also counts reminder
 * rows in the database and waits for Home's measurement block.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.presentation.greetings.CalendarAdapter
import taltelin.kegel.exercises.presentation.greetings.GreetingsActivity
import taltelin.kegel.exercises.presentation.greetings.GreetingsEndActivity
import taltelin.kegel.exercises.presentation.greetings.ObManager
import taltelin.kegel.exercises.presentation.home.HomeMainAdapter
import java.time.Duration
import java.time.LocalDate
import java.util.Locale

/** First run: welcome, questionnaire, plan result, through MainActivity's routing. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = Launch.app
    private val prefs get() = app.getSharedPreferences("myprefs", 0)

    private fun idle(s: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))

    /**
     * The questionnaire reopens on this page when the launcher path reaches it.
     */
    private fun resumeAt(page: Int) = prefs.edit().putInt("needShowGreetingsProgress", page).commit()

    @Test
    fun welcomeStartEnablesAnalyticsAndOpensQuestionnaire() {
        val a = Launch.start()
        val fa = FirebaseAnalytics.getInstance(app)
        // Analytics storage consent stays denied until the welcome start button is pressed.
        assertEquals(ConsentStatus.DENIED, fa.consent[ConsentType.ANALYTICS_STORAGE])
        a.findViewById<View>(R.id.gaStart).performClick()
        assertEquals(ConsentStatus.GRANTED, fa.consent[ConsentType.ANALYTICS_STORAGE])
        assertEquals(GreetingsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun welcomeBackClosesApp() {
        val a = Launch.start()
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(a.isFinishing)
    }

    @Test
    fun questionnaireStoresAnswersAndResumes() {
        Launch.start().findViewById<View>(R.id.gaStart).performClick()
        // Built by hand so it can be paused and stopped before the stored values are read.
        val c = Robolectric.buildActivity(GreetingsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle(1)
        val a = c.get()
        // fs1L3 should store 3 under obGoalsSelection, and ob6L2 should store 2 under
        // quest_erect_ans. After Next and six seconds the pager sits on page 2.
        a.findViewById<View>(R.id.fs1L3).performClick()
        a.findViewById<View>(R.id.agNext).performClick()
        idle(6)
        val pager = a.findViewById<ViewPager2>(R.id.agPager)
        assertEquals(2, pager.currentItem)
        a.findViewById<View>(R.id.ob6L2).performClick()
        c.pause().stop()
        assertEquals(3, prefs.getInt("obGoalsSelection", 0))
        assertEquals(2, prefs.getInt("quest_erect_ans", 0))
        assertEquals(2, prefs.getInt("needShowGreetingsProgress", 0))
        // Relaunching resumes on the saved page 2.
        val front = Launch.start()
        assertEquals(GreetingsActivity::class.java, front.javaClass)
        assertEquals(2, front.findViewById<ViewPager2>(R.id.agPager).currentItem)
    }

    @Test
    fun systemBackReturnsToPreviousPage() {
        resumeAt(3)
        val a = Launch.start()
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle(1)
        // On a later page, back moves the pager one page down instead of finishing: page 3 goes to
        // 2.
        assertFalse(a.isFinishing)
        assertEquals(2, a.findViewById<ViewPager2>(R.id.agPager).currentItem)
    }

    @Test
    fun quizPageRefusesNextWithoutAnswer() {
        resumeAt(2)
        val a = Launch.start()
        val next = a.findViewById<View>(R.id.agNext)
        // Next stays disabled until an answer on this page is picked.
        assertFalse(next.isEnabled)
        a.findViewById<View>(R.id.ob6L4).performClick()
        assertTrue(next.isEnabled)
    }

    @Test
    fun morningErectionCardWordStoresAnswer() {
        resumeAt(8)
        val a = Launch.start()
        // Tapped by coordinates so the touch reaches whichever view is drawn over the card's first
        // child, as a finger would.
        Launch.tap((a.findViewById<View>(R.id.ob12MWL1) as android.view.ViewGroup).getChildAt(0))
        assertEquals(1, ObManager.getAnswer(app, ObManager.DiagnosticQuestion.QUEST_MORNING_WOOD))
        assertTrue(a.findViewById<View>(R.id.agNext).isEnabled)
    }

    @Test
    fun notifPageAsksPermissionThenAdvances() {
        resumeAt(13)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val a = Launch.start()
        a.findViewById<View>(R.id.obNotifEnable).performClick()
        val req = shadowOf(a).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), req.requestedPermissions.toList())
        // The test answers the request itself with a denial. The pager still moves on from page 13
        // to 14.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(2)
        assertEquals(14, a.findViewById<ViewPager2>(R.id.agPager).currentItem)
    }

    @Test
    fun endScreenPlanKeepsWeekdayColumnsWhenStartOrSuccessMeetsRowEdge() {
        val end = Robolectric.buildActivity(GreetingsEndActivity::class.java).setup()
        val locale = Locale.getDefault()
        // Shift 0 puts today in the week's first column, shift 3 puts the success day in its last.
        for (shift in listOf(0L, 3L)) try {
            // The fw extension sets the first day of the week to the weekday of today minus shift.
            // With shift 3, the START day (today) lands in column 3 and the next cell in column 4.
            // SUCCESS, three days later, lands in column 6.
            Locale.setDefault(Locale.forLanguageTag("en-GB-u-fw-" + LocalDate.now().minusDays(shift).dayOfWeek.name.take(3).lowercase()))
            // Pausing and resuming is expected to rebuild the calendar under the new locale.
            end.pause().resume()
            val rv = end.get().findViewById<RecyclerView>(R.id.obEndCal)
            val grid = (rv.layoutManager as GridLayoutManager).spanSizeLookup
            val days = (rv.adapter as CalendarAdapter).days
            val start = days.indexOfFirst { it.type == CalendarAdapter.DayType.START }
            assertEquals((shift + 1).toInt(), grid.getSpanIndex(start + 1, 7))
            assertEquals((shift + 3).toInt() % 7, grid.getSpanIndex(days.indexOfFirst { it.type == CalendarAdapter.DayType.SUCCESS }, 7))
            // Span sizes add up to a multiple of 7, so the grid ends on a full row.
            assertEquals(0, days.indices.sumOf { grid.getSpanSize(it) } % 7)
        } finally {
            // Restored even when an assertion fails, so later tests keep the original default
            // locale.
            Locale.setDefault(locale)
        }
    }

    @Test
    fun endScreenFinishesOnboardingThenHomeShowsPaywallAndBaseline() {
        resumeAt(14)
        // Starting on page 14 with an answer stored, the questionnaire's Next leads to the end
        // screen.
        prefs.edit().putInt("quest_erect_ans", 2).commit()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        Launch.open(shadowOf(app).nextStartedActivity, 1000).findViewById<View>(R.id.agNext).performClick()
        main.pause().stop()
        // Idles 8 s on the end screen before its button is pressed.
        val end = Launch.open(shadowOf(app).nextStartedActivity, 8000)
        assertEquals(GreetingsEndActivity::class.java, end.javaClass)
        end.findViewById<View>(R.id.agEndNext).performClick()
        assertTrue(end.isFinishing)
        assertFalse(ObManager(end).needShowGreetings())
        // Finishing onboarding is expected to have created two reminder rows in tnotif.
        val rows = PDBHelper(app).readableDatabase.rawQuery("select count(*) from tnotif", null)
            .use { it.moveToFirst(); it.getInt(0) }
        assertEquals(2, rows)
        // Resuming Home after the end screen starts the paywall flagged IS_ONBOARDING.
        main.restart().resume()
        val pw = shadowOf(app).nextStartedActivity
        assertEquals(MoneyUniversalActivity::class.java.name, pw.component!!.className)
        assertTrue(pw.getBooleanExtra("IS_ONBOARDING", false))
        val rv = main.get().findViewById<RecyclerView>(R.id.fhmRV)
        // Polls until Home's list holds a measurement block, allowing for its background load.
        assertTrue(Launch.settle { (0 until rv.adapter!!.itemCount).any { rv.adapter!!.getItemViewType(it) == HomeMainAdapter.TYPE_MEAS } })
    }
}
