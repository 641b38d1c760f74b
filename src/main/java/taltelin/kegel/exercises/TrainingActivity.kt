/*
 * Runs one guided exercise session on screen, from a get-ready countdown through timed steps and
 * breaks to a results screen or an early exit. onCreate builds the session from the launch extras,
 * and onResume either shows a tutorial or starts the countdown. Three Runnables share timerHandler
 * on the main looper: workoutStarter ticks the countdown, countDown times the current step and
 * calls startNextStep when it ends, and totalTime tracks overall elapsed seconds. startNextStep
 * moves workout.step through FIRST, SECOND and BREAK until completed() or prepareToExit() stops
 * every timer. Pause, exit dialog and lifecycle callbacks all go through setPause, which toggles
 * the pause state rather than setting it.
 */
package taltelin.kegel.exercises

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
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.toptas.fancyshowcase.FancyShowCaseQueue
import me.toptas.fancyshowcase.FancyShowCaseView
import me.toptas.fancyshowcase.listener.DismissListener
import me.toptas.fancyshowcase.listener.OnViewInflateListener
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.exercise.MExercise
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.notif.AutoNotify
import taltelin.kegel.exercises.classes.training.DialogTrainSounds
import taltelin.kegel.exercises.classes.training.MAnimation
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.classes.training.TTS3
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.classes.workout.Workout.Step
import taltelin.kegel.exercises.classes.workout.WorkoutExercise
import taltelin.kegel.exercises.databinding.ActivityTrainingBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import kotlin.math.max

class TrainingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before the loading try block, so onDestroy and the sound badge can
     * touch views even when loading failed.
     */
    private lateinit var binding: ActivityTrainingBinding
    /**
     * Set only once loading succeeds; most methods dereference it with !!, so they must not run
     * after a failed onCreate.
     */
    var workout: Workout? = null
    private var preWorkout: PreWorkout? = null

    var anim: MAnimation? = null
    var tts: TTS3? = null
    var mSounds: MSounds? = null

    /**
     * Wall-clock millisecond timestamp of the last (re)start of the total timer; totalTime
     * measures from here and adds timePassedBeforePause.
     */
    var startTotal: Long = 0

    /**
     * Wall-clock millisecond timestamp of the current local interval, reset by startLocalTimer and
     * by prepareStartingCountdownView; countDown and workoutStarter both measure from it.
     */
    var startLocal: Long = 0
    private var workoutIsGoing: Boolean = false
    var isStartingCountdown: Boolean = false
    /**
     * Whole seconds of total time banked across pauses; each pause truncates, so pausing after 2.9
     * s banks 2.
     */
    var timePassedBeforePause = 0
    /**
     * Whole seconds of the current break banked before pauses; startNextStep zeroes it at every
     * step change, and countDown adds it to the live elapsed time.
     */
    var timePassedBeforePauseLocal = 0

    /**
     * True only while a break shows the preview of the next exercise; the question button then
     * opens that exercise instead of the current one.
     */
    private var isNextExerciseShowData = false
    lateinit var timerHandler: Handler
    /**
     * Latched by the exit paths so that double taps cannot complete or finish twice; it also
     * disables the next button.
     */
    private var isExitingTraining: Boolean = false

    private var isExitDialogShowing: Boolean = false

    private val exitUseCase by lazy { TrainingExitUseCase(this) }
    private var isFinishedBefore = false
    private var isInitializationFailed = false

    /**
     * Makes completed() run once, whether it is reached from the timers, the next button or the
     * exit dialog.
     */
    private var isCompletionPerformed = false
    private var isTutorialActive = false
    private var tutorialQueue: FancyShowCaseQueue? = null
    private var tutorialViews: List<FancyShowCaseView> = emptyList()

    /**
     * Prevents double registration and unregistering a receiver that was never registered, which
     * would throw.
     */
    private var isVolumeReceiverRegistered = false   // флаг: бродкаст приёма уровня громкости

    /**
     * Refreshes the sound icon whenever the system volume changes while the activity is in the
     * foreground.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") updateSoundBadge()
        }
    }
    /**
     * Called from onResume; if registration throws, the flag stays false and the badge simply
     * stops following volume changes.
     */
    private fun registerVolumeReceiver() {
        if (isVolumeReceiverRegistered) return
        try {
            ContextCompat.registerReceiver(
                this,
                volumeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isVolumeReceiverRegistered = true
        } catch (_: Throwable) { }
    }

    /**
     * The flag is cleared even if unregistering throws, so the next onResume registers again.
     */
    private fun unregisterVolumeReceiver() {
        if (!isVolumeReceiverRegistered) return
        try { unregisterReceiver(volumeReceiver) } catch (_: Throwable) { }
        isVolumeReceiverRegistered = false
    }
    /**
     * Shows the warning icon when TTS reports the volume as too low; it returns early after a
     * failed load because tts was never created.
     */
    private fun updateSoundBadge() {
        if (isInitializationFailed) return
        val isLow = tts?.checkSoundVolume() == true   // сигнал «слишком тихо»
        binding.atSound.setImageResource(
            if (isLow) R.drawable.ict_sound_warn else R.drawable.ict_sound
        )
    }
    /**
     * True until the countdown has been started; onStop sets it back to true so that returning to
     * the screen restarts the countdown from the beginning.
     */
    private var needToStartFirstTime: Boolean = true
    /**
     * Hide mode shows the atHiderL overlay; its state survives pauses because pause code reads it
     * to decide the button visibility.
     */
    private var isHideMode: Boolean = false

    /**
     * Wraps the base context with the app locale before the activity uses it;
     * SplitCompat.installActivity makes code and resources of installed on-demand split modules
     * reachable from this activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Loads the session, wires every control and leaves the screen hidden; the countdown itself is
     * started from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        supportActionBar?.hide()

        with(MUtils2) {
            binding.atTop.applyInsetPadding(MUtils2.InsetEdge.TOP)
            binding.atBottom.applyInsetPadding(MUtils2.InsetEdge.BOTTOM)
            binding.atTopView.applyInsetPadding(MUtils2.InsetEdge.BOTTOM)
        }
        // Clears the reminder that the "later" exit option schedules, since the user is training
        // now.
        exitUseCase.clearNotifFor30Mins()
        // Every timer posts to this main-looper handler, so all tick code runs on the UI thread
        // and can touch views directly.
        timerHandler = Handler(Looper.getMainLooper())

        // Загружаем PreWorkout и Workout — при любой ошибке (в т.ч. пустом списке упражнений) показываем ошибку и выходим
        try {
            // CCID defaults to 1 and the line to an empty string; startWorkout() runs on the
            // PreWorkout before its line is read back for Workout.
            preWorkout = PreWorkout(this, intent.getIntExtra(TRAINING_CCID, 1))
                .apply { updateline(intent.getStringExtra(TRAINING_LINE) ?: "") }
                .also { it.startWorkout() }
            workout = Workout(this, preWorkout?.line ?: "")
            // An empty exercise list is turned into an exception so that it takes the same error
            // path as any other loading failure.
            if (workout!!.exerciseCount == 0) throw IllegalStateException("Workout has no exercises: empty line from PreWorkout")
            mSounds = MSounds(this)
            tts = TTS3(this)
            // Volume checks are turned off on the TTS object; the badge asks for
            // checkSoundVolume() explicitly instead.
            tts?.needCheckVolume = false
            tts?.initTTS()
            anim = MAnimation(this)

            // Автоотключение советов в перерывах в зависимости от недели плана
            preWorkout?.let { MSetting.applyBreakTipsAutoDisableIfNeeded(this, it.week) }
        } catch (e: Exception) {
            // The flag makes onResume, onStop and updateSoundBadge return early, because workout,
            // tts and anim may be null here.
            isInitializationFailed = true
            try { FirebaseCrashlytics.getInstance().recordException(e) } catch (_: Throwable) { }
            MUtils.toast(this, getString(R.string.workout_load_error))
            // The return keeps the listeners below from being attached to a session that did not
            // load.
            finish()
            return
        }

        // Toggling hide mode swaps the eye icon and shows or hides the covering overlay.
        binding.atHidden.setOnClickListener {
            isHideMode = !isHideMode
            binding.atHidden.setImageResource(if(isHideMode) R.drawable.ict_eye_show else R.drawable.ict_eye)
            binding.atHiderL.visibility = if(isHideMode) View.VISIBLE else View.GONE
        }
        // The sound pause gets the pause state from before setPause flips it; before the first
        // start, the tap only begins the countdown.
        binding.atPause.setOnClickListener {
            if(!needToStartFirstTime) mSounds?.pause(workout!!.isPaused)
            setPause()
        }
        // Skips the rest of the current step: the pending countDown tick is removed first so the
        // old step cannot fire startNextStep a second time.
        binding.atNext.setOnClickListener {
            if (!isCompletionPerformed && !isExitingTraining) {
                timerHandler.removeCallbacks(countDown)
                anim!!.stopAnimationProcess()
                startNextStep()
                mSounds?.stopVibration()
            } else Unit
        }

        binding.atExit.setOnClickListener { showExitDialog() }

        // The two conditions exclude each other through isNextExerciseShowData: in an exercise
        // step it shows the current exercise, and in a break with a preview it shows the next one;
        // each pauses a running session first.
        binding.atQuestion.setOnClickListener {
            if (workoutIsGoing && !isNextExerciseShowData) {
                pauseIfRunning()
                DialogExercise(this, workout!!.exercise.mExercise)
            } else Unit
            if (isNextExerciseShowData) {
                pauseIfRunning()
                DialogExercise(this, workout!!.nextExercise.mExercise)
            } else Unit
        }

        // клик по верхней карточке — открываем текущее упражнение (или следующее во время перерыва)
        binding.atTop.setOnClickListener {
            // Ignored during the countdown and after completion; in a break it opens the upcoming
            // exercise instead of the one just finished.
            if (!workoutIsGoing) return@setOnClickListener
            pauseIfRunning()
            val exercise = if (workout!!.step == Workout.Step.BREAK) workout!!.nextExercise.mExercise
            else workout!!.exercise.mExercise
            DialogExercise(this, exercise)
        }

        // Переключатель вибрации: меняем флаг, обновляем иконку и при выключении останавливаем текущую вибрацию
        binding.atVibrate.setImageResource(
            if(mSounds!!.useVibration) R.drawable.ict_vibrate
            else R.drawable.ict_vibrate_off
        )
        // Turning vibration off also cuts any vibration already in progress, so it does not
        // outlast the setting.
        binding.atVibrate.setOnClickListener {
            mSounds!!.useVibration = !mSounds!!.useVibration
            binding.atVibrate.setImageResource(
                if(mSounds!!.useVibration) R.drawable.ict_vibrate
                else R.drawable.ict_vibrate_off
            )
            if(!mSounds!!.useVibration) mSounds?.stopVibration()
        }

        // Кнопка звука: открываем диалог настроек звука, по закрытию обновляем бейдж
        binding.atSound.setOnClickListener {
            // The callback re-reads the volume state after the sound dialog closes, since its
            // settings may change it.
            DialogTrainSounds(this, mSounds!!, tts!!) { updateSoundBadge() }
        }
        // Hides controls and step fields until the countdown or a tutorial fills them.
        hideAllScreen()
        // The background-service button belongs to the older Training screen that shares this layout.
        binding.atService.visibility = View.GONE
        // Notifications tied to the workout are cleared as soon as a session opens.
        AutoNotify(this).clearWorkoutBasedNotifications()
        goBack()
    }

    /**
     * Back press order: ignored during a tutorial, leaves the screen during the countdown,
     * otherwise opens the exit dialog or, if it is open, closes it and resumes.
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            if (isTutorialActive) return@addCallback
            if (isStartingCountdown) { exitStartingCountdown(); return@addCallback }
            if (!isExitDialogShowing) showExitDialog()
            else closeExitDialogAndResume()
        }
    }

    /**
     * Before the first start this begins the countdown; after it, it flips workout.isPaused, but
     * only while the session is running, so taps during the countdown do nothing.
     */
    fun setPause() {
        if (needToStartFirstTime) {
            prepareStartingCountdownView()
        } else if (workoutIsGoing) {
            // On pause, the total timer's elapsed seconds are banked and both timers are removed;
            // exercise steps bank no local time, so on resume their step countdown starts again
            // from full length, while breaks keep their progress.
            workout!!.isPaused = !workout!!.isPaused
            if (workout!!.isPaused) {
                mSounds?.stopVibration()  // важно остановить вибро на паузе
                binding.atNext.visibility = View.INVISIBLE
                binding.atHidden.visibility = if (isHideMode) View.VISIBLE else View.INVISIBLE
                binding.atBreathe.visibility = View.VISIBLE
                binding.atBreathe.text = getString(R.string.paused)
                // The pulse starts only after the icon swap animation ends, so the two animations
                // don't fight over the button.
                anim!!.animateIconSwap(binding.atPause, R.drawable.ict_play) {
                    anim!!.startPulse(binding.atPause)
                }
                timePassedBeforePause += ((System.currentTimeMillis() - startTotal) / 1000).toInt()
                timerHandler.removeCallbacks(totalTime)
                // Only breaks bank local seconds and stop the progress animation; exercise steps
                // show progress as repetitions, not as a running animation.
                if(workout!!.step == Step.BREAK) {
                    timePassedBeforePauseLocal += ((System.currentTimeMillis() - startLocal) / 1000).toInt()
                    anim!!.stopAnimationProcess()
                }
                // The timer text is cleared because countDown, the only thing that refreshes it,
                // is removed on the next line.
                binding.atTimer.text = ""
                timerHandler.removeCallbacks(countDown)
            } else {
                binding.atNext.visibility = View.VISIBLE
                binding.atHidden.visibility = View.VISIBLE
                anim!!.stopPulse(binding.atPause)
                anim!!.animateIconSwap(binding.atPause, R.drawable.ict_pause)
                setBreathing()
                // Total time restarts from now; the seconds banked on pause are added back in
                // totalTime.
                startTotal = System.currentTimeMillis()
                timerHandler.postDelayed(totalTime, 0)

                // startLocalTimer resets startLocal to now, so the elapsed time added in the next
                // statement comes to about zero.
                startLocalTimer()
                if(workout!!.step == Step.BREAK) {
                    timePassedBeforePauseLocal += ((System.currentTimeMillis() - startLocal) / 1000).toInt()
                    // The break animation resumes with only the remaining seconds; for example, a
                    // 30 s break paused after 12 s restarts with 18 s.
                    anim!!.startProgressAnimation(binding.atProgress, workout!!.breakTime - timePassedBeforePauseLocal)
                    binding.atBreathe.visibility = View.VISIBLE
                    binding.atBreathe.text = getString(breakBreatheTextRes())
                }
            }
        }
    }

    /**
     * Called once the countdown ends: it reveals the controls, loads the first exercise and starts
     * both the total and the local timer.
     */
    private fun startProcess() {
        isStartingCountdown = false
        // Отсчёт закончился — показываем элементы управления
        binding.atExit.visibility = View.VISIBLE
        binding.atPause.visibility = View.VISIBLE
        binding.atNext.visibility = View.VISIBLE
        binding.atQuestion.visibility = View.VISIBLE
        binding.atHidden.visibility = View.VISIBLE
        binding.atExerciseNameT.text = getString(R.string.exercise)
        workoutIsGoing = true
        setExerciseData()
        binding.atPause.setImageResource(R.drawable.ict_pause)
        binding.atProgress.visibility = View.VISIBLE
        // Step is set to FIRST here, after setExerciseData has already drawn the step fields.
        workout!!.step = Step.FIRST

        // The total timer starts its own ticks; the first tick runs on the next loop turn because
        // the delay is 0.
        startTotal = System.currentTimeMillis()
        timerHandler.postDelayed(totalTime, 0)
        startLocalTimer()
    }

    /**
     * Also used by prepareStartingCountdownView, which is why the counter shows zero of the total
     * before the first exercise.
     */
    private fun hideAllScreen() {
        binding.atPause.visibility = View.INVISIBLE
        binding.atNext.visibility = View.INVISIBLE
        binding.atQuestion.visibility = View.INVISIBLE
        binding.atTimerParam1.visibility = View.INVISIBLE
        binding.atTimerParam1T.visibility = View.INVISIBLE
        binding.atTimerParam2.visibility = View.INVISIBLE
        binding.atTimerParam2T.visibility = View.INVISIBLE
        binding.atBreakTip.visibility = View.GONE
        binding.atExerciseNum.text = "0/${workout!!.exerciseCount}"
    }
    /**
     * Highlights the param pair for the current phase, with FIRST activating param1 and any other
     * step activating param2, then speaks the phase name and optional breathing cue; animateColors
     * is false when a new exercise is first drawn so the styles snap into place.
     */
    private fun setStep(animateColors: Boolean = true) {
        var state: String

        if (workout!!.step == Workout.Step.FIRST) {
            applyParamStyle(binding.atTimerParam1, R.drawable.training_param_time_off, R.drawable.training_param_time, active = true, animate = animateColors)
            applyParamStyle(binding.atTimerParam1T, R.drawable.training_param_off,      R.drawable.training_param,      active = true,  animate = animateColors)
            applyParamStyle(binding.atTimerParam2, R.drawable.training_param_time2,     R.drawable.training_param_time2_off, active = false,  animate = animateColors)
            applyParamStyle(binding.atTimerParam2T, R.drawable.training_param,          R.drawable.training_param_off, active = false,  animate = animateColors)
            state = workout!!.exercise.mExercise.type
            // Vibrates with the first param value of the exercise; the other phase does not
            // vibrate here.
            mSounds?.vibrate(workout!!.exercise.param1)
        } else {
            applyParamStyle(binding.atTimerParam1, R.drawable.training_param_time, R.drawable.training_param_time_off, active = false,  animate = animateColors)
            applyParamStyle(binding.atTimerParam1T, R.drawable.training_param,      R.drawable.training_param_off,      active = false,  animate = animateColors)
            applyParamStyle(binding.atTimerParam2, R.drawable.training_param_time2_off, R.drawable.training_param_time2, active = true,  animate = animateColors)
            applyParamStyle(binding.atTimerParam2T, R.drawable.training_param_off,      R.drawable.training_param,      active = true,  animate = animateColors)
            state = getString(R.string.eTypeR)
        }
        // setBreathing is always called for its view update; its text is spoken only when the TTS
        // breathing option is on.
        val textForVoice = setBreathing().let { if(tts!!.workoutSpeakBreathingS) it else "" }
        // Exercises with an id up to 3 never get the breathing cue spoken, only the phase name.
        if (workout!!.exercise.exerciseId <= 3) tts!!.speak(state, "")
        else tts!!.speak(state, textForVoice)
    }

    /**
     * Switches the screen to break mode with a short fade, runs a break-length progress animation
     * and, when another exercise follows, fills the name rows with its preview.
     */
    private fun setBreak() {
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, Fade().setDuration(250))
        // A 0 to 1000 range makes the progress bar smooth for the time-based animation, unlike the
        // per-repetition range used in exercise steps.
        binding.atProgress.setModeWithData(false, 0, 1000)
        anim!!.startProgressAnimation(binding.atProgress, workout!!.breakTime)
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(breakBreatheTextRes())
        binding.atTimerParam1.visibility = View.GONE
        binding.atTimerParam2.visibility = View.GONE
        binding.atTimerParam1T.visibility = View.GONE
        binding.atTimerParam2T.visibility = View.GONE
        showBreakTipIfEnabled()
        if (workout!!.hasNextExercise()) {
            isNextExerciseShowData = true
            val nextE = workout!!.nextExercise
            // The breathing note is appended after a comma only when it is non-empty, giving for
            // example "Next exercise: Name, note".
            val nextNameAdd = nextE.mExercise.breatheTextCanBeEmpty.let { if (it != "") ", ${it}" else "" }
            binding.atExerciseNameT.text = "${getString(R.string.nextExercise)}: ${nextE.mExercise.name}$nextNameAdd"
            // The preview reads as phase lengths and repeat count, for example "5 sec. - 10 sec.
            // x8".
            binding.atExerciseName.text = "${nextE.param1} ${getString(R.string.sec)}. - ${nextE.param2} ${getString(R.string.sec)}.  x${nextE.repeatTime}"
        }
    }

    /**
     * Plays the start and step sounds, then redraws the exercise fields without colour animation.
     */
    private fun setExerciseData() {
        mSounds!!.exerciseStart()
        mSounds!!.nextStep()

        setOnlyExerciseData()
        setStep(false)
    }

    /**
     * Draws the current exercise's name, counter and phase lengths; the counter is 1-based, so
     * currentExercise 0 of 5 shows "1/5".
     */
    private fun setOnlyExerciseData() {
        anim!!.animateTextChange(binding.atExerciseName, workout!!.exercise.mExercise.name)
        binding.atExerciseNum.text = "${workout!!.currentExercise+1}/${workout!!.exerciseCount}"
        binding.atTimerParam1.text = "${workout!!.exercise.param1} ${getString(R.string.sec)}."
        binding.atTimerParam2.text = "${workout!!.exercise.param2} ${getString(R.string.sec)}."

        binding.atTimerParam1T.text = workout!!.exercise.mExercise.type
        binding.atTimerParam1.visibility = View.VISIBLE
        binding.atTimerParam2.visibility = View.VISIBLE
        binding.atTimerParam1T.visibility = View.VISIBLE
        binding.atTimerParam2T.visibility = View.VISIBLE

        // The progress bar switches to repetition mode, starting at 1 out of the exercise's
        // repeatTime.
        binding.atProgress.setModeWithData(true, 1, workout!!.exercise.repeatTime)

        // Новое упражнение — скрываем совет перерыва
        hideBreakTip()
    }

    // breathingType: 0 — без подсказки, 1 — вдох/выдох, 2 — выдох/вдох
    private fun setBreathing(): String {
        // Maps breathingType to the cue for the current step, shows it in atBreathe and returns it
        // for speech; type 1 breathes in on FIRST, type 2 breathes out on FIRST, and breaks or
        // other types give an empty string.
        val t: String
        when(workout!!.exercise.mExercise.breathingType) {
            0 -> {
                binding.atBreathe.visibility = View.INVISIBLE
                t = ""
            }
            1 -> {
                binding.atBreathe.visibility = View.VISIBLE
                when(workout!!.step) {
                    Step.FIRST -> {
                        binding.atBreathe.text = getString(R.string.breatheIn)
                        t = getString(R.string.breatheIn)
                    }
                    Step.SECOND -> {
                        binding.atBreathe.text = getString(R.string.breatheOut)
                        t = getString(R.string.breatheOut)
                    }
                    else -> t = ""
                }
            }
            2 -> {
                binding.atBreathe.visibility = View.VISIBLE
                when(workout!!.step) {
                    Step.FIRST -> {
                        binding.atBreathe.text = getString(R.string.breatheOut)
                        t = getString(R.string.breatheOut)
                    }
                    Step.SECOND -> {
                        binding.atBreathe.text = getString(R.string.breatheIn)
                        t = getString(R.string.breatheIn)
                    }
                    else -> t = ""
                }
            }
            else -> t = ""
        }
        return t
    }

    /**
     * Advances the step state machine after a step ends or is skipped, plays the step's sounds and
     * starts a fresh local timer; it finishes the session when nothing remains.
     */
    fun startNextStep() {
        isNextExerciseShowData = false
        binding.atExerciseNameT.text = getString(R.string.exercise)
        // Local time banked during a pause belongs to the step that just ended, so it is dropped.
        timePassedBeforePauseLocal = 0
        when(workout!!.step) {
            Step.FIRST -> {
                // FIRST always moves on to SECOND; the branches below only decide what to show
                // with it.
                workout!!.step = Step.SECOND
                when {
                    // While nextRepeatTimeBefore() is true the second phase runs normally;
                    // otherwise an exercise with more exercises after it goes straight to a break.
                    workout!!.nextRepeatTimeBefore() -> {
                        setStep()
                        mSounds!!.nextStep()
                        startLocalTimer()
                    }
                    workout!!.hasNextExercise() -> {
                        workout!!.step = Step.BREAK
                        tts!!.takeABreak()
                        mSounds?.exerciseEnd()
                        mSounds?.vibrate()
                        setBreak()
                        startLocalTimer()
                    }
                    else -> {
                        // On the last exercise the second phase still runs, and the SECOND branch
                        // then ends the session.
                        setStep()
                        mSounds!!.nextStep()
                        startLocalTimer()
                    }
                }
            }
            Step.SECOND -> {
                when {
                    // When nextRepeatTime() is true another repetition begins; the bar shows
                    // currentRepeatTime + 1 because repetitions are displayed from 1.
                    workout!!.nextRepeatTime() -> {
                        setStep()
                        mSounds!!.nextStep()
                        startLocalTimer()
                        binding.atProgress.setProgress(workout!!.currentRepeatTime + 1)
                    }
                    // The break is entered only when another exercise follows; otherwise the
                    // session completes.
                    workout!!.hasNextExercise() -> {
                        workout!!.step = Step.BREAK
                        tts!!.takeABreak()
                        mSounds?.exerciseEnd()
                        mSounds?.vibrate()
                        setBreak()
                        startLocalTimer()
                    }
                    else -> {
                        completed()
                    }
                }
            }
            // After a break, nextExercise() loads the following exercise; if it returns false the
            // session completes.
            Step.BREAK -> {
                if (workout!!.nextExercise()) {
                    setExerciseData()
                    startLocalTimer()
                } else {
                    completed()
                }
            }
        }
    }

    /**
     * A zero delay runs the first countDown tick on the next loop turn, so the timer text updates
     * at once.
     */
    private fun startLocalTimer() {
        startLocal = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 0)
    }

    /**
     * Shared shutdown for completion and for exit options: it records the completed-session
     * conditions, stops every timer and TTS, and leaves a congratulations message.
     */
    private fun prepareToExit() {
        MoneyShower(this).conditionToShowCompleted()
        MoneyShower(this).setConditionHapenned(MoneyShower.ConditionHapenned.TRAIN)
        mSounds!!.completed()
        workoutIsGoing = false
        // All three Runnables are removed, so no tick can call startNextStep or refresh views
        // after exit.
        timerHandler.removeCallbacks(workoutStarter)
        timerHandler.removeCallbacks(countDown)
        timerHandler.removeCallbacks(totalTime)
        tts!!.close()
        binding.atTimer.text = ""
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(R.string.congratulations)
        binding.atExerciseNameT.text = ""
        binding.atExerciseName.text = ""
        binding.atPause.visibility = View.INVISIBLE
        binding.atNext.visibility = View.INVISIBLE
        // Тренировка завершена — скрываем и совет перерыва
        hideBreakTip()
    }

    /**
     * Закрыть диалог выхода и переключить паузу, чтобы продолжить тренировку.
     * Общий код для back и кнопки continue.
     */
    private fun closeExitDialogAndResume() {
        // Resuming relies on showExitDialog having paused the session through pauseIfRunning,
        // since setPause toggles the state.
        if (!isExitDialogShowing) return
        isExitDialogShowing = false
        binding.atTopView.removeAllViews()
        binding.atTopView.visibility = View.GONE
        setPause()
    }

    /**
     * Leaves the screen while the countdown is still running, without calling completed, so no
     * results screen opens.
     */
    private fun exitStartingCountdown() {
        if (isExitingTraining) return
        isExitingTraining = true
        isStartingCountdown = false
        workoutIsGoing = false
        timerHandler.removeCallbacks(workoutStarter)
        anim?.stopAnimationProcess()
        mSounds?.stopVibration()
        finish()
    }

    /**
     * Only ever pauses: it does nothing during the countdown, after completion or when already
     * paused.
     */
    private fun pauseIfRunning() {
        if (!workoutIsGoing) return
        if (workout?.isPaused == false) setPause()
    }

    /**
     * Public entry point that ends the countdown early; it acts only while the countdown runs, so
     * a late call cannot restart the session.
     */
    fun workoutStarterFinish() {
        if (isStartingCountdown) {
            anim!!.stopAnimationProcess()
            timerHandler.removeCallbacks(workoutStarter)
            startProcess()
        }
    }

    /**
     * Shows the get-ready view with a preview of the first exercise, hides the controls and starts
     * workoutStarter; countDownTime is in milliseconds.
     */
    private fun prepareStartingCountdownView() {
        hideAllScreen()
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(R.string.t_getready)
        val firstE = workout!!.firstExercise

        val nextNameAdd = firstE.mExercise.breatheTextCanBeEmpty.let { if (it != "") ", ${it}" else "" }

        binding.atExerciseNameT.text = "${getString(R.string.atExerciseNameTFirst)}: ${firstE.mExercise.name}$nextNameAdd"
        binding.atExerciseName.text = "${firstE.param1} ${getString(R.string.sec)}. - ${firstE.param2} ${getString(R.string.sec)}.  x${firstE.repeatTime}"
        // Во время стартового отсчёта скрываем кнопки управления
        binding.atExit.visibility = View.INVISIBLE
        binding.atQuestion.visibility = View.INVISIBLE
        binding.atPause.visibility = View.INVISIBLE
        binding.atNext.visibility = View.INVISIBLE
        binding.atHidden.visibility = View.INVISIBLE
        // Cleared here so later pause taps and onResume calls don't start a second countdown.
        needToStartFirstTime = false
        binding.atProgress.setModeWithData(false, 0, 1000)

        // Shows whole seconds, for example a countDownTime of 5000 shows "5".
        binding.atTimer.text = (workout!!.countDownTime / 1000).toInt().toString()
        updateTopTimeLeft()
        startLocal = System.currentTimeMillis()
        timerHandler.postDelayed(workoutStarter, 0)
        anim!!.startProgressAnimation(binding.atProgress, (workout!!.countDownTime / 1000).toInt())

        // The total time label shows the full plan length, because workoutIsGoing is still false.
        setExerciseCount(0, workout!!.exerciseCount)
        updateSoundBadge()
    }

    /**
     * Draws the exit choices inside atTopView instead of a system dialog, and pauses a running
     * session first.
     */
    private fun showExitDialog() {
        // The flag blocks a second overlay; it is also what the back callback reads to decide
        // between opening and closing.
        if(isExitDialogShowing) return
        isExitDialogShowing = true
        pauseIfRunning()
        val v = binding.atTopView
        v.visibility = View.VISIBLE
        v.removeAllViews()

        val inflater = LayoutInflater.from(this)

        val view = inflater.inflate(R.layout.dialog_training_exit, v, false)

        view.findViewById<TextView>(R.id.dteExit).setOnClickListener {
            if (isExitingTraining) return@setOnClickListener
            isExitingTraining = true
            // Marking the session as finished early still goes through completed(), so the results
            // screen opens with that flag and the first-session event is skipped.
            isFinishedBefore = true
            completed()
            logExitEvent(TrainingExitUseCase.ExitType.EXIT)
        }

        // Leaves without the results screen after recording the completion conditions in
        // prepareToExit.
        view.findViewById<TextView>(R.id.dteType1).setOnClickListener {
            if (isExitingTraining) return@setOnClickListener
            isExitingTraining = true
            MUtils.toast(this, getString(R.string.dteStatusType1))
            logExitEvent(TrainingExitUseCase.ExitType.SEE)
            prepareToExit()
            finish()
        }

        // Opens the info screen and removes the overlay without resuming, so the session stays
        // paused until the user resumes it.
        view.findViewById<TextView>(R.id.dteType2).setOnClickListener {
            logExitEvent(TrainingExitUseCase.ExitType.INFO)
            isExitDialogShowing = false
            binding.atTopView.removeAllViews()
            binding.atTopView.visibility = View.GONE
            KegelInfoActivity.start(this)
        }

        // Like the previous option, but it first schedules the 30-minute reminder that onCreate
        // clears on the next session.
        view.findViewById<TextView>(R.id.dteType3).setOnClickListener {
            if (isExitingTraining) return@setOnClickListener
            isExitingTraining = true
            MUtils.toast(this, getString(R.string.dteStatusType3))
            logExitEvent(TrainingExitUseCase.ExitType.LATER)
            exitUseCase.setNotifFor30Mins()
            prepareToExit()
            finish()
        }
        view.findViewById<TextView>(R.id.dteTypeContinue).setOnClickListener {
            logExitEvent(TrainingExitUseCase.ExitType.CONTINUE)
            closeExitDialogAndResume()
        }

        // The overlay slides up by 48 dp, converted to pixels with the screen density, while
        // fading in over 220 ms.
        v.addView(view)
        view.apply {
            alpha = 0f
            translationY = 48f * resources.displayMetrics.density
            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(220)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun logExitEvent(type: TrainingExitUseCase.ExitType) {
        // Reads the property once into a local so that every argument comes from the same value; a
        // missing workout logs zeros.
        val workout = workout
        exitUseCase.logEvent(
            type = type,
            currentSeconds = workout?.secondsPassed ?: 0,
            totalSeconds = workout?.totalTime ?: 0,
            currentExercise = workout?.currentExercise ?: 0,
            totalExercises = workout?.exerciseCount ?: 0
        )
    }

    /**
     * Countdown tick, once per second: it sounds a beep and shows the whole seconds left until
     * countDownTime has passed, then hands over to startProcess.
     */
    private val workoutStarter: Runnable = object : Runnable {
        override fun run() {
            isStartingCountdown = true

            val timePassed = (System.currentTimeMillis() - startLocal)

            if (timePassed >= workout!!.countDownTime) {
                workoutStarterFinish()
            } else {
                mSounds?.countdown()
                // Integer division truncates, so with a 3000 ms countdown and 2400 ms passed the
                // value is "0", which is shown as empty text together with the go message.
                var newValue = ((workout!!.countDownTime - timePassed) / 1000).toInt().toString()
                if(newValue == "0") {
                    newValue = ""
                    binding.atBreathe.text = getString(R.string.training_countdown_go)
                }
                anim!!.animateTextChange(binding.atTimer, newValue)
                timerHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Step timer, ticking every 500 ms: it compares elapsed seconds, including any banked break
     * time, with currentLocalTime and advances the step once that is reached.
     */
    private val countDown: Runnable = object : Runnable {
        override fun run() {
            // Elapsed time is fractional seconds so the half-second ticks register; for example,
            // 1600 ms plus 3 banked seconds gives 4.6.
            val timePassed = (((System.currentTimeMillis() - startLocal).toFloat()) / 1000.0).toFloat() + timePassedBeforePauseLocal
            if (timePassed >= workout!!.currentLocalTime.toFloat()) {
                // The progress animation is stopped only for a break, since exercise steps don't
                // run one.
                if(workout!!.step == Step.BREAK) anim!!.stopAnimationProcess()
                timerHandler.removeCallbacks(this)
                // The get-ready flag is cleared before the next step so the cue can be spoken in
                // the next break.
                tts!!.isSpokenGetReady = false
                startNextStep()
            } else {
                // The get-ready cue is requested on every tick during the last
                // getReadyTimeSpeakDelay seconds of a break.
                if (workout!!.currentLocalTime - timePassed < workout!!.getReadyTimeSpeakDelay && workout!!.step == Step.BREAK) {
                    tts!!.getReady()
                }
                // One-second steps hide the number; otherwise it shows remaining whole seconds,
                // for example 5 minus 1.6 truncated to 1 gives "4".
                if(workout!!.currentLocalTime == 1) {
                    binding.atTimer.visibility = View.INVISIBLE
                } else {
                    binding.atTimer.visibility = View.VISIBLE
                    anim!!.animateTextChange(binding.atTimer, (workout!!.currentLocalTime - timePassed.toInt()).toString())
                }
                timerHandler.postDelayed(this, 500)
            }
        }
    }

    /**
     * Once-per-second total time tick: it writes elapsed seconds into workout.secondsPassed, which
     * the results screen and exit logging read.
     */
    private val totalTime: Runnable = object : Runnable {
        override fun run() {
            val timePassed = (System.currentTimeMillis() - startTotal)
            workout!!.secondsPassed = (timePassed / 1000).toInt() + timePassedBeforePause
            updateTopTimeLeft()
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Обновить метку оставшегося времени.
     * Пока идёт стартовый отсчёт (workoutIsGoing == false), показываем полное totalTime.
     */
    private fun updateTopTimeLeft() {
        // Does nothing before the session object exists.
        val wo = workout ?: return
        val left = computePlannedRemainingSeconds(wo)
        binding.atTimeTotal.text = MUtils.getTimeWrite(left)
        binding.atTimeTotalT.text = getString(R.string.time_left)
    }

    /**
     * Оставшееся время по плану: totalTime минус запланированные секунды пройденных шагов
     * и время, прошедшее в текущем шаге. Ниже 0 не опускается.
     */
    private fun computePlannedRemainingSeconds(w: Workout): Int {
        // Until the session is running the full planned length is shown.
        if (!workoutIsGoing) return w.totalTime
        var planned = 0
        // Each finished exercise counts its planned timeD plus one break; for example, one earlier
        // exercise with timeD 60 and breakTime 10 adds 70.
        for (i in 0 until w.currentExercise) planned += (w.exercises[i] as WorkoutExercise).timeD + w.breakTime
        val ex = w.exercises[w.currentExercise] as WorkoutExercise
        when (w.step) {
            // FIRST counts completed repetitions; SECOND also counts the finished first phase, so
            // 2 repetitions of 5 + 5 with param1 5 add 25.
            Workout.Step.FIRST -> planned += w.currentRepeatTime * (ex.param1 + ex.param2)
            Workout.Step.SECOND -> planned += w.currentRepeatTime * (ex.param1 + ex.param2) + ex.param1
            // In a break the whole current exercise counts as done.
            Workout.Step.BREAK -> planned += ex.timeD
        }
        // timePassedBeforePauseLocal = секунды текущего шага, накопленные до паузы.
        // Если не на паузе, добавляем секунды с момента запуска локального таймера
        // (startLocal сбрасывается в startLocalTimer).
        var elapsedLocal = timePassedBeforePauseLocal
        // Live seconds count only while running; while paused the banked value alone is used.
        if (!w.isPaused) elapsedLocal += ((System.currentTimeMillis() - startLocal) / 1000).toInt()
        planned += elapsedLocal
        // Continuing the example with totalTime 300 and 3 live seconds gives 300 − 98 = 202;
        // overruns clamp to 0.
        return max(w.totalTime - planned, 0)
    }

    private fun setExerciseCount(from: Int, total: Int) {
        binding.atExerciseNum.text = "$from/$total"
    }
    /**
     * Ends the session at most once and opens the results screen with the plan's week, day, line,
     * date and id, plus seconds passed and the early-exit flag.
     */
    fun completed() {
        if(isCompletionPerformed) return
        isCompletionPerformed = true
        // The first-session event is logged only when the session ran to its end, not when left
        // early from the exit dialog.
        if(!isFinishedBefore) FALogEvent.logEventFirstTrainCompletedFull(this)
        prepareToExit()
        TrainingDoneActivity.start(this,
            preWorkout!!.week,
                preWorkout!!.day,
                preWorkout!!.line,
                workout!!.secondsPassed,
                preWorkout!!.mdate,
                preWorkout!!.activeWorkoutId,
                isFinishedBefore)
        finish()
    }

    /**
     * Every path that closes this screen gets the same closing transition.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Tutorial for sessions with a type-2 exercise: it fills the screen with sample values, then
     * points at the exercise type label and the start button.
     */
    private fun showTutorialData2() {
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(R.string.breatheIn)
        binding.atTimer.text = 3.toString()
        binding.atExerciseName.text = MExercise(this, 9).name
        binding.atProgress.setModeWithData(true, 0, 4)
        binding.atPause.visibility = View.VISIBLE
        binding.atNext.visibility = View.VISIBLE
        binding.atPause.setImageResource(R.drawable.ict_play)
        setOnlyExerciseData()
        binding.atQuestion.visibility = View.VISIBLE
        binding.atTimerParam1T.text = getString(R.string.eType2)
        val s1 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atTimerParam1T)
            .customView(R.layout.view_tutorial_bottom, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtbText).text = getString(R.string.pressKegelTutorialExercise)
                }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        val s2 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atPause)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtText).text = getString(R.string.pressKegelTutorialStart)
                }
            }).dismissListener(object : DismissListener {
                // Dismissing the last view starts the countdown through setPause, because
                // needToStartFirstTime is still true.
                override fun onDismiss(dismissType: String?) {
                    if (!isTutorialActive) return
                    isTutorialActive = false
                    setPause()
                }
                // Skipping only clears the flag; the countdown waits for the next onResume or a
                // tap on the start button.
                override fun onSkipped(dismissType: String?) {
                    if (!isTutorialActive) return
                    isTutorialActive = false
                }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        // The views are kept so dismissTutorialIfActive can hide them when the screen stops or
        // closes.
        tutorialViews = listOf(s1, s2)
        isTutorialActive = true
        tutorialQueue = FancyShowCaseQueue()
            .add(s1)
            .add(s2)
        tutorialQueue?.show()
    }
    /**
     * Cleans up everything this screen owns; removeCallbacksAndMessages(null) clears every pending
     * tick on the shared handler.
     */
    override fun onDestroy() {
        // The check covers the case where onCreate never reached the handler's creation.
        if(::timerHandler.isInitialized) timerHandler.removeCallbacksAndMessages(null)
        unregisterVolumeReceiver()              // защитно, если onPause не успел
        dismissTutorialIfActive()
        tts?.close()
        mSounds?.stopVibration()
        mSounds?.release()
        anim?.stopAnimationProcess()
        anim?.stopPulse(binding.atPause)
        super.onDestroy()
    }

    /**
     * Nothing else is paused here; the session itself is paused in onStop.
     */
    override fun onPause() {
        super.onPause()
        // Приёмник громкости нужен только пока Activity на переднем плане
        unregisterVolumeReceiver()
    }

    /**
     * Order of choices: the first-run tutorial, then the type-2 tutorial, otherwise the countdown
     * if it has not started or was reset.
     */
    override fun onResume() {
        super.onResume()
        // Skips everything after a failed load, because onResume still runs before finish() takes
        // effect.
        if (isInitializationFailed || workout == null) return
        registerVolumeReceiver()                // активно ждём изменения громкости
        updateSoundBadge()                      // мгновенно подсвечиваем актуальное состояние
        if (MSetting.isNeedEducationInTraining(this)) {
            showTutorialData1()
        } else if (workout!!.hasType2Exer() && MUtils.isBooleanKey(this, "needEducationOnPress")) {
            showTutorialData2()
        } else {
            // Запускаем стартовый отсчёт, если он ещё не запускался или был сброшен в onStop
            if (needToStartFirstTime) prepareStartingCountdownView()
        }
    }

    /**
     * Leaving the screen closes any tutorial, resets a running countdown so it starts over on
     * return, or pauses a running session.
     */
    override fun onStop() {
        super.onStop()
        if (isInitializationFailed || workout == null) return
        if (isTutorialActive) dismissTutorialIfActive()
        if (isStartingCountdown) {
            // Останавливаем стартовый отсчёт — при возвращении он начнётся заново
            timerHandler.removeCallbacks(workoutStarter)
            anim?.stopAnimationProcess()
            isStartingCountdown = false
            needToStartFirstTime = true
        } else {
            pauseIfRunning()
        }
    }

    /**
     * First-run tutorial with five views: intro, progress bar, tense phase, relax phase and start
     * button; dismissing the views steps the param highlight back and forth to act out the phases.
     */
    private fun showTutorialData1() {
        FALogEvent.logEventEducationStarted(this)
        binding.atBreathe.visibility = View.VISIBLE
        binding.atBreathe.text = getString(R.string.breatheIn)
        binding.atTimer.text = 3.toString()
        binding.atExerciseName.text = MExercise(this, 1).name
        binding.atProgress.setModeWithData(true, 0, 4)
        binding.atPause.visibility = View.VISIBLE
        binding.atNext.visibility = View.VISIBLE
        setOnlyExerciseData()
        binding.atQuestion.visibility = View.VISIBLE
        binding.atPause.setImageResource(R.drawable.ict_play)
        val s0 = FancyShowCaseView.Builder(this)
            .customView(R.layout.view_tutorial0, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {}
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        val s1 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atProgress)
            .customView(R.layout.view_tutorial_bottom, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtbText).text = getString(R.string.firstKegelTutorialProgress)
                }
            }).dismissListener(object : DismissListener {
                override fun onDismiss(dismissType: String?) { }
                override fun onSkipped(dismissType: String?) { }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        val s2 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atTimerParam1T)
            .customView(R.layout.view_tutorial_bottom, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtbText).text = getString(R.string.firstKegelTutorialTense)
                }
            }).dismissListener(object : DismissListener {
                // Shows the relax phase as active by swapping backgrounds and dimming the tense
                // pair to half alpha.
                override fun onDismiss(dismissType: String?) {
                    binding.atTimerParam1.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_time_off)
                    binding.atTimerParam1.alpha = 0.5f
                    binding.atTimerParam1T.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_off)
                    binding.atTimerParam1T.alpha = 0.5f
                    binding.atTimerParam2.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_time2)
                    binding.atTimerParam2.alpha = 1f
                    binding.atTimerParam2T.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param)
                    binding.atTimerParam2T.alpha = 1f
                }
                override fun onSkipped(dismissType: String?) { }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        val s3 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atTimerParam2T)
            .customView(R.layout.view_tutorial_bottom, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtbText).text = getString(R.string.firstKegelTutorialRelax)
                }
            }).dismissListener(object : DismissListener {
                // Returns to the tense phase with progress 2 of 4, showing that a repetition moves
                // the bar.
                override fun onDismiss(dismissType: String?) {
                    binding.atProgress.setModeWithData(true, 2, 4)
                    binding.atBreathe.visibility = View.VISIBLE
                    binding.atBreathe.text = getString(R.string.breatheIn)
                    binding.atTimerParam1.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_time)
                    binding.atTimerParam1.alpha = 1f
                    binding.atTimerParam1T.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param)
                    binding.atTimerParam1T.alpha = 1f
                    binding.atTimerParam2.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_time2_off)
                    binding.atTimerParam2.alpha = 0.5f
                    binding.atTimerParam2T.background = ContextCompat.getDrawable(this@TrainingActivity, R.drawable.training_param_off)
                    binding.atTimerParam2T.alpha = 0.5f
                }
                override fun onSkipped(dismissType: String?) { }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        val s4 = FancyShowCaseView.Builder(this)
            .focusOn(binding.atPause)
            .customView(R.layout.view_tutorial, object : OnViewInflateListener {
                override fun onViewInflated(view: View) {
                    view.findViewById<TextView>(R.id.vtText).text = getString(R.string.firstKegelTutorialStart)
                }
            }).dismissListener(object : DismissListener {
                override fun onDismiss(dismissType: String?) {
                    if (!isTutorialActive) return
                    isTutorialActive = false
                    // The first-run tutorial is marked as seen only when it ends through dismiss;
                    // skipping leaves it to show again.
                    MSetting.setNeedEducationInTraining(this@TrainingActivity)
                    FALogEvent.logEventFirstTrainStarted(this@TrainingActivity)
                    setPause()
                }
                override fun onSkipped(dismissType: String?) {
                    if (!isTutorialActive) return
                    isTutorialActive = false
                }
            }).backgroundColor(ContextCompat.getColor(this, R.color.educationBg))
            .fitSystemWindows(true)
            .build()
        tutorialViews = listOf(s0, s1, s2, s3, s4)
        isTutorialActive = true
        tutorialQueue = FancyShowCaseQueue()
            .add(s0)
            .add(s1)
            .add(s2)
            .add(s3)
            .add(s4)
        tutorialQueue?.show()
    }

    /**
     * Called from onStop and onDestroy; hide errors are swallowed so that cleanup continues.
     */
    private fun dismissTutorialIfActive() {
        isTutorialActive = false
        tutorialViews.forEach { try { it.hide() } catch (_: Throwable) {} }
        tutorialViews = emptyList()
        tutorialQueue = null
    }

    /**
     * Показать очередной совет в перерыве, если советы включены в настройках.
     */
    private fun showBreakTipIfEnabled() {
        // When tips are off, the tip view is kept hidden.
        if (!MSetting.isBreakTipsEnabled(this)) {
            binding.atBreakTip.visibility = View.GONE
            return
        }
        // Any failure reading the tips gives null, which hides the view below.
        val text: String? = try {
            val array = resources.getStringArray(R.array.break_tips_w1)
            if (array.isEmpty()) null
            else {
                // Последовательный цикл: каждый следующий перерыв даёт СЛЕДУЮЩИЙ совет.
                val idx = MSetting.getBreakTipIndex(this)
                // Wraps the stored index into range, including negatives: with 5 tips, 7 gives 2
                // and −1 gives 4.
                val safeIdx = ((idx % array.size) + array.size) % array.size
                // The stored index grows without wrapping, so each break shows the next tip across
                // sessions.
                MSetting.setBreakTipIndex(this, idx + 1)
                array[safeIdx]
            }
        } catch (_: Throwable) {
            null
        }
        if (text.isNullOrBlank()) {
            binding.atBreakTip.visibility = View.GONE
        } else {
            binding.atBreakTip.text = text
            binding.atBreakTip.visibility = View.VISIBLE
        }
    }

    /**
     * Спрятать совет перерыва.
     */
    private fun hideBreakTip() {
        binding.atBreakTip.visibility = View.GONE
    }

    /**
     * Moves a param view to the active or inactive look: full alpha when active, half when not;
     * the animated path crossfades from fromRes to toRes over 300 ms.
     */
    private fun applyParamStyle(v: View, fromRes: Int, toRes: Int, active: Boolean, animate: Boolean) {
        val targetAlpha: Float = if (active) 1f else 0.5f
        if (animate) {
            anim!!.crossfadeBackground(v, fromRes, toRes)
            v.animate().alpha(targetAlpha).setDuration(300).start()
        } else {
            v.setBackgroundResource(toRes)
            v.alpha = targetAlpha
        }
    }

    /** "Take a break" с пометкой про середину плана для W1D1/D2. */
    private fun breakBreatheTextRes(): Int = if (isMidpointBreak()) R.string.takeABreakMidpoint else R.string.takeABreak

    /** true, если текущий break стоит ровно посередине списка упражнений плана week 1, day 1/2. */
    private fun isMidpointBreak(): Boolean {
        // True only in plan week 1, day 1 or 2, for the break after the middle exercise.
        val w = workout ?: return false
        val p = preWorkout ?: return false
        if (p.week != 1) return false
        if (p.day != 1 && p.day != 2) return false
        val n = w.exerciseCount
        if (n <= 0) return false
        val currentIdx1Based = w.currentExercise + 1
        // The middle is (n + 1) / 2 in integer division: 5 exercises give the break after the 3rd,
        // 4 exercises after the 2nd.
        return currentIdx1Based == (n + 1) / 2
    }

    /**
     * Intent extra keys read by onCreate.
     */
    companion object {
        const val TRAINING_CCID = "TRAINING_CCID"
        const val TRAINING_LINE = "TRAINING_LINE"
        /**
         * Launches this screen with the CCID and line extras, then applies the opening transition
         * to the calling activity.
         */
        fun start(activity: Activity, ccid: Int, line: String) {
            activity.startActivity(Intent(activity, TrainingActivity::class.java).apply {
                putExtra(TRAINING_CCID, ccid)
                putExtra(TRAINING_LINE, line)
            })
            MUtils2.overrideOpen(activity)
        }
    }
}
