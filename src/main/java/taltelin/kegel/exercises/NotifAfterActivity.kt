package taltelin.kegel.exercises

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Calendar
import taltelin.kegel.exercises.classes.notif.AutoNotify
import taltelin.kegel.exercises.databinding.ActivityNotifAfterBinding
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

/**
 * Picker for an "after workout" reminder. Time options are computed relative
 * to "now": +2h, +4h and +6h (each rounded to the nearest 10 min), with anything
 * past the latest convenient hour (22:00) rolled over to tomorrow morning slots.
 */
class NotifAfterActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivityNotifAfterBinding

    /**
     * 0 means nothing is picked, 1 to 3 are the preset lines and 4 is the personal time; the
     * continue button schedules only for 1..4.
     */
    private var selection = 0 // variable who handles selection

    private var customTime: Calendar? = null
    private var timeToNotify = Calendar.getInstance() // time for notification

    private var time1 = Calendar.getInstance() // time for first line
    private var time2 = Calendar.getInstance() // time for second line
    private var time3 = Calendar.getInstance() // time for third line

    /** Builds the three preset options relative to the current time, rolling late ones to tomorrow. */
    private fun buildTimeOptions(): List<TimeOption> {
        val now = MUtils.getCalendarTime("")
        val todayCap = now.clone() as Calendar
        todayCap.set(Calendar.HOUR_OF_DAY, LATEST_TODAY_HOUR)
        todayCap.set(Calendar.MINUTE, 0)
        todayCap.set(Calendar.SECOND, 0)
        todayCap.set(Calendar.MILLISECOND, 0)

        val offsetsHours = intArrayOf(2, 4, 6)
        val prefixes = intArrayOf(R.string.notifAfterTimeToday1, R.string.notifAfterTimeToday2, R.string.notifAfterTimeToday3)
        var tomorrowSlot = 0
        return List(3) { i ->
            val candidate = plusHoursRounded(now, offsetsHours[i])
            // A candidate at exactly 22:00 still counts as today, because after() is strict. The
            // cap uses now's date, so a candidate past midnight also rolls over. For example, at
            // 20:30 the +4h option is 00:30 and becomes tomorrow 10:00.
            if (candidate.after(todayCap)) {
                // The offsets grow, so once one option rolls over the later ones do too. The
                // counter hands them tomorrow slots in order: 10:00, 12:00, 14:00. At 19:13 the
                // options are today 21:10, tomorrow 10:00 and tomorrow 12:00.
                val tomorrow = tomorrowSlot(now, tomorrowSlot++)
                TimeOption(tomorrow, labelFor(R.string.notifAfterTomorrow, tomorrow))
            } else {
                TimeOption(candidate, labelFor(prefixes[i], candidate))
            }
        }
    }

    /** Assigns each "after workout" time and its user-facing line label. */
    private fun fillNames() {
        val options = buildTimeOptions()
        time1 = options[0].time
        time2 = options[1].time
        time3 = options[2].time
        binding.aNotifAfterL1Text.text = options[0].label
        binding.aNotifAfterL2Text.text = options[1].label
        binding.aNotifAfterL3Text.text = options[2].label
    }

    /** Hides the personal-time text from the UI */
    private fun hidePersonalTimeView() {
        binding.aNotifAfterL4TextTime.visibility = View.GONE
    }

    /** Joins a prefix with a concrete clock time. */
    private fun labelFor(prefixRes: Int, time: Calendar): String = getString(
        R.string.notifAfterTimeWithClock,
        getString(prefixRes),
        MUtils.getDateLine(time, MUtils.DateType.TIME)
    )

    /** [hours] past [now], snapped to a clean 10-minute boundary with zeroed seconds. */
    private fun plusHoursRounded(now: Calendar, hours: Int): Calendar {
        val t = now.clone() as Calendar
        t.add(Calendar.HOUR_OF_DAY, hours)
        // Can reach 60, for example 16:57 gives (57 + 5) / 10 * 10 = 60. Clearing MINUTE and then
        // add() carries it into the next hour, so the time becomes 17:00. 16:54 gives 50, so
        // 16:50.
        val minutes = (t.get(Calendar.MINUTE) + 5) / 10 * 10 // nearest 10
        t.set(Calendar.MINUTE, 0)
        t.set(Calendar.SECOND, 0)
        t.set(Calendar.MILLISECOND, 0)
        // add() rather than set() so that 60 minutes, or an hour that passes midnight, carries
        // into the hour and the date.
        t.add(Calendar.MINUTE, minutes)
        return t
    }

    /** Asks for notification permission if needed, then closes the screen. */
    private fun requestNotifPermissionAndFinish() {
        MPermissions.isNeedRequestNotifPermission(this, object: MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch("android.permission.POST_NOTIFICATIONS")
            }
        }, object : MPermissions.RequestPermissionResultant2 {
            override fun request() {
                finish()
            }
        })
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires.
     */
    private val notificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            finish() // either way close the activity
        }

    /** Toggles each reminder line on tap and wires the continue button. */
    private fun setClickers() {
        binding.aNotifAfterL1.setOnClickListener {
            selection = if(selection == 1) 0 else 1
            if(selection == 1) {
                // Cloned so that later picker edits to timeToNotify never change the preset times.
                timeToNotify = time1.clone() as Calendar
            }
            setSelection()
            hidePersonalTimeView()
        }

        binding.aNotifAfterL2.setOnClickListener {
            selection = if(selection == 2) 0 else 2
            if(selection == 2) {
                timeToNotify = time2.clone() as Calendar
            }
            setSelection()
            hidePersonalTimeView()
        }

        binding.aNotifAfterL3.setOnClickListener {
            selection = if(selection == 3) 0 else 3
            if(selection == 3) {
                timeToNotify = time3.clone() as Calendar
            }
            setSelection()
            hidePersonalTimeView()
        }

        binding.aNotifAfterL4.setOnClickListener {
            selection = 4
            setSelection()
            showPersonalTimeView()
        }

        binding.aNotifAfterNoReminders.setOnClickListener {
            finish()
        }

        binding.aNotifAfterNext.setOnClickListener {
            if (selection in 1..4) { //set except "no reminders"
                // The reminder is scheduled before the permission prompt, so it stays set whether
                // the permission is granted or denied.
                setNotif()
                requestNotifPermissionAndFinish()
            } else {
                finish()
            }
        }
    }
    /** Schedules the selected "after workout" reminder. */
    private fun setNotif() {
        val helper = AutoNotify(this)
        helper.setAfterNotify(timeToNotify)
    }
    /** Updates check marks and the continue button label for [selection]. */
    private fun setSelection() {
        binding.aNotifAfterL1c.setImageResource(if (selection == 1) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding.aNotifAfterL2c.setImageResource(if (selection == 2) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding.aNotifAfterL3c.setImageResource(if (selection == 3) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding.aNotifAfterL4c.setImageResource(if (selection == 4) R.drawable.ic_greet_check else R.drawable.ic_greet_check_no)
        binding.aNotifAfterNext.setText(if(selection in 1..4) R.string.notifAfterSetReminder else R.string.continueGo )
    }
    /** Renders the chosen time in the personal-time line. */
    private fun setTimeText() {
        binding.aNotifAfterL4TextTime.text = "${getString(R.string.notifAfterTime)} ${MUtils.getDateLine(timeToNotify, MUtils.DateType.TIME)}"
    }
    /** Prefills the personal line with the last custom time or the first preset and opens the picker. */
    private fun showPersonalTimeView() {
        // The date comes from the source as well, so a preset that rolled to tomorrow keeps
        // tomorrow's date when only the hour and minute are picked.
        timeToNotify = (customTime ?: time1).clone() as Calendar
        if(customTime != null) {
            binding.aNotifAfterL4TextTime.visibility = View.VISIBLE
            setTimeText()
        }
        showTimePicker()
    }

    /** Opens the time picker, snapping a past choice to tomorrow. */
    private fun showTimePicker() {
        val dialog = TimePickerDialog(
            this,
            R.style.AppTheme_DatePickerDialog,
            { _, hour, minute ->
                timeToNotify.set(Calendar.HOUR_OF_DAY, hour)
                timeToNotify.set(Calendar.MINUTE, minute)
                timeToNotify.set(Calendar.SECOND, 0)
                timeToNotify.set(Calendar.MILLISECOND, 0)
                // A past clock time means tomorrow, not "now".
                if (timeToNotify.timeInMillis <= System.currentTimeMillis()) {
                    timeToNotify.add(Calendar.DAY_OF_MONTH, 1)
                    MUtils.toast(this, getString(R.string.notifShiftedToTomorrow))
                }
                customTime = timeToNotify.clone() as Calendar
                binding.aNotifAfterL4TextTime.visibility = View.VISIBLE
                setTimeText()
            },
            timeToNotify.get(Calendar.HOUR_OF_DAY),
            timeToNotify.get(Calendar.MINUTE),
            DTFormatter.is24(this)
        )
        // Cancelling clears the whole selection, including a previously confirmed personal time.
        dialog.setOnCancelListener {
            selection = 0
            setSelection()
            hidePersonalTimeView()
        }
        dialog.show()
    }

    /** Tomorrow's slot for preset index [slot] (slots spaced 2h apart, first at 10:00). */
    private fun tomorrowSlot(now: Calendar, slot: Int): Calendar {
        val t = now.clone() as Calendar
        t.add(Calendar.DAY_OF_MONTH, 1)
        // slot 0, 1 and 2 map to 10, 12 and 14 o'clock.
        t.set(Calendar.HOUR_OF_DAY, TOMORROW_FIRST_HOUR + slot * TOMORROW_STEP_HOURS)
        t.set(Calendar.MINUTE, 0)
        t.set(Calendar.SECOND, 0)
        t.set(Calendar.MILLISECOND, 0)
        return t
    }

    /** A preset time plus the user-visible line label for it. */
    private class TimeOption(val time: Calendar, val label: String)

    companion object {
        /** Latest hour at which a "today" preset still makes sense; later rolls to tomorrow. */
        private const val LATEST_TODAY_HOUR = 22
        private const val TOMORROW_FIRST_HOUR = 10
        private const val TOMORROW_STEP_HOURS = 2

        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NotifAfterActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // Called after the locale-wrapped base context is attached, so split resources are
        // available to this activity.
        SplitCompat.installActivity(this)
    }
    
    override fun finish() {
        super.finish()
        // Every close path goes through here, so the closing transition is always applied.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotifAfterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge: only the continue button sits on the nav bar, so only
        // its bottom margin gets the insets.
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aNotifAfterToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        with(MUtils2) {
            binding.aNotifAfterNext.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }

        fillNames()
        selection = 1 // pre select first line
        // Cloned so that picker edits never change time1.
        timeToNotify = time1.clone() as Calendar
        setSelection()
        setClickers()
    }
    
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
