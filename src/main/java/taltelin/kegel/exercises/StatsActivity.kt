/*
 * Shows the statistics screen. onCreate inflates the binding, sets up the toolbar and the info and
 * paywall clicks, sets the index display to 0, and then calls setCats. setCats builds a
 * StatManager on the IO dispatcher, fills four category lists and passes the computed index to
 * setIndex, which animates the number. onResume shows or hides the pro block on each return.
 * Opening and closing go through the MUtils2 transition helpers. binding must be assigned before
 * setIndex or setCats run.
 */
package taltelin.kegel.exercises

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.stats.StatManager
import taltelin.kegel.exercises.classes.stats.StatsListAdapter
import taltelin.kegel.exercises.databinding.ActivityStatsBinding
import taltelin.kegel.exercises.helpers.DialogInfo
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class StatsActivity: AppCompatActivity()  {
    companion object {
        /**
         * MUtils2.overrideOpen runs after startActivity, so it applies to the transition that call
         * starts.
         */
        fun start(activity: Activity){
            activity.startActivity(Intent(activity, StatsActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
    private lateinit var binding: ActivityStatsBinding
    /**
     * Every close, including the home button and the load-failure path, goes through this override
     * and gets MUtils2.overrideClose.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }
    private fun setCats() {
        lifecycleScope.launch {
            // Statistics are computed off the main thread; on failure the screen is closed
            val statManager = try {
                withContext(Dispatchers.IO) {
                    StatManager(this@StatsActivity).apply {
                        calculateAll()
                        calculateIndex()
                    }
                }
            } catch (ex: CancellationException) {
                // Rethrowing cancellation lets the coroutine stop with lifecycleScope instead of
                // showing the error toast and finishing.
                throw ex
            } catch (ex: Exception) {
                // runCatching keeps a failure inside the crash reporter from escaping this catch
                // block.
                runCatching { FirebaseCrashlytics.getInstance().recordException(ex) }
                MUtils.toast(this@StatsActivity, getString(R.string.stats_load_error))
                finish()
                return@launch
            }
            // All four adapters share one StatManager, and the last argument picks category 0 to 3
            // for each list.
            binding.astCat1List.adapter = StatsListAdapter(this@StatsActivity, statManager, 0)
            binding.astCat2List.adapter = StatsListAdapter(this@StatsActivity, statManager, 1)
            binding.astCat3List.adapter = StatsListAdapter(this@StatsActivity, statManager, 2)
            binding.astCat4List.adapter = StatsListAdapter(this@StatsActivity, statManager, 3)
            setIndex(statManager.index)
        }
    }

    private var indexAnimator: ValueAnimator? = null
    /**
     * Holds the target of the last setIndex call, not the number visible mid-animation.
     */
    private var shownIndex = 0
    private fun setIndex(index: Int) {
        binding.indexHeart.setImageResource(StatManager.getIndexImage(index))
        // Cancelling first stops an older animation from later overwriting the text with a stale
        // value.
        indexAnimator?.cancel()
        if (shownIndex == index) {
            binding.indexValue.text = getString(R.string.percentFormat, index)
        } else {
            // The displayed percentage counts from the old target to the new one over 600 ms. For
            // example, 0 to 75 passes through each intermediate integer.
            indexAnimator = ValueAnimator.ofInt(shownIndex, index).apply {
                duration = 600L
                addUpdateListener {
                    binding.indexValue.text = getString(R.string.percentFormat, it.animatedValue as Int)
                }
                start()
            }
        }
        // shownIndex is updated at once, so a call during an animation starts from the previous
        // target.
        shownIndex = index
    }
    override fun attachBaseContext(base: Context) {
        // The base context is wrapped by LocaleHelper before super, and SplitCompat is installed
        // after it.
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aStToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        binding.indexTitle.text = getString(R.string.indexTitleMale)
        binding.indexL.setOnClickListener {
            DialogInfo.start(this, R.drawable.index_heart1, getString(R.string.statIndexInfoText_v2))
        }

        binding.astProL.setOnClickListener{
            Money.startPaywall(this, MoneySourceToBuy.STATS)
        }
        // shownIndex is still 0 here, so the text is set without animation, and setCats later
        // animates from 0.
        setIndex(0)
        setCats()

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, so the block hides after the user returns from the
        // paywall with pro enabled.
        binding.astProL.visibility = if (Money.isProEnabled(this)) View.GONE else View.VISIBLE
    }
}
