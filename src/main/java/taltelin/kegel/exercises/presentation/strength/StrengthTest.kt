/*
 * Runs a timed hold test: the user presses and holds a circle, a spoken 3-2-1 countdown plays, and
 * elapsed whole seconds are shown on a ring until release, after which the count is handed to the
 * completion screen. A Phase value drives the flow IDLE → COUNTDOWN → HOLDING → COMPLETING, and
 * the touch listener, lifecycle callbacks and coroutine jobs all read and set it. The countdown,
 * timer, banner and hand-off jobs run in lifecycleScope and are cancelled in onStop. An
 * interrupted countdown or hold falls back to idle and shows a dialog on resume, while an
 * interrupted hand-off is stored and delivered in onResume. While holding, banners mark beating
 * the previous result, which is loaded at creation, and reaching each StrengthLevel threshold.
 */
package taltelin.kegel.exercises.presentation.strength

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.classes.training.TTS3
import taltelin.kegel.exercises.databinding.ActivityStrengthTestBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.MUtils2.applyInsetMargin
import taltelin.kegel.exercises.helpers.MUtils2.makeSystemBarsSameColor

class StrengthTest : AppCompatActivity() {
    private lateinit var binding: ActivityStrengthTestBinding
    /**
     * Enabled only while COMPLETING, so back presses do nothing until the result screen opens;
     * resetToIdleState turns it off again.
     */
    private lateinit var blockBackWhileCompleting: OnBackPressedCallback

    private lateinit var mSounds: MSounds
    /**
     * Nullable because construction may throw; every use goes through a safe call.
     */
    private var tts: TTS3? = null

    private var countdownJob: Job? = null
    private var timerJob: Job? = null
    private var celebrateJob: Job? = null
    /**
     * Null when no pulse is running; startIdlePulse checks isRunning so two pulses never stack.
     */
    private var idlePulse: AnimatorSet? = null
    /**
     * Most recent press or release scale animation on the circle, cancelled before the idle pulse
     * takes over the same scale properties.
     */
    private var circleScaleAnim: AnimatorSet? = null
    private var phase: Phase = Phase.IDLE
    /**
     * Whole seconds since testStartedTime, recomputed on every tick; stopTest and onStop read it
     * as the result.
     */
    var secondsPassed = 0

    // Result of a hand-off cut short by onStop during COMPLETING;
    // delivered on the next onResume.
    private var pendingCompletionSeconds = 0
    // Set by onStop when a countdown or hold is interrupted; onResume then
    // shows an info dialog instead of the test continuing.
    private var wasInterrupted = false
    /**
     * Stays 0 until the IO load in onCreate returns, and 0 disables the previous-best banner
     * through the previousResult > 0 check.
     */
    private var previousResult = 0
    /**
     * Keeps the previous-best banner to at most one per attempt.
     */
    private var celebratedPreviousResult = false
    /**
     * Ordinals of levels already announced in this attempt; cleared by startCountdown and
     * resetToIdleState.
     */
    private val celebratedTierOrdinals = mutableSetOf<Int>()
    /**
     * -1 means no banner has played in this attempt; stopTest compares it with secondsPassed.
     */
    private var lastCelebrationSecond = -1

    private var completionJob: Job? = null
    private var testStartedTime = 0L

    /**
     * The locale wrapper is applied before super so resources resolve in the chosen language, then
     * SplitCompat gives the activity access to installed split modules.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Every exit path goes through finish, so the close transition runs after super.finish each
     * time.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeSystemBarsSameColor(
            ContextCompat.getColor(this, R.color.colorSurface)
        )
        binding = ActivityStrengthTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        binding.aStrInfo.applyInsetMargin(MUtils2.InsetEdge.TOP, 16)
        binding.aStrExit.applyInsetMargin(MUtils2.InsetEdge.TOP, 16)
        binding.aStrInfoL.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 32)
        title = ""
        mSounds = MSounds(this)
        // TTS is set up to skip the volume check and error toasts; if construction throws, tts
        // stays null and the test runs silently.
        tts = try {
            TTS3(this).apply {
                needCheckVolume = false
                suppressErrorToasts = true
                initTTS()
            }
        } catch (_: Exception) {
            // A TTS init failure must not block the test.
            null
        }
        prepareViews()
        setClickers()

        // Swallows back presses while the result is being handed off.
        blockBackWhileCompleting = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {}
        }
        onBackPressedDispatcher.addCallback(this, blockBackWhileCompleting)

        // The last saved result is read off the main thread and then passed to the ring; until
        // then previousResult is 0.
        lifecycleScope.launch {
            previousResult = withContext(Dispatchers.IO) {
                StrengthManager(this@StrengthTest).getLastResult()
            }
            binding.aStrRing.setPreviousResult(previousResult)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from closing TTS are ignored so the sound player below is still released.
        try {
            tts?.close()
        } catch (_: Exception) {
        }
        tts = null
        // The guard covers a destroy that happens before onCreate assigned mSounds.
        if (::mSounds.isInitialized) mSounds.release()
    }

    override fun onResume() {
        super.onResume()
        // A stored hand-off wins over everything else. Example: onStop during COMPLETING with
        // secondsPassed = 12 stores 12, and here the result screen opens with 12 and this activity
        // finishes without restarting the pulse or showing the dialog.
        if (pendingCompletionSeconds > 0) {
            val secs = pendingCompletionSeconds
            pendingCompletionSeconds = 0
            StrengthTestCompleted.start(this, secs)
            finish()
            return
        }
        // onStop cancels the idle pulse; restart it here.
        if (phase == Phase.IDLE) {
            startIdlePulse()
        }
        if (wasInterrupted) {
            wasInterrupted = false
            showInterruptedDialog()
        }
    }

    override fun onStop() {
        super.onStop()
        // Computed before anything is cancelled; !isFinishing excludes stops caused by finish
        // itself.
        val interrupted = (phase == Phase.COUNTDOWN || phase == Phase.HOLDING) && !isFinishing
        if (phase == Phase.COMPLETING && !isFinishing) {
            // completionJob is cancelled below, so without this copy the result of a finished hold
            // would be lost. COMPLETING is only entered with secondsPassed > 0, so the stored
            // value is never 0 here.
            pendingCompletionSeconds = secondsPassed
        }
        countdownJob?.cancel()
        timerJob?.cancel()
        completionJob?.cancel()
        celebrateJob?.cancel()
        binding.aStrCelebrate.animate().cancel()
        mSounds.stopVibration()
        tts?.stopSpeak()
        stopIdlePulse()
        // The reset happens after the jobs are cancelled, so no coroutine writes to the views
        // afterwards. A COMPLETING phase is left unchanged for onResume to deliver.
        if (interrupted) {
            wasInterrupted = true
            resetToIdleState()
        }
    }

    /**
     * Called only from onStop. It does not start the idle pulse because onResume does that when
     * the phase is IDLE, and it re-enables both exit paths that stopTest may have blocked.
     */
    private fun resetToIdleState() {
        phase = Phase.IDLE
        updateInfoEnabled()
        updatePhaseInstruction()
        binding.aStrExit.isEnabled = true
        blockBackWhileCompleting.isEnabled = false
        pendingCompletionSeconds = 0
        secondsPassed = 0
        binding.aStrCommand.visibility = View.VISIBLE
        binding.aStrCommand.text = getString(R.string.TestingCommand)
        binding.aStrStat.visibility = View.INVISIBLE
        binding.aStrStatTime.text = "0"
        binding.aStrRing.setSeconds(0)
        hideCelebrateBannerImmediate()
        celebratedTierOrdinals.clear()
        celebratedPreviousResult = false
        lastCelebrationSecond = -1
    }

    private fun prepareViews() {
        // The listener returns true to consume every event, which keeps the UP and CANCEL events
        // coming to this view. A press starts an attempt only from IDLE.
        binding.aStrCircle.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> when (phase) {
                    Phase.IDLE -> {
                        stopIdlePulse()
                        circleScaleAnim = (AnimatorInflater.loadAnimator(
                            this,
                            R.animator.reduce_size
                        ) as AnimatorSet).apply {
                            setTarget(v)
                        }.also { it.start() }
                        startCountdown()
                    }
                    Phase.COUNTDOWN, Phase.HOLDING, Phase.COMPLETING -> {}
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (phase == Phase.COUNTDOWN || phase == Phase.HOLDING) {
                        // The release pop plays only for a real lift after at least one whole
                        // second of holding; a cancel or an early lift plays the regain animation
                        // instead.
                        val isRelease = event.action == MotionEvent.ACTION_UP &&
                            phase == Phase.HOLDING && secondsPassed > 0
                        circleScaleAnim = (AnimatorInflater.loadAnimator(
                            this,
                            if (isRelease) R.animator.strength_release_pop else R.animator.regain_size
                        ) as AnimatorSet).apply {
                            setTarget(v)
                        }.also { it.start() }
                        // A lift during the countdown aborts it; a lift while holding ends the
                        // test.
                        if (phase == Phase.COUNTDOWN) cancelCountdown() else stopTest()
                    }
                    // performClick keeps the click reported for accessibility, since the touch
                    // listener consumes the event.
                    if (event.action == MotionEvent.ACTION_UP) v.performClick()
                }
                else -> {}
            }
            true
        }
    }

    private fun setClickers() {
        binding.aStrExit.setOnClickListener { finish() }
        // The info button is enabled only in IDLE, through updateInfoEnabled.
        binding.aStrInfo.setOnClickListener { StrengthInfo1.start(this, true) }
    }

    private enum class Phase { IDLE, COUNTDOWN, HOLDING, COMPLETING }

    private fun updateInfoEnabled() {
        binding.aStrInfo.isEnabled = phase == Phase.IDLE
    }

    // Single source for the phase instruction text.
    private fun updatePhaseInstruction() {
        binding.aStrInfoText.setText(
            when (phase) {
                Phase.IDLE -> R.string.strengthPhaseIdle
                Phase.COUNTDOWN -> R.string.strengthPhaseCountdown
                // COMPLETING keeps the holding text until the hand-off finishes.
                Phase.HOLDING, Phase.COMPLETING -> R.string.Testingcommentv2
            }
        )
    }

    /**
     * Shows the text, speaks it when TTS exists, and plays a strong or short vibration.
     */
    private fun speakAndTick(text: String, strongTick: Boolean) {
        binding.aStrCommand.text = text
        tts?.speak(text, "")
        if (strongTick) mSounds.vibrateTickStrong() else mSounds.vibrateTickShort()
    }

    private fun startIdlePulse() {
        // Without this early return, an onResume while the pulse is already running would start a
        // second pulse on the circle.
        if (idlePulse?.isRunning == true) return
        // Cancel a still-running touch animation before the pulse takes over.
        circleScaleAnim?.cancel()
        circleScaleAnim = null
        idlePulse = (AnimatorInflater.loadAnimator(
            this,
            R.animator.strength_idle_pulse
        ) as AnimatorSet).apply { setTarget(binding.aStrCircle) }.also { it.start() }
    }

    private fun stopIdlePulse() {
        idlePulse?.cancel()
        idlePulse = null
        // cancel() leaves the scale mid-animation; reset it to 1.
        binding.aStrCircle.scaleX = 1f
        binding.aStrCircle.scaleY = 1f
    }

    /**
     * All three jobs are cancelled first, so a leftover timer or hand-off from an earlier attempt
     * cannot fire during this one.
     */
    private fun startCountdown() {
        completionJob?.cancel()
        timerJob?.cancel()
        countdownJob?.cancel()
        phase = Phase.COUNTDOWN
        updateInfoEnabled()
        updatePhaseInstruction()
        secondsPassed = 0
        binding.aStrStat.visibility = View.INVISIBLE
        binding.aStrStatTime.text = "0"
        // Reset celebration state for this attempt.
        celebratedTierOrdinals.clear()
        celebratedPreviousResult = false
        lastCelebrationSecond = -1
        hideCelebrateBannerImmediate()
        binding.aStrCommand.visibility = View.VISIBLE
        binding.aStrCommand.text = getString(R.string.t_getready)
        // Cues fire at about 0.7 s ("3"), 1.7 s ("2"), 2.7 s ("1") and 3.7 s ("hold"). Cancelling
        // the job during any delay stops it before startTest runs.
        countdownJob = lifecycleScope.launch {
            delay(700)
            speakAndTick("3", false)
            delay(1000)
            speakAndTick("2", false)
            delay(1000)
            speakAndTick("1", false)
            delay(1000)
            binding.aStrCommand.text = getString(R.string.strengthTestHoldNow)
            tts?.speak(getString(R.string.aStrCommandHold), "")
            mSounds.vibrateTickStrong()
            startTest()
        }
    }

    /**
     * Unlike stopTest it checks no phase, because the touch listener calls it only in COUNTDOWN.
     * It restarts the pulse itself because the activity stays visible.
     */
    private fun cancelCountdown() {
        countdownJob?.cancel()
        tts?.stopSpeak()
        mSounds.stopVibration()
        phase = Phase.IDLE
        updateInfoEnabled()
        updatePhaseInstruction()
        startIdlePulse()
        secondsPassed = 0
        binding.aStrCommand.visibility = View.VISIBLE
        binding.aStrCommand.text = getString(R.string.TestingCommand)
        binding.aStrStat.visibility = View.INVISIBLE
        binding.aStrStatTime.text = "0"
        binding.aStrRing.setSeconds(0)
        hideCelebrateBannerImmediate()
    }

    /**
     * Runs inside the countdown coroutine. The timer loop continues until stopTest, onStop or
     * startCountdown cancels timerJob.
     */
    private fun startTest() {
        completionJob?.cancel()
        phase = Phase.HOLDING
        updateInfoEnabled()
        updatePhaseInstruction()
        binding.aStrCommand.text = getString(R.string.aStrCommandHold)
        binding.aStrStat.visibility = View.VISIBLE
        // Elapsed time is computed from the start timestamp rather than
        // from per-tick increments.
        testStartedTime = System.currentTimeMillis()
        timerJob?.cancel()
        timerJob = lifecycleScope.launch {
            while (true) {
                // Integer division floors the value; 3400 ms elapsed gives 3.
                secondsPassed = ((System.currentTimeMillis() - testStartedTime) / 1000L).toInt()
                // Short vibration every 5 seconds.
                if (secondsPassed > 0 && secondsPassed % 5 == 0) mSounds.vibrateTickShort()
                binding.aStrStatTime.text = secondsPassed.toString()
                binding.aStrRing.setSeconds(secondsPassed)
                checkCelebrations(secondsPassed)
                delay(1000)
            }
        }
    }

    private fun checkCelebrations(seconds: Int) {
        // The previous-best banner needs a strictly longer hold: with previousResult = 10 it fires
        // at second 11. It takes priority over tier banners, and at most one banner shows per
        // tick.
        if (!celebratedPreviousResult && previousResult > 0 && seconds > previousResult) {
            celebratedPreviousResult = true
            showCelebrateBanner(getString(R.string.strengthCelebratePrevBeat, previousResult))
            return
        }
        // Levels are checked in declared order and ordinal 0 is skipped. The first unannounced
        // level reached (seconds >= minSeconds) gets the banner, and any others reached are
        // announced on later ticks.
        for (level in StrengthLevel.entries) {
            if (level.ordinal == 0 || level.ordinal in celebratedTierOrdinals) continue
            if (seconds >= level.minSeconds) {
                celebratedTierOrdinals.add(level.ordinal)
                showCelebrateBanner(
                    getString(
                        R.string.strengthCelebrateTier,
                        level.displayName(this)
                    )
                )
                return
            }
        }
    }

    private fun showCelebrateBanner(text: String) {
        // The pending hide job is cancelled so it cannot hide the new text partway through its
        // display.
        celebrateJob?.cancel()
        val banner = binding.aStrCelebrate
        banner.animate().cancel()
        binding.aStrCelebrateText.text = text
        mSounds.completed()
        mSounds.vibrateTickStrong()
        // Lets stopTest skip a duplicate completion sound in the same second.
        lastCelebrationSecond = secondsPassed
        val wasHidden = banner.visibility != View.VISIBLE
        if (wasHidden) {
            banner.alpha = 0f
            banner.translationY = dpToPx(16f)
            banner.visibility = View.VISIBLE
        }
        // The fade-in is skipped only when the banner is already fully visible, so the new text
        // simply resets the display period.
        val animate = wasHidden || banner.alpha < 0.99f
        // Timeline: 250 ms fade-in when needed, 2500 ms shown, 200 ms fade-out, then hidden and
        // reset to alpha 0 and no offset.
        celebrateJob = lifecycleScope.launch {
            if (animate) {
                banner.animate().alpha(1f).translationY(0f).setDuration(250).start()
                delay(250)
            }
            delay(2500)
            banner.animate().alpha(0f).setDuration(200).start()
            delay(200)
            banner.visibility = View.INVISIBLE
            banner.alpha = 0f
            banner.translationY = 0f
        }
    }

    /**
     * Cancels the hide job and any running view animation, then hides the banner in one step with
     * no fade.
     */
    private fun hideCelebrateBannerImmediate() {
        celebrateJob?.cancel()
        binding.aStrCelebrate.animate().cancel()
        binding.aStrCelebrate.alpha = 0f
        binding.aStrCelebrate.translationY = 0f
        binding.aStrCelebrate.visibility = View.INVISIBLE
    }

    /**
     * Multiplies by screen density; at density 2.0, 16 dp gives 32 px.
     */
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    private fun stopTest() {
        // The guard lets only a hold in progress complete, so UP or CANCEL in any other phase does
        // nothing here.
        if (phase != Phase.HOLDING) return
        mSounds.stopVibration()
        timerJob?.cancel()
        completionJob?.cancel()
        binding.aStrCommand.visibility = View.VISIBLE
        // A hold of at least one whole second is handed off; a shorter one returns to idle and
        // nothing is passed on.
        if (secondsPassed > 0) {
            phase = Phase.COMPLETING
            updateInfoEnabled()
            // Block both exit paths until the result screen is opened.
            binding.aStrExit.isEnabled = false
            blockBackWhileCompleting.isEnabled = true
            binding.aStrCommand.text = getString(R.string.TestingDone)
            // Skip the completion sound if a banner just played it this second.
            if (secondsPassed != lastCelebrationSecond) {
                mSounds.completed()
                mSounds.vibrateTickStrong()
            }
            // If onStop arrives during this one-second wait, it stores secondsPassed and onResume
            // completes the hand-off.
            completionJob = lifecycleScope.launch {
                delay(1000)
                StrengthTestCompleted.start(this@StrengthTest, secondsPassed)
                finish()
            }
        } else {
            phase = Phase.IDLE
            updateInfoEnabled()
            updatePhaseInstruction()
            startIdlePulse()
            binding.aStrCommand.text = getString(R.string.TestingCommand)
            binding.aStrStat.visibility = View.INVISIBLE
            binding.aStrRing.setSeconds(0)
            hideCelebrateBannerImmediate()
        }
    }

    private fun showInterruptedDialog() {
        // A plain notice after an interrupted attempt; dismissing it leaves the test idle and
        // ready.
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.strengthTestInterruptedTitle)
            .setMessage(R.string.strengthTestInterruptedMessage)
            .setPositiveButton(R.string.continueGo) { d, _ -> d.dismiss() }
            .setCancelable(true)
            .show()
    }

    companion object {
        /**
         * Opens this activity from the given one and applies the open transition.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, StrengthTest::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
