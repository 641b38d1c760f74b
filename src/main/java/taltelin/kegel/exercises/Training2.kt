/*
 * Runs a timed exercise workout: a five-second countdown comes first, then the screen walks
 * through the MTrain step sequence for each exercise, showing video or images, speaking cues
 * through TTS3 and playing sounds. Three Runnables share one main-looper Handler: countDown ticks
 * each second until the workout starts, timerRunnable refreshes the total elapsed seconds each
 * second, and timerStep refreshes the current step every 25 ms and calls startStep when the step's
 * length runs out. Pausing removes the two workout runnables and resuming posts them again, while
 * the PauseActivity deltas are subtracted from elapsed time. The last FINISH step, or an exit
 * after more than one work second, saves through MTrain and opens TrainingDone; clearData cancels
 * every callback and releases speech and video.
 */
package taltelin.kegel.exercises

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import java.util.Locale
import taltelin.kegel.exercises.classes.adding.DialogAddingExercise
import taltelin.kegel.exercises.classes.adding.MExercise2
import taltelin.kegel.exercises.classes.adding.MTrain
import taltelin.kegel.exercises.classes.adding.MTrain.Steps
import taltelin.kegel.exercises.classes.adding.PauseActivity
import taltelin.kegel.exercises.classes.adding.VideoPlayer
import taltelin.kegel.exercises.classes.training.DialogTrainSounds
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.classes.training.TTS3
import taltelin.kegel.exercises.databinding.ActivityTraining2Binding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.ads.Ads
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.progress.AddingTrainProgress

class Training2 : AppCompatActivity() {
    var timerHandler: Handler? = null
    var mt: MTrain? = null
    var pa: PauseActivity? = null
    var pab: PauseActivity? = null
    var ads: Ads? = null
    /**
     * Countdown length in milliseconds; the progress animation in countDownTimer also runs 5000
     * ms, so the number and the ring reach the end together.
     */
    var countLeft: Int = 5000
    /**
     * Wall-clock start of the countdown, set by countDownTimer and read by countDown to work out
     * which second to show.
     */
    var countStart = 0L
    /**
     * True only while countDown is scheduled; lifecyclePause uses it to cancel the countdown
     * instead of pausing the workout.
     */
    var countingDown = false
    private lateinit var binding: ActivityTraining2Binding
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onDestroy() {
        // Callbacks are removed before super so no runnable posted on the handler touches the
        // views after destruction.
        clearData()
        super.onDestroy()
    }

    var sounds: MSounds? = null
    var tts: TTS3? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTraining2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        pa = PauseActivity()
        pab = PauseActivity()

        ads = Ads(this)


        sounds = MSounds(this)

        tts = TTS3(this)
        tts!!.needCheckVolume = true
        tts!!.initTTS()

        videoPlayer = VideoPlayer(binding.tVideo, this)
        videoPlayer!!.playStartVideo()


        // Built from the launching intent; it holds the workout, the current exercise and step,
        // and the time, calorie and work totals that every runnable reads.
        mt = MTrain(this, intent)

        timerHandler = Handler(Looper.getMainLooper())
        binding.tExit.setOnClickListener { exitTraining() }

        // Tapping the progress ring toggles pause only while tPause is visible, so taps during the
        // countdown, when tPause is GONE, are ignored.
        binding.tProgressViewL.setOnClickListener {
            if (pa != null)
                if (binding.tPause.visibility == View.VISIBLE) {
                    if (pa!!.onPause) setStart() else setPause()
                }
        }

        binding.tPause.setOnClickListener {
            // sounds.pause receives the pause state from before the toggle below.
            sounds!!.pause(pa!!.onPause)
            if (pa!!.onPause) {
                setStart()
            } else setPause()
        }

        binding.tNext.setOnClickListener {
            // The pending tick is removed first so that two timerStep loops do not run after
            // startStep posts a new one.
            timerHandler!!.removeCallbacks(timerStep)
            startStep()
        }

        binding.tSound.setOnClickListener { DialogTrainSounds(this, sounds!!, tts!!) }
        binding.tExerciseInfo.setOnClickListener {
            // Pausing first stops timers and speech while the dialog is open; during REST with a
            // following exercise, ma already holds that next exercise.
            setPause()
            DialogAddingExercise(this, ma!!)
        }
    }

    var needToStartFirstTime = true
    /**
     * onResume also runs on every return from the background. The flag makes the countdown start
     * only on the first one, or again when it was stopped before it finished.
     */
    override fun onResume() {
        super.onResume()
        if (needToStartFirstTime) {
            needToStartFirstTime = false
            countDownTimer()
        }
    }

    private fun countDownTimer() {
        binding.tTitle.visibility = View.INVISIBLE
        binding.tExit.visibility = View.INVISIBLE
        binding.tCalories.text = String.format(Locale.US, "%.1f", mt!!.consumedCalories)
        // Passing 0 to getExerciseTimeLeft shows the remaining time with no step time counted yet.
        binding.tTimePassed.text = String.format(
            "%s/%s",
            MUtils.getTimeWrite(mt!!.seconds),
            MUtils.getTimeWrite(mt!!.getSecondsLeft(mt!!.getExerciseTimeLeft(0)))
        )
        setExercisesText()
        binding.tExerciseInfo.visibility = View.INVISIBLE
        binding.tNext.visibility = View.GONE
        binding.tPause.visibility = View.GONE
        // Each call counts the full five seconds again, because countStart is reset here;
        // lifecyclePause relies on this when it restarts an interrupted countdown.
        countStart = System.currentTimeMillis()
        countingDown = true
        timerHandler!!.postDelayed(countDown, 0)
        val progressText: AddingTrainProgress = binding.tProgressView
        // ObjectAnimator drives AddingTrainProgress through its setValue(int) for "value", filling
        // it from 0 to 100 over the same 5000 ms.
        val objectAnimator = ObjectAnimator.ofInt(progressText, "value", 0, 100)
        objectAnimator.duration = 5000L
        objectAnimator.start()
    }

    var countDown: Runnable = object : Runnable {
        override fun run() {
            val timeSpent = System.currentTimeMillis() - countStart
            if (timeSpent > countLeft) {
                //finished
                binding.tProgressView.setValue(100)
                binding.tTime.clearAnimation();
                setTime(0, 5, true)
                timerHandler!!.removeCallbacks(this)
                countingDown = false
                startWorkout()
            } else {
                sounds!!.countdown()
                // Example: a run at timeSpent 3004 gives 3 whole seconds and shows 2; the first
                // run at 0 shows 5. A run at exactly 5000 ms is not past countLeft, so it shows 0
                // and waits one more second.
                val paused = timeSpent / 1000
                val timeLeft = 5 - paused.toInt()
                setTime(timeLeft, 5, true)
                AnimateHelper.animateTextChange(binding.tTime, binding.tTime.text.toString())
                timerHandler!!.postDelayed(this, 1000)
            }
        }
    }

    private fun startWorkout() {
        binding.tTitle.visibility = View.VISIBLE
        binding.tExit.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE
        binding.tPause.visibility = View.VISIBLE
        binding.tExerciseInfo.visibility = View.VISIBLE

        // Base time for timerRunnable's total; paused time is subtracted from it there.
        mt!!.startTime = System.currentTimeMillis()
        startTrainingConnector()
        timerHandler!!.postDelayed(timerRunnable, 0)
    }

    fun setSides(side: Int) {
        if (side == 0) binding.tSides.visibility = View.GONE else {
            binding.tSides.visibility = View.VISIBLE
            binding.tSides.text =
                String.format(Locale.US, "%s: %d/2", getString(R.string.side), side)
        }
    }

    private fun setTitle(text: String) {
        AnimateHelper.animateTextChange(binding.tTitle, text)
    }

    private fun startTrainingConnector() {
        val exId = mt!!.workout.exerIds[mt!!.currentExercise]
        ma = MExercise2(this, exId)
        setExercisesText()
        setTitle(ma!!.name)
        // The side count is handed over before startStep advances into the first step through
        // nextStep.
        mt!!.startExerciseCycle(ma!!.sides)
        startStep()
    }

    private fun setExercisesText() {
        binding.tTrFrom.text = String.format(
            Locale.US,
            "%d/%d",
            mt!!.currentExercise + 1,
            mt!!.normalExercisesCount
        )
    }

    var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // elapsed workout time without the paused periods
            val seconds = System.currentTimeMillis() - mt!!.startTime - pa!!.deltaT - pab!!.deltaT
            // Whole seconds of unpaused time plus mt.restoredTime; for example, 65400 ms elapsed
            // with restoredTime 0 gives 65.
            mt!!.seconds = (seconds / 1000).toInt() + mt!!.restoredTime
            timerHandler!!.postDelayed(this, 1000)
        }
    }
    var ma: MExercise2? = null
    var timerStep: Runnable = object : Runnable {
        override fun run() {
            // deltaA only covers pauses within the current step, because startStep sets it to 0 at
            // each step.
            val timePassed = System.currentTimeMillis() - mt!!.startStepTime - pa!!.deltaA
            val roundedMillis = timePassed / 1000
            binding.tTimePassed.text = String.format(
                "%s/%s",
                MUtils.getTimeWrite(mt!!.seconds),
                MUtils.getTimeWrite(mt!!.getSecondsLeft(mt!!.getExerciseTimeLeft(roundedMillis.toInt())))
            )
            binding.tCalories.text = String.format(Locale.US, "%.1f", mt!!.consumedCalories)
            // Percent of the step is milliseconds / 10 / stepLength; for example, 5000 ms into a
            // 20-second step gives 5000 / 10 / 20 = 25.
            binding.tProgressView.setValue((timePassed.toFloat().toInt() / 10f / mt!!.stepLength).toInt())
            // Once over, no further tick is posted here; startStep posts a fresh loop for the next
            // step.
            val isOver = timePassed > mt!!.stepLength * 1000
            if (isOver) {
                timerHandler!!.removeCallbacks(this)
                startStep()
            } else {
                setTime(roundedMillis.toInt(), mt!!.stepLength, false)
                if (mt!!.isWorkingNow)
                    // Each tick while working adds 25 ms of work, so workSeconds grows with the
                    // number of ticks rather than with the clock.
                    mt!!.workSeconds = mt!!.workSeconds + .025f
                timerHandler!!.postDelayed(this, 25)
            }
        }
    }

    var videoPlayer: VideoPlayer? = null
    private fun startStep() {
        // After clearData sets tts to null this returns at once, so Next taps and late calls
        // cannot advance steps after teardown.
        if (ma == null || mt == null || pa == null || tts == null) return
        mt!!.nextStep()
        // Pauses from the previous step must not shorten the new one.
        pa!!.deltaA = 0
        binding.tProgressView.setValue(0)
            when (mt!!.currentStep) {
                Steps.PREPARE -> {
                    setStatus()
                    showVideo()
                    tts!!.setTextAndSpeak(ma!!.name, ma!!.descr, ma!!.breath)
                    sounds!!.play(MSounds.Step.PREPARE)
                    // One-sided exercises (sides == 1) hide the side label; the others show side 1
                    // of 2.
                    setSides(if (ma!!.sides == 1) 0 else 1)
                    timerHandler!!.postDelayed(timerStep, 0)
                }
                // No step timer is posted for STARTING, so nothing here calls startStep again.
                Steps.STARTING -> {}
                Steps.DO -> {
                    setStatus()
                    // The video and spoken description are given here only when
                    // workout.timePrepare is 0.
                    if (mt!!.workout.timePrepare == 0) {
                        showVideo()
                        tts!!.setTextAndSpeak(ma!!.name, ma!!.descr, ma!!.breath)
                    }
                    sounds!!.play(MSounds.Step.PREPARE)
                    setSides(if (ma!!.sides == 1) 0 else 1)
                    timerHandler!!.postDelayed(timerStep, 0)
                }
                Steps.SWITCH_SIDE -> {
                    // showVideo picks photosOther here for two-sided exercises.
                    showVideo()
                    setStatus()
                    tts!!.otherSide()
                    setSides(if (ma!!.sides == 1) 0 else 2)
                    timerHandler!!.postDelayed(timerStep, 0)
                }
                Steps.DO_OTHER_SIDE -> {
                    sounds!!.play(MSounds.Step.PREPARE)
                    setStatus()
                    setSides(if (ma!!.sides == 1) 0 else 2)
                    timerHandler!!.postDelayed(timerStep, 0)
                }
                Steps.REST -> {
                    setStatus()
                    sounds!!.play(MSounds.Step.REST)
                    tts!!.takeABreak()
                    setSides(0)
                    // With a following exercise, ma is replaced now so the rest shows its media
                    // under the "next" title; FINISH then loads the same exercise again through
                    // startTrainingConnector.
                    if (mt!!.hasNextActivity()) {
                        val exId = mt!!.workout.exerIds[mt!!.nextExercise]
                        ma = MExercise2(this, exId)
                        setTitle(getString(R.string.nextgo))
                        showVideo()
                    } else {
                        showRest()
                    }
                    timerHandler!!.postDelayed(timerStep, 0)
                }
                Steps.FINISH -> {
                    setSides(0)
                    tts!!.stopSpeak()
                    if (mt!!.hasNextActivity()) {
                        mt!!.moveToNextExercise()
                        startTrainingConnector()
                    } else {
                        finishWorkout()
                    }
                }
                else -> {}
            }
    }

    fun setStatus() {
        // STARTING shares the get-ready text; any other step, such as FINISH, gets an empty
        // status.
        val text = when (mt!!.currentStep) {
            Steps.PREPARE -> getString(R.string.t_getready)
            Steps.DO -> getString(R.string.t_doactivity)
            Steps.SWITCH_SIDE -> getString(R.string.tChangeSide)
            Steps.DO_OTHER_SIDE -> getString(R.string.t_otherleg)
            Steps.REST -> getString(R.string.t_rest)
            Steps.STARTING -> getString(R.string.t_getready)
            else -> ""
        }
        AnimateHelper.animateTextChange(binding.tStatus, text)
    }

    override fun onStop() {
        super.onStop()
        lifecyclePause()
    }

    /**
     * Runs on every onStop and leaves the screen in a state that onResume or the user's play tap
     * can continue from.
     */
    private fun lifecyclePause() {
        if (countingDown) {
            timerHandler!!.removeCallbacks(countDown)
            countingDown = false
            // The flag makes the next onResume restart the countdown from five seconds.
            needToStartFirstTime = true
        } else if (mt != null && !mt!!.trainFinished && !pa!!.onPause) setPause()
        if (tts != null) tts!!.stopSpeak()
        if (sounds != null) sounds!!.stop()
        // nullState is set by exitTraining just before finishWorkout, so the stop that follows
        // that exit also tears everything down.
        if (mt != null && mt!!.nullState) clearData()
    }

    private fun setStart() {
        binding.tPause.setImageResource(R.drawable.ic_pause)
        binding.tNext.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE
        setStatus()
        pa!!.onPause = false
        // Each pause sits between pa.paused() in setPause and this pa.play(); the runnables
        // subtract the resulting deltas.
        pa!!.play()

        // Only PREPARE and DO speak the exercise description again on resume.
        if (mt != null) if ((mt!!.currentStep == Steps.PREPARE || mt!!.currentStep == Steps.DO) && ma != null) {
            tts!!.setTextAndSpeak(ma!!.name, ma!!.descr, ma!!.breath)
        }
        videoPlayer!!.play();
        // Both loops must be posted again because setPause removed them; countDown is not involved
        // here.
        timerHandler!!.postDelayed(timerStep, 0)
        timerHandler!!.postDelayed(timerRunnable, 0)
    }

    private fun setPause() {
        binding.tPause.setImageResource(R.drawable.ic_play)
        binding.tNext.visibility = View.INVISIBLE
        binding.tStatus.setText(R.string.paused)
        pa!!.onPause = true
        pa!!.paused()
        if (tts != null) tts!!.stopSpeak()
        videoPlayer!!.pause();
        // With both callbacks removed, neither the step nor the total time advances while paused.
        timerHandler!!.removeCallbacks(timerStep)
        timerHandler!!.removeCallbacks(timerRunnable)
    }

    /**
     * Can run several times in one exit (finishWorkout, finishAnim, finish, onDestroy); setting
     * tts to null keeps close from running twice.
     */
    fun clearData() {
        timerHandler?.removeCallbacks(timerStep);
        timerHandler?.removeCallbacks(timerRunnable);
        timerHandler?.removeCallbacks(countDown);
        tts?.close()
        tts = null
        videoPlayer?.releasePlayer()
    }

    private fun finishWorkout() {
        clearData()
        if (mt != null) {
            // The save comes before TrainingDone opens, which receives the id, calories, exercise
            // list and total seconds.
            mt!!.saveTraining()
            TrainingDone.startAdding(
                this,
                mt!!.trainId,
                mt!!.consumedCalories,
                mt!!.workout.exercises,
                mt!!.seconds
            )
            // finishAnim calls super.finish directly, bypassing the override below, so this exit
            // plays the from_right/left_out transition instead of the back transition.
            this.finishAnim()
        }
    }

    private fun finishAnim() {
        clearData()
        super.finish()
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new);
    }

    /**
     * Ordinary exits, such as an exit with little work logged, play the from_left/right_out
     * transition.
     */
    override fun finish() {
        clearData()
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new);
    }

    override fun onBackPressed() {
        exitTraining()
    }

    private fun exitTraining() {
        sounds?.completed()
        MoneyShower(this@Training2).conditionToShowCompleted()
        // More than one second of work (about 40 timerStep ticks while working) is saved as a
        // workout; anything less closes the screen without saving.
        if (mt != null && mt!!.workSeconds > 1) {
            mt!!.nullState = true
            finishWorkout()
        } else finish()
    }

    private fun showVideo() {
        if (ma != null && mt != null) {
            // The side switch of a two-sided exercise shows photosOther; every other case shows
            // photos.
            val resource =
                if (mt!!.currentStep == Steps.SWITCH_SIDE && ma!!.sides == 2) ma!!.photosOther else ma!!.photos
            // VIDEO mode plays through VideoPlayer in tVideo; other modes load the resource as an
            // image with Glide into tVideoImg, and each branch hides the other view.
            if (ma!!.mode == MExercise2.Mode.VIDEO) {
                binding.tVideo.visibility = View.VISIBLE
                binding.tVideoImg.visibility = View.GONE
                videoPlayer!!.showVideoV(resource);
            } else {
                binding.tVideo.visibility = View.GONE
                binding.tVideoImg.visibility = View.VISIBLE
                Glide.with(this)
                    .load(resource)
                    .into(binding.tVideoImg)
            }
        }
    }

    /**
     * Used in REST when no exercise follows, showing a fixed rest image in the image view.
     */
    fun showRest() {
        binding.tVideo.visibility = View.GONE
        binding.tVideoImg.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.drawable.vrest)
            .into(binding.tVideoImg)
    }

    /**
     * mode true is the countdown style: a centred bare number with tTimeFrom hidden. false shows
     * seconds passed against the step length, so 12 of 30 reads "12''" and "/30''".
     */
    private fun setTime(seconds: Int, from: Int, mode: Boolean) {
        if (mode) {
            binding.tTimeFrom.visibility = View.GONE
            binding.tTime.text = seconds.toString()
            binding.tTime.gravity = Gravity.CENTER
        } else {
            binding.tTime.gravity = Gravity.END
            binding.tTime.text = String.format(Locale.US, "%d''", seconds)
            binding.tTimeFrom.text = String.format(Locale.US, "/%d''", from)
            binding.tTimeFrom.visibility = View.VISIBLE
        }
    }
}
