/*
 * Sorts product cards by duration in days, ascending. Lifetime cards map to Int.MAX_VALUE, so 7 <
 * 30 < lifetime, and two lifetime cards compare equal.
 */
package taltelin.kegel.exercises

import kotlin.comparisons.compareValues

class ObPurchaseCardOrderComparator : Comparator<MoneyUniversalObActivity.ProductCardUi> {
    // Lifetime products are placed after every subscription duration.
    override fun compare(a: MoneyUniversalObActivity.ProductCardUi, b: MoneyUniversalObActivity.ProductCardUi): Int = compareValues(
        if (a.isLifetime) Int.MAX_VALUE else a.durationInDays,
        if (b.isLifetime) Int.MAX_VALUE else b.durationInDays,
    )
}
