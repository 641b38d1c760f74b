package taltelin.kegel.exercises.presentation.home

import android.content.Context
import androidx.core.content.edit

/**
 * Per-block dirty flags for the home screen: blocks are marked via [markChanged]
 * and collected with [consumeChanged]; [markFullRebuildNeeded] requests a full rebuild.
 */
class PendingBlockUpdatesPrefs(context: Context) {

    private val prefs = context.getSharedPreferences("home_blocks_updates", Context.MODE_PRIVATE)

    /**
     * Adds [key] to the changed-blocks set; marking an already-pending
     * block is a no-op.
     */
    fun markChanged(key: BlockKey) {
        // Copies the set, since the one returned by getStringSet must not be modified in place.
        val current = prefs.getStringSet(KEY_PENDING, emptySet())?.toMutableSet() ?: mutableSetOf()
        // Writes only when the key is new, so repeated marks cost no disk write.
        if (current.add(key.name)) {
            prefs.edit { putStringSet(KEY_PENDING, current) }
        }
    }

    /** Forces the next update cycle to do a full adapter rebuild. */
    fun markFullRebuildNeeded() {
        prefs.edit { putBoolean(KEY_FULL_REBUILD, true) }
    }

    /**
     * Returns the changed set and clears it. Unknown names are skipped;
     * the result is ordered [BlockKey.WEEKS], [BlockKey.PERSONAL], then the rest.
     */
    fun consumeChanged(): List<BlockKey> {
        val current = prefs.getStringSet(KEY_PENDING, emptySet()) ?: emptySet()
        // Cleared before parsing, so names that no longer match a BlockKey are dropped for good.
        prefs.edit { remove(KEY_PENDING) }
        // valueOf throws for an unknown name; runCatching turns that into null so mapNotNull skips
        // it.
        return current.mapNotNull { runCatching { BlockKey.valueOf(it) }.getOrNull() }
            .sortedBy { key ->
                when (key) {
                    // Keys after PERSONAL keep the set's iteration order, which is not fixed.
                    BlockKey.WEEKS -> 0
                    BlockKey.PERSONAL -> 1
                    else -> 2
                }
            }
    }

    /**
     * Read-and-clear: returns true at most once per markFullRebuildNeeded.
     */
    fun consumeFullRebuildNeeded(): Boolean {
        val pending = prefs.getBoolean(KEY_FULL_REBUILD, false)
        if (pending) prefs.edit { remove(KEY_FULL_REBUILD) }
        return pending
    }

    private companion object {
        const val KEY_PENDING = "pending_blocks"
        const val KEY_FULL_REBUILD = "need_full_rebuild"
    }
}
