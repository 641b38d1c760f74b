/*
 * Lets the user pick exercises from a list and hands the choice back to the calling activity as a
 * result. A caller opens it through startResult, which uses request code 1. The add button puts
 * adapter.getExercisesLine() under RESULT_E and finishes with RESULT_OK, while the up button
 * finishes without setting any result. The adapter holds the selection, which is saved as an
 * integer list when the activity is recreated and restored before the list is shown, and every
 * selection change refreshes the count label.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.create.AddExerciseListAdapter
import taltelin.kegel.exercises.databinding.ActivityTrainingCreatorSelectBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils2

class TrainingCreatorSelectActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingCreatorSelectBinding
    private lateinit var adapter: AddExerciseListAdapter

    /**
     * Passes the base context through LocaleHelper before the activity uses it, then lets
     * SplitCompat give this activity the code and resources of split-delivered modules.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingCreatorSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.awcsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.wCreator2Title)
        adapter = AddExerciseListAdapter(this)
        // Restoring comes before the change listener is set and before the adapter is attached, so
        // the list first appears with the saved picks; the count label is then refreshed
        // explicitly at the end of onCreate.
        savedInstanceState?.getIntegerArrayList(STATE_SELECTED)?.let { adapter.restoreSelection(it) }
        adapter.onSelectionChanged = { updateCount() }
        binding.awcsList.adapter = adapter
        binding.awcsAdd.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra(RESULT_E, adapter.getExercisesLine()))
            finish()
        }
        updateCount()
    }

    private fun updateCount() {
        binding.awcsSelectedCount.text = getString(R.string.selected_exercises_count, adapter.list.size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putIntegerArrayList(STATE_SELECTED, ArrayList(adapter.list))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    companion object {
        const val RESULT_E = "RESULT_E"
        private const val STATE_SELECTED = "STATE_SELECTED"

        fun startResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, TrainingCreatorSelectActivity::class.java), 1)
            MUtils2.overrideOpen(activity)
        }
    }
}
