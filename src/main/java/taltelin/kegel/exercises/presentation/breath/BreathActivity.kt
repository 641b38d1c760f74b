/*
 * Runs a guided breathing workout screen. A fresh workout starts on a splash screen with
 * pre-workout info, then an optional tutorial, then a countdown, then the breathing steps; a
 * workout the manager reports as already in progress skips straight to the steps. Four Runnables
 * share one main-thread Handler: countDown calls start(), which posts totalTime (the overall
 * clock) and startBProgress; startBProgress posts timerStep and timerVibrate. When a step's time
 * runs out, timerStep calls nextStep, which either sets up the next step or saves and exits.
 * Pause, the exit overlay, back and up navigation and onStop all go through pause(), resetToSplash
 * or the finishing methods, and stopPerformed lets only the first finishing path run.
 */
package taltelin.kegel.exercises.presentation.breath

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Locale
import kotlin.math.ceil
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.breath.BreathInfo
import taltelin.kegel.exercises.classes.breath.BreathInfoActivity
import taltelin.kegel.exercises.classes.breath.Enums
import taltelin.kegel.exercises.classes.breath.MSoundsBreath
import taltelin.kegel.exercises.classes.breath.MTrainingManagerExtended
import taltelin.kegel.exercises.classes.breath.MTutorial
import taltelin.kegel.exercises.classes.breath.MUtilsAnim
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.databinding.ActivityBreathBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class BreathActivity: AppCompatActivity() {
    private lateinit var mSounds: MSoundsBreath
    lateinit var mSoundsBasic: MSounds
    lateinit var timerHandler: Handler
    private lateinit var binding: ActivityBreathBinding
    private lateinit var mTrainingManager: MTrainingManagerExtended
    private lateinit var mTutorial: MTutorial
    /**
     * True while MTutorial runs, from the splash Start tap until its completion callback;
     * resetToSplash cancels the tutorial only when this is set.
     */
    private var isInTutorial = false
    /**
     * Set in onCreate when the manager already has progress; onResume consumes it once and calls
     * start() directly, with no splash or countdown.
     */
    private var continueWorkout = false
    /**
     * Countdown length in milliseconds; countDown calls start() once more than this has passed
     * since countStart.
     */
    var countLeft = 5000
    /**
     * Set by the first finishing path (saveAndExit, exitWithoutSaving, or handleExit before
     * training), so later calls return early and nothing is saved twice.
     */
    private var stopPerformed = false
    private var isVolumeReceiverRegistered = false
    /**
     * Badge inside the sound menu's action view; null until the menu is created and cleared in
     * onDestroy, and updateSoundBadge does nothing while it is null.
     */
    private var soundDot: View? = null
    private var pausePulse: AnimatorSet? = null
    private var splashPulse: AnimatorSet? = null
    /**
     * The current one-second countdown progress sweep; nulled when it ends or by stopAnimators.
     */
    var countDownAnimator: ValueAnimator? = null
    /**
     * Wall-clock start of the current step, reset by startBProgress; timerStep measures progress
     * from it.
     */
    var timerStepStart: Long = 0
    private var firstStar = true
    /**
     * Passed to BreathDoneActivity; set when the user leaves before the last step ends.
     */
    var isExitBeforeEnd = false
    var countStart: Long = 0
    /**
     * Starts at 5 and drops by one on each countDown tick; at 0 the label shows the go text.
     * resetToSplash puts it back to 5.
     */
    var countDownTicks: Int = 5
    /**
     * Set by start(); it decides whether back shows the exit dialog, whether the pause button
     * responds and whether onStop pauses.
     */
    var trainingInited = false
    /**
     * True while the splash with pre-workout info is the current screen.
     */
    private var hasPreWorkoutInfo = false
    private var isExitDialogShowing = false
    /**
     * Pause state captured when the exit dialog opens, so that Continue restores the same state.
     */
    private var wasPausedBeforeDialog = false
    /**
     * Blocks repeated taps on the exit dialog's leave buttons once one has been handled.
     */
    private var isExitingBreath = false
    /**
     * Last whole second drawn on the step timer; -1 forces the first tick of a step to redraw.
     */
    private var lastTimerSecond = -1

    /**
     * The sound item uses a custom action view, so taps on its root are forwarded to
     * onOptionsItemSelected by hand, and its dot is kept for the volume badge.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_breath, menu)
        val sound = menu.findItem(R.id.menu_breath_sounds)
        sound?.actionView?.let { actionView ->
            soundDot = actionView.findViewById(R.id.misDot)
            actionView.findViewById<View>(R.id.misItemRoot)
                ?.setOnClickListener { onOptionsItemSelected(sound) }
        }
        updateSoundBadge()
        return true
    }

    /**
     * The sound item opens the settings dialog, whose callback refreshes the badge; the up button
     * follows the same branching as the back callback in goBack.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_breath_sounds -> {
                DialogBreathSettings(this, mSoundsBasic, mSounds) { updateSoundBadge() }
                true
            }
            android.R.id.home -> {
                if (isExitDialogShowing) closeExitDialogAndResume()
                else when {
                    trainingInited -> showExitDialog()
                    hasPreWorkoutInfo -> handleExit()
                    else -> resetToSplash()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the dot when media volume is reported low; if the check throws, the result falls back
     * to false and the dot is hidden.
     */
    private fun updateSoundBadge() {
        val dot = soundDot ?: return
        val silenced = runCatching { ::mSounds.isInitialized && mSounds.isMediaVolumeLow() }
            .getOrDefault(false)
        dot.visibility = if (silenced) View.VISIBLE else View.GONE
    }

    /**
     * Refreshes the badge when the system volume changes; it is registered only between onResume
     * and onPause.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") updateSoundBadge()
        }
    }

    /**
     * The flag prevents double registration; if registration throws, the flag stays false and
     * unregisterVolumeReceiver then does nothing.
     */
    private fun registerVolumeReceiver() {
        if (isVolumeReceiverRegistered) return
        runCatching {
            ContextCompat.registerReceiver(
                this, volumeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isVolumeReceiverRegistered = true
        }
    }

    private fun unregisterVolumeReceiver() {
        if (!isVolumeReceiverRegistered) return
        // The flag is cleared even when unregistering throws, so the receiver is not unregistered
        // a second time.
        runCatching { unregisterReceiver(volumeReceiver) }
        isVolumeReceiverRegistered = false
    }

    override fun attachBaseContext(base: Context) {
        // Wraps the base context with the app locale and installs split resources for this
        // activity before any view is inflated.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aTrainToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        mSoundsBasic = MSounds(this)
        timerHandler = Handler(Looper.getMainLooper())
        mSounds = MSoundsBreath(this)
        mTutorial = MTutorial(this)
        mTrainingManager = MTrainingManagerExtended(this, intent)
        FALogEvent.logEventBreathStarted(this, mTrainingManager.id)
        val breathInfo = BreathInfo(this, mTrainingManager.id)
        binding.atSplashScreenTitle.text = breathInfo.name
        binding.atSplashScreenText.text = breathInfo.getPreWorkoutInfo()
        // The splash is shown only when the step, circle and timePassed are all zero or below; for
        // example, a restored intent at step 2 of circle 0 sets continueWorkout, and onResume then
        // calls start() at once.
        if (mTrainingManager.currentStep <= 0) {
            if (mTrainingManager.currentCircle <= 0) {
                if (mTrainingManager.timePassed <= 0) {
                    hasPreWorkoutInfo = true
                    binding.atSplashScreenL.visibility = View.VISIBLE
                    binding.atGroupCountDown.visibility = View.GONE
                    startSplashPulse()
                } else {
                    firstStar = false; continueWorkout = true
                }
            } else {
                firstStar = false; continueWorkout = true
            }
        } else {
            firstStar = false; continueWorkout = true
        }
        // Taps are ignored until start() has set trainingInited, so the countdown cannot be
        // paused.
        binding.abtPause.setOnClickListener {
            if (!trainingInited) return@setOnClickListener
            pause()
        }
        binding.atSplashScreenStart.setOnClickListener {
            hasPreWorkoutInfo = false
            stopSplashPulse()
            // Without a tutorial, the screen fades straight to the countdown; otherwise the splash
            // is hidden and the countdown starts only from the tutorial's completion callback.
            if (!mTutorial.isNeedToShowTutorial()){
                beginPhaseFade()
                binding.atSplashScreenL.visibility = View.GONE
                binding.atGroupCountDown.visibility = View.VISIBLE
                startWorkoutAtFirst()
            } else {
                MUtilsAnim.hide(binding.atSplashScreenL)
                isInTutorial = true
                mTutorial.initTutorial(binding, mTrainingManager, object : MTutorial.OnTutorialCompleted {
                    override fun isCompleted() {
                        isInTutorial = false
                        startWorkoutAtFirst()
                    }
                })
            }
        }
        prepareView()
        goBack()
    }

    /**
     * Posts itself again every second: a strong vibration during step 0, a weak one during step 2,
     * and no vibration in other steps, although it keeps ticking until it is removed.
     * startBProgress removes it and posts it again for each step.
     */
    var timerVibrate = object : Runnable {
        override fun run() {
            if (isFinishing) return
            if (mTrainingManager.currentStep == 0) {
                mSoundsBasic.vibrate(1)
            } else if (mTrainingManager.currentStep == 2) {
                mSoundsBasic.vibrateWeak(1)
            }
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Polls the elapsed time of the current step. With a 4 s step, totalMs is 4000; at 1200 ms
     * elapsed the progress is 30% and 2800 ms remain, so the label shows "03". Once the elapsed
     * time exceeds totalMs, the Runnable stops and calls nextStep.
     */
    private var timerStep: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing) return
            val now = System.currentTimeMillis()
            val elapsed = now - timerStepStart
            val totalMs = mTrainingManager.currentStepTime.toFloat() * 1000f
            val elapsedF = elapsed.toFloat()
            if (elapsedF > totalMs) {
                timerHandler.removeCallbacks(this)
                nextStep()
            } else {
                // The zero check avoids dividing by zero for steps with no length; elapsed * 100
                // is a Long divided by a Float.
                val percent = if (totalMs > 0f) (elapsed * 100L / totalMs).toInt() else 100
                binding.atBProgress.stepProgress(percent)
                val remainingMs = (totalMs - elapsedF).coerceAtLeast(0f)
                // Clamped to at least 1 so the label never reads 00 while the step is still
                // running.
                val ceilSeconds = ceil(remainingMs / 1000f).toInt().coerceAtLeast(1)
                // The label is animated only when the whole second changes, not on every poll.
                if (ceilSeconds != lastTimerSecond) {
                    lastTimerSecond = ceilSeconds
                    MUtils2.animateNumberTick(binding.atTimer, String.format("%02d", ceilSeconds))
                }
                // The poll interval is about one sixtieth of the step length, clamped to 16–50 ms;
                // a 1 s step gives 16 ms, and any step of 3 s or more gives 50 ms.
                val delay = (totalMs / 60f).toLong().coerceIn(16L, 50L)
                timerHandler.postDelayed(this, delay)
            }
        }
    }

    /**
     * First posted 100 ms after startWorkoutAtFirst, then every second. With countLeft 5000 and 5
     * ticks, it runs at about 100, 1100, 2100, 3100 and 4100 ms, showing 04, 03, 02, 01 and then
     * go; the next run, at about 5100 ms, is past 5000 and calls start(). Only the numbered ticks
     * play a sound and restart the sweep.
     */
    private var countDown: Runnable = object : Runnable {
        override fun run() {
            if (isFinishing) return
            val now = System.currentTimeMillis()
            val leftv = now - countStart
            if (leftv > countLeft) {
                start()
                timerHandler.removeCallbacks(this)
            } else {
                countDownTicks -= 1
                // The last tick shows the "go" text instead of a number
                val newText = if (countDownTicks <= 0) {
                    getString(R.string.training_countdown_go)
                } else {
                    String.format("%02d", countDownTicks)
                }
                MUtils2.animateNumberTick(binding.atCountDownTime, newText)
                if (countDownTicks > 0) {
                    mSounds.countdown()
                    startCountDown()
                }
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Total elapsed time is the time since the manager's startTime plus timePassedBefore in
     * seconds, and the result is written back to timePassed. For example, 30 s before plus 12.5 s
     * now gives 42 s; with a length of 300 s, it shows 258 s remaining.
     */
    private var totalTime = object : Runnable {
        override fun run() {
            if (isFinishing) return
            val now = System.currentTimeMillis()
            val passed = now - mTrainingManager.startTime
            val timeTimePassedSec = passed + mTrainingManager.timePassedBefore * 1000
            mTrainingManager.timePassed = (timeTimePassedSec / 1000).toInt().coerceAtLeast(0)
            val remaining = (mTrainingManager.length - mTrainingManager.timePassed).coerceAtLeast(0)
            binding.atTimeT.text = MUtils.getTimeWrite(remaining)
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Cancels the countdown animator, all sounds and all four Handler Runnables; the pulse
     * animations are left alone.
     */
    fun stopAll(){
        stopAnimators()
        mSounds.stopAll()
        timerHandler.removeCallbacks(totalTime)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(timerStep)
        timerHandler.removeCallbacks(timerVibrate)
    }

    /**
     * Applies window insets to the toolbar, bottom bar and overlay, and registers a back handler
     * with the same branching as the up button.
     */
    private fun goBack(){
        MUtils2.applyInsetMargin(binding.aTrainToolbarL, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.atBottomBar, MUtils2.InsetEdge.BOTTOM, 8)
        MUtils2.applyInsetPadding(binding.atTopView, MUtils2.InsetEdge.BOTTOM)
        onBackPressedDispatcher.addCallback(this) {
            if (isExitDialogShowing) closeExitDialogAndResume()
            else when {
                trainingInited -> showExitDialog()
                hasPreWorkoutInfo -> handleExit()
                else -> resetToSplash()
            }
        }
    }

    /**
     * Runs only once because of stopPerformed. When saving, it opens the done screen with the new
     * save id before finishing. It is reached from the dialog's exit button, from handleExit and
     * from the end of the last step.
     */
    private fun saveAndExit(saveData: Boolean = false, needSoundComplete: Boolean = false) {
        if (stopPerformed) return
        stopPerformed = true
        stopAll()
        if (needSoundComplete) mSounds.completed()
        if (saveData) {
            val saveId = mTrainingManager.save()
            BreathDoneActivity.start(this, saveId, isExitBeforeEnd)
        }
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Shows the current step at 0% with an empty timer while paused; on resume, startBProgress
     * restarts the step from the beginning.
     */
    private fun setPrimalData(){
        binding.atTimer.text = ""
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.step = mTrainingManager.currentStep
        binding.atBProgress.stepProgress(0)
    }
    /**
     * Toggles the pause state: the branch depends on isPaused after the manager's setPaused call.
     * Pausing removes the step, clock and vibration Runnables; resuming restarts the current step
     * and resets the manager's start time before the clock is posted again.
     */
    private fun pause(){
        mTrainingManager.setPaused()
        if (mTrainingManager.isPaused){
            binding.abtPause.setImageResource(R.drawable.breath_pause_circle_no)
            startPausePulse()
            stopAnimators()
            setPrimalData()
            binding.atInstructions.text = getString(R.string.paused).uppercase(Locale.ROOT)
            binding.atInstructions2.text = ""
            timerHandler.removeCallbacks(timerStep)
            timerHandler.removeCallbacks(totalTime)
            timerHandler.removeCallbacks(timerVibrate)
            mSounds.pause()
            mSounds.pauseAll()
        } else {
            binding.abtPause.setImageResource(R.drawable.breath_pause_circle)
            stopPausePulse()
            startBProgress()
            mTrainingManager.setStartTime()
            timerHandler.postDelayed(totalTime, 0)
        }
    }

    /**
     * Sets up one step and is called from start, nextStep and resume. It plays the step sound,
     * updates the cycle indicator only when the circle has changed, restarts vibration, shows the
     * two-line step name and the breathing-way icon (hidden for style 0), speaks the step and
     * posts timerStep.
     */
    private fun startBProgress(){
        mSounds.nextStep()
        if (mTrainingManager.currentCircle != binding.atBProgressCycles.currentCycle) {
            binding.atBProgressCycles.setCurrentCycleData(mTrainingManager.currentCircle)
        }
        timerHandler.removeCallbacks(timerVibrate)
        mSoundsBasic.stopVibration()
        if (mTrainingManager.currentStep == 0) {
            timerHandler.postDelayed(timerVibrate, 0)
        } else if (mTrainingManager.currentStep == 2) {
            timerHandler.postDelayed(timerVibrate, 0)
        }
        // The circle is shown 1-based; for example, currentCircle 0 with 3 circles formats as 1
        // and 3.
        binding.atCycleT.text = java.lang.String.format(
            getString(R.string.atCycleT),
            mTrainingManager.currentCircle + 1,
            mTrainingManager.circles.size
        )
        val stepName = mTrainingManager.currentStepName
        MUtils2.animateTextChange(binding.atInstructions, stepName[0])
        MUtils2.animateTextChange(binding.atInstructions2, stepName[1])
        val breatheStyle = mTrainingManager.breatheWayStyle
        if (breatheStyle == 0) {
            binding.atBreathType.visibility = View.INVISIBLE
        } else {
            binding.atBreathType.visibility = View.VISIBLE
            binding.atBreathType.setImageResource(Enums.getBreatheWayIcon(breatheStyle))
        }
        mSounds.speak(mTrainingManager.stepToSpeak)
        binding.atBProgress.setBDataL(mTrainingManager.bDataL)
        binding.atBProgress.step = mTrainingManager.currentStep
        binding.atBProgress.stepProgress(0)
        lastTimerSecond = -1
        timerStepStart = System.currentTimeMillis()
        timerHandler.postDelayed(timerStep, 0)
    }

    /**
     * Before training has started, it simply finishes without saving. Otherwise it pauses the
     * workout and saves it as an early exit, which opens the done screen.
     */
    private fun handleExit(){
        if (!trainingInited){
            stopAll()
            stopPerformed = true
            super.finish()
            MUtils2.overrideClose(this)
            return
        }
        if (!mTrainingManager.isPaused)pause()
        isExitBeforeEnd = true
        saveAndExit(saveData = true, needSoundComplete = true)
    }
    /**
     * Remembers whether the workout was already paused, pauses it and inflates the exit overlay
     * into atTopView. The buttons are exit with save, two exits without the done screen, and
     * continue.
     */
    private fun showExitDialog() {
        if (isExitDialogShowing) return
        isExitDialogShowing = true
        wasPausedBeforeDialog = mTrainingManager.isPaused
        if (!mTrainingManager.isPaused) {
            pause()
        }
        binding.atTopView.removeAllViews()
        binding.atTopView.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_breath_exit, binding.atTopView, false)

        dialogView.findViewById<View>(R.id.dteExit).setOnClickListener {
            if (isExitingBreath) return@setOnClickListener
            isExitingBreath = true
            isExitBeforeEnd = true
            saveAndExit(saveData = true, needSoundComplete = true)
        }
        dialogView.findViewById<View>(R.id.dteType1).setOnClickListener {
            if (isExitingBreath) return@setOnClickListener
            isExitingBreath = true
            exitWithoutSaving(openSettings = false)
        }
        dialogView.findViewById<View>(R.id.dteType2).setOnClickListener {
            if (isExitingBreath) return@setOnClickListener
            isExitingBreath = true
            exitWithoutSaving(openSettings = true)
        }
        dialogView.findViewById<View>(R.id.dteTypeContinue).setOnClickListener {
            closeExitDialogAndResume()
        }
        binding.atTopView.addView(dialogView)
    }
    /**
     * If at least one circle has passed, progress is still saved as an early exit and the breath
     * block is marked changed, but no done screen opens; the second type also opens the info
     * activity.
     */
    private fun exitWithoutSaving(openSettings: Boolean) {
        if (stopPerformed) return
        stopPerformed = true
        stopAll()
        if (mTrainingManager.currentCircle > 0) {
            isExitBeforeEnd = true
            mTrainingManager.save()
            PendingBlockUpdatesPrefs(this).markChanged(BlockKey.BREATH)
        }
        if (openSettings) BreathInfoActivity.start(this)
        super.finish()
        MUtils2.overrideClose(this)
    }
    private fun closeExitDialogAndResume() {
        if (!isExitDialogShowing) return
        isExitDialogShowing = false
        binding.atTopView.removeAllViews()
        binding.atTopView.visibility = View.GONE
        // Resumes only if the workout was running before the dialog opened and is still paused
        // now.
        if (!wasPausedBeforeDialog && mTrainingManager.isPaused) pause()
    }
    private fun beginPhaseFade() {
        // Fades the visibility changes made next on the root view.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade())
    }
    private fun prepareView(){
        binding.atBProgressCycles.setCyclesData(mTrainingManager.circles.size)
    }

    /**
     * A pending transition flagged by the manager is consumed and started as a step. Otherwise the
     * manager advances; if no step is left, the workout is saved and the done screen opens. When a
     * circle change needs a transition, this method calls itself again to handle it.
     */
    fun nextStep() {
        if (mTrainingManager.inTransition) {
            mTrainingManager.inTransition = false
            startBProgress()
            return
        }
        if (mTrainingManager.setNextStep()) {
            if (mTrainingManager.isNeedCircleChangeTransition()){
                nextStep()
            } else {
                startBProgress()
            }
        } else {
            saveAndExit(saveData = true, needSoundComplete = true)
        }
    }

    /**
     * Animates the countdown ring from 0 to 200 over one second with acceleration; countDown
     * restarts it on each numbered tick.
     */
    fun startCountDown(){
        binding.atCountDownProcess.setProgressMe(0)
        countDownAnimator = ValueAnimator.ofInt(0,200).apply {
            interpolator = AccelerateInterpolator()
            duration = 1000
            addUpdateListener { animation ->
                val progress = animation.animatedValue as Int
                binding.atCountDownProcess.setProgressMe(progress)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    countDownAnimator = null
                }
            })
            start()
        }
    }

    fun startWorkoutAtFirst(){
        binding.atCycleT.text = java.lang.String.format(
            getString(R.string.atCycleT),
            mTrainingManager.currentCircle + 1,
            mTrainingManager.circles.size
        )
        // Before the clock runs, the labels show zero time passed and the full workout length
        // remaining.
        binding.atTimePassed.text = MUtils.getTimeWrite(0)
        binding.atTimeT.text = MUtils.getTimeWrite(mTrainingManager.length)

        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 100)
    }


    /**
     * Returns from the countdown or tutorial to the splash. It clears timePassed and the current
     * step and lowers trainingInited, but leaves currentCircle as it is.
     */
    private fun resetToSplash() {
        timerHandler.removeCallbacks(countDown)
        stopAnimators()
        countDownTicks = 5
        mTrainingManager.timePassed = 0
        mTrainingManager.currentStep = 0
        trainingInited = false
        if (isInTutorial) {
            mTutorial.cancel()
            isInTutorial = false
        }
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.GONE
        // Cancels any running view animation on the splash and restores full opacity before
        // showing it again.
        binding.atSplashScreenL.animate().cancel()
        binding.atSplashScreenL.alpha = 1f
        binding.atSplashScreenL.visibility = View.VISIBLE
        hasPreWorkoutInfo = true
        startSplashPulse()
    }

    private fun startSplashPulse() {
        // Returns early if the pulse is already running, so it is never started twice; the
        // animator is loaded from a resource and targets the Start button.
        if (splashPulse?.isRunning == true) return
        splashPulse = (AnimatorInflater.loadAnimator(this, R.animator.strength_idle_pulse) as AnimatorSet).apply {
            setTarget(binding.atSplashScreenStart)
            start()
        }
    }

    private fun startPausePulse() {
        if (pausePulse?.isRunning == true) return
        pausePulse = (AnimatorInflater.loadAnimator(this, R.animator.strength_idle_pulse) as AnimatorSet).apply {
            setTarget(binding.abtPause)
            start()
        }
    }

    private fun stopPausePulse() {
        pausePulse?.cancel(); pausePulse = null
        // Scale is reset because cancelling can leave the button mid-pulse.
        binding.abtPause.scaleX = 1f; binding.abtPause.scaleY = 1f
    }

    private fun stopSplashPulse() {
        splashPulse?.cancel(); splashPulse = null
        binding.atSplashScreenStart.scaleX = 1f; binding.atSplashScreenStart.scaleY = 1f
    }

    /**
     * Marks training as started, swaps the countdown for the working views, then starts the
     * overall clock and the first step.
     */
    fun start(){
        trainingInited = true
        beginPhaseFade()
        binding.atSplashScreenL.visibility = View.GONE
        binding.atGroupCountDown.visibility = View.GONE
        binding.atGroupWorking.visibility = View.VISIBLE
        binding.abtPause.visibility = View.VISIBLE

        mTrainingManager.setStartTime()
        startBProgress()
        timerHandler.postDelayed(totalTime, 0)
    }

    override fun onResume() {
        super.onResume()
        registerVolumeReceiver()
        updateSoundBadge()
        if (firstStar) {
            firstStar = false
            if (!hasPreWorkoutInfo) {
                binding.atGroupCountDown.visibility = View.VISIBLE
                startWorkoutAtFirst()
            }
        }
        // A resumed workout begins as soon as the screen is visible, with no countdown.
        if (continueWorkout) {
            continueWorkout = false
            start()
        }
    }

    override fun onPause() {
        super.onPause()
        unregisterVolumeReceiver()
    }
    override fun onStop() {
        super.onStop()
        // Leaving the screen while the workout runs pauses it, and leaving during the countdown or
        // tutorial returns to the splash; an existing pause or the splash stays as it is.
        if (!isFinishing && !mTrainingManager.isPaused) {
            if (trainingInited) pause()
            else if (!hasPreWorkoutInfo) resetToSplash()
        }
    }
    fun stopAnimators(){
        // Listeners are removed before cancel so its end callback does not run; the field is then
        // nulled directly.
        countDownAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        countDownAnimator = null
    }

    override fun onDestroy() {
        // The finally block makes sure super.onDestroy runs even if cleanup throws.
        try {
            unregisterVolumeReceiver()
            stopSplashPulse()
            stopPausePulse()
            soundDot = null
            if (::mSounds.isInitialized) runCatching { mSounds.release() }
        } finally {
            super.onDestroy()
        }
    }

    companion object {
        fun start(activity: Activity, wId: Int) {
            val activityContext: Context = activity
            // Builds a manager from the workout id and writes its state into the intent extras,
            // which onCreate reads back through MTrainingManagerExtended(this, intent).
            val mTrainingManager = MTrainingManagerExtended(activityContext, wId)
            val intent = Intent(activityContext, BreathActivity::class.java)
            mTrainingManager.putExtra(intent)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
