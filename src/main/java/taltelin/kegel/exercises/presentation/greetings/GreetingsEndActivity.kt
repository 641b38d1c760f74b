/*
 * Runs the last onboarding screen in two phases: a "preparing plan" phase, then a "plan ready"
 * phase. In the first phase, a 7.5-second integer animator counts from 0 to 100, updating a
 * countdown and a status line while avatars pop in and then pulse. When the animator reaches 100,
 * setPlanReady builds the calendar, the personalized feature texts and the focus list, and sets
 * the flags that onResume and the back callback read. onResume picks the phase: it redraws the
 * ready screen, resumes a paused count, or starts the count from the beginning. The Next button
 * only appears once the plan is ready; it logs events, stores onboarding state and closes the
 * activity.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.AdaptyUserProfile
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.notif.NorificationsSetter
import taltelin.kegel.exercises.databinding.ActivityGreetingsEndBinding
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.greetings.ObManager.DiagnosticQuestion

class GreetingsEndActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGreetingsEndBinding
    /**
     * Set on the first tap so next() runs at most once for this instance, even if taps arrive
     * before the button stops being clickable.
     */
    private var isNextClicked = false
    /**
     * Becomes true only in setPlanReady; the back-press callback reads it to decide whether to
     * show the wait toast.
     */
    private var isReady = false
    /**
     * Becomes true the first time setPlanReady runs. onResume then rebuilds the ready screen
     * instead of restarting the count, and the ready event and the reveal animation are not
     * repeated.
     */
    private var wasProgressInited: Boolean = false

    /**
     * Its duration is set to 7500 ms in onCreate, so each of the 100 steps takes about 75 ms. Its
     * update listener is attached in setPlanPrepare.
     */
    private val valueAnimator = ValueAnimator.ofInt(0, 100)
    /**
     * Holds the infinitely repeating pulse animators so that stopAvatarsAnimation can cancel them;
     * they never end on their own.
     */
    private val breathingAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Holds a value in 1..3 once onCreate has called getSelectedHard; the 2 only applies before
     * that.
     */
    var hard: Int = 2

    /**
     * Runs on every call to setPlanReady, so a new schedule and a new adapter replace the previous
     * ones each time.
     */
    fun setCalendar() {
        val scheduleData = CalendarAdapter.generateCalendarSchedule()
        val adapter = CalendarAdapter(this, scheduleData)

        val spanCount = 7
        val layoutManager = GridLayoutManager(this, spanCount)

        // The grid is 7 columns wide. Each cell takes the span the schedule gives it: two columns
        // for START and SUCCESS except at a row's edge, one for every other cell.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return scheduleData[position].span
            }
        }

        binding.obEndCal.layoutManager = layoutManager

        // setCalendar runs again on each resume after the plan is ready, and every added
        // decoration would add another 8dp of spacing; this check keeps a single decoration.
        if (binding.obEndCal.itemDecorationCount == 0) {
            val spacingPixels = MUtils2.getDp(8)
            binding.obEndCal.addItemDecoration(CalendarAdapter.Companion.GridSpacingItemDecoration(spacingPixels))
        }

        binding.obEndCal.adapter = adapter
    }

    /**
     * Fades the ready container in over 220 ms. Then it slides the two blocks up from 40dp below
     * their place while fading them in, staggered by 90 ms: index 0 starts at once and index 1
     * starts at 90 ms.
     */
    private fun animateReadyReveal() {
        binding.obEndReady.alpha = 0f
        binding.obEndReady.animate()
            .alpha(1f)
            .setDuration(220L)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .start()

        val offsetPx = MUtils2.getDp(40)
        listOf(binding.obEndTopL, binding.obEndPros).forEachIndexed { index, view ->
            view.translationY = offsetPx.toFloat()
            view.alpha = 0f
            view.animate().translationY(0f).alpha(1f).setStartDelay(index * 90L)
                .setDuration(450L)
                .setInterpolator(OvershootInterpolator(1.1f)).start()
        }
    }

    /**
     * Lists the answered diagnostic questions as check-marked rows, dropping questions the chosen
     * goal already covers and questions with no focus text. For example, with goal 1 both
     * QUEST_ERECT and QUEST_MORNING_WOOD are dropped; if only QUEST_WORKOUTS_BEFORE is left, it
     * maps to null, the list is empty and the whole section is hidden.
     */
    private fun setFocusPlan() {
        val answers = ObManager.getAllAnswers(this)
        // setPlanReady can run again on resume, so the old rows are cleared first; without this
        // the rows would be duplicated.
        binding.obEndFocusList.removeAllViews()
        val goalDuplicatedQuestions = duplicateFocusQuestionsForGoal(ObFragment1.getGoals(this))
        val questions = answers.keys
            .filterNot { it in goalDuplicatedQuestions }
            .mapNotNull { focusTextRes(it) }

        if (questions.isEmpty()) {
            binding.obEndFocus.visibility = View.GONE
            return
        }

        binding.obEndFocus.visibility = View.VISIBLE
        val verticalGap = MUtils.dpToPx(12)
        val iconPadding = MUtils.dpToPx(12)

        questions.forEach { questionText ->
            val item = TextView(this).apply {
                setTextAppearance(R.style.SubTitle_Bold)
                text = getString(questionText)
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_checkbox_yes, 0, 0, 0
                )
                compoundDrawablePadding = iconPadding
                gravity = Gravity.CENTER_VERTICAL
            }

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // childCount is read before addView, so the first row has no top margin and the
                // 12dp gap only appears between rows.
                topMargin = if (binding.obEndFocusList.childCount == 0) 0 else verticalGap
            }

            binding.obEndFocusList.addView(item, params)
        }
    }

    @StringRes
    private fun kegelFeatureTextRes(hard: Int): Int = when (hard) {
        1 -> R.string.ObEndFeature1TextBeginner
        3 -> R.string.ObEndFeature1TextAdvanced
        else -> R.string.ObEndFeature1TextIntermediate
    }

    @StringRes
    private fun breathworkFeatureTextRes(goals: Int): Int = when (goals) {
        1 -> R.string.ObEndFeature2TextGoal1
        2 -> R.string.ObEndFeature2TextGoal2_v2
        3 -> R.string.ObEndFeature2TextGoal3
        4 -> R.string.ObEndFeature2TextGoal4
        5 -> R.string.ObEndFeature2TextGoal5
        else -> R.string.ObEndFeature2TextGoal6
    }

    @StringRes
    private fun yogaFeatureTitleRes(goals: Int): Int = when (goals) {
        1 -> R.string.ObEndFeature3Goal1
        2 -> R.string.ObEndFeature3Goal2
        3 -> R.string.ObEndFeature3Goal3
        4 -> R.string.ObEndFeature3Goal4_v2
        5 -> R.string.ObEndFeature3Goal5
        else -> R.string.ObEndFeature3Goal6
    }

    @StringRes
    private fun yogaFeatureTextRes(goals: Int): Int = when (goals) {
        1 -> R.string.ObEndFeature3TextGoal1
        2 -> R.string.ObEndFeature3TextGoal2
        3 -> R.string.ObEndFeature3TextGoal3
        4 -> R.string.ObEndFeature3TextGoal4
        5 -> R.string.ObEndFeature3TextGoal5
        else -> R.string.ObEndFeature3TextGoal6
    }

    /**
     * Returns the questions whose focus is already covered by the chosen goal. Goals outside 1..4
     * return an empty set, so no question is filtered out.
     */
    private fun duplicateFocusQuestionsForGoal(goals: Int): Set<DiagnosticQuestion> {
        return when (goals) {
            1 -> setOf(DiagnosticQuestion.QUEST_ERECT, DiagnosticQuestion.QUEST_MORNING_WOOD)
            2 -> setOf(DiagnosticQuestion.QUEST_DURATION_BASELINE)
            3 -> setOf(DiagnosticQuestion.QUEST_DESIRE)
            4 -> setOf(DiagnosticQuestion.QUEST_SENSATION)
            else -> emptySet()
        }
    }

    @StringRes
    private fun focusTextRes(question: DiagnosticQuestion): Int? = when (question) {
        DiagnosticQuestion.QUEST_ERECT -> R.string.obPlanFocusErect
        DiagnosticQuestion.QUEST_DESIRE -> R.string.obPlanFocusDesirev2
        DiagnosticQuestion.QUEST_DURATION_BASELINE -> R.string.obPlanFocusHoldon
        DiagnosticQuestion.QUEST_SENSATION -> R.string.obPlanFocusSensation
        DiagnosticQuestion.QUEST_MORNING_WOOD -> null
        DiagnosticQuestion.QUEST_WORKOUTS_BEFORE -> null
    }

    @StringRes
    private fun hardCalibratingTextRes(hard: Int): Int = when (hard) {
        1 -> R.string.obEndPrep35Hard1
        3 -> R.string.obEndPrep35Hard3
        else -> R.string.obEndPrep35Hard2
    }

    @StringRes
    private fun goalSelectingTextRes(goals: Int): Int = when (goals) {
        1 -> R.string.obEndPrep15Goal1
        2 -> R.string.obEndPrep15Goal2
        3 -> R.string.obEndPrep15Goal3
        4 -> R.string.obEndPrep15Goal4
        else -> R.string.obEndPrep15GoalShared
    }

    @StringRes
    private fun goalProjectingTextRes(goals: Int): Int = when (goals) {
        1 -> R.string.obEndPrep85Goal1
        2 -> R.string.obEndPrep85Goal2
        3 -> R.string.obEndPrep85Goal3
        4 -> R.string.obEndPrep85Goal4
        else -> R.string.obEndPrep85GoalShared
    }

    /**
     * Lifts the Next button above the system bars and registers the back-press handler.
     */
    private fun goBack() {
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.agEndNext)
        ) { button, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val params = button.layoutParams as ConstraintLayout.LayoutParams
            // Adds the bottom system-bar inset to a 16dp margin, so a bar inset of 48px gives 48px
            // plus 16dp.
            params.bottomMargin = insets.bottom + MUtils.dpToPx(
                16
            )
            button.layoutParams = params
            // Returns the insets unconsumed, so other views in the hierarchy still receive them.
            windowInsets
        }

        // This callback is always enabled, so it takes every back press; the wait toast is shown
        // only while the plan is not ready.
        onBackPressedDispatcher.addCallback(this) {
            if (!isReady) {
                MUtils.toast(this@GreetingsEndActivity, getString(R.string.preparingPlanWait))
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context with the stored locale before the activity uses it; SplitCompat
        // is installed only after the base context is attached.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGreetingsEndBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        // Resolved before any screen text is built, because the prepare and ready texts both read
        // hard.
        hard = getSelectedHard()
        valueAnimator.duration = 7500

        binding.obEndCountdown.setModeWithData(false, 0, 100)
        binding.obPerson.setImageResource(R.drawable.eb_end_male)

        goBack()

        binding.agEndNext.setOnClickListener {
            // Combined with clearing clickable, this ignores every tap after the first one.
            if (isNextClicked) return@setOnClickListener

            isNextClicked = true
            it.isClickable = false
            next()
        }

        // Profile update, saving 100% progress and notification setup run on every onCreate,
        // including when the activity is recreated.
        AdaptyUserProfile(this).update()
        ObManager(this).saveProgress(100)
        updateNotif()

        binding.obEndPrepare.visibility = View.VISIBLE
        binding.obEndReady.visibility = View.GONE

    }

    // ========== АНИМАЦИИ ПОЛЬЗОВАТЕЛЕЙ ==========
    private fun getAvatarViews(): List<ImageView> = listOf(
        binding.ivTinyLeft,
        binding.ivTopRightOrange,
        binding.ivCenterBlack,
        binding.ivBottomLeftBlue,
        binding.ivBottomCenterBeige,
        binding.ivBottomRightBlonde,
        binding.ivYellowMid,
        binding.ivTinyRight)

    /**
     * Pairs eight avatar views with eight images and scales each one up from zero with a 350 ms
     * stagger. The last one starts at 7 × 350 = 2450 ms and ends at 3000 ms.
     */
    private fun startAvatarsOnboardingAnimation() {
        val views = getAvatarViews()
        val images = listOf(
            R.drawable.ob_end_user1,
            R.drawable.ob_end_user8,
            R.drawable.ob_end_user3,
            R.drawable.ob_end_user4,
            R.drawable.ob_end_user5,
            R.drawable.ob_end_user6,
            R.drawable.ob_end_user7,
            R.drawable.ob_end_user2)

        // zip stops at the shorter list, so a view with no matching image keeps its old picture.
        views.zip(images).forEach { (view, imgRes) ->
            view.setImageResource(imgRes)
            Glide.with(view).load(imgRes).into(view)
        }

        views.forEach { view ->
            view.scaleX = 0f
            view.scaleY = 0f
            view.alpha = 0f
        }

        views.forEachIndexed { index, view ->
            view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(550L).setStartDelay(index * 350L).setInterpolator(
                    OvershootInterpolator(1.2f)).withEndAction { breathingAnimators.add(startBreathingAnimation(view, index)) }.start()
        }
    }

    /**
     * Creates and starts an endless pulse from 1 to breathScale and back, and returns the animator
     * so the caller can keep it for cancelling.
     */
    private fun startBreathingAnimation(view: View, index: Int): ObjectAnimator {
        // index % 3 gives 0, 1 or 2, so the peak scale is 1.03, 1.05 or 1.07; for example, index 4
        // peaks at 1.05.
        val breathScale = 1.03f + (index % 3) * 0.02f

        return ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, breathScale), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, breathScale)).apply {
            // The period grows by 200 ms per index, from 2000 ms up to 3400 ms for index 7, so the
            // avatars pulse out of step.
            duration = 2000L + index * 200L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    /**
     * Cancels the scale-ins first so their end actions cannot add new pulse animators after the
     * list has been cleared.
     */
    private fun stopAvatarsAnimation() {
        getAvatarViews().forEach { it.animate().cancel() }
        breathingAnimators.forEach { it.cancel() }
        breathingAnimators.clear()
    }

    /**
     * Stops every running animation so that none keeps updating views of the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAvatarsAnimation()
        binding.obEndReady.animate().cancel()
        binding.obEndTopL.animate().cancel()
        binding.obEndPros.animate().cancel()
        valueAnimator.cancel()
        // Removing the update listener ensures setPlanReady cannot be called later from this
        // animator.
        valueAnimator.removeAllUpdateListeners()
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideCloseLeft(this)
    }

    /**
     * Pauses only a running count; together with onResume, this keeps the progress where it
     * stopped.
     */
    override fun onPause() {
        super.onPause()
        if (valueAnimator.isRunning) valueAnimator.pause()
    }

    override fun onResume() {
        super.onResume()
        // There are three cases. Once the plan has been ready, the ready screen is rebuilt without
        // logging or the reveal. A count paused in onPause continues from its value. Otherwise
        // (the first resume) the prepare phase starts.
        when {
            wasProgressInited -> setPlanReady()
            valueAnimator.isPaused -> valueAnimator.resume()
            else -> setPlanPrepare()
        }
    }

    /**
     * Starts the prepare phase. It hides the button, starts the avatars and drives the progress
     * number, the countdown and the status line from the animator.
     */
    private fun setPlanPrepare() {
        FALogEvent.logEventObEndPrepShown(this)
        startAvatarsOnboardingAnimation()
        setButtonEnabled(false)
        binding.obEndPrepare.visibility = View.VISIBLE
        binding.obEndReady.visibility = View.GONE
        val selectedGoals = ObFragment1.getGoals(this)

        valueAnimator.addUpdateListener { animator ->
            binding.obEndProgressNumber.text = buildString { append(animator.animatedValue).append('%') }
            val progress = animator.animatedValue as Int
            binding.obEndCountdown.setProgress(progress)

            // The status line changes only at these listed percentages; between them the last text
            // stays.
            when (progress) {
                0 -> binding.obEndGoals.setText(getString(R.string.obEndPrep0v2))
                15 -> binding.obEndGoals.setText(getString(goalSelectingTextRes(selectedGoals)))
                35 -> binding.obEndGoals.setText(
                    getString(
                        hardCalibratingTextRes(
                            hard
                        )
                    )
                )

                55 -> binding.obEndGoals.setText(getString(R.string.obEndPrep55v2))
                70 -> binding.obEndGoals.setText(getString(R.string.obEndPrep70v2))
                85 -> binding.obEndGoals.setText(getString(goalProjectingTextRes(selectedGoals)))
            }

            // At the end value of 100 the ready phase takes over.
            if (animator.animatedValue == 100) {
                setPlanReady()
            }
        }

        valueAnimator.start()
    }

    /**
     * Sets notifications on the calling thread, then refreshes all of them on the IO dispatcher.
     * The coroutine gets the application context rather than the activity, and lifecycleScope
     * cancels it if the activity is destroyed.
     */
    fun updateNotif() {
        ObFragment18.setNotifications(this)
        val context = applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            NorificationsSetter.updateAllNotifications(context)
        }
    }

    private fun setPlanReady() {
        // wasInitedBefore is read before the flag is set, so the ready event and the reveal happen
        // only on the first call; later calls from onResume only redraw.
        val wasInitedBefore = wasProgressInited
        if (!wasInitedBefore) FALogEvent.logEventObEndReadyShown(this)
        wasProgressInited = true
        isReady = true
        setButtonEnabled(true)
        setCalendar()

        stopAvatarsAnimation()

        binding.obEndPrepare.visibility = View.GONE
        binding.obEndReady.visibility = View.VISIBLE
        // The string resource is parsed as HTML markup.
        binding.obEndProofTitle.text = Html.fromHtml(getString(R.string.amProofTitlev2))

        if (!wasInitedBefore) {
            animateReadyReveal()
        }

        // Each feature image is loaded with its corners rounded to a 16dp radius.
        Glide.with(this).load(R.drawable.ob_end_icon1).apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16)))).into(binding.obEndFeaturesImg1)
        Glide.with(this).load(R.drawable.ob_end_icon2).apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16)))).into(binding.obEndFeaturesImg2)
        Glide.with(this).load(R.drawable.ob_end_icon3).apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16)))).into(binding.obEndFeaturesImg3)
        Glide.with(this).load(R.drawable.ob_end_icon4).apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16)))).into(binding.obEndFeaturesImg4)

        // Values outside 1..3 would leave the text unchanged, but getSelectedHard only returns 1,
        // 2 or 3.
        when (hard) {
            1 -> binding.obEndProsL33.setText(getString(R.string.OnboardingScr15Step2Text31))
            2 -> binding.obEndProsL33.setText(getString(R.string.OnboardingScr15Step2Text32))
            3 -> binding.obEndProsL33.setText(getString(R.string.OnboardingScr15Step2Text33))
        }
        binding.obEndProsL13.text = getGoalName()


        setPersonalizedFeatures()
        setFocusPlan()
    }

    private fun setButtonEnabled(isEnabled: Boolean) {
        // INVISIBLE keeps the button's layout space, so the screen does not shift when the button
        // appears.
        binding.agEndNext.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
        binding.agEndNextLayer.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    private fun getGoalName(): String = getString(ObFragment1.getGoalTextRes(this))

    private fun setPersonalizedFeatures() {
        // Limits the goal to 1..6, so 0 becomes 1 and 9 becomes 6 before the text lookups.
        val goals = ObFragment1.getGoals(this).coerceIn(1, 6)

        binding.ObEndFeature1Text.setText(kegelFeatureTextRes(hard))
        binding.ObEndFeature2Text.setText(breathworkFeatureTextRes(goals))
        binding.ObEndFeature3.setText(yogaFeatureTitleRes(goals))
        binding.ObEndFeature3Text.setText(yogaFeatureTextRes(goals))
    }

    /**
     * Logs the click, runs the completion check, creates the baseline if needed and marks the
     * greetings as shown, then sends the analytics events and finishes. Every step runs before
     * finish().
     */
    fun next() {
        FALogEvent.logEventObEndNextClicked(this)
        MoneyShower(this).conditionToShowCompleted()
        ObManager.createBaselineMeasurementIfNeeded(this)
        ObManager(this).setShowedGreetings()
        FALogEvent.logEventProgramGenSettings(this)
        FALogEvent.logEventStartingParams(this)
        FALogEvent.logEventWorkoutsCount(this, hard)
        FALogEvent.logEventObCompleted(this)
        FALogEvent.syncStaticUserProperties(this)
        FALogEvent.refreshSubStatus(this)
        FALogEvent.logEventOnboardingDiagnosticsOnce(this)
        finish()
    }

    /**
     * Takes the intent extra if it is in 1..3, then the daily repeat count if that is in 1..3, and
     * otherwise 2. When extras exist without this key, getInt returns 0, which fails the range
     * check and falls through.
     */
    private fun getSelectedHard(): Int {
        val intentHard = intent?.extras?.getInt(HARD)
        if (intentHard != null && intentHard in 1..3) return intentHard

        DailyTraining.getDailyRepeatCount(this)
            ?.takeIf { it in 1..3 }
            ?.let { return it }

        return 2
    }

    companion object {
        private const val HARD = "hard"

        /**
         * Passes the difficulty as an extra and applies the opening transition right after
         * starting the activity.
         */
        fun start(activity: Activity, hard: Int) {
            val intent = Intent(activity, GreetingsEndActivity::class.java)
            intent.putExtra(HARD, hard)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

}
