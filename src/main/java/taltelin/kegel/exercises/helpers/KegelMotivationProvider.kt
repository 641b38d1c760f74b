/*
 * Cycles through the motivation quote array, storing the last shown index in shared preferences so
 * the rotation carries on across launches.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import taltelin.kegel.exercises.R

class KegelMotivationProvider(private val context: Context) {
    private val prefs by lazy {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    }
    private val quotes by lazy {
        context.resources.getStringArray(R.array.kegel_motivation_quotes).toList()
    }

    fun getNextQuote(): String {
        if (quotes.isEmpty()) return ""
        val current = prefs.getInt(KEY_INDEX, -1)
        // Example: with 3 quotes, a stored 2 gives 3, which is out of range and wraps to 0; the
        // initial -1 gives 0.
        val next = (current + 1).takeIf { it in quotes.indices } ?: 0
        prefs.edit().putInt(KEY_INDEX, next).apply()
        return quotes[next]
    }

    companion object {
        private const val KEY_INDEX = "last_quote_index"
    }
}
