/*
 * Compares product cards with the wrapped comparator first and falls back to ascending price
 * amount only when it returns 0, so price breaks ties in another ordering.
 */
package taltelin.kegel.exercises

import kotlin.comparisons.compareValues

class ObPurchaseCardPriceComparator(
    private val thenBy: Comparator<MoneyUniversalObActivity.ProductCardUi>,
) : Comparator<MoneyUniversalObActivity.ProductCardUi> {
    override fun compare(a: MoneyUniversalObActivity.ProductCardUi, b: MoneyUniversalObActivity.ProductCardUi): Int {
        val prev = thenBy.compare(a, b)
        if (prev != 0) return prev
        return compareValues(a.product.price.amount, b.product.price.amount)
    }
}
