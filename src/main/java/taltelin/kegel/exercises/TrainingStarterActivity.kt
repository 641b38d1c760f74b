/*
 * Shows the pre-workout screen for one program day and launches the training screen from it. A
 * PreWorkout is resolved from the intent day (or the active day), and a Workout is built from its
 * line, adjusted by the stored intensity coefficient; setData, setExercisesList, manageInfoView
 * and updateIntensityChip then fill the views from both. Picking a new intensity in the chip
 * dialog rebuilds the workout from the saved original line and animates the card bounds and the
 * total time. A motivation message loads on the IO dispatcher, and its seen event is logged at
 * most once, checked after loading and on every scroll. In onCreate, rebuildWorkoutFromCoeff must
 * run before setData and setExercisesList, which read workout.
 */
package taltelin.kegel.exercises

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.exercise.ExerciseListAdapter
import taltelin.kegel.exercises.classes.info.FaqSource
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.notif.NorificationsSetter
import taltelin.kegel.exercises.classes.training.DialogTrainingHardInfo
import taltelin.kegel.exercises.classes.training.DialogTrainingIntensity
import taltelin.kegel.exercises.classes.training.StartMotivation
import taltelin.kegel.exercises.classes.training.TrainingExitUseCase
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.ProgramBenefits
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.databinding.ActivityTrainingStarterBinding
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing
import taltelin.kegel.exercises.info.InfoPageActivity
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

class TrainingStarterActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra holding the day id; onCreate treats a missing value (-1) as "use the
         * default PreWorkout".
         */
        const val START_DAY_ID = "START_DAY_ID"
        private const val WORKOUT_CHANGE_ANIM_MS = 220L

        /**
         * Resolves the active day first; if that day is locked, the paywall opens instead and the
         * starter screen is never launched.
         */
        fun start(activity: Activity) {
            val day = PreWorkout.getActiveDay(activity)
            if (Money.isKegelWorkoutLocked(activity, day)) {
                Money.startPaywall(activity, MoneySourceToBuy.TRAIN_START)
                return
            }
            activity.startActivity(Intent(activity, TrainingStarterActivity::class.java).apply {
                putExtra(START_DAY_ID, day)
            })
            MUtils2.overrideOpen(activity)
        }

        /**
         * Opens the given day directly, with no lock check.
         */
        fun start(activity: Activity, dayId: Int) {
            activity.startActivity(Intent(activity, TrainingStarterActivity::class.java).apply {
                putExtra(START_DAY_ID, dayId)
            })
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var preWorkout: PreWorkout
    private lateinit var workout: Workout
    private lateinit var binding: ActivityTrainingStarterBinding
    /**
     * Line as loaded for the day, before any intensity change; every rebuild starts from it, so a
     * new coefficient never stacks on an earlier one.
     */
    private var originalLine = ""

    private var timeAnimator: ValueAnimator? = null
    /**
     * Set on the first Start tap and never reset, since the activity finishes right after.
     */
    private var isStarting = false

    private var motivationSeenLogged = false
    /**
     * Null until loadMotivation has delivered a message; checkMotivationSeen does nothing while it
     * is null.
     */
    private var motivationBranchSlug: String? = null

    /**
     * Logs `train_starter_motivation_seen` once, when the motivation block
     * is visible inside the visible rect of atsScroll. Guard state lives in
     * motivationSeenLogged. Only fires if motivation has finished loading.
     */
    private fun checkMotivationSeen() {
        // Cheap exits first: already logged, not loaded yet, hidden, or inside a hidden parent.
        if (motivationSeenLogged) return
        val slug = motivationBranchSlug ?: return
        if (binding.atsMotivation.visibility != View.VISIBLE) return
        if (!binding.atsMotivation.isShown) return

        // getGlobalVisibleRect returns false when the view is fully clipped, so a block scrolled
        // out of view fails before the intersection test.
        val scrollRect = Rect()
        binding.atsScroll.getGlobalVisibleRect(scrollRect)
        val motivationRect = Rect()
        val visible = binding.atsMotivation.getGlobalVisibleRect(motivationRect) &&
            Rect.intersects(scrollRect, motivationRect)
        if (visible) {
            motivationSeenLogged = true
            FALogEvent.logEventStartMotivationSeen(this, slug)
        }
    }

    /**
     * Builds the start motivation message on the IO dispatcher and shows it
     * on the main thread once it is ready.
     */
    private fun loadMotivation() {
        // The locale-wrapped context is built on the main thread before the IO job, falling back
        // to the application context when onAttach gives null.
        @Suppress("DEPRECATION")
        val localeCtx = LocaleHelper.onAttach(applicationContext) ?: applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            val msg = StartMotivation.build(localeCtx)
            // View writes and state changes happen back on Main; the seen check runs at once so a
            // block already on screen is logged without any scrolling.
            withContext(Dispatchers.Main) {
                binding.atsMotivation.text = msg.text
                binding.atsMotivation.visibility = View.VISIBLE
                motivationBranchSlug = msg.branch.slug
                FALogEvent.logEventStartMotivationLoaded(this@TrainingStarterActivity, msg.branch.slug)
                checkMotivationSeen()
            }
        }
    }

    // First-workout info body is picked per onboarding goal.
    private fun firstWorkoutInfoTextRes(): Int = when (ObFragment1.getGoals(this).coerceIn(1, 6)) {
        // Out-of-range goals are clamped first: 0 becomes 1 (erection text), 9 becomes 6 and falls
        // to the long-term health text.
        1 -> R.string.atsInfoText1v3_erection
        2 -> R.string.atsInfoText1v3_last_longer
        3 -> R.string.atsInfoText1v3_libido
        4 -> R.string.atsInfoText1v3_climax
        5 -> R.string.atsInfoText1v3_pelvic_health
        else -> R.string.atsInfoText1v3_long_term_health
    }

    @SuppressLint("SetTextI18n")
    private fun manageInfoView() {
        // Only days 1 to 7 of week 1 have an info text; any other week or day gives null and the
        // block is hidden.
        val infoRes = if (preWorkout.week == 1) {
            when (preWorkout.day) {
                1 -> firstWorkoutInfoTextRes()
                2 -> R.string.atsInfoText2v3
                3 -> R.string.atsInfoText3v3
                4 -> R.string.atsInfoText4v3
                5 -> R.string.atsInfoText5v3
                6 -> R.string.atsInfoText6v3
                7 -> R.string.atsInfoText7v3
                else -> null
            }
        } else null
        if (infoRes == null) {
            binding.atsInfo.visibility = View.GONE
        } else {
            binding.atsInfo.visibility = View.VISIBLE
            binding.atsInfoText.text = getString(infoRes)
            // Only week 1 day 4 shows the extra link; every other case hides it and drops its
            // listener so a stale click cannot fire.
            if (preWorkout.week == 1 && preWorkout.day == 4) {
                binding.atsInfoMore.visibility = View.VISIBLE
                binding.atsInfoMore.text = getString(R.string.atsInfoMore)
                binding.atsInfoMore.setOnClickListener {
                    InfoPageActivity.start(
                        this,
                        4,
                        FaqSource.TRAIN_STARTER
                    )
                }
            } else {
                binding.atsInfoMore.visibility = View.GONE
                binding.atsInfoMore.setOnClickListener(null)
            }
        }
    }
    override fun attachBaseContext(base: Context) {
        // Wraps the base context in the saved locale, then lets SplitCompat install split-module
        // resources for this activity.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    override fun finish() {
        // The close transition is applied after super.finish, covering every finish path,
        // including the toolbar Up button and the Start tap.
        super.finish()
        MUtils2.overrideClose(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingStarterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.ats1Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        TrainingExitUseCase(this).clearNotifFor30Mins()
        val startDayId = intent.getIntExtra(START_DAY_ID, -1)
        // -1 means no day was passed, so the default PreWorkout constructor picks the day.
        preWorkout = if(startDayId == -1) PreWorkout(this) else PreWorkout(this, startDayId)
        // Captured before rebuildWorkoutFromCoeff, which may overwrite preWorkout's line with the
        // adjusted one.
        originalLine = preWorkout.line
        rebuildWorkoutFromCoeff()

        binding.atsStart.setOnClickListener {
            // Drops repeat taps that arrive before finish takes effect, so only one training
            // screen is launched.
            if (isStarting) return@setOnClickListener
            isStarting = true
            binding.atsStart.isEnabled = false
            // preWorkout.line holds the coefficient-adjusted line when the intensity is not 0, so
            // training runs what the screen shows.
            TrainingActivity.start(this, preWorkout.activeWorkoutId, preWorkout.line)
            finish() //Close
        }
        binding.atsList.addEmptySpacing(16)
        setData()
        setExercisesList()
        manageInfoView()

        binding.atsIntensityChip.setOnClickListener {
            // The current coefficient is read at tap time; the dialog callback only acts when the
            // user picks a different one.
            val currentCoeff = TrainingHarder.getHardCoeff(this)
            DialogTrainingIntensity(this, currentCoeff) { selected ->
                if (selected != currentCoeff) {
                    // Old total saved before the rebuild so the time animation runs from it to the
                    // new total.
                    val prevTotalTime = workout.totalTime
                    TrainingHarder.setHardCoeff(this, selected)
                    rebuildWorkoutFromCoeff()
                    refreshWorkoutUi(prevTotalTime)
                    FALogEvent.logEventIntensityChipChanged(
                        this,
                        fromIndex = currentCoeff,
                        toIndex = selected,
                        week = preWorkout.week,
                        programName = ProgramBenefits.getProgramSlug(preWorkout.week),
                    )
                }
            }
        }

        binding.atsHard.setOnClickListener {
            DialogTrainingHardInfo(this, preWorkout.hard)
        }

        // Lift the start button above the system navigation bar with a 24dp base margin.
        MUtils2.applyInsetMargin(binding.atsStart, MUtils2.InsetEdge.BOTTOM, extra = 24)

        FALogEvent.logEventFirstTrainStartScreenOpened(this)
        // The last flag mirrors setData's rule for showing the program benefit line: a benefit
        // exists and the week is not 1.
        FALogEvent.logEventTrainStarterOpenedV2(
            this,
            preWorkout.week,
            ProgramBenefits.getProgramSlug(preWorkout.week),
            ProgramBenefits.getBenefit(this, preWorkout.week) != null && preWorkout.week != 1,
        )

        // Runs after all views are bound, since loadMotivation and initScroll both end up in
        // checkMotivationSeen, which reads binding.
        loadMotivation()
        updateNotif()
        initScroll()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_kegel_start, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_kegel_start_info -> {
                KegelInfoActivity.start(this)
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun initScroll() {
        //scroller
        binding.astGym.scaleX = 1f
        binding.astGym.scaleY = 1f
        val card = binding.astGym
        // Pivot at top centre, so the scroll zoom grows down and sideways; if the card is not
        // measured yet, the pivot is set after its next layout.
        if (card.isLaidOut && !card.isLayoutRequested) {
            card.pivotX = card.width / 2f
            card.pivotY = 0f // top
        } else {
            card.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    // Removes itself first so the pivot is set only once.
                    v.removeOnLayoutChangeListener(this)
                    card.pivotX = v.width / 2f
                    card.pivotY = 0f
                }
            })
        }
        binding.atsScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val child = v.getChildAt(0) ?: return@OnScrollChangeListener
            // Example: content 2000 px tall in a 1500 px viewport gives maxScroll 500; scrollY 250
            // gives progress 0.5 and scale 1.025. Content that fits gives scale 1.
            val maxScroll = child.measuredHeight - v.measuredHeight
            val s = if (maxScroll > 0) {
                val progress = (scrollY.toFloat() / maxScroll).coerceIn(0f, 1f)          // 0..1
                1f + progress * 0.05f                                                   // +5% max
            } else 1f
            // Writes the scale only when it changes, to avoid redundant view updates on every
            // scroll event.
            if (binding.astGym.scaleX != s) {
                binding.astGym.scaleX = s
                binding.astGym.scaleY = s
            }
            // Each scroll event also rechecks whether the motivation block came into view.
            checkMotivationSeen()
        })
    }
    @SuppressLint("SetTextI18n")
    fun setData(){
        // Reads workout, so it must run after rebuildWorkoutFromCoeff; refreshWorkoutUi calls it
        // again after an intensity change.
        binding.atsWeek.text = preWorkout.week_2
        binding.atsDay.text = "${preWorkout.day_2} /"
        (Glide.with(this).load(MSetting.getCompIcon(this))).into(binding.astGym)

        binding.atsHard.setImageResource(ComplexInfo.getHardLevelNew(preWorkout.hard))
        //Time
        binding.atsTime.text = DTFormatter.getLength(this, workout.totalTime, false)
        //Exercises
        binding.atsExercises.text = resources.getQuantityString(R.plurals.atsExercises, workout.exerciseCount, workout.exerciseCount)

        val programBenefit = ProgramBenefits.getBenefit(this, preWorkout.week)
        // Week 1 never shows the benefit line; the chip is updated in both branches.
        if (programBenefit != null && preWorkout.week != 1) {
            binding.atsProgramBenefit.text = programBenefit
            binding.atsProgramBenefit.visibility = View.VISIBLE
            updateIntensityChip()
        } else {
            binding.atsProgramBenefit.visibility = View.GONE
            updateIntensityChip()
        }
    }

    private fun rebuildWorkoutFromCoeff() {
        // Resets preWorkout to the original line before building, so a coefficient of 0 also
        // restores the unadjusted line.
        preWorkout.updateline(originalLine)
        workout = Workout(this, originalLine)
        val coeff = TrainingHarder.getHardCoeff(this)
        // With 0 the workout stays as built from the original line; otherwise it is adjusted and
        // the adjusted lineD is pushed into preWorkout for the Start tap.
        if (coeff != 0) {
            workout.updateHardCoeff(coeff)
            preWorkout.updateline(workout.lineD)
        }
    }

    private fun refreshWorkoutUi(prevTotalTime: Int) {
        // Animate the bounds changes inside atsCard while the data is rebuilt.
        val exitRoot = binding.atsCard as ViewGroup
        val bounds = ChangeBounds().apply {
            duration = WORKOUT_CHANGE_ANIM_MS
            interpolator = FastOutSlowInInterpolator()
        }
        // The transition records current bounds now; the view changes made by the calls below are
        // animated on the next layout pass.
        TransitionManager.beginDelayedTransition(exitRoot, bounds)

        setData()
        setExercisesList()
        animateWorkoutNumbers(prevTotalTime)
    }

    // Animate the TIME number from the previous value to the new total.
    // Same FastOutSlowInInterpolator as the transition so the two
    // motions feel like one change rather than a noisy combo.
    private fun animateWorkoutNumbers(prevTotalTime: Int) {
        // Cancels a running time animation so two animators never write atsTime at once.
        timeAnimator?.cancel()
        val anim = ValueAnimator.ofInt(prevTotalTime, workout.totalTime).apply {
            duration = WORKOUT_CHANGE_ANIM_MS
            interpolator = FastOutSlowInInterpolator()
            // Each frame formats the interpolated value, so the label counts through in-between
            // totals rather than jumping.
            addUpdateListener { binding.atsTime.text = DTFormatter.getLength(this@TrainingStarterActivity, it.animatedValue as Int, false) }
        }
        anim.start()
        timeAnimator = anim
    }

    private fun setExercisesList(){
        // A fresh adapter is built around the current workout on every call; the click handler
        // reads the workout field at click time, so it follows later rebuilds.
        binding.atsList.adapter = ExerciseListAdapter(this, workout).apply {
            setClickListener(object : ExerciseListAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    DialogExercise(this@TrainingStarterActivity, workout.getExercise(position).mExercise)
                }
            })
        }
    }

    // Mirror the chosen intensity into the chip label and icon.
    private fun updateIntensityChip() {
        val coeff = TrainingHarder.getHardCoeff(this)
        // Only -1 and 1 get their own label and icon; any other value shows the normal label, and
        // icon 0 clears the drawable.
        val labelRes = when (coeff) {
            -1 -> R.string.trainingIntensityChipEasier
            1 -> R.string.trainingIntensityChipHarder
            else -> R.string.trainingIntensityChipNormal
        }
        val iconRes = when (coeff) {
            -1 -> R.drawable.ic_intensity_down
            1 -> R.drawable.ic_intensity_up
            else -> 0
        }
        binding.atsIntensityChip.text = getString(labelRes)
        binding.atsIntensityChip.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
    }

    fun updateNotif() {
        // The update job runs on IO in lifecycleScope, so it is cancelled if the activity is
        // destroyed first.
        val appContext = applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            NorificationsSetter.updateAllNotifications(appContext)
        }
    }
    override fun onDestroy() {
        // Stops the time animator so its update listener no longer writes to the views after
        // destroy.
        timeAnimator?.cancel()
        super.onDestroy()
    }
}
