/*
 * Serves health tips from a string resource array, pairing each one with a category name, and
 * rotates through them with an index and a day key kept in SharedPreferences. getNextQuote always
 * moves to the next tip. getTodayQuote moves only when the stored day differs from today or the
 * stored index is out of range, so repeated calls on one day return the same tip. advanceIndex is
 * the only writer of both keys and wraps past the end to 0. Both public methods return an empty
 * tip when the array is empty, which keeps buildTip from indexing an empty list.
 */
package taltelin.kegel.exercises.presentation.home

import android.content.Context
import androidx.core.content.edit
import taltelin.kegel.exercises.R
import java.util.Calendar

class KegelTipsProvider(private val context: Context) {

    private val quotes: List<String> by lazy {
        context.resources.getStringArray(R.array.intimate_health_tips).toList()
    }

    /**
     * Код категории для каждой цитаты в том же порядке, что и R.array.intimate_health_tips.
     * Код — номер (с единицы) названия в R.array.tip_categories.
     */
    private val intimateHealthTipCategories: List<Int> = listOf(
        3, 2, 1, 4,  // 1–4
        2, 3, 2, 2,  // 5–8
        4, 4, 3, 1,  // 9–12
        3, 2, 3, 2,  // 13–16
        2, 2, 3, 2,  // 17–20
        2, 3, 4, 4,  // 21–24
        2, 4, 3, 2,  // 25–28
        2, 4, 3, 4,  // 29–32
        2, 1, 4, 3,  // 33–36
        2, 2, 3, 3   // 37–40
    )

    private val categoryNames: List<String> by lazy {
        context.resources.getStringArray(R.array.tip_categories).toList()
    }

    private val prefs by lazy {
        context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_INDEX = "last_tip_index"
        private const val KEY_DATE  = "last_tip_date"
    }

    // ── Public API ────────────────────────────────────────────────────────────

    /** Всегда продвигает индекс и отдаёт следующий совет. */
    fun getNextQuote(): KegelTip {
        if (quotes.isEmpty()) return KegelTip("", "")
        val today = todayKey()
        // The default of -1 makes the very first call land on index 0.
        val index = advanceIndex(prefs.getInt(KEY_INDEX, -1), today)
        return buildTip(index)
    }

    /**
     * Если индекс ещё не был назначен сегодня — назначает новый и отдаёт его,
     * иначе просто отдаёт сохранённый индекс без изменений.
     */
    fun getTodayQuote(): KegelTip {
        if (quotes.isEmpty()) return KegelTip("", "")
        val today = todayKey()
        val lastIndex = prefs.getInt(KEY_INDEX, -1)
        val lastDate  = prefs.getInt(KEY_DATE, 0)
        // A new day, a never-stored index (-1) or one that no longer fits the array forces an
        // advance; for example, a stored 45 with 40 quotes advances to 0.
        val index = if (lastDate != today || lastIndex < 0 || lastIndex >= quotes.size) {
            advanceIndex(lastIndex, today)
        } else {
            lastIndex
        }
        return buildTip(index)
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun advanceIndex(lastIndex: Int, today: Int): Int {
        val size = quotes.size
        // Any next value outside 0 until size wraps to 0, so both -1 and size-1 lead to 0.
        val index = when (val next = lastIndex + 1) {
            in 0 until size -> next
            else -> 0
        }
        prefs.edit { putInt(KEY_INDEX, index).putInt(KEY_DATE, today) }
        return index
    }

    private fun buildTip(index: Int): KegelTip {
        // Quotes beyond the end of the category table fall back to code 1.
        val categoryCode = intimateHealthTipCategories.getOrNull(index) ?: 1
        return KegelTip(
            quotes[index],
            mapCategoryCode(categoryCode)
        )
    }

    /**
     * Codes are 1-based, so code 1 reads name 0; a code with no name gives an empty category.
     */
    private fun mapCategoryCode(code: Int) = categoryNames.getOrNull(code - 1) ?: ""

    private fun todayKey(): Int {
        val c = Calendar.getInstance()
        // MONTH is zero-based, hence the +1; packing the parts as year*10000+month*100+day gives
        // one distinct int per local calendar day.
        return c.get(Calendar.YEAR) * 10_000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }
}
