/*
 * Orders paywall products by ascending price amount alone, so equally priced products compare as
 * equal.
 */
package taltelin.kegel.exercises

import com.adapty.models.AdaptyPaywallProduct
import kotlin.comparisons.compareValues

class ObLifetimeCardPriceComparator : Comparator<AdaptyPaywallProduct> {
    override fun compare(a: AdaptyPaywallProduct, b: AdaptyPaywallProduct): Int =
        compareValues(a.price.amount, b.price.amount)
}
