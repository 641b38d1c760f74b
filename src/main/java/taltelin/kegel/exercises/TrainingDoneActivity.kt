/*
 * Shows the screen that follows a finished workout, in one of two modes: a Kegel program day
 * (started with a WEEK extra) or an added fitness workout (started with ADDING_ID only). onCreate
 * picks the mode from the extras and fills in the stats, difficulty feedback, measurement card,
 * notification card and paywall banner, then staggers the cards in. Saving goes through
 * saveWorkoutOnce and saveAddingWorkoutOnce, whose flags are kept across recreation by
 * onSaveInstanceState. A Kegel day finished in full is saved as soon as the screen opens; one left
 * early (IS_FINISHED_BEFORE) is saved only on certain exit paths, and most exits end in
 * doAlwaysOnExit.
 */
package taltelin.kegel.exercises

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyMoreManager
import taltelin.kegel.exercises.classes.money.MoneyMoreManager.ShowState
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.classes.notif.DialogNotif
import taltelin.kegel.exercises.classes.notif.NotifAfterManager
import taltelin.kegel.exercises.classes.notif.NotificationClass
import taltelin.kegel.exercises.classes.notif.NorificationsSetter
import taltelin.kegel.exercises.classes.rate.NativeReviewManager
import taltelin.kegel.exercises.classes.rate.PreRate
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.training.TrainingHarder
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.classes.workout.WorkoutExercise
import taltelin.kegel.exercises.databinding.ActivityTrainingDoneBinding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.DialogInfo
import taltelin.kegel.exercises.helpers.KegelMotivationProvider
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MPermissions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.WindgetKegel
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

/**
 * Holds the whole completion screen; every view is reached through binding, which exists only
 * after onCreate passes its extras check.
 */
class TrainingDoneActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingDoneBinding
    private lateinit var notifAfterManager: NotifAfterManager
    private lateinit var achManager: AchManager
    /**
     * Lazy, so the prefs object is built on first use inside onCreate or later, not while the
     * activity is still being constructed.
     */
    private val pendingBlockUpdates by lazy { PendingBlockUpdatesPrefs(this) }
    /**
     * True when the intent has no WEEK extra; it selects the fitness coefficient store and the
     * fitness comment strings in setHardClicker.
     */
    private var isAdding: Boolean = false
    /**
     * Coefficient read once in onCreate; deselecting every difficulty option writes this value
     * back, undoing any change made on this screen.
     */
    private var previousHardCoeff: Int = 0
    /**
     * 0 means no option is selected; 1 to 3 match the three difficulty views in order.
     */
    private var hardType: Int = 0
    private var isFirstMeasurementEver = false
    private var measurementJustSaved = false
    /**
     * Set from the intent in fillCompletedLeft, so it stays false for fitness workouts and is
     * re-read from the intent after recreation.
     */
    private var isFinishedBefore = false
    /**
     * Stays NONE unless a banner was shown; doAlwaysOnExit asks for an ad on return only while it
     * is NONE.
     */
    private var pwShowState: ShowState = ShowState.NONE
    /**
     * Once-guard for save(); restored from saved state so recreating the activity does not store
     * the same workout twice.
     */
    private var workoutSaved = false
    private var addingWorkoutSaved = false

    /**
     * After parameter setup, RESULT_OK goes straight on to a new measurement; any other result
     * just rebuilds the card, since the parameters may still be missing.
     */
    private val measParamsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            openNewMeasForResult()
        } else {
            setNewMeasUseCase()
        }
    }
    /**
     * Only a successful save acts here. For a workout left early it also stores the workout and
     * hides the extra exit button, which would otherwise leave without saving.
     */
    private val newMeasLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            measurementJustSaved = true
            if (isFinishedBefore) {
                saveWorkoutOnce()
                binding.atdFinisBefore.visibility = View.GONE
            }
            setNewMeasUseCase()
        }
    }

    /**
     * The locale wrapper is applied before super so this activity's resources resolve in the
     * chosen language; SplitCompat is then installed on the activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    companion object {
        const val WEEK = "WEEK"
        const val DAY = "DAY"
        const val ACTIDS = "ACTIDS"
        const val TIME = "TIME"
        private const val CALORY = "CALORY"
        const val MDATE = "MDATE"
        const val ID = "ID"
        const val IS_FINISHED_BEFORE = "IS_FINISHED_BEFORE"
        const val ADDING_ID = "ADDING_ID"
        private const val STATE_ADDING_SAVED = "stateAddingSaved"
        private const val STATE_FIRST_MEASUREMENT = "stateFirstMeasurement"
        private const val STATE_MEASUREMENT_SAVED = "stateMeasurementSaved"
        private const val STATE_WORKOUT_SAVED = "stateWorkoutSaved"
        /**
         * Starts the Kegel mode; the WEEK extra is what onCreate uses to tell this mode apart from
         * the fitness mode.
         */
        fun start(
            activity: Activity,
            _week: Int, _day: Int,
            actids: String, _time: Int,
            mdate: String, _id: Int,
            _isFinishedBefore: Boolean
        ) {
            val intent = Intent(activity, TrainingDoneActivity::class.java)
            intent.putExtra(WEEK, _week)
            intent.putExtra(DAY, _day)
            intent.putExtra(ACTIDS, actids)
            intent.putExtra(TIME, _time)
            intent.putExtra(MDATE, mdate)
            intent.putExtra(ID, _id)
            intent.putExtra(IS_FINISHED_BEFORE, _isFinishedBefore)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }

        /**
         * Puts no WEEK extra, so onCreate treats this as a fitness workout; an id of -1 would make
         * onCreate finish at once.
         */
        fun startAdding(activity: Activity, _id: Int, _calory: Float, actids: String, _time: Int) {
            val intent = Intent(activity, TrainingDoneActivity::class.java)
            intent.putExtra(ADDING_ID, _id)
            intent.putExtra(CALORY, _calory)
            intent.putExtra(ACTIDS, actids)
            intent.putExtra(TIME, _time)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }

        fun startAdmin(activity: Activity) {
            // Today's date in the DB format that save() later writes as mdate.
            val date = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB)
            // Opens a fixed sample: week 1, day 7, exercises "1 2 3 4", time 129, id 1, finished
            // in full.
            start(activity, 1, 7, "1 2 3 4", 129, date, 1, false)
            MoneyShower(activity).conditionToShowCompleted()
            MoneyShower(activity).setConditionHapenned(MoneyShower.ConditionHapenned.TRAIN)
        }

        fun startAdminNotFull(activity: Activity) {
            val date = MUtils.getDateLine(MUtils.getCalendarTime(""), MUtils.DateType.DB)
            // Same sample but day 3 and finished early, which leads to the deferred-save path.
            start(activity, 1, 3, "1 2 3 4", 129, date, 1, true)
        }

        fun startAdminAdding(activity: Activity) {
            startAdding(activity, 1, 122.0f, "1 2 3 4", 199)
        }
    }

    /**
     * The result is ignored. It is registered as a field because launchers must be registered
     * before the activity reaches STARTED.
     */
    val notificationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
    }

    /**
     * Connects the three difficulty options to setHardClicker and the info views to explanation
     * dialogs.
     */
    private fun initHard() {
        binding.atdL3Info.setOnClickListener {
            DialogInfo.start(
                this, R.drawable.cal_nd,
                getString(R.string.atdL3InfoTextv3)
            )
        }
        binding.atdL1L.setOnClickListener {
            setHardClicker(1)
        }
        binding.atdL2L.setOnClickListener {
            setHardClicker(2)
        }
        binding.atdL3L.setOnClickListener {
            setHardClicker(3)
        }
        binding.atdTenseL.setOnClickListener {
            DialogInfo.start(this, R.drawable.ic_pressure16, getString(R.string.atdTenseInfo))
        }
        binding.atdPressL.setOnClickListener {
            DialogInfo.start(this, R.drawable.ic_tension16, getString(R.string.atdPressInfo))
        }
    }

    // -1 only refreshes the views; other values toggle the selection and store the coefficient
    private fun setHardClicker(_ht: Int) {
        // Tapping the selected option clears it: hardType 2 tapped again becomes 0, while tapping
        // 3 after 2 makes it 3.
        if (_ht != -1) hardType = if (_ht == hardType) 0 else _ht
        if (_ht != -1) {
            // Maps the selection to a coefficient: 1 gives -1, 2 gives 0, 3 gives +1. For Kegel
            // workouts option 1 goes with the easier comment and option 3 with the harder one.
            // With nothing selected the value read at onCreate is stored again.
            val setHard = when (hardType) {
                1 -> -1
                2 -> 0
                3 -> 1
                else -> previousHardCoeff
            }
            if (isAdding) {
                TrainingHarder.setAddingHardCoeff(this, setHard)
            } else {
                TrainingHarder.setHardCoeff(this, setHard)
            }
        }
        // When called with -1 from onCreate, hardType is still 0, so this resets the icons to the
        // neutral look and the comment is hidden.
        if (hardType == 0) animateHardReset()
        else animateHardSelection(hardType)
        when (hardType) {
            1 -> showCommentWithFade(
                getString(
                    if (isAdding) {
                        R.string.atdHardTypeComment_adding_hard
                    } else {
                        R.string.atdHardTypeComment_easier
                    }
                )
            )
            2 -> showCommentWithFade(
                getString(
                    if (isAdding) {
                        R.string.atdHardTypeComment_adding_ok
                    } else {
                        R.string.atdHardTypeComment_ok
                    }
                )
            )
            3 -> showCommentWithFade(
                getString(
                    if (isAdding) {
                        R.string.atdHardTypeComment_adding_easy
                    } else {
                        R.string.atdHardTypeComment_harder
                    }
                )
            )
            else -> {
                // Stops a running fade-in before hiding, so an old animation cannot keep changing
                // the comment's alpha.
                binding.atdL3Comment.animate().cancel()
                binding.atdL3Comment.visibility = View.GONE
            }
        }
    }

    private fun animateHardSelection(selectedType: Int) {
        val options = listOf(binding.atdL3I1, binding.atdL3I2, binding.atdL3I3)
        // index + 1 turns a list position into the hardType numbering, so atdL3I1 matches type 1.
        options.forEachIndexed { index, view ->
            val type = index + 1
            // Cancels first so quick taps do not stack animations that fight over scale and alpha.
            view.animate().cancel()
            if (type == selectedType) {
                // The chosen icon starts shrunk to 0.8 and overshoots back to full size. The
                // others shrink to 0.92 and fade to 0.45 so the choice stands out.
                view.scaleX = 0.8f
                view.scaleY = 0.8f
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(260)
                    .start()
            } else {
                view.animate()
                    .scaleX(0.92f)
                    .scaleY(0.92f)
                    .alpha(0.45f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(180)
                    .start()
            }
        }
    }

    /**
     * Neutral state: every icon at full size but dimmed to 0.4, unlike the 0.45 of unchosen icons
     * during a selection.
     */
    private fun animateHardReset() {
        listOf(binding.atdL3I1, binding.atdL3I2, binding.atdL3I3).forEach { view ->
            view.animate().cancel()
            view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(0.4f)
                .setDuration(180)
                .start()
        }
    }

    private fun animateTrophyIn() {
        binding.atdWin.scaleX = 0.6f
        binding.atdWin.scaleY = 0.6f
        binding.atdWin.alpha = 0f
        binding.atdWin.animate()
            .scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(420)
            .start()
    }

    /**
     * Fades and slides up each visible child with a 60 ms stagger. Hidden children are skipped and
     * not counted, so there are no gaps: the third visible card starts at 120 ms. It must run
     * after all visibility changes, which is why onCreate calls it last.
     */
    private fun animateCardsIn() {
        val parent = binding.atdParentL
        val translationPx = MUtils2.getDp(12).toFloat()
        var animationIndex = 0
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (child.visibility != View.VISIBLE) continue
            // The two exit buttons are left out so they are usable at once and never start
            // transparent.
            if (child.id == R.id.atdFinish) continue
            if (child.id == R.id.atdFinisBefore) continue
            val delay = animationIndex * 60L
            child.alpha = 0f
            child.translationY = translationPx
            child.animate()
                .alpha(1f)
                .translationY(0f)
                .setStartDelay(delay)
                .setDuration(300)
                .setInterpolator(DecelerateInterpolator())
                .start()
            animationIndex++
        }
    }

    /**
     * Runs only in Kegel mode. It must run before setKegelView, because it sets isFinishedBefore,
     * which the paywall decision there reads.
     */
    private fun fillCompletedLeft() {
        if (!intent.hasExtra(WEEK)) {
            binding.atdCompletedLeft.visibility = View.GONE
            return
        } else {
            binding.atdCompletedLeft.visibility = View.VISIBLE
        }
        isFinishedBefore = intent.getBooleanExtra(IS_FINISHED_BEFORE, false)
        // Workout left early: the main button is relabelled and goes through
        // finishWithSaveIfNeeded, which saves. The extra button calls doAlwaysOnExit directly, so
        // it leaves without saving.
        if (isFinishedBefore) {
            binding.atdFinish.text = getString(R.string.atdFinisBefore)
            binding.atdCompletedLeft.text = getString(R.string.atdLeftNotFinished)
            binding.atdFinisBefore.visibility = View.VISIBLE
            binding.atdFinisBefore.setOnClickListener { doAlwaysOnExit() }
        } else {
            NativeReviewManager(this).conditionToShowCompletedFirstKegelFull()
            // A full workout is saved here, before today's progress is read below.
            saveWorkoutOnce()
            val completed = DailyTraining.getTodayProgress(this)
            val goal = DailyTraining.getDailyRepeatCount(this)
            // Worked cases: 1 of 1 gives all done; 1 of 3 gives the one-completed text with 2
            // left; 2 of 3 gives one left; 3 of 3 gives all done; 4 of 3 gives the more-done text.
            val todayT = when {
                completed == 1 && goal == 1 -> getString(R.string.atdLeftAllDone)
                completed == 1 -> {
                    val xT = goal - completed
                    resources.getQuantityString(
                        R.plurals.atdLeft1Completed,
                        xT,
                        xT
                    )
                }
                else -> {
                    val xT = goal - completed
                    when {
                        xT > 0 ->
                            resources.getQuantityString(
                                R.plurals.atdLeftSomeLeft,
                                xT,
                                xT
                            )
                        completed == goal -> getString(R.string.atdLeftAllDone)
                        completed > goal -> getString(R.string.atdLeftMoreDone)
                        else -> getString(R.string.atdLeftAllDone)
                    }
                }
            }
            // A motivation quote goes after a blank line below the progress text.
            binding.atdCompletedLeft.text =
                todayT + "\n\n" + KegelMotivationProvider(this).getNextQuote()
            renderDailyProgressDots(completed, goal)
        }
    }

    /**
     * For a full workout save() already ran in fillCompletedLeft, so this only exits. For a
     * workout left early it stores the workout first.
     */
    private fun finishWithSaveIfNeeded() {
        if (isFinishedBefore) saveWorkoutOnce()
        doAlwaysOnExit()
    }

    /**
     * Opens parameter setup; measParamsLauncher decides what follows from its result code.
     */
    private fun openMeasParamsForResult() {
        measParamsLauncher.launch(
            MeasParamsActivity.intentFor(
                this,
                MeasParamsActivity.Companion.Source.MEAS,
                true
            )
        )
        MUtils2.overrideOpen(this)
    }

    private fun openNewMeasForResult() {
        newMeasLauncher.launch(NewMeasActivity.intentForCreate(this))
        MUtils2.overrideOpen(this)
    }

    private fun setClickers() {
        binding.atdFinish.setOnClickListener {
            finishWithSaveIfNeeded()
        }
    }
    private fun setDate() {
        // Despite the method name, this shows the workout length from the TIME extra (0 when
        // missing) and fades it in.
        binding.atdL2Time.text = DTFormatter.getLength(this, intent.getIntExtra(TIME, 0), false)
        binding.atdL2Time.alpha = 0f
        binding.atdL2Time.animate().alpha(1f).setDuration(400).start()
    }
    private fun setNotifData() {
        // The card offering reminders appears only when no notifications are set.
        if (NotificationClass.hasNotifications(this)) {
            binding.atdL5.visibility = View.GONE
        } else {
            binding.atdL5.visibility = View.VISIBLE
            binding.atdL5.setOnClickListener {
                DialogNotif.start(this, -1, object : DialogNotif.NotifResult {
                    override fun resultant() {
                        // Runs in lifecycleScope, so it is cancelled with the activity; the
                        // liveness check after the update covers the activity finishing while the
                        // update ran.
                        lifecycleScope.launch {
                            NorificationsSetter.updateAllNotifications(this@TrainingDoneActivity)
                            if (isFinishing || isDestroyed) return@launch
                            // Choosing reminders counts as an exit, so a workout left early is
                            // stored before the screen closes.
                            if (isFinishedBefore) saveWorkoutOnce()
                            MPermissions.isNeedRequestNotifPermission(this@TrainingDoneActivity, object : MPermissions.RequestPermissionResultant {
                                override fun request() {
                                    if (!isFinishing && !isDestroyed) {
                                        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
                                    }
                                }
                            })
                            if (!isFinishing && !isDestroyed) {
                                doAlwaysOnExit()
                            }
                        }
                    }
                })
            }
        }
    }
    /**
     * Defaults of -1 mean a fitness workout, which uses the common paywall state. A positive day
     * uses the program-specific decision, given whether the workout was finished in full.
     */
    private fun setProLVisibility(day: Int = -1, week: Int = -1) {
        val winbackOfferManager = WinbackOfferManager(this)
        // An active winback offer wins over every other banner. It is reported as shown, marks the
        // PRO block for refresh and returns before MoneyMoreManager is asked.
        if (winbackOfferManager.isOfferVisible()) {
            winbackOfferManager.onOfferSurfaceShown(WinbackOfferManager.Surface.BANNER)
            pendingBlockUpdates.markChanged(BlockKey.PRO)
            pwShowState = ShowState.BANNER
            binding.atdProL.visibility = View.VISIBLE
            binding.atdProTitle.text = getString(R.string.atdProSuperTitle)
            binding.atdProText.text = getString(R.string.atdProSuperText)
            binding.atdProL.setOnClickListener {
                Money.startPaywall(this, MoneySourceToBuy.TRAIN_DONE)
            }
            return
        }
        val monM = MoneyMoreManager(this)
        val showPw = if (day > 0) {
            monM.pwShowOnTrainDone(day, week, !isFinishedBefore)
        } else {
            monM.checkCommonPaywallState()
        }
        pwShowState = showPw
        when (showPw) {
            ShowState.BANNER -> {
                binding.atdProL.visibility = View.VISIBLE
                binding.atdProTitle.text = getString(R.string.atdProTitlev2)
                binding.atdProText.text = getString(proBannerTextRes())
                binding.atdProL.setOnClickListener {
                    Money.startPaywall(this, MoneySourceToBuy.TRAIN_DONE)
                }
            }
            ShowState.NONE -> binding.atdProL.visibility = View.GONE
        }
    }

    /**
     * Goals 1 to 5 have their own text; any other value, including 6, falls to the Goal6 text.
     */
    private fun proBannerTextRes(): Int {
        return when (ObFragment1.getGoals(this)) {
            1 -> R.string.atdProTextGoal1
            2 -> R.string.atdProTextGoal2
            3 -> R.string.atdProTextGoal3
            4 -> R.string.atdProTextGoal4
            5 -> R.string.atdProTextGoal5
            else -> R.string.atdProTextGoal6
        }
    }

    /**
     * Draws one dot per daily repeat, filled up to today's count. For example, 2 of 3 gives two
     * filled dots and one outline.
     */
    private fun renderDailyProgressDots(today: Int, total: Int) {
        val container = binding.atdDailyProgressDots
        // Cleared first so a second call does not add a second row of dots.
        container.removeAllViews()
        // Hidden for a workout left early and for a goal of 0 or 1, where the text alone says
        // enough.
        if (isFinishedBefore || total <= 1) {
            container.visibility = View.GONE
            return
        }
        val goalDotSize = MUtils2.getDp(16)
        val goalDotGap = MUtils2.getDp(8)
        val completedGoalDots = minOf(today, total)
        for (dot in 1..total) {
            val dotView = ImageView(this)
            dotView.layoutParams =
                LinearLayout.LayoutParams(goalDotSize, goalDotSize).apply {
                    // Only the gaps between dots get a margin, so the last dot adds no trailing
                    // space.
                    if (dot < total) marginEnd = goalDotGap
                }
            dotView.setImageResource(
                if (dot <= completedGoalDots) R.drawable.ic_progress_dot_filled
                else R.drawable.ic_progress_dot_outline
            )
            dotView.alpha = 0f
            dotView.scaleX = 0.5f
            dotView.scaleY = 0.5f
            container.addView(dotView)
            dotView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay((dot - 1) * 70L)
                .setDuration(220)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
        // Extra repeats beyond the goal add a single crown, however many extras there are. At 5 of
        // 3 the crown follows three filled dots and starts at 3 × 70 = 210 ms, after the last dot.
        if (today > total) {
            val dotView = ImageView(this)
            dotView.layoutParams =
                LinearLayout.LayoutParams(goalDotSize, goalDotSize).apply {
                    marginStart = goalDotGap
                }
            dotView.setImageResource(R.drawable.icn_crown)
            dotView.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorSecond))
            dotView.alpha = 0f
            dotView.scaleX = 0.5f
            dotView.scaleY = 0.5f
            container.addView(dotView)
            dotView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(total * 70L)
                .setDuration(260)
                .setInterpolator(OvershootInterpolator())
                .start()
        }
        // Today's count is clamped here too, so 5 of 3 is announced as 3 of 3.
        container.contentDescription =
            getString(R.string.atdDailyProgressDotsCd, minOf(today, total), total)
        container.visibility = View.VISIBLE
    }
    private fun setKegelView() {
        NativeReviewManager(this).conditionToShowCompletedKegel()
        val w = intent.getIntExtra(WEEK, 0)
        val d = intent.getIntExtra(DAY, 0)
        val exerss = intent.getStringExtra(ACTIDS) ?: ""
        // A positive week is a program day. A week of 0 (WEEK present but 0) is shown as the
        // personal program and gets no paywall check or after-workout notification.
        if (w > 0) {
            binding.atdL1Comment.text = MUtils2.setSpan(
                this,
                getString(R.string.atdL1Comment),
                R.style.SubTitle_Bold,
                "\n" + getString(R.string.week) + " " + w + ", " + getString(R.string.day) + " " + d,
                R.style.SubTitle
            )
            // The absolute day is d + (w - 1) × 7, so week 2, day 3 is logged as day 10.
            FALogEvent.logEventKegelWorkout(this, w, d + (w - 1) * 7)
            setProLVisibility(d, w)
            notifAfterManager.prepareWillShow(w, d)
        } else {
            binding.atdL1Comment.text = MUtils2.setSpan(
                this,
                getString(R.string.atdL1Comment),
                R.style.SubTitle_Bold,
                "\n" + getString(R.string.personalProgram),
                R.style.SubTitle
            )
        }
        // The exercise list from ACTIDS drives the count and tense and press totals in both cases.
        parseExercises(exerss)
    }
    /**
     * Fitness mode: the Kegel-only group and difficulty info are hidden, and the workout is saved
     * as soon as the screen opens.
     */
    private fun setFitnessView() {
        NativeReviewManager(this).conditionToShowCompletedFitness()
        val addId = intent.getIntExtra(ADDING_ID, -1)
        val addWork = AddingWorkout(this, addId)
        binding.atdL1Comment.text = MUtils2.setSpan(
            this,
            getString(R.string.atdL1Comment),
            R.style.SubTitle_Bold,
            "\n" + addWork.workoutName,
            R.style.SubTitle
        )
        AnimateHelper.animateTextTimeSimple(binding.atdL2Exer, 0, addWork.exercises.size)
        binding.atdGroupKegel.visibility = View.GONE
        binding.atdL3Info.visibility = View.GONE
        saveAddingWorkoutOnce(addWork, addId)
        fillAddingStats(addWork)
        setProLVisibility()
    }
    private fun saveAddingWorkoutOnce(addWork: AddingWorkout, addId: Int) {
        // The flag is set before any work, and it is restored after recreation, so setCompleted
        // and both events run once per completion.
        if (addingWorkoutSaved) return
        addingWorkoutSaved = true
        addWork.setCompleted()
        FALogEvent.logEventAddingWorkout(this, addId)
        FALogEvent.logEventAddingWorkoutCompleted(this, addId)
    }
    private fun fillAddingStats(addWork: AddingWorkout) {
        val thisWorkoutTimes = addWork.completedTimes
        // Sums the completion counts of all fitness workouts, not just this one.
        val totalTimes = AddingWorkout.getAwCompletedMap(this).values.sum()
        // More than one completion of this workout shows the plural count; a count of 1 (or 0)
        // shows the first-time text.
        val firstLine = when {
            thisWorkoutTimes > 1 -> resources.getQuantityString(
                R.plurals.atdAddingDoneTimes,
                thisWorkoutTimes,
                thisWorkoutTimes
            )
            else -> getString(R.string.atdAddingFirstTime)
        }
        // The total line is added only from 2 upward. For example, this workout done once with 3
        // in total gives the first-time text plus "3 total".
        binding.atdCompletedLeft.text = if (totalTimes >= 2) MUtils2.setSpan(
            this,
            firstLine,
            R.style.SubTitle_Bold,
            "\n" + getString(R.string.atdAddingTotalDone, totalTimes),
            R.style.SubTitle
        ) else MUtils2.setSpan(
            this,
            firstLine,
            R.style.SubTitle_Bold
        )
        binding.atdCompletedLeft.visibility = View.VISIBLE
    }
    private fun parseExercises(exerss: String) {
        val exs = arrayListOf<WorkoutExercise>()
        // ACTIDS holds exercise ids separated by single spaces, and each token becomes one
        // exercise.
        exerss.split(" ").forEach { exs.add(WorkoutExercise(this, it)) }
        AnimateHelper.animateTextTimeSimple(binding.atdL2Exer, 0, exs.size)
        var tense = 0
        // Tense and press totals are plain sums over the exercises and are counted up from 0 in
        // the views.
        exs.forEach { tense += it.tense }
        var press = 0
        exs.forEach { press += it.press }
        AnimateHelper.animateTextTimeSimple(binding.atdL2Tense, 0, tense)
        AnimateHelper.animateTextTimeSimple(binding.atdL2Press, 0, press)
    }
    private fun showMeasurementSavedCard() {
        binding.atdNewMeas.visibility = View.VISIBLE
        // Once saved, the button is hidden and the click handlers removed, so the card cannot
        // start a second measurement from this screen.
        binding.atdMeasNdButton.visibility = View.GONE
        setMeasCardAction(null)
        binding.atdMeasNdTitle.text = getString(
            if (isFirstMeasurementEver) R.string.measSavedFirstTitle else R.string.measSavedTitle
        )
        binding.atdMeasNdDescr.text = getString(
            if (isFirstMeasurementEver) R.string.measSavedFirstDescr else R.string.measSavedDescr
        )
    }

    private fun setMeasCardAction(action: (() -> Unit)?) {
        // A null action clears both listeners. Otherwise the same lambda is wrapped for the button
        // and for the whole card.
        binding.atdMeasNdButton.setOnClickListener(action?.let { onClick -> View.OnClickListener { onClick() } })
        binding.atdNewMeas.setOnClickListener(action?.let { onClick -> View.OnClickListener { onClick() } })
        // Set after the listener, since setOnClickListener makes a view clickable even when given
        // null.
        binding.atdNewMeas.isClickable = action != null
    }

    private fun setNewMeasUseCase() {
        // Priority order: just saved, then first measurement ever, then a due reminder; if none
        // applies the card is hidden.
        if (measurementJustSaved) {
            showMeasurementSavedCard()
            return
        }
        val measParams = MeasParams(this)
        isFirstMeasurementEver = !measParams.hasAnyMeasurements()
        if (isFirstMeasurementEver) {
            binding.atdMeasNdDescr.text = getString(R.string.atdMeasNdDescrNone)
        } else if (measParams.shouldShowMeasurementReminder()) {
            binding.atdMeasNdDescr.text = getString(R.string.fhMeasReminderText)
        } else {
            binding.atdNewMeas.visibility = View.GONE
            return
        }
        binding.atdNewMeas.visibility = View.VISIBLE
        binding.atdMeasNdTitle.text = getString(R.string.measTitle)
        binding.atdMeasNdButton.visibility = View.VISIBLE
        // With trackable parameters the card starts a new measurement. Without them it first sends
        // the user to parameter setup and overrides the title and description set above.
        if (measParams.hasTrackableParams()) {
            binding.atdMeasNdButton.text = getString(R.string.new_measurement_plus)
            setMeasCardAction { openNewMeasForResult() }
        } else {
            binding.atdMeasNdTitle.text = getString(R.string.bDoneTrackParamsTitle)
            binding.atdMeasNdDescr.text = getString(R.string.bDoneTrackParamsDescr)
            binding.atdMeasNdButton.text = getString(R.string.bDoneTrackParamsBtn)
            setMeasCardAction { openMeasParamsForResult() }
        }
    }
    private fun goBack() {
        // After a measurement has been saved, back runs the full exit path, saving an early
        // workout. Otherwise back finishes directly, skipping doAlwaysOnExit and any deferred
        // save.
        onBackPressedDispatcher.addCallback(this, true) {
            if (measurementJustSaved) {
                finishWithSaveIfNeeded()
            } else {
                finish()
            }
        }
        // Pads the root by the system bar sizes plus 24 dp at top and bottom; the insets are
        // returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.atdParentL)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                top = systemBars.top + MUtils2.getDp(24),
                bottom = systemBars.bottom + MUtils2.getDp(24)
            )
            insets
        }
    }
    private fun checkNotifPermissions() {
        // Asks for the permission only when notifications are already set; otherwise the reminder
        // card handles it.
        if (!NotificationClass.hasNotifications(this)) return
        MPermissions.isNeedRequestNotifPermission(this, object : MPermissions.RequestPermissionResultant {
            override fun request() {
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            doAlwaysOnExit()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    private fun tryToShowNotifAfter() {
        if (!notifAfterManager.isToShow()) return
        // The show state is cleared before starting, so the follow-up screen appears once per
        // prepared showing.
        notifAfterManager.clearShowState()
        NotifAfterActivity.start(this)
    }

    fun doAlwaysOnExit() {
        // The event fires on every exit from a workout finished in full, not only the first one.
        if (!isFinishedBefore) FALogEvent.logEventFirstTrainCompletedFullSaved(this)

        tryToShowNotifAfter()
        ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_COMPLETED)
        // An ad on return is requested only when no paywall banner was shown on this screen.
        if (pwShowState == ShowState.NONE)
            MainActivity.setNeedShowAdOnReturn(true)
        finish()
    }

    fun save() {
        // Fields come from the intent; a missing ID falls back to 1 and missing strings to empty.
        val id = intent.getIntExtra(ID, 1)
        val actIds = intent.getStringExtra(ACTIDS) ?: ""
        val mDate = intent.getStringExtra(MDATE) ?: ""
        val workT = intent.getIntExtra(TIME, 0)
        val preW = PreWorkout(applicationContext, id)
        preW.updateline(actIds)
        preW.mdate = mDate
        preW.saveWorkoutDone(workT)
        // The order matters: the line check is given lineMaxSaved only after
        // calculateMaxWorkoutsLine has run.
        achManager.initAchWorkoutsCheck()
        achManager.calculateMaxWorkoutsLine()
        achManager.initAchLineCheck(achManager.lineMaxSaved)
    }

    /**
     * Every finish call, including those from onCreate and the back callback, plays the closing
     * transition.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Neither mode's extras present means nothing to show, so the activity closes before
        // inflating anything.
        if (!intent.hasExtra(WEEK) && intent.getIntExtra(ADDING_ID, -1) == -1) {
            finish()
            return
        }
        binding = ActivityTrainingDoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Flags are restored before the setup calls below, so the save calls they guard do not
        // repeat after rotation.
        savedInstanceState?.let {
            measurementJustSaved = it.getBoolean(STATE_MEASUREMENT_SAVED, false)
            isFirstMeasurementEver = it.getBoolean(STATE_FIRST_MEASUREMENT, false)
            workoutSaved = it.getBoolean(STATE_WORKOUT_SAVED, false)
            addingWorkoutSaved = it.getBoolean(STATE_ADDING_SAVED, false)
        }
        animateTrophyIn()
        notifAfterManager = NotifAfterManager(this)
        PreRate.setRateTriggerEnabled(this)
        achManager = AchManager(this)
        isAdding = !intent.hasExtra(WEEK)
        // Read before any click so that deselecting can restore it.
        previousHardCoeff = if (isAdding) TrainingHarder.getAddingHardCoeff(this)
        else TrainingHarder.getHardCoeff(this)
        if (intent.hasExtra(WEEK)) {
            fillCompletedLeft()
            setKegelView()
        } else
            setFitnessView()
        setDate()
        initHard()
        setClickers()
        setNewMeasUseCase()
        setNotifData()
        checkNotifPermissions()
        WindgetKegel.updateWidget(this)
        // Applies the initial no-selection look after initHard has connected the options.
        setHardClicker(-1)
        goBack()
        pendingBlockUpdates.markChanged(BlockKey.CALENDAR)
        pendingBlockUpdates.markChanged(BlockKey.WEEKS)
        val week = intent.getIntExtra(WEEK, 0)
        val day = intent.getIntExtra(DAY, 0)
        // The STRENGTH block is marked only after week 1, day 1.
        if (week == 1 && day == 1) {
            pendingBlockUpdates.markChanged(BlockKey.STRENGTH)
        }
        // Last, so it sees the final visibility of every card.
        animateCardsIn()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_MEASUREMENT_SAVED, measurementJustSaved)
        outState.putBoolean(STATE_FIRST_MEASUREMENT, isFirstMeasurementEver)
        outState.putBoolean(STATE_WORKOUT_SAVED, workoutSaved)
        outState.putBoolean(STATE_ADDING_SAVED, addingWorkoutSaved)
    }

    private fun saveWorkoutOnce() {
        if (workoutSaved) return
        // The flag is set before save(), so any second call returns early.
        workoutSaved = true
        save()
    }

    private fun showCommentWithFade(text: String) {
        // Cancels a running fade so each new comment fades in from 0 instead of jumping
        // mid-animation.
        binding.atdL3Comment.animate().cancel()
        binding.atdL3Comment.text = text
        binding.atdL3Comment.alpha = 0f
        binding.atdL3Comment.visibility = View.VISIBLE
        binding.atdL3Comment.animate().alpha(1f).setDuration(200).start()
    }

}
