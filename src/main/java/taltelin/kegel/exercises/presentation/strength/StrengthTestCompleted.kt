/*
 * Shows the result of a timed strength test, passed in as a count of seconds. It animates the
 * count, rates it by level, and compares it with the last stored result. It then lets the user
 * save, retry, or toggle a reminder. onCreate fills the views and wires the buttons, back handling
 * and reminder switch, and onResume re-syncs the switch. Saving runs on an IO coroutine: on
 * success it logs the test, marks the strength block changed, schedules or cancels a reminder
 * three days ahead and finishes, and on failure it stays open. The flags isSaving, saveFailed and
 * suppressSwitchListener are shared by these paths to stop double saves and to keep switch changes
 * made in code from firing the switch listener.
 */
package taltelin.kegel.exercises.presentation.strength

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.MainActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.notif.StrengthReminder
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.ActivityStrengthTestCompletedBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class StrengthTestCompleted : AppCompatActivity() {
    companion object {
        const val TIME_TEST_DONE = "timeDobe"
        /**
         * Puts the seconds into the intent under TIME_TEST_DONE, which setData reads back with a
         * default of 0, then applies the open transition to the calling activity.
         */
        fun start(activity: Activity, time: Int){
            activity.startActivity(
                Intent(activity, StrengthTestCompleted::class.java)
                    .putExtra(TIME_TEST_DONE, time)
            )
            MUtils2.overrideOpen(activity)
        }
    }
    var time = 0
    private lateinit var binding: ActivityStrengthTestCompletedBinding
    private lateinit var mSounds: MSounds
    /**
     * Set true when a save starts and reset only when the save fails, so a second save, back press
     * or retry click is ignored while the IO work runs.
     */
    private var isSaving = false
    /**
     * Once a save has failed, back finishes without trying again, while the Save button still
     * allows another attempt.
     */
    private var saveFailed = false
    /**
     * Taken just before the permission request, read by isNotifPermanentlyBlocked in the result
     * callback, then cleared.
     */
    private var notifRequestSnapshot: MPermissions.NotifRequestSnapshot? = null
    /**
     * Wraps every isChecked change made in code, so the check listener does not treat it as a user
     * toggle and start a permission request or write a new reminder state.
     */
    private var suppressSwitchListener = false

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. On denial the switch is reverted under suppressSwitchListener and the
     * reminder is disabled, and the blocked dialog is shown only if the snapshot shows the system
     * will no longer prompt.
     */
    private val notifPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        val reminder = StrengthReminder(this)
        if (granted) {
            reminder.setEnabled(true)
        } else {
            suppressSwitchListener = true
            binding.astcRemindSwitch.isChecked = false
            suppressSwitchListener = false
            reminder.setEnabled(false)
            if (MPermissions.isNotifPermanentlyBlocked(this, notifRequestSnapshot)) {
                showNotifBlockedDialog()
            }
        }
        notifRequestSnapshot = null
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    /**
     * Overridden so that every finish path, including back and a successful save, plays the close
     * transition.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MUtils2.makeSystemBarsSameColor(this, ContextCompat.getColor(this, R.color.colorSurface))
        binding = ActivityStrengthTestCompletedBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        supportActionBar?.hide()
        MUtils2.applyInsetMargin(binding.astcTitle, MUtils2.InsetEdge.TOP, 24)
        MUtils2.applyInsetMargin(binding.astcRetry, MUtils2.InsetEdge.BOTTOM, 16)
        title=""
        mSounds = MSounds(this)

        setData()
        setClickers()
        setNextTime()
        setupReminderToggle()

        // Back saves the result unless a save already failed, in which case it only leaves.
        onBackPressedDispatcher.addCallback(this) {
            if (saveFailed) finish() else saveAndFinish()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids the exception a lateinit property throws when read before it is set.
        if (::mSounds.isInitialized) mSounds.release()
    }
    override fun onResume() {
        super.onResume()
        // Re-syncs the switch on resume, for example after the user returns from notification
        // settings with the permission changed.
        syncReminderSwitch()
    }
    fun setData(){
        time = intent.getIntExtra(TIME_TEST_DONE, 0)

        val start = 0.85f
        binding.astcImg.apply {
            scaleX = start
            scaleY = start
            alpha = 0f
            animate()
                .scaleX(1f).scaleY(1f)
                .alpha(
                    1f
                )
                .setDuration(
                    350L
                )
                .start()
        }

        // Counts the label up from 0 to time over 700 ms. With time 0 the animator still ends, so
        // the completion sound and vibration still play.
        binding.astcTime.text = "0"
        val anim = ValueAnimator.ofInt(0, time).apply {
            duration = 700L
            interpolator = DecelerateInterpolator()
            addUpdateListener { binding.astcTime.text = (it.animatedValue as Int)
                .toString() }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The animation can end after the user has already left, so sound and
                    // vibration are skipped on a finishing or destroyed activity.
                    if (!isFinishing && !isDestroyed) {
                        mSounds.completed()
                        mSounds.vibrateTickStrong()
                    }
                }
            })
        }
        anim.start()

        val level = StrengthLevel.of(time)
        binding.astcLevelChip.text = getString(R.string.strengthLevelChipPrefix) + ": " + level.displayName(this)
        binding.astcEstimate.text = cleanIntimacyEstimate(level)
        // A time of 0 hides the level chip, estimate and note.
        binding.astcEstimate.isVisible = time > 0
        binding.astcEstimateNote.isVisible = time > 0
        binding.astcLevelChip.isVisible = time > 0

        // Takes the first level in declaration order whose minSeconds is above time. For example,
        // time 12 and a next minimum of 20 gives a hint of 8 seconds. The value is null when time
        // reaches every minimum, and the hint is then hidden.
        val nextTier = StrengthLevel.entries.firstOrNull { it.minSeconds > time }
        if (time > 0 && nextTier != null) {
            binding.astcNextTierHint.text = getString(
                R.string.strengthToNextTier,
                nextTier.minSeconds - time,
                nextTier.displayName(this)
            )
            binding.astcNextTierHint.isVisible = true
        } else {
            binding.astcNextTierHint.isVisible = false
        }

        // The previous result is read on IO. A previous value of 0 is treated as no earlier test,
        // so the first result shows the baseline message and never a "+" delta. For previous 20
        // and time 25 it shows "+ 5 sec" and "20 sec ➜ 25 sec". For previous 25 and time 20 it
        // shows "- 5 sec" with the dip message. The else branch covers time 0.
        lifecycleScope.launch {
            val previous = withContext(Dispatchers.IO) {
                StrengthManager(this@StrengthTestCompleted).getLastResult()
            }
            val diff = time - previous
            when {
                time > 0 && previous == 0 -> {
                    binding.astcCompare.isVisible = false
                    binding.astcCompareAbs.isVisible = false
                    binding.astcCompareText.isVisible = true
                    binding.astcCompareText.text = getString(R.string.strengthBaselineMessage)
                }
                time > 0 && diff > 0 -> {
                    binding.astcCompareText.isVisible = false
                    binding.astcCompare.isVisible = true
                    binding.astcCompareAbs.isVisible = true
                    binding.astcCompare.text = "+ $diff ${getString(R.string.sec)}"
                    binding.astcCompare.setTextColor(ContextCompat.getColor(this@StrengthTestCompleted, R.color.colorAccent))
                    binding.astcCompareAbs.text = compareAbsText(previous, time)
                    popDelta()
                }
                time > 0 && diff < 0 -> {
                    binding.astcCompareText.isVisible = true
                    binding.astcCompareText.text = getString(R.string.strengthDipNormal)
                    binding.astcCompare.isVisible = true
                    binding.astcCompareAbs.isVisible = true
                    binding.astcCompare.text = "- ${-diff} ${getString(R.string.sec)}"
                    binding.astcCompare.setTextColor(ContextCompat.getColor(this@StrengthTestCompleted, R.color.secondaryElement))
                    binding.astcCompareAbs.text = compareAbsText(previous, time)
                    popDelta()
                }
                time > 0 && diff == 0 -> {
                    binding.astcCompare.isVisible = false
                    binding.astcCompareAbs.isVisible = false
                    binding.astcCompareText.isVisible = true
                    binding.astcCompareText.text = getString(R.string.strengthControlHeld)
                }
                else -> {
                    binding.astcCompare.isVisible = false
                    binding.astcCompareAbs.isVisible = false
                    binding.astcCompareText.isVisible = false
                }
            }
        }
    }
    /**
     * Shows the date three days from today, the same offset saveAndFinish uses when scheduling the
     * reminder.
     */
    fun setNextTime(){
        var next = MUtils.getCalendar("")
        next.add(Calendar.DATE, 3)
        binding.astcNextTime.text = "${getString(R.string.strengthTestNext)} ${MUtils.getDateLine(next, MUtils.DateType.SHOW)}"
    }
    /**
     * The when is used as an expression over the enum, so it must cover every StrengthLevel; a new
     * level will not compile until it gets a string here.
     */
    private fun cleanIntimacyEstimate(level: StrengthLevel): String = getString(
        when (level) {
            StrengthLevel.BUILDING -> R.string.strengthLevelBuildingIntimacyPreview
            StrengthLevel.GAINING -> R.string.strengthLevelGainingIntimacyPreview
            StrengthLevel.STRONG -> R.string.strengthLevelStrongIntimacyPreview
            StrengthLevel.TOP -> R.string.strengthLevelTopIntimacyPreview
        }
    )

    /**
     * Wraps the text with a left-to-right heuristic so the "previous ➜ current" order reads the
     * same in right-to-left locales.
     */
    private fun compareAbsText(previous: Int, current: Int): CharSequence {
        val raw = "$previous ${getString(R.string.sec)} ➜ $current ${getString(R.string.sec)}"
        return BidiFormatter.getInstance().unicodeWrap(raw, TextDirectionHeuristicsCompat.LTR)
    }
    /**
     * Fades the delta in after a 450 ms delay, near the end of the 700 ms count-up.
     */
    private fun popDelta() {
        binding.astcCompare.alpha = 0f
        binding.astcCompare.animate()
            .alpha(1f)
            .setStartDelay(450L)
            .setDuration(300L)
            .start()
    }
    /**
     * Both buttons are disabled while saving. The achievement check runs only after a successful
     * save and sits in runCatching, so a failure there does not turn a saved result into a failed
     * save.
     */
    private fun saveAndFinish() {
        if (isSaving) return
        isSaving = true
        binding.astcSave.isEnabled = false
        binding.astcRetry.isEnabled = false
        lifecycleScope.launch {
            val saved = withContext(Dispatchers.IO) {
                val ok = StrengthManager(this@StrengthTestCompleted).saveResult(time)
                if (ok) runCatching { AchManager(this@StrengthTestCompleted).initAchStrengthCheck() }
                ok
            }
            if (!saved) {
                isSaving = false
                saveFailed = true
                binding.astcSave.isEnabled = true
                binding.astcRetry.isEnabled = true
                Toast.makeText(this@StrengthTestCompleted, R.string.strengthSaveError, Toast.LENGTH_LONG).show()
                return@launch
            }
            FALogEvent.logEventStrengthCheckFirst(this@StrengthTestCompleted)
            ReviewAction.activityHappenned(this@StrengthTestCompleted, ReviewAction.ActivityType.STRENGTH_TEST)
            PendingBlockUpdatesPrefs(this@StrengthTestCompleted).markChanged(BlockKey.STRENGTH)
            val reminder = StrengthReminder(this@StrengthTestCompleted)
            // The reminder is scheduled only when it is enabled and notifications can be posted;
            // otherwise any pending reminder is cancelled.
            if (reminder.isEnabled() && !needsNotificationPermission()) {
                val cal = MUtils.getCalendarTime("")
                cal.add(Calendar.DATE, 3)
                // Keep the reminder within daytime hours
                val h = cal.get(Calendar.HOUR_OF_DAY)
                when {
                    h < 9 -> { cal.set(Calendar.HOUR_OF_DAY, 9); cal.set(Calendar.MINUTE, 0) }
                    h > 22 -> { cal.set(Calendar.HOUR_OF_DAY, 22); cal.set(Calendar.MINUTE, 0) }
                }
                reminder.schedule(cal)
            } else {
                reminder.cancel()
            }
            // The flag is set before finishing so that it is in place when control returns to
            // MainActivity.
            MainActivity.setNeedShowAdOnReturn(true)
            finish()
        }
    }

    private fun setClickers(){
        binding.astcSave.setOnClickListener { saveAndFinish() }

        binding.astcRetry.setOnClickListener {
            // Ignored while a save runs. Otherwise it starts a new test and closes this screen
            // without saving the result.
            if (isSaving) return@setOnClickListener
            StrengthTest.start(this)
            finish()
        }
    }
    private fun setupReminderToggle() {
        syncReminderSwitch()
        binding.astcRemindSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (suppressSwitchListener) return@setOnCheckedChangeListener
            // Asks for permission only when the switch is turned on and permission is missing.
            // Turning it off, or on with permission already granted, just stores the new state.
            if (isChecked && needsNotificationPermission()) {
                notifRequestSnapshot = MPermissions.snapshotBeforeNotifRequest(this)
                notifPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                StrengthReminder(this).setEnabled(isChecked)
            }
        }
    }
    /**
     * Before Android 13 (TIRAMISU) notification permission is not a runtime permission, so this
     * always returns false there.
     */
    private fun needsNotificationPermission(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    private fun syncReminderSwitch() {
        // The switch shows on only when the reminder is enabled and the permission is available,
        // so a stored enabled state can still appear off.
        val on = StrengthReminder(this).isEnabled() && !needsNotificationPermission()
        suppressSwitchListener = true
        binding.astcRemindSwitch.isChecked = on
        suppressSwitchListener = false
    }
    private fun showNotifBlockedDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.strengthNotifBlockedTitle)
            .setMessage(R.string.strengthNotifBlockedMessage)
            .setPositiveButton(R.string.settings) { _, _ ->
                StrengthReminder(this).setEnabled(true)
                MPermissions.openAppNotificationSettings(this)
            }
            .setNegativeButton(R.string.cancel) { d, _ -> d.dismiss() }
            .show()
    }
}
