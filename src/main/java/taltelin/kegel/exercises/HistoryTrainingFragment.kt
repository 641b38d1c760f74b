/*
 * Shows the saved workout history as a list backed by a SQLite cursor, with swipe-to-delete and
 * undo. setData is the only refresh path: it loads a new cursor and header data off the main
 * thread, puts a header adapter and a cursor adapter into one ConcatAdapter, then closes the
 * previous cursor. A swipe opens a confirmation dialog. Confirming copies the row into
 * ContentValues, deletes it in the background, reloads, and offers a snackbar whose action writes
 * the copy back and reloads again. The database is opened in onViewCreated and closed with the
 * cursor in onDestroyView, so loads only run between those two calls.
 */
package taltelin.kegel.exercises

import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.classes.workout.HistoryHeaderAdapter
import taltelin.kegel.exercises.classes.workout.WorkoutsListAdapterRV
import taltelin.kegel.exercises.databinding.FragmentHistoryTrainingBinding
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.SwipeToDeleteCallback
import taltelin.kegel.exercises.helpers.addEmptySpacing

class HistoryTrainingFragment : Fragment() {
    private var binding: FragmentHistoryTrainingBinding? = null
    /**
     * Cursor currently read by workoutsAdapter; setData replaces it and closes the old one, and
     * onDestroyView closes it.
     */
    var cursor: Cursor? = null
    private var workoutsAdapter: WorkoutsListAdapterRV? = null
    private var dataJob: Job? = null
    var helper: PDBHelper? = null
    var sqlDB: SQLiteDatabase? = null
    private var isDeleteInProgress = false

    /**
     * Position is an index into the cursor, not into the ConcatAdapter. Every early exit reloads
     * the list so the swiped-away row comes back instead of staying blank.
     */
    private fun deleteWorkoutAt(position: Int) {
        val context = context ?: run {
            setData()
            return
        }
        val cursor = this.cursor ?: run {
            setData()
            return
        }
        // moveToPosition also fails for a stale index, for example when the list was reloaded
        // between the swipe and the confirmation.
        if (cursor.isClosed || position < 0 || position >= cursor.count || !cursor.moveToPosition(position)) {
            setData()
            return
        }

        // getColumnIndex returns -1 for a missing column, which the check below turns into a plain
        // reload.
        val idColumn = cursor.getColumnIndex("_id")
        val complexIdColumn = cursor.getColumnIndex("ctid")
        val dateColumn = cursor.getColumnIndex("mdate")
        val levelColumn = cursor.getColumnIndex("ldoing")
        val actIdsColumn = cursor.getColumnIndex("actids")
        if (idColumn == -1 || complexIdColumn == -1 || dateColumn == -1 || levelColumn == -1 || actIdsColumn == -1) {
            setData()
            return
        }

        val workoutId = cursor.getInt(idColumn)
        val complexId = cursor.getInt(complexIdColumn)
        // The row is copied now because setData will swap and close this cursor after the delete,
        // and undo needs the values. The _id is not part of the copy.
        val restoreCv = ContentValues().apply {
            put("ctid", complexId)
            put("mdate", cursor.getString(dateColumn))
            put("ldoing", cursor.getInt(levelColumn))
            put("actids", cursor.getString(actIdsColumn))
        }
        isDeleteInProgress = true
        // The context is captured before launching so the background delete does not depend on the
        // fragment staying attached.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    ComplexInfo.deleteWorkout(context, workoutId, complexId)
                }
            } finally {
                isDeleteInProgress = false
                if (binding != null) {
                    setData()
                    showUndoSnackbar(restoreCv)
                }
            }
        }
    }

    private fun restoreSwipedRow(position: Int) {
        val adapter = workoutsAdapter
        // NO_POSITION is -1. An out-of-range index falls back to a full reload.
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.itemCount) {
            setData()
            return
        }
        // Rebinding the row makes the RecyclerView draw it back in place after the swipe animation
        // moved it out.
        adapter.notifyItemChanged(position)
    }

    private fun restoreWorkout(restoreCv: ContentValues) {
        val context = context ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                restoreWorkoutRows(context, restoreCv)
            }
            if (binding != null) setData()
        }
    }

    private fun setupRecyclerView() {
        val context = context ?: return
        binding?.fwlList?.addEmptySpacing(16)
        ItemTouchHelper(object : SwipeToDeleteCallback(context) {
            // bindingAdapterPosition is relative to the workouts adapter inside the ConcatAdapter,
            // so the header row does not shift the cursor index.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) =
                showDeleteConfirmDialog(viewHolder.bindingAdapterPosition)
        }).attachToRecyclerView(binding?.fwlList)
    }

    private fun showDeleteConfirmDialog(position: Int) {
        val context = context ?: run {
            setData()
            return
        }
        // Both the "cancel" button and tapping outside call cancel, which goes through the cancel
        // listener to restore the row. The delete button only dismisses, so that listener does not
        // fire for a confirmed delete.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.historyDeleteWorkoutTitle)
            .setMessage(R.string.historyDeleteWorkoutMessage)
            .setPositiveButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .setNegativeButton(R.string.delete) { dialog, _ ->
                dialog.dismiss()
                deleteWorkoutAt(position)
            }
            .setOnCancelListener { restoreSwipedRow(position) }
            .setCancelable(true)
            .show()
            .getButton(DialogInterface.BUTTON_NEGATIVE)
            ?.setTextColor(ContextCompat.getColor(context, R.color.red))
    }

    private fun showUndoSnackbar(restoreCv: ContentValues) {
        binding?.root?.let { root ->
            Snackbar.make(root, R.string.historyWorkoutDeleted, 4000)
                .setAction(R.string.undo) { restoreWorkout(restoreCv) }
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryTrainingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The adapter is detached before the cursor is closed so nothing can bind rows from a closed
     * cursor.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.fwlList?.adapter = null
        workoutsAdapter = null
        binding = null
        cursor?.close()
        helper?.close()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the fragment becomes visible again, for example after returning from
        // TrainingStarterActivity. onViewCreated has already set sqlDB by then.
        setData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = context ?: return
        helper = PDBHelper(context)
        sqlDB = helper!!.readableDatabase
        binding?.fwlNDAdd?.setOnClickListener {
            TrainingStarterActivity.start(requireActivity())
        }
        setupRecyclerView()
    }

    fun setData() {
        val binding = binding ?: return
        val context = context ?: return

        // Cancelling the earlier load means only the newest result gets applied. Without it, two
        // loads could finish out of order.
        dataJob?.cancel()
        val db = sqlDB ?: return
        dataJob = viewLifecycleOwner.lifecycleScope.launch {
            val oldCursor = cursor
            var backgroundResult: Pair<Cursor?, HistoryHeaderAdapter.HeaderData>? = null
            try {
                withContext(Dispatchers.IO) {
                    backgroundResult = loadHistory(context, db)
                }
            } catch (cancelled: CancellationException) {
                backgroundResult?.first?.close()
                throw cancelled
            }
            val result = backgroundResult ?: return@launch
            val newCursor = result.first
            val headerData = result.second

            cursor = newCursor
            if (newCursor != null && newCursor.count > 0) {
                // The scroll state is saved before the adapter is replaced and restored
                // afterwards, so a reload does not jump back to the top.
                val layoutState = binding.fwlList.layoutManager?.onSaveInstanceState()
                val adapter = WorkoutsListAdapterRV(context, newCursor)
                workoutsAdapter = adapter
                binding.fwlList.adapter = ConcatAdapter(
                    HistoryHeaderAdapter(context, headerData),
                    adapter
                )
                layoutState?.let { binding.fwlList.layoutManager?.onRestoreInstanceState(it) }
                binding.fwlND.visibility = View.GONE
                binding.fwlList.visibility = View.VISIBLE
            } else {
                // A null or empty cursor shows the fwlND empty view. An empty cursor is still kept
                // in cursor, so it gets closed on the next reload.
                workoutsAdapter = null
                binding.fwlList.adapter = null
                binding.fwlList.visibility = View.GONE
                binding.fwlND.visibility = View.VISIBLE
            }

            // The old cursor is closed only after the new adapter is installed, so the list never
            // reads from a closed cursor.
            oldCursor?.close()
        }
    }
}
