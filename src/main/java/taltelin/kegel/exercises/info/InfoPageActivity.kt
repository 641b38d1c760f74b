/*
 * Shows a paged info article in a ViewPager2 whose pages, button labels and button actions all
 * come from a GetInfoPageUseCase built from the PAGE_ID extra. Each page selection updates the
 * button text and the counter, fades the page's views in, and calls trackPageReached.
 * trackPageReached records the furthest page and emits a completion event once the last page is
 * reached. maxPageReached and isCompletedLogged survive recreation through the saved-state bundle.
 * If the activity really finishes before completion, onDestroy reports how far the reader got. The
 * companion's start helper writes the two extras that onCreate reads.
 */
package taltelin.kegel.exercises.info

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingStarterActivity
import taltelin.kegel.exercises.classes.info.FaqSource
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.databinding.ActivityInfoPageBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.MUtils2.setOnSingleClickListener
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class InfoPageActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInfoPageBinding
    private lateinit var getInfoPageUseCase: GetInfoPageUseCase
    /**
     * Set once the completion event is sent; it blocks a second completion event and suppresses
     * the exit event in logExitIfIncomplete.
     */
    private var isCompletedLogged = false
    /**
     * Zero-based index of the furthest page shown; it only grows, so swiping back does not lower
     * the reported progress.
     */
    private var maxPageReached = 0
    private var faqSource: FaqSource = FaqSource.UNKNOWN
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.aipButton.text = getInfoPageUseCase.getButtonName(position)
            updateCounter(position)
            animateCurrentPage(position)
            trackPageReached(position)
        }
    }

    private fun animateCurrentPage(position: Int) {
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; if that
        // lookup or the holder lookup fails, for example when the page is not laid out yet, the
        // page appears without animation.
        val recyclerView = binding.aipVP.getChildAt(0) as? RecyclerView ?: return
        val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: return

        val initialOffset = MUtils.dpToPx(12).toFloat()

        // Each view starts fully transparent and shifted down, then fades in and slides back to
        // rest over 250 ms; InfoPageAdapter resets alpha and translation on bind, so a recycled
        // page is not left mid-animation.
        listOf(
            holder.itemView.findViewById<View?>(R.id.aipTitle),
            holder.itemView.findViewById<View?>(R.id.aipIcon),
            holder.itemView.findViewById<View?>(R.id.aipText)
        )

            .filterNotNull()
            .forEach { view ->
                view.alpha = 0f
                view.translationY = initialOffset
                view.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(250)
                    .start()
            }
    }

    private fun logExitIfIncomplete() {
        // The initialization check is needed because onCreate can finish before the use case is
        // assigned (an out-of-range page id), and onDestroy still calls this.
        if (!this::getInfoPageUseCase.isInitialized || isCompletedLogged) return
        val totalPages = getInfoPageUseCase.size
        if (totalPages == 0) return
        // Integer percentage of pages reached; for example, furthest index 1 of 3 pages gives (1 +
        // 1) * 100 / 3 = 66.
        val progressPercent = (maxPageReached + 1) * 100 / totalPages
        FALogEvent.logEventFaqExit(
            this,
            getInfoPageUseCase.id,
            faqSource.code,
            maxPageReached + 1,
            totalPages,
            progressPercent
        )
    }

    private fun trackPageReached(position: Int) {
        if (position > maxPageReached) maxPageReached = position
        // Completion fires on reaching the last index; with a single page, the call from onCreate
        // with position 0 already counts as complete.
        if (!isCompletedLogged && position >= getInfoPageUseCase.size - 1) {
            isCompletedLogged = true
            FALogEvent.logEventFaqCompleted(
                this,
                getInfoPageUseCase.id,
                faqSource.code,
                getInfoPageUseCase.size
            )
        }
    }

    private fun updateCounter(position: Int) {
        binding.aipCounter.text =
            getString(R.string.aipPageCounter, position + 1, getInfoPageUseCase.size)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before any tracking, so the initial trackPageReached(0) neither lowers the
        // furthest page nor repeats a completion event.
        savedInstanceState?.let {
            isCompletedLogged = it.getBoolean(STATE_COMPLETED_LOGGED, false)
            maxPageReached = it.getInt(STATE_MAX_PAGE, 0)
        }
        // The binding is created before the page-id check, so onDestroy can still unregister the
        // callback when the activity finishes early.
        binding = ActivityInfoPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aipToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        val pageID = intent.getIntExtra(PAGE_ID, 0)

        // A missing extra reads as 0, and it is rejected here along with any other id outside
        // 1..27.
        if (pageID !in 1..27) {
            finish()
            return
        }

        // Must be assigned before the use case is built, because terminalActionFor reads
        // faqSource.
        faqSource = FaqSource.byCode(intent.getStringExtra(SOURCE))
        val ctx = this@InfoPageActivity

        getInfoPageUseCase = GetInfoPageUseCase(
            context = ctx,
            id = pageID,
            terminalAction = terminalActionFor(pageID)
        )
        // An empty article is closed immediately instead of showing a pager with no pages.
        if (getInfoPageUseCase.size == 0) {
            finish()
            return
        }

        title = getInfoPageUseCase.getScreenTitle()

        taltelin.kegel.exercises.classes.info.InfoData(ctx).setPageIsRead(pageID)
        FALogEvent.logEventFaqViewed(ctx, getInfoPageUseCase.id)
        FALogEvent.logEventFaqOpened(
            ctx,
            getInfoPageUseCase.id,
            faqSource.code,
            getInfoPageUseCase.size
        )

        binding.aipVP.adapter = InfoPageAdapter(getInfoPageUseCase)

        binding.aipVP.setPageTransformer(
            CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(MUtils.dpToPx(16)))
                // Shrinks side pages slightly, down to 95% when fully off-screen
                addTransformer { page, position ->
                    val r = 1 - kotlin.math.abs(position).coerceAtMost(1f)
                    // Scale runs from 1 at the centre to 0.95 at one page away or more; for
                    // example, position 0.5 gives r = 0.5 and a scale of 0.975.
                    page.scaleX = 0.95f + r * 0.05f
                    page.scaleY = 0.95f + r * 0.05f
                }
            }
        )

        binding.aipVP.registerOnPageChangeCallback(pageChangeCallback)

        // The counter and tracking for the first page are set directly, so they are in place
        // before any page change is reported.
        updateCounter(0)
        trackPageReached(0)

        binding.aipButton.setOnSingleClickListener {

            // The action depends on the page currently shown, so the same button advances on inner
            // pages and triggers the terminal action on the last page.
            val action = getInfoPageUseCase.getCurrentAction(binding.aipVP.currentItem)

            when (action) {
                InfoActionData.CLOSE ->
                    finish()

                InfoActionData.START_WORKOUT -> {
                    FALogEvent.logEventFaqCtaClick(
                        this,
                        getInfoPageUseCase.id,
                        faqSource.code,
                        "article_end_workout"
                    )
                    TrainingStarterActivity.start(this@InfoPageActivity)
                    finish()
                }

                InfoActionData.ADD_MEASUREMENT -> {
                    FALogEvent.logEventFaqCtaClick(
                        this,
                        getInfoPageUseCase.id,
                        faqSource.code,
                        "article_end_measurement"
                    )
                    NewMeasActivity.newMeas(this)
                    finish()
                }

                InfoActionData.NEXT -> {
                    val current = binding.aipVP.currentItem
                    // On the last page, NEXT closes the screen instead of moving past the end.
                    if (current < getInfoPageUseCase.size - 1) {
                        binding.aipVP.setCurrentItem(binding.aipVP.currentItem + 1)
                    } else {
                        finish()
                    }
                }
            }
        }
        PendingBlockUpdatesPrefs(ctx).markChanged(BlockKey.INFO)
    }

    /**
     * Decides what the last page's button does. Opening from TRAIN_STARTER always closes the
     * screen. Pages in MEASUREMENT_CTA_PAGES lead to a new measurement. Every other page starts a
     * workout.
     */
    private fun terminalActionFor(pageId: Int): InfoActionData = when {
        faqSource == FaqSource.TRAIN_STARTER -> InfoActionData.CLOSE
        pageId in MEASUREMENT_CTA_PAGES -> InfoActionData.ADD_MEASUREMENT
        else -> InfoActionData.START_WORKOUT
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_COMPLETED_LOGGED, isCompletedLogged)
        outState.putInt(STATE_MAX_PAGE, maxPageReached)
    }

    override fun onDestroy() {
        // isFinishing separates really leaving the screen from recreation such as rotation; during
        // recreation, progress is carried in the bundle and no exit is reported.
        if (isFinishing) logExitIfIncomplete()
        binding.aipVP.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {

        private const val PAGE_ID = "PAGE_ID"
        private const val SOURCE = "SOURCE"
        private const val STATE_COMPLETED_LOGGED = "STATE_COMPLETED_LOGGED"
        private const val STATE_MAX_PAGE = "STATE_MAX_PAGE"
        private val MEASUREMENT_CTA_PAGES = setOf(11, 12, 13, 25)

        /**
         * Writes the page id and the source's code, which onCreate reads back through PAGE_ID and
         * FaqSource.byCode.
         */
        fun start(
            activity: Activity,
            pageId: Int,
            source: FaqSource = FaqSource.UNKNOWN
        ) {
            val intent = Intent(activity, InfoPageActivity::class.java)
            intent.putExtra(PAGE_ID, pageId)
            intent.putExtra(SOURCE, source.code)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
