/*
 * Runs a timed workout screen: a five-second countdown, then each exercise's steps driven by
 * MTrain, with spoken cues, sounds, and video or images. Two runnables on the main-looper Handler
 * do the timing. timerRunnable recomputes total workout seconds once a second. timerStep ticks
 * every 25 ms, draws step progress and calls startStep once the step's length has passed. Pause
 * offsets kept in PauseActivity are subtracted from both clocks. The call order is onCreate, then
 * onResume starting countDownTimer, then countDown calling startWorkout, then
 * startTrainingConnector and startStep. The FINISH step either loads the next exercise or calls
 * finishWorkout.
 */
package taltelin.kegel.exercises

import android.animation.ObjectAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.play.core.splitcompat.SplitCompat
import java.util.Locale
import taltelin.kegel.exercises.classes.adding.DialogAddingExercise
import taltelin.kegel.exercises.classes.adding.MExercise2
import taltelin.kegel.exercises.classes.adding.MTrain
import taltelin.kegel.exercises.classes.adding.PauseActivity
import taltelin.kegel.exercises.classes.adding.VideoPlayer
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.training.DialogTrainSounds
import taltelin.kegel.exercises.classes.training.MSounds
import taltelin.kegel.exercises.classes.training.TTS3
import taltelin.kegel.exercises.databinding.ActivityTrainingAddingBinding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class TrainingAddingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingAddingBinding

    /**
     * Makes clearData run only once, since finish, onDestroy and finishWorkout can all reach it.
     */
    private var isCleared: Boolean = false

    /**
     * True only during the pre-start countdown; isWorkoutActive and updateSoundBadge read it to
     * block pause and info and to hide the sound dot.
     */
    private var isInCountdown = false
    private var countdownAnimator: ObjectAnimator? = null

    /**
     * Set by the first finishWorkout call; it blocks repeated finishing and makes the next button
     * do nothing afterwards.
     */
    private var isFinishPerformed = false
    private var isVolumeReceiverRegistered = false

    /**
     * Set only when handing off to TrainingDoneActivity, so finish skips the close transition.
     */
    private var skipCloseAnimation = false

    private val appLocale: Locale by lazy { Locale(LocaleHelper.getLanguageCode(this)) }

    var mt: MTrain? = null

    lateinit var tts: TTS3
    private var videoPlayer: VideoPlayer? = null
    var ma: MExercise2? = null

    /**
     * onResume starts the countdown only while this is true. lifecyclePause sets it back to true
     * when the screen stops mid-countdown, so the countdown restarts from the beginning on return.
     */
    private var needToStartFirstTime: Boolean = true
    lateinit var sounds: MSounds

    /**
     * Wall-clock millisecond time at which the current countdown began; countDown measures elapsed
     * time from it.
     */
    var countStart: Long = 0

    lateinit var pa: PauseActivity

    lateinit var timerHandler: Handler

    /**
     * Countdown length in ms, the same as the 5000 ms animator duration and the "5 -" display in
     * countDown.
     */
    var countLeft = 5000


    /**
     * Refreshes the sound badge on each system volume change; registered in onResume and
     * unregistered in lifecyclePause and clearData.
     */
    private val volumeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "android.media.VOLUME_CHANGED_ACTION") updateSoundBadge()
        }
    }

    /**
     * Stops every callback, the animator, speech, the video and the sounds. Each lateinit is
     * checked because finish can run from onCreate on a load failure, before those fields are
     * assigned.
     */
    private fun clearData() {
        if (isCleared) return
        isCleared = true
        unregisterVolumeReceiver()
        countdownAnimator?.cancel()
        countdownAnimator = null
        isInCountdown = false
        if (::timerHandler.isInitialized) {
            timerHandler.removeCallbacks(timerStep)
            timerHandler.removeCallbacks(timerRunnable)
            timerHandler.removeCallbacks(countDown)
        }
        if (::tts.isInitialized) tts.close()

        videoPlayer?.releasePlayer()

        if (::sounds.isInitialized) {
            sounds.stop()
            sounds.release()
        }
    }

    /**
     * Side 0 hides the label; callers pass 1 for the first side, 2 for the other side, and 0 for
     * one-sided exercises and rest.
     */
    private fun setSides(side: Int) {
        if (side == 0) {
            binding.tSides.visibility = View.GONE
        } else {
            binding.tSides.visibility = View.VISIBLE
            binding.tSides.text =
                String.format(appLocale, getString(R.string.side_counter), getString(R.string.side), side)
        }
    }

    /**
     * Loads the exercise at the current index, refreshes the counter and title, lets MTrain start
     * a cycle for that exercise's side count, then startStep moves into its first step.
     */
    private fun startTrainingConnector() {
        ma = MExercise2(this@TrainingAddingActivity, mt!!.workout.exerIds[mt!!.currentExercise])
        setExercisesText()
        setTitle(ma!!.name)
        mt!!.startExerciseCycle(ma!!.sides)
        startStep()
    }

    /**
     * Total seconds are start-to-now minus paused time plus restoredTime. For example, 65,500 ms
     * since start with 5,000 ms paused and 0 restored gives 60. This does nothing while startTime
     * is still 0, before startWorkout.
     */
    private var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mt == null || mt!!.startTime == 0L) return
            mt!!.seconds = ((System.currentTimeMillis() - mt!!.startTime - pa.deltaT) / 1000).toInt() +
                    mt!!.restoredTime
            timerHandler.postDelayed(this, 1000)
        }
    }

    private var timerStep: Runnable = object : Runnable {
        override fun run() {
            if (mt == null) return
            // Time in the current step, less the pause time pa.deltaA that belongs to this step.
            val deltaTime = System.currentTimeMillis() - mt!!.startStepTime - pa.deltaA
            val currentSecond = (deltaTime / 1000).toInt()
            val stepLength = mt!!.stepLength

            // Text is rewritten only when the whole second changes, so the animation is not
            // restarted every 25 ms tick.
            if (currentSecond != lastUpdatedSecond) {
                lastUpdatedSecond = currentSecond
                binding.tTimePassed.text = MUtils.getTimeWrite(
                    mt!!.getSecondsLeft(
                        mt!!.getExerciseTimeLeft(currentSecond)
                    )
                )
                setTime(currentSecond, stepLength, false)
            }

            // Percent done is deltaTime divided by 10, then by stepLength: a 10 s step at 4,000 ms
            // gives 400 / 10 = 40. A zero-length step shows 100.
            val progress = if (stepLength > 0) {
                (((deltaTime.toFloat().toInt() / 10f) / stepLength)).toInt()
            } else 100

            binding.tProgressView.setValue(progress)

            // Stops this tick and advances. startStep reposts timerStep for the new step, and the
            // return keeps this one from posting again.
            if (deltaTime > stepLength * 1000) {
                timerHandler.removeCallbacks(this)
                startStep()
                return
            }

            // Work time grows by 0.025 s per tick while working, so it follows the number of ticks
            // run. exitTraining compares it with MIN_WORK_SECONDS_TO_COUNT.
            if (mt!!.isWorkingNow) {
                mt!!.workSeconds += 0.025f
            }

            timerHandler.postDelayed(this, 25)
        }
    }

    /**
     * Reset to -1 in startStep so the first tick of every step writes the time text.
     */
    private var lastUpdatedSecond = -1

    /**
     * In short mode it shows a bare centred number, used when the countdown ends. Otherwise it
     * shows an animated "seconds" with a "/from" suffix, aligned right.
     */
    fun setTime(seconds: Int, from: Int, isShort: Boolean) {
        if (isShort) {
            binding.tTimeFrom.visibility = View.GONE
            binding.tTime.text = seconds.toString()
            binding.tTime.gravity = Gravity.CENTER
        } else {
            binding.tTime.gravity = Gravity.END
            MUtils2.animateTextChange(binding.tTime, String.format(appLocale, "%d", seconds))
            binding.tTimeFrom.text = String.format(appLocale, "/%d", from)
            binding.tTimeFrom.visibility = View.VISIBLE
        }
    }

    /**
     * Asks MTrain for the next step, resets the step's pause offset and progress, then sets up the
     * UI and audio for that step and reposts timerStep. FINISH posts no tick; it either ends the
     * workout or loads the next exercise through startTrainingConnector, which calls back into
     * this method.
     */
    fun startStep() {
        if (ma == null || mt == null) return
        lastUpdatedSecond = -1
        mt!!.nextStep()
        pa.deltaA = 0
        binding.tProgressView.setValue(0)

        when (mt!!.currentStep) {
            MTrain.Steps.PREPARE -> {
                setStatus()
                showVideo()
                sounds.play(MSounds.Step.PREPARE)
                tts.speakWithLeadIn(TTS_LEAD_IN_MS, ma!!.name, ma!!.descr, ma!!.breath)
                setSides(if (ma!!.sides == 1) 0 else 1)
                timerHandler.postDelayed(timerStep, 0)
            }

            // The video and spoken description play here only when the workout has no prepare
            // time; otherwise the PREPARE step already did them.
            MTrain.Steps.DO -> {
                setStatus()
                sounds.play(MSounds.Step.PREPARE)
                if (mt!!.workout.timePrepare == 0) {
                    showVideo()
                    tts.speakWithLeadIn(TTS_LEAD_IN_MS, ma!!.name, ma!!.descr, ma!!.breath)
                }
                setSides(if (ma!!.sides == 1) 0 else 1)
                timerHandler.postDelayed(timerStep, 0)
            }

            MTrain.Steps.SWITCH_SIDE -> {
                showVideo()
                setStatus()
                tts.otherSide()
                setSides(if (ma!!.sides == 1) 0 else 2)
                timerHandler.postDelayed(timerStep, 0)
            }

            MTrain.Steps.DO_OTHER_SIDE -> {
                sounds.play(MSounds.Step.PREPARE)
                setStatus()
                setSides(if (ma!!.sides == 1) 0 else 2)
                timerHandler.postDelayed(timerStep, 0)
            }

            // When another exercise follows, ma is replaced with it early, so rest shows its
            // media, a "next" title and its number. After FINISH moves the index on,
            // startTrainingConnector builds ma again. With no next exercise, a rest image is shown
            // instead.
            MTrain.Steps.REST -> {
                setStatus()
                sounds.play(MSounds.Step.REST)
                tts.takeABreakWithLeadIn(TTS_LEAD_IN_MS)
                setSides(0)
                if (mt!!.hasNextActivity()) {
                    ma = MExercise2(
                        this@TrainingAddingActivity,
                        mt!!.workout.exerIds[mt!!.nextExercise]
                    )
                    setTitle(this.getString(R.string.nextgo))
                    showVideo()
                    setExercisesText(true)
                } else {
                    showRest()
                }
                timerHandler.postDelayed(timerStep, 0)
            }

            MTrain.Steps.FINISH -> {
                setSides(0)
                tts.stopSpeak()
                if (!mt!!.hasNextActivity()) {
                    finishWorkout()
                } else {
                    mt!!.moveToNextExercise()
                    startTrainingConnector()
                }
            }

            else -> {}
        }
    }

    /**
     * Hides the controls, shows the total time left, and starts both the once-a-second countDown
     * runnable and a 5 s animator that fills the progress view from 0 to 100.
     */
    private fun countDownTimer() {
        isInCountdown = true
        videoPlayer?.play()
        binding.tTitle.visibility = View.INVISIBLE
        binding.tExit.visibility = View.INVISIBLE
        binding.tTimePassed.text = MUtils.getTimeWrite(
            mt!!.getSecondsLeft(
                mt!!.getExerciseTimeLeft(0)
            )
        )
        setExercisesText()
        binding.tExerciseInfo.visibility = View.INVISIBLE
        binding.tSound.visibility = View.INVISIBLE
        binding.tSoundDot.visibility = View.GONE
        binding.tNext.visibility = View.GONE
        binding.tPause.visibility = View.GONE
        binding.tProgressView.setValue(0)
        countStart = System.currentTimeMillis()
        timerHandler.postDelayed(countDown, 0)
        countdownAnimator?.cancel()
        countdownAnimator = ObjectAnimator.ofInt(binding.tProgressView, "value", 0, 100).apply {
            duration = 5000
            start()
        }
    }

    /**
     * Each run plays a tick and shows 5 minus the whole seconds elapsed, so about 0 ms shows "5"
     * and about 1,000 ms shows "4". Once countLeft has passed, it shows 0 and calls startWorkout
     * instead of reposting.
     */
    private var countDown: Runnable = object : Runnable {
        override fun run() {
            val deltaTime = System.currentTimeMillis() - countStart
            if (deltaTime > countLeft) {
                binding.tProgressView.setValue(100)
                binding.tTime.clearAnimation()
                setTime(0, 5, true)
                timerHandler.removeCallbacks(this)
                startWorkout()
                return
            }
            sounds.countdown()
            binding.tTimeFrom.visibility = View.GONE
            binding.tTime.gravity = Gravity.CENTER
            MUtils2.animateTextChange(binding.tTime, (5 - (deltaTime / 1000).toInt()).toString())
            timerHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Resumes after a pause. The description is spoken again in PREPARE or DO because setPause
     * stopped speech, and both runnables are reposted because setPause removed them.
     */
    private fun setStart() {
        binding.tPause.setImageResource(R.drawable.ict_pause)
        binding.tNext.visibility = View.VISIBLE
        setStatus()
        pa.onPause = false
        pa.play()
        if (mt != null && (mt!!.currentStep == MTrain.Steps.PREPARE || mt!!.currentStep == MTrain.Steps.DO)) {
            if (ma != null) {
                tts.speakWithLeadIn(TTS_LEAD_IN_MS, ma!!.name, ma!!.descr, ma!!.breath)
            }
        }
        videoPlayer!!.play()
        timerHandler.postDelayed(timerStep, 0)
        timerHandler.postDelayed(timerRunnable, 0)
    }

    /**
     * The early return keeps a second pause from calling pa.paused again. All three runnables are
     * removed here and are brought back only by setStart.
     */
    private fun setPause() {
        if (pa.onPause) return
        binding.tPause.setImageResource(R.drawable.ict_play)
        binding.tNext.visibility = View.INVISIBLE
        binding.tStatus.setText(R.string.paused)
        pa.onPause = true
        pa.paused()
        tts.stopSpeak()
        videoPlayer!!.pause()
        timerHandler.removeCallbacks(timerStep)
        timerHandler.removeCallbacks(timerRunnable)
        timerHandler.removeCallbacks(countDown)
    }

    /**
     * With next set, the upcoming exercise is shown during rest. Indices are 0-based, so index 2
     * of 6 shows "3/6". Locale.US fixes the number format whatever the app language.
     */
    private fun setExercisesText(next: Boolean = false) {
        if (mt == null) return
        val exerciseNumber = if (next && mt!!.hasNextActivity()) mt!!.nextExercise else mt!!.currentExercise
        binding.tTrFrom.text = String.format(
            Locale.US,
            "%d/%d", exerciseNumber + 1, mt!!.normalExercisesCount
        )
    }

    private fun setStatus() {
        val status = when (mt!!.currentStep) {
            MTrain.Steps.PREPARE -> this.getString(R.string.t_getready)
            MTrain.Steps.DO -> this.getString(R.string.t_doactivity)
            MTrain.Steps.SWITCH_SIDE -> this.getString(R.string.tChangeSide)
            MTrain.Steps.DO_OTHER_SIDE -> this.getString(R.string.t_otherleg)
            MTrain.Steps.REST -> this.getString(R.string.t_rest)
            MTrain.Steps.STARTING -> this.getString(R.string.t_getready)
            else -> ""
        }
        AnimateHelper.animateTextChange(binding.tStatus, status)
    }

    private fun setTitle(text: String) {
        AnimateHelper.animateTextChange(binding.tTitle, text)
    }

    /**
     * The other-side media is used only in SWITCH_SIDE for two-sided exercises. VIDEO mode goes to
     * the player; any other mode loads an image with Glide.
     */
    private fun showVideo() {
        if (ma == null
            || mt == null
        ) return
        val pic =
            if (mt!!.currentStep == MTrain.Steps.SWITCH_SIDE && ma!!.sides == 2) ma!!.photosOther else ma!!.photos
        val mTp = ma!!.mode
        if (mTp == MExercise2.Mode.VIDEO) {
            binding.tVideo.visibility = View.VISIBLE
            binding.tVideoImg.visibility = View.GONE
            videoPlayer!!.showVideoV(pic)
        } else {
            binding.tVideo.visibility = View.GONE
            binding.tVideoImg.visibility = View.VISIBLE
            Glide.with(this).load(pic).into(binding.tVideoImg)
        }
    }

    private fun showRest() {
        binding.tVideo.visibility = View.GONE
        binding.tVideoImg.visibility = View.VISIBLE
        Glide.with(this)
            .load(R.drawable.vrest)
            .into(binding.tVideoImg)
    }

    /**
     * Cleanup runs before super.finish, so timers and players stop even when finish is called
     * directly.
     */
    override fun finish() {
        clearData()
        super.finish()
        if (!skipCloseAnimation) MUtils2.overrideClose(this)
    }

    /**
     * Wraps the base context with the app's chosen language, then lets SplitCompat install split
     * content for this activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingAddingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (supportActionBar != null) supportActionBar!!.hide()

        // If MTrain construction throws or the workout has no exercises, the screen shows a toast
        // and closes. needToStartFirstTime is cleared so onResume never starts a countdown.
        val mtLocal: MTrain? = try { MTrain(this@TrainingAddingActivity, intent) }
        catch (_: Exception) { null }
        if (mtLocal == null || mtLocal.workout.exercisesCount == 0) {
            needToStartFirstTime = false
            MUtils.toast(this, this.getString(R.string.workout_load_error))
            finish()
            return
        }
        mt = mtLocal
        FALogEvent.logEventAddingWorkoutStarted(this, mtLocal.trainId)

        pa = PauseActivity()
        sounds = MSounds(this)
        tts = TTS3(this)
        tts.needCheckVolume = false
        tts.initTTS()
        videoPlayer = VideoPlayer(findViewById(R.id.tVideo), this)
        videoPlayer!!.playStartVideo()
        timerHandler = Handler(Looper.getMainLooper())

        binding.tExit.setOnClickListener { exitTraining() }

        // Tapping the progress area toggles pause only when the pause button is visible and the
        // workout is active; unlike tPause, it does not call sounds.pause.
        binding.tProgressViewL.setOnClickListener {
            if (binding.tPause.visibility == View.VISIBLE && isWorkoutActive()) {
                if (pa.onPause) {
                    setStart()
                } else {
                    setPause()
                }
            }
        }

        binding.tPause.setOnClickListener {
            if (!isWorkoutActive()) return@setOnClickListener
            sounds.pause(pa.onPause)
            if (pa.onPause) {
                setStart()
            } else {
                setPause()
            }
        }

        // Removes the pending tick before startStep, so two timerStep chains never run at once.
        binding.tNext.setOnClickListener {
            if (isFinishPerformed) return@setOnClickListener
            timerHandler.removeCallbacks(timerStep)
            startStep()
        }

        binding.tSound.setOnClickListener {
            DialogTrainSounds(this, sounds, tts, false) { updateSoundBadge() }
        }
        binding.tExerciseInfo.setOnClickListener {
            // Pauses before opening the info dialog, so the step does not run on while it is open.
            if (isWorkoutActive() && ma != null) {
                setPause()
                DialogAddingExercise(this, ma!!)
            }
        }

        goBack()
    }

    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            exitTraining()
        }
    }

    /**
     * Active means a loaded workout, the countdown over, and startTime set by startWorkout.
     */
    private fun isWorkoutActive(): Boolean {
        val mt = mt
        return mt != null && !isInCountdown && mt.startTime != 0L
    }

    /**
     * Registers the volume receiver and starts the countdown on the first resume, or on a resume
     * after the screen stopped mid-countdown.
     */
    override fun onResume() {
        super.onResume()
        if (mt == null || isFinishing) return  // AND не финиширует
        registerVolumeReceiver()
        updateSoundBadge()
        if (needToStartFirstTime) {
            needToStartFirstTime = false
            countDownTimer()
        }
    }

    override fun onStop() {
        super.onStop()
        lifecyclePause()
    }

    override fun onDestroy() {
        clearData()
        super.onDestroy()
    }

    /**
     * A stopped countdown is cancelled completely and marked to restart. A running workout is
     * paused and is not resumed by onResume. nullState, set by exitTraining, also triggers
     * clearData here.
     */
    private fun lifecyclePause() {
        unregisterVolumeReceiver()
        if (isInCountdown) {
            countdownAnimator?.cancel()
            countdownAnimator = null
            if (::timerHandler.isInitialized) timerHandler.removeCallbacks(countDown)
            isInCountdown = false
            needToStartFirstTime = true
            if (::tts.isInitialized) tts.stopSpeak()
            if (::sounds.isInitialized) sounds.stop()
            videoPlayer?.pause()
            return
        }
        val mtLocal = mt
        if (mtLocal != null && !mtLocal.trainFinished && ::pa.isInitialized && !pa.onPause) {
            setPause()
        }
        if (::tts.isInitialized) tts.stopSpeak()
        if (::sounds.isInitialized) sounds.stop()
        if (mtLocal?.nullState == true) clearData()
    }

    private fun registerVolumeReceiver() {
        if (isVolumeReceiverRegistered) return
        // If registration throws, the flag stays false, so the next onResume tries again.
        runCatching {
            ContextCompat.registerReceiver(
                this, volumeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
                ContextCompat.RECEIVER_NOT_EXPORTED,
            )
            isVolumeReceiverRegistered = true
        }
    }

    private fun unregisterVolumeReceiver() {
        if (!isVolumeReceiverRegistered) return
        runCatching { unregisterReceiver(volumeReceiver) }
        // The flag is cleared even if unregistering threw, so a later register is not skipped.
        isVolumeReceiverRegistered = false
    }

    private fun updateSoundBadge() {
        if (!::tts.isInitialized) return
        // A failing volume check counts as no volume; the dot stays hidden during the countdown.
        val hasVolume = runCatching { tts.checkSoundVolume() }.getOrDefault(false)
        binding.tSoundDot.visibility =
            if (hasVolume && !isInCountdown) View.VISIBLE else View.GONE
    }

    /**
     * Brings the controls back and sets startTime, which lets timerRunnable count and
     * isWorkoutActive return true.
     */
    private fun startWorkout() {
        isInCountdown = false
        countdownAnimator?.cancel()
        countdownAnimator = null

        binding.tTitle.visibility = View.VISIBLE
        binding.tExit.visibility = View.VISIBLE
        binding.tNext.visibility = View.VISIBLE
        binding.tPause.visibility = View.VISIBLE
        binding.tExerciseInfo.visibility = View.VISIBLE
        binding.tSound.visibility = View.VISIBLE
        updateSoundBadge()

        mt!!.startTime = System.currentTimeMillis()
        startTrainingConnector()
        timerHandler.postDelayed(timerRunnable, 0)
    }

    /**
     * Runs only once. clearData stops the timers before saving, so the seconds no longer change.
     * Then the training is saved and the done screen opens without the close animation.
     */
    private fun finishWorkout() {
        if (isFinishPerformed) return
        isFinishPerformed = true

        if (::sounds.isInitialized) sounds.completed()
        MoneyShower(this).run {
            conditionToShowCompleted()
            setConditionHapenned(MoneyShower.ConditionHapenned.ATRAIN)
        }
        clearData()

        val localMt = mt
        if (localMt == null) {
            finish()
            return
        }
        localMt.saveTraining()
        TrainingDoneActivity.startAdding(
            this,
            localMt.trainId,
            localMt.consumedCalories,
            localMt.workout.exercises,
            localMt.seconds,
        )
        skipCloseAnimation = true
        finish()
    }

    /**
     * With under MIN_WORK_SECONDS_TO_COUNT of work, the screen just closes without saving.
     * Otherwise it marks nullState and ends the workout through finishWorkout, which saves it.
     */
    private fun exitTraining() {
        logExitEvent()
        val localMt = mt
        if (localMt == null || localMt.workSeconds < MIN_WORK_SECONDS_TO_COUNT) {
            finish()
            return
        }
        localMt.nullState = true
        finishWorkout()
    }

    private fun logExitEvent() {
        val localMt = mt ?: return
        val spent = localMt.seconds
        val total = spent + localMt.getSecondsLeft(localMt.getExerciseTimeLeft(0))
        // Percent done is spent over spent plus remaining: 120 s spent with 480 s left gives 20. A
        // zero total gives 0.
        val percent = if (total > 0) (spent * 100 / total).coerceIn(0, 100) else 0
        FALogEvent.logEventAddingWorkoutExit(
            this,
            localMt.trainId,
            localMt.workSeconds >= MIN_WORK_SECONDS_TO_COUNT,
            percent,
            spent,
            localMt.currentExercise,
            localMt.workout.exercisesCount,
        )
    }

    companion object {
        /**
         * TTS_LEAD_IN_MS is the lead-in given to every speakWithLeadIn and takeABreakWithLeadIn
         * call. MIN_WORK_SECONDS_TO_COUNT is the workSeconds threshold for saving on exit.
         */
        private const val TTS_LEAD_IN_MS = 600L
        private const val MIN_WORK_SECONDS_TO_COUNT = 10f
    }
}
