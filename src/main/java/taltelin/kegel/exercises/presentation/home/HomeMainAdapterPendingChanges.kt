/*
 * Recomputes each given block in list order, one suspending call after another.
 */
package taltelin.kegel.exercises.presentation.home

internal suspend fun HomeMainAdapter.recomputeBlocks(keys: List<BlockKey>) {
    keys.forEach { recomputeBlock(it) }
}
