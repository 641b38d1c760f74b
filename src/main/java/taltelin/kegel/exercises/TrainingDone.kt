/*
 * Shows the summary screen after a workout and records its outcome. The two companion starters
 * fill the intent extras, and onCreate tells them apart by whether WEEK is present: program stats
 * come from the ACTIDS line, adding-workout stats come from AddingWorkout. A program workout is
 * saved through PreWorkout, either at once on first creation or, if it was finished before, only
 * when the finish button is pressed. The back, home and button exits all run the overridden
 * finish. That finish reports a completed workout for the review prompt and turns the chosen mood
 * into a difficulty coefficient.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.notif.DialogNotif
import taltelin.kegel.exercises.classes.notif.NotificationClass
import taltelin.kegel.exercises.classes.rate.PreRate
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.WorkoutExercise
import taltelin.kegel.exercises.databinding.ActivityTrainingDoneBinding
import taltelin.kegel.exercises.helpers.ViewExpandHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.classes.ads.Ads
import taltelin.kegel.exercises.helpers.money.FALogEvent

class TrainingDone: AppCompatActivity() {
    private lateinit var binding: ActivityTrainingDoneBinding
    /**
     * Mood the user picked: 0 until one is tapped, then 1, 2 or 3. When it is 0, finish leaves the
     * coefficient untouched.
     */
    var hardType = 0
    /**
     * True when the workout was already completed earlier; saving then waits for the finish button
     * instead of happening in onCreate.
     */
    var isFinishedBefore = false
    // The permission result is not used
    val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        PreRate.setRateTriggerEnabled(this)
        // Only start puts WEEK, so its absence means the activity came from startAdding.
        if (intent.hasExtra(WEEK)) {
            // A week of 0 marks a personal program. Otherwise the header gets week and day; for
            // example, week 2, day 3 appends the week label with 2 and the day label with 3.
            if (intent.extras!!.getInt(WEEK) != 0) {
                binding.atdL1Comment?.text = (getString(R.string.atdL1Comment)
                        + "\n" + getString(R.string.week) + " " + intent.extras!!.getInt(WEEK)
                                + ", " + getString(R.string.day) + " " + intent.extras!!.getInt(DAY)
                        )
                FALogEvent.logEventKegelWorkout(
                    this,
                    intent.extras?.getInt(WEEK) ?: (intent.extras?.getInt(DAY) ?: 0) + 0
                )
            } else {
                binding.atdL1Comment?.text = getString(R.string.atdL1Comment) + ":\n" + getString(R.string.personalProgram)
            }
            // ACTIDS is a space-separated list of exercise tokens; parseExercises fills the count
            // and the tense and press totals from it.
            val line = intent.extras!!.getString(ACTIDS, "")
            parseExercises(line)
        } else {
            // ADDING_ID falls back to -1 when absent. Adding workouts have no tense or press
            // totals, so those rows are hidden.
            val adw = AddingWorkout(this, intent.extras?.getInt(ADDING_ID) ?: -1)
            binding.atdL1Comment.text = getString(R.string.atdL1Comment) + "\n" + adw.workoutName
            binding.atdL2Exer.text = "${adw.exercises.size}"
            binding.atdL3L.visibility = View.GONE
            binding.atdGroupKegel.visibility = View.GONE
            // savedInstanceState is null only on first creation, so a rotation or recreation does
            // not mark the workout completed twice.
            if (savedInstanceState == null) adw.setCompleted()
            FALogEvent.logEventAddingWorkout(this, intent.extras?.getInt(ADDING_ID) ?: -1)
        }
        if (intent.hasExtra(IS_FINISHED_BEFORE)) {
            isFinishedBefore = intent.extras!!.getBoolean(IS_FINISHED_BEFORE, false)
            if (isFinishedBefore) {
                binding.atdFinisBefore.visibility = View.VISIBLE
                binding.atdFinisBefore.visibility = View.VISIBLE
                binding.atdFinisBefore.setOnClickListener {
                    finish()
                }
                binding.atdFinish.text = getString(R.string.atdFinisBefore)
            } else if (savedInstanceState == null) {
                save()
            }
        }
        // Both starters put TIME; DTFormatter renders it as the workout length.
        binding.atdL2Time.text = DTFormatter.getLength(this, intent.extras!!.getInt(TIME), true)
        binding.atdL1L.setOnClickListener { setHardClicker(1) }
        binding.atdL2L.setOnClickListener { setHardClicker(2) }
        binding.atdL3L.setOnClickListener { setHardClicker(3) }
        binding.atdFinish.setOnClickListener {
            // A repeated workout is saved only by this button; the atdFinisBefore button leaves
            // without saving.
            if (intent.hasExtra(IS_FINISHED_BEFORE)) {
                if (isFinishedBefore) {
                    save()
                }
            }
            finish()
        }
        binding.atdNewMeas.setOnClickListener{
            // Opens the measurement screen and closes this one; finish still applies the chosen
            // mood.
            NewMeasurement.NewMeasurement(this)
            finish()
        }
        setNotifData()
        // The helper decides whether to ask. The launcher is a field because
        // registerForActivityResult must be called before the activity is started.
        MPermissions.isNeedRequestNotifPermission(this, object: MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
        val yandexBannerAds = Ads(this)
        yandexBannerAds.showBigBannerAlways(false)
    }

    /**
     * ID falls back to 1. The ACTIDS line and the MDATE string are set on the workout before
     * saveWorkoutDone stores it with the TIME length.
     */
    fun save() {
        val currentWorkout = PreWorkout(this, intent.extras!!.getInt(ID, 1))
        val line = intent.extras!!.getString(ACTIDS, "")
        currentWorkout.updateline(line)
        currentWorkout.mdate = intent.extras!!.getString(MDATE, "")
        currentWorkout.saveWorkoutDone(intent.extras!!.getInt(TIME))
    }

    private fun setNotifData() {
        // The reminder row shows only when no notifications exist; a result from the dialog closes
        // this screen.
        if (NotificationClass.hasNotifications(this)) {
            binding.atdL5.visibility = View.GONE
        } else {
            binding.atdL5.visibility = View.VISIBLE
            binding.atdL5.setOnClickListener {
                DialogNotif.start(this, -1, object : DialogNotif.NotifResult {
                    override fun resultant() {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Splits on single spaces, so "3 7 12" gives three WorkoutExercise objects. Their tense and
     * press values are summed; for example, tense 5, 5 and 10 shows 20. An empty line still yields
     * one empty token.
     */
    fun parseExercises(line: String) {
        val lineexers = line.split(" ").toTypedArray()
        val exercises = ArrayList<WorkoutExercise>()
        for (onelineexer in lineexers) exercises.add(WorkoutExercise(this, onelineexer))
        binding.atdL2Exer.text = "${exercises.size}"
        var tense = 0
        var press = 0
        for (onelineexer in exercises) {
            tense += onelineexer.tense
            press += onelineexer.press
        }
        binding.atdL2Tense.text = "$tense"
        binding.atdL2Press.text = "$press"
    }

    /**
     * Highlights the tapped mood icon and dims the other two by swapping drawables. Moods 1 and 3
     * expand the comment with their own text, and mood 2 collapses it. The visibility checks keep
     * an already open or closed comment from being animated again.
     */
    fun setHardClicker(newhard: Int) {
        hardType = newhard
        binding.atdL3I1.setImageResource(if (newhard == 1) R.drawable.mood1 else R.drawable.mood1o)
        binding.atdL3I2.setImageResource(if (newhard == 2) R.drawable.mood2 else R.drawable.mood2o)
        binding.atdL3I3.setImageResource(if (newhard == 3) R.drawable.mood3 else R.drawable.mood3o)
        when (newhard) {
            1 -> {
                binding.atdL3Comment.text = (getString(R.string.atdHardTypeComment) + " " + getString(R.string.tHarderT2)
                        + "!")
                if (binding.atdL3Comment.visibility == View.GONE) ViewExpandHelper.expand(binding.atdL3Comment)
            }
            2 -> if (binding.atdL3Comment.visibility == View.VISIBLE) ViewExpandHelper.collapse(binding.atdL3Comment)
            3 -> {
                binding.atdL3Comment.text = (getString(R.string.atdHardTypeComment) + " " + getString(R.string.tHarderT21)
                        + "!")
                if (binding.atdL3Comment.visibility == View.GONE) ViewExpandHelper.expand(binding.atdL3Comment)
            }
        }
    }


    /**
     * Counts a completed workout for the review prompt, then maps mood 1, 2 and 3 to coefficients
     * -1, 0 and 1. The exit animation mirrors the one the starters use.
     */
    override fun finish() {
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_COMPLETED)
        if (hardType == 1) TrainingHarder.setHardCoeff(this, -1)
        if (hardType == 2) TrainingHarder.setHardCoeff(this, 0)
        if (hardType == 3) TrainingHarder.setHardCoeff(this, 1)
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    /**
     * Routed through finish so that leaving with back also records the mood.
     */
    override fun onBackPressed() {
        finish()
    }


    companion object {

        /**
         * Opens the screen for a program workout and puts every extra that onCreate and save read.
         */
        fun start(activity: Activity, week: Int, day: Int, actids: String, time: Int, mdate: String, id: Int, isFinishedBefore: Boolean) {
            val intent = Intent(activity, TrainingDone::class.java)
            intent.putExtra(WEEK, week)
            intent.putExtra(DAY, day)
            intent.putExtra(ACTIDS, actids)
            intent.putExtra(TIME, time)
            intent.putExtra(MDATE, mdate)
            intent.putExtra(ID, id)
            intent.putExtra(IS_FINISHED_BEFORE, isFinishedBefore)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        /**
         * Carries ADDING_ID instead of WEEK and puts no IS_FINISHED_BEFORE, so onCreate neither
         * saves through PreWorkout nor offers the finished-before option. CALORY is put here, but
         * onCreate does not read it.
         */
        fun startAdding(activity: Activity, id: Int, calory: Float, actids: String, time: Int) {
            val intent = Intent(activity, TrainingDone::class.java)
            intent.putExtra(ADDING_ID, id)
            intent.putExtra(CALORY, calory)
            intent.putExtra(ACTIDS, actids)
            intent.putExtra(TIME, time)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * No items are added; the home button in the action bar is still handled by
     * onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Wraps the base context with LocaleHelper so resources resolve in the locale it supplies.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

}
