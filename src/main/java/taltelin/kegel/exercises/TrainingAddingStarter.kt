/*
 * Shows one custom workout before training and lets the user adjust its prepare and rest times,
 * then either launches training or sends the user to the pro dialog. onCreate reads the workout id
 * from the intent, loads an AddingWorkout and clamps its times. It wires the plus and minus
 * buttons, each of which changes the workout, refreshes the derived views, updates button states
 * and saves the times. When pro is off and workout.isOpened() is false, the start button opens
 * DialogProWorkout, and the rewarded-ad callback calls start(). A launch with a transition name
 * postpones the enter transition until the header image is ready.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.adding.AddingInfoActivity
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.adding.MTrain
import taltelin.kegel.exercises.classes.adding.SpinnerAdapter
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.ads.DialogProWorkout
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.ActivityTrainingAddingStarterBinding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.ViewExpandHelper

class TrainingAddingStarter : AppCompatActivity() {

    companion object {
        const val ADDING_CID = "CID"
        private const val KEY_TRANSITION_NAME = "workoutTransitionName"
        /**
         * Each button press moves a value by this step. setTimeData clamps values but does not
         * round them, so a stored prepare of 7 steps down to 2 and then stops (2 < 5), and steps
         * up only as far as 57 (62 > 60).
         */
        private const val TIME_STEP = 5
        private const val MAX_PREPARE = 60
        private const val MAX_REST = 120

        /**
         * The transition name is put in the intent only when both the shared view and the name are
         * given. In that case the scene-transition bundle drives the animation; otherwise
         * MUtils2.overrideOpen runs after the plain start.
         */
        fun start(
            activity: Activity,
            cid: Int,
            sharedImage: View? = null,
            transitionName: String? = null
        ) {
            val intent = Intent(activity, TrainingAddingStarter::class.java)
            intent.putExtra(ADDING_CID, cid)
            if (sharedImage != null && transitionName != null) {
                intent.putExtra(KEY_TRANSITION_NAME, transitionName)
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        sharedImage,
                        transitionName
                    )
                activity.startActivity(intent, options.toBundle())
            } else {
                activity.startActivity(intent)
                MUtils2.overrideOpen(activity)
            }
        }
    }

    private lateinit var binding: ActivityTrainingAddingStarterBinding
    lateinit var workout: AddingWorkout
    private var adsMain: AdsMain? = null
    /**
     * True when Money.isProEnabled is false and workout.isOpened() is false. It routes the start
     * button to DialogProWorkout and is the only case in which adsMain is created.
     */
    private var isShowLockFeatures = false
    private var spinnerAdapter: SpinnerAdapter? = null
    /**
     * Non-null only while a postponed enter transition waits to be resumed; it is cleared on
     * resume so the transition starts once.
     */
    private var sharedElementName: String? = null
    /**
     * Set by start() so that finish() does not apply the close override after overrideOpen has
     * already run for the training screen.
     */
    private var skipCloseAnimation = false
    /**
     * Keeps start() from launching training twice, for example from a tap followed by a late
     * rewarded callback.
     */
    private var trainingStarted = false

    /**
     * The locale-wrapped context must be passed before anything reads resources.
     * SplitCompat.installActivity lets this activity use code and resources from installed split
     * modules.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        if (!skipCloseAnimation) MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestFeature must run before setContentView, otherwise the platform throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        binding = ActivityTrainingAddingStarterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.astToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // -1 means no id was passed, so there is nothing to show and the activity closes at once.
        val workoutCid = intent.getIntExtra(ADDING_CID, -1)
        if (workoutCid == -1) {
            finish()
            return
        }
        workout = AddingWorkout(this, workoutCid)
        if (!workout.isValid) {
            Toast.makeText(this, R.string.workout_load_error, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // Clamping happens before the listeners are attached, so their bounds checks always start
        // from in-range values.
        setTimeData()
        binding.stProgram.text = workout.workoutName
        binding.stHardWorkout.setImageResource(
            ComplexInfo.getHardLevelNewWhite(workout.workoutHard)
        )
        binding.ats2AboutText.text = workout.workoutDescription
        // Acts only if a full step remains, so the value never goes negative. The text animates
        // from the old value (current + step) to the new one, then the total length, button states
        // and saved times are refreshed.
        binding.stPrepareMinus.setOnClickListener {
            if (workout.timePrepare >= TIME_STEP) {
                workout.timePrepare -= TIME_STEP
                AnimateHelper.animateTextTimeSimple(
                    binding.stPrepare,
                    workout.timePrepare + TIME_STEP,
                    workout.timePrepare
                )
                setTimeAll()
                updateTimeButtonsState()
                persistTimes()
            }
        }
        // For example, 55 goes to 60. At 60 the check is 65 > 60, so the press does nothing;
        // updateTimeButtonsState has already disabled the button in that state.
        binding.stPreparePlus.setOnClickListener {
            if (workout.timePrepare + TIME_STEP <= MAX_PREPARE) {
                workout.timePrepare += TIME_STEP
                AnimateHelper.animateTextTimeSimple(
                    binding.stPrepare,
                    workout.timePrepare - TIME_STEP,
                    workout.timePrepare
                )
                setTimeAll()
                updateTimeButtonsState()
                persistTimes()
            }
        }
        // The rest buttons also call showSpinner, which passes the new rest value to the existing
        // adapter.
        binding.stRestMinus.setOnClickListener {
            if (workout.timeRest >= TIME_STEP) {
                workout.timeRest -= TIME_STEP
                AnimateHelper.animateTextTimeSimple(
                    binding.stRest,
                    workout.timeRest + TIME_STEP,
                    workout.timeRest
                )
                setTimeAll()
                showSpinner()
                updateTimeButtonsState()
                persistTimes()
            }
        }
        binding.stRestPlus.setOnClickListener {
            if (workout.timeRest + TIME_STEP <= MAX_REST) {
                workout.timeRest += TIME_STEP
                AnimateHelper.animateTextTimeSimple(
                    binding.stRest,
                    workout.timeRest - TIME_STEP,
                    workout.timeRest
                )
                setTimeAll()
                showSpinner()
                updateTimeButtonsState()
                persistTimes()
            }
        }
        // The rewarded callback calls start() directly, skipping the start button's lock check.
        if (!Money.isProEnabled(this) && !workout.isOpened()) {
            isShowLockFeatures = true
            adsMain = AdsMain(this, object : AdsMain.AdsRewardedResult {
                override fun result() {
                    start()
                }
            })
            adsMain?.setRewardedCallBacks()
        }
        // Logged after isShowLockFeatures is known, so the event records whether the lock was
        // shown.
        FALogEvent.logEventAddingWorkoutOpened(this, workoutCid, isShowLockFeatures)
        setStartButton()
        showSpinner()
        // Workouts 7, 8 and 9 show workout.image as an icon on a colour fill. The others load it
        // with Glide into the header background, and the shared-element target follows that
        // choice.
        val useHeaderTransition =
            workout.workoutId == 7
                    || workout.workoutId == 8
                    || workout.workoutId == 9

        val imageView = if (useHeaderTransition) binding.astIcon else binding.astTopBg
        initSharedElementTransition(imageView)

        if (!useHeaderTransition) {
            // Both the failure and the success callback resume the postponed transition, so a
            // failed load cannot leave the screen stuck. Returning false lets Glide still apply
            // the result or error to the view itself.
            Glide.with(this)
                .load(workout.image)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ) = false.also { startSharedElementTransitionIfNeeded() }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ) = false.also { startSharedElementTransitionIfNeeded() }
                })
                .into(binding.astTopBg)
        } else {
            // The icon resource is set synchronously, so the transition can be resumed straight
            // away.
            binding.astTopBg.setBackgroundColor(
                ContextCompat.getColor(this, workout.color)
            )
            binding.astTopView2.visibility = View.INVISIBLE
            binding.astIcon.visibility = View.VISIBLE
            binding.astIcon.setImageResource(workout.image)
            startSharedElementTransitionIfNeeded()
        }
        // with(MUtils2) brings its extension functions into scope for the two inset calls.
        with(MUtils2) {
            binding.stStart.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 24)
            binding.atasParentL.applyInsetPadding(MUtils2.InsetEdge.BOTTOM, 104)
        }

        setupSettingsCard()
        initScroll()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_adding_start, menu)
        return true
    }

    /**
     * Callbacks are cleared before super.onDestroy so the ads object holds no reference to this
     * finished activity.
     */
    override fun onDestroy() {
        adsMain?.clearRewardedCallBacks()
        adsMain = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_adding_start_info -> {
                AddingInfoActivity.start(this)
                true
            }

            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The pivot is set to top-centre so that zooming grows the header downward and sideways while
     * its top edge stays fixed. Before layout the width is 0, so the pivot waits for the first
     * layout, and the listener then removes itself.
     */
    private fun initScroll() {
        binding.astTopBg.scaleX = 1f
        binding.astTopBg.scaleY = 1f
        if (binding.astTopBg.isLaidOut && !binding.astTopBg.isLayoutRequested) {
            binding.astTopBg.pivotX = binding.astTopBg.width / 2f
            binding.astTopBg.pivotY = 0f
        } else {
            binding.astTopBg.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    binding.astTopBg.pivotX = v.width / 2f
                    binding.astTopBg.pivotY = 0f
                }
            })
        }
        binding.astScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { sv, _, scrollY, _, _ ->
                val child = sv.getChildAt(0) ?: return@OnScrollChangeListener
                // The scale maps scroll progress from 1 to 1.05. For example, a child of 2000 in a
                // 1500 viewport gives totalScroll 500, so scrollY 250 yields progress 0.5 and
                // scale 1.025. Content no taller than the viewport keeps the scale at 1.
                val totalScroll = child.measuredHeight - sv.measuredHeight
                val scale = if (totalScroll > 0) {
                    val progress = (scrollY.toFloat() / totalScroll).coerceIn(0f, 1f)
                    1f + 0.05f * progress
                } else 1f
                // The scale is written only when it changes, which avoids redundant view updates
                // on every scroll event.
                if (binding.astTopBg.scaleX != scale) {
                    binding.astTopBg.scaleX = scale
                    binding.astTopBg.scaleY = scale
                }
            }
        )
    }


    /**
     * Without the extra it returns before postponing, so a plain launch enters normally. Otherwise
     * the target gets the same name the caller used, entry waits for the image, and the return and
     * reenter shared transitions are turned off.
     */
    private fun initSharedElementTransition(target: View) {
        val transitionName = intent.getStringExtra(KEY_TRANSITION_NAME) ?: return
        sharedElementName = transitionName
        ViewCompat.setTransitionName(target, transitionName)
        supportPostponeEnterTransition()
        window.sharedElementReturnTransition = null
        window.sharedElementReenterTransition = null
    }

    /**
     * Saves both values together after every button change, so leaving the screen needs no
     * separate save.
     */
    private fun persistTimes() {
        AddingWorkout.saveTimes(this, workout.timePrepare, workout.timeRest)
    }

    /**
     * Each branch sets visibility, clickability, listener and drawable, so the button state
     * depends only on isShowLockFeatures.
     */
    private fun setStartButton() {
        if (isShowLockFeatures) {
            binding.stExercisesImgsPro.visibility = View.VISIBLE
            binding.stExercisesProText.visibility = View.VISIBLE
            binding.stExercisesImgsPro.isClickable = true
            binding.stExercisesImgsPro.setOnClickListener {
                DialogProWorkout(this, adsMain)
            }
            binding.stStartText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icn_crown, 0, 0, 0
            )
            binding.stStartText.text = getString(R.string.stStartTextFree)
        } else {
            binding.stExercisesImgsPro.visibility = View.GONE
            binding.stExercisesProText.visibility = View.GONE
            binding.stExercisesImgsPro.isClickable = false
            binding.stExercisesImgsPro.setOnClickListener(null)
            binding.stStartText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.stStart.setOnClickListener {
            if (isShowLockFeatures) {
                DialogProWorkout(this, adsMain)
            } else {
                start()
            }
        }
    }

    /**
     * Fills at most three tag views in order and ignores any further tags. With two tags, the
     * third view is GONE.
     */
    private fun setTags() {
        listOf(binding.stTag1, binding.stTag2, binding.stTag3).forEachIndexed { i, tv ->
            if (i < workout.tags.size) {
                tv.setText(workout.tags[i])
                tv.visibility = View.VISIBLE
            } else {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * The clamped values are written back into workout, so the later step arithmetic and the saved
     * times stay within 0..MAX.
     */
    private fun setTimeData() {
        binding.stActNum.text = workout.exercisesCount.toString()
        workout.timePrepare = workout.timePrepare.coerceIn(0, MAX_PREPARE)
        workout.timeRest = workout.timeRest.coerceIn(0, MAX_REST)
        binding.stPrepare.text = workout.timePrepare.toString()
        binding.stRest.text = workout.timeRest.toString()
        setTimeAll()
        updateTimeButtonsState()
    }

    /**
     * The expanded state is restored from MSetting without animation. Each header tap flips it,
     * stores it and animates both the content and the arrow.
     */
    private fun setupSettingsCard() {
        var isOpen = MSetting.isAddingSettingsExpanded(this)
        binding.atasSettingsContent.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.atasSettingsArrow.rotation = if (isOpen) 180f else 0f
        binding.atasSettingsHeader.setOnClickListener {
            isOpen = !isOpen
            MSetting.setAddingSettingsExpanded(this, isOpen)
            if (isOpen) {
                ViewExpandHelper.expand(binding.atasSettingsContent)
                binding.atasSettingsArrow.animate().rotation(180f).setDuration(200).start()
            } else {
                ViewExpandHelper.collapse(binding.atasSettingsContent)
                binding.atasSettingsArrow.animate().rotation(0f).setDuration(200).start()
            }
        }
    }

    /**
     * The first call builds the adapter with the exercises and rest time; later calls only push
     * the new rest time, which keeps the existing adapter in place.
     */
    private fun showSpinner() {
        val adapter = spinnerAdapter
        if (adapter == null) {
            spinnerAdapter = SpinnerAdapter(this, workout.exercises, workout.timeRest)
            binding.stExercisesImgs.adapter = spinnerAdapter
        } else {
            adapter.updateTimes(workout.timeRest)
        }
    }

    /**
     * These use the same conditions as the click listeners, so a button is enabled exactly when
     * pressing it would change the value. Disabled buttons are dimmed to 0.3 alpha.
     */
    private fun updateTimeButtonsState() {
        val prepareMinusEnabled = workout.timePrepare >= TIME_STEP
        val preparePlusEnabled = workout.timePrepare + TIME_STEP <= MAX_PREPARE
        binding.stPrepareMinus.isEnabled = prepareMinusEnabled
        binding.stPrepareMinus.alpha = if (prepareMinusEnabled) 1f else 0.3f
        binding.stPreparePlus.isEnabled = preparePlusEnabled
        binding.stPreparePlus.alpha = if (preparePlusEnabled) 1f else 0.3f

        val restMinusEnabled = workout.timeRest >= TIME_STEP
        val restPlusEnabled = workout.timeRest + TIME_STEP <= MAX_REST
        binding.stRestMinus.isEnabled = restMinusEnabled
        binding.stRestMinus.alpha = if (restMinusEnabled) 1f else 0.3f
        binding.stRestPlus.isEnabled = restPlusEnabled
        binding.stRestPlus.alpha = if (restPlusEnabled) 1f else 0.3f
    }

    /**
     * Re-renders the total length from workout.time with an animated text change and reapplies the
     * tags; both the button handlers and setTimeData call it.
     */
    fun setTimeAll() {
        AnimateHelper.animateTextChange(
            binding.stLength,
            DTFormatter.getLength(this, workout.time, false)
        )
        setTags()
    }

    /**
     * The null check followed by the reset makes this one-shot, since both Glide callbacks or
     * repeated calls could otherwise resume it twice.
     */
    private fun startSharedElementTransitionIfNeeded() {
        if (sharedElementName == null) return
        sharedElementName = null
        // Resume the postponed enter transition once the header view has been laid out
        binding.astTopBg.post {
            supportStartPostponedEnterTransition()
        }
    }

    fun start() {
        // Also refuses to start once the activity is finishing or destroyed, which covers a
        // rewarded callback arriving after the user has left.
        if (trainingStarted || isFinishing || isDestroyed) return
        trainingStarted = true
        startActivity(MTrain.initWorkout(this, workout))
        MUtils2.overrideOpen(this)
        // Set before finish() so the close override does not replace the open animation just
        // applied.
        skipCloseAnimation = true
        finish()
    }
}
