/*
 * Shows a summary of one training day and then launches the training screen. onCreate builds a
 * PreWorkout from the START_DAY_ID extra, or from the context alone, and a Workout from its line.
 * If TrainingHarder holds a nonzero coefficient, the workout's line replaces the day's line and
 * the previous line is kept in oldLine. onResume then offers to undo this through a snackbar and
 * resets the coefficient to 0, so the offer appears once. setAll refreshes the header and the
 * list, including after an undo.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.exercise.ExerciseListAdapter
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.databinding.ActivityTrainingStarterBinding
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.classes.money.Money

/**
 * Intent extra key; the code below also uses the same literal string, so the two must stay equal.
 */
const val START_DAY_ID = "START_DAY_ID"

class TrainingStarter : AppCompatActivity() {
    var preWorkout: PreWorkout? = null
    var workout: Workout? = null
    /**
     * Holds the line from before the difficulty change so the snackbar's cancel action can restore
     * it; it stays empty when no change was made.
     */
    private var oldLine = ""
    private lateinit var binding: ActivityTrainingStarterBinding
    /**
     * Cleared by the start button, onStop and finish; once it is false, showSnack shows nothing.
     */
    var canShowSnack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // These window flags are set before super.onCreate so the layout draws under a transparent
        // status bar; on M and later it also asks for light status bar styling.
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingStarterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ats1Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.start_training)
        preWorkout = if (intent.hasExtra("START_DAY_ID")) PreWorkout(this, intent.extras!!.getInt("START_DAY_ID")) else PreWorkout(this)
        workout = Workout(this, preWorkout!!.line)
        val hardCoeff = TrainingHarder.getHardCoeff(this)
        // A coefficient of 0 means no pending change. Otherwise the workout is recomputed and its
        // lineD becomes the day's line, while the coefficient itself is cleared later in onResume.
        if (hardCoeff != 0) {
            workout!!.updateHardCoeff(hardCoeff)
            oldLine = preWorkout!!.line
            preWorkout!!.updateline(workout!!.lineD)
        }

        binding.atsStart.setOnClickListener {
            // finish runs before TrainingActivity starts, so this screen does not stay behind it;
            // the adjusted line is passed on.
            canShowSnack = false
            finish()
            TrainingActivity.start(this, preWorkout!!.activeWorkoutId, preWorkout!!.line)
        }

        val itemDecorator = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The empty divider drawable is set only if the resource resolves.
        ContextCompat.getDrawable(this, R.drawable.list_divider_empty)?.let { itemDecorator.setDrawable(it) }
        binding.atsList.addItemDecoration(itemDecorator)
        setAll()
    }

    override fun onResume() {
        super.onResume()
        val hardCoeff = TrainingHarder.getHardCoeff(this)
        // The snackbar is shown before the stored coefficient is reset to 0, so a later resume
        // does not offer the undo again.
        if (hardCoeff != 0) {
            showSnack(hardCoeff)
            TrainingHarder.setHardCoeff(this, 0)
        }
    }

    fun showSnack(coeff: Int) {
        if (canShowSnack)
            // A coefficient of -1 picks the tHarderT2 wording; any other nonzero value picks
            // tHarderT21.
            Snackbar.make(binding.atsStart, String.format("%s %s.", getString(R.string.tHarderT1), getString(if ((coeff == -1)) R.string.tHarderT2 else R.string.tHarderT21))
                , Snackbar.LENGTH_LONG).setAction(getString(R.string.cancel)) {
                    // Undo restores the saved line, rebuilds the workout from it and redraws every
                    // view.
                    preWorkout!!.updateline(oldLine)
                    workout = Workout(this@TrainingStarter, preWorkout!!.line)
                    setAll()
                }.show()
    }

    fun setAll() {
        setData()
        setExercisesList()
    }

    fun setData() {
        binding.atsWeek.text = preWorkout!!.week_2
        binding.atsDay.text = preWorkout!!.day_2

        Glide.with(this).load(MSetting.getCompIcon(this)).into(binding.astGym)
        binding.atsHard.setImageResource(taltelin.kegel.exercises.classes.adding.ComplexInfo.getHardLevelNew(preWorkout!!.hard))

        // The workout's total time goes through DTFormatter and is shown with a leading tilde.
        binding.atsTime.text = "~ " + DTFormatter.getLength(this, workout!!.totalTime, false)
        binding.atsExercises.text = workout!!.exerciseCount.toString()
    }

    fun setExercisesList() {
        // A new adapter is built on each call, so the list always reflects the current workout
        // object.
        val adapter = ExerciseListAdapter(this, workout!!)
        adapter.setClickListener(object : ExerciseListAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The clicked position indexes the workout's exercises, and its mExercise is
                // opened in a dialog.
                DialogExercise(this@TrainingStarter, workout!!.getExercise(position).mExercise)
            }
        })
        binding.atsList.adapter = adapter
    }

    override fun onStop() {
        super.onStop()
        canShowSnack = false
    }

    override fun finish() {
        canShowSnack = false
        super.finish()
        // The exit animation is applied after super.finish, which the back and home actions also
        // use.
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish(); return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // No items are inflated here; returning true keeps the menu enabled so the toolbar home
        // arrow is handled in onOptionsItemSelected.
        return true
    }

    companion object {
        fun start(
                activity: Activity
        ) {
            // The lock check uses the active day. A locked day opens the paywall with source
            // TRAIN_START instead of this screen.
            val activeDayId = PreWorkout.getActiveDay(activity)
            if (Money.isKegelWorkoutLocked(activity, activeDayId)){
                Money.startPaywall(activity, taltelin.kegel.exercises.classes.money.MoneySourceToBuy.TRAIN_START)
            } else {
                val inStart = Intent(activity, TrainingStarter::class.java)
                inStart.putExtra("START_DAY_ID", activeDayId)
                activity.startActivity(inStart)
                activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
            }
        }
        /**
         * This overload opens the given dayId directly, with no lock check.
         */
        fun start(
                activity: Activity,
                dayId: Int,
                button: View,
                day: View?
        ) {
            val inStart = Intent(activity, TrainingStarter::class.java)
            inStart.putExtra("START_DAY_ID", dayId)
            activity.startActivity(inStart)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    override fun attachBaseContext(base: Context?) {
        // The base context is passed through LocaleHelper.onAttach before it is attached, so the
        // strings on this screen are resolved through the context that helper returns.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
}
