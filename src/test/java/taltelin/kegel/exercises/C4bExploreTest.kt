package taltelin.kegel.exercises

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import taltelin.kegel.exercises.classes.notif.Reciever
import taltelin.kegel.exercises.helpers.WidgetMidnightReceiver
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class C4bExploreTest {
    private val app get() = Launch.app
    private fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun tryIt(name: String, f: () -> Unit) {
        try { f(); println("EXPLORE OK $name") } catch (t: Throwable) { println("EXPLORE FAIL $name: $t"); t.printStackTrace(System.out) }
    }
    private fun drain(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map { "${it.action} ${it.component?.className} ${it.data}" }.toList()

    @Test
    fun settingsItems() {
        Launch.markOnboardingDone()
        val home = Launch.start()
        shadowOf(home).clickMenuItem(R.id.menu_main_settings)
        val s = Launch.open(shadowOf(app).nextStartedActivity, 500) as SettingsActivity
        val f = s.supportFragmentManager.findFragmentById(R.id.asParent) as PreferenceFragmentCompat
        for (k in listOf("prefPro", "prefWorkoutsCnt", "prefNotifications", "prefBreakTime", "prefShowBreakTips", "prefSounds", "prefVoice", "prefUnits",
            "prefWidget", "prefbuyrestore", "prefrateapp", "prefConnect", "pref_ideas", "pref_share", "prefotherapps", "prefWeb", "prefTerms", "prefPolicy", "prefResp", "pref_ads", "prefAbout")) {
            tryIt("pref $k") {
                val p = f.findPreference<Preference>(k)
                println("EXPLORE pref $k exists=${p != null} visible=${p?.isVisible} title=${p?.title} summary=${p?.summary}")
                p!!.performClick(); idle()
                println("EXPLORE   dialog=${ShadowDialog.getLatestDialog()?.javaClass?.name} toast=${ShadowToast.getTextOfLatestToast()} started=${drain()}")
                ShadowDialog.getLatestDialog()?.dismiss(); idle()
            }
        }
        tryIt("recyclerLayout") { s.window.decorView.measure(0, 0); println("EXPLORE rv children=${f.listView.childCount}") }
        tryIt("screenshot") { Launch.screenshot(s, java.io.File("target/c4b-settings.png")) }
    }

    @Test
    fun otherScreens() {
        tryIt("widgetSettings") {
            shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true)
            val a = Launch.open(Intent(app, SettingsWidgetActivity::class.java), 300)
            a.findViewById<View>(R.id.aswAddWidget).performClick(); idle()
            println("EXPLORE widget toast/snack ok; manual=${a.findViewById<View>(R.id.aswManualInstruction).visibility}")
            Launch.screenshot(a, java.io.File("target/c4b-widget.png"))
        }
        tryIt("tts") {
            val a = Launch.open(Intent(app, SettingsTtsActivity::class.java), 500)
            idle(3000)
            val f = a.supportFragmentManager.fragments.first() as PreferenceFragmentCompat
            println("EXPLORE tts status=${f.findPreference<Preference>("prefTTSStatus")?.title} lang=${f.findPreference<Preference>("prefTTSLanguage")?.summary}")
            f.findPreference<Preference>("prefTTSVoice")!!.performClick(); idle(3000)
            println("EXPLORE tts after click status=${f.findPreference<Preference>("prefTTSStatus")?.title} dialog=${ShadowDialog.getLatestDialog()}")
            for (k in listOf("prefTTSLanguage", "prefTTSDownload", "prefTTSSettings")) { f.findPreference<Preference>(k)!!.performClick(); idle(); println("EXPLORE tts $k -> ${drain()} toast=${ShadowToast.getTextOfLatestToast()}") }
            Launch.screenshot(a, java.io.File("target/c4b-tts.png"))
        }
        tryIt("sounds") {
            val a = Launch.open(Intent(app, SettingsSoundsActivity::class.java), 500)
            val f = a.supportFragmentManager.fragments.first() as PreferenceFragmentCompat
            f.findPreference<Preference>("prefSoundMine")!!.performClick(); idle()
            f.findPreference<Preference>("prefVibrateTrainType")!!.performClick(); idle()
            println("EXPLORE sounds dialog=${a.supportFragmentManager.fragments}")
            a.window.decorView.findViewById<View>(R.id.prefPlayButton)?.performClick()
            Launch.screenshot(a, java.io.File("target/c4b-sounds.png"))
        }
        tryIt("notifEditDelete") {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val a = Launch.open(Intent(app, NotifActivity::class.java), 500)
            a.findViewById<View>(R.id.anNDAdd).performClick(); idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dnT2).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dnSet).performClick(); Thread.sleep(300); idle(500); Thread.sleep(300); idle(500)
            val rv = a.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.anList)
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 1920)
            println("EXPLORE notif list count=${rv.adapter?.itemCount} children=${rv.childCount}")
            rv.getChildAt(0)?.performClick(); idle()
            println("EXPLORE edit dialog title=${ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.dnTitle).text}")
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.dnDelete).performClick(); Thread.sleep(300); idle(500)
            println("EXPLORE alarms=${shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.map { shadowOf(it.operation).requestCode }}")
            Launch.screenshot(a, java.io.File("target/c4b-notif.png"))
        }
        tryIt("notifAfterCustom") {
            val a = Launch.open(Intent(app, NotifAfterActivity::class.java), 300)
            a.findViewById<View>(R.id.aNotifAfterL4).performClick(); idle()
            println("EXPLORE after dialog=${ShadowDialog.getLatestDialog()}")
            Launch.screenshot(a, java.io.File("target/c4b-after.png"))
        }
        for (code in listOf(8995, 8999, 8989, 2092)) tryIt("receive $code") {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            Reciever().onReceive(app, Intent(app, Reciever::class.java).setAction("$code").putExtra("extra", code))
            val n = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(code)
            println("EXPLORE receive $code -> ${n?.extras?.getString("android.title")} / ${n?.channelId}")
        }
        tryIt("midnight") { WidgetMidnightReceiver().onReceive(app, Intent(app, WidgetMidnightReceiver::class.java)) }
    }
}
