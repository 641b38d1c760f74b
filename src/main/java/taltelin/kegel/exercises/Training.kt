/*
 * Runs a guided, timed exercise session on screen by driving a Workout through its steps with
 * three Runnables posted on one main-looper Handler. onCreate builds the PreWorkout, Workout,
 * sound, speech and animation helpers and wires the buttons. onResume then either shows a tutorial
 * queue or starts the workoutStarter countdown, which hands over to startProcess. From there
 * countDown polls the current step and calls startNextStep to move through FIRST, SECOND and
 * BREAK, while totalTime tracks the session length. Pausing banks elapsed seconds and removes the
 * callbacks, and completed stops everything and opens TrainingDone.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.exercise.MExercise
import taltelin.kegel.exercises.classes.notif.AutoNotify
import taltelin.kegel.exercises.classes.training.DialogTrainSounds
import taltelin.kegel.exercises.classes.training.MAnimation
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.classes.training.TTS3
import taltelin.kegel.exercises.classes.training.TrainingService
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.classes.workout.WorkoutExercise
import taltelin.kegel.exercises.databinding.ActivityTrainingBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.Ads
import taltelin.kegel.exercises.classes.money.MoneyShower
import java.util.Locale

/**
 * Screen state lives in public fields that the button handlers, the three Runnables and the step
 * methods all read and write. Timing uses wall-clock marks (startTotal, startLocal) plus whole
 * seconds banked across pauses.
 */
@Suppress("DEPRECATION")
class Training : AppCompatActivity() {
    companion object {
        /**
         * Launches this screen with the id and the line as extras, under the keys that onCreate
         * reads back. The transition animation is set right after startActivity so that it applies
         * to this launch.
         */
        fun start(activity: Activity, ccid: Int, line: String) {
            activity.startActivity(Intent(activity, Training::class.java).apply {
                putExtra("TRAINING_CCID", ccid)
                putExtra("TRAINING_LINE", line)
            })
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    /**
     * Stays true until onResume begins the opening countdown. While it is true, a pause press
     * starts the workout directly through setPause instead of toggling pause.
     */
    var needToStartFirstTime = true
    var preWorkout: PreWorkout? = null
    var workout: Workout? = null
    /**
     * The single main-thread handler that every timing Runnable is posted to and removed from. It
     * is created in onCreate before any Runnable is posted.
     */
    lateinit var timerHandler: Handler

    /**
     * True from startProcess until completed. Pausing, the exercise dialogs and onStop only act
     * while it is set.
     */
    var workoutIsGoing: Boolean = false
    var anim: MAnimation? = null
    var mSounds: MSounds? = null
    var tts: TTS3? = null

    private lateinit var binding: ActivityTrainingBinding

    /**
     * Set by setBreak when a following exercise is previewed during a break, and cleared by
     * startNextStep. While it is set, the question button shows that next exercise instead of the
     * current one.
     */
    var isNextExerciseShowData: Boolean = false

    /**
     * Millisecond timestamps: startTotal marks the start of the current running span of the whole
     * session, and startLocal marks the start of the current step or countdown.
     */
    var startTotal: Long = 0
    var startLocal: Long = 0
    /**
     * Toggled by the eye button to show or hide the atHiderL overlay.
     */
    var isHideMode = false

    /**
     * Set only by the exit button, so TrainingDone receives true only for a session ended that
     * way.
     */
    var isFinishedBefore = false

    /**
     * Whole seconds from earlier running spans, which totalTime adds to the current span. For
     * example, 40 banked seconds plus 12.7 s since resume gives 52.
     */
    var timePassedBeforePause = 0
    /**
     * Seconds of the current break that had already run before a pause. Only a pause during BREAK
     * adds to it, and startNextStep resets it to 0. As a result, a step paused mid-exercise
     * restarts at its full length on resume.
     */
    var timePassedBeforePauseLocal = 0

    var ads: Ads? = null

    /**
     * Fullscreen setup is split by API level. Before R, the deprecated systemUiVisibility flags
     * are set ahead of super.onCreate. From R on, the bars are hidden through the insets
     * controller after setContentView, and a swipe brings them back briefly.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Set fullscreen
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            binding.root.windowInsetsController?.let {
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        }
        supportActionBar?.hide()
        timerHandler = Handler(Looper.getMainLooper())
        // Both extras are written by start. The !! throws if the activity is launched with no
        // extras at all, and a missing line falls back to an empty string.
        val ccid: Int = intent.extras!!.getInt("TRAINING_CCID")
        val line: String = intent.extras!!.getString("TRAINING_LINE", "")
        // PreWorkout is updated with the line and started before the Workout is built, because the
        // Workout takes preWorkout.line as it stands after those calls.
        preWorkout = PreWorkout(this, ccid)
        preWorkout!!.updateline(line)
        preWorkout!!.startWorkout()
        workout = Workout(this, preWorkout!!.line).also { it.ccid = ccid }
        mSounds = MSounds(this)
        tts = TTS3(this)
        tts!!.needCheckVolume = true
        tts!!.initTTS()
        anim = MAnimation(this)

        binding.atHidden.setOnClickListener {
            isHideMode = !isHideMode
            binding.atHidden.setImageResource(if (isHideMode) R.drawable.ic_eye else R.drawable.ic_eye_no)
            binding.atHiderL.visibility = if (isHideMode) View.VISIBLE else View.GONE
        }
        binding.atService.setOnClickListener { startService() }
        // The sound helper receives isPaused as it was before setPause flips it. Before the first
        // start, the sound call is skipped and setPause starts the session instead.
        binding.atPause.setOnClickListener {
            if (!needToStartFirstTime)
                mSounds?.pause(workout!!.isPaused)
            setPause()
        }
        // The pending countDown poll and any animation are stopped first, so the old step cannot
        // also end on its own. startNextStep then posts a fresh poll through startLocalTimer.
        binding.atNext.setOnClickListener {
            timerHandler.removeCallbacks(countDown)
            anim!!.stopAnimationProcess()
            startNextStep()
        }
        binding.atExit.setOnClickListener {
            isFinishedBefore = true
            completed()
        }
        binding.atQuestion.setOnClickListener {
            // setPause is called only when the workout is running, so the dialog always opens
            // over a paused workout.
            if (workoutIsGoing && !isNextExerciseShowData) {
                if (!workout!!.isPaused) setPause()
                DialogExercise(this, workout!!.exercise.mExercise)
            }
            // During a break with a preview shown, the next exercise opens without pausing. This
            // branch and the one above are exclusive through isNextExerciseShowData.
            if (isNextExerciseShowData)
                DialogExercise(this, workout!!.nextExercise.mExercise)
        }
        // Tapping the top area opens the current exercise, pausing a running workout first.
        binding.atTop.setOnClickListener {
            if (workoutIsGoing) {
                if (!workout!!.isPaused) setPause()
                DialogExercise(this, workout!!.exercise.mExercise)
            }
        }
        // The vibration icon is synced to the current flag before the toggle handler is attached.
        binding.atVibrate.setImageResource(if (mSounds!!.useVibration) R.drawable.ic_vibrate else R.drawable.ic_vibrate_no)
        binding.atVibrate.setOnClickListener {
            mSounds!!.useVibration = !mSounds!!.useVibration
            binding.atVibrate.setImageResource(if (mSounds!!.useVibration) R.drawable.ic_vibrate else R.drawable.ic_vibrate_no)
        }
        binding.atSound.setOnClickListener { DialogTrainSounds(this, mSounds!!, tts!!) }
        // Controls stay hidden until startProcess or a tutorial reveals them. The workout must
        // already exist here, because hideAllScreen reads its counter.
        hideAllScreen()
        ads = Ads(this)
    }

    /**
     * Hands the workout to TrainingService and closes this screen. All three Runnables are removed
     * and speech is closed first, so nothing keeps ticking against the finished activity.
     * completed is not called, so TrainingDone is not opened from here.
     */
    fun startService() {
        timerHandler.removeCallbacks(workoutStarter)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(totalTime)
        tts!!.close()
        TrainingService.start(this, workout!!)
        finish()
    }

    /**
     * Hides the pause, next, question and parameter views, and fills the counter one-based, so
     * currentExercise 0 of 5 reads 1/5.
     */
    fun hideAllScreen() {
        binding.atPause.visibility = View.INVISIBLE
        binding.atNext.visibility = View.INVISIBLE
        binding.atQuestion.visibility = View.INVISIBLE
        binding.atTimerParam1.visibility = View.INVISIBLE
        binding.atTimerParam1T.visibility = View.INVISIBLE
        binding.atTimerParam2.visibility = View.INVISIBLE
        binding.atTimerParam2T.visibility = View.INVISIBLE
        binding.atExerciseNum.text = "${workout!!.currentExercise + 1}/${workout!!.exerciseCount}"
    }

    /**
     * Back ends the session through completed, the same as exit but without setting
     * isFinishedBefore.
     */
    override fun onBackPressed() {
        completed()
    }

    /**
     * Opening countdown: it runs about once a second from startLocal until countDownTime ms have
     * passed, then stops the animation and calls startProcess.
     */
    var workoutStarter: Runnable = object : Runnable {
        override fun run() {
            val timeCount = System.currentTimeMillis() - startLocal
            if (timeCount >= workout!!.countDownTime) {
                anim!!.stopAnimationProcess()
                timerHandler.removeCallbacks(this)
                startProcess()
            } else {
                // Each tick plays the countdown sound and shows whole seconds left, truncated.
                // With 1200 ms remaining it shows 1, and below 1000 ms the value is 0, which is
                // replaced by the upper-cased go text.
                mSounds?.countdown()
                var bb = ((workout!!.countDownTime - timeCount)/ 1000).toInt().toString()
                if (bb == "0") bb = getString(R.string.training_countdown_go).uppercase(Locale.getDefault())
                anim!!.animateTextChange(binding.atTimer, bb)
                timerHandler.postDelayed(this, 1000) // 1 second delay (takes millis)
            }
        }
    }

    /**
     * Polls the current step every 500 ms. Elapsed seconds since startLocal, plus the banked break
     * seconds, are compared against currentLocalTime, so a step can end up to half a second late.
     */
    var countDown: Runnable = object : Runnable {
        override fun run() {
            val seconds = (System.currentTimeMillis() - startLocal)/ 1000f
            val sl = seconds + timePassedBeforePauseLocal
            val exTime = workout!!.currentLocalTime

            if (sl >= exTime) {
                // isTimeEnded
                if (workout!!.step == Workout.Step.BREAK) {
                    anim!!.stopAnimationProcess()
                }
                timerHandler.removeCallbacks(this)
                // Cleared before advancing so that the next break can speak its get-ready prompt
                // again.
                tts!!.isSpokenGetReady = false
                startNextStep()
            } else {
                // The get-ready prompt plays only during a break, once fewer than
                // getReadyTimeSpeakDelay seconds remain. isSpokenGetReady is reset when the step
                // ends.
                if ((exTime - sl) < workout!!.getReadyTimeSpeakDelay) {
                    if (workout!!.step == Workout.Step.BREAK) tts!!.getReady()
                }
                // A one-second step hides the number. Otherwise the shown value is the step length
                // minus whole elapsed seconds, so a length of 5 at 3.2 s shows 2.
                if (workout!!.currentLocalTime == 1) {
                    binding.atTimer.visibility = View.INVISIBLE
                } else {
                    binding.atTimer.visibility = View.VISIBLE
                    anim!!.animateTextChange(binding.atTimer, (workout!!.currentLocalTime - sl.toInt()).toString())
                }
                timerHandler.postDelayed(this, 500) // half a second delay (takes millis)
            }
        }
    }
    /**
     * Session clock, ticking once a second while running. It is removed on pause, on service
     * hand-off and on completion, and the workout.secondsPassed it writes is what completed passes
     * on.
     */
    var totalTime: Runnable = object : Runnable {
        override fun run() {
            val countTimeTotal = System.currentTimeMillis() - startTotal
            workout!!.secondsPassed = ((countTimeTotal)/ 1000).toInt() + timePassedBeforePause
            binding.atTimeTotal.text = MUtils.getTimeWrite(workout!!.secondsPassed)
            timerHandler.postDelayed(this, 1000) // 1 second delay (takes millis)
        }
    }

    /**
     * Three exclusive paths: the full tutorial, the type-2 tutorial, or the first countdown. The
     * tutorial paths return without touching needToStartFirstTime, so the session later begins
     * through the pause button with no countdown. Once needToStartFirstTime is false, the last
     * path does nothing, so a workout paused by onStop stays paused until the user resumes it.
     */
    override fun onResume() {
        super.onResume()
        if (MSetting.isNeedEducationInTraining(this)) {
            prepareTutorialData()
            // The play icon signals that nothing is running yet while the tips point at the
            // controls.
            binding.atPause.setImageResource(R.drawable.ic_play)
            // Each tip spotlights one view with a text layout. The tips are queued below and shown
            // in the order they are added, each after the previous one is dismissed.
            val vPause = FancyShowCaseView.Builder(this)
                .focusOn(binding.atPause)
                .customView(R.layout.view_tutorial,
                    OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip1) })
                .fitSystemWindows(true)
                .build()
            val vQuestion = FancyShowCaseView.Builder(this)
                .focusOn(binding.atQuestion)
                .customView(R.layout.view_tutorial, OnViewInflateListener {
                    it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip2)
                })
                .dismissListener(object : DismissListener {
                    // Closing this tip switches the mock screen to breathe-in, so the next tip has
                    // an icon to point at.
                    override fun onDismiss(dismissedId: String?) {
                        binding.atBreatheOut.visibility = View.INVISIBLE
                        binding.atBreatheIn.visibility = View.VISIBLE
                        binding.atBreathe.visibility = View.VISIBLE
                        binding.atBreathe.text = getString(R.string.breatheIn)
                    }
                    override fun onSkipped(dismissedId: String?) {}
                })
                .fitSystemWindows(true)
                .build()
            val vBIn = FancyShowCaseView.Builder(this)
                .focusOn(binding.atBreatheIn)
                .customView(R.layout.view_tutorial, OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip3) })
                .dismissListener(object : DismissListener {
                    // After the breathe-in tip, the mock screen flips to breathe-out for the
                    // following tip.
                    override fun onDismiss(dismissedId: String?) {
                        binding.atBreatheOut.visibility = View.VISIBLE
                        binding.atBreatheIn.visibility = View.INVISIBLE
                        binding.atBreathe.text = getString(R.string.breatheOut)
                    }
                    override fun onSkipped(dismissedId: String?) { }
                })
                .fitSystemWindows(true)
                .build()
            val vBOut = FancyShowCaseView.Builder(this)
                .focusOn(binding.atBreatheOut)
                .customView(R.layout.view_tutorial, OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip4) })
                .fitSystemWindows(true)
                .build()
            val vPTop = FancyShowCaseView.Builder(this)
                .focusOn(binding.atTimerParam1T)
                .customView(R.layout.view_tutorial_bottom, OnViewInflateListener { it.findViewById<TextView>(R.id.vtbText).text = getString(R.string.educationTip5) })
                .fitSystemWindows(true)
                .build()
            val vTimer = FancyShowCaseView.Builder(this)
                .focusOn(binding.atTimer)
                .customView(R.layout.view_tutorial_bottom, OnViewInflateListener { it.findViewById<TextView>(R.id.vtbText).text = getString(R.string.educationTip6) })
                .dismissListener(object : DismissListener {
                    override fun onDismiss(dismissedId: String?) {
                        // Shows two of four repeats filled before the progress tip.
                        binding.atProgress.setModeWithData(true, 2, 4)
                    }
                    override fun onSkipped(dismissedId: String?) { }
                })
                .fitSystemWindows(true)
                .build()
            val vProgress = FancyShowCaseView.Builder(this)
                .focusOn(binding.atProgress)
                .customView(R.layout.view_tutorial_bottom, OnViewInflateListener { it.findViewById<TextView>(R.id.vtbText).text = getString(R.string.educationTip7) })
                .dismissListener(object : DismissListener {
                    // After the progress tip, the mock screen returns to a paused look for the
                    // remaining tips.
                    override fun onDismiss(dismissedId: String?) {
                        binding.atProgress.setProgress(0)
                        binding.atBreatheOut.visibility = View.INVISIBLE
                        binding.atBreatheIn.visibility = View.INVISIBLE
                        binding.atBreathe.text = getString(R.string.paused)
                    }
                    override fun onSkipped(dismissedId: String?) { }
                })
                .fitSystemWindows(true)
                .build()
            val vEyes = FancyShowCaseView.Builder(this)
                .focusOn(binding.atHidden)
                .customView(R.layout.view_tutorial, OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip8) })
                .fitSystemWindows(true)
                .build()
            val eType = getString(R.string.eType1).uppercase(Locale.ROOT)
            val vExType1 = FancyShowCaseView.Builder(this)
                .focusOn(binding.atTimerParam1T)
                .customView(R.layout.view_tutorial_bottom, OnViewInflateListener { it.findViewById<TextView>(R.id.vtbText).text = getString(R.string.educationTraining1) + ": $eType.\n" + getString(R.string.educationTraining11)  })
                .fitSystemWindows(true)
                .build()
            val vPPause = FancyShowCaseView.Builder(this)
                .focusOn(binding.atPause)
                .customView(R.layout.view_tutorial, OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip9) })
                .fitSystemWindows(true)
                .build()
            FancyShowCaseQueue()
                .add(vPause)
                .add(vQuestion)
                .add(vBIn)
                .add(vBOut)
                .add(vPTop)
                .add(vTimer)
                .add(vProgress)
                .add(vEyes)
                .add(vExType1)
                .add(vPPause)
                .show()
            // The flag is recorded as soon as the queue is shown, not when the last tip is
            // dismissed.
            MSetting.setNeedEducationInTraining(this)
            return
        }
        // Second tutorial, for workouts that contain a type-2 exercise while the stored key is
        // set. It builds a mock screen like the first tutorial and explains that exercise type.
        if (workout!!.hasType2Exer() && MUtils.isBooleanKey(this, "needEducationOnPress")) {
            binding.atBreathe.visibility = View.VISIBLE
            binding.atBreatheIn.visibility = View.VISIBLE
            binding.atBreatheOut.visibility = View.INVISIBLE
            binding.atBreathe.text = getString(R.string.breatheIn)
            binding.atTimer.text = "3"
            binding.atExerciseName.text = MExercise(this, 9).name.uppercase(Locale.ROOT)
            binding.atProgress.setModeWithData(true, 0, 4)
            binding.atPause.visibility = View.VISIBLE
            binding.atNext.visibility = View.VISIBLE
            binding.atPause.setImageResource(R.drawable.ic_play)
            setOnlyExerciseData()
            binding.atQuestion.visibility = View.VISIBLE
            // Set after setOnlyExerciseData, which also writes this view, so the type-2 label is
            // what shows.
            binding.atTimerParam1T.text = getString(R.string.eType2)
            val eType = getString(R.string.eType2).uppercase(Locale.getDefault())
            val vExType2 = FancyShowCaseView.Builder(this)
                .focusOn(binding.atTimerParam1T)
                .customView(R.layout.view_tutorial_bottom, OnViewInflateListener { it.findViewById<TextView>(R.id.vtbText).text = getString(R.string.educationTraining2) + ": $eType.\n" + getString(R.string.educationTraining21) + "!" })
                .fitSystemWindows(true)
                .build()
            val vPPause = FancyShowCaseView.Builder(this)
                .focusOn(binding.atPause)
                .customView(R.layout.view_tutorial, OnViewInflateListener { it.findViewById<TextView>(R.id.vtText).text = getString(R.string.educationTip9) })
                .fitSystemWindows(true)
                .build()
            FancyShowCaseQueue()
                .add(vExType2)
                .add(vPPause)
                .show()
            return
        }
        // First start: shows the get-ready card with the first exercise's parameters, starts the
        // progress animation over the countdown seconds, and posts workoutStarter to run on the
        // next loop pass.
        if (needToStartFirstTime) {
            binding.atBreathe.visibility = View.VISIBLE
            // Get Ready
            binding.atBreathe.text = getString(R.string.t_getready)
            val firstExercise = workout!!.firstExercise
            binding.atExerciseNameT.text =
                getString(R.string.atExerciseNameTFirst) + " (" + firstExercise.mExercise.breatheText + ")"
            binding.atExerciseName.text =
                firstExercise.mExercise.name + ": ${firstExercise.param1}${getString(R.string.secShort)} - ${firstExercise.param2} ${
                    getString(R.string.secShort)
                }  x ${firstExercise.repeatTime}"
            needToStartFirstTime = false
            // Non-repeat mode with a 0 to 1000 range, which the animation fills over
            // countDownTime/1000 seconds; for example, 3000 ms gives 3.
            binding.atProgress.setModeWithData(false, 0, 1000)
            startLocal = System.currentTimeMillis()
            timerHandler.postDelayed(workoutStarter, 0)
            anim!!.startProgressAnimation(binding.atProgress, (workout!!.countDownTime / 1000).toInt())
        }
    }

    /**
     * Fills the screen with exercise data and reveals the controls so the tutorial tips have
     * targets. No timer is started.
     */
    fun prepareTutorialData() {
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreatheIn.visibility = View.VISIBLE
        binding.atBreatheOut.visibility = View.INVISIBLE
        binding.atBreathe.text = getString(R.string.breatheIn)
        binding.atTimer.text = "3"
        binding.atExerciseName.text = MExercise(this, 1).name.uppercase(Locale.ROOT)
        binding.atProgress.setModeWithData(true, 0, 4)
        binding.atPause.visibility = View.VISIBLE
        binding.atNext.visibility = View.VISIBLE
        setOnlyExerciseData()
        binding.atQuestion.visibility = View.VISIBLE
    }

    /**
     * Pausing on stop halts both timers and banks elapsed time, so the session does not keep
     * counting in the background.
     */
    override fun onStop() {
        super.onStop()
        if (!workout!!.isPaused && workoutIsGoing) {
            setPause()
        }
    }

    /**
     * Toggles pause, or starts the session if it has not begun. On pause, the whole seconds of the
     * current span are banked and the clock stops. The step poll is removed in every step, but
     * only a break also banks its local seconds and stops its animation.
     */
    fun setPause() {
        if (needToStartFirstTime) {
            needToStartFirstTime = false
            startProcess()
            return
        }
        if (!workoutIsGoing) return  //avoid hitting pause at start
        workout!!.isPaused = !workout!!.isPaused
        if (workout!!.isPaused) {
            binding.atNext.visibility = View.INVISIBLE
            binding.atBreathe.text = getString(R.string.paused)
            binding.atPause.setImageResource(R.drawable.ic_play)
            binding.atBreatheOut.visibility = View.INVISIBLE
            binding.atBreatheIn.visibility = View.INVISIBLE

            // Fractions are dropped on each pause, so a span of 12.9 s adds 12.
            timePassedBeforePause += ((System.currentTimeMillis() - startTotal)/ 1000).toInt()
            timerHandler.removeCallbacks(totalTime)
            // stop local
            if (workout!!.step == Workout.Step.BREAK) {
                timePassedBeforePauseLocal += ((System.currentTimeMillis() - startLocal)/ 1000).toInt()
                anim!!.stopAnimationProcess()
            }
            timerHandler.removeCallbacks(countDown)
        } else {
            // On resume, both clocks restart from now. In a break, the progress animation restarts
            // for the break seconds not yet banked: a 30 s break paused after 12 s animates 18 s,
            // and countDown adds the 12 back.
            binding.atNext.visibility = View.VISIBLE
            binding.atPause.setImageResource(R.drawable.ic_pause)
            // setBreathing restores the breathing hint for an exercise step. For a break, the
            // lines below set the label instead.
            setBreathing()
            //startTotal
            startTotal = System.currentTimeMillis()
            timerHandler.postDelayed(totalTime, 0)
            startLocalTimer()
            if (workout!!.step == Workout.Step.BREAK) {
                timePassedBeforePauseLocal += ((System.currentTimeMillis() - startLocal)/ 1000).toInt()
                anim!!.startProgressAnimation(
                    binding.atProgress,
                    Workout.getBreakTime(this) - timePassedBeforePauseLocal
                )
                binding.atBreathe.visibility = View.VISIBLE
                binding.atBreathe.text = getString(R.string.takeABreak)
            }
        }
    }

    /**
     * Begins the exercise part: reveals the controls, shows the first step, sets the step to FIRST
     * and starts both clocks. It is reached either from workoutStarter or from setPause before the
     * first start.
     */
    fun startProcess() {
        binding.atExerciseNameT.text = getString(R.string.exercise)
        workoutIsGoing = true
        binding.atPause.visibility = View.VISIBLE
        binding.atNext.visibility = View.VISIBLE
        binding.atQuestion.visibility = View.VISIBLE
        setExerciseData()

        binding.atPause.setImageResource(R.drawable.ic_pause)
        binding.atProgress.visibility = View.VISIBLE

        workout!!.step = Workout.Step.FIRST
        //startTotal
        startTotal = System.currentTimeMillis()
        timerHandler.postDelayed(totalTime, 0)
        startLocalTimer()
    }

    /**
     * Restarts the local clock and posts countDown. Callers ensure no earlier countDown is still
     * queued, either because it removed itself or because it was removed beforehand.
     */
    fun startLocalTimer() {
        startLocal = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 0)
    }

    /**
     * Break screen: progress runs from 0 to 1000 over the break seconds and the parameter views
     * are hidden. If another exercise follows, a preview of it is shown and flagged.
     */
    fun setBreak() {
        //setup progress
        binding.atProgress.setModeWithData(false, 0, 1000)
        anim!!.startProgressAnimation(binding.atProgress, Workout.getBreakTime(this))
        //setup screen
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(R.string.takeABreak)
        binding.atBreatheIn.visibility = View.INVISIBLE
        binding.atBreatheOut.visibility = View.INVISIBLE
        binding.atTimerParam1.visibility = View.INVISIBLE
        binding.atTimerParam2.visibility = View.INVISIBLE
        binding.atTimerParam1T.visibility = View.INVISIBLE
        binding.atTimerParam2T.visibility = View.INVISIBLE
        if (workout!!.hasNextExercise()) {
            isNextExerciseShowData = true
            val ne: WorkoutExercise = workout!!.nextExercise
            binding.atExerciseNameT.text = getString(R.string.nextExercise) + " (" + ne.mExercise.breatheText + ")"
            binding.atExerciseName.text = "(" + ne.mExercise.name + ": ${ne.param1}${
                getString(
                    R.string.secShort
                )
            } - ${ne.param2} ${getString(R.string.secShort)}) x ${ne.repeatTime}"
        }
    }

    /**
     * Step machine driven by countDown and the next button. It first resets the banked break
     * seconds, since every step starts fresh. It then moves FIRST to SECOND, SECOND to the next
     * repeat or a break, and a break to the next exercise, and calls completed when nothing
     * follows.
     */
    fun startNextStep() {
        isNextExerciseShowData = false
        binding.atExerciseNameT.text = getString(R.string.exercise)
        timePassedBeforePauseLocal = 0
        when (workout!!.step) {
            Workout.Step.BREAK -> {
                if (workout!!.nextExercise()) {
                    setExerciseData()
                    startLocalTimer()
                } else {
                    completed()
                }
            }
            // FIRST moves to SECOND, but when nextRepeatTimeBefore returns false and another
            // exercise exists, the SECOND phase is skipped and a break starts at once.
            Workout.Step.FIRST -> {
                workout!!.step = Workout.Step.SECOND //move forward
                if (!workout!!.nextRepeatTimeBefore() && workout!!.hasNextExercise()) {
                    workout!!.step = Workout.Step.BREAK
                    //tts
                    tts!!.takeABreak()
                    mSounds?.exerciseEnd()
                    mSounds?.vibrate()
                    setBreak()
                    startLocalTimer()
                } else {
                    setStep()
                    mSounds!!.nextStep()
                    startLocalTimer()
                }
            }
            Workout.Step.SECOND -> {
                // When another repeat follows, progress is set to currentRepeatTime plus one, so 2
                // shows 3.
                if (workout!!.nextRepeatTime()) {
                    setStep()
                    mSounds!!.nextStep()
                    startLocalTimer()
                    binding.atProgress.setProgress(workout!!.currentRepeatTime + 1)
                } else {
                    // With no repeat left, a following exercise means a break; otherwise the
                    // session ends.
                    if (workout!!.hasNextExercise()) {
                        workout!!.step = Workout.Step.BREAK
                        // tts
                        tts!!.takeABreak()
                        mSounds?.exerciseEnd()
                        mSounds?.vibrate()
                        setBreak()
                        startLocalTimer()
                    } else {
                        completed()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Ends the session from exit, back or the last step. It stops all Runnables and speech, shows
     * the congratulations text, calls AutoNotify, opens TrainingDone with the PreWorkout data and
     * the seconds counted by totalTime, then finishes.
     */
    fun completed() {
        MoneyShower(this).conditionToShowCompleted()
        mSounds!!.completed()
        workoutIsGoing = false
        timerHandler.removeCallbacks(workoutStarter)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(totalTime)
        tts!!.close()
        binding.atTimer.text = ""
        binding.atBreathe.text = getString(R.string.congart)
        binding.atExerciseNameT.text = ""
        binding.atExerciseName.text = ""
        binding.atPause.visibility = View.INVISIBLE
        binding.atNext.visibility = View.INVISIBLE
        binding.atBreatheIn.visibility = View.INVISIBLE
        binding.atBreatheOut.visibility = View.INVISIBLE
        AutoNotify.setNotifyPlusDay(this)
        TrainingDone.start(
            this,
            preWorkout!!.week,
            preWorkout!!.day,
            preWorkout!!.line,
            workout!!.secondsPassed,
            preWorkout!!.mdate,
            preWorkout!!.activeWorkoutId,
            isFinishedBefore
        )
        finish()
    }

    /**
     * Plays the start and step sounds, then fills the card and highlights the current step.
     */
    fun setExerciseData() {
        mSounds!!.exerciseStart()
        mSounds!!.nextStep()
        setOnlyExerciseData()
        setStep()
    }

    /**
     * Writes the current exercise's name, counter, two durations and type, and shows the progress
     * bar in repeat mode; for example, 1 of 10 for ten repeats.
     */
    fun setOnlyExerciseData() {
        binding.atExerciseName.text = workout!!.exercise.mExercise.name.uppercase(Locale.ROOT)
        binding.atExerciseNum.text = "${workout!!.currentExercise + 1}/${workout!!.exerciseCount}"
        binding.atTimerParam1.text = "${workout!!.exercise.param1} " + getString(R.string.secShort)
        binding.atTimerParam2.text = "${workout!!.exercise.param2} " + getString(R.string.secShort)
        binding.atTimerParam1T.text = workout!!.exercise.mExercise.type
        binding.atTimerParam1.visibility = View.VISIBLE
        binding.atTimerParam2.visibility = View.VISIBLE
        binding.atTimerParam1T.visibility = View.VISIBLE
        binding.atTimerParam2T.visibility = View.VISIBLE
        //setup progress
        // The first repeat is shown as already in progress.
        binding.atProgress.setModeWithData(true, 1, workout!!.exercise.repeatTime)
    }

    /**
     * Sets the breathing icons and label for the current step and returns the same text for
     * speech. Type 1 breathes in on FIRST and out on SECOND, and type 2 does the reverse. Type 0
     * hides the hint and returns an empty string, as do any other type or step.
     */
    private fun setBreathing(): String {
        val bst = workout!!.exercise.mExercise.breathingType
        if (bst == 0) {
            binding.atBreathe.visibility = View.INVISIBLE
            anim!!.hideIcon(binding.atBreatheIn)
            anim!!.hideIcon(binding.atBreatheOut)
            return ""
        } else if (bst == 1) {
            binding.atBreathe.visibility = View.VISIBLE
            when (workout!!.step) {
                Workout.Step.FIRST -> {
                    anim!!.showIcon(binding.atBreatheIn)
                    anim!!.hideIcon(binding.atBreatheOut)
                    binding.atBreathe.text = getString(R.string.breatheIn)
                    return getString(R.string.breatheIn)
                }
                Workout.Step.SECOND -> {
                    anim!!.hideIcon(binding.atBreatheIn)
                    anim!!.showIcon(binding.atBreatheOut)
                    binding.atBreathe.text = getString(R.string.breatheOut)
                    return getString(R.string.breatheOut)
                }
                else -> {}
            }
        } else if (bst == 2) {
            binding.atBreathe.visibility = View.VISIBLE
            when (workout!!.step) {
                Workout.Step.FIRST -> {
                    anim!!.hideIcon(binding.atBreatheIn)
                    anim!!.showIcon(binding.atBreatheOut)
                    binding.atBreathe.text = getString(R.string.breatheOut)
                    return getString(R.string.breatheOut)
                }
                Workout.Step.SECOND -> {
                    anim!!.showIcon(binding.atBreatheIn)
                    anim!!.hideIcon(binding.atBreatheOut)
                    binding.atBreathe.text = getString(R.string.breatheIn)
                    return getString(R.string.breatheIn)
                }
                else -> {}
            }
        }
        return ""
    }

    /**
     * Highlights the active phase: in FIRST, param1 is at full opacity and param2 is dimmed to
     * 0.3; in any other step it is the reverse. The spoken label is the exercise type in FIRST and
     * the eTypeR string otherwise.
     */
    fun setStep() {
        val step = if (workout!!.step === Workout.Step.FIRST)
            workout!!.exercise.mExercise.type
        else
            getString(R.string.eTypeR)
        if (workout!!.step === Workout.Step.FIRST) {
            binding.atTimerParam1.background = ContextCompat.getDrawable(this, R.drawable.training_param_time)
            binding.atTimerParam1.alpha = 1f
            binding.atTimerParam1T.background = ContextCompat.getDrawable(this, R.drawable.training_param)
            binding.atTimerParam1T.alpha = 1f
            binding.atTimerParam2.background = ContextCompat.getDrawable(this, R.drawable.training_param_time2_off)
            binding.atTimerParam2.alpha = 0.3f
            binding.atTimerParam2T.background = ContextCompat.getDrawable(this, R.drawable.training_param_off)
            binding.atTimerParam2T.alpha = 0.3f
        } else {
            binding.atTimerParam1.background = ContextCompat.getDrawable(this, R.drawable.training_param_time_off)
            binding.atTimerParam1.alpha = 0.3f
            binding.atTimerParam1T.background = ContextCompat.getDrawable(this, R.drawable.training_param_off)
            binding.atTimerParam1T.alpha = 0.3f
            binding.atTimerParam2.background = ContextCompat.getDrawable(this, R.drawable.training_param_time2)
            binding.atTimerParam2.alpha = 1f
            binding.atTimerParam2T.background = ContextCompat.getDrawable(this, R.drawable.training_param)
            binding.atTimerParam2T.alpha = 1f
        }
        //TTS
        val breathe = setBreathing()
        // exercises with id up to 3 are spoken without the breathing hint
        if (workout!!.exercise.exerciseId <= 3) {
            tts!!.speak(step, "")
        } else {
            tts!!.speak(step, breathe)
        }
    }

    /**
     * Wraps the base context through LocaleHelper, so every getString call on this screen reads
     * the context it returns.
     */
    override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(baseContext))
    }
}
