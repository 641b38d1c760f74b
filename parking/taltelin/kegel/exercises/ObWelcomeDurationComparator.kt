/*
 * Compares indexed product cards with the wrapped comparator first and, only when it returns 0, by
 * durationInDays ascending. The index is never compared, so cards equal on both stay tied.
 */
package taltelin.kegel.exercises

import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues

class ObWelcomeDurationComparator(
    private val thenBy: Comparator<IndexedValue<MoneyUniversalObActivity.ProductCardUi>>,
) : Comparator<IndexedValue<MoneyUniversalObActivity.ProductCardUi>> {
    override fun compare(
        a: IndexedValue<MoneyUniversalObActivity.ProductCardUi>,
        b: IndexedValue<MoneyUniversalObActivity.ProductCardUi>
    ): Int {
        val prev = thenBy.compare(a, b)
        if (prev != 0) return prev
        return compareValues(a.value.durationInDays, b.value.durationInDays)
    }
}
