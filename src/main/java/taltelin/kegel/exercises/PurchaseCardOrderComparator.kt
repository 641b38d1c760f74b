/*
 * Orders product cards by duration in days, ascending, with lifetime cards mapped to
 * Int.MAX_VALUE. For example, 30 days comes before 365 days, which comes before lifetime.
 */
package taltelin.kegel.exercises

import kotlin.comparisons.compareValues

class PurchaseCardOrderComparator : Comparator<MoneyUniversalActivity.ProductCardUi> {
    // Lifetime products are placed after every subscription duration.
    override fun compare(a: MoneyUniversalActivity.ProductCardUi, b: MoneyUniversalActivity.ProductCardUi): Int = compareValues(
        if (a.isLifetime) Int.MAX_VALUE else a.durationInDays,
        if (b.isLifetime) Int.MAX_VALUE else b.durationInDays,
    )
}
