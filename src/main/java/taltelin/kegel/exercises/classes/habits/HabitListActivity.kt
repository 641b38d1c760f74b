/*
 * Shows a fixed set of habits, ids 1 to 18, in one RecyclerView built from stacked section
 * adapters. On every resume it cancels any earlier load and builds a HabitListUiState on the IO
 * dispatcher from stored habit states, preferences and pro status. It then pushes banner
 * visibility and the two lists to the adapters on the main thread. Habits with no stored status
 * that match the goals from ObFragment1.getGoals form the recommended section, and every other
 * habit goes to the second list with active ones first. Banner and row callbacks open other
 * screens or dismiss the FAQ banner.
 */
package taltelin.kegel.exercises.classes.habits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ActivityHabitListBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import taltelin.kegel.exercises.presentation.home.HabitsPromoPrefs

class HabitListActivity : AppCompatActivity() {
    companion object {
        /**
         * overrideOpen runs after startActivity and pairs with the overrideClose call in finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, HabitListActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityHabitListBinding
    private lateinit var habitDbManager: HabitDbManager
    private lateinit var habitListFaqPrefs: HabitListFaqPrefs
    private var loadJob: Job? = null
    /**
     * The adapters are fields created once, so setupList can wire them into a single ConcatAdapter
     * and each loadHabits only updates their contents.
     */
    private val faqBannerAdapter = HabitListFaqBannerAdapter(::openHabitFaq, ::dismissHabitFaqBanner)
    private val limitBannerAdapter = HabitLimitBannerAdapter {
        openPremium()
    }
    private val recommendedHeaderAdapter =
        HabitListHeaderAdapter(R.string.habitListSectionRecommended)
    private val recommendedAdapter = HabitListAdapter(::openHabitDetails)
    private val allHabitsHeaderAdapter = HabitListHeaderAdapter(R.string.habitListSectionAll)
    private val allHabitsAdapter = HabitListAdapter(::openHabitDetails)


    override fun attachBaseContext(base: Context) {
        // The context is wrapped by LocaleHelper before super receives it, so this activity's
        // resources resolve through the wrapped context.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // markClicked runs on every onCreate, including recreation after a configuration change.
        HabitsPromoPrefs(this).markClicked()
        binding = ActivityHabitListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ahlToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MUtils2.applyInsetMargin(binding.ahlToolbarL, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetPadding(binding.ahlList, MUtils2.InsetEdge.BOTTOM, 120)
        title = getString(R.string.ahlTitle)
        habitDbManager = HabitDbManager(this)
        habitListFaqPrefs = HabitListFaqPrefs(this)
        setupList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_habit_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_habit_list_info -> {
                HabitInfoActivity.start(this, true)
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
     * Reloading on each resume lets status changes made in HabitDataActivity show up when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        loadHabits()
    }

    private fun setupList() {
        binding.ahlList.layoutManager = LinearLayoutManager(this)
        // The order of the adapters here is the order of the sections on screen.
        binding.ahlList.adapter = ConcatAdapter(
            faqBannerAdapter,
            limitBannerAdapter,
            recommendedHeaderAdapter,
            recommendedAdapter,
            allHabitsHeaderAdapter,
            allHabitsAdapter
        )
        binding.ahlList.addEmptySpacing(16)
    }

    private fun loadHabits() {
        // Cancelling the previous job stops an older load from finishing after a newer one and
        // overwriting its result.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val uiState = withContext(Dispatchers.IO) {
                buildHabitListUiState()
            }

            faqBannerAdapter.setVisible(uiState.showFaqBanner)
            limitBannerAdapter.setVisible(uiState.showLimitBanner)
            recommendedHeaderAdapter.setVisible(uiState.recommended.isNotEmpty())
            recommendedAdapter.submitList(uiState.recommended)
            // This header takes its visibility from the recommended list, so the all-habits title
            // appears only when a recommended section sits above it.
            allHabitsHeaderAdapter.setVisible(uiState.recommended.isNotEmpty())
            allHabitsAdapter.submitList(uiState.rest)
        }
    }

    internal fun buildHabitListUiState(): HabitListUiState {
        val stateMap =
            habitDbManager.getAllHabitsState().associateBy { it.habitId }
        val activeHabits =
            stateMap.values.count { it.status == HabitDbManager.HabitStatus.ACTIVE }
        // The whole result of getGoals becomes the single element of this set.
        val goals = setOf(ObFragment1.getGoals(this))
        // Stored states with ids outside 1..18 produce no row but still count toward activeHabits.
        val items = (1..18).map { habitId ->
            val habit = Habit(this, habitId)
            val state = stateMap[habitId]
            // A habit with no stored row counts as NONE, so only never-started habits can be
            // recommended, while ACTIVE or any other status cannot.
            val status = state?.status ?: HabitDbManager.HabitStatus.NONE
            HabitListItem(
                habitId = habitId,
                title = habit.getName(),
                description = habit.description,
                category = habit.category,
                difficulty = habit.difficulty,
                imageResId = habit.img,
                isActive = status == HabitDbManager.HabitStatus.ACTIVE,
                isRecommended = status == HabitDbManager.HabitStatus.NONE &&
                        habit.isRecommendedFor(goals)
            )
        }

        val recommended = items.filter { it.isRecommended }.sortedBy { it.habitId }
        // For example, if habit 5 is NONE and not recommended, habit 2 is ACTIVE and habit 1 has
        // another status, the order is 2, 1, 5.
        val rest = items.filterNot { it.isRecommended }.sortedWith(
            compareByDescending<HabitListItem> { it.isActive }.thenBy { it.habitId }
        )

        // With 0 or 1 active habits only the FAQ banner can show, and with 3 or more only the
        // limit banner can show, so the two never appear together; with exactly 2, neither shows.
        return HabitListUiState(
            showFaqBanner = habitListFaqPrefs.shouldShowBanner() && activeHabits <= 1,
            showLimitBanner = !Money.isProEnabled(this) && activeHabits >= 3,
            recommended = recommended,
            rest = rest
        )
    }

    internal fun openPremium() {
        Money.startPaywall(this, MoneySourceToBuy.HABIT)
    }

    internal fun openHabitFaq() {
        HabitInfoActivity.start(this, true)
    }

    internal fun dismissHabitFaqBanner() {
        // The dismissal is stored first and the banner is hidden at once, without waiting for the
        // next load.
        habitListFaqPrefs.dismissBanner()
        faqBannerAdapter.setVisible(false)
    }

    internal fun openHabitDetails(habitId: Int) {
        HabitDataActivity.start(this, habitId)
    }
}
