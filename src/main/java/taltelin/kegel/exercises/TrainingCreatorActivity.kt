/*
 * Builds a new workout or edits a stored one as an ordered, draggable list of exercises, kept in a
 * SortExercisesListAdapter whose `line` string is the workout's stored form. onCreate sets up
 * window insets and calls setList. setList reads an optional DAY_IID extra into editId and fills
 * the adapter from saved state, from the stored workout, or with nothing. For a fresh empty
 * workout it opens the exercise picker, whose result comes back through onActivityResult. Saving
 * and deleting both go through WorkoutDB and mark the WEEKS and PERSONAL home blocks as changed.
 * Back and up compare the current line with initialLine to decide whether to ask before leaving.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.classes.create.SortExercisesListAdapter
import taltelin.kegel.exercises.classes.create.SwipeAndDragHelper
import taltelin.kegel.exercises.classes.create.WorkoutDB
import taltelin.kegel.exercises.classes.rate.ReviewAction
import taltelin.kegel.exercises.classes.stats.AchManager
import taltelin.kegel.exercises.classes.workout.PreWorkout
import taltelin.kegel.exercises.databinding.ActivityTrainingCreatorBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addEmptySpacing
import taltelin.kegel.exercises.presentation.home.BlockKey
import taltelin.kegel.exercises.presentation.home.PendingBlockUpdatesPrefs

class TrainingCreatorActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrainingCreatorBinding

    var adapter: SortExercisesListAdapter? = null
    /**
     * Only values above zero turn on edit mode: the delete item, the save-changes label and
     * loading from PreWorkout. The default -1 means a new workout.
     */
    private var editId = -1
    /**
     * Snapshot of the line when editing began, which isDirty compares against. It is restored from
     * saved state so that a recreated activity keeps the original baseline.
     */
    private var initialLine = ""

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // Play Core call that makes on-demand split modules available to this activity. It runs
        // after the locale-wrapped context is attached.
        SplitCompat.installActivity(this)
    }

    override fun finish() {
        super.finish()
        // The closing transition is applied here, so every exit path (save, delete, discard, back)
        // gets the same animation.
        MUtils2.overrideClose(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker result (request 1) matches the first branch and does nothing, so the
        // list stays as it was. A null data intent is ignored as well.
        when {
            requestCode == 1 && resultCode != RESULT_OK -> {

            }
            data == null -> {}
            requestCode == 1 -> {
                val newE = data.getStringExtra("RESULT_E")
                // An empty picker result closes the creator. A non-empty one is appended to the
                // list, and if there is no adapter the activity also finishes.
                if(newE.isNullOrEmpty()) finish()
                else adapter?.appendExercises(newE, true) ?: finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrainingCreatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.awcToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MUtils2.applyInsetMargin(binding.awcToolbarL, MUtils2.InsetEdge.TOP)
        MUtils2.applyInsetMargin(binding.awcSave, MUtils2.InsetEdge.BOTTOM, 24)
        ViewCompat.setOnApplyWindowInsetsListener(binding.awcList) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding is the bottom inset plus the top inset plus 104 dp, so the last rows
            // can scroll clear of the save button. For example, insets of 24 and 48 px give 72 px
            // plus the value of getDp(104).
            val bottom = systemBars.bottom + systemBars.top + MUtils2.getDp(104)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom)
            insets
        }
        setList(savedInstanceState)

        binding.awcSave.setOnClickListener {
            val line = adapter?.line ?: ""
            // An empty line means no exercises, so saving is refused with a toast.
            if (line.isEmpty()) {
                MUtils.toast(this, getString(R.string.addAtLeastOneExercise))
                return@setOnClickListener
            }
            // editId is passed as it stands, so a new workout sends -1.
            WorkoutDB.addWorkout(this, editId, line)
            PendingBlockUpdatesPrefs(this).markChanged(BlockKey.WEEKS)
            PendingBlockUpdatesPrefs(this).markChanged(BlockKey.PERSONAL)
            ReviewAction.activityHappenned(this, ReviewAction.ActivityType.WORKOUT_CREATED)
            AchManager(this).initAchCreateWorkoutCheck()
            finish()
        }
        // The callback always takes over back presses, so system back goes through the
        // unsaved-changes check instead of closing directly.
        onBackPressedDispatcher.addCallback(this) {
            confirmDiscardOrFinish()
        }
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu): Boolean {
        menuInflater.inflate(R.menu.menu_training_creator, menu)
        // Relies on editId having already been set by setList during onCreate.
        menu.findItem(R.id.menu_create_workout_delete).isVisible = editId > 0
        return true
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                confirmDiscardOrFinish()
                return true
            }
            R.id.menu_create_workout_delete -> {
                showDeleteWorkoutDialog()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both the current and initial lines are stored, so that setList prefers them over the
        // database copy on recreation and unsaved edits survive.
        val line = adapter?.line ?: ""
        outState.putString(STATE_LINE, line)
        outState.putString(STATE_INITIAL_LINE, initialLine)
    }

    private fun setList(savedInstanceState: Bundle?) {
        binding.awcList.addEmptySpacing(16)
        binding.awcSave.visibility = View.GONE

        val listener = object : SortExercisesListAdapter.GetData {
            override fun result(time: Int, cnt: Int) {
                // Called by the adapter with the total time and exercise count. Save stays hidden
                // until at least one exercise exists.
                binding.awcSave.visibility = if (cnt > 0) View.VISIBLE else View.GONE
                setTitle(time, cnt)
            }

        }
        if (intent.hasExtra(DAY_IID)) {
            intent.extras!!.apply {
                editId = getInt(DAY_IID, -1)
            }
        }

        // Order of sources: saved state first, then the stored workout in edit mode, otherwise an
        // empty list.
        val line: String = savedInstanceState?.getString(STATE_LINE)
            ?: if (editId > 0) {
                PreWorkout(this, editId).line //Edit mode
            } else {
                ""
            }
        binding.awcSave.setText(
            if (editId > 0) R.string.saveWorkoutChanges
            else R.string.saveWorkout
        )
        adapter = SortExercisesListAdapter(this, line, listener)
        // The baseline is read back from the adapter, so the dirty check compares two values that
        // come from the same place.
        initialLine = savedInstanceState?.getString(STATE_INITIAL_LINE)
            ?: adapter?.line.orEmpty()
        // The adapter gets the same ItemTouchHelper that its swipe-and-drag callback drives.
        val callback: ItemTouchHelper.Callback = SwipeAndDragHelper(adapter!!)
        val touchHelper = ItemTouchHelper(callback)
        adapter!!.setTouchHelper(touchHelper)
        binding.awcList.adapter = adapter
        touchHelper.attachToRecyclerView(binding.awcList)

        // The picker opens only on a first start with no exercises, not again after recreation.
        if (line.isEmpty() && savedInstanceState == null) {
            TrainingCreatorSelectActivity.startResult(this)
        }
    }

    private fun showDeleteWorkoutDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.deleteWorkoutTitle)
            .setMessage(R.string.deleteWorkoutMessage)
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .setPositiveButton(R.string.delete) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // Only the positive button deletes. Cancel just closes the dialog.
                deleteWorkout()
            }
            .show()
    }

    private fun deleteWorkout() {
        // Removal marks the same home blocks as saving does, so both stay in step.
        WorkoutDB.deleteWorkout(this, editId)
        PendingBlockUpdatesPrefs(this).markChanged(BlockKey.WEEKS)
        PendingBlockUpdatesPrefs(this).markChanged(BlockKey.PERSONAL)
        finish()
    }

    private fun confirmDiscardOrFinish() {
        if (!isDirty()) {
            finish()
            return
        }
        showDiscardDialog()
    }

    private fun isDirty(): Boolean {
        val currentLine = adapter?.line.orEmpty()
        // This is a plain string comparison, so reordering exercises counts as a change. Adding
        // one exercise and then removing it returns to the initial line and counts as clean.
        return currentLine != initialLine
    }

    private fun showDiscardDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.discardChangesTitle)
            .setMessage(R.string.discardWorkoutChangesMessage)
            .setPositiveButton(R.string.continueGo) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            .setNegativeButton(R.string.discardChangesAction) { dialogInterface, _ ->
                dialogInterface.dismiss()
                finish()
            }
            .setCancelable(true)
            .show().getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(ContextCompat.getColor(this, R.color.red))
    }

    /**
     * With no exercises the title is the generic program name. Otherwise it is the count and
     * formatted time, for example "3 / " followed by the time text.
     */
    fun setTitle(time: Int, cnt: Int) {
        setTitle(
            if (cnt == 0) getString(R.string.personalProgram)
            else "$cnt / ${MUtils.getTimeWrite(time)}"
        )
    }

    companion object {
        const val DAY_IID = "DAY_IID"
        private const val STATE_LINE = "STATE_LINE"
        private const val STATE_INITIAL_LINE = "STATE_INITIAL_LINE"

        /**
         * No extra is sent, so editId keeps -1 and the activity opens in create mode.
         */
        fun create(activity: Activity) {
            activity.startActivity(Intent(activity, TrainingCreatorActivity::class.java))
            MUtils2.overrideOpen(activity)
        }

        /**
         * Only a positive dayId switches the activity into edit mode.
         */
        fun edit(activity: Activity, dayId: Int) {
            val intent = Intent(activity, TrainingCreatorActivity::class.java)
            intent.putExtra(DAY_IID, dayId)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
