/*
 * Shows an achievements screen made of five category lists, a header count and a subtitle that
 * names the smallest remaining gap to the next badge. onCreate builds an AchActivityManager, whose
 * five lists and category counters feed everything else, and then calls setList. setList computes
 * progress, the completed count and the not-yet-highlighted achievement id on the IO dispatcher,
 * then fills items, header and adapters on the main thread. The highlighted id is stored in the
 * "myprefs" preferences, so peekNewAchId must be read before markNewAchIdSeen writes it.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.BidiFormatter
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.stats.AchActivityManager
import taltelin.kegel.exercises.classes.stats.AchData
import taltelin.kegel.exercises.classes.stats.AchListAdapter
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.stats.AchProgressManager
import taltelin.kegel.exercises.databinding.ActivityAchBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils2

class AchActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAchBinding

    companion object {
        /**
         * Opening goes through MUtils2.overrideOpen, paired with MUtils2.overrideClose in finish.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, AchActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Assigned in onCreate before setList reads its lists; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var achActivityManager: AchActivityManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aAchToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Empty title leaves the toolbar showing only the Up arrow, while the binding's header
        // views carry the text.
        title = ""
        achActivityManager = AchActivityManager(this)
        setList()
        goBack()
    }

    private fun goBack() {
        // Routes back presses through the overridden finish, so they get the same close transition
        // as the Up arrow.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Mutates each AchData in place; an id missing from the map sets progress to null, so an empty
     * map clears every item's progress.
     */
    private fun applyProgress(list: List<AchData>, progress: Map<Int, Pair<Int, Int>>) {
        list.forEach { it.progress = progress[it.id] }
    }

    /** Wraps a number/fraction so it never flips in RTL layouts. */
    private fun ltr(raw: String): CharSequence =
        BidiFormatter.getInstance().unicodeWrap(raw, TextDirectionHeuristicsCompat.LTR)

    /** Smallest remaining gap among the locked, partially-progressed achievements. */
    private fun computeNextBadgeRemaining(): Int? {
        // The five categories are concatenated so the smallest gap is searched across all of them.
        val all = achActivityManager.listCat1 + achActivityManager.listCat2 +
                achActivityManager.listCat3 + achActivityManager.listCat4 +
                achActivityManager.listCat5
        // Example: progress (3,5) gives 2 and (8,12) gives 4, while (0,0) and (5,5) are dropped,
        // so the result is 2; it is null when no item qualifies.
        return all
            .filter { !it.isCompleted }
            .mapNotNull { a ->
                a.progress?.let { (cur, goal) ->
                    if (goal > 0 && cur < goal) goal - cur else null
                }
            }
            .minOrNull()
    }

    private fun setList() {
        lifecycleScope.launch {
            // The progress computation and preference reads run off the main thread and come back
            // as one Triple.
            val computed = withContext(Dispatchers.IO) {
                val progress = try {
                    AchProgressManager(this@AchActivity).computeAll()
                } catch (e: Exception) {
                    Log.e("AchActivity", "ach progress failed", e)
                    emptyMap()
                }
                val completedCnt = AchData.getCompletedAchCnt(this@AchActivity)
                // Read the "new" badge before it gets marked as seen below.
                val newId = peekNewAchId()
                Triple(progress, completedCnt, newId)
            }
            // lifecycleScope resumes here on the main thread, where views may be touched.
            val (progress, completedCnt, newAchId) = computed

            // Progress must be applied before computeNextBadgeRemaining, which reads it.
            applyProgress(achActivityManager.listCat1, progress)
            applyProgress(achActivityManager.listCat2, progress)
            applyProgress(achActivityManager.listCat3, progress)
            applyProgress(achActivityManager.listCat4, progress)
            applyProgress(achActivityManager.listCat5, progress)

            // Header
            binding.aAchHeaderCount.text = ltr("$completedCnt / 26")
            val remaining = computeNextBadgeRemaining()
            // 26 matches the header's denominator: a count of 26 or more shows the all-done text,
            // otherwise a gap such as 2 fills the placeholder, otherwise the generic subtitle.
            binding.aAchHeaderSubtitle.text = when {
                completedCnt >= 26 -> getString(R.string.aAchSubtitleAllDone)
                remaining != null -> getString(R.string.aAchSubtitleNext, remaining)
                else -> getString(R.string.aAchSubTitle)
            }

            // Every adapter gets the same newAchId, which is 0 when none; each category's counter
            // is achCatData[i] over achCatSum[i], with indices 0 to 4 serving categories 1 to 5.
            binding.aAchCat1List.adapter = AchListAdapter(this@AchActivity, achActivityManager.listCat1, newAchId)
            binding.aAchCat1Progress.text =
                "${achActivityManager.achCatData[0]}/${AchActivityManager.achCatSum[0]}"

            binding.aAchCat2List.adapter = AchListAdapter(this@AchActivity, achActivityManager.listCat2, newAchId)
            binding.aAchCat2Progress.text =
                "${achActivityManager.achCatData[1]}/${AchActivityManager.achCatSum[1]}"

            binding.aAchCat3List.adapter = AchListAdapter(this@AchActivity, achActivityManager.listCat3, newAchId)
            binding.aAchCat3Progress.text =
                "${achActivityManager.achCatData[2]}/${AchActivityManager.achCatSum[2]}"

            binding.aAchCat4List.adapter = AchListAdapter(this@AchActivity, achActivityManager.listCat4, newAchId)
            binding.aAchCat4Progress.text =
                "${achActivityManager.achCatData[3]}/${AchActivityManager.achCatSum[3]}"

            binding.aAchCat5List.adapter = AchListAdapter(this@AchActivity, achActivityManager.listCat5, newAchId)
            binding.aAchCat5Progress.text =
                "${achActivityManager.achCatData[4]}/${AchActivityManager.achCatSum[4]}"

            // Mark the new achievement seen so its highlight doesn't return.
            if (newAchId != 0) markNewAchIdSeen(newAchId)
        }
    }

    private fun markNewAchIdSeen(achId: Int) {
        // apply() writes asynchronously, which is enough because only later peeks read this key.
        getSharedPreferences("myprefs", MODE_PRIVATE).edit().apply {
            putInt("achListLastSeenId", achId)
            apply()
        }
    }

    /** Non-destructive peek of the newly-completed achievement not yet highlighted. */
    internal fun peekNewAchId(): Int {
        val last = AchManager(this).lastCompletedAshId
        val seen = getSharedPreferences("myprefs", MODE_PRIVATE).getInt("achListLastSeenId", 0)
        // Example: last 12 and seen 12 gives 0, last 12 and seen 7 gives 12, and last 0 always
        // gives 0.
        return if (last != 0 && last != seen) last else 0
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // SplitCompat.installActivity after the localized base context makes resources from
        // installed split modules available to this activity.
        SplitCompat.installActivity(this@AchActivity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item is the Up arrow enabled in onCreate.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun finish() {
        // The close transition follows super.finish for every exit path, whether back press or Up.
        super.finish()
        MUtils2.overrideClose(this)
    }
}
