/*
 * Orders indexed product cards by the size of their discount percent, ascending. The sign is
 * dropped, so -20 and 20 tie, and a null discount sorts as 0. The IndexedValue index is never
 * compared.
 */
package taltelin.kegel.exercises

import kotlin.collections.IndexedValue
import kotlin.comparisons.compareValues
import kotlin.math.absoluteValue

class ObWelcomeDiscountComparator :
    Comparator<IndexedValue<MoneyUniversalObActivity.ProductCardUi>> {
    // Compares the absolute discount; a missing discount counts as 0.
    override fun compare(
        a: IndexedValue<MoneyUniversalObActivity.ProductCardUi>,
        b: IndexedValue<MoneyUniversalObActivity.ProductCardUi>
    ): Int =
        compareValues(
            a.value.discountPercent?.absoluteValue ?: 0,
            b.value.discountPercent?.absoluteValue ?: 0,
        )
}
