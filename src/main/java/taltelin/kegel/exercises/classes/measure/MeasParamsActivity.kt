/*
 * Lets the user choose which measurement parameters to track, with a MeasParamsAdapter list and a
 * save button whose state and label follow the selection through the changesIndicator callback.
 * Callers pass a Source and an optional continue flag in the intent. When nothing was tracked on
 * load and the caller is not MEAS, saving goes straight on to NewMeasActivity. Every exit runs
 * persistChanges, which also flags the measurement block as changed. onCreate must build the
 * adapter before setUseCases and updateSaveButton, since both read it.
 */
package taltelin.kegel.exercises.classes.measure

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ActivityMeasParamsBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs
import android.app.Activity

@Suppress("MoveVariableDeclarationIntoWhen", "LocalVariableName", "unused")
class MeasParamsActivity : AppCompatActivity() {

    lateinit var adapter: MeasParamsAdapter
    private lateinit var binding: ActivityMeasParamsBinding
    /**
     * Set only in setUseCases; it changes both the save label and what saveAndContinue does after
     * saving.
     */
    private var shouldAutoStartNewMeas = false

    companion object {
        private const val KEY_SOURCE = "keySource"
        private const val KEY_CONTINUE_TO_MEAS = "keyContinueToMeas"

        /**
         * The source travels as its enum name and is parsed back by getSource.
         */
        fun intentFor(
            context: Context,
            source: Source,
            continueToMeasure: Boolean = false
        ): Intent =
            Intent(context, MeasParamsActivity::class.java)
                .putExtra(KEY_SOURCE, source.name)
                .putExtra(KEY_CONTINUE_TO_MEAS, continueToMeasure)

        /**
         * Uses the default continue flag of false and applies the app's open transition.
         */
        fun start(activity: Activity, source: Source) {
            activity.startActivity(intentFor(activity, source))
            MUtils2.overrideOpen(activity)
        }

        enum class Source { HOME, STAT, MEAS }
    }

    /**
     * Falls back to MEAS when the extra is missing or names no Source constant, since valueOf
     * throws for an unknown name.
     */
    private fun getSource(): Source {
        return try {
            val bundle = intent.extras
            val id = bundle?.getString(KEY_SOURCE) ?: Source.MEAS.name
            Source.valueOf(id)
        } catch (ex: Exception) {
            Source.MEAS
        }
    }

    /**
     * Applies system bar insets: a top margin on the app bar and a bottom margin plus 16 on the
     * save button. The scroll area gets bottom padding equal to the bottom bar plus the top bar
     * plus 88 dp, so the last rows can scroll clear of the save button.
     */
    private fun goBack() {
        with(MUtils2) {
            binding.ampAppBar.applyInsetMargin(MUtils2.InsetEdge.TOP)
            binding.ampSave.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.ampScrollParent) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extraSpace = MUtils2.dpToPx(88)
            val bottomPadding = bars.bottom + bars.top + extraSpace
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomPadding)
            insets
        }
    }

    private fun initList() {
        binding.ampRV.addEmptySpacing(16)
        adapter = MeasParamsAdapter(this)
        adapter.changesIndicator = { updateSaveButton() }
        binding.ampRV.adapter = adapter
    }

    private fun initSaveButton() {
        binding.ampSave.setOnClickListener { saveAndContinue() }
    }

    /**
     * Does nothing when no parameter is selected; otherwise it saves and records the MEAS block as
     * changed in PendingBlockUpdatesPrefs.
     */
    private fun persistChanges() {
        if (!adapter.hasTrackableParams()) return
        adapter.saveParams()
        PendingBlockUpdatesPrefs(this).markChanged(BlockKey.MEAS)
    }

    /**
     * Uses super.finish, because the overridden finish would run persistChanges a second time.
     */
    private fun saveAndContinue() {
        persistChanges()
        // With auto-start on and a selection made, a new measurement replaces this screen and no
        // close transition is applied.
        if (shouldAutoStartNewMeas && adapter.hasTrackableParams()) {
            NewMeasActivity.newMeas(this)
            super.finish()
            return
        }

        if (adapter.hasTrackableParams()) {
            // With no selection the result stays at the platform default of RESULT_CANCELED.
            setResult(RESULT_OK)
        }
        super.finish()
        MUtils2.overrideClose(this)
    }

    private fun setUseCases() {
        // A user with no tracked parameters who opens this from HOME or STAT gets auto-start; one
        // coming from MEAS, or already tracking parameters, does not.
        if (!adapter.hadTrackableOnLoad && getSource() != Source.MEAS) {
            shouldAutoStartNewMeas = true
        }
    }

    /**
     * Runs at startup and on each adapter change. With no selection the button is disabled and
     * asks the user to pick a parameter; otherwise its label says whether saving starts tracking
     * or only saves.
     */
    private fun updateSaveButton() {
        binding.ampSave.visibility = View.VISIBLE
        val hasSelection = adapter.hasTrackableParams()
        if (!hasSelection) {
            binding.ampSave.isEnabled = false
            binding.ampSave.text = getString(R.string.measSelectPickParam)
            return
        }

        binding.ampSave.isEnabled = true
        binding.ampSave.text = if (willContinueToMeasure()) {
            getString(R.string.measSelectStartTracking)
        } else {
            getString(R.string.ampSave)
        }
    }

    private fun willContinueToMeasure(): Boolean {
        return shouldAutoStartNewMeas ||
            intent.getBooleanExtra(KEY_CONTINUE_TO_MEAS, false)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // Lets this activity load code and resources from Play Feature Delivery split modules.
        SplitCompat.installActivity(this)
    }

    /**
     * The up arrow and, by default, system back both pass through here, so the selection is saved
     * even without pressing the save button.
     */
    override fun finish() {
        persistChanges()
        super.finish()
        MUtils2.overrideClose(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasParamsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.ampToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.measTitle)
        binding.ampSave.backgroundTintList = ContextCompat.getColorStateList(this, R.color.save_button_tint)
        initSaveButton()
        initList()
        setUseCases()
        updateSaveButton()
        goBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Goes through the overridden finish so changes are persisted before closing.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
