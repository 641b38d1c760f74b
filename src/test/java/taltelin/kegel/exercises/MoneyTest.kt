/*
 * Checks the paid features with Robolectric instrumenting the money package. Paywalls are reached
 * from Home's menu, from their own intents, from the post-workout schedule and from the ripened
 * win-back offer, and each of those paths must leave pro off. Other tests cover the rating
 * dialog's store hand-off, the Settings entries once pro is set directly, and the workout lock
 * rule. home() marks onboarding done before launching, so the chain of started activities ends on
 * MainActivity.
 */
package taltelin.kegel.exercises

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.classes.rate.PreRate
import me.toptas.fancyshowcase.FancyShowCaseView
import java.time.Duration

/** Paywalls, schedule, win-back offer, rating and the pro locks, all answering unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["taltelin.kegel.exercises.classes.money"])
class MoneyTest {
    private val app get() = Launch.app
    /**
     * The default ZERO runs only tasks already due, without moving the clock.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)
    /**
     * Pops the next started-activity intent from the shadow, or null when none is queued.
     */
    private fun next() = shadowOf(app).nextStartedActivity

    private fun home(): MainActivity {
        Launch.markOnboardingDone()
        return Launch.start() as MainActivity
    }

    @Test
    fun paywallFromHomeShowsLoadErrorAndLeavesProOff() {
        val main = home()
        shadowOf(main).clickMenuItem(R.id.menu_main_pro)
        val pw = Launch.open(next(), 500)
        assertEquals(MoneyUniversalActivity::class.java, pw.javaClass)
        // With no product data loaded, the pay comment shows the load-error text.
        assertEquals(pw.getString(R.string.money_universal_load_error), pw.findViewById<TextView>(R.id.am3PayComment).text.toString())
        pw.findViewById<TextView>(R.id.am3Restore).performClick()
        idle()
        // Restore finds nothing and reports that in a toast.
        assertEquals(pw.getString(R.string.am3RestoreNo), ShadowToast.getTextOfLatestToast())
        assertFalse(Money.isProEnabled(app))
    }

    @Test
    fun olderPaywallSOpensFromItsIntentAndLeavesProOff() {
        val pw = Launch.open(Intent(app, MoneyS::class.java), 500)
        assertTrue(pw.findViewById<View>(R.id.am3Subscribe).isEnabled)
        pw.findViewById<View>(R.id.am3Subscribe).performClick()
        pw.findViewById<View>(R.id.am3Restore).performClick()
        idle()
        assertFalse(Money.isProEnabled(app))
        // Tapping subscribe and restore must neither enable pro nor close the screen.
        assertFalse(pw.isFinishing)
    }

    @Test
    fun olderPaywallScr2OpensFromItsIntentAndLeavesProOff() {
        val pw = Launch.open(Intent(app, MoneyScr2Activity::class.java).putExtra("moneySourceCode", "MAIN_MENU"), 500)
        assertTrue(pw.findViewById<View>(R.id.am3SubscribePw2).isEnabled)
        pw.findViewById<View>(R.id.am3SubscribePw2).performClick()
        pw.findViewById<View>(R.id.am3Restore).performClick()
        idle()
        assertFalse(Money.isProEnabled(app))
        assertFalse(pw.isFinishing)
    }

    @Test
    fun scheduleOpensFirstPaywallAfterAWorkoutOnly() {
        Launch.markOnboardingDone()
        // Skips the in-workout guide and calls showed() on the schedule before Home opens. Home
        // then starts nothing within two seconds of looper time.
        app.getSharedPreferences("myprefs", 0).edit().putBoolean("isNeedEducationInTraining", false).commit()
        MoneyShower(app).showed()
        val home = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle(Duration.ofSeconds(2))
        assertNull(next())
        TrainingStarterActivity.start(home.get())
        Launch.open(next(), 500).findViewById<View>(R.id.atsStart).performClick()
        // Home is paused and stopped while the workout runs, then restarted after it. The paywall
        // with source MAIN_FULL_WINDOW is started on that resume.
        home.pause().stop()
        val training = Launch.open(next(), 500)
        // Dismisses the showcase overlay, lets 20 s of looper time pass in the workout, then
        // leaves through the exit button and the dialog's exit.
        FancyShowCaseView.hideCurrent(training)
        idle(Duration.ofSeconds(20))
        training.findViewById<View>(R.id.atExit).performClick()
        idle()
        training.findViewById<View>(R.id.dteExit).performClick()
        idle()
        assertEquals(TrainingDoneActivity::class.java.name, next()?.component?.className)
        home.restart().resume()
        idle()
        val pw = next()
        assertEquals(MoneyUniversalActivity::class.java.name, pw?.component?.className)
        assertEquals("MAIN_FULL_WINDOW", pw?.getStringExtra("moneySourceCode"))
    }

    @Test
    fun winbackOfferRipensAfterItsHours() {
        // Turns the offer on with a 24-hour ripening time. After the paywall is opened and closed
        // the offer is still hidden; once 25 hours of looper time pass it is visible.
        WinbackOfferManager(app).updateConfig("""{"enabled":true,"buy_sku":"taltelin.mkegel.sub12","ripen_h":24}""")
        val main = home()
        shadowOf(main).clickMenuItem(R.id.menu_main_pro)
        Launch.open(next(), 500).finish()
        assertFalse(WinbackOfferManager(app).isOfferVisible())
        idle(Duration.ofHours(25))
        assertTrue(WinbackOfferManager(app).isOfferVisible())
        // A fresh Home then starts MoneyMorePwActivity for the offer.
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle()
        val offer = next()
        assertEquals(MoneyMorePwActivity::class.java.name, offer?.component?.className)
        Launch.open(offer!!, 500)
        assertFalse(Money.isProEnabled(app))
    }

    @Test
    fun fiveStarsOpenTheStore() {
        PreRate.setRateTriggerEnabled(app)
        app.getSharedPreferences("myprefs", 0).edit().putString("AppStartDate", "2020-01-01 10:00").commit()
        // Registers a store activity for the market link so that view intent resolves and is
        // recorded as started.
        val store = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}")), store)
        val settings = Launch.open(Intent(app, SettingsActivity::class.java), 500) as SettingsActivity
        val f = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
        f.onPreferenceTreeClick(f.findPreference("prefrateapp")!!)
        idle()
        // Setting five stars on the dialog's rating bar is expected to start the market intent for
        // this package.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.dr2Rating).rating = 5f
        idle()
        assertEquals("market://details?id=${app.packageName}", next()?.dataString)
    }

    @Test
    fun proSetByTestHidesPaywallEntries() {
        // Sets pro directly with a product id. Settings then shows the has-pro title and hides the
        // ads entry.
        Money.setProEnabled(app, "taltelin.mkegel.sub12")
        val settings = Launch.open(Intent(app, SettingsActivity::class.java), 500) as SettingsActivity
        val f = settings.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().first()
        assertEquals(app.getString(R.string.money2HasPro), f.findPreference<Preference>("prefPro")!!.title)
        assertFalse(f.findPreference<Preference>("pref_ads")!!.isVisible)
    }

    @Test
    fun lockFollowsThePayedColumn() {
        // Workout 23 is locked when the boolean is false and open when it is true. Workout 29 is
        // open either way.
        assertTrue(Money.isKegelWorkoutLocked(app, false, 23))
        assertFalse(Money.isKegelWorkoutLocked(app, false, 29))
        assertFalse(Money.isKegelWorkoutLocked(app, true, 23))
    }
}
