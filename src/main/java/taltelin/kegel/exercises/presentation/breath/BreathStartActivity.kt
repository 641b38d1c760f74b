/*
 * Shows the setup screen for one breathing exercise before a session starts. It reads the exercise
 * id from the launching intent and builds a BreathInfo and an MTrainingManager for it. From these
 * it fills in the title and image, the stats, the difficulty slider, the duration chooser and the
 * start button. The manager is the shared state: the duration picker, the preset chips and the
 * difficulty slider all write into it, then redraw the cycle, length, breaths-per-minute and phase
 * texts from its circles. onCreate must run initBreath first, because every later step reads
 * breathInfo or mTrainingManager, and a manager without a difficulty finishes the activity before
 * any of them run.
 */
package taltelin.kegel.exercises.presentation.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.breath.BreathHistory
import taltelin.kegel.exercises.classes.breath.BreathInfo
import taltelin.kegel.exercises.classes.breath.BreathInfoActivity
import taltelin.kegel.exercises.classes.breath.MTrainingManager
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ActivityBreathStartBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import kotlin.math.roundToInt

class BreathStartActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBreathStartBinding

    /**
     * Both are set in initBreath before any other setup step reads them, which is why onPause
     * checks isInitialized before using the manager.
     */
    lateinit var breathInfo: BreathInfo
    lateinit var mTrainingManager: MTrainingManager

    /**
     * Replaced in onCreate by Money.isProEnabled before initDiff reads it; when true, initDiff
     * lets every level be chosen.
     */
    var hasPro = true

    /**
     * diff is the 1-based level shown on the slider, diffMax is the highest slider value and
     * diffOpened is the highest level the user may pick; initBreath and initDiff overwrite these
     * defaults.
     */
    var diff = 1
    var diffMax = 24
    var diffOpened = 8
    /**
     * The manager's 0-based level at load time; setStart compares it with diff - 1 to decide
     * whether setNewDifficulty is needed.
     */
    private var initialDifficultyLevel = 0
    /**
     * Non-null only while a postponed enter transition is waiting; it is cleared on the first
     * start so the transition is resumed once.
     */
    private var sharedElementName: String? = null
    /**
     * Kept so repeated drags past the opened level do not stack snackbars, and so onDestroy can
     * dismiss it.
     */
    private var lockedSnackbar: Snackbar? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        // SplitCompat.installActivity gives this activity access to code and resources from
        // installed split modules, on top of the locale-wrapped context.
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        // Every exit through finish (up button, start, missing difficulty) gets the same closing
        // animation from MUtils2.overrideClose.
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.absToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        hasPro = Money.isProEnabled(this)

        // On false, initBreath has already called finish; returning here keeps the remaining setup
        // from touching a manager with no difficulty, and also skips postponing the enter
        // transition.
        if (!initBreath()) return
        initSharedElementTransition()

        // Order matters: the time texts need the circles built in initBreath, setDiff needs diff
        // after initDiff may reset it, and initPro must follow setStart because its click listener
        // replaces the start listener.
        setTitles()
        setTimeData()
        initTimePicker()
        setAboutText()
        setStat()
        initDiff()
        setDiff()
        setStart()
        initPro()
        initScroll()
        initDialogs()
        setBreathBenefits()
        // with(MUtils2) brings applyInsetMargin into scope; the toolbar clears the top inset and
        // the start button the bottom inset plus 24.
        with(MUtils2) {
            binding.absToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.absStart.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 24)
        }
    }

    fun initBreath(): Boolean {
        // Falls back to id 1 when the extra is absent.
        val id = intent.getIntExtra(KEY_BREATH_ID, 1)
        val mBreathInfo = BreathInfo(this, id)
        breathInfo = mBreathInfo
        val manager = MTrainingManager(this, mBreathInfo.id)
        mTrainingManager = manager
        // A null difficulty ends the screen; the caller sees false and stops setting up.
        val difficulty = manager.mDifficulty ?: run {
            finish()
            return false
        }
        // These calls prepare the manager's circles, which setTimeData, setDiffPattern and
        // getCurrentBreathTimes read afterwards.
        manager.initCircles()
        manager.appendToTime()
        // The manager's level is 0-based and the slider is 1-based. For example, level 2 of 7
        // levels gives diff 3 and diffMax 8.
        diffMax = difficulty.levels + 1
        diff = difficulty.level + 1
        initialDifficultyLevel = difficulty.level
        FALogEvent.logEventBreathStartedScreen(this, manager.id)
        return true
    }

    fun initPro() {
        // For an exercise that is not opened, the start button gets a crown and "unlock" text, and
        // a click opens the paywall instead of the session.
        if (!breathInfo.isOpened) {
            binding.absStartText.text = getString(R.string.absStartUnlock_v2)
            binding.absStartText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_crown, 0, 0, 0)
            binding.absStart.setOnClickListener {
                Money.startPaywall(this, MoneySourceToBuy.BREATH)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_breath_start_info -> {
                BreathInfoActivity.start(this)
                true
            }

            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initSharedElementTransition() {
        // Runs only when the launcher passed a transition name. The enter transition then stays
        // postponed until setTitles' Glide listener resumes it, and the shared return and reenter
        // transitions are cleared.
        val transitionName = intent.getStringExtra(KEY_TRANSITION_NAME) ?: return
        sharedElementName = transitionName
        ViewCompat.setTransitionName(binding.absImg, transitionName)
        supportPostponeEnterTransition()
        window.sharedElementReturnTransition = null
        window.sharedElementReenterTransition = null
    }

    fun initScroll() {
        binding.absScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                val childHeight = v.getChildAt(0).measuredHeight
                // maxScroll <= 0 means the content fits without scrolling; returning avoids a
                // division by zero or a negative ratio.
                val maxScroll = childHeight - v.measuredHeight
                if (maxScroll <= 0) return@OnScrollChangeListener

                // Scales the image from 1.0 at the top to 1.05 at the bottom. For example, child
                // 3000, viewport 2000 and scrollY 500 give ratio 0.5 and scale 1.025.
                val ratio = (scrollY.toFloat() / maxScroll).coerceIn(0f, 1f)
                val scale = 1f + 0.05f * ratio
                binding.absImg.scaleX = scale
                binding.absImg.scaleY = scale
            })
    }

    fun initDiff() {
        // With a single level there is nothing to choose, so the whole difficulty block is hidden.
        if (diffMax <= 1) {
            binding.absDiff.visibility = View.GONE
        } else {
            diffOpened = breathInfo.levelsOpened
            binding.absDiffSlider.valueFrom = 1f
            binding.absDiffSlider.valueTo = diffMax.toFloat()
            binding.absDiffSlider.value = diff.toFloat()
            // The listener reads diffOpened when it fires, so the hasPro branch below can still
            // raise it to diffMax. Values set from code arrive with fromUser false and are
            // ignored.
            binding.absDiffSlider.addOnChangeListener { slider, value, fromUser ->
                if (fromUser) {
                    diff =
                        if (value > diffOpened) {
                            diffOpened.also {
                                slider.value = it.toFloat()
                                showDiffLockedSnackbar()
                            }
                        } else value.toInt()
                    mTrainingManager.setDifficultyLevel(diff - 1)
                    setDiff(false)
                    // Passing false redraws without the count animation, which would otherwise
                    // restart on every slider step.
                    setTimeData(false)
                }
            }
            if (hasPro) {
                binding.absDiffLockIcon.visibility = View.GONE
                binding.absDiffLockL.visibility = View.GONE
                binding.absDiffGlPro.visibility = View.GONE
                diffOpened = diffMax
            } else {
                if (!breathInfo.isOpened) {
                    // INVISIBLE keeps the slider's space in the layout; the dimmed lock shows in
                    // its place and diff is forced to 1.
                    binding.absDiffSlider.visibility = View.INVISIBLE
                    binding.absDiffLockL.alpha = 0.5f
                    diff = 1
                } else {
                    // Puts the guideline at the slider position of the last opened level. For
                    // example, diffOpened 8 and diffMax 24 give 7/23, about 0.30; coerceIn keeps
                    // it inside the track if levelsOpened is out of range.
                    val p =
                        ((diffOpened - 1).toFloat() / (diffMax - 1)).coerceIn(0f, 1f)
                    val guideLp = binding.absDiffGlPro.layoutParams as ConstraintLayout.LayoutParams
                    guideLp.guidePercent = p
                    binding.absDiffGlPro.layoutParams = guideLp

                    val iconLp =
                        binding.absDiffLockIcon.layoutParams as ConstraintLayout.LayoutParams
                    // Removing the end constraint and using a negative start margin of half the
                    // icon's width shifts the lock icon left by half its own size.
                    iconLp.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    iconLp.marginStart = -iconLp.width / 2
                    binding.absDiffLockIcon.layoutParams = iconLp
                }
            }
        }
    }

    private fun showDiffLockedSnackbar() {
        // Only one locked snackbar at a time; it is anchored above the start button, and its
        // action opens the paywall.
        if (lockedSnackbar?.isShownOrQueued == true) return
        lockedSnackbar = Snackbar
            .make(binding.root, R.string.absDiffLockedSnackbar_v2, Snackbar.LENGTH_LONG)
            .setAnchorView(binding.absStart)
            .setAction(R.string.absDiffLockedSnackbarAction) {
                Money.startPaywall(this, MoneySourceToBuy.BREATH)
            }
            .also { it.show() }
    }

    fun initDialogs() {
        binding.absTimeInfo.setOnClickListener {
            BreathDurationInfo.start(this)
        }
        binding.absDiffInfo.setOnClickListener {
            // The arguments are read at click time, so the dialog reflects the latest slider
            // position and circle pattern.
            BreathHardInfo.start(
                this,
                diff,
                diffMax,
                diffOpened,
                getCurrentBreathTimes()
            )
        }
    }

    fun initTimePicker() {
        val units = getString(R.string.minutesShort)
        binding.absTimePicker.apply {
            minValue = 0
            maxValue = LENGTH_MAX - LENGTH_MIN
            // Picker index i stands for LENGTH_MIN + i minutes, giving 18 labels from 3 to 20
            // followed by the unit string.
            displayedValues = Array(LENGTH_MAX - LENGTH_MIN + 1) { index ->
                "${LENGTH_MIN + index} $units"
            }
            // lengthFromUser is in seconds. For example, 600 gives 10 minutes and index 7, while
            // 90 gives 1 minute, which is clamped to index 0.
            value = (mTrainingManager.lengthFromUser / 60 - LENGTH_MIN).coerceIn(0, LENGTH_MAX - LENGTH_MIN)
            setOnValueChangedListener { _, _, newVal ->
                val totalLength = (LENGTH_MIN + newVal) * 60
                mTrainingManager.updateLength(totalLength)
                mTrainingManager.initCircles()
                mTrainingManager.appendToTime()
                setTimeData()
                syncDurationChipsFromMinutes(LENGTH_MIN + newVal)
            }
        }
        setupDurationChips()
    }

    private fun setupDurationChips() {
        binding.absDurationChip3.setOnClickListener { applyDurationPreset(3) }
        binding.absDurationChip10.setOnClickListener { applyDurationPreset(10) }
        binding.absDurationChip15.setOnClickListener { applyDurationPreset(15) }
        // "Other" only reveals the picker and leaves the stored length unchanged until the picker
        // moves.
        binding.absDurationChipOther.setOnClickListener {
            binding.absDurationChipOther.isChecked = true
            binding.absTimeL.beginDelayedTransition()
            binding.absTimePicker.isVisible = true
        }

        // Integer division drops the leftover seconds, so 630 seconds still checks the 10-minute
        // chip; a preset match hides the picker.
        when (mTrainingManager.lengthFromUser / 60) {
            3 -> {
                binding.absDurationChip3.isChecked = true
                binding.absTimePicker.isVisible = false
            }

            10 -> {
                binding.absDurationChip10.isChecked = true
                binding.absTimePicker.isVisible = false
            }

            15 -> {
                binding.absDurationChip15.isChecked = true
                binding.absTimePicker.isVisible = false
            }

            else -> {
                binding.absDurationChipOther.isChecked = true
                binding.absTimePicker.isVisible = true
            }
        }
    }

    private fun applyDurationPreset(minutes: Int) {
        // Moves the picker as well, so opening "Other" shows the preset's value. Setting a
        // NumberPicker value from code does not fire its change listener, so the manager is
        // updated directly here.
        binding.absTimePicker.value = (minutes - LENGTH_MIN).coerceIn(0, LENGTH_MAX - LENGTH_MIN)
        mTrainingManager.updateLength(minutes * 60)
        mTrainingManager.initCircles()
        mTrainingManager.appendToTime()
        setTimeData()
        binding.absTimeL.beginDelayedTransition()
        binding.absTimePicker.isVisible = false
    }

    private fun syncDurationChipsFromMinutes(minutes: Int) {
        when (minutes) {
            3 -> binding.absDurationChip3.isChecked = true
            10 -> binding.absDurationChip10.isChecked = true
            15 -> binding.absDurationChip15.isChecked = true
            else -> binding.absDurationChipOther.isChecked = true
        }
    }

    private fun ViewGroup.beginDelayedTransition() {
        // Animates chip and picker visibility changes over 200 ms.
        TransitionManager.beginDelayedTransition(this, AutoTransition().apply { duration = 200 })
    }

    fun setTitles() {
        binding.absName.text = breathInfo.name
        binding.absName2.text = breathInfo.shortDescr
        binding.absAboutText.text = breathInfo.descr

        // Both the failure and success callbacks resume the postponed transition, so a failed load
        // cannot leave the screen waiting. Returning false lets Glide still apply the result or
        // its error handling.
        Glide.with(this)
            .load(breathInfo.icon)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    startSharedElementTransitionIfNeeded()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    startSharedElementTransitionIfNeeded()
                    return false
                }
            })
            .into(binding.absImg)
    }

    fun setBreathBenefits() {
        binding.absAboutBenefits.adapter = BreathBenefitsAdapter(breathInfo.getBreathBenefits())
    }

    private fun startSharedElementTransitionIfNeeded() {
        // Clearing the name first makes later calls no-ops; posting to the image defers the resume
        // until the view has handled the new drawable.
        if (sharedElementName == null) return
        sharedElementName = null
        binding.absImg.post {
            supportStartPostponedEnterTransition()
        }
    }

    fun setAboutText() {
        binding.absAbout.setOnClickListener {
            setAboutTextVisibility()
        }
        binding.absAboutMore.setOnClickListener {
            setAboutTextVisibility()
        }
    }

    /**
     * isForce always expands the section; otherwise the text's current visibility decides the
     * toggle. The benefits list and the arrow icon follow the text.
     */
    fun setAboutTextVisibility(isForce: Boolean = false) {
        if (isForce) {
            binding.absAboutText.visibility = View.VISIBLE
            binding.absAboutBenefits.visibility = View.VISIBLE
            binding.absAboutMore.setImageResource(R.drawable.ic_arrow_up)
        } else binding.absAboutText.apply {
            if (visibility == View.VISIBLE) {
                visibility = View.GONE
                binding.absAboutBenefits.visibility = View.GONE
                binding.absAboutMore.setImageResource(R.drawable.ic_arrow_next)
            } else {
                visibility = View.VISIBLE
                binding.absAboutBenefits.visibility = View.VISIBLE
                binding.absAboutMore.setImageResource(R.drawable.ic_arrow_up)
            }
        }
    }

    fun setStat() {
        Glide.with(binding.absStatImg)
            .load(R.drawable.breath_stat)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
            .into(binding.absStatImg)
        val completedCount = BreathHistory(this).getCompletedCount(breathInfo.id)
        // A first-timer gets the intro text and an expanded about section.
        if (completedCount == 0) {
            binding.absStatText.text = getString(R.string.absStatTextFirst)
            binding.absStat.background = ContextCompat.getDrawable(this, R.drawable.breath_stat_nd)
            setAboutTextVisibility(true)
        } else {
            binding.absStat.background = ContextCompat.getDrawable(this, R.drawable.breath_stat_done)
            // The next session number is completedCount + 1, so 4 completed sessions show session
            // 5.
            binding.absStatText.text = String.format(getString(R.string.absStatTextSession), completedCount + 1)
            val breathId = breathInfo.id
            // The streak is read on the IO dispatcher and replaces the session text only when it
            // exceeds 1; lifecycleScope cancels the work if the activity is destroyed.
            lifecycleScope.launch {
                val streak = withContext(Dispatchers.IO) {
                    BreathHistory(this@BreathStartActivity).getCurrentStreak(breathId)
                }
                if (streak > 1) {
                    binding.absStatText.text = String.format(getString(R.string.absStatStreak), streak)
                }
            }
        }
    }

    fun setDiff(animate: Boolean = true) {
        MUtils2.animateCountInt(binding.absDiffLevel, diff, animate) {
            "${getString(R.string.absDiffLevel)} $it/$diffMax"
        }

        // Level 1 shows the base label; higher levels show (diff - 1) * 10, so diff 4 gives "+30"
        // in the format string.
        val inc =
            if (diff == 1) getString(R.string.absDiff0)
            else "+" + String.format(getString(R.string.absDiffIncrease), ((diff - 1) * 10))
        if (animate) MUtils2.flashTextIn(binding.absDiffInc, inc)
        else binding.absDiffInc.text = inc
        setDiffPattern(animate)
    }

    fun setStart() {
        binding.absStart.setOnClickListener {
            // The difficulty is committed only if the user changed it, then the manager is saved
            // before the session activity opens.
            if (diff - 1 != initialDifficultyLevel) mTrainingManager.setNewDifficulty()
            mTrainingManager.saveToDb()
            BreathActivity.start(this, breathInfo.id)
            finish()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_breath_start, menu)
        return true
    }

    fun setTimeData(animate: Boolean = true) {
        // Shows three values from the manager: the number of circles, the average circle length
        // and breaths per minute.
        MUtils2.animateCountInt(binding.absTime1, mTrainingManager.circles.size, animate) {
            MUtils2.setSpan(this, "$it\n", R.style.Breath1, getString(R.string.brCycles), R.style.Body3)
        }
        val length = MUtils2.setSpan(
            this,
            MUtils2.getSecondsWrite(this, mTrainingManager.getAvgCircleLength().toFloat()) + "\n",
            R.style.Breath1, getString(R.string.brCycleLength), R.style.Body3
        )
        if (animate) MUtils2.flashTextIn(binding.absTime2, length)
        else binding.absTime2.text = length
        val bpm = MUtils2.setSpan(
            this,
            MUtils2.getFloatValue(mTrainingManager.getBrPerMinute()) + "\n",
            R.style.Breath1, getString(R.string.brPerMin), R.style.Body3
        )
        if (animate) MUtils2.flashTextIn(binding.absTime3, bpm)
        else binding.absTime3.text = bpm
    }

    override fun onDestroy() {
        // Stops running count animations on these views so they do not keep updating after the
        // activity is gone.
        MUtils2.cancelCountInt(
            binding.absDiffLevel,
            binding.absDiffCircle1Text,
            binding.absDiffCircle2Text,
            binding.absDiffCircle3Text,
            binding.absDiffCircle4Text,
            binding.absTime1
        )
        lockedSnackbar?.dismiss()
        lockedSnackbar = null
        super.onDestroy()
    }

    // Keep pause resilient if manager was not initialized yet.
    override fun onPause() {
        super.onPause()
        if (::mTrainingManager.isInitialized) mTrainingManager.saveToDb()
    }

    private fun setDiffPattern(animate: Boolean = true) {
        // Uses the first circle's first four times as inhale, hold, exhale and hold, rounded to
        // whole seconds (4.4 shows 4); with fewer than four times nothing is drawn.
        val circle = mTrainingManager.circles.firstOrNull() ?: return
        val times = circle.breatheTime
        if (times.size < 4) return
        val labels = listOf(
            R.string.bretheInhale,
            R.string.breatheDelay,
            R.string.breatheExhale,
            R.string.breatheDelay
        )
        val texts = listOf(
            binding.absDiffCircle1Text,
            binding.absDiffCircle2Text,
            binding.absDiffCircle3Text,
            binding.absDiffCircle4Text
        )
        texts.indices.forEach { index ->
            val seconds = times[index].roundToInt()
            val labelRes = labels[index]
            MUtils2.animateCountInt(texts[index], seconds, animate) { value ->
                MUtils2.setSpan(
                    this,
                    "${value}${getString(R.string.secShort)}\n",
                    R.style.SubTitle_Bold, getString(labelRes), R.style.Body2
                )
            }
        }
    }

    private fun getCurrentBreathTimes(): List<Int> {
        val circle = mTrainingManager.circles.firstOrNull() ?: return emptyList()
        // The same four rounded times as setDiffPattern, or an empty list when there is no circle
        // or no breatheTime.
        return circle.breatheTime?.take(4)?.map { it.roundToInt() } ?: emptyList()
    }

    companion object {
        private const val KEY_BREATH_ID = "breathId"
        private const val KEY_TRANSITION_NAME = "breathTransitionName"

        // Duration picker range in minutes; picker index 0 is LENGTH_MIN.
        private const val LENGTH_MIN = 3
        private const val LENGTH_MAX = 20

        fun start(
            activity: Activity,
            breathId: Int,
            sharedImage: View? = null,
            transitionName: String? = null
        ) {
            val intent = Intent(activity, BreathStartActivity::class.java)
            intent.putExtra(KEY_BREATH_ID, breathId)
            // The shared-image transition is used only when both the view and the name are given.
            // The name also travels as an extra so the new screen assigns it to its image;
            // otherwise the default opening animation from MUtils2 is applied.
            if (sharedImage != null && transitionName != null) {
                intent.putExtra(KEY_TRANSITION_NAME, transitionName)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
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
}
