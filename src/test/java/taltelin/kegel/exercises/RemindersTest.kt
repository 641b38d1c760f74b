/*
 * Checks reminder scheduling and delivery end to end. The cases are reminders made in the settings
 * dialog, the choice after a workout, the resume reminder, and the home-screen widget. Alarms are
 * found in the AlarmManager shadow by their PendingIntent request code; a user reminder uses 1992
 * + id × 100, with weekly ones adding 0 to 6. deliver fires an alarm through its PendingIntent and
 * idles, and notifications are read back under the same code. finishWorkout gives
 * TrainingDoneActivity the extras of a finished week-1 day-1 workout, so later checks see a
 * workout done today.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import taltelin.kegel.exercises.classes.notif.NotifAttribution
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.WindgetKegel

/** Reminders, notifications, after-workout reminder, widget. */
@RunWith(RobolectricTestRunner::class)
class RemindersTest {
    private val app get() = Launch.app
    private val notifs get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /**
     * Returns the first alarm on ctx's AlarmManager whose PendingIntent has the given request
     * code, or null. Alarms without an operation are skipped.
     */
    private fun alarm(code: Int, ctx: Context = app): ShadowAlarmManager.ScheduledAlarm? =
        shadowOf(ctx.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .firstOrNull { it.operation != null && shadowOf(it.operation).requestCode == code }

    /** Fires [code]'s alarm as the host does: through its PendingIntent. */
    private fun deliver(code: Int, ctx: Context = app) {
        // Throws when no alarm with that code is scheduled.
        shadowOf(ctx.getSystemService(AlarmManager::class.java)).fireAlarm(alarm(code, ctx)!!)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Settings, Reminders, add: the screen and its new-reminder dialog. */
    private fun openNewReminderDialog(): Pair<Activity, android.app.Dialog> {
        Launch.markOnboardingDone()
        // Home's settings menu, then the notifications preference, then the add button. The dialog
        // returned is the latest one shown.
        shadowOf(Launch.start()).clickMenuItem(R.id.menu_main_settings)
        val settings = Launch.open(shadowOf(app).nextStartedActivity, 500) as SettingsActivity
        (settings.supportFragmentManager.findFragmentById(R.id.asParent) as SettingsFragment)
            .findPreference<androidx.preference.Preference>("prefNotifications")!!.performClick()
        val screen = Launch.open(shadowOf(app).nextStartedActivity, 500)
        screen.findViewById<View>(R.id.anNDAdd).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        return screen to dialog
    }

    /** A full week-1 day-1 workout handed to the done screen as TrainingActivity does. */
    private fun finishWorkout(): Activity = Launch.open(
        Intent(app, TrainingDoneActivity::class.java)
            .putExtra(TrainingDoneActivity.WEEK, 1).putExtra(TrainingDoneActivity.DAY, 1)
            .putExtra(TrainingDoneActivity.ACTIDS, "").putExtra(TrainingDoneActivity.TIME, 300)
            .putExtra(TrainingDoneActivity.MDATE, MUtils.getDateLine(null, MUtils.DateType.DB))
            .putExtra(TrainingDoneActivity.ID, 1), 500
    )

    @Test
    fun dailyReminderFromScreenFiresNotificationWhoseTapOpensMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (screen, dialog) = openNewReminderDialog()
        dialog.findViewById<EditText>(R.id.dnName).setText("Evening")
        dialog.findViewById<View>(R.id.dnSet).performClick()
        val id = PDBHelper(app).use { h ->
            h.readableDatabase.rawQuery("select _id, name, repeatType from tnotif", null).use {
                // The saved row must hold the typed name and repeatType 1. Its _id gives the alarm
                // code, e.g. id 1 gives 1992 + 100 = 2092.
                assertTrue(it.moveToFirst()); assertEquals("Evening", it.getString(1)); assertEquals(1, it.getInt(2)); it.getInt(0)
            }
        }
        // Scheduling may happen off the main thread, so the test polls for the alarm.
        assertTrue(Launch.settle { alarm(1992 + id * 100, screen) != null })
        // repeatType 1 repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm(1992 + id * 100, screen)!!.interval)
        assertTrue(Launch.settle { screen.findViewById<View>(R.id.anList).visibility == View.VISIBLE })
        deliver(1992 + id * 100, screen)
        // The notification is posted under the alarm's request code, with the reminder name as its
        // title.
        val n = notifs.getNotification(1992 + id * 100)!!
        assertEquals("Evening", n.extras.getString("android.title"))
        n.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        Launch.open(tap, 500)
        // Opening Main from the tap records the entry source as scheduled, and consumeEntrySource
        // reads it back.
        assertEquals(NotifAttribution.TYPE_SCHEDULED, NotifAttribution.consumeEntrySource(app))
    }

    @Test
    fun afterWorkoutChoiceSchedulesAlarm8999() {
        finishWorkout().findViewById<View>(R.id.atdFinish).performClick()
        // Skips any other started activities until the after-workout reminder screen.
        val next = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == NotifAfterActivity::class.java.name }
        val screen = Launch.open(next)
        screen.findViewById<View>(R.id.aNotifAfterL2).performClick()
        screen.findViewById<View>(R.id.aNotifAfterNext).performClick()
        // Option L2 with Next schedules alarm 8999 more than three hours ahead and closes the
        // screen.
        assertTrue(alarm(8999, screen)!!.triggerAtTime > System.currentTimeMillis() + 3 * 3600_000L)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun widgetShowsTodaysCountAfterWorkout() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(WindgetKegel::class.java, R.layout.widget_kegel)
        // Starts at 0 of 2 workouts today, and an alarm with code 990501 is already scheduled once
        // the widget exists.
        assertEquals("0/2", widgets.getViewFor(id).findViewById<TextView>(R.id.widgetKegelProgress).text.toString())
        assertNotNull(alarm(990501))
        finishWorkout()
        // Drains every queued start so only the widget's own click is left to check.
        while (shadowOf(app).nextStartedActivity != null) Unit
        WindgetKegel.updateWidget(app)
        val view = widgets.getViewFor(id)
        // One finished workout today raises the count to 1/2.
        assertEquals("1/2", view.findViewById<TextView>(R.id.widgetKegelProgress).text.toString())
        view.findViewById<View>(R.id.widgetKegelStart).performClick()
        assertEquals(TrainingStarterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun resumeReminderSkippedOnDayWithWorkout() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Alarm 8992 posts a notification on a day with no workout. After a finished workout the
        // same alarm posts nothing.
        TrainingExitUseCase(app).setNotifFor30Mins()
        deliver(8992)
        assertNotNull(notifs.getNotification(8992))
        // Clears the first notification so the second check starts from none.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        TrainingExitUseCase(app).setNotifFor30Mins()
        finishWorkout()
        deliver(8992)
        assertNull(notifs.getNotification(8992))
    }

    @Test
    fun weeklyReminderSavesAndSchedulesOnlyCheckedDays() {
        val (screen, dialog) = openNewReminderDialog()
        // dnT2 switches the dialog to weekly. With every day unchecked, Set is refused with the
        // dnt2Text toast and no row is saved.
        dialog.findViewById<View>(R.id.dnT2).performClick()
        val days = listOf(R.id.dnDay1, R.id.dnDay2, R.id.dnDay3, R.id.dnDay4, R.id.dnDay5, R.id.dnDay6, R.id.dnDay7)
            .map { dialog.findViewById<com.google.android.material.chip.Chip>(it) }
        days.filter { it.isChecked }.forEach { it.performClick() }
        dialog.findViewById<View>(R.id.dnSet).performClick()
        assertEquals(app.getString(R.string.dnt2Text), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        days[0].performClick(); days[3].performClick() // Monday, Thursday
        dialog.findViewById<View>(R.id.dnSet).performClick()
        val id = PDBHelper(app).use { h ->
            h.readableDatabase.rawQuery("select _id, repeatType, dof from tnotif", null).use {
                // A weekly row stores repeatType 2 and the checked days as digits in dof: Monday 1
                // and Thursday 4 give "14".
                assertEquals(1, it.count); it.moveToFirst(); assertEquals(2, it.getInt(1)); assertEquals("14", it.getString(2)); it.getInt(0)
            }
        }
        // One candidate code per weekday offset; only the two checked days should get an alarm.
        val codes = (0..6).map { 1992 + id * 100 + it }
        assertTrue(Launch.settle { codes.count { alarm(it, screen) != null } == 2 })
        val weekdays = codes.mapNotNull { alarm(it, screen) }
            .map { java.util.Calendar.getInstance().apply { timeInMillis = it.triggerAtTime }[java.util.Calendar.DAY_OF_WEEK] }
        assertEquals(setOf(java.util.Calendar.MONDAY, java.util.Calendar.THURSDAY), weekdays.toSet())
    }
}
