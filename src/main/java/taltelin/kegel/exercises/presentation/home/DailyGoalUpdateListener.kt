package taltelin.kegel.exercises.presentation.home

import taltelin.kegel.exercises.helpers.DailyTraining

class DailyGoalUpdateListener(private val adapter: HomeMainAdapter) : DailyTraining.UpdateDailyWorkouts {
    override fun update() {
        // Reload the count before notifying, so the rebound rows read the new total.
        adapter.totalCnt = DailyTraining.getDailyRepeatCount(adapter.context)
        // refresh the view types that show the daily goal
        adapter.safeNotifyTypeChanged(0)
        adapter.safeNotifyTypeChanged(4)
    }
}
