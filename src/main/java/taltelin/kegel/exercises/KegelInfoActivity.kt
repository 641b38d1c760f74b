/*
 * Shows a help screen with two FAQ lists. The first is a card row with category 1 data, where
 * locked cards open the paywall. The second is a list whose content five category chips switch.
 * onCreate inflates the binding first, because the toolbar setup and both list setups read views
 * from it. Opening through start and closing through finish each pair the activity change with a
 * MUtils2 transition.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.splitcompat.SplitCompat

import taltelin.kegel.exercises.classes.info.FaqSource
import taltelin.kegel.exercises.classes.info.InfoAdapter
import taltelin.kegel.exercises.classes.info.InfoData
import taltelin.kegel.exercises.classes.info.InfoItemData
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ActivityKegelInfoBinding
import taltelin.kegel.exercises.helpers.KegelInfoListAdapter
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.helpers.addEmptySpacing

class KegelInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityKegelInfoBinding

    /**
     * LocaleHelper wraps the base context before super receives it, and SplitCompat is installed
     * only after super has attached that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Every close, including the toolbar Up button, passes through here, so each one gets the
     * close transition.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKegelInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aKegelInfoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.kegelInfoTitle_v2)

        MUtils2.applyInsetMargin(binding.aKegelInfoToolbarL, MUtils2.InsetEdge.TOP)
        setFaq1()
        setFaq2()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The Up arrow only finishes this screen, reusing finish and its transition, and does
            // not navigate to a parent activity.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    fun setFaq1() {
        binding.aKegelInfo1Rv.addHorizontalEmptySpacing(16)
        val infoData = InfoData(this)
        val adapter = InfoAdapter(this, infoData.getDataByCat(1), FaqSource.KEGEL_INFO)
        adapter.setClickListener(object : InfoAdapter.ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The cast requires each clicked entry of adapter.list to be an InfoItemData; any
                // other type throws ClassCastException.
                val item = adapter.list[position] as InfoItemData
                // Every card click is logged, locked or not, before the lock check decides what
                // happens next.
                FALogEvent.logEventFaqCardClick(this@KegelInfoActivity, item.id, adapter.source.code, item.isLocked)
                // Locked cards open the paywall instead of expanding
                if (item.isLocked) {
                    FALogEvent.logEventFaqCtaClick(this@KegelInfoActivity, item.id, adapter.source.code, "locked_card")
                    Money.startPaywall(this@KegelInfoActivity, MoneySourceToBuy.FAQ, item.id.toString())
                    return
                }
                // Only unlocked cards reach this point, and the adapter toggles the card at that
                // position.
                adapter.click(position)
            }
        })
        binding.aKegelInfo1Rv.adapter = adapter
    }

    fun setFaq2() {
        binding.aKegelInfo2Rv.addEmptySpacing(16)
        val adapter = KegelInfoListAdapter(this)
        binding.aKegelInfo2Rv.adapter = adapter

        // All five chips share one adapter, so a tap changes its category instead of rebuilding
        // the list.
        fun setCat(cat: KegelInfoListAdapter.Category) {
            adapter.setCategory(cat)
        }
        binding.aKegelInfoFaqChipAll.setOnClickListener { setCat(KegelInfoListAdapter.Category.ALL) }
        binding.aKegelInfoFaqChipResults.setOnClickListener { setCat(KegelInfoListAdapter.Category.RESULTS) }
        binding.aKegelInfoFaqChipSafety.setOnClickListener { setCat(KegelInfoListAdapter.Category.SAFETY) }
        binding.aKegelInfoFaqChipTechnique.setOnClickListener { setCat(KegelInfoListAdapter.Category.TECHNIQUE) }
        binding.aKegelInfoFaqChipRoutine.setOnClickListener { setCat(KegelInfoListAdapter.Category.ROUTINE) }
    }

    companion object {
        /**
         * Callable from any activity; overrideOpen runs after startActivity so the transition
         * applies to this launch.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, KegelInfoActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }
}
