/*
 * A screen that explains breath difficulty and can also show the caller's current level and
 * breathing pattern. start packs the level, max level, opened level and cycle times into intent
 * extras. initCurrentLevel reads them back after the layout is inflated. Missing or zero values
 * hide the parts of the screen that depend on them.
 */
package taltelin.kegel.exercises.presentation.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityBreathHardInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class BreathHardInfo : AppCompatActivity() {
    companion object {
        private const val EXTRA_LEVEL = "extra_level"
        private const val EXTRA_MAX_LEVEL = "extra_max_level"
        private const val EXTRA_OPENED_LEVEL = "extra_opened_level"
        private const val EXTRA_CYCLE_TIMES = "extra_cycle_times"
        /**
         * This is the number of breathing phases shown (inhale, hold, exhale, hold), and so the
         * minimum number of cycle times needed.
         */
        private const val PATTERN_STEPS = 4

        /**
         * Calling start with the default zeros gives a plain info screen, because initCurrentLevel
         * hides the current-level card when level or maxLevel is not positive.
         */
        fun start(
            activity: Activity,
            level: Int = 0,
            maxLevel: Int = 0,
            openedLevel: Int = 0,
            cycleTimes: List<Int> = emptyList()
        ) {
            val intent = Intent(activity, BreathHardInfo::class.java)
            intent.putExtra(EXTRA_LEVEL, level)
            intent.putExtra(EXTRA_MAX_LEVEL, maxLevel)
            intent.putExtra(EXTRA_OPENED_LEVEL, openedLevel)
            // An empty list is left out of the intent, so getIntegerArrayListExtra later returns
            // null and the pattern is hidden.
            if (cycleTimes.isEmpty() == false) {
                intent.putIntegerArrayListExtra(EXTRA_CYCLE_TIMES, ArrayList(cycleTimes))
            }
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityBreathHardInfoBinding

    private fun initCurrentLevel() {
        val level = intent.getIntExtra(EXTRA_LEVEL, 0)
        val maxLevel = intent.getIntExtra(EXTRA_MAX_LEVEL, 0)
        if (level <= 0 || maxLevel <= 0) {
            binding.aHardCurrentCard.visibility = View.GONE
            return
        }

        binding.aHardCurrentLevel.text = getString(R.string.breathDifficultyCurrentLevelFormat, level, maxLevel)
        val openedLevel = intent.getIntExtra(EXTRA_OPENED_LEVEL, 0)
        // The unlocked line shows only for a value from 1 up to maxLevel minus one. For example,
        // with maxLevel 5, an openedLevel of 3 shows it, while 5 or 0 hides it.
        if (openedLevel in 1 until maxLevel) {
            binding.aHardCurrentUnlocked.text = getString(R.string.breathDifficultyUnlockedFormat, openedLevel)
            binding.aHardCurrentUnlocked.visibility = View.VISIBLE
        } else {
            binding.aHardCurrentUnlocked.visibility = View.GONE
        }

        val cycleTimes = intent.getIntegerArrayListExtra(EXTRA_CYCLE_TIMES)
        // Fewer than four cycle times hides only the pattern, and the current-level card stays
        // visible. Any entries after the fourth are ignored.
        if (cycleTimes == null || cycleTimes.size < PATTERN_STEPS) {
            binding.aHardPattern.visibility = View.GONE
            return
        }

        // These labels follow the same phase order as patternViews and cycleTimes; breatheDelay
        // serves both hold phases.
        val patternPaintRes = listOf(
            R.string.bretheInhale,
            R.string.breatheDelay,
            R.string.breatheExhale,
            R.string.breatheDelay
        )
        val patternViews = listOf(
            binding.aHardPatternInhale,
            binding.aHardPatternHoldIn,
            binding.aHardPatternExhale,
            binding.aHardPatternHoldOut
        )
        for (index in patternViews.indices) {
            // For each phase, the seconds value plus the short-seconds suffix and a newline is
            // passed with SubTitle_Bold, and the phase label with Body2. For example, 4 gives "4"
            // + secShort above the inhale label.
            patternViews[index].text = MUtils2.setSpan(
                this,
                cycleTimes[index].toString() + getString(R.string.secShort) + "\n",
                R.style.SubTitle_Bold,
                getString(patternPaintRes[index]),
                R.style.Body2
            )
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathHardInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.aHardToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bHardTitle)
        with(MUtils2) {
            binding.aHardToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.aHardCta.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 24)
        }
        binding.aHardCta.setOnClickListener { finish() }
        // This must run after binding is assigned, since initCurrentLevel writes to the inflated
        // views.
        initCurrentLevel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
