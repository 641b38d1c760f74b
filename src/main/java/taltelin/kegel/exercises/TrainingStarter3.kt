/*
 * Shows a pre-start screen for one workout, where the user can adjust the prepare and rest times
 * in steps of five and then launch the training. The companion start puts the workout id under
 * ADDING_CID, and onCreate reads it, builds an AddingWorkout, fills the views and wires the
 * buttons. The workout field is shared state: the buttons change it, and showSpinner and start
 * read it. When pro is not enabled and the workout is not opened, an AdsMain with a rewarded
 * callback is created. The start button then goes through DialogProWorkout, and the reward result
 * calls start(); otherwise start() runs directly.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.adding.MTrain
import taltelin.kegel.exercises.classes.adding.ShowSpinner2
import taltelin.kegel.exercises.databinding.ActivityTrainingStarter2Binding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.ads.DialogProWorkout
import taltelin.kegel.exercises.classes.money.Money

/**
 * Key for the workout id extra, written by the companion start and read in onCreate with getInt.
 */
const val ADDING_CID = "CID"

class TrainingStarter3 : AppCompatActivity() {

    private lateinit var binding: ActivityTrainingStarter2Binding
    /**
     * Assigned in onCreate before any listener is set, which the many !! dereferences rely on.
     */
    var workout: AddingWorkout? = null
    var name: String? = null

    /**
     * Stays null unless the rewarded-ad path is set up, so the start button uses its nullity to
     * choose between the pro dialog and starting at once.
     */
    var adsMain: AdsMain? = null

    /**
     * Wraps the base context through LocaleHelper before anything else, so resources resolve with
     * that helper's locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate and setContentView so the layout draws under
        // a transparent status bar; the light status bar flag exists only from API 23 (M), hence
        // the version check.
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        super.onCreate(savedInstanceState)
        val context: Context = this
        binding = ActivityTrainingStarter2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.astToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! throws if the activity is started without extras; if the key is absent, getInt
        // returns 0.
        val workout_id = intent.extras!!.getInt(ADDING_CID)

        workout = AddingWorkout(context, workout_id)
        title = ""
        // Must follow the AddingWorkout construction because it reads every time field from it.
        setTimeData()
        binding.stProgram.text = workout!!.workoutName
        binding.stHardWorkout.setImageResource(ComplexInfo.getHardLevelNewWhite(workout!!.workoutHard))
        binding.ats2AboutText.text = workout!!.workoutDescription

        // Each tap subtracts 5 and animates from the previous value, e.g. 15 back to 10; the total
        // length text is re-read from workout.time after the change.
        binding.stPrepareMinus.setOnClickListener {
            if (workout!!.timePrepare > 0) {
                val preOld = workout!!.time
                workout!!.timePrepare -= 5
                AnimateHelper.animateTextTimeSimple(binding.stPrepare, workout!!.timePrepare + 5, workout!!.timePrepare)
                AnimateHelper.animateTextChange(binding.stLength, MUtils.getTimeWrite(workout!!.time))
            }
        }

        // No upper bound: e.g. timePrepare 10 becomes 15 and animates from 10 to 15.
        binding.stPreparePlus.setOnClickListener {
            val preOld = workout!!.time
            workout!!.timePrepare += 5
            AnimateHelper.animateTextTimeSimple(binding.stPrepare, workout!!.timePrepare - 5, workout!!.timePrepare)
            AnimateHelper.animateTextChange(binding.stLength, MUtils.getTimeWrite(workout!!.time))
        }
        // Rest buttons mirror the prepare ones but also call showSpinner so the exercise images
        // are redrawn with the new rest value.
        binding.stRestMinus.setOnClickListener {
            if (workout!!.timeRest > 0) {
                val preOld = workout!!.time
                workout!!.timeRest -= 5
                AnimateHelper.animateTextTimeSimple(binding.stRest, workout!!.timeRest + 5, workout!!.timeRest)
                AnimateHelper.animateTextChange(binding.stLength, MUtils.getTimeWrite(workout!!.time))
                showSpinner()
            }
        }
        binding.stRestPlus.setOnClickListener {
            val preOld = workout!!.time
            workout!!.timeRest += 5
            AnimateHelper.animateTextTimeSimple(binding.stRest, workout!!.timeRest - 5, workout!!.timeRest)
            AnimateHelper.animateTextChange(binding.stLength, MUtils.getTimeWrite(workout!!.time))
            showSpinner()
        }
        // Ads are wired only for non-pro users on a workout that isOpened reports as closed.
        if (!Money.isProEnabled(context)){
            if(!workout!!.isOpened()) {
                Log.d("sosa", "init rewwarded")
                adsMain = AdsMain(this, object : AdsMain.AdsRewardedResult {
                    override fun result() {
                        Log.d("sosa", "rewwarded result")
                        start()
                    }
                })
                adsMain!!.setRewardedCallBacks()
            }
        }
        binding.stStart.setOnClickListener {
            if(adsMain!=null){
                DialogProWorkout(this, adsMain!!)
            }else
                start()
        }
        // Draws the exercise images once for the initial values.
        showSpinner()
        // Workouts 7, 8 and 9 get a solid colour and an icon instead of a Glide-loaded image,
        // falling back to white and aw10m when the workout is null.
        if (workout?.workoutId == 7 || workout?.workoutId == 8 || workout?.workoutId == 9){
            binding.astTopBg.setBackgroundColor(ContextCompat.getColor(context, workout?.color ?: R.color.white))
            binding.astTopView2.visibility = View.INVISIBLE
            binding.astIcon.visibility = View.VISIBLE
            binding.astIcon.setImageResource(workout?.image ?: R.drawable.aw10m)
        } else
            Glide.with(this)
                .load(workout!!.image).into(binding.astTopBg)
    }

    /**
     * Calls super.finish() rather than the override so the forward slide transition is not
     * replaced by the back one.
     */
    fun start() {
        startActivity(MTrain.initWorkout(this, workout))
        overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        super.finish()
    }

    fun showSpinner() {
        ShowSpinner2.showResult(this, binding.stExercisesImgs, workout, name)
    }

    fun setTimeData() {
        binding.stActNum.text = workout!!.exercisesCount.toString()
        binding.stLength.text = MUtils.getTimeWrite(workout!!.time)
        binding.stCalories.text = workout!!.getCaloryPeriod()
        binding.stPrepare.text = workout!!.timePrepare.toString()
        binding.stRest.text = workout!!.timeRest.toString()
    }

    /**
     * Plays the reverse slide; back and the home arrow both route here.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Returns true without adding items, so no menu entries appear.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish();return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Entry point for other screens: packs the id under ADDING_CID and plays the forward
         * slide.
         */
        fun start(activity: Activity, id: Int) {
            val toStart = Intent(activity, TrainingStarter3::class.java)
            toStart.putExtra(ADDING_CID, id)
            activity.startActivity(toStart)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }
}
