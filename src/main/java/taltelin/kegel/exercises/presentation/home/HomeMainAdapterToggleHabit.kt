/*
 * Switches a habit's done-today state on the IO dispatcher, then refreshes the habits block of the
 * home list. The IO step either marks or unmarks the habit, depending on item.isDone. When that
 * succeeds, it reloads habit data and records the habits block as changed in the pending-update
 * prefs. If the manager reports failure, nothing after that step runs.
 */
package taltelin.kegel.exercises.presentation.home

import android.view.HapticFeedbackConstants
import android.view.View

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeMainAdapter.toggleHabitDone(
        item: HomeMainAdapter.HomeHabitItem,
        clickedView: View
    ) {
        val changed = withContext(Dispatchers.IO) {
            val shouldUndo = item.isDone
            val success = if (shouldUndo) {
                habitTrackingManager.markHabitNotDoneToday(item.habitId)
            } else {
                habitTrackingManager.markHabitDoneToday(item.habitId)
            }
            if (success) {
                refreshHabitsData()
                PendingBlockUpdatesPrefs(context).markChanged(BlockKey.HABITS)
            }
            success
        }
        if (!changed) return
        if (!item.isDone) {
            clickedView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
        // position of the habits block
        val pos = blockOrder.indexOf(HomeMainAdapter.TYPE_HABITS)
        // indexOf returns -1 when the habits block is not in blockOrder, and then nothing is
        // notified.
        if (pos != -1) notifyItemChanged(pos)
    }
