package taltelin.kegel.exercises

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProfile
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyUniversalRemoteConfig
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.databinding.ItemMoneyUniversalCardBinding
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyUniversalActivity : AppCompatActivity() {

    companion object {
        const val MONEY_SOURCE = "moneySourceCode"
        const val MONEY_SOURCE_DETAIL = "moneySourceDetail"

        private const val IS_ONBOARDING = "IS_ONBOARDING"
    }

    private enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }

    private var products: List<AdaptyPaywallProduct> = emptyList()
    private var loadedProductsBeforeFilter: List<AdaptyPaywallProduct> = emptyList()
    private var purchaseCards: List<ProductCardUi> = emptyList()
    /**
     * -1 means no card is selected.
     */
    private var selectedCardIndex: Int = -1

    private lateinit var binding: ActivityMoneyUniversalBinding
    private val cardBindings = mutableListOf<ItemMoneyUniversalCardBinding>()

    private var proObtainedDialog: DialogProObtained? = null

    private var shownAtMillis = 0L
    private var closeLogged = false
    private var premiumDialogShown = false

    private var isProEnabled = false
    private var activeProductId: String = ""
    private var premiumFeatureName: String = ""
    private var premiumSourceDetail: String = ""
    private var paywallName: String = ""
    private var isOnBoardingPw = false
    private var isProductsLoading = false
    private var hasReviews = false
    private var isReviewsInitialized = false
    private var selectedBadgeView: TextView? = null
    private var obTimeoutToShow = 3
    private var isLifetimeFromProfile: Boolean? = null
    private var mainButtonText = ButtonClass.CONTINUE
    private var currentLoadedPaywallName = ""
    private var isRetryInProgress = false
    private var isMenuInfoVisible = true
    private var isBillingInProgress = false
    private var isNoSwitchOptionsState = false
    private var shineJob: Job? = null
    private var activeSubscriptionFallbackText: String? = null
    private var exitUiShown = false
    private var hasTable = false

    private val moneyHelper by lazy {
        MoneyHelper(this, reloadHandlerListener = false)
    }

    /** Checks if all purchase cards have a trial of the same duration. */
    private fun allCardsShareIdenticalTrial(): Boolean {
        // Fewer than two cards never counts as shared, so a lone trial card keeps its own badge.
        if (purchaseCards.size < 2) return false
        if (purchaseCards.any { !it.hasTrial }) return false
        return purchaseCards.map { it.trialDays }.distinct().size == 1
    }

    /** Applies passive Adapty profile snapshot for premium status and active product hints. */
    private fun applyAdaptyProfileState(profile: AdaptyProfile) {
        val premiumAccessLevel = profile.accessLevels["premium"]
        // Stays null when the profile has no "premium" access level.
        isLifetimeFromProfile = premiumAccessLevel?.isLifetime
        if (premiumAccessLevel?.isActive == true) {
            isProEnabled = true
            val profileProductId = premiumAccessLevel.vendorProductId ?: ""
            val savedProductId = Money.getProductId(this)
            // A saved id may carry a ":basePlanId" suffix, the same format as buildProductKey,
            // while the profile holds only the vendor id. For example, a saved "pro_year:annual"
            // with profile "pro_year" keeps the saved id.
            val savedMainPart = savedProductId.substringBefore(":")
            // Prefer the saved id when it carries the base plan of the same product
            activeProductId = if (profileProductId.isNotBlank() && savedMainPart == profileProductId) {
                savedProductId
            } else {
                profileProductId
            }
            paywallName = getMainPaywallName()
        } else {
            isProEnabled = false
            activeProductId = ""
            paywallName = getMainPaywallName()
        }
    }

    /** Binds card model data to item view and toggles text badges and specific decorations. */
    private fun bindCard(binding: ItemMoneyUniversalCardBinding, card: ProductCardUi) {
        binding.mucTitle.text = card.title
        binding.mucPrice.text = card.priceText
        if (card.oldPriceText != null) {
            binding.mucOldPrice.visibility = View.VISIBLE
            binding.mucOldPrice.text = card.oldPriceText
        } else {
            binding.mucOldPrice.visibility = View.GONE
        }

        val pricePerPeriod = card.pricePerPeriodText
        if (!pricePerPeriod.isNullOrEmpty()) {
            binding.mucPricePerPeriod.visibility = View.VISIBLE
            binding.mucPricePerPeriod.text = card.pricePerPeriodText
        } else {
            binding.mucPricePerPeriod.visibility = View.GONE
        }

        if (card.isWelcomeOffer) {
            binding.mucBadgeText.visibility = View.VISIBLE
            binding.mucBadgeText.text = getString(R.string.am3L3TitleWelcome)
        } else {
            binding.mucBadgeText.visibility = View.GONE
        }

        // The per-card trial badge is hidden when every card carries the same trial length, so
        // identical badges are not repeated on each card.
        if (card.hasTrial && !allCardsShareIdenticalTrial()) {
            binding.mucTrialBadge.visibility = View.VISIBLE
            binding.mucTrialBadge.text = String.format(getString(R.string.am3TrialComment), card.trialDays)
        } else {
            binding.mucTrialBadge.visibility = View.GONE
        }
        val badgeText = card.discountPercent?.let { buildDiscountText(it) }
        if (!badgeText.isNullOrEmpty()) {
            binding.mucDiscountBadge.visibility = View.VISIBLE
            binding.mucDiscountBadge.text = badgeText
        } else {
            binding.mucDiscountBadge.visibility = View.GONE
        }
    }

    /** Builds fallback running text shown on active subscription purchase buttons. */
    private fun buildActiveSubscriptionFallbackText(): String {
        val activePeriodLabel = resolveActiveSubscriptionPeriodLabel()
        return getString(R.string.money_universal_active_subscription_switch_info, activePeriodLabel)
    }

    /** Formats a valid discount value as display string (e.g. 20%). */
    private fun buildDiscountText(discountPercent: Int): String? {
        // Returns null when normalization rejects the value, which hides the discount badge. A
        // value of 20 gives "20%".
        val normalizedDiscount = MoneyUniversalRemoteConfig.normalizeDiscountPercent(discountPercent)
        return normalizedDiscount?.let { "${it}%" }
    }

    /** Builds lifetime card model and optionally pegs its crossed-out price to the priciest lifetime product. */
    private fun buildLifetimeCard(
        lifetimeProducts: List<AdaptyPaywallProduct>,
        config: MoneyUniversalRemoteConfig
    ): ProductCardUi? {
        if (lifetimeProducts.isEmpty()) return null
        // The card shows the cheapest lifetime product. The priciest one becomes its crossed-out
        // price only when it costs strictly more. With lifetime products at 20 and 40, the card
        // shows 20 with 40 struck through.
        val sortedLifetime = lifetimeProducts.sortedBy { it.price.amount }
        val cheapestLifetime = sortedLifetime.first()
        // A single lifetime product, or several at one price, gets no struck-through source. It
        // can still get a configured discount.
        val lifetimeOldPriceSource = if (lifetimeProducts.size > 1) {
            sortedLifetime.last()
                .takeIf { it.price.amount > cheapestLifetime.price.amount }
        } else {
            null
        }
        return createCardModel(
            product = cheapestLifetime,
            config = config,
            oldPriceSourceProduct = lifetimeOldPriceSource
        )
    }

    /** Picks correct marketing payment guarantee comment string under button. */
    private fun buildPayComment(card: ProductCardUi): String {
        val baseComment = when {
            // Order matters: the subscription-switch variant for lifetime must be tested before
            // the plain lifetime case.
            card.isLifetime && shouldUseSubscriptionSwitchMode() -> {
                getString(R.string.am3PayCommentLtWithActiveSubscription)
            }
            card.isLifetime -> getString(R.string.am3PayCommentLt)
            // Trial cases come before the non-trial ones. Otherwise a trial card would get the
            // plain period comment.
            card.hasTrial && card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 1 -> {
                String.format(getString(R.string.am3PayCommentMon1Trial), card.trialDays)
            }
            card.hasTrial && card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 3 -> {
                String.format(getString(R.string.am3PayCommentMon3Trial), card.trialDays)
            }
            // 12 months and 1 year are treated as the same annual plan.
            card.hasTrial && ((card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 12) ||
                (card.periodUnit == AdaptyPeriodUnit.YEAR && card.periodUnitsCount == 1)) -> {
                String.format(getString(R.string.am3PayCommentMon12Trial), card.trialDays)
            }
            // Trials on periods not matched above fall back to a generic text built from the
            // period label.
            card.hasTrial -> {
                String.format(
                    getString(R.string.money_universal_pay_comment_trial_generic),
                    card.trialDays,
                    card.periodLabelForComment
                )
            }
            card.periodUnit == AdaptyPeriodUnit.WEEK && card.periodUnitsCount == 1 -> getString(R.string.am3PayCommentWeek)
            card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 1 -> getString(R.string.am3PayCommentMon1)
            card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 3 -> getString(R.string.am3PayCommentMon3)
            (card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 12) ||
                (card.periodUnit == AdaptyPeriodUnit.YEAR && card.periodUnitsCount == 1) -> {
                getString(R.string.am3PayCommentMon12)
            }
            else -> {
                getString(R.string.money_universal_pay_comment_generic, card.periodLabelForComment)
            }
        }

        // A welcome offer puts a gift line and a blank line in front of the period comment.
        return if (card.isWelcomeOffer) {
            buildString {
                append("🎁 ")
                append(getString(R.string.am3PayCommentGift))
                append("\n\n")
                append(baseComment)
            }
        } else {
            baseComment
        }
    }

    /** Builds product key: vendor product id, suffixed with the base plan id when present. */
    private fun buildProductKey(product: AdaptyPaywallProduct): String {
        val basePlanId = product.subscriptionDetails?.basePlanId
        // Without a base plan the key is just the vendor id. Otherwise it is
        // "vendorId:basePlanId", for example "pro_month:monthly".
        return if (basePlanId.isNullOrBlank()) {
            product.vendorProductId
        } else {
            "${product.vendorProductId}:$basePlanId"
        }
    }

    /** Builds sorted card models from subscriptions plus one lifetime card, marking the welcome offer. */
    private fun buildPurchaseCards(
        sourceProducts: List<AdaptyPaywallProduct>,
        config: MoneyUniversalRemoteConfig
    ): List<ProductCardUi> {
        val subscriptionProducts = sourceProducts.filter { it.subscriptionDetails != null }
        val lifetimeProducts = sourceProducts.filter { it.subscriptionDetails == null }
        val comparisonPeriod = resolveComparisonPeriod(subscriptionProducts)

        val cards = mutableListOf<ProductCardUi>()
        subscriptionProducts.forEach { product ->
            android.util.Log.d(
                "sosMoney",
                "loaded product: vendorProductId=${product.vendorProductId}, paywallName=${product.paywallName}"
            )
            cards += createCardModel(
                product = product,
                config = config,
                comparisonPeriod = comparisonPeriod
            )
        }
        // Only logs lifetime products. They reach the cards only through the single lifetime card
        // built below.
        sourceProducts.filter { it.subscriptionDetails == null }.forEach { product ->
            android.util.Log.d(
                "sosMoney",
                "loaded product: vendorProductId=${product.vendorProductId}, paywallName=${product.paywallName}"
            )
        }
        // At most one lifetime card is added, however many lifetime products were loaded.
        val lifetimeCard = buildLifetimeCard(lifetimeProducts, config)
        if (lifetimeCard != null) cards += lifetimeCard

        // Cards sort by duration with lifetime last, then by price among equal durations. Since 12
        // months and 1 year are both passed to resolveDurationInDays, their order depends on the
        // days it returns.
        val sortedCards = cards.sortedWith(
            compareBy<ProductCardUi> {
                when {
                    it.isLifetime -> Int.MAX_VALUE
                    else -> resolveDurationInDays(it.periodUnit, it.periodUnitsCount)
                }
            }.thenBy { it.product.price.amount }
        )
        // Checked before resolving the welcome index, so that lookup never runs on an empty list.
        if (sortedCards.isEmpty()) return emptyList()

        // The welcome index refers to a position in the sorted list, so it must be resolved after
        // sorting.
        val welcomeIndex = resolveWelcomeCardIndex(
            cards = sortedCards,
            config = config
        )
        return sortedCards.mapIndexed { index, card ->
            card.copy(isWelcomeOffer = index == welcomeIndex)
        }
    }

    /** Computes crossed out basic price badge matched against configured reduction percent. */
    private fun calculateOldPrice(price: AdaptyPaywallProduct.Price, discountPercent: Int): CharSequence? {
        val normalizedPercent = MoneyUniversalRemoteConfig.normalizeDiscountPercent(discountPercent)
            ?: return null
        // Old price = price / (1 - percent/100). For example, a price of 8.00 at 20% gives a
        // multiplier of 0.8 and an old price of 10.00.
        val discountMultiplier = BigDecimal.ONE.subtract(
            BigDecimal.valueOf(normalizedPercent.toLong())
                .abs()
                .divide(BigDecimal("100"), 8, RoundingMode.HALF_UP)
        )
        // A discount of 100% or more gives a multiplier of zero or less. Dividing by it would fail
        // or flip the sign, so no old price is shown.
        if (discountMultiplier <= BigDecimal.ZERO) return null

        // Eight decimal places keep the division from throwing on non-terminating results such as
        // 1/0.7. The formatter does the final rounding.
        val oldAmount = price.amount.divide(discountMultiplier, 8, RoundingMode.HALF_UP)
        val formattedOld = formatCurrency(oldAmount, price)
        return MUtils2.setStrikeOutSpan(formattedOld)
    }

    /** Creates the card model for a product with its period, trial, discount and price texts. */
    private fun createCardModel(
        product: AdaptyPaywallProduct,
        config: MoneyUniversalRemoteConfig,
        oldPriceSourceProduct: AdaptyPaywallProduct? = null,
        comparisonPeriod: ComparisonPeriod? = null
    ): ProductCardUi {
        val productKey = buildProductKey(product)
        val isLifetime = product.subscriptionDetails == null

        val periodUnit: AdaptyPeriodUnit?
        val periodUnitsCount: Int
        val durationDays: Int
        if (isLifetime) {
            periodUnit = null
            periodUnitsCount = 0
            // Lifetime uses Int.MAX_VALUE days so it sorts after every subscription.
            durationDays = Int.MAX_VALUE
        } else {
            val subPeriod = product.subscriptionDetails?.subscriptionPeriod
            periodUnit = subPeriod?.unit
            // A missing subscription period yields a count of 0, which then reaches the duration
            // and title resolvers.
            periodUnitsCount = subPeriod?.numberOfUnits ?: 0
            durationDays = resolveDurationInDays(periodUnit, periodUnitsCount)
        }
        val periodTitle = resolveCardTitle(
            unit = periodUnit,
            unitsCount = periodUnitsCount,
            isLifetime = isLifetime
        )
        val periodLabelForComment = resolvePeriodLabelForComment(
            unit = periodUnit,
            unitsCount = periodUnitsCount,
            isLifetime = isLifetime,
            fallbackTitle = periodTitle
        )

        val trialDays = getTrialDays(product)
        val hasTrial = trialDays > 0
        val configuredDiscount = resolveDiscountPercent(
            config = config,
            productKey = productKey,
            vendorProductId = product.vendorProductId
        )
        val calculatedDiscount = oldPriceSourceProduct?.let {
            recalculateDiscountPercentFromPrices(
                currentAmount = product.price.amount,
                oldAmount = oldPriceSourceProduct.price.amount
            )
        }
        // A discount derived from real prices takes precedence over the configured one, so the
        // badge matches the struck-through price.
        val discountPercent = calculatedDiscount ?: configuredDiscount
        val oldPriceText = when {
            // With a source product, its own localized price is struck through rather than
            // back-computed from the percent.
            oldPriceSourceProduct != null -> {
                MUtils2.setStrikeOutSpan(oldPriceSourceProduct.price.localizedString)
            }
            discountPercent != null -> calculateOldPrice(product.price, discountPercent)
            else -> null
        }

        return ProductCardUi(
            product = product,
            productKey = productKey,
            title = periodTitle,
            periodLabelForComment = periodLabelForComment,
            periodUnit = periodUnit,
            periodUnitsCount = periodUnitsCount,
            durationDays = durationDays,
            isLifetime = isLifetime,
            hasTrial = hasTrial,
            trialDays = trialDays,
            discountPercent = discountPercent,
            oldPriceSourceProduct = oldPriceSourceProduct,
            priceText = product.price.localizedString,
            oldPriceText = oldPriceText,
            pricePerPeriodText = resolvePricePerPeriodText(
                product = product,
                isLifetime = isLifetime,
                comparisonPeriod = comparisonPeriod
            ),
            isWelcomeOffer = false
        )
    }

}
