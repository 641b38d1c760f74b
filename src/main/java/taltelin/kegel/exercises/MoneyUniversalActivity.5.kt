package taltelin.kegel.exercises

import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyPurchaseParameters
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import taltelin.kegel.exercises.classes.money.MoneyUniversalRemoteConfig

class MoneyUniversalActivity : AppCompatActivity() {
    data class ProductCardUi(
        val product: AdaptyPaywallProduct,
        val productKey: String,
        val title: String,
        val purchaseButtonTitle: String,
        val priceText: String,
        val pricePerPeriodText: String?,
        val durationInDays: Int,
        val discountPercent: Int?,
    )

    private data class ComparisonPeriod(
        val unit: AdaptyPeriodUnit,
        val unitsCount: Int,
    )

    private lateinit var offerPlans: List<OnboardingStep.OfferPlan>
    private var purchaseCards: List<ProductCardUi> = emptyList()
    /**
     * -1 means no card is marked as the welcome offer.
     */
    private var welcomeCardIndex: Int = -1

    /**
     * A one-year plan shares the 12-month title. A null or unknown unit shows the one-month title.
     */
    private fun resolveCardTitle(unit: AdaptyPeriodUnit?, unitsCount: Int, isLifetime: Boolean): String {
        if (isLifetime) return getString(R.string.lifetime)
        return when (unit) {
            AdaptyPeriodUnit.DAY -> getString(R.string.money_universal_period_days, unitsCount)
            AdaptyPeriodUnit.WEEK -> if (unitsCount == 1) getString(R.string.proPeriodWeek) else {
                getString(R.string.money_universal_period_weeks, unitsCount)
            }
            AdaptyPeriodUnit.MONTH -> when (unitsCount) {
                1 -> getString(R.string.proPeriod1)
                3 -> getString(R.string.proPeriod3)
                12 -> getString(R.string.proPeriod12)
                else -> getString(R.string.money_universal_period_months, unitsCount)
            }
            AdaptyPeriodUnit.YEAR -> if (unitsCount == 1) {
                getString(R.string.proPeriod12)
            } else {
                getString(R.string.money_universal_period_years, unitsCount)
            }
            else -> getString(R.string.proPeriod1)
        }
    }

    /**
     * An update is attempted only when at least one loaded card is hidden and the selected card
     * has a non-blank base plan or vendor id.
     */
    private fun shouldUseSubscriptionUpdate(selectedCard: ProductCardUi): Boolean =
        purchaseCards.any { card -> !shouldShowCard(card) } &&
            (selectedCard.product.subscriptionDetails?.basePlanId?.isNotBlank() == true ||
                selectedCard.product.vendorProductId.isNotBlank())

    /**
     * Drops every config entry that names no loaded card, so colors, discounts, products and the
     * selected and welcome keys refer only to cards that exist. Blank keys never match and become
     * null.
     */
    private fun sanitizeConfigForAvailableCards(config: MoneyUniversalRemoteConfig): MoneyUniversalRemoteConfig {
        val filteredColors = config.colorsByAndroidSkuId.filterKeys { key ->
            purchaseCards.any { card -> cardMatchesKey(card, key) }
        }
        val filteredDiscounts = config.discountsByProductKey.filterKeys { key ->
            purchaseCards.any { card -> cardMatchesKey(card, key) }
        }
        val filteredProducts = config.products.filter { product ->
            purchaseCards.any { card -> cardMatchesKey(card, product.id) }
        }
        return config.copy(
            selectedProductKey = config.selectedProductKey?.takeIf { key ->
                purchaseCards.any { card -> cardMatchesKey(card, key) }
            },
            welcomeProductKey = config.welcomeProductKey?.takeIf { key ->
                purchaseCards.any { card -> cardMatchesKey(card, key) }
            },
            colorsByAndroidSkuId = filteredColors,
            discountsByProductKey = filteredDiscounts,
            products = filteredProducts,
        )
    }

    /**
     * Cards on the precreated trial-discount base plan are hidden. A missing base plan id keeps
     * the card visible.
     */
    private fun shouldShowCard(card: ProductCardUi): Boolean =
        card.product.subscriptionDetails?.basePlanId?.equals(MoneyUniversalRemoteConfig.PRECREATED_TRIAL_DISCOUNT_BASE_PLAN_ID) != true

    /**
     * Reads only the cached profile, so it returns null until a profile has been cached. The
     * subscription taken is the first in map order that is either active or tied to "premium".
     */
    private fun resolveActiveSubscriptionPeriod(): ComparisonPeriod? {
        if (!Adapty.hasAnyProfileCache()) return null

        val cachedProfile = Adapty.getCachedProfile()
        val premiumAccessLevel = cachedProfile.accessLevels["premium"]
        val activePremiumAccessLevel = premiumAccessLevel?.takeIf { it.isActive && !it.isLifetime }

        if (activePremiumAccessLevel != null) {
            val subscription = cachedProfile.subscriptions.values.firstOrNull { it.isActive || it.accessLevelId == "premium" }
            val subscriptionPeriod = subscription?.subscriptionPeriod
            if (subscriptionPeriod?.unit != null && subscriptionPeriod.unit != AdaptyPeriodUnit.UNKNOWN) {
                return ComparisonPeriod(
                    unit = subscriptionPeriod.unit,
                    unitsCount = subscriptionPeriod.numberOfUnits,
                )
            }
        }
        return null
    }

    /**
     * Moving to a longer plan than the active one charges prorated; an equal or shorter plan is
     * deferred. Without a cached active, non-lifetime premium period, no proration is used.
     */
    private fun resolveSubscriptionReplacementMode(selectedCard: ProductCardUi): AdaptySubscriptionUpdateParameters.ReplacementMode {
        val activePeriod = resolveActiveSubscriptionPeriod()
            ?: return AdaptySubscriptionUpdateParameters.ReplacementMode.WITHOUT_PRORATION
        val activeDuration = resolveDurationInDays(activePeriod.unit, activePeriod.unitsCount)
        return if (selectedCard.durationInDays > activeDuration) {
            AdaptySubscriptionUpdateParameters.ReplacementMode.CHARGE_PRORATED_PRICE
        } else {
            AdaptySubscriptionUpdateParameters.ReplacementMode.DEFERRED
        }
    }

    // Picks the shortest known subscription period as the unit for per-period price comparison.
    private fun resolveComparisonPeriod(subscriptionProducts: List<AdaptyPaywallProduct>): ComparisonPeriod? {
        // Products with an unknown period are skipped. Returns null when none remain; on equal
        // lengths the first product is kept.
        return subscriptionProducts
            .mapNotNull { product ->
                val subscriptionPeriod = product.subscriptionDetails
                    ?.subscriptionPeriod
                    ?.takeIf { period -> period.unit != AdaptyPeriodUnit.UNKNOWN }
                subscriptionPeriod?.let { period ->
                    ComparisonPeriod(
                        unit = period.unit,
                        unitsCount = period.numberOfUnits,
                    )
                }
            }
            .minByOrNull { period -> resolveDurationInDays(period.unit, period.unitsCount) }
    }

    private fun resolveComparisonPeriodSuffix(comparisonPeriod: ComparisonPeriod): String = when (comparisonPeriod.unit) {
        AdaptyPeriodUnit.DAY -> getString(R.string.money_universal_per_day)
        AdaptyPeriodUnit.WEEK -> getString(R.string.proPerWeek)
        AdaptyPeriodUnit.MONTH -> getString(R.string.proPerMonth)
        AdaptyPeriodUnit.YEAR -> getString(R.string.money_universal_per_year)
        else -> getString(R.string.proPerMonth)
    }

    private fun resolvePricePerPeriodText(
        product: AdaptyPaywallProduct,
        isLifetime: Boolean,
        comparisonPeriod: ComparisonPeriod?,
    ): String? {
        if (isLifetime || comparisonPeriod == null) return null
        val subscriptionPeriod = product.subscriptionDetails?.subscriptionPeriod ?: return null
        val selectedPeriodDays = resolvePeriodLengthInDays(
            subscriptionPeriod.unit,
            subscriptionPeriod.numberOfUnits,
        ) ?: return null
        val comparisonPeriodDays = resolvePeriodLengthInDays(
            comparisonPeriod.unit,
            comparisonPeriod.unitsCount,
        ) ?: return null

        if (selectedPeriodDays <= BigDecimal.ZERO || comparisonPeriodDays <= BigDecimal.ZERO) return null
        // The product whose period equals the comparison period gets no per-period text, so the
        // shortest plan shows only its own price.
        if (selectedPeriodDays.compareTo(comparisonPeriodDays) == 0) return null

        // Ratio of this product's length to the comparison length. Yearly against monthly gives
        // 365 / 30.41666667, which rounds to 12.00000000 at 8 places.
        val convertedPrice = selectedPeriodDays
            .divide(comparisonPeriodDays, 8, RoundingMode.HALF_UP)
            .takeIf { it > BigDecimal.ZERO }
            ?: return null

        return formatApproxPrice(product.price, convertedPrice, resolveComparisonPeriodSuffix(comparisonPeriod))
    }

    /**
     * The fixed 1, 3 and 12 month strings are used as they are; every other label is lowercased
     * with the device locale. Unknown units fall back to the card title.
     */
    private fun resolvePeriodLabelForComment(
        unit: AdaptyPeriodUnit?,
        unitsCount: Int,
        isLifetime: Boolean,
        fallbackTitle: String,
    ): String {
        if (isLifetime) return getString(R.string.lifetime).lowercase(Locale.getDefault())
        return when (unit) {
            AdaptyPeriodUnit.DAY -> getString(R.string.money_universal_period_days, unitsCount).lowercase(Locale.getDefault())
            AdaptyPeriodUnit.WEEK -> getString(R.string.proPeriodWeek).lowercase(Locale.getDefault())
            AdaptyPeriodUnit.MONTH -> when (unitsCount) {
                1 -> getString(R.string.am3PayComment1)
                3 -> getString(R.string.am3PayComment2)
                12 -> getString(R.string.am3PayComment3)
                else -> getString(R.string.money_universal_period_months, unitsCount).lowercase(Locale.getDefault())
            }
            AdaptyPeriodUnit.YEAR -> if (unitsCount == 1) {
                getString(R.string.am3PayComment3)
            } else {
                getString(R.string.money_universal_period_years, unitsCount).lowercase(Locale.getDefault())
            }
            else -> fallbackTitle.lowercase(Locale.getDefault())
        }
    }

    /**
     * Exact-ish lengths for price ratios: a month is 365 / 12 rounded to 8 places (30.41666667),
     * so 12 months equal one year. Zero or negative counts and unknown units give null.
     */
    private fun resolvePeriodLengthInDays(unit: AdaptyPeriodUnit?, unitsCount: Int): BigDecimal? {
        if (unitsCount <= 0) return null
        return when (unit) {
            AdaptyPeriodUnit.DAY -> BigDecimal.ONE.multiply(BigDecimal(unitsCount))
            AdaptyPeriodUnit.WEEK -> BigDecimal("7").multiply(BigDecimal(unitsCount))
            AdaptyPeriodUnit.MONTH -> BigDecimal("365")
                .divide(BigDecimal("12"), 8, RoundingMode.HALF_UP)
                .multiply(BigDecimal(unitsCount))
            AdaptyPeriodUnit.YEAR -> BigDecimal("365").multiply(BigDecimal(unitsCount))
            else -> null
        }
    }

    /**
     * Coarse integer lengths used to order plans. A month counts as 30 days, so 1 month (30) ranks
     * above 4 weeks (28). Unknown or null units sort after every known period.
     */
    private fun resolveDurationInDays(unit: AdaptyPeriodUnit?, unitsCount: Int): Int =
        when (unit) {
            AdaptyPeriodUnit.DAY -> unitsCount
            AdaptyPeriodUnit.WEEK -> unitsCount * 7
            AdaptyPeriodUnit.MONTH -> unitsCount * 30
            AdaptyPeriodUnit.YEAR -> unitsCount * 365
            else -> Int.MAX_VALUE - 1
        }

    /**
     * A configured key that matches a card wins. Otherwise, among cards with a visible discount,
     * the highest percent wins, then the higher price, then the later position. Returns -1 when
     * nothing qualifies.
     */
    private fun resolveWelcomeCardIndex(cards: List<ProductCardUi>, config: MoneyUniversalRemoteConfig): Int {
        val configuredKey = config.welcomeProductKey
            ?.takeIf { it.isNotBlank() }

        if (configuredKey != null) {
            val configuredIndex = cards.indexOfFirst { card ->
                card.productKey == configuredKey || card.product.vendorProductId == configuredKey
            }
            if (configuredIndex >= 0) return configuredIndex
        }

        return cards
            .mapIndexedNotNull { index, card ->
                card.takeIf(::hasVisibleDiscount)?.let { index to it }
            }
            .maxWithOrNull(
                compareBy<Pair<Int, ProductCardUi>> { (_, card) -> card.discountPercent ?: 0 }
                    .thenBy { (_, card) -> card.product.price.amount }
                    .thenBy { (index, _) -> index }
            )
            ?.first
            ?: -1
    }

    /**
     * Falls back to the most expensive card; on equal prices the first one wins. Returns 0 when no
     * card has the highest price, including an empty list.
     */
    private fun resolveDefaultSelectedIndex(config: MoneyUniversalRemoteConfig): Int {
        val configuredIndex = config.selectedProductKey
            ?.let { selectedKey ->
                purchaseCards.indexOfFirst { card ->
                    card.productKey == selectedKey || card.product.vendorProductId == selectedKey
                }
            }
            ?.takeIf { index -> index >= 0 }

        if (configuredIndex != null) return configuredIndex

        return purchaseCards.withIndex()
            .maxByOrNull { it.value.product.price.amount }
            ?.index
            ?: 0
    }

    /**
     * Matches either the config key or the store vendor id.
     */
    private fun cardMatchesKey(card: ProductCardUi, key: String?): Boolean =
        !key.isNullOrBlank() && (card.productKey == key || card.product.vendorProductId == key)

    /**
     * A discount stored under the product key takes precedence over one stored under the vendor
     * id.
     */
    private fun resolveDiscountPercent(
        config: MoneyUniversalRemoteConfig,
        productKey: String,
        vendorProductId: String,
    ): Int? = MoneyUniversalRemoteConfig.normalizeDiscountPercent(
        config.discountsByProductKey[productKey] ?: config.discountsByProductKey[vendorProductId]
    )

    /**
     * Fetches a fresh profile to find the subscription being replaced. If the activity is
     * destroyed or finishing when the result arrives, onResolved is never called. A fetch error
     * falls back to a plain purchase.
     */
    private fun resolvePurchaseParameters(
        selectedCard: ProductCardUi,
        onResolved: (AdaptyPurchaseParameters) -> Unit,
    ) {
        if (!shouldUseSubscriptionUpdate(selectedCard)) {
            onResolved(AdaptyPurchaseParameters.Empty)
            return
        }

        Adapty.getProfile { result ->
            if (this@MoneyUniversalActivity.isDestroyed || this@MoneyUniversalActivity.isFinishing) return@getProfile

            when (result) {
                is AdaptyResult.Success -> {
                    val oldSubVendorProductId = result.value.accessLevels["premium"]
                        ?.takeIf { it.isActive && !it.isLifetime }
                        ?.vendorProductId
                        ?.takeIf { it.isNotBlank() }

                    if (oldSubVendorProductId == null) {
                        onResolved(AdaptyPurchaseParameters.Empty)
                        return@getProfile
                    }

                    onResolved(
                        AdaptyPurchaseParameters.Builder()
                            .withSubscriptionUpdateParams(
                                AdaptySubscriptionUpdateParameters(
                                    oldSubVendorProductId = oldSubVendorProductId,
                                    replacementMode = resolveSubscriptionReplacementMode(selectedCard),
                                )
                            )
                            .build()
                    )
                }
                is AdaptyResult.Error -> onResolved(AdaptyPurchaseParameters.Empty)
            }
        }
    }
}
