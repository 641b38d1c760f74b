/*
 * Builds a StatManager, runs calculateMinimum and then calculateIndex on it in that order, and
 * returns it.
 */
package taltelin.kegel.exercises

import android.content.Context

import taltelin.kegel.exercises.classes.stats.StatManager

internal suspend fun createStatManager(safeContext: Context): StatManager {
    val statManager = StatManager(safeContext)
    statManager.calculateMinimum()
    statManager.calculateIndex()
    return statManager
}
