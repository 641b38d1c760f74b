/*
 * Creates a HomeStatisticsManager and pairs it with its hasDataParams result for the caller.
 */
package taltelin.kegel.exercises

import android.content.Context

import taltelin.kegel.exercises.presentation.home.stat.HomeStatisticsManager

internal suspend fun loadStatsManager(safeContext: Context): Pair<HomeStatisticsManager, Boolean> {
    val sm = HomeStatisticsManager(safeContext)
    return sm to sm.hasDataParams()
}
