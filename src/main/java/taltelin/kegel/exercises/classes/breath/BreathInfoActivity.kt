/*
 * Shows a filterable FAQ screen for the breath exercises, with a toolbar, an up button and a row
 * of category chips above a list. onCreate inflates the binding, sets the toolbar, pads it below
 * the top inset and then calls setFaq, which attaches the list adapter and wires each chip. A chip
 * tap goes through setFaqCategory, which checks that chip and passes the category on to the
 * adapter. Opening through start and leaving through finish each add a MUtils2 transition.
 */
package taltelin.kegel.exercises.classes.breath

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityBreathInfoBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing

class BreathInfoActivity : AppCompatActivity() {
    /**
     * Set in onCreate before setFaq runs; any use before that throws.
     */
    private lateinit var binding: ActivityBreathInfoBinding
    /**
     * Created in setFaq, so setFaqCategory only works after onCreate has called setFaq.
     */
    private lateinit var faqAdapter: BreathInfoListAdapter

    companion object {
        /**
         * The MUtils2 open transition is applied right after startActivity, so callers should use
         * this rather than starting the activity directly.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, BreathInfoActivity::class.java))
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Needs binding to be assigned already, because every step reads views from it.
     */
    private fun setFaq() {
        binding.abInfoRv.addEmptySpacing(16)
        faqAdapter = BreathInfoListAdapter(this)
        binding.abInfoRv.adapter = faqAdapter

        binding.abInfoFaqChipAll.setOnClickListener {
            setFaqCategory(BreathInfoListAdapter.Category.ALL)
        }
        binding.abInfoFaqChipResults.setOnClickListener {
            setFaqCategory(BreathInfoListAdapter.Category.RESULTS)
        }
        binding.abInfoFaqChipSafety.setOnClickListener {
            setFaqCategory(BreathInfoListAdapter.Category.SAFETY)
        }
        binding.abInfoFaqChipTechnique.setOnClickListener {
            setFaqCategory(BreathInfoListAdapter.Category.TECHNIQUE)
        }
        binding.abInfoFaqChipRoutine.setOnClickListener {
            setFaqCategory(BreathInfoListAdapter.Category.ROUTINE)
        }
    }

    /**
     * Sets the checked chip in code, so the chip row matches the category even if this is called
     * from somewhere other than a chip tap. Setting isChecked does not fire the click listeners,
     * so there is no loop back into this method.
     */
    private fun setFaqCategory(category: BreathInfoListAdapter.Category) {
        when (category) {
            BreathInfoListAdapter.Category.ALL -> binding.abInfoFaqChipAll.isChecked = true
            BreathInfoListAdapter.Category.RESULTS -> binding.abInfoFaqChipResults.isChecked = true
            BreathInfoListAdapter.Category.SAFETY -> binding.abInfoFaqChipSafety.isChecked = true
            BreathInfoListAdapter.Category.TECHNIQUE -> binding.abInfoFaqChipTechnique.isChecked = true
            BreathInfoListAdapter.Category.ROUTINE -> binding.abInfoFaqChipRoutine.isChecked = true
        }
        faqAdapter.setCategory(category)
    }

    /**
     * The context wrapped by LocaleHelper.onAttach is handed to super first, and SplitCompat is
     * installed only after the base context is attached.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * The close transition runs after super.finish, so both the up button and back get it.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBreathInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.abInfoToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.bInfoTitle)

        // with(MUtils2) brings the applyInsetMargin extension into scope.
        with(MUtils2) {
            binding.abInfoToolbarL.applyInsetMargin(MUtils2.InsetEdge.TOP)
        }

        setFaq()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow comes in as android.R.id.home and closes the screen through finish,
        // which plays the close transition.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
