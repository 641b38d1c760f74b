/*
 * Runs a workout's timed steps as a foreground service that keeps counting while the app is in the
 * background. An Activity calls start, which packs the Workout into intent extras. On that start
 * action, onStartCommand posts the foreground notification, rebuilds the Workout from the intent,
 * sets up sounds and speech, and calls initTimer. initTimer chains one CountDownTimer per step and
 * refreshes notification 1 through createNotification on every tick. That notification's buttons
 * send ACTION_NEXT (pause or resume) and ACTION_STOP back to this service. workout, cdt, mSounds
 * and tts are shared across these calls, and stopping releases them before the service ends.
 */
package taltelin.kegel.exercises.classes.training

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.Training
import taltelin.kegel.exercises.classes.notif.NotifHelper
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils

class TrainingService : Service() {
    /**
     * The same id registers the channel and builds every notification, so on Android O and above
     * the two must match.
     */
    private val channelId = "my_service"

    private var startTime: Long = System.currentTimeMillis()

    /**
     * Holds the live step timer; initTimer cancels it before replacing it, so only one timer runs
     * at a time.
     */
    private var cdt: CountDownTimer? = null
    var mSounds: MSounds? = null
    var workout: Workout? = null
    var tts: TTS3? = null

    /**
     * Only the notification's stop button sets this extra; ACTION_STOP with it saves the workout
     * first, while a stop sent through stop() ends the service without saving.
     */
    val EXTRA_STOP = "EXSTRA_STOP"
    val EXTRA_STOP_VALUE = "EXSTRA_STOP_VALUE"

    /**
     * Wraps the base context through LocaleHelper.onAttach, so every getString in this service
     * reads from the returned context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    companion object {

        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP = "ACTION_STOP"

        const val ACTION_NEXT = "ACTION_NEXT"


        /**
         * The service builds its own Workout from the extras that putExtra writes, so changes made
         * later on the caller's Workout do not reach the running service.
         */
        fun start(activity: Activity, tm: Workout) {
            val sIntent = Intent(activity, TrainingService::class.java)
            Log.d("sosn", "start service")
            sIntent.action = ACTION_START_FOREGROUND_SERVICE
            tm.putExtra(sIntent)
            activity.startService(sIntent)
        }

        fun stop(activity: Activity) {
            val serviceIntent = Intent(activity, TrainingService::class.java)
            serviceIntent.action = ACTION_STOP
            activity.startService(serviceIntent)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        clearData()
    }


    /**
     * Clearing first cancels the timer, so no later tick can re-post notification 1 after
     * stopForeground(true) removes it.
     */
    private fun stopForegroundService() {
        clearData()
        stopForeground(true)
        stopSelf()
    }

    private fun clearData() {
        mSounds?.release()
        cdt?.cancel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_START_FOREGROUND_SERVICE -> {
                // On a first start, workout is still null here, so the first notification shows
                // the pause button with empty texts.
                startForegroundService()
                startTime = System.currentTimeMillis()

                workout = Workout(this, intent)

                mSounds = MSounds(this).apply {
                    setUseAllSounds()
                }

                tts = TTS3(this).apply {
                    needCheckVolume = false
                    initTTS()
                    workoutUseSoundsS = true
                }

                // Must run after workout is assigned, because initTimer returns at once while
                // workout is null.
                initTimer()

                MUtils.toast(this, getString(R.string.kegel_bg))
            }
            ACTION_STOP -> {
                if ((intent?.getStringExtra(EXTRA_STOP) ?: "") == EXTRA_STOP_VALUE){
                    mSounds?.completed()
                    workout?.saveFromService()
                }

                stopForegroundService()
            }
            // Toggles pause and assumes a workout was started. mSounds.pause gets the state from
            // before the toggle, and resetting to FIRST with repeat time 0 makes a resume restart
            // the current repeat from tensing.
            ACTION_NEXT -> {
                mSounds?.pause(workout!!.isPaused)

                workout!!.currentRepeatTime = 0
                workout!!.step = Workout.Step.FIRST
                workout!!.isPaused = !workout!!.isPaused
                if (workout!!.isPaused) {
                    cdt?.cancel()

                    val notificationManager =
                        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val text = getString(R.string.paused)
                    // While paused no timer ticks, so this notification keeps the paused title
                    // until a resume restarts the timer.
                    notificationManager.notify(
                        1,
                        createNotification(text)
                    )
                } else {
                    initTimer()
                }
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun registerChannel() {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channelName = this.resources.getString(R.string.notifChannelName)

        // The channel has high importance but no vibration or sound, so the once-per-second
        // updates stay silent.
        val chan = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        chan.enableVibration(false)
        chan.setSound(null, null)

        val notificationManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        )!!
        notificationManager.createNotificationChannel(chan)
    }

    fun createNotification(additionalText1: String = "", additionalText2: String = ""): Notification {
        //stop action
        val stopIntent = Intent(this, Training::class.java)
        workout?.putExtra(stopIntent)
        stopIntent.action = ACTION_STOP
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        stopIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        val stopPendingIntent = PendingIntent.getActivity(this, 0,
            stopIntent, NotifHelper.getPendingIntentFlags())

        val style: androidx.media.app.NotificationCompat.MediaStyle =
            androidx.media.app.NotificationCompat.MediaStyle()

        val mLargeIconForNotifs: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_me)

        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(additionalText1)
            .setContentText(additionalText2)
            .setSubText("")
            .setSmallIcon(R.drawable.ic_notifier)
            .setLargeIcon(mLargeIconForNotifs)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .setStyle(style)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(stopPendingIntent)
            .setOnlyAlertOnce(true)

        //stop
        val stopService2Intent = Intent(this, TrainingService::class.java)
        stopService2Intent.action = ACTION_STOP
        stopService2Intent.putExtra(EXTRA_STOP, EXTRA_STOP_VALUE)
        val stopService2PendingIntent = PendingIntent.getService(this, 0,
            stopService2Intent, NotifHelper.getPendingIntentFlags())

        builder.addAction(NotificationCompat.Action(
            R.drawable.ic_n_stop, getString(R.string.stop), stopService2PendingIntent))

        // When paused, the button shows a play icon with the start label and sends the same
        // ACTION_NEXT, which then resumes.
        val paused = workout?.isPaused ?: false
        //pause or resume
        val stopService1Intent = Intent(this, TrainingService::class.java)
        stopService1Intent.action = ACTION_NEXT
        val stopService1PendingIntent = PendingIntent.getService(this, 1,
            stopService1Intent, NotifHelper.getPendingIntentFlags())

        builder.addAction(NotificationCompat.Action(
            if (paused) R.drawable.ic_n_play else R.drawable.ic_n_pause,
            getString(if (paused) R.string.start else R.string.pause), stopService1PendingIntent))

        return builder.build()
    }

    /**
     * Runs the current step on a timer, as the Training screen runs it: each repeat tenses (FIRST)
     * then relaxes (SECOND), a break follows the last repeat, and after the last exercise the
     * workout is saved and the service ends. The notification shows the exercise and the seconds
     * left.
     */
    fun initTimer() {
        val w = workout ?: return
        cdt?.cancel()
        // The step lasts currentLocalTime seconds, for example 5 gives 5000 ms with a tick every
        // 1000 ms.
        cdt = object : CountDownTimer(w.currentLocalTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                w.secondsPassed++
                val name = if (w.step == Workout.Step.BREAK) getString(R.string.takeABreak) else w.exercise.mExercise.name
                // Rounds up, so 4987 ms left gives (4987 + 999) / 1000 = 5 and the first tick
                // shows 5 rather than 4.
                getSystemService(NotificationManager::class.java)
                    .notify(1, createNotification(name, "${(millisUntilFinished + 999) / 1000} " + getString(R.string.secShort)))
            }

            override fun onFinish() {
                // Branches are tried in order, and a condition call runs only if the earlier ones
                // failed; from SECOND, hasNextExercise is asked only after nextRepeatTime returns
                // false.
                when {
                    w.step == Workout.Step.FIRST -> w.step = Workout.Step.SECOND
                    w.step == Workout.Step.SECOND && w.nextRepeatTime() -> {}
                    w.step == Workout.Step.SECOND && w.hasNextExercise() -> {
                        w.step = Workout.Step.BREAK
                        tts?.takeABreak()
                        mSounds?.exerciseEnd()
                    }
                    w.step == Workout.Step.BREAK && w.nextExercise() -> mSounds?.exerciseStart()
                    else -> {
                        mSounds?.completed()
                        w.saveFromService()
                        stopForegroundService()
                        return
                    }
                }
                // Entering a break only plays the break cue above; other steps say the exercise
                // type for tensing, or the relax string.
                if (w.step != Workout.Step.BREAK) {
                    mSounds?.nextStep()
                    tts?.speak(if (w.step == Workout.Step.FIRST) w.exercise.mExercise.type else getString(R.string.eTypeR), "")
                }
                // Starts the timer for the new step, so each step runs as its own CountDownTimer.
                initTimer()
            }
        }.start()
    }

    private fun startForegroundService() {
        // The channel must exist before startForeground posts a notification on it.
        registerChannel()
        startForeground(1, createNotification())
    }

}
