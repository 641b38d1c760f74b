/*
 * Drives the home screen as one RecyclerView adapter whose items are whole dashboard blocks:
 * weekly plan, Pro banner, info, ads, calendar, personal workouts, habits, breathing,
 * measurements, strength and tips. The constructor loads every block's data from its managers and
 * preferences into cached fields, builds a WeeksSnapshot, then fills blockOrder, whose index is
 * the adapter position. getItemViewType maps each entry to a view type, and each inner holder
 * binds only from the cached fields. To refresh a block, recomputeBlock must rebuild its cache
 * before applyBlockChange notifies its position. applyPendingChanges does the rebuild on
 * Dispatchers.IO and notifies afterwards, while holder actions call the same pair directly.
 */
package taltelin.kegel.exercises.presentation.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.HistoryActivity
import taltelin.kegel.exercises.HistoryCalendarActivity
import taltelin.kegel.exercises.MoneyMorePwActivity
import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingCreatorActivity
import taltelin.kegel.exercises.classes.ads.AdsMain
import taltelin.kegel.exercises.classes.breath.BreathAdapterHome
import taltelin.kegel.exercises.classes.breath.BreathDataForHomeUC
import taltelin.kegel.exercises.classes.breath.BreathProgramsActivity
import taltelin.kegel.exercises.classes.habits.Habit
import taltelin.kegel.exercises.classes.habits.HabitDataActivity
import taltelin.kegel.exercises.classes.habits.HabitDbManager
import taltelin.kegel.exercises.classes.habits.HabitInfoActivity
import taltelin.kegel.exercises.classes.habits.HabitListActivity
import taltelin.kegel.exercises.classes.habits.HabitTrackingManager
import taltelin.kegel.exercises.classes.info.FaqSource
import taltelin.kegel.exercises.classes.info.InfoAdapter
import taltelin.kegel.exercises.classes.info.InfoData
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsActivity
import taltelin.kegel.exercises.classes.measure.MeasthInfoActivity
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.classes.strength.StrengthHomeData
import taltelin.kegel.exercises.classes.strength.StrengthInfoActivity
import taltelin.kegel.exercises.classes.strength.StrengthLevel
import taltelin.kegel.exercises.classes.strength.StrengthManager
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.databinding.FragmentHomeMainBreathBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainCalBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainHabitsBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainInfoBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainMeasBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainPersonalBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainProBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainStrengthBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainTipBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMainWeeksBinding
import taltelin.kegel.exercises.databinding.FragmentHomeMeasNdBinding
import taltelin.kegel.exercises.databinding.ItemHomeHabitTodayBinding
import taltelin.kegel.exercises.databinding.ListNativeAdsMarginBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.DailyTraining
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.helpers.setVisibleAsRecyclerItem
import taltelin.kegel.exercises.presentation.strength.StrengthInfo1
import taltelin.kegel.exercises.presentation.strength.StrengthStat
import taltelin.kegel.exercises.presentation.strength.StrengthTest

/**
 * Every holder is an inner class, so it reads the adapter's cached fields directly. context must
 * be an Activity, and toggleHabit only does anything when it is also an AppCompatActivity.
 */
class HomeMainAdapter(
    internal val context: Activity,
) : RecyclerView.Adapter<ViewHolder>() {
    companion object {
        /**
         * Key in the "myprefs" SharedPreferences file that stores whether the measurement list is
         * expanded, so the choice survives rebinds and new adapters.
         */
        private const val KEY_MEAS_LIST_EXPANDED = "keyMeasListExpanded"
        /**
         * While collapsed, a list longer than this shows only its first 3 entries. With 3 or fewer
         * entries the expand control is hidden whatever the stored flag says.
         */
        private const val MEAS_COLLAPSE_THRESHOLD = 3

        /**
         * These values are both RecyclerView view types and the entries of blockOrder, so each
         * must stay unique.
         */
        const val TYPE_WEEKS = 0
        const val TYPE_PRO = 1
        const val TYPE_INFO = 2
        const val TYPE_ADS = 3
        const val TYPE_CALENDAR = 4
        const val TYPE_PERSONAL = 5
        const val TYPE_BREATH = 6
        const val TYPE_MEAS = 7
        const val TYPE_STRENGTH = 8
        const val TYPE_TIPS = 9
        const val TYPE_HABITS = 10
        /**
         * Only ever a view type: getItemViewType substitutes it for TYPE_MEAS, so it never appears
         * in blockOrder. Notifications for the measurement block must therefore look up TYPE_MEAS.
         */
        const val TYPE_MEAS_ND = 11
    }

    /**
     * Cached at construction and refreshed only by recomputeBlock for CALENDAR or PRO. HMProVH
     * also asks the manager again, so the offer variant appears only when both checks are true.
     */
    private var isWinbackOfferVisible = WinbackOfferManager(context).isOfferVisible()
    /**
     * Today's completed count. Together with totalCnt it decides whether the calendar card counts
     * as done, and recomputeBlock(CALENDAR) reloads both.
     */
    private var todayCnt: Int = DailyTraining.getTodayProgress(context)
    var totalCnt: Int = DailyTraining.getDailyRepeatCount(context)
    /**
     * Read once in the constructor and never reassigned. Every holder that gates Pro content
     * checks this same value.
     */
    private val hasPro = Money.isProEnabled(context)
    val infoData = InfoData(context)
    /**
     * recomputeBlock(STRENGTH) replaces it. lastResult <= 0 is treated as "no test yet" by both
     * the strength card and the block-order promotion.
     */
    var strengthManagerData: StrengthHomeData = StrengthManager(context).getHomeData()
    /**
     * This and the four fields below form one group that recomputeBlock(MEAS) rebuilds together
     * from a fresh MeasParams.
     */
    private var measParams: MeasParams = MeasParams(context)
    private var isHasParams: Boolean = measParams.hasTrackableParams()
    private var measHomeDataCache: List<MeasParams.HomeMainMeasAdapterData> = measParams.getDataForHome()
    private var shouldShowMeasReminder: Boolean = measParams.shouldShowMeasurementReminder()
    private var wasMeasuredTodayCache: Boolean = measParams.wasMeasuredToday()
    /**
     * Passed unchanged to a new BreathAdapterHome on every bind of the breathing block.
     */
    private var breathDataForHomeUC: Map<Int, BreathDataForHomeUC.BreathDataForHome> = BreathDataForHomeUC(context).get()
    private var completedHistoryVisible = false
    /**
     * Read once. Values 0..2 allow Strength to be moved up, and values above 9 show the Pro label
     * on the tip card.
     */
    val daysInApp = AppStartDataManager(context).getDaysPassedFromAppStart()
    /**
     * Local copy of today's tip clicks. The tip click handler overwrites it with the count
     * returned by incrementTodayClicks.
     */
    private var tipClicksToday: Int = TipClicksPrefs(context).getTodayClicks()
    /**
     * One-shot flag: updateAds sets it, and the next HMAds bind clears it before reloading the ad.
     */
    private var forceRefreshAds = false
    /**
     * Must be declared before homeHabitsCache, because property initializers run in declaration
     * order and getHomeHabits reads this manager.
     */
    internal val habitTrackingManager = HabitTrackingManager(context)
    private var homeHabitsCache: List<HomeHabitItem> = getHomeHabits()
    private val habitsPromoPrefs = HabitsPromoPrefs(context)
    /**
     * Weekly workout data, active day, streak and weekly time shown by the calendar card. It is
     * rebuilt only by recomputeBlock(CALENDAR).
     */
    private var progressResultCache: HomeProgressResult = GetHomeProgressUseCase(context).execute()
    /**
     * buildWeeksSnapshot reads hasPro and context, so this initializer has to stay below hasPro.
     */
    private var weeksSnapshot: WeeksSnapshot = buildWeeksSnapshot()
    /**
     * Adapter position equals the index in this list. It is filled once by setupBlockOrder and
     * never changes afterwards, so hidden blocks keep their positions.
     */
    internal val blockOrder = mutableListOf<Int>()
    /**
     * Copied out of the snapshot so recomputeBlock(PERSONAL) can change this flag without
     * rebuilding the whole snapshot. recomputeBlock(WEEKS) copies both flags again.
     */
    private var shouldShowPersonalBlock: Boolean = weeksSnapshot.shouldShowPersonalBlock
    private var isNeedToShowProBlock: Boolean = weeksSnapshot.isNeedToShowProBlock

    /**
     * Runs after every initializer above, because setupBlockOrder reads infoData, homeHabitsCache,
     * habitsPromoPrefs, daysInApp and strengthManagerData.
     */
    init {
        setupBlockOrder()
    }

    /**
     * The flag makes the next HMAds bind reload the ad even if one is already shown. It is then
     * consumed by whichever HMAds holder binds first.
     */
    fun updateAds() {
        forceRefreshAds = true
        safeNotifyTypeChanged(TYPE_ADS)
    }

    /**
     * Reads the current week from the database through a PDBHelper that is closed in finally even
     * when the query throws. It then combines the week list, that week's days and the target day
     * into one immutable value.
     */
    private fun buildWeeksSnapshot(): WeeksSnapshot {
        val pdbHelper = PDBHelper(context)
        val initialWeek = try {
            DailyTraining.getTodayWeek(context, pdbHelper.readableDatabase)
        } finally {
            pdbHelper.close()
        }
        val weekQueryResult = HomeWeekAdapter.queryWeekData(context)
        // Takes the completed count for the current week. If that week is missing from the query
        // result, the count falls back to 7.
        val weekProgress = weekQueryResult.weeks
            .firstOrNull { it.week == initialWeek }
            ?.completed
            ?: 7
        val activeDay = PreWorkout.getActiveDay(context)
        val savedTodayDayId = DailyTraining.getTodayProgressDayId(context)
        // Outside week 0 a saved day id wins. For example, in week 2 a saved id of 12 gives 12,
        // while a saved id of 0 falls through to the active day.
        val targetDayId = when {
            // Week 0 holds the personal workouts
            initialWeek == 0 -> activeDay
            savedTodayDayId > 0 -> savedTodayDayId
            else -> activeDay
        }
        val dayData = HomeDayAdapter.queryDayData(context, initialWeek, hasPro)
        // Both block flags are derived here. Personal shows only with Pro and no personal week.
        // For example, if getFirstLockedWorkoutId returned 8, a user without Pro whose active day
        // is 7 or more would see the Pro block.
        return WeeksSnapshot(
            initialWeek = initialWeek,
            weekData = weekQueryResult.weeks,
            hasPersonal = weekQueryResult.hasPersonal,
            weekProgress = weekProgress,
            dayData = dayData,
            targetDayId = targetDayId,
            shouldShowPersonalBlock = !weekQueryResult.hasPersonal && hasPro,
            isNeedToShowProBlock = activeDay >= Money.getFirstLockedWorkoutId() - 1 && !hasPro,
        )
    }

    /**
     * Rebuilds the caches of all keys, then notifies each block. An empty list returns before any
     * thread switch.
     */
    suspend fun applyPendingChanges(keys: List<BlockKey>) {
        if (keys.isEmpty()) return
        // All cache rebuilds run here first, so database and preference reads stay off the
        // caller's dispatcher.
        withContext(Dispatchers.IO) {
            keys.forEach { recomputeBlock(it) }
        }
        // withContext has returned to the caller's dispatcher, so notifications run there in list
        // order. For example, [MEAS, CALENDAR] notifies Calendar, then Meas, then Pro, then
        // Calendar again.
        keys.forEach { key ->
            applyBlockChange(key)
        }
    }

    /**
     * Clears the list first, so calling it again cannot duplicate entries.
     */
    private fun setupBlockOrder() {
        blockOrder.clear()
        val pagesReadCount = infoData.pagesReadCount()
        // The only difference between the two lists is where Info sits. For example, with 6 pages
        // read it is the 11th and last block; with 5 or fewer it is the third.
        val initialOrder = if (pagesReadCount > 5) {
            // Many info pages read: Info at the very bottom
            listOf(
                TYPE_WEEKS, TYPE_PRO, TYPE_ADS, TYPE_CALENDAR, TYPE_PERSONAL, TYPE_HABITS,
                TYPE_BREATH, TYPE_MEAS, TYPE_STRENGTH, TYPE_TIPS, TYPE_INFO
            )
        } else {
            // Few info pages read: Info near the top
            listOf(
                TYPE_WEEKS, TYPE_PRO, TYPE_INFO, TYPE_ADS, TYPE_CALENDAR, TYPE_PERSONAL, TYPE_HABITS,
                TYPE_BREATH, TYPE_MEAS, TYPE_STRENGTH, TYPE_TIPS
            )
        }
        blockOrder.addAll(initialOrder)

        // Move Habits to bottom if list is empty (after 4 days ignored)
        if (homeHabitsCache.isEmpty() && habitsPromoPrefs.daysIgnored >= 4) {
            val idx = blockOrder.indexOf(TYPE_HABITS)
            if (idx != -1) {
                blockOrder.removeAt(idx)
                // add appends at the end, so Habits ends up after Info when Info was already
                // placed last.
                blockOrder.add(TYPE_HABITS)
            }
        }

        // Move Strength up (after Weeks) if first 3 days without any test
        if (shouldPromoteStrength()) {
            // This runs after the Habits move, so a demoted Habits stays last while Strength moves
            // up.
            val idx = blockOrder.indexOf(TYPE_STRENGTH)
            if (idx != -1) {
                blockOrder.removeAt(idx)
                // Looked up again after the removal, because removeAt can shift indices. With the
                // default order, Weeks is at 0, so Strength moves from index 9 to index 1.
                val weeksIdx = blockOrder.indexOf(TYPE_WEEKS)
                val insertIdx = if (weeksIdx != -1) weeksIdx + 1 else 0
                blockOrder.add(insertIdx, TYPE_STRENGTH)
            }
        }
    }

    /**
     * Promotion applies only in the first three days. For example, daysInApp 2 with no result
     * promotes Strength; daysInApp 3 does not.
     */
    private fun shouldPromoteStrength(): Boolean =
        daysInApp in 0..2 && strengthManagerData.lastResult <= 0

    override fun getItemCount(): Int = blockOrder.size

    /**
     * Measurement block positions switch to the no-data layout while there are no trackable params
     * or the home data list is empty. The position itself keeps TYPE_MEAS in blockOrder.
     */
    override fun getItemViewType(position: Int): Int {
        val originalType = blockOrder[position]
        return if (originalType == TYPE_MEAS && (!isHasParams || measHomeDataCache.isEmpty())) {
            TYPE_MEAS_ND
        } else originalType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any unknown view type falls back to the measurement no-data holder, so creation never
        // fails on an unexpected type.
        return when (viewType) {
            TYPE_WEEKS -> HMWeeks(FragmentHomeMainWeeksBinding.inflate(inflater, parent, false))
            TYPE_PRO -> HMProVH(FragmentHomeMainProBinding.inflate(inflater, parent, false))
            TYPE_INFO -> HMInfo(FragmentHomeMainInfoBinding.inflate(inflater, parent, false))
            TYPE_ADS -> HMAds(ListNativeAdsMarginBinding.inflate(inflater, parent, false))
            TYPE_CALENDAR -> HMCal(FragmentHomeMainCalBinding.inflate(inflater, parent, false))
            TYPE_PERSONAL -> HMPersonal(FragmentHomeMainPersonalBinding.inflate(inflater, parent, false))
            TYPE_BREATH -> HMBreathVH(FragmentHomeMainBreathBinding.inflate(inflater, parent, false))
            TYPE_MEAS -> HMMeas(FragmentHomeMainMeasBinding.inflate(inflater, parent, false))
            TYPE_STRENGTH -> HMStrengthVH(FragmentHomeMainStrengthBinding.inflate(inflater, parent, false))
            TYPE_TIPS -> HMTipsVH(FragmentHomeMainTipBinding.inflate(inflater, parent, false))
            TYPE_HABITS -> HMHabitsVH(FragmentHomeMainHabitsBinding.inflate(inflater, parent, false))
            TYPE_MEAS_ND -> HMMeasNd(FragmentHomeMeasNdBinding.inflate(inflater, parent, false))
            else -> HMMeasNd(FragmentHomeMeasNdBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Dispatches on the holder's view type rather than blockOrder, so a TYPE_MEAS position
        // bound as TYPE_MEAS_ND gets the no-data holder. Types not listed are left unbound.
        when (holder.itemViewType) {
            TYPE_WEEKS -> (holder as HMWeeks).bind()
            TYPE_PRO -> (holder as HMProVH).bind()
            TYPE_INFO -> (holder as HMInfo).bind()
            TYPE_ADS -> (holder as HMAds).bind()
            TYPE_CALENDAR -> (holder as HMCal).bind()
            TYPE_PERSONAL -> (holder as HMPersonal).bind()
            TYPE_BREATH -> (holder as HMBreathVH).bind()
            TYPE_MEAS -> (holder as HMMeas).bind()
            TYPE_STRENGTH -> (holder as HMStrengthVH).bind()
            TYPE_TIPS -> (holder as HMTipsVH).bind()
            TYPE_HABITS -> (holder as HMHabitsVH).bind()
            TYPE_MEAS_ND -> (holder as HMMeasNd).bind()
        }
    }

    /**
     * Always present in blockOrder. Only its visibility changes with shouldShowPersonalBlock.
     */
    inner class HMPersonal(val binding: FragmentHomeMainPersonalBinding) :
        ViewHolder(binding.root) {
        init {
            // Title and icon share one action that opens the training creator.
            val action = { TrainingCreatorActivity.create(context) }
            binding.fhPersonal.setOnClickListener { action() }
            binding.fhPersonalIcon.setOnClickListener { action() }
        }

        fun bind() {
            itemView.setVisibleAsRecyclerItem(shouldShowPersonalBlock)
        }
    }

    /**
     * Holds two horizontal lists, weeks above days. Choosing a week reloads the day list through
     * the week adapter's callback.
     */
    inner class HMWeeks(val binding: FragmentHomeMainWeeksBinding) : ViewHolder(binding.root) {
        private val dayAdapter = HomeDayAdapter(context, hasPro)
        /**
         * Invoked by weekAdapter with a week and its completed count. It reloads days with the
         * live active day and the current totalCnt, then scrolls to the snapshot's target day.
         */
        private val weekAdapter = HomeWeekAdapter(context) { week, currentCompleted ->
            dayAdapter.updateData(week, currentCompleted, PreWorkout.getActiveDay(context), totalCnt)
            binding.fhDaysVP.scrollToPosition(dayAdapter.getTargetScrollPosition(weeksSnapshot.targetDayId))
        }

        /**
         * Adapters, spacing and snap helpers are set once per holder. bind only pushes data and
         * scroll positions.
         */
        init {
            binding.fhWeeksVP.setAdapter(weekAdapter)
            binding.fhWeeksVP.addHorizontalEmptySpacing(16)
            StartSnapHelper().attachToRecyclerView(binding.fhWeeksVP)

            binding.fhDaysVP.setAdapter(dayAdapter)
            binding.fhDaysVP.addHorizontalEmptySpacing(16)
            SingleItemSnapHelper().attachToRecyclerView(binding.fhDaysVP)
        }

        fun bind() {
            // Read once into a local so the whole bind uses a single snapshot even if
            // recomputeBlock replaces the field meanwhile.
            val snapshot = weeksSnapshot
            weekAdapter.setWeekData(snapshot.weekData, snapshot.initialWeek, snapshot.hasPersonal)
            val weekScrollPos = weekAdapter.getTargetScrollPosition(snapshot.initialWeek)
            binding.fhWeeksVP.scrollToPosition(weekScrollPos)

            dayAdapter.setData(snapshot.dayData, snapshot.initialWeek, snapshot.weekProgress, snapshot.targetDayId, totalCnt)
            val dayScrollPos = dayAdapter.getTargetScrollPosition(snapshot.targetDayId)
            binding.fhDaysVP.scrollToPosition(dayScrollPos)
        }
    }

    inner class HMBreathVH(val binding: FragmentHomeMainBreathBinding) : ViewHolder(binding.root) {
        /**
         * Both the title and the info control open the breathing programs screen.
         */
        init {
            binding.fhBreathList.addHorizontalEmptySpacing(16)
            SingleItemSnapHelper().attachToRecyclerView(binding.fhBreathList)

            binding.fhBreathTitle.setOnClickListener {
                BreathProgramsActivity.start(context)
            }
            binding.fhBreathInfo.setOnClickListener {
                BreathProgramsActivity.start(context)
            }
        }

        /**
         * Creates a new BreathAdapterHome each bind, so the list always reflects the current
         * breathDataForHomeUC map. A row click starts that item.
         */
        fun bind() {
            val passedData = breathDataForHomeUC
            val breathAdapterHome = BreathAdapterHome(context, hasPro, passedData)
            binding.fhBreathList.setAdapter(breathAdapterHome)
            breathAdapterHome.setClickListener(object : BreathAdapterHome.ItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    breathAdapterHome.startItem(position)
                }
            })
        }
    }

    /**
     * Divider and click listeners are set up once. Expanding re-renders only this holder's list,
     * without an adapter notification.
     */
    inner class HMMeas(val binding: FragmentHomeMainMeasBinding) : ViewHolder(binding.root) {
        init {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.divider_gradient_1dp)?.let {
                divider.setDrawable(it)
            }
            binding.fhMeasData.addItemDecoration(divider)
            binding.fhMeasMore.setOnClickListener {
                HistoryActivity.start(context, 1)
            }
            binding.fdMeasAdd.setOnClickListener {
                NewMeasActivity.newMeas(context)
            }
            binding.fhMeasReminderText.setOnClickListener {
                NewMeasActivity.newMeas(context)
            }
            // Flips the stored flag and re-renders immediately. The preference keeps the choice
            // for later binds.
            binding.fhMeasExpand.setOnClickListener {
                setMeasListExpanded(!isMeasListExpanded())
                renderMeasList()
            }
        }

        private fun isMeasListExpanded(): Boolean =
            context
                .getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .getBoolean(KEY_MEAS_LIST_EXPANDED, false)

        private fun setMeasListExpanded(expanded: Boolean) {
            context
                .getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                .edit { putBoolean(KEY_MEAS_LIST_EXPANDED, expanded) }
        }

        /**
         * Applies the collapse threshold to the cached data. For example, 5 entries collapsed show
         * 3 rows plus the "show all" text with 5; expanded, they show all 5 plus the collapse
         * text.
         */
        private fun renderMeasList() {
            val totalCount = measHomeDataCache.size
            val expanded = isMeasListExpanded()
            val visibleItems =
                if (totalCount > MEAS_COLLAPSE_THRESHOLD && !expanded) {
                    measHomeDataCache.take(MEAS_COLLAPSE_THRESHOLD)
                } else {
                    measHomeDataCache
                }
            // A fresh HomeMainMeasAdapter is attached on every render instead of updating the old
            // one.
            binding.fhMeasData.setAdapter(HomeMainMeasAdapter(context, measParams, visibleItems))
            if (totalCount > MEAS_COLLAPSE_THRESHOLD) {
                binding.fhMeasExpand.visibility = View.VISIBLE
                binding.fhMeasExpand.text =
                    if (expanded) {
                        context.getString(R.string.fhMeasCollapse)
                    } else {
                        context.getString(R.string.fhMeasShowAll, totalCount)
                    }
            } else {
                binding.fhMeasExpand.visibility = View.GONE
            }
        }

        fun bind() {
            // The reminder visibility comes from the cache set by recomputeBlock(MEAS), not from a
            // live check.
            binding.fhMeasReminderText.setVisibility(if (shouldShowMeasReminder) View.VISIBLE else View.GONE)
            renderMeasList()
        }
    }

    /**
     * Shown both when nothing is tracked and when params exist without data. isHasParams picks the
     * text and the button target.
     */
    inner class HMMeasNd(val binding: FragmentHomeMeasNdBinding) : ViewHolder(binding.root) {
        init {
            val action = { MeasthInfoActivity.start(context) }
            binding.fhMeasNdTitle.setOnClickListener { action() }
            binding.fhMeasNdInfo.setOnClickListener { action() }
            // With params the button starts a new measurement. Otherwise it opens parameter
            // selection with the HOME source.
            binding.fhMeasNdButton.setOnClickListener {
                if (isHasParams) {
                    NewMeasActivity.newMeas(context)
                } else {
                    MeasParamsActivity.start(context, MeasParamsActivity.Companion.Source.HOME)
                }
            }
        }

        /**
         * With params but no data, it shows the no-data copy and the "new measurement" label.
         * Without params, it asks the user to choose what to track.
         */
        fun bind() {
            binding.fhMeasNdDescr.setText(
                if (isHasParams) MeasNoParamsCopy.noDataDescriptionRes(context)
                else MeasNoParamsCopy.descriptionRes(context)
            )
            binding.fhMeasNdButton.text = context.getString(
                if (isHasParams) R.string.new_measurement_plus
                else R.string.measChooseWhatToTrack
            )
        }
    }

    /**
     * Besides binding, this holder owns a pulse animation on the start button. Adapter attach,
     * detach and recycle events drive the animation through the methods below.
     */
    inner class HMStrengthVH(val binding: FragmentHomeMainStrengthBinding) : ViewHolder(binding.root) {
        /**
         * Remembers whether the pulse is wanted. pausePulse leaves it set so resumePulseIfNeeded
         * can restart the pulse; releasePulse clears it.
         */
        var shouldPulse = false
            private set
        private var pulseAnimator: ObjectAnimator? = null

        init {
            binding.fhStrengthNoData.setOnClickListener {
                StrengthInfo1.start(context)
            }
            val action = { StrengthInfoActivity.start(context) }
            binding.fhStrengthMore.setOnClickListener {
                StrengthStat.start(context)
            }
            binding.fhStrengthT.setOnClickListener { action() }
            binding.fhStrengthAdd.setOnClickListener {
                StrengthTest.start(context)
            }
        }

        /**
         * Scales the start button from 1 to 1.025 on both axes over 950 ms and reverses forever.
         * It only stops when one of the methods below cancels it.
         */
        private fun startPulseAnimator() {
            val scaleUp = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.025f)
            val scaleDown = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.025f)
            pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.fhStrengthStart, scaleUp, scaleDown).apply {
                duration = 950
                repeatMode = ObjectAnimator.REVERSE
                repeatCount = ObjectAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }

        /**
         * Cancels any running animator and resets the scale before maybe starting a new one.
         * Rebinding therefore never stacks two animators or leaves the button enlarged.
         */
        fun applyPulseState(enabled: Boolean) {
            this.shouldPulse = enabled
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhStrengthStart.scaleX = 1f
            binding.fhStrengthStart.scaleY = 1f
            if (enabled) {
                startPulseAnimator()
            }
        }

        /**
         * Used on detach: it stops the animation and resets the scale but keeps shouldPulse.
         */
        fun pausePulse() {
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhStrengthStart.scaleX = 1f
            binding.fhStrengthStart.scaleY = 1f
        }

        /**
         * Used on attach. The isRunning check avoids starting a second animator when one is
         * already running.
         */
        fun resumePulseIfNeeded() {
            if (shouldPulse && pulseAnimator?.isRunning != true) {
                startPulseAnimator()
            }
        }

        /**
         * Used on recycle: it stops the animation and clears shouldPulse, so a recycled holder
         * does not pulse until it is bound again.
         */
        fun releasePulse() {
            shouldPulse = false
            pulseAnimator?.cancel()
            pulseAnimator = null
            binding.fhStrengthStart.scaleX = 1f
            binding.fhStrengthStart.scaleY = 1f
        }

        fun bind() {
            val data = strengthManagerData
            // No result yet shows the promo card. Its "start here" badge follows the same rule
            // that moves Strength up in blockOrder.
            if (data.lastResult <= 0) {
                binding.fhStrengthData.visibility = View.GONE
                binding.fhStrengthNoData.visibility = View.VISIBLE
                Glide.with(binding.fhStrengthNdImg)
                    .load(R.drawable.strength_nd)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
                    .into(binding.fhStrengthNdImg)
                binding.fhStrengthStart.text = context.getString(R.string.strengthCtaFirst)
                binding.fhStrengthStartHereBadge.visibility =
                    if (shouldPromoteStrength()) View.VISIBLE else View.GONE
                // This local shadows the property. It is true only in active week 1 with some
                // progress recorded today, and applyPulseState stores it.
                val shouldPulse = PreWorkout.getActiveWeek(context) == 1 &&
                    DailyTraining.getTodayProgress(context, 1) > 0
                applyPulseState(shouldPulse)
            } else {
                applyPulseState(false)
                binding.fhStrengthData.visibility = View.VISIBLE
                binding.fhStrengthNoData.visibility = View.GONE
                binding.fhStrengthTimeListValue
                    .setText("${strengthManagerData.lastResult} ${context.getString(R.string.sec)}")

                // A negative value leaves the date blank. For example, days 4 shows the plural "4
                // days ago" text, shows the cadence hint and uses the regular test button label.
                val days = data.daysSinceLastTest
                binding.fhStrengthTimeListDate.text = when {
                    days < 0 -> ""
                    days == 0 -> context.getString(R.string.strengthDateToday)
                    days == 1 -> context.getString(R.string.strengthDateYesterday)
                    else -> context.resources.getQuantityString(
                        R.plurals.strengthDateDaysAgo,
                        days,
                        days
                    )
                }
                if (days >= 3) {
                    binding.fhStrengthCadenceHint.text =
                        context.getString(R.string.strengthCadenceReady)
                    binding.fhStrengthCadenceHint.visibility = View.VISIBLE
                } else {
                    binding.fhStrengthCadenceHint.visibility = View.GONE
                }
                // Within 0..2 days of the last test the button uses the "early" label. Both larger
                // and negative values use the regular label.
                binding.fhStrengthAdd.text = if (days in 0..2) {
                    context.getString(R.string.strengthCtaEarly)
                } else {
                    context.getString(R.string.TestingHomebutton)
                }
                // A first result has nothing to compare with, so the increase value is made
                // INVISIBLE, keeping its space, and the dip notice is hidden.
                if (data.isFirstResult) {
                    binding.fhStrengthIncrListName.setText(R.string.strengthBaselineLabel)
                    binding.fhStrengthIncrListSubtitle.setText(R.string.strengthBaselineNextHint)
                    binding.fhStrengthIncrListValue.visibility = View.INVISIBLE
                    binding.fhStrengthDipNormal.visibility = View.GONE
                } else {
                    binding.fhStrengthIncrListName.setText(R.string.TestingHomeresult2v2)
                    binding.fhStrengthIncrListSubtitle.setText(R.string.TestingHomeresult2textv2)
                    binding.fhStrengthIncrListValue.visibility = View.VISIBLE
                    // A change of 0 shows a dash. Otherwise increaseLine is shown with the seconds
                    // unit, and a negative change also shows the dip notice.
                    binding.fhStrengthIncrListValue.text = if (data.lastIncrease == 0) {
                        "—"
                    } else {
                        "${strengthManagerData.increaseLine} ${context.getString(R.string.sec)}"
                    }
                    binding.fhStrengthDipNormal.visibility =
                        if (data.lastIncrease < 0) View.VISIBLE else View.GONE
                }
                // The level chip and the estimate both come from the latest result.
                val level = StrengthLevel.of(strengthManagerData.lastResult)
                binding.fhStrengthLevelChip.text = context.getString(R.string.strengthLevelChipPrefix) +
                    ": " + level.displayName(context)
                binding.fhStrengthLevelEstimate.text = level.intimacyEstimate(context)
            }
        }
    }

    /**
     * The Pro banner has two variants: a win-back offer, or the regular paywall prompt. The
     * listener is reassigned on each bind to match the variant shown.
     */
    inner class HMProVH(val binding: FragmentHomeMainProBinding) : ViewHolder(binding.root) {
        fun bind() {
            // Needs both the cached flag and a live check from a new WinbackOfferManager.
            val hasWinback = isWinbackOfferVisible && WinbackOfferManager(context).isOfferVisible()
            // Never shown with Pro. For example, without Pro and no offer, visibility depends only
            // on isNeedToShowProBlock.
            val show = !hasPro && (hasWinback || isNeedToShowProBlock)
            itemView.setVisibleAsRecyclerItem(show)
            if (!show) return
            if (hasWinback) {
                // Reported to the manager on every bind that shows the offer variant.
                WinbackOfferManager(context).onOfferSurfaceShown(WinbackOfferManager.Surface.BANNER)
                binding.fhProTitle.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(context, R.drawable.pro_off),
                    null,
                    null,
                    null
                )
                binding.fhProTitle.text = context.getString(R.string.homeProRunningTitle)
                binding.fhProDescr.text = context.getString(R.string.homeProRunningTextv2)
                binding.fhProButton.text = context.getString(R.string.fhProButtonv2)
                binding.fhProL.setOnClickListener {
                    MoneyMorePwActivity.start(context, "HOME_BANNER")
                }
            } else {
                // Clears the offer icon, because a reused holder may still carry it from an
                // earlier offer bind.
                binding.fhProTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                binding.fhProTitle.text = context.getString(R.string.fhProTitlev2)
                binding.fhProDescr.text = context.getString(R.string.fhProDescrv2)
                binding.fhProButton.text = context.getString(R.string.continueGo)
                binding.fhProL.setOnClickListener {
                    Money.startPaywall(context, MoneySourceToBuy.MAIN_BANNER)
                }
            }
        }
    }

    /**
     * Shows today's quote and its category. A tap advances to the next quote and rebinds this
     * position.
     */
    inner class HMTipsVH(val binding: FragmentHomeMainTipBinding) : ViewHolder(binding.root) {
        fun bind() {
            val quote = KegelTipsProvider(context).getTodayQuote()
            binding.fhmtTip.text = quote.text
            binding.fhmtTag.text = quote.categoryName

            // The Pro label shows for users without Pro after 3 taps today or after 9 days in the
            // app.
            val showPro = !hasPro && (tipClicksToday >= 3 || daysInApp > 9)
            binding.fhmtPro.setVisibility(if (showPro) View.VISIBLE else View.GONE)
            binding.fhmtDivider.setVisibility(if (showPro) View.VISIBLE else View.GONE)

            // For users without Pro the count is read fresh from preferences. For example, at 2
            // taps a tap advances the quote and stores the incremented count; once the count
            // reaches 3, the next tap opens the paywall and the quote stays.
            binding.root.setOnClickListener {
                if (!hasPro) {
                    val p = TipClicksPrefs(context)
                    if (p.getTodayClicks() >= 3) {
                        Money.startPaywall(context, MoneySourceToBuy.MAIN_TIP)
                        return@setOnClickListener
                    } else tipClicksToday = p.incrementTodayClicks()
                }
                KegelTipsProvider(context).getNextQuote()
                // Skips the rebind when the holder is no longer attached to a position.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also {
                    notifyItemChanged(it)
                }
            }
        }
    }

    inner class HMAds(val binding: ListNativeAdsMarginBinding) : ViewHolder(binding.root) {
        /**
         * Tracked per holder, so a new holder for this position loads an ad again.
         */
        private var isAdShown = false
        fun bind() {
            // An ad already shown is kept unless updateAds requested a refresh.
            if (isAdShown && !forceRefreshAds) {
                itemView.setVisibleAsRecyclerItem(true)
                return
            }
            forceRefreshAds = false
            isAdShown = AdsMain.showNativeAds(context, binding.fhmAds)
            // The block stays hidden when no ad was shown.
            itemView.setVisibleAsRecyclerItem(isAdShown)
        }
    }

    inner class HMCal(val binding: FragmentHomeMainCalBinding) : ViewHolder(binding.root) {
        init {
            binding.fhCalView.setOnClickListener { HistoryCalendarActivity.start(context) }
            // The progress dialog's update callback refreshes the calendar cache and notifies this
            // block. Through applyBlockChange it also notifies the Pro banner.
            val callback = View.OnClickListener {
                DailyTraining.showDialog(context, object : DailyTraining.UpdateDailyWorkouts {
                    override fun update() {
                        recomputeBlock(BlockKey.CALENDAR)
                        applyBlockChange(BlockKey.CALENDAR)
                    }
                })
            }
            binding.fhCalToday.setOnClickListener(callback)
            binding.fhCalTodayT.setOnClickListener(callback)
            // Checks params live on the cached MeasParams, then either starts a measurement or
            // opens parameter selection.
            binding.fhCalLogMeasurement.setOnClickListener {
                if (measParams.hasTrackableParams()) {
                    NewMeasActivity.newMeas(context)
                } else {
                    MeasParamsActivity.start(context, MeasParamsActivity.Companion.Source.HOME)
                }
            }
        }

        fun bind() {
            val result = progressResultCache
            val workoutsData = result.workoutsData
            // hasCalEntries is true when any day of the weekly data has a count. The day counts as
            // done only with a positive target, so 3/3 is done and 0/0 never is.
            val hasCalEntries = workoutsData.sumOf { it.data } > 0
            val todayDayCompleted = totalCnt > 0 && todayCnt >= totalCnt
            binding.fhCalProgress.setData(
                workoutsData.map { it.data },
                workoutsData.map { it.date },
                result.activeDay,
                totalCnt
            )
            binding.fhCalToday.text = "${todayCnt}/${totalCnt}"
            binding.fhCalCardRoot.setBackgroundResource(
                if (todayDayCompleted) R.drawable.card_bg_done else R.drawable.card_bg
            )
            // The measurement prompt appears only after the day is done and nothing was measured
            // today.
            binding.fhCalLogMeasurement.visibility =
                if (todayDayCompleted && !wasMeasuredTodayCache) View.VISIBLE else View.GONE

            if (hasCalEntries) {
                binding.fhCalStat.visibility = View.VISIBLE
                // timeThisWeek is integer-divided by 60, so 150 shows as "2 " followed by the
                // short minutes label.
                binding.fhCalStat2.text = MUtils2.setSpan(
                    context,
                    "${result.timeThisWeek / 60} ",
                    R.style.Body_AsTitle_Bold,
                    context.getString(R.string.minShort),
                    R.style.Body
                )
                // Once today is done, the streak replaces the weekly count. A streak of 0 or 1
                // shows the "started" text, and 4 shows the plural "4 in a row" text.
                binding.fhCalStat1.text = if (todayDayCompleted) {
                    val streak = result.currentStreak
                    if (streak <= 1) {
                        context.getString(R.string.fhCalStreakStarted)
                    } else {
                        context.resources.getQuantityString(
                            R.plurals.fhCalStreakInARow,
                            streak,
                            streak
                        )
                    }
                } else {
                    // Counts the days with any workouts out of 7. For example, 3 active days show
                    // "3/7 ".
                    MUtils2.setSpan(
                        context,
                        "${workoutsData.count { it.data > 0 }}/7 ",
                        R.style.Body_AsTitle_Bold,
                        context.getString(R.string.fhCalStat1),
                        R.style.Body
                    )
                }
            } else binding.fhCalStat.visibility = View.GONE

            binding.fhCalTodayT.setTypeface(null, if (todayDayCompleted) Typeface.BOLD else Typeface.NORMAL)
            // The branch order matters: a week with no entries shows the empty text before today's
            // count is checked. For example, 2 of 3 shows the plan text with the edit icon, and 3
            // of 3 shows the done text with the completed icon.
            binding.fhCalTodayT.text = when {
                !hasCalEntries -> {
                    binding.fhCalTodayT.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_small, 0)
                    context.getString(R.string.fhCalTodayTEmpty)
                }
                todayCnt == 0 -> {
                    binding.fhCalTodayT.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_small, 0)
                    context.getString(R.string.fhCalTodayTStart)
                }
                todayCnt < totalCnt -> {
                    binding.fhCalTodayT.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_small, 0)
                    context.getString(R.string.fhCalTodayTPlan)
                }
                else -> {
                    binding.fhCalTodayT.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_completed, 0)
                    context.getString(R.string.fhCalTodayTDone)
                }
            }
        }
    }

    /**
     * Shows either a promo or today's active habits. The rows are rebuilt as plain views inside a
     * LinearLayout.
     */
    inner class HMHabitsVH(val binding: FragmentHomeMainHabitsBinding) : ViewHolder(binding.root) {
        init {
            binding.fhHabitsPromo.setOnClickListener {
                HabitListActivity.start(context)
            }
            binding.fhHabitsPromoButton.setOnClickListener {
                HabitListActivity.start(context)
            }
            binding.fhHabitsInfo.setOnClickListener {
                HabitInfoActivity.start(context)
            }
            binding.fhHabitsAdd.setOnClickListener {
                HabitListActivity.start(context)
            }
        }

        fun bind() {
            // allDone is false for an empty list, so the completed style is only possible with at
            // least one habit.
            val isEmpty = homeHabitsCache.isEmpty()
            val allDone = !isEmpty && homeHabitsCache.all { it.isDone }
            binding.fhHabitsPromo.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
            binding.fhHabitsCard.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)

            if (isEmpty) {
                // Marks the promo as shown today and skips the row building.
                habitsPromoPrefs.markShownToday()
                return
            }

            // Style card
            binding.fhHabitsCard.setBackgroundResource(
                if (allDone) R.drawable.home_habit_completed_card_bg else R.drawable.card_bg_clickable
            )

            binding.fhHabitsCompletedBadge.setVisibility(if (allDone) View.VISIBLE else View.GONE)
            binding.fhHabitsPraise.setVisibility(if (allDone) View.VISIBLE else View.GONE)
            // Hide "Add" + when all habits are done
            binding.fhHabitsAdd.setVisibility(if (allDone) View.GONE else View.VISIBLE)

            // The old rows are removed first, because every bind inflates a full new set.
            binding.fhHabitsList.removeAllViews()
            homeHabitsCache.forEachIndexed { index, item ->
                val inflater = LayoutInflater.from(binding.root.context)
                val itemBinding =
                    ItemHomeHabitTodayBinding.inflate(inflater, binding.fhHabitsList, false)
                itemBinding.fhhtTitle.text = item.title

                itemBinding.fhhtTitle.alpha = if (item.isDone) 0.6f else 1.0f
                itemBinding.fhhtCheck.setImageResource(
                    if (item.isDone) R.drawable.ic_check_habit else R.drawable.home_habit_unchecked
                )
                // A tap toggles today's status. A long press opens the habit's data screen.
                itemBinding.root.setOnClickListener {
                    toggleHabit(item, itemBinding.root)
                }
                itemBinding.root.setOnLongClickListener {
                    HabitDataActivity.start(context, item.habitId)
                    true
                }

                binding.fhHabitsList.addView(itemBinding.root)
                // Every row except the last gets a 12 dp bottom margin.
                if (index != homeHabitsCache.lastIndex) {
                    val params = itemBinding.root.layoutParams as LinearLayout.LayoutParams
                    params.bottomMargin = MUtils.dpToPx(12)
                    itemBinding.root.layoutParams = params
                }
            }
        }
    }

    inner class HMInfo(val binding: FragmentHomeMainInfoBinding) : ViewHolder(binding.root) {
        init {
            binding.fhInfo.addHorizontalEmptySpacing(16)
        }

        fun bind() {
            // A new InfoAdapter is built from infoData on each bind.
            val infoAdapter = InfoAdapter(context, infoData.getHomePageData(), FaqSource.HOME)
            binding.fhInfo.setAdapter(infoAdapter)
            infoAdapter.setClickListener(object : InfoAdapter.ItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    infoAdapter.openItem(position)
                    // After opening an item, this block is rebound so it is rebuilt from
                    // getHomePageData.
                    safeNotifyTypeChanged(TYPE_INFO)
                }
            })
        }
    }

    /**
     * Keeps only active habits, sorted by id, and reads each title through a new Habit. A habit
     * counts as done when its status for today is DONE.
     */
    private fun getHomeHabits(): List<HomeHabitItem> = habitTrackingManager
        .getAllHabitsTrackingState()
        .filter { it.status == HabitDbManager.HabitStatus.ACTIVE }
        .sortedBy { it.habitId }
        .map {
            HomeHabitItem(
                habitId = it.habitId,
                title = Habit(context, it.habitId).getName(),
                isDone = it.todayStatus == HabitTrackingManager.HabitDayStatus.DONE
            )
        }

    /**
     * Without an AppCompatActivity there is no lifecycleScope, so the tap does nothing. The
     * coroutine is tied to the activity's lifecycle.
     */
    private fun toggleHabit(item: HomeHabitItem, clickedView: View) {
        val activity = context as? AppCompatActivity ?: return
        activity.lifecycleScope.launch {
            // Toggles the habit and reloads homeHabitsCache on the IO dispatcher. The toggle
            // returns the habit's new done state.
            val isDone = withContext(Dispatchers.IO) {
                habitTrackingManager.toggleHabitForToday(item.habitId).also {
                    refreshHabitsData()
                }
            }
            // Plays the reveal only when this tap completed the habit and every cached habit is
            // now done.
            if (isDone && homeHabitsCache.all { it.isDone }) {
                // The center comes from the row's left, right, top and bottom. The radius is the
                // larger of its width and height, so a 300 by 60 row uses 300.
                val cx = (clickedView.left + clickedView.right) / 2
                val cy = (clickedView.top + clickedView.bottom) / 2
                val maxRadius = max(clickedView.width, clickedView.height).toFloat()
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    val anim = ViewAnimationUtils.createCircularReveal(
                        clickedView, cx, cy, 0f, maxRadius
                    )
                    anim.duration = 600
                    anim.interpolator = DecelerateInterpolator(1.5f)
                    anim.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The Habits block is notified only after the 600 ms reveal ends, so
                            // the rebind does not cut the animation short.
                            applyBlockChange(BlockKey.HABITS)
                        }
                    })
                    anim.start()
                } else {
                    applyBlockChange(BlockKey.HABITS)
                }
            } else {
                // Rebuilds the cache again on the main dispatcher before notifying.
                recomputeBlock(BlockKey.HABITS)
                applyBlockChange(BlockKey.HABITS)
            }
        }
    }

    /**
     * Rebuilds only the cached fields for one block and sends no notification. applyPendingChanges
     * calls it on Dispatchers.IO, and holder actions call it directly.
     */
    internal fun recomputeBlock(key: BlockKey) {
        when (key) {
            // Replaces the snapshot, then copies both flags, which overrides any earlier PERSONAL
            // recompute.
            BlockKey.WEEKS -> {
                weeksSnapshot = buildWeeksSnapshot()
                shouldShowPersonalBlock = weeksSnapshot.shouldShowPersonalBlock
                isNeedToShowProBlock = weeksSnapshot.isNeedToShowProBlock
            }
            BlockKey.MEAS -> {
                measParams = MeasParams(context)
                isHasParams = measParams.hasTrackableParams()
                measHomeDataCache = measParams.getDataForHome()
                shouldShowMeasReminder = measParams.shouldShowMeasurementReminder()
                wasMeasuredTodayCache = measParams.wasMeasuredToday()
            }
            BlockKey.STRENGTH -> strengthManagerData = StrengthManager(context).getHomeData()
            // The calendar also refreshes the win-back flag, which is why
            // applyBlockChange(CALENDAR) notifies the Pro banner too.
            BlockKey.CALENDAR -> {
                todayCnt = DailyTraining.getTodayProgress(context)
                totalCnt = DailyTraining.getDailyRepeatCount(context)
                recomputeProBlockData()
                progressResultCache = GetHomeProgressUseCase(context).execute()
            }
            // Refreshes only the offer flag. isNeedToShowProBlock changes only through the WEEKS
            // branch.
            BlockKey.PRO -> recomputeProBlockData()
            BlockKey.HABITS -> refreshHabitsData()
            BlockKey.BREATH -> breathDataForHomeUC = BreathDataForHomeUC(context).get()
            BlockKey.PERSONAL -> {
                val pdbHelper = PDBHelper(context)
                try {
                    // Applies the same rule as the snapshot's flag: Pro is required, and no
                    // tcomplex row with week 0 may exist. The cursor is closed by use and the
                    // helper in finally.
                    shouldShowPersonalBlock = pdbHelper.readableDatabase
                        .rawQuery("SELECT 1 FROM tcomplex WHERE week = 0 LIMIT 1", null)
                        .use { it.moveToFirst() }
                        .not() && hasPro
                } finally {
                    pdbHelper.close()
                }
            }
            // Ads reload through forceRefreshAds, and Info rebuilds from infoData on bind, so
            // neither has a cache here.
            BlockKey.ADS, BlockKey.INFO -> { /* no cache to update */ }
        }
    }

    private fun recomputeProBlockData() {
        isWinbackOfferVisible = WinbackOfferManager(context).isOfferVisible()
    }

    internal fun refreshHabitsData() {
        homeHabitsCache = getHomeHabits()
    }

    /**
     * Notifies the position of the block that belongs to a key, plus any block that reads the same
     * cached data.
     */
    private fun applyBlockChange(key: BlockKey) {
        /* ‑‑‑ Special notifications ‑‑‑ */
        if (key == BlockKey.MEAS) {
            // The calendar card reads wasMeasuredTodayCache, which the MEAS recompute refreshes.
            safeNotifyTypeChanged(TYPE_CALENDAR)
        }
        // The CALENDAR recompute refreshes the win-back flag that the Pro banner reads.
        if (key == BlockKey.CALENDAR) safeNotifyTypeChanged(TYPE_PRO)

        // This when is an expression without else, so it must name every BlockKey; a new key needs
        // a branch here and in recomputeBlock.
        val targetViewType = when (key) {
            BlockKey.WEEKS -> TYPE_WEEKS
            BlockKey.PRO -> TYPE_PRO
            BlockKey.INFO -> TYPE_INFO
            BlockKey.ADS -> TYPE_ADS
            BlockKey.CALENDAR -> TYPE_CALENDAR
            BlockKey.PERSONAL -> TYPE_PERSONAL
            BlockKey.BREATH -> TYPE_BREATH
            BlockKey.MEAS -> TYPE_MEAS
            BlockKey.STRENGTH -> TYPE_STRENGTH
            BlockKey.HABITS -> TYPE_HABITS
        }
        // Measurement positions are found through TYPE_MEAS even when they are displayed as
        // TYPE_MEAS_ND.
        val pos = blockOrder.indexOf(targetViewType)
        if (pos != -1) notifyItemChanged(pos)
    }

    /**
     * Restarts the strength pulse when the holder scrolls back into view, if it was wanted.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is HMStrengthVH) {
            holder.resumePulseIfNeeded()
        }
    }

    /**
     * Stops the animation while it is off screen but keeps the wish to pulse.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is HMStrengthVH) {
            holder.pausePulse()
        }
    }

    /**
     * A recycled holder may be reused for other data, so its pulse state is cleared completely.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is HMStrengthVH) {
            holder.releasePulse()
        }
    }

    /**
     * The data behind the weeks block, built only by buildWeeksSnapshot. It is swapped as a whole
     * so one bind never mixes two builds.
     */
    private data class WeeksSnapshot(
        val initialWeek: Int,
        val weekData: List<HomeWeekAdapter.WeekData>,
        val hasPersonal: Boolean,
        val weekProgress: Int,
        val dayData: List<HomeDayAdapter.DayData>,
        val targetDayId: Int,
        val shouldShowPersonalBlock: Boolean,
        val isNeedToShowProBlock: Boolean,
    )

    /**
     * One row of the habits card. isDone reflects today's status when the cache was built.
     */
    internal data class HomeHabitItem(val habitId: Int, val title: String, val isDone: Boolean)

    /**
     * Looks up the position of a block type in blockOrder. It does nothing for a type that is not
     * there, such as TYPE_MEAS_ND.
     */
    internal fun safeNotifyTypeChanged(viewType: Int) {
        val pos = blockOrder.indexOf(viewType)
        if (pos != -1) notifyItemChanged(pos)
    }
}
