/*
 * Shows the detail screen for one habit: fixed text and images from a Habit, a start/stop/check-in
 * button, a stats grid, three progress levels and a paged calendar of done days, one page per
 * week. onCreate creates the managers, clamps the habit id, fills the fixed content and wires the
 * listeners. It then calls refreshHabitUi, which builds a HabitUiState off the main thread;
 * renderUiState draws the buttons, stats and calendar from that state. Every change that succeeds,
 * from a button or a calendar day, marks the HABITS block in PendingBlockUpdatesPrefs and
 * refreshes again. latestUiState keeps the last rendered state, and comparing it with the new one
 * decides which animations run.
 */
package taltelin.kegel.exercises.classes.habits

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.MenuItem
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.splitcompat.SplitCompat
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ActivityHabitDataBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class HabitDataActivity : AppCompatActivity() {

    private lateinit var binding: ActivityHabitDataBinding
    private lateinit var habit: Habit
    private lateinit var habitCalendarAdapter: HabitCalendarWeekAdapter
    /**
     * Set by the first inactive render, which opens the intimate card; later refreshes then leave
     * the sections the user opened alone.
     */
    private var inactiveSectionHintApplied = false
    /**
     * The newest refresh coroutine. Starting a new refresh cancels it, so an older, slower load
     * cannot render over a newer one.
     */
    private var refreshJob: Job? = null
    /**
     * Null until the first load finishes, and start-button clicks are ignored until then. Also the
     * baseline that refreshHabitUi compares against to choose animations.
     */
    private var latestUiState: HabitUiState? = null
    /**
     * Index of the visible week page. The page callback updates it, and renderCalendarSection
     * restores it, clamped, after new data arrives.
     */
    private var currentCalendarPage = 0
    /**
     * True only until the first non-empty calendar render, which opens on the newest week.
     */
    private var isFirstCalendarRender = true
    private var calendarDotsMediator: TabLayoutMediator? = null
    /**
     * Stays 1 until onCreate replaces it with the intent extra clamped to 1..18.
     */
    internal var habitId = 1

    internal lateinit var habitDbManager: HabitDbManager

    internal lateinit var habitStatsManager: HabitStatsManager

    internal lateinit var habitTrackingManager: HabitTrackingManager

    /**
     * Only used as the number shown in the upgrade hint; whether the hint appears comes from
     * HabitUiState.shouldShowUpgradeForStart.
     */
    internal val maxFreeTrackedHabits: Int = 3
    /**
     * Lazy, so it captures habitId at its first access; reading it before onCreate sets habitId
     * would fix it to 1.
     */
    internal val emptyStats by lazy { HabitStats(habitId, 0, 0, 0, 0, 0, 0) }
    /**
     * Percent animators started by setPercentAnimated, kept so they can be cancelled before a
     * re-render and in onDestroy.
     */
    private val valueAnimators = mutableListOf<ValueAnimator>()

    /**
     * A snapshot of everything the dynamic part of the screen needs. Null stats hide the stats
     * grid, and an empty calendarData hides the calendar.
     */
    internal data class HabitUiState(
        val isActive: Boolean,
        val hasHistory: Boolean,
        val shouldShowUpgradeForStart: Boolean,
        val todayStatus: HabitTrackingManager.HabitDayStatus,
        val stats: HabitStats?,
        val calendarData: List<HabitCalendarWeekUi>
    )

    /**
     * An unparsable start date returns an empty list, which hides the calendar. Done dates are
     * fetched from the start date through today, and any that fail to parse are dropped. An active
     * habit's calendar runs to today; an inactive one ends at its latest done date, or at the
     * start date if it has none.
     */
    internal fun buildCalendarData(
        startDateRaw: String,
        isActive: Boolean
    ): List<HabitCalendarWeekUi> {
        val today = LocalDate.now()
        val startDate = runCatching { LocalDate.parse(startDateRaw) }.getOrNull() ?: return emptyList()
        val todayRaw = today.toString()
        // Today is passed as LocalDate.toString gives it, in ISO yyyy-MM-dd form, matching how the
        // done dates are parsed back.
        val doneDates = habitTrackingManager.getDoneDatesInRange(habitId, startDateRaw, todayRaw)
            .mapNotNull { runCatching { LocalDate.parse(it) }.getOrNull() }
            .toSet()
        val endDate = if (isActive) {
            today
        } else {
            doneDates.maxOrNull() ?: startDate
        }
        return buildCalendarWeeks(
            startDate = startDate,
            today = today,
            endDate = endDate,
            doneDates = doneDates,
            locale = currentLocale(),
            isActive = isActive
        )
    }

    /**
     * Moves both start and end back to the locale's first day of the week and emits full 7-day
     * weeks between them, inclusive. Example with Monday-first weeks: a Wednesday start and a
     * Thursday end eight days later give the two Mondays before them, so 2 weeks and 14 cells.
     * Cells before the start or after today are padding.
     */
    private fun buildCalendarWeeks(
        startDate: LocalDate,
        today: LocalDate,
        endDate: LocalDate,
        doneDates: Set<LocalDate>,
        locale: Locale,
        isActive: Boolean
    ): List<HabitCalendarWeekUi> {
        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
        val weekStart = startDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val weekEnd = endDate.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val weeks = mutableListOf<HabitCalendarWeekUi>()
        var currentWeekStart = weekStart

        // If endDate falls in an earlier week than startDate, for example an active habit whose
        // start date is after today, the loop never runs and the empty result hides the calendar.
        while (!currentWeekStart.isAfter(weekEnd)) {
            val days = (0..6).map { offset ->
                createCalendarDayUi(
                    day = currentWeekStart.plusDays(offset.toLong()),
                    startDate = startDate,
                    today = today,
                    doneDates = doneDates,
                    locale = locale,
                    isActive = isActive
                )
            }
            weeks += HabitCalendarWeekUi(days)
            currentWeekStart = currentWeekStart.plusWeeks(1)
        }
        return weeks
    }

    /**
     * Cancels any running animation and resets the scale, so quick repeats always start from 1.
     * Grows the view by 12% over 120 ms, then shrinks it back.
     */
    private fun bumpView(view: View) {
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.animate()
            .scaleX(1.12f)
            .scaleY(1.12f)
            .setDuration(120)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(120)
                    .start()
            }
            .start()
    }

    /**
     * Called before stats are redrawn, so an old animator's update listener cannot overwrite the
     * new percent text.
     */
    private fun cancelValueAnimators() {
        valueAnimators.forEach { it.cancel() }
        valueAnimators.clear()
    }

    private fun collapseAllSections() {
        expandCard(binding.ahdWhyCard, binding.ahdWhyText, binding.ahdWhyArrow, false)
        expandCard(binding.ahdIntimateCard, binding.ahdIntimateText, binding.ahdIntimateArrow, false)
        expandCard(binding.ahdDailyCard, binding.ahdDailyText, binding.ahdDailyArrow, false)
    }

    /**
     * The order of the branches matters. Today always gets the "current" style, even before the
     * start date. Cells outside start..today never show a dot and are never completed, even if
     * their date is in doneDates.
     */
    private fun createCalendarDayUi(
        day: LocalDate,
        startDate: LocalDate,
        today: LocalDate,
        doneDates: Set<LocalDate>,
        locale: Locale,
        isActive: Boolean
    ): HabitCalendarDayUi {
        val completed = doneDates.contains(day)
        // Despite the name, this allows toggling any day from startDate through today while the
        // habit is active, not only today.
        val isTodayToggleAllowed =
            isActive && !day.isBefore(startDate) && !day.isAfter(today)

        return when {
            day == today -> HabitCalendarDayUi(
                date = day,
                weekdayLabel = formatWeekdayLabel(day, locale),
                dayNumberLabel = day.dayOfMonth.toString(),
                backgroundRes = R.drawable.habit_calendar_day_current,
                dayNumberColorRes = R.color.white,
                weekdayColorRes = R.color.Body2,
                dotRes = if (completed) R.drawable.habit_calendar_dot_white else null,
                isCompleted = completed,
                isToggleAllowed = isTodayToggleAllowed
            )

            // Padding cells in the first or last week, outside the tracked range.
            day.isAfter(today) || day.isBefore(startDate) -> HabitCalendarDayUi(
                date = day,
                weekdayLabel = formatWeekdayLabel(day, locale),
                dayNumberLabel = day.dayOfMonth.toString(),
                backgroundRes = R.drawable.habit_calendar_day_default,
                dayNumberColorRes = R.color.Headline,
                weekdayColorRes = R.color.Body2,
                dotRes = null,
                isCompleted = false,
                isToggleAllowed = isTodayToggleAllowed
            )

            // A done day inside the range, other than today.
            completed -> HabitCalendarDayUi(
                date = day,
                weekdayLabel = formatWeekdayLabel(day, locale),
                dayNumberLabel = day.dayOfMonth.toString(),
                backgroundRes = R.drawable.habit_calendar_day_done,
                dayNumberColorRes = R.color.Headline,
                weekdayColorRes = R.color.Body2,
                dotRes = R.drawable.habit_calendar_dot_green,
                isCompleted = true,
                isToggleAllowed = isTodayToggleAllowed
            )

            else -> HabitCalendarDayUi(
                date = day,
                weekdayLabel = formatWeekdayLabel(day, locale),
                dayNumberLabel = day.dayOfMonth.toString(),
                backgroundRes = R.drawable.habit_calendar_day_default,
                dayNumberColorRes = R.color.Headline,
                weekdayColorRes = R.color.Body2,
                dotRes = null,
                isCompleted = false,
                isToggleAllowed = isTodayToggleAllowed
            )
        }
    }

    /**
     * Uses the first configured app locale and falls back to the JVM default.
     */
    private fun currentLocale(): Locale =
        ConfigurationCompat.getLocales(resources.configuration)[0] ?: Locale.getDefault()

    /**
     * Takes the short weekday name, strips dots that some locales use in abbreviations, and
     * capitalises the first letter in that locale. For example, "lun." becomes "Lun".
     */
    private fun formatWeekdayLabel(day: LocalDate, locale: Locale): String {
        val raw = day.dayOfWeek.getDisplayName(TextStyle.SHORT, locale).replace(".", "")
        return raw.replaceFirstChar { ch ->
            if (ch.isLowerCase()) ch.titlecase(locale) else ch.toString()
        }
    }

    /**
     * The text shows or hides at once, the arrow rotates to 90 or 0 degrees over 180 ms, and
     * collapsed cards are dimmed to 0.92 alpha.
     */
    private fun expandCard(card: LinearLayout, text: TextView, arrow: ImageView, expanded: Boolean) {
        text.visibility = if (expanded) View.VISIBLE else View.GONE
        arrow.animate().rotation(if (expanded) 90f else 0f).setDuration(180).start()
        card.alpha = if (expanded) 1f else 0.92f
    }

    /**
     * Days that may not be toggled are ignored. The toggle runs on the IO dispatcher, and the
     * block is marked and the screen refreshed only if the toggle reports a change.
     */
    internal fun onCalendarDayClicked(day: HabitCalendarDayUi) {
        if (!day.isToggleAllowed) return
        lifecycleScope.launch {
            val updated = withContext(Dispatchers.IO) {
                toggleHabitDay(day = day, activity = this@HabitDataActivity)
            }
            if (updated) {
                PendingBlockUpdatesPrefs(this@HabitDataActivity).markChanged(BlockKey.HABITS)
                refreshHabitUi()
            }
        }
    }

    private fun refreshHabitUi() {
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            val state = withContext(Dispatchers.IO) {
                loadHabitUiState(this@HabitDataActivity)
            }
            val previousState = latestUiState
            // True only when a previous state was inactive and the new one is active; the first
            // load never animates.
            val activationChanged = previousState?.isActive == false && state.isActive
            // Values bump only when the habit was active both before and after, as on a check-in,
            // not when tracking has just started.
            val statsShouldAnimate = previousState?.isActive == true && state.isActive
            latestUiState = state
            renderUiState(
                state,
                animateActivation = activationChanged,
                animateValues = statsShouldAnimate
            )
        }
    }

    /**
     * The icon and its padding are reset every time, because this same button shows the crown in
     * only one of its states.
     */
    private fun renderActionButtons(state: HabitUiState) {
        binding.ahdStopTracking.visibility = if (state.isActive) View.VISIBLE else View.GONE
        binding.ahdStartButton.icon = null
        binding.ahdStartButton.iconPadding = 0
        if (!state.isActive) {
            binding.ahdStartButton.visibility = View.VISIBLE
            binding.ahdStartButton.setText(
                if (state.hasHistory) R.string.continueGo
                else R.string.ahdStartButton
            )
            // The crown and the hint appear only when starting tracking would need an upgrade; the
            // hint shows the free-habit limit.
            if (state.shouldShowUpgradeForStart) {
                binding.ahdStartButton.icon = AppCompatResources.getDrawable(this, R.drawable.icn_crown)
                binding.ahdStartButton.iconGravity =
                    com.google.android.material.button.MaterialButton.ICON_GRAVITY_TEXT_START
                binding.ahdStartButton.iconPadding = MUtils2.getDp(8)
                binding.ahdUpgradeHint.text =
                    getString(R.string.ahdUpgradeHabitLimit, maxFreeTrackedHabits)
                binding.ahdUpgradeHint.visibility = View.VISIBLE
            } else {
                binding.ahdUpgradeHint.visibility = View.GONE
            }
        } else {
            // Active: the button switches between marking today done and undoing today's check-in.
            binding.ahdUpgradeHint.visibility = View.GONE
            binding.ahdStartButton.visibility = View.VISIBLE
            binding.ahdStartButton.setText(
                if (state.todayStatus == HabitTrackingManager.HabitDayStatus.DONE) {
                    R.string.ahdUndoTodayButton
                } else {
                    R.string.ahdDoneTodayButton
                }
            )
        }
    }

    /**
     * No weeks hides the whole section and clears the adapter, and the indicator and page position
     * are left alone.
     */
    private fun renderCalendarSection(state: HabitUiState) {
        val isEmpty = state.calendarData.isEmpty()
        if (isEmpty) {
            binding.ahdCalendarSection.visibility = View.GONE
            habitCalendarAdapter.submitItems(emptyList())
            return
        }
        binding.ahdCalendarSection.visibility = View.VISIBLE
        habitCalendarAdapter.submitItems(state.calendarData)
        updateCalendarIndicatorMode(state.calendarData.size)
        // The first render opens on the newest week. Later renders keep the user's page, clamped
        // because the week count can shrink, for example when stopping tracking ends the calendar
        // at the last done date.
        currentCalendarPage = if (isFirstCalendarRender) {
            state.calendarData.lastIndex
        } else {
            currentCalendarPage.coerceIn(0, state.calendarData.lastIndex)
        }
        isFirstCalendarRender = false
        val targetPage = currentCalendarPage
        // Posted so the pager has taken the new items before it jumps. The jump is not smooth, and
        // the text indicator is updated to match.
        binding.ahdCalendarPager.post {
            binding.ahdCalendarPager.setCurrentItem(targetPage, false)
            updateCalendarPageIndicator(targetPage, state.calendarData.size)
        }
    }

    private fun renderDifficulty(level: Int) {
        binding.ahdHard.setImageResource(ComplexInfo.getHardLevelNew(level))
    }

    /**
     * Without stats the grid is hidden, but the progress levels still show as zero done days.
     */
    private fun renderStatsSection(state: HabitUiState, animateValues: Boolean = false) {
        val stats = state.stats
        if (stats == null) {
            binding.ahdStatsSection.visibility = View.GONE
            updateProgressSection(doneDays = 0)
            return
        }
        binding.ahdStatsSection.visibility = View.VISIBLE
        // Cancelled before any new text is set, so no stale percent animation keeps running.
        cancelValueAnimators()
        setCounterAnimated(binding.ahdDaysSinceStartCard.ihscValue, stats.daysSinceStart, animateValues)
        setCounterAnimated(binding.ahdDoneDaysCard.ihscValue, stats.doneDays, animateValues)
        setCounterAnimated(binding.ahdMissedDaysCard.ihscValue, stats.missedDays, animateValues)
        setPercentAnimated(
            binding.ahdCompletionPercentCard.ihscValue,
            stats.completionPercent,
            animateValues
        )
        setCounterAnimated(binding.ahdCurrentStreakCard.ihscValue, stats.currentStreak, animateValues)
        setCounterAnimated(binding.ahdMaxStreakCard.ihscValue, stats.maxStreak, animateValues)
        updateProgressSection(stats.doneDays, animate = animateValues)
    }

    private fun renderUiState(
        state: HabitUiState,
        animateActivation: Boolean = false,
        animateValues: Boolean = false
    ) {
        // Starts the transition before any view changes, so the visibility changes when tracking
        // begins animate.
        if (animateActivation) {
            TransitionManager.beginDelayedTransition(binding.ahdContent, AutoTransition())
        }
        renderActionButtons(state)
        renderStatsSection(state, animateValues)
        renderCalendarSection(state)
        // Applies only on the first inactive render: all sections collapse and the intimate card
        // opens.
        if (!state.isActive && !inactiveSectionHintApplied) {
            inactiveSectionHintApplied = true
            collapseAllSections()
            expandCard(binding.ahdIntimateCard, binding.ahdIntimateText, binding.ahdIntimateArrow, true)
        }
    }

    /**
     * Pops the view in from zero scale to full size over 220 ms with an overshoot.
     */
    private fun scaleInView(view: View) {
        view.animate().cancel()
        view.scaleX = 0f
        view.scaleY = 0f
        view.animate()
            .scaleX(1f)
            .scaleY(1f)
            .setDuration(220)
            .setInterpolator(OvershootInterpolator())
            .start()
    }

    private fun setCounterAnimated(view: TextView, value: Int, animate: Boolean) {
        val formatted = value.toString()
        // Compared before the text is set, so a refresh that leaves the number unchanged does not
        // bump it.
        val changed = view.text?.toString() != formatted
        view.text = formatted
        if (animate && changed) {
            bumpView(view)
        }
    }

    /**
     * Reads the old value by keeping only the digits of the current text; for example, "42 %"
     * gives 42. If animation is off, no digits are found (as on the first render) or the value is
     * unchanged, the text is set directly. Otherwise it counts from the old value to the new one
     * over 500 ms.
     */
    private fun setPercentAnimated(view: TextView, value: Int, animate: Boolean) {
        val from = view.text?.toString()?.filter(Char::isDigit)?.toIntOrNull()
        if (!animate || from == null || from == value) {
            view.text = getString(R.string.ahdStatPercentValue, value)
            return
        }
        val animator = ValueAnimator.ofInt(from, value).apply {
            duration = 500
            addUpdateListener {
                view.text = getString(R.string.ahdStatPercentValue, it.animatedValue as Int)
            }
        }
        valueAnimators += animator
        animator.start()
    }

    /**
     * What the start button does depends on the last rendered state. Each branch returns whether
     * something changed, and only a change triggers the block mark and a refresh.
     */
    private fun setupActions() {
        binding.ahdStartButton.setOnClickListener {
            val state = latestUiState ?: return@setOnClickListener
            val changed = if (state.isActive) {
                if (state.todayStatus == HabitTrackingManager.HabitDayStatus.DONE) {
                    habitTrackingManager.clearTodayCheckin(habitId)
                } else {
                    habitTrackingManager.markHabitDoneToday(habitId)
                }
            } else {
                // Inactive and over the free limit: open the paywall and report no change.
                if (state.shouldShowUpgradeForStart) {
                    Money.startPaywall(this, MoneySourceToBuy.HABIT)
                    false
                } else {
                    // The event is logged only when activation reports a change.
                    habitDbManager.activateHabit(habitId).also {
                        if (it) {
                            FALogEvent.logEventHabitAddedToTracking(this, habitId)
                        }
                    }
                }
            }
            if (changed) {
                PendingBlockUpdatesPrefs(this).markChanged(BlockKey.HABITS)
                refreshHabitUi()
            }
        }
        // Stopping is logged, marked and refreshed only when deactivation reports a change.
        binding.ahdStopTracking.setOnClickListener {
            val changed = habitDbManager.deactivateHabit(habitId)
            if (changed) {
                FALogEvent.logEventHabitTrackingStopped(this, habitId)
                PendingBlockUpdatesPrefs(this).markChanged(BlockKey.HABITS)
                refreshHabitUi()
            }
        }
        // The three text sections act as an accordion: at most one is open at a time.
        binding.ahdWhyCard.setOnClickListener {
            toggleSection(binding.ahdWhyCard, binding.ahdWhyText, binding.ahdWhyArrow)
        }
        binding.ahdIntimateCard.setOnClickListener {
            toggleSection(binding.ahdIntimateCard, binding.ahdIntimateText, binding.ahdIntimateArrow)
        }
        binding.ahdDailyCard.setOnClickListener {
            toggleSection(binding.ahdDailyCard, binding.ahdDailyText, binding.ahdDailyArrow)
        }
    }

    /**
     * Runs once from onCreate. It depends on habit and habitCalendarAdapter already being set. The
     * tab configuration block is empty, so the dots only mirror the pager position.
     */
    private fun setupContent() {
        binding.ahdHeroImage.setImageResource(habit.img)
        binding.ahdTitle.text = habit.getName()
        binding.ahdCategory.text = habit.category
        binding.ahdWhyText.text = habit.why
        binding.ahdIntimateText.text = habit.intimate
        binding.ahdDailyText.text = habit.daily
        renderDifficulty(habit.difficulty)
        setupStatsSection()
        setupProgressSection()
        binding.ahdCalendarPager.adapter = habitCalendarAdapter
        // Keeps one neighbouring week page built on each side.
        binding.ahdCalendarPager.offscreenPageLimit = 1
        binding.ahdCalendarPager.registerOnPageChangeCallback(calendarPageChangeCallback)
        calendarDotsMediator = TabLayoutMediator(
            binding.ahdCalendarDots,
            binding.ahdCalendarPager
        ) { _, _ -> }.also { it.attach() }
        expandCard(binding.ahdWhyCard, binding.ahdWhyText, binding.ahdWhyArrow, false)
        expandCard(binding.ahdIntimateCard, binding.ahdIntimateText, binding.ahdIntimateArrow, false)
        expandCard(binding.ahdDailyCard, binding.ahdDailyText, binding.ahdDailyArrow, false)
    }

    private fun setupProgressSection() {
        binding.ahdProgressLevel1Row.ihprIcon.setImageResource(R.drawable.habit_level1)
        binding.ahdProgressLevel1Row.ihprTitle.setText(R.string.ahdProgressLevel1)
        binding.ahdProgressLevel1Row.ihprTarget.setText(R.string.ahdProgressTargetLevel1)
        binding.ahdProgressLevel2Row.ihprIcon.setImageResource(R.drawable.habit_level2)
        binding.ahdProgressLevel2Row.ihprTitle.setText(R.string.ahdProgressLevel2)
        binding.ahdProgressLevel2Row.ihprTarget.setText(R.string.ahdProgressTargetLevel2)
        binding.ahdProgressLevel3Row.ihprIcon.setImageResource(R.drawable.habit_level3)
        binding.ahdProgressLevel3Row.ihprTitle.setText(R.string.ahdProgressLevel3)
        binding.ahdProgressLevel3Row.ihprTarget.setText(R.string.ahdProgressTargetLevel3)
    }

    private fun setupStatsSection() {
        binding.ahdDaysSinceStartCard.ihscLabel.setText(R.string.ahdStatDaysSinceStart)
        binding.ahdDoneDaysCard.ihscLabel.setText(R.string.ahdStatDoneDays)
        binding.ahdMissedDaysCard.ihscLabel.setText(R.string.ahdStatMissedDays)
        binding.ahdCompletionPercentCard.ihscLabel.setText(R.string.ahdStatCompletionPercent)
        binding.ahdCurrentStreakCard.ihscLabel.setText(R.string.ahdStatCurrentStreak)
        binding.ahdMaxStreakCard.ihscLabel.setText(R.string.ahdStatMaxStreak)
    }

    private fun toggleSection(card: LinearLayout, text: TextView, arrow: ImageView) {
        // Read before collapseAllSections hides every text. Tapping the open card therefore just
        // closes it.
        val expanding = text.visibility != View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.ahdSections, AutoTransition())
        collapseAllSections()
        if (expanding) {
            expandCard(card, text, arrow, true)
        }
    }

    /**
     * One page or none shows no indicator, 2 to 5 pages show dots, and more than 5 show a numeric
     * page label instead.
     */
    private fun updateCalendarIndicatorMode(pageCount: Int) {
        if (pageCount <= 1) {
            binding.ahdCalendarDots.visibility = View.GONE
            binding.ahdCalendarPageText.visibility = View.GONE
            return
        }
        val useNumericLabel = pageCount > 5
        binding.ahdCalendarDots.visibility = if (useNumericLabel) View.GONE else View.VISIBLE
        binding.ahdCalendarPageText.visibility = if (useNumericLabel) View.VISIBLE else View.GONE
    }

    private fun updateCalendarPageIndicator(position: Int, pageCount: Int) {
        // The text is used only in numeric mode; the position is 0-based, so page index 0 of 8
        // reads as 1 of 8.
        if (pageCount <= 5) return
        binding.ahdCalendarPageText.text =
            getString(R.string.ahdCalendarPageIndicator, position + 1, pageCount)
    }

    /**
     * A level is complete once doneDays reaches its threshold, and its percent shows only while it
     * is incomplete and the previous level is reached. Example with 10 done days: level 1 (7)
     * shows the check; level 2 (14) shows 10*100/14 = 71; level 3 hides its percent because 10 <
     * 14. The cap of 99 keeps 100 from showing without the check.
     */
    private fun updateProgressLevel(
        level: Int,
        threshold: Int,
        doneDays: Int,
        percentView: TextView,
        targetView: TextView,
        checkView: android.widget.ImageView,
        animate: Boolean
    ) {
        val completed = doneDays >= threshold
        // A level shows its percentage only once the previous level's threshold is reached
        val showPercent = !completed && when (level) {
            1 -> true
            2 -> doneDays >= 7
            3 -> doneDays >= 14
            else -> false
        }
        // Read before the visibility changes, so the check pops in only when this update crosses
        // the threshold.
        val wasCompleted = checkView.visibility == View.VISIBLE
        checkView.visibility = if (completed) View.VISIBLE else View.GONE
        targetView.visibility = if (completed) View.GONE else View.VISIBLE
        percentView.visibility = if (showPercent) View.VISIBLE else View.GONE
        if (showPercent) {
            val percent = ((doneDays * 100f) / threshold).toInt().coerceIn(0, 99)
            setPercentAnimated(percentView, percent, animate)
        }
        if (animate && completed && !wasCompleted) {
            scaleInView(checkView)
        }
        when (level) {
            1 -> targetView.setText(R.string.ahdProgressTargetLevel1)
            2 -> targetView.setText(R.string.ahdProgressTargetLevel2)
            3 -> targetView.setText(R.string.ahdProgressTargetLevel3)
            else -> targetView.text = ""
        }
    }

    /**
     * The section is always made visible, and its thresholds are 7, 14 and 21 done days.
     */
    private fun updateProgressSection(doneDays: Int, animate: Boolean = false) {
        binding.ahdProgressSection.visibility = View.VISIBLE
        updateProgressLevel(
            1,
            7,
            doneDays,
            binding.ahdProgressLevel1Row.ihprPercent,
            binding.ahdProgressLevel1Row.ihprTarget,
            binding.ahdProgressLevel1Row.ihprCheck,
            animate
        )
        updateProgressLevel(
            2,
            14,
            doneDays,
            binding.ahdProgressLevel2Row.ihprPercent,
            binding.ahdProgressLevel2Row.ihprTarget,
            binding.ahdProgressLevel2Row.ihprCheck,
            animate
        )
        updateProgressLevel(
            3,
            21,
            doneDays,
            binding.ahdProgressLevel3Row.ihprPercent,
            binding.ahdProgressLevel3Row.ihprTarget,
            binding.ahdProgressLevel3Row.ihprCheck,
            animate
        )
    }

    /**
     * Records the page the user swipes to, so re-renders can return to it, and updates the numeric
     * label.
     */
    private val calendarPageChangeCallback = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentCalendarPage = position
            updateCalendarPageIndicator(position, habitCalendarAdapter.itemCount)
        }
    }

    /**
     * Wraps the base context with the app's locale handling before SplitCompat installs into the
     * activity.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the app's closing transition replaces the default one.
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHabitDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.ahdToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        with(MUtils2) {
            binding.ahdToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.ahdStartButton.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 24)
        }
        title = ""
        // Managers, the id, habit and the adapter must all exist before setupContent; the
        // listeners are wired before the first refresh.
        habitDbManager = HabitDbManager(this)
        habitStatsManager = HabitStatsManager(this)
        habitTrackingManager = HabitTrackingManager(this)
        // A missing extra falls back to 1, and out-of-range ids are forced into 1..18.
        habitId = intent.getIntExtra(EXTRA_HABIT_ID, 1).coerceIn(1, 18)
        habit = Habit(this, habitId)
        habitCalendarAdapter = HabitCalendarWeekAdapter(::onCalendarDayClicked)
        setupContent()
        setupActions()
        refreshHabitUi()
    }

    override fun onDestroy() {
        // Stops animators and unhooks the pager callback and tab mediator before the views are
        // torn down.
        cancelValueAnimators()
        binding.ahdCalendarPager.unregisterOnPageChangeCallback(calendarPageChangeCallback)
        calendarDotsMediator?.detach()
        calendarDotsMediator = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen, using the closing transition in finish.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_HABIT_ID = "extra_habit_id"

        /**
         * Opens the screen for the given habit id, or 3 if none is given, then applies the opening
         * transition.
         */
        fun start(activity: Activity, id: Int = 3) {
            val intent = Intent(activity, HabitDataActivity::class.java)
            intent.putExtra(EXTRA_HABIT_ID, id)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
