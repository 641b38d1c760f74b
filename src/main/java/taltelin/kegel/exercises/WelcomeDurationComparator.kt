/*
 * Chains onto another comparator: its result wins unless it is 0, and only then does the shorter
 * durationInDays come first. The IndexedValue index plays no part.
 */
package taltelin.kegel.exercises

import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues

class WelcomeDurationComparator(
    private val thenBy: Comparator<IndexedValue<MoneyUniversalActivity.ProductCardUi>>,
) : Comparator<IndexedValue<MoneyUniversalActivity.ProductCardUi>> {
    override fun compare(
        a: IndexedValue<MoneyUniversalActivity.ProductCardUi>,
        b: IndexedValue<MoneyUniversalActivity.ProductCardUi>
    ): Int {
        val prev = thenBy.compare(a, b)
        if (prev != 0) return prev
        return compareValues(a.value.durationInDays, b.value.durationInDays)
    }
}
