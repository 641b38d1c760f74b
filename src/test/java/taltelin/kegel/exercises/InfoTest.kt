/*
 * Robolectric tests for the info articles, the FAQ tab, the Kegel FAQ, the promo code dialog and
 * restoring a purchase from About. cardAt scrolls to the first InfoAdapter item that matches a
 * condition, clicks it and returns its id. That id is then compared with what the paywall or the
 * read counter saw. Onboarding is marked done before each test, and the FAQ tab is reached by
 * selecting the third bottom navigation item.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.kegel.exercises.classes.info.InfoAdapter
import taltelin.kegel.exercises.classes.info.InfoData
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.info.InfoPageActivity
import java.time.Duration

/** Articles from Home and the FAQ tab, Kegel FAQ, subscription FAQ promo code, About restore. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp")
class InfoTest {
    private val app get() = Launch.app

    @Before
    fun setUp() = Launch.markOnboardingDone()

    private fun idle(ms: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun next(): Intent = shadowOf(app).nextStartedActivity

    private fun faqTab(): Activity = Launch.start().also {
        it.findViewById<BottomNavigationView>(R.id.amNavView).selectedItemId = R.id.nav3
        idle()
    }

    /**
     * The condition is tested on adapter positions, and first() throws if no item matches.
     * Scrolling and idling make sure the holder exists before it is clicked.
     */
    private fun cardAt(rv: RecyclerView, pick: (Int) -> Boolean): Int {
        val list = (rv.adapter as InfoAdapter).list
        val pos = list.indices.first(pick)
        rv.scrollToPosition(pos); idle()
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        return list[pos].id
    }

    @Test
    fun homeCardArticleMarksReadAndEndOpensStarter() {
        val home = Launch.start()
        Launch.settle { home.findViewById<RecyclerView>(R.id.fhInfo) != null }
        val rv = home.findViewById<RecyclerView>(R.id.fhInfo)
        val list = (rv.adapter as InfoAdapter).list
        // Picks an unlocked card whose id is not 11, 12, 13 or 25.
        cardAt(rv) { !list[it].isLocked && list[it].id !in setOf(11, 12, 13, 25) }
        val page = Launch.open(next())
        assertEquals(InfoPageActivity::class.java, page.javaClass)
        // Opening an article must raise the read count to 1.
        assertEquals(1, InfoData(app).pagesReadCount())
        val button = page.findViewById<View>(R.id.aipButton)
        var started: Intent? = null
        // Clicks the page button up to 20 times, idling after each click, until an activity start
        // is recorded. The test expects that start to be the workout starter.
        repeat(20) { if (started == null) { button.performClick(); idle(); started = shadowOf(app).nextStartedActivity } }
        assertEquals(TrainingStarterActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun faqTabListsCardsAndLockedOneOpensPaywall() {
        val tab = faqTab()
        val rv = tab.findViewById<RecyclerView>(R.id.fhfInfo2)
        val n = rv.adapter!!.itemCount
        assertTrue(n > 0)
        assertEquals("0/$n", tab.findViewById<TextView>(R.id.fhfInfo2Counter).text.toString())
        val all = listOf(R.id.fhfInfo1, R.id.fhfInfo4).map { tab.findViewById<RecyclerView>(it) } + rv
        // Picks the first of the three lists that holds a locked card; the paywall must report FAQ
        // along with that card's id.
        val locked = all.first { r -> (r.adapter as InfoAdapter).list.any { it.isLocked } }
        val id = cardAt(locked) { (locked.adapter as InfoAdapter).list[it].isLocked }
        val pw = next()
        assertEquals(MoneyUniversalActivity::class.java.name, pw.component!!.className)
        assertEquals("FAQ", pw.getStringExtra("moneySourceCode"))
        assertEquals(id.toString(), pw.getStringExtra("moneySourceDetail"))
    }

    @Test
    fun kegelFaqShowsCardsAndQuestions() {
        faqTab().findViewById<View>(R.id.fhfInfo1Title).performClick()
        val kegel = Launch.open(next())
        assertEquals(KegelInfoActivity::class.java, kegel.javaClass)
        assertTrue(kegel.findViewById<RecyclerView>(R.id.aKegelInfo1Rv).adapter!!.itemCount > 0)
        // The question list must hold exactly 16 entries.
        assertEquals(16, kegel.findViewById<RecyclerView>(R.id.aKegelInfo2Rv).adapter!!.itemCount)
    }

    @Test
    fun wrongPromoCodeIsRefused() {
        val faq = Launch.open(Intent(app, FaqActivity::class.java))
        shadowOf(faq).clickMenuItem(R.id.menu_faq_promo)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        // An unknown code must keep the dialog open and leave Pro off.
        dialog.findViewById<EditText>(R.id.dpCode).setText("XYZ0101")
        dialog.findViewById<View>(R.id.dpContinue).performClick()
        idle()
        assertTrue(dialog.isShowing)
        assertFalse(Money.isProEnabled(app))
    }

    @Test
    fun aboutRestoreReportsNoPurchase() {
        val about = Launch.open(Intent(app, AboutActivity::class.java))
        about.findViewById<View>(R.id.aboutRestoreRow).performClick()
        val pw = Launch.open(next(), 1000)
        assertEquals("RESTORE", pw.intent.getStringExtra("moneySourceCode"))
        // With no purchase on record, restore must show the "no purchase" toast and leave Pro off.
        pw.findViewById<View>(R.id.am3Restore).performClick()
        Launch.settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.am3RestoreNo), ShadowToast.getTextOfLatestToast())
        assertFalse(Money.isProEnabled(app))
    }
}
