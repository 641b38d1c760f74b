/*
 * Shows a premium purchase screen. It reads the opening source from the intent, fetches the store
 * profile and a named paywall flow, turns the flow's products into selectable cards, and buys or
 * restores through Adapty. Control runs from onCreate to initAdapty, then loadPaywallAndProducts,
 * onPaywallProductsLoaded, renderPurchaseCards and updateSelectedCardUi, falling back once to the
 * main paywall when a requested one fails. Shared flags such as isProEnabled, activeProductId,
 * isBillingInProgress and isProductsLoading decide what the bottom button shows and which controls
 * are enabled. When a non-lifetime subscription is active, products of the same period are
 * filtered out and purchases go as subscription updates, with a replacement mode chosen by
 * comparing durations.
 */
package taltelin.kegel.exercises

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyFlow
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
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.adapty.Adapty
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.utils.AdaptyResult
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView
import taltelin.kegel.exercises.helpers.MUtils2.applyInsetMargin
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.helpers.MUtils
import com.adapty.models.AdaptyPurchaseParameters
import com.adapty.models.AdaptyPurchaseResult
import kotlin.math.floor
import com.adapty.models.AdaptySubscriptionUpdateParameters
import android.view.LayoutInflater
import androidx.recyclerview.widget.PagerSnapHelper
import taltelin.kegel.exercises.classes.money.DialogMoreFeatures
import taltelin.kegel.exercises.classes.money.ProReviewAdapter
import taltelin.kegel.exercises.databinding.ListProTableBinding
import taltelin.kegel.exercises.databinding.ListProTableHeaderBinding
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.presentation.greetings.ObFragment1
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.google.android.play.core.splitcompat.SplitCompat
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import android.app.Activity
import android.content.Intent
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy

/**
 * Keeps all screen state in fields. Adapty callbacks check isDestroyed or isFinishing before
 * touching views, because results can arrive after the screen has started closing.
 */
class MoneyUniversalActivity : AppCompatActivity() {

    /**
     * startMe writes the source under literal keys equal to MONEY_SOURCE and MONEY_SOURCE_DETAIL,
     * and initActivityData reads them back with the same literals.
     */
    companion object {
        const val MONEY_SOURCE = "moneySourceCode"
        const val MONEY_SOURCE_DETAIL = "moneySourceDetail"

        /**
         * initOnBoardingPW only checks whether this extra exists. startMe never puts it, so it is
         * present only when the starting intent adds it.
         */
        private const val IS_ONBOARDING = "IS_ONBOARDING"

        /**
         * Wait before the single profile re-read that follows a purchase whose profile showed no
         * active premium access.
         */
        private const val PURCHASE_PROFILE_REFRESH_DELAY_MS = 1500L
        /**
         * Base plan ids recognised after the ':' of a stored product id by
         * resolveActiveSubscriptionPeriod.
         */
        private const val PRODUCT_ID_WEEK_1 = "w1"
        private const val PRODUCT_ID_MONTH_1 = "m1"
        private const val PRODUCT_ID_MONTH_3 = "m3"
        private const val PRODUCT_ID_MONTH_12 = "m12"

        /**
         * Opens the screen with the RESTORE source and no detail.
         */
        fun check(activity: Activity) {
            startMe(activity, MoneySourceToBuy.RESTORE)
        }

        /**
         * Adds the detail extra only when it is non-empty, so premiumSourceDetail otherwise stays
         * blank. overrideOpen runs after startActivity to set the opening transition.
         */
        fun startMe(activity: Activity, premiumFeature: MoneySourceToBuy, sourceDetail: String = "") {
            val i = Intent(activity, MoneyUniversalActivity::class.java)
            i.putExtra("moneySourceCode", premiumFeature.name)
            if (sourceDetail.isNotEmpty()) {
                i.putExtra("moneySourceDetail", sourceDetail)
            }
            activity.startActivity(i)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Label choice for setButtonText. OB and CONTINUE show the same text, TRIAL also reveals the
     * extra line, and ACTIVE is used when no purchase can be made.
     */
    private enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }

    /**
     * Products left after the switch-mode filter. They feed buildPurchaseCards and the base plan
     * lookup after a purchase or restore.
     */
    private var products: List<AdaptyPaywallProduct> = emptyList()
    /**
     * Unfiltered result of the last load. It lets an empty card list be told apart: products
     * loaded but all filtered out, or nothing loaded at all.
     */
    private var loadedProductsBeforeFilter: List<AdaptyPaywallProduct> = emptyList()
    /**
     * Cards sorted by duration and then price. cardBindings and selectedCardIndex use the same
     * indices.
     */
    private var purchaseCards: List<ProductCardUi> = emptyList()
    /**
     * -1 means no card is chosen. getOrNull then yields null, and updatePurchaseInfo shows the
     * generic texts.
     */
    private var selectedCardIndex: Int = -1

    private lateinit var binding: ActivityMoneyUniversalBinding
    /**
     * One binding per card, in purchaseCards order. It is cleared on each render and on destroy,
     * so views that were removed are neither enabled nor animated.
     */
    private val cardBindings = mutableListOf<ItemMoneyUniversalCardBinding>()

    /**
     * Non-null while the success dialog is open. showPremiumDialog refuses to open a second one.
     */
    private var proObtainedDialog: DialogProObtained? = null

    /**
     * Set in onCreate. logPaywallClosedOnce subtracts it to report the seconds spent on screen.
     */
    private var shownAtMillis = 0L
    /**
     * Makes sure the close event is sent at most once, even if finish runs again.
     */
    private var closeLogged = false
    /**
     * Set when the success dialog opens, so later profile callbacks in
     * handleSuccessfulPurchaseProfile return early.
     */
    private var premiumDialogShown = false

    /**
     * Seeded from stored state, then overwritten by the profile, a purchase or a restore.
     */
    private var isProEnabled = false
    /**
     * Either "vendorProductId:basePlanId" or a plain vendor id. It is empty when the user is not
     * premium.
     */
    private var activeProductId: String = ""
    private var premiumFeatureName: String = ""
    private var premiumSourceDetail: String = ""
    /**
     * Name of the flow requested first. The onboarding flag or the profile can replace it before
     * loading starts.
     */
    private var paywallName: String = ""
    private var isOnBoardingPw = false
    private var isProductsLoading = false
    private var hasReviews = false
    private var isReviewsInitialized = false
    private var selectedBadgeView: TextView? = null
    /**
     * Seconds before the exit controls appear in no-exit mode. Remote config can set it, clamped
     * to 0..10.
     */
    private var obTimeoutToShow = 3
    /**
     * Lifetime flag from the profile's premium access. It stays null until a profile arrives, and
     * isStoredLifetimePurchase then falls back to the product id.
     */
    private var isLifetimeFromProfile: Boolean? = null
    /**
     * Label the button goes back to whenever no trial or change text applies.
     */
    private var mainButtonText = ButtonClass.CONTINUE
    /**
     * Last name passed to loadPaywallAndProducts. retryLoadPaywall reuses it, so a retry after a
     * fallback reloads the main paywall.
     */
    private var currentLoadedPaywallName = ""
    /**
     * Blocks overlapping retries until a load ends in cards or in an error.
     */
    private var isRetryInProgress = false
    private var isMenuInfoVisible = true
    /**
     * True from startBilling until finishBilling. While it is set, card taps, restore and new
     * purchases are refused.
     */
    private var isBillingInProgress = false
    /**
     * True when an active subscription filtered every product out. It keeps the subscribe button
     * disabled after billing or loading ends.
     */
    private var isNoSwitchOptionsState = false
    /**
     * Shine on the subscribe button. It starts in onResume and is cancelled on pause or when no
     * purchase is possible.
     */
    private var shineJob: Job? = null
    /**
     * Info line for subscribers switching plans, built in onPaywallProductsLoaded. A null value
     * hides the line.
     */
    private var activeSubscriptionFallbackText: String? = null
    private var exitUiShown = false
    /**
     * Starts false, so the table stays hidden until the flow config is read. A missing key in that
     * config counts as true.
     */
    private var hasTable = false

    /**
     * Created on first use in setScreenTexts, once the Activity context exists.
     */
    private val moneyHelper by lazy {
        MoneyHelper(this)
    }

    /** Checks if all purchase cards have a trial of the same duration. */
    private fun allCardsShareIdenticalTrial(): Boolean {
        // A single card never counts as sharing a trial, so its own trial badge stays visible.
        if (purchaseCards.size < 2) return false
        if (purchaseCards.any { !it.hasTrial }) return false
        // Example: trials of 7, 7 and 7 days give one distinct value, so the result is true and
        // bindCard hides every trial badge. Trials of 7 and 3 give false, and the badges are
        // shown.
        return purchaseCards.map { it.trialDays }.distinct().size == 1
    }

    /** Applies passive Adapty profile snapshot for premium status and active product hints. */
    private fun applyAdaptyProfileState(profile: AdaptyProfile) {
        // Only the "premium" access level is read. When it is missing, isLifetimeFromProfile stays
        // null and the user is treated as not premium.
        val premiumAccessLevel = profile.accessLevels["premium"]
        isLifetimeFromProfile = premiumAccessLevel?.isLifetime
        if (premiumAccessLevel?.isActive == true) {
            isProEnabled = true
            val profileProductId = premiumAccessLevel.vendorProductId ?: ""
            val savedProductId = Money.getProductId(this)
            // Part before ':'. A saved "abc:m1" gives "abc", and a plain id gives itself. For
            // profile "abc", saved "abc:m1" is kept, while saved "xyz:m1" is replaced by "abc".
            val savedMainPart = savedProductId.substringBefore(":")
            // Prefer the saved id when it carries the base plan of the same product
            activeProductId = if (profileProductId.isNotBlank() && savedMainPart == profileProductId) {
                savedProductId
            } else {
                profileProductId
            }
            // Both branches reset paywallName to the main paywall, replacing the choice made from
            // stored state in initActivityData.
            paywallName = mainPaywallName
        } else {
            isProEnabled = false
            activeProductId = ""
            paywallName = mainPaywallName
        }
    }

    /** Binds card model data to item view and toggles text badges and specific decorations. */
    private fun bindCard(binding: ItemMoneyUniversalCardBinding, card: ProductCardUi) {
        binding.mucTitle.text = card.title
        binding.mucPrice.text = card.priceText
        // A null oldPriceText hides the crossed-out price entirely.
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

        // Each card's trial badge is shown only when trial lengths differ between cards. With one
        // shared trial length, no card gets a badge.
        if (card.hasTrial && !allCardsShareIdenticalTrial()) {
            binding.mucTrialBadge.visibility = View.VISIBLE
            // trialDays fills the format, for example 7 for a one-week trial.
            binding.mucTrialBadge.text = String.format(getString(R.string.am3TrialComment), card.trialDays)
        } else {
            binding.mucTrialBadge.visibility = View.GONE
        }
        // discountPercent may be a configured value or a negative value derived from prices.
        // normalizeDiscountPercent decides whether any badge text results.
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
        // Falls back to the one-month label when the active period cannot be resolved.
        val activePeriodLabel = resolveActiveSubscriptionPeriodLabel()
        return getString(R.string.money_universal_active_subscription_switch_info, activePeriodLabel)
    }

    /** Formats a valid discount value as display string (e.g. 20%). */
    private fun buildDiscountText(discountPercent: Int): String? {
        // A null result from normalization yields no text, and bindCard then hides the badge.
        val normalizedDiscount = MoneyUniversalRemoteConfig.normalizeDiscountPercent(discountPercent)
        return normalizedDiscount?.let { "${it}%" }
    }

    /** Builds lifetime card model and optionally pegs its crossed-out price to the priciest lifetime product. */
    private fun buildLifetimeCard(
        lifetimeProducts: List<AdaptyPaywallProduct>,
        config: MoneyUniversalRemoteConfig
    ): ProductCardUi? {
        if (lifetimeProducts.isEmpty()) return null
        // Example: lifetime prices 49.99 and 99.99. The card shows 49.99, 99.99 becomes the
        // crossed-out price, and createCardModel derives a discount of -50 from the two prices.
        val sortedLifetime = lifetimeProducts.sortedBy { it.price.amount }
        val cheapestLifetime = sortedLifetime.first()
        // Equal prices give no crossed-out price, because takeIf needs the last product to be
        // strictly dearer.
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
        // The first matching case wins, so the lifetime cases come before any trial or period
        // case. A yearly plan matches as either 12 months or 1 year.
        val baseComment = when {
            card.isLifetime && shouldUseSubscriptionSwitchMode() -> {
                getString(R.string.am3PayCommentLtWithActiveSubscription)
            }
            card.isLifetime -> getString(R.string.am3PayCommentLt)
            card.hasTrial && card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 1 -> {
                String.format(getString(R.string.am3PayCommentMon1Trial), card.trialDays)
            }
            card.hasTrial && card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 3 -> {
                String.format(getString(R.string.am3PayCommentMon3Trial), card.trialDays)
            }
            card.hasTrial && ((card.periodUnit == AdaptyPeriodUnit.MONTH && card.periodUnitsCount == 12) ||
                (card.periodUnit == AdaptyPeriodUnit.YEAR && card.periodUnitsCount == 1)) -> {
                String.format(getString(R.string.am3PayCommentMon12Trial), card.trialDays)
            }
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

        // A welcome card gets the gift line and a blank line before the period text.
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
        // Example: vendor id "abc" with base plan "m3" gives "abc:m3". A product without
        // subscription details gives "abc". The key is matched against remote config keys and
        // activeProductId.
        val basePlanId = product.subscriptionDetails?.basePlanId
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
        // Products without subscription details are the lifetime ones.
        val subscriptionProducts = sourceProducts.filter { it.subscriptionDetails != null }
        val lifetimeProducts = sourceProducts.filter { it.subscriptionDetails == null }
        // Computed once from all subscriptions, so every subscription card converts its price to
        // the same unit.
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
        // Only logs. Lifetime products reach the list through buildLifetimeCard, which contributes
        // at most one card.
        sourceProducts.filter { it.subscriptionDetails == null }.forEach { product ->
            android.util.Log.d(
                "sosMoney",
                "loaded product: vendorProductId=${product.vendorProductId}, paywallName=${product.paywallName}"
            )
        }
        val lifetimeCard = buildLifetimeCard(lifetimeProducts, config)
        if (lifetimeCard != null) cards += lifetimeCard

        // Lifetime sorts last through Int.MAX_VALUE. Unknown units get Int.MAX_VALUE - 1 and land
        // just before it. Equal durations are ordered by ascending price, giving for example w1,
        // m1, m3, m12, then lifetime.
        val sortedCards = cards.sortedWith(
            compareBy<ProductCardUi> {
                when {
                    it.isLifetime -> Int.MAX_VALUE
                    else -> resolveDurationInDays(it.periodUnit, it.periodUnitsCount)
                }
            }.thenBy { it.product.price.amount }
        )
        if (sortedCards.isEmpty()) return emptyList()

        // The index refers to the sorted list, so the welcome mark is applied after sorting. -1
        // leaves every card unmarked.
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
        // A null normalization means no crossed-out price at all.
        val normalizedPercent = MoneyUniversalRemoteConfig.normalizeDiscountPercent(discountPercent)
            ?: return null
        // abs drops the sign, so a negative derived discount and a positive configured one give
        // the same multiplier.
        val discountMultiplier = BigDecimal.ONE.subtract(
            BigDecimal.valueOf(normalizedPercent.toLong())
                .abs()
                .divide(BigDecimal("100"), 8, RoundingMode.HALF_UP)
        )
        // If normalization lets 100 or more through, the multiplier is zero or negative, and no
        // old price is shown instead of dividing by it.
        if (discountMultiplier <= BigDecimal.ZERO) return null

        // Example: a price of 7.99 with 20 gives 7.99 / 0.80 = 9.9875, which formatCurrency prints
        // with two digits as 9.99 in the product currency.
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
        // Lifetime gets Int.MAX_VALUE days, so sorting and the replacement-mode comparison treat
        // it as the longest.
        if (isLifetime) {
            periodUnit = null
            periodUnitsCount = 0
            durationDays = Int.MAX_VALUE
        } else {
            val subPeriod = product.subscriptionDetails?.subscriptionPeriod
            periodUnit = subPeriod?.unit
            // A missing period gives 0 units. resolveDurationInDays maps that to 0 days for a
            // known unit, or to Int.MAX_VALUE - 1 when the unit is null.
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
        // The configured discount is looked up by full key first, then by plain vendor id.
        val configuredDiscount = resolveDiscountPercent(
            config = config,
            productKey = productKey,
            vendorProductId = product.vendorProductId
        )
        // Only buildLifetimeCard passes oldPriceSourceProduct, so only the lifetime card derives
        // its discount from real prices.
        val calculatedDiscount = oldPriceSourceProduct?.let {
            recalculateDiscountPercentFromPrices(
                currentAmount = product.price.amount,
                oldAmount = oldPriceSourceProduct.price.amount
            )
        }
        // A price-derived discount wins over the configured one.
        val discountPercent = calculatedDiscount ?: configuredDiscount
        // A real dearer product price is preferred over an old price computed back from a
        // percentage.
        val oldPriceText = when {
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
            durationInDays = durationDays,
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

    /**
     * Reads the source extras and the stored premium state. It runs before initOnBoardingPW, so
     * the onboarding flow name can override the paywall chosen here.
     */
    private fun initActivityData(){
        if(intent.hasExtra("moneySourceCode")) premiumFeatureName = intent.extras?.getString("moneySourceCode","") ?: ""
        if(intent.hasExtra("moneySourceDetail")) premiumSourceDetail = intent.extras?.getString("moneySourceDetail","") ?: ""
        isProEnabled = Money.isProEnabled(this)
        if(isProEnabled) activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
    }

    /**
     * Shows the loading button state, then loads. The onboarding paywall skips the profile.
     * Otherwise the profile is read first so switch mode and the active product are current, and a
     * profile error still loads using the stored state.
     */
    private fun initAdapty(){
        showProductsLoadingState()
        if(isOnBoardingPw){
            loadPaywallAndProducts(paywallName, false)
        }else {
            Adapty.getProfile { result: AdaptyResult<AdaptyProfile> ->
                if (isDestroyed || isFinishing) return@getProfile
                when (result) {
                    is AdaptyResult.Success -> {
                        Log.d("sosMoney", "profileId=${result.value.profileId} customerUserId=${result.value.customerUserId}")
                        applyAdaptyProfileState(result.value)
                        loadPaywallAndProducts(paywallName, false)
                    }
                    is AdaptyResult.Error -> {
                        loadPaywallAndProducts(paywallName, false)
                    }
                }
            }
        }
    }

    /**
     * Paywall for a user without an active product. It is the fallback target when a requested
     * flow fails or lacks the active product.
     */
    private val mainPaywallName: String
        get() = Money.getPaywallName(false, "")

    /**
     * Example: "abc:m1" gives "abc", which is compared with the vendor ids of loaded products.
     */
    private val activeVendorProductId: String
        get() = activeProductId.substringBefore(":").trim()

    /**
     * Removes subscriptions whose period equals the active one, so a subscriber is offered only
     * other periods. The input comes back unchanged when the active period is unknown.
     */
    private fun filterProductsForSubscriptionFallback(
        sourceProducts: List<AdaptyPaywallProduct>
    ): List<AdaptyPaywallProduct> {
        val activePeriod = resolveCanonicalActiveSubscriptionPeriod() ?: return sourceProducts

        return sourceProducts.filterNot { product ->
            val productPeriod = product.subscriptionDetails?.subscriptionPeriod
                ?.let { toCanonicalSubscriptionPeriod(it.unit, it.numberOfUnits) }
            productPeriod == activePeriod
        }
    }

    /**
     * One-dp line placed between neighbouring card views.
     */
    private fun createDividerView(): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                MUtils2.dpToPx(1)
            )
            setBackgroundColor(getColor(R.color.bg))
        }
    }

    /**
     * Used by resolveWelcomeCardIndex to find cards that show any kind of discount.
     */
    private fun hasVisibleDiscount(card: ProductCardUi): Boolean {
        return card.oldPriceText != null ||
            MoneyUniversalRemoteConfig.normalizeDiscountPercent(card.discountPercent) != null ||
            card.oldPriceSourceProduct != null
    }

    /**
     * Trial length in days, taken from the first free-trial intro phase. It is 0 for lifetime
     * products or when there is no free trial.
     */
    private fun getTrialDays(product: AdaptyPaywallProduct): Int {
        val details = product.subscriptionDetails ?: return 0
        val freeTrialPhase = details.introductoryOfferPhases
            ?.firstOrNull { phase ->
                phase.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL
            }
            ?: return 0
        val period = freeTrialPhase.subscriptionPeriod
        // Period units times the number of periods. For example, 3 days over 2 periods gives 6 DAY
        // units (6 days), and 1 week over 1 period gives 7 days.
        val totalUnits = period.numberOfUnits * freeTrialPhase.numberOfPeriods
        return resolveDurationInDays(period.unit, totalUnits)
    }

    /**
     * Formats a computed amount to look like the store price: default-locale currency pattern, the
     * product's currency, and the same fraction digits as localizedString. It returns
     * localizedString when the locale has no DecimalFormat.
     */
    private fun formatCurrency(amount: BigDecimal, price: AdaptyPaywallProduct.Price): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as? DecimalFormat
            ?: return price.localizedString

        runCatching {
            // If the currency code is not recognised, the failure branch keeps the locale's
            // currency and swaps only the symbol.
            format.currency = Currency.getInstance(price.currencyCode)
        }.onFailure {
            format.decimalFormatSymbols = format.decimalFormatSymbols.apply {
                currencySymbol = price.currencySymbol
            }
        }

        val digits = fractionDigitsOf(price.localizedString, price.currencyCode)
        format.minimumFractionDigits = digits
        format.maximumFractionDigits = digits
        format.roundingMode = RoundingMode.HALF_UP

        return format.format(amount)
    }

    /**
     * Divides the price by divisor and prints it with a leading "≈ " and the suffix, using fewer
     * decimals for larger values. Examples: 59.99 / 52.14285714 ≈ 1.1505 prints as 1.15, 45.678 as
     * 45.7, and 123.4 as 123.
     */
    private fun formatApproxPrice(price: AdaptyPaywallProduct.Price, divisor: BigDecimal, suffix: String): String {
        val value = price.amount.divide(divisor, 8, RoundingMode.HALF_UP)
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as? DecimalFormat
            ?: return price.localizedString

        runCatching {
            format.currency = Currency.getInstance(price.currencyCode)
        }.onFailure {
            format.decimalFormatSymbols = format.decimalFormatSymbols.apply {
                currencySymbol = price.currencySymbol
            }
        }

        val maxFractionDigits = when {
            value < BigDecimal("10") -> 2
            value < BigDecimal("100") -> 1
            else -> 0
        }
        format.minimumFractionDigits = maxFractionDigits
        format.maximumFractionDigits = maxFractionDigits
        format.roundingMode = RoundingMode.HALF_UP

        return "≈ ${format.format(value)}$suffix"
    }

    /**
     * Counts the digits after the last '.' or ',' of the store string, capped at the currency's
     * default. Examples: "9.99" in USD gives 2, a currency with 0 default digits gives 0, and a
     * string with no separator gives 0.
     */
    private fun fractionDigitsOf(localized: String, currencyCode: String): Int {
        val maxByCurrency = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }.getOrDefault(2)
        if (maxByCurrency <= 0) return 0

        val separatorIndex = maxOf(localized.lastIndexOf('.'), localized.lastIndexOf(','))
        if (separatorIndex < 0) return 0

        var digits = 0
        // Stops at the first non-digit once digits have begun, so a trailing symbol or space is
        // not counted.
        for (index in (separatorIndex + 1)..localized.lastIndex) {
            val char = localized[index]
            if (char.isDigit()) {
                digits += 1
            } else if (digits > 0) {
                break
            }
        }

        return digits.coerceAtMost(maxByCurrency)
    }

    /**
     * Applies window insets. The subscribe button keeps 16 extra above the bottom inset, and the
     * scroll view pads by the bar height plus 104 dp so the last content can scroll clear of the
     * button.
     */
    private fun goBack(){
        // Keep bottom CTA button above navigation bar
        binding.am3SubscribeL.applyInsetMargin(
            edge = MUtils2.InsetEdge.BOTTOM,
            extra = 16
        )
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.amParentScroll)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extraBottom = MUtils2.dpToPx(104)
            view.updatePadding(
                bottom = systemBars.bottom + extraBottom
            )
            insets
        }
    }

    /**
     * Adds a 48 dp spinner to the loading area. It is removed when products arrive or loading
     * fails.
     */
    private fun initLoadingSpinner() {
        val spinner = SpinnerLoaderView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                MUtils2.dpToPx(48),
                MUtils2.dpToPx(48)
            )
        }
        binding.am3LoadingL.addView(spinner)
    }

    /**
     * Re-enables the controls on leaving the lifetime state, unless a billing run still holds
     * them.
     */
    private fun hideLifetimeActiveState(){
        if (!isBillingInProgress) {
            setBillingControlsEnabled(true)
        }
    }

    /**
     * Undoes showLoadErrorState by putting the purchase handler back in place of retry, then ends
     * the loading state.
     */
    private fun hideLoadErrorState() {
        isRetryInProgress = false
        binding.am3SubscribeL.setOnClickListener{ tryToBuySelectedProduct() }
        finishProductsLoadingState()
    }

    /**
     * Enables subscribe only when cards exist and no billing, active lifetime or no-switch state
     * blocks it.
     */
    private fun finishProductsLoadingState() {
        isProductsLoading = false
        if (purchaseCards.isNotEmpty() && !isBillingInProgress && !isLifetimePurchaseActive() && !isNoSwitchOptionsState) {
            setSubscribeButtonEnabled(true)
        }
    }

    /**
     * The flag is cleared before the closing check, so it is reset even if the screen is going
     * away. When no purchase is possible only restore comes back. Otherwise all controls return,
     * with subscribe held off while a reload runs.
     */
    private fun finishBilling() {
        isBillingInProgress = false
        if (isDestroyed || isFinishing) return
        if (isLifetimePurchaseActive() || isNoSwitchOptionsState) {
            binding.am3SubscribeL.isEnabled = false
            binding.am3SubscribeL.isClickable = false
            binding.am3Restore.isEnabled = true
            binding.am3Restore.isClickable = true
            return
        }
        setBillingControlsEnabled(true)
        if (isProductsLoading) {
            setSubscribeButtonEnabled(false)
        }
    }

    /**
     * Returns true when premium is active or the dialog was already shown. False tells
     * performPurchase to treat the purchase as pending and look again later. The stored id joins
     * the vendor id with a base plan from the selected card or a matching loaded product.
     */
    private fun handleSuccessfulPurchaseProfile(
        profile: AdaptyProfile,
        selectedCard: ProductCardUi
    ): Boolean {
        if (premiumDialogShown) {
            return true
        }
        val accessLevel = profile.accessLevels["premium"] ?: return false
        if (!accessLevel.isActive) {
            return false
        }

        val vendorProductId = accessLevel.vendorProductId.orEmpty()
        if (vendorProductId.isEmpty()) {
            Money.setProEnabled(this, "", "")
        } else {
            // Example: access to "abc" that matches the selected card uses the card's base plan. A
            // different id is looked up in products, and no match gives null.
            val basePlanId = when (vendorProductId) {
                selectedCard.product.vendorProductId -> selectedCard.product.subscriptionDetails?.basePlanId
                else -> products.firstOrNull { it.vendorProductId == vendorProductId }?.subscriptionDetails?.basePlanId
            }
            Money.setProEnabled(this, vendorProductId, basePlanId)
        }

        isProEnabled = true
        activeProductId = Money.getProductId(this)
        showPremiumDialog()
        FALogEvent.logEventProStarted(this, premiumFeatureName, premiumSourceDetail)
        return true
    }

    /**
     * Onboarding only. It hides the info item and the back arrow, then brings them back after
     * obTimeoutToShow seconds unless the screen is closing. It is called from the flow callback,
     * so the delay starts when the config arrives.
     */
    private fun initNoExitMode() {
        if(isOnBoardingPw){
            isMenuInfoVisible = false
            invalidateMenu()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            lifecycleScope.launch {
                delay(obTimeoutToShow * 1000L)
                if (!isDestroyed && !isFinishing) {
                    showExitUI()
                }
            }
        }
    }

    /**
     * Only the presence of the extra counts; its value is not read. It sets a fixed flow name and
     * the OB label, and must run before initAdapty, which branches on isOnBoardingPw.
     */
    private fun initOnBoardingPW(){
        if(intent.hasExtra("IS_ONBOARDING")){
            isOnBoardingPw = true
            paywallName = "testPwv01Ob.v5"
            mainButtonText = ButtonClass.OB
            setButtonText(mainButtonText)
        }
    }

    /**
     * Reports the main paywall display to WinbackOfferManager together with the source name.
     */
    private fun initPaywallMore() {
        WinbackOfferManager(this).onMainPaywallShown(premiumFeatureName)
    }

    /**
     * Restore uses the same billing lock as purchases, and finishBilling runs first in the
     * callback. Active premium is stored and the success dialog opens. Otherwise a toast says
     * nothing was found or that the restore failed.
     */
    private fun initRestore() {
        binding.am3Restore.setOnClickListener {
            if (!startBilling()) return@setOnClickListener
            Adapty.restorePurchases { result ->
                finishBilling()
                if (isDestroyed || isFinishing) return@restorePurchases
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        val premiumAccess = profile.accessLevels["premium"]
                        if (premiumAccess?.isActive == true) {
                            val vendorProductId = profile.accessLevels["premium"]?.vendorProductId.orEmpty()
                            val restoredProduct = products.firstOrNull { it.vendorProductId == vendorProductId }
                            // The base plan comes from the matching loaded product. Failing that,
                            // it is recovered from the stored id when the vendor part matches:
                            // stored "abc:m3" with restored "abc" not loaded gives "m3".
                            val basePlanId = if (restoredProduct != null) {
                                restoredProduct.subscriptionDetails?.basePlanId ?: ""
                            } else {
                                // Stored product id has the form "vendorProductId:basePlanId"
                                val storedProductId = Money.getProductId(this)
                                if (vendorProductId.isNotBlank()
                                    && storedProductId.substringBefore(":") == vendorProductId
                                    && storedProductId.contains(":")
                                ) {
                                    storedProductId.substringAfter(":")
                                } else {
                                    ""
                                }
                            }
                            Money.setProEnabled(this, vendorProductId, basePlanId)
                            isProEnabled = true
                            activeProductId = Money.getProductId(this)
                            showPremiumDialog()
                        } else {
                            MUtils.toast(this, getString(R.string.am3RestoreNo))
                        }
                    }

                    is AdaptyResult.Error ->
                        MUtils.toast(this, getString(R.string.restore_error_message))
                }
            }
        }
    }

    /**
     * Sets the underlined texts, the policy and terms links and the purchase handler.
     * showLoadErrorState may later replace the purchase handler with retry.
     */
    private fun initStaticViewActions() {
        binding.am3Restore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restorev2))
        binding.am3Policy.text = MUtils2.setUnderlineSpan(getString(R.string.am3Privacyv2))
        binding.am3Terms.text = MUtils2.setUnderlineSpan(getString(R.string.am3Termsv2))

        binding.am3Policy.setOnClickListener {
            MUtils2.followLink(this, "https://vendor.example/en/privacy-policy-mkegel")
        }

        binding.am3Terms.setOnClickListener {
            MUtils2.followLink(this, "https://vendor.example/en/terms-kegel-apps")
        }

        binding.am3SubscribeL.setOnClickListener {
            tryToBuySelectedProduct()
        }
    }

    /**
     * True when products loaded but the switch filter removed all of them. renderPurchaseCards
     * then shows the no-switch state instead of a load error.
     */
    private fun isEmptyBecauseOfSubscriptionSwitchFilter(): Boolean =
        loadedProductsBeforeFilter.isNotEmpty() && shouldUseSubscriptionSwitchMode()

    /**
     * A matching card decides by its own type, comparing activeProductId with both the full key
     * and the plain vendor id. With no matching card, profile or id data decide.
     */
    private fun isLifetimePurchaseActive(): Boolean {
        if (!isProEnabled || activeProductId.isBlank()) {
            return false
        }
        val activeCard = purchaseCards.firstOrNull {
            it.productKey == activeProductId || it.product.vendorProductId == activeProductId
        }
        return activeCard?.isLifetime ?: isStoredLifetimePurchase()
    }

    /**
     * The profile value wins. Before any profile has loaded, ids containing ".lt" or ".pro" count
     * as lifetime.
     */
    private fun isStoredLifetimePurchase(): Boolean =
        isLifetimeFromProfile ?: (activeProductId.contains(".lt") || activeProductId.contains(".pro"))

    /**
     * Loads a flow by name, then its products. A failed flow falls back once to the main paywall,
     * and the flag stops a second fallback, so a failure there ends in the error state. Config
     * values for exit mode, reviews, table, winback and products are applied before products are
     * fetched.
     */
    private fun loadPaywallAndProducts(
        requestedPaywallName: String,
        isFallbackToMainPaywall: Boolean
    ) {
        currentLoadedPaywallName = requestedPaywallName
        showProductsLoadingState()
        Adapty.getFlow(requestedPaywallName) { flowResult ->
            if (isDestroyed || isFinishing) return@getFlow
            when (flowResult) {
                is AdaptyResult.Error -> {
                    val mainPaywall = mainPaywallName
                    if (!isFallbackToMainPaywall && requestedPaywallName != mainPaywall) {
                        loadPaywallAndProducts(mainPaywall, true)
                    } else {
                        binding.am3LoadingL.removeAllViews()
                        binding.am3LoadingL.visibility = View.GONE
                        showLoadErrorState()
                    }
                }

                is AdaptyResult.Success -> {
                    val flow = flowResult.value
                    // Prefers the config whose locale is "en", otherwise the first one. All values
                    // are read as strings.
                    val taxConfig = flow.remoteConfigs.find { it.locale == "en" } ?: flow.remoteConfigs.firstOrNull()
                    // Only the exact string "false" turns on no-exit mode; a missing key keeps the
                    // exit.
                    if ((taxConfig?.dataMap?.get("has_exit") as? String) == "false") {
                        val timeoutSec = (taxConfig?.dataMap?.get("timeout") as? String)?.takeIf { it.isNotEmpty() }
                        if (timeoutSec != null) {
                            // Examples: "abc" gives 3, "25" is clamped to 10, and "-2" is clamped
                            // to 0.
                            obTimeoutToShow = timeoutSec.toIntOrNull() ?: run { 3 }
                            obTimeoutToShow = obTimeoutToShow.coerceIn(0,10)
                        }

                        initNoExitMode()
                    }
                    hasReviews = taxConfig?.dataMap?.get("has_reviews") as? String == "true"
                    setReviews()

                    // A missing or non-string value shows the table. Only a string other than
                    // "true" hides it.
                    hasTable = (taxConfig?.dataMap?.get("has_table") as? String)?.equals("true") ?: true
                    setTable()

                    // The winback config is updated only for users who are not premium.
                    if (!isProEnabled) {
                        val winbackManager = WinbackOfferManager(this)
                        winbackManager.updateConfig(taxConfig?.dataMap?.get("winback_config"))
                        winbackManager.onMainPaywallShown(premiumFeatureName)
                    }

                    val productsConfig = MoneyUniversalRemoteConfig.from(taxConfig?.dataMap?.get("products_config"))

                    Adapty.getPaywallProducts(flow) { productsResult ->
                        onPaywallProductsLoaded(
                            isFallbackToMainPaywall = isFallbackToMainPaywall,
                            requestedPaywallName = requestedPaywallName,
                            config = productsConfig,
                            flow = flow,
                            productResult = productsResult
                        )

                    }

                }
            }
        }
    }

    /**
     * Skipped when the stored state is premium at close time. The duration is in whole seconds, so
     * 75400 ms reports 75.
     */
    private fun logPaywallClosedOnce() {
        if (closeLogged || Money.isProEnabled(this)) return
        closeLogged = true
        val duration = (System.currentTimeMillis() - shownAtMillis) / 1000L
        FALogEvent.logEventPaywallClosed(
            this,
            premiumFeatureName,
            premiumSourceDetail,
            duration,
            purchaseCards.isNotEmpty(),
            exitUiShown || !isOnBoardingPw
        )
    }

    /**
     * Clears the spinner, keeps the raw list, may restart with the main paywall, then filters,
     * builds the info text and renders. The flow display is logged only for users who are not
     * premium.
     */
    private fun onPaywallProductsLoaded(
        isFallbackToMainPaywall: Boolean,
        requestedPaywallName: String,
        config: MoneyUniversalRemoteConfig,
        flow: AdaptyFlow,
        productResult: AdaptyResult<List<AdaptyPaywallProduct>>
    ) {
        if (isDestroyed || isFinishing) return
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.GONE
        if (productResult is AdaptyResult.Error) {
            showLoadErrorState()
            return
        }
        val loadedProducts = (productResult as AdaptyResult.Success).value
        loadedProductsBeforeFilter = loadedProducts
        // Only a non-main paywall can fall back here, and only once per chain because of
        // isFallbackToMainPaywall.
        if (requestedPaywallName != mainPaywallName && shouldFallbackToMainPaywall(loadedProducts, isFallbackToMainPaywall)) {
            loadPaywallAndProducts(mainPaywallName, true)
            return
        }
        val switchMode = shouldUseSubscriptionSwitchMode()
        products = if (switchMode) filterProductsForSubscriptionFallback(loadedProducts) else loadedProducts
        activeSubscriptionFallbackText = if (switchMode) buildActiveSubscriptionFallbackText() else null
        // Runs before rendering so the button buys again. renderPurchaseCards can still switch
        // back to the error state if no cards result.
        hideLoadErrorState()
        renderPurchaseCards(config)
        if (!isProEnabled) Adapty.logShowFlow(flow)
    }

    /**
     * finishBilling runs before the result is handled, so controls come back even on errors, and a
     * success then locks them again through showPremiumDialog. A success without active premium
     * shows the pending toast and schedules one profile re-read.
     */
    private fun performPurchase(
        selectedCard: ProductCardUi,
        purchaseParams: AdaptyPurchaseParameters
    ) {
        Adapty.makePurchase(
            this,
            selectedCard.product,
            purchaseParams
        ) { result ->
            finishBilling()
            when (result) {
                is AdaptyResult.Success -> {
                    when (val purchaseResult = result.value) {
                        is AdaptyPurchaseResult.Success -> {
                            if (!handleSuccessfulPurchaseProfile(purchaseResult.profile, selectedCard)) {
                                if (!isDestroyed && !isFinishing) {
                                    MUtils.toast(this, getString(R.string.purchase_pending_message))
                                    refreshPurchaseProfileAfterDelay(selectedCard)
                                }
                            }
                        }
                        is AdaptyPurchaseResult.UserCanceled -> Unit
                        is AdaptyPurchaseResult.Pending -> {
                            if (!isDestroyed && !isFinishing) {
                                MUtils.toast(this, getString(R.string.purchase_pending_message))
                            }
                        }
                    }
                }
                is AdaptyResult.Error -> {
                    if (!isDestroyed && !isFinishing) {
                        MUtils.toast(this, getString(R.string.purchase_error_message))
                    }
                }
            }
        }
    }

    // Returns the discount as a negative percent, rounded down to a step of 5 and capped at -90.
    private fun recalculateDiscountPercentFromPrices(
        currentAmount: BigDecimal,
        oldAmount: BigDecimal
    ): Int? {
        // Only a real reduction from a positive old price yields a value.
        if (oldAmount <= BigDecimal.ZERO) return null
        if (currentAmount >= oldAmount) return null

        val discount = BigDecimal.ONE
            .subtract(currentAmount.divide(oldAmount, 8, RoundingMode.HALF_UP))
            .multiply(BigDecimal("100"))
            .toDouble()
        if (discount <= 0.0) return null

        // Examples: 29.99 against 99.99 is 70.007%, floored to 70, giving -70. 1 against 100 is
        // 99, stepped to 95, then capped at -90. 9.80 against 10 is 2, which steps to 0 and gives
        // null.
        val byStep = (floor(discount / 5.0) * 5.0).toInt()
        if (byStep <= 0) return null
        return (-byStep).coerceAtLeast(-90)
    }

    /**
     * Makes one re-read after 1500 ms. Its result is not checked again, so a profile that is still
     * inactive leaves only the pending toast.
     */
    private fun refreshPurchaseProfileAfterDelay(selectedCard: ProductCardUi) {
        lifecycleScope.launch {
            delay(PURCHASE_PROFILE_REFRESH_DELAY_MS)
            if (isDestroyed || isFinishing) return@launch
            Adapty.getProfile { profileResult ->
                if (isDestroyed || isFinishing) return@getProfile
                if (profileResult is AdaptyResult.Success) {
                    handleSuccessfulPurchaseProfile(profileResult.value, selectedCard)
                }
            }
        }
    }

    /**
     * Rebuilds every card from products. An empty list leads to the no-switch or error state, and
     * an active lifetime purchase hides the cards. Otherwise each card is inflated with dividers
     * between neighbours, a default is selected and loading ends.
     */
    private fun renderPurchaseCards(config: MoneyUniversalRemoteConfig) {
        purchaseCards = buildPurchaseCards(products, config)
        isNoSwitchOptionsState = false

        binding.amCardsContainer.removeAllViews()
        // Stops the old badge pulse before its view is removed.
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null
        cardBindings.clear()
        if (purchaseCards.isEmpty()) {
            binding.am3SubsL.visibility = View.GONE
            binding.amActiveSubscriptionInfo.visibility = View.GONE
            if (isEmptyBecauseOfSubscriptionSwitchFilter()) {
                showNoSwitchOptionsState()
            } else {
                showLoadErrorState()
            }
            return
        }

        updateActiveSubscriptionInfo()
        if (isLifetimePurchaseActive()) {
            showLifetimeActiveState()
            return
        }
        hideLifetimeActiveState()
        binding.am3SubsL.visibility = View.VISIBLE

        purchaseCards.forEachIndexed { index, card ->
            val itemBinding = ItemMoneyUniversalCardBinding.inflate(layoutInflater, binding.amCardsContainer, false)
            bindCard(itemBinding, card)
            itemBinding.mucRoot.setOnClickListener { selectCard(index) }
            cardBindings.add(itemBinding)
            binding.amCardsContainer.addView(itemBinding.root)

            if (index != purchaseCards.lastIndex) {
                binding.amCardsContainer.addView(createDividerView())
            }
        }

        selectedCardIndex = resolveDefaultSelectedIndex(config)
        updateSelectedCardUi()
        finishProductsLoadingState()
        // Newly inflated card views start enabled, so a billing run still in progress locks them
        // again.
        if (isBillingInProgress) {
            setBillingControlsEnabled(false)
        }
    }

    // Ids with a ':' carry the period after it; older ids are matched as a whole.
    private fun resolveActiveSubscriptionPeriod(): ComparisonPeriod? {
        if (activeProductId.isBlank()) return null

        // Examples: "abc:m1" gives 1 month and "abc:y1" gives 12 months. "abc" has an empty tail
        // and falls through to the listed full ids, or null when none matches.
        val productIdTail = activeProductId.substringAfter(':', "")
        return when {
            productIdTail == PRODUCT_ID_WEEK_1 -> ComparisonPeriod(AdaptyPeriodUnit.WEEK, 1)
            productIdTail == PRODUCT_ID_MONTH_1 -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 1)
            productIdTail == PRODUCT_ID_MONTH_3 -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 3)
            productIdTail == PRODUCT_ID_MONTH_12 || productIdTail.startsWith(PRODUCT_ID_MONTH_12) ||
                productIdTail == "y1" -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 12)
            activeProductId == "taltelin.mkegel.sub1" ||
                activeProductId == "taltelin.mkegel.sub1.t2" ||
                activeProductId == "taltelin.mkegel.sub1.t3" -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 1)
            activeProductId == "taltelin.mkegel.sub3" ||
                activeProductId == "taltelin.mkegel.sub3.t2" ||
                activeProductId == "taltelin.mkegel.sub3.t3" -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 3)
            activeProductId == "taltelin.mkegel.sub12" ||
                activeProductId == "taltelin.mkegel.sub12.t2" ||
                activeProductId == "taltelin.mkegel.sub12.t3" -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 12)
            else -> null
        }
    }

    /**
     * Falls back to the one-month comment label when the active period is unknown.
     */
    private fun resolveActiveSubscriptionPeriodLabel(): String {
        val activePeriod = resolveActiveSubscriptionPeriod() ?: return getString(R.string.am3PayComment1)
        return resolvePeriodLabelForComment(
            unit = activePeriod.unit,
            unitsCount = activePeriod.unitsCount,
            isLifetime = false,
            fallbackTitle = getString(R.string.am3PayComment1)
        )
    }

    /**
     * Years become months, so the result compares equal to product periods converted the same way.
     */
    private fun resolveCanonicalActiveSubscriptionPeriod(): CanonicalSubscriptionPeriod? {
        val activePeriod = resolveActiveSubscriptionPeriod() ?: return null
        return toCanonicalSubscriptionPeriod(activePeriod.unit, activePeriod.unitsCount)
    }

    /**
     * Uses dedicated titles for common periods. Unknown or null units show the one-month title.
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
     * Examples: active m1 (30 days) switching to m12 (360) charges a prorated price. Switching to
     * w1 (7 days) or to another 30-day plan is deferred. An active period that cannot be resolved
     * uses no proration.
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
        // Example: w1, m1 and m12 give WEEK 1 (7 days). A tie keeps the first product's period.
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

    /**
     * Suffix for per-period prices. Unknown units use the per-month text.
     */
    private fun resolveComparisonPeriodSuffix(comparisonPeriod: ComparisonPeriod): String = when (comparisonPeriod.unit) {
        AdaptyPeriodUnit.DAY -> getString(R.string.money_universal_per_day)
        AdaptyPeriodUnit.WEEK -> getString(R.string.proPerWeek)
        AdaptyPeriodUnit.MONTH -> getString(R.string.proPerMonth)
        AdaptyPeriodUnit.YEAR -> getString(R.string.money_universal_per_year)
        else -> getString(R.string.proPerMonth)
    }

    /**
     * Gives the product's price per comparison period, or null for lifetime, no comparison,
     * unknown units, or a product the same length as the comparison. Example: yearly 59.99 with a
     * weekly comparison divides by 365 / 7 = 52.14285714, giving "≈ 1.15" plus the per-week
     * suffix.
     */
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
        if (selectedPeriodDays.compareTo(comparisonPeriodDays) == 0) return null

        val convertedPrice = selectedPeriodDays
            .divide(comparisonPeriodDays, 8, RoundingMode.HALF_UP)
            .takeIf { it > BigDecimal.ZERO }
            ?: return null

        return formatApproxPrice(product.price, convertedPrice, resolveComparisonPeriodSuffix(comparisonPeriod))
    }

    /**
     * Period wording for pay comments, mostly lowercased. The 1-, 3- and 12-month cases and the
     * 1-year case use dedicated strings unchanged, and unknown units use the lowercased fallback
     * title.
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
     * Fractional days for price conversion. A month is 365 / 12 = 30.41666667, so 3 months is
     * about 91.25 days and a year is 365. Zero or negative counts and unknown units give null.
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
     * Integer days for sorting, trial length and the replacement choice, so 12 months is 360 but 1
     * year is 365. Unknown units give Int.MAX_VALUE - 1 so they sort just before lifetime.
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
     * A configured welcome key that matches a card wins. Otherwise the card with the largest
     * discountPercent among those showing a discount is chosen, with ties going to the higher
     * price and then the later position. -1 means no welcome card.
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
     * Uses the configured key when it matches by full key or vendor id. Otherwise the dearest card
     * is chosen, the first among equal maxima, and 0 when the list is empty. Example: weekly 4.99,
     * yearly 59.99 and lifetime 99.99 select the lifetime card.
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
     * False for a null or blank key; otherwise matches either the full key or the plain vendor id.
     */
    private fun cardMatchesKey(card: ProductCardUi, key: String?): Boolean =
        !key.isNullOrBlank() && (card.productKey == key || card.product.vendorProductId == key)

    /**
     * The full key is looked up first, so a setting for "abc:m3" wins over one for "abc".
     */
    private fun resolveDiscountPercent(
        config: MoneyUniversalRemoteConfig,
        productKey: String,
        vendorProductId: String,
    ): Int? = MoneyUniversalRemoteConfig.normalizeDiscountPercent(
        config.discountsByProductKey[productKey] ?: config.discountsByProductKey[vendorProductId]
    )

    /**
     * Gives empty parameters for a plain purchase. In switch mode with a subscription card, it
     * reads the profile for the current subscription's vendor id and builds update parameters.
     * Inactive, lifetime or blank access, and profile errors, give empty parameters. The callback
     * is skipped when the screen is closing.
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

    /**
     * Reloads the last requested name, or paywallName before any load. isRetryInProgress ignores
     * repeated taps until the load either fails or succeeds.
     */
    private fun retryLoadPaywall() {
        if (isRetryInProgress) return
        isRetryInProgress = true
        val reloadPaywallName = currentLoadedPaywallName.ifEmpty { paywallName }
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.VISIBLE
        initLoadingSpinner()
        loadPaywallAndProducts(reloadPaywallName, false)
    }

    /**
     * Taps are ignored during billing or when the index is out of range.
     */
    private fun selectCard(index: Int) {
        if (isBillingInProgress) return
        if (index !in purchaseCards.indices) return
        selectedCardIndex = index
        updateSelectedCardUi()
    }

    private fun setBg() {
        binding.am2Bg1.setImageResource(R.drawable.am2_bg_male)
    }

    /**
     * Switches subscribe, restore and every card together, unlike setSubscribeButtonEnabled.
     */
    private fun setBillingControlsEnabled(enabled: Boolean) {
        binding.am3SubscribeL.isEnabled = enabled
        binding.am3SubscribeL.isClickable = enabled
        binding.am3Restore.isEnabled = enabled
        binding.am3Restore.isClickable = enabled
        cardBindings.forEach { cardBinding ->
            cardBinding.mucRoot.isEnabled = enabled
            cardBinding.mucRoot.isClickable = enabled
        }
    }

    /**
     * amount defaults to 7 and is used only by TRIAL. Every other label hides the extra line.
     */
    private fun setButtonText(type: ButtonClass, amount: Int = 7) {
        binding.am3SubscribeAdder.visibility = View.GONE
        val text = when (type) {
            ButtonClass.OB -> getString(R.string.continueGo)
            ButtonClass.CONTINUE -> getString(R.string.continueGo)
            ButtonClass.TRIAL -> {
                binding.am3SubscribeAdder.visibility = View.VISIBLE
                String.format(getString(R.string.amSubscribeTrial), amount)
            }

            ButtonClass.ACTIVE -> getString(R.string.am3SubscribeActive)
        }
        binding.am3SubscribeText.text = text
    }

    private fun setMoreScreen() {
        binding.amMore.setOnClickListener { DialogMoreFeatures(this) }
    }

    /**
     * Replaces the goal-based title from setScreenTexts when the stored state is premium; it runs
     * after setScreenTexts in onCreate.
     */
    private fun setProView() {
        if (Money.isProEnabled(this)) {
            binding.amTitle.text = getString(R.string.amTitleHasPro)
        }
    }

    /**
     * The adapter, spacing and snap helper are attached once, so later config loads only change
     * visibility.
     */
    private fun setReviews() {
        if (hasReviews) {
            binding.amReviewsRV.visibility = View.VISIBLE
            binding.amReviewsRVText.visibility = View.VISIBLE
            if (!isReviewsInitialized) {
                isReviewsInitialized = true
                binding.amReviewsRV.adapter = ProReviewAdapter(this)
                binding.amReviewsRV.addHorizontalEmptySpacing(16)
                PagerSnapHelper().attachToRecyclerView(binding.amReviewsRV)
            }
        } else {
            binding.amReviewsRV.visibility = View.GONE
            binding.amReviewsRVText.visibility = View.GONE
        }
    }

    /**
     * Titles and benefits depend on the goals from onboarding. The benefit list must hold at least
     * four entries.
     */
    private fun setScreenTexts() {
        val goals = ObFragment1.getGoals(this)
        val titles = moneyHelper.getPaywall2TitleResByGoal(goals)
        binding.amTitle.setText(titles.first)
        binding.am3Title2.setText(titles.second)

        val benefits = moneyHelper.getMalePaywallFeatureDescResByGoal(goals)
        binding.amBenefit1.setText(benefits[0])
        binding.amBenefit2.setText(benefits[1])
        binding.amBenefit3.setText(benefits[2])
        binding.amBenefit4.setText(benefits[3])

        binding.amProofTitle.text = MUtils2.getHtml(getString(R.string.amProofTitlev2))
    }

    private fun setSubscribeButtonEnabled(enabled: Boolean) {
        binding.am3SubscribeL.isEnabled = enabled
        binding.am3SubscribeL.isClickable = enabled
    }

    /**
     * Clears and rebuilds the header and rows each time, so a repeated call does not duplicate
     * them. Only the first row is marked free; the others get the "no" icon at half opacity.
     */
    private fun setTable() {
        if (hasTable) {
            binding.amTable.visibility = View.VISIBLE
            binding.amTableText.visibility = View.VISIBLE
            binding.amTableContainer.removeAllViews()
            val inflater = LayoutInflater.from(this)
            ListProTableHeaderBinding.inflate(inflater, binding.amTableContainer, true)
            val list = resources.getStringArray(R.array.proTablev2)
            // Index 0 is true, and getOrNull gives false for every later row.
            val free = listOf(true)
            list.forEachIndexed { index, s ->
                val item = ListProTableBinding.inflate(inflater, binding.amTableContainer, true)
                item.lptName.text = s

                val isFree = free.getOrNull(index) ?: false
                item.lptFree.setImageResource(if (isFree) R.drawable.ic_pro_table_yes else R.drawable.ic_pro_table_no)
                item.lptFree.alpha = if (isFree) 1f else 0.5f
            }
        } else {
            binding.amTable.visibility = View.GONE
            binding.amTableText.visibility = View.GONE
        }
    }

    /**
     * True only in switch mode with a known active vendor id, when the loaded list is empty or
     * lacks that id, so the main paywall is tried instead. Never true on the fallback attempt
     * itself.
     */
    private fun shouldFallbackToMainPaywall(
        loadedProducts: List<AdaptyPaywallProduct>,
        isFallbackToMainPaywall: Boolean
    ): Boolean {
        if (isFallbackToMainPaywall) return false
        if (!shouldUseSubscriptionSwitchMode()) return false

        val activeId = activeVendorProductId
        if (activeId.isBlank()) return false

        if (loadedProducts.isEmpty()) return true

        return loadedProducts.none { it.vendorProductId == activeId }
    }

    /**
     * Switch mode means a known active non-lifetime subscription: products of the same period are
     * hidden and purchases become updates.
     */
    private fun shouldUseSubscriptionSwitchMode(): Boolean {
        return isProEnabled && activeProductId.isNotBlank() && !isStoredLifetimePurchase()
    }

    /**
     * A lifetime card is bought as a plain purchase, even by a subscriber.
     */
    private fun shouldUseSubscriptionUpdate(selectedCard: ProductCardUi): Boolean {
        return shouldUseSubscriptionSwitchMode() && !selectedCard.isLifetime
    }

    /**
     * Undoes initNoExitMode and records that the exit was offered, for the close event.
     */
    private fun showExitUI() {
        exitUiShown = true
        isMenuInfoVisible = true
        invalidateOptionsMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * No purchase is possible here. It hides cards and info, shows the lifetime texts and the
     * ACTIVE label, disables subscribe and stops the shine.
     */
    private fun showLifetimeActiveState() {
        isProductsLoading = false
        binding.amActiveSubscriptionInfo.visibility = View.GONE
        binding.am3SubsL.visibility = View.GONE

        binding.am3Rules.text = getString(R.string.am3GpLt)
        binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        setButtonText(ButtonClass.ACTIVE)
        setSubscribeButtonEnabled(false)
        shineJob?.cancel()
    }

    //Status Views
    private fun showLoadErrorState() {
        // Turns the button into a retry control, enabled unless billing holds it.
        // hideLoadErrorState restores the purchase handler.
        isProductsLoading = false
        isRetryInProgress = false
        isNoSwitchOptionsState = false
        binding.am3PayComment.text = getString(R.string.money_universal_load_error)
        binding.am3SubscribeAdder.visibility = View.GONE
        binding.am3SubscribeText.text = getString(R.string.try_again)
        setSubscribeButtonEnabled(!isBillingInProgress)
        binding.am3SubscribeL.setOnClickListener { retryLoadPaywall() }
    }

    /**
     * Like the lifetime state, but with subscription rules and the no-switch message. The flag
     * stops finishBilling and finishProductsLoadingState from enabling subscribe until
     * renderPurchaseCards resets it.
     */
    private fun showNoSwitchOptionsState() {
        isProductsLoading = false
        isRetryInProgress = false
        isNoSwitchOptionsState = true
        binding.amActiveSubscriptionInfo.visibility = View.GONE
        binding.am3SubsL.visibility = View.GONE
        binding.am3Rules.text = getString(R.string.am3GpSub)
        binding.am3PayComment.text = getString(R.string.money_universal_no_switch_options)
        setButtonText(ButtonClass.ACTIVE)
        setSubscribeButtonEnabled(false)
        shineJob?.cancel()
    }

    /**
     * Opens only once. Controls stay disabled, and the dialog's update callback clears the
     * reference and closes the screen.
     */
    private fun showPremiumDialog() {
        if (isFinishing || isDestroyed || premiumDialogShown || proObtainedDialog != null) return
        premiumDialogShown = true
        setBillingControlsEnabled(false)
        proObtainedDialog = DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                proObtainedDialog = null
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }
        })
    }

    /**
     * Shows the resting label and disables subscribe until products arrive.
     */
    private fun showProductsLoadingState() {
        isProductsLoading = true
        setButtonText(mainButtonText)
        setSubscribeButtonEnabled(false)
    }

    /**
     * Returns false while billing runs, so a second tap cannot start another purchase or restore.
     */
    private fun startBilling(): Boolean {
        if (isBillingInProgress) return false
        isBillingInProgress = true
        setBillingControlsEnabled(false)
        return true
    }

    /**
     * Keeps units unchanged except years, which become months: 1 year turns into 12 months. Data
     * class equality then matches.
     */
    private fun toCanonicalSubscriptionPeriod(
        unit: AdaptyPeriodUnit?,
        unitsCount: Int
    ): CanonicalSubscriptionPeriod? {
        if (unitsCount <= 0) return null
        return when (unit) {
            AdaptyPeriodUnit.DAY -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.DAY, unitsCount)
            AdaptyPeriodUnit.WEEK -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.WEEK, unitsCount)
            AdaptyPeriodUnit.MONTH -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.MONTH, unitsCount)
            AdaptyPeriodUnit.YEAR -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.MONTH, unitsCount * 12)
            else -> null
        }
    }

    /**
     * Needs a selected card and no active lifetime. The billing lock is taken before the parameter
     * lookup, which may wait for the profile.
     */
    private fun tryToBuySelectedProduct() {
        val selectedCard = purchaseCards.getOrNull(selectedCardIndex) ?: return
        if (isLifetimePurchaseActive()) return

        if (!startBilling()) return
        Log.d("sosMoney", "pw = $paywallName, try to buy = ${selectedCard.product.vendorProductId} - ${selectedCard.product.subscriptionDetails?.basePlanId}")
        resolvePurchaseParameters(selectedCard) { purchaseParams ->
            performPurchase(selectedCard, purchaseParams)
        }
    }

    /**
     * Shows the switch info line only when its text is non-blank.
     */
    private fun updateActiveSubscriptionInfo() {
        val activeSubscriptionInfoText = activeSubscriptionFallbackText
        if (activeSubscriptionInfoText.isNullOrBlank()) {
            binding.amActiveSubscriptionInfo.visibility = View.GONE
            return
        }

        binding.amActiveSubscriptionInfo.visibility = View.VISIBLE
        binding.amActiveSubscriptionInfo.text = activeSubscriptionInfoText
    }

    /**
     * Sets the rules, pay comment and button label for the selected card. The order is: active
     * lifetime first, then the lifetime label in switch mode, then the change label for
     * subscribers, then the trial label with at least 1 day, else the resting label.
     */
    private fun updatePurchaseInfo() {
        val selectedCard = purchaseCards.getOrNull(selectedCardIndex)
        if (selectedCard == null) {
            binding.am3PayComment.text = getString(R.string.am3PayComment0)
            binding.am3Rules.text = getString(R.string.am3GpSub)
            setButtonText(mainButtonText)
            return
        }

        if (isLifetimePurchaseActive()) {
            showLifetimeActiveState()
            return
        }
        binding.am3Rules.text = when {
            selectedCard.isLifetime -> getString(R.string.am3GpLt)
            selectedCard.hasTrial -> getString(R.string.am3GpSubTrial)
            else -> getString(R.string.am3GpSub)
        }
        binding.am3PayComment.text = buildPayComment(selectedCard)
        if (selectedCard.isLifetime && shouldUseSubscriptionSwitchMode()) {
            binding.am3SubscribeAdder.visibility = View.GONE
            binding.am3SubscribeText.text = getString(R.string.am3SubscribeLifetime)
            return
        }
        if (isProEnabled && activeProductId.isNotBlank()) {
            binding.am3SubscribeAdder.visibility = View.GONE
            binding.am3SubscribeText.text = getString(R.string.am3SubscribeChange)
        } else if (selectedCard.hasTrial) {
            setButtonText(ButtonClass.TRIAL, selectedCard.trialDays.coerceAtLeast(1))
        } else {
            setButtonText(mainButtonText)
        }
    }

    /**
     * Stops the pulse on every badge, then pulses the selected card's discount badge if it is
     * visible.
     */
    private fun updateSelectedBadgeAnimation() {
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null

        cardBindings.forEach { MUtils2.stopPulseAnimation(it.mucDiscountBadge) }

        val selectedBinding = cardBindings.getOrNull(selectedCardIndex) ?: return

        if (selectedBinding.mucDiscountBadge.visibility == View.VISIBLE) {
            with(MUtils2) { selectedBinding.mucDiscountBadge.startPulseAnimation() }
            selectedBadgeView = selectedBinding.mucDiscountBadge
        }
    }

    /**
     * Updates the check icons first, then the badge animation and the texts below the cards.
     */
    private fun updateSelectedCardUi() {
        cardBindings.forEachIndexed { i, b ->
            val checked = (i == selectedCardIndex)
            b.mucIcon.setImageResource(
                if (checked) R.drawable.money_checked else R.drawable.money_not_checked
            )
        }
        updateSelectedBadgeAnimation()
        updatePurchaseInfo()
    }

    /**
     * Wraps the context with LocaleHelper before super, so resources use the app's locale.
     * SplitCompat lets the activity load resources from installed split modules.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Logs the close before finishing, so both the back arrow and dialog-driven closes are
     * counted. overrideClose sets the exit transition.
     */
    override fun finish() {
        logPaywallClosedOnce()
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * Order matters: stored state before the onboarding flag, the onboarding flag before loading,
     * and reviews and table hidden until the config arrives. The paywall-shown event is logged
     * only on a fresh start, not after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyUniversalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aMoneyToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.aMoneyToolbar.setNavigationIcon(R.drawable.menu_back_dark)
        title = ""

        binding.am3SubscribeAdder.visibility = View.GONE

        setBg()
        setScreenTexts()
        initActivityData()
        shownAtMillis = System.currentTimeMillis()
        if (savedInstanceState == null) {
            FALogEvent.logEventPaywallShown(this, premiumFeatureName, premiumSourceDetail)
        }
        initLoadingSpinner()
        initOnBoardingPW()
        showProductsLoadingState()
        initStaticViewActions()
        initAdapty()
        initRestore()
        setMoreScreen()
        initPaywallMore()
        goBack()

        setProView()
        setReviews()
        setTable()
    }

    /**
     * Info item visibility follows isMenuInfoVisible, which no-exit mode and showExitUI toggle.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        menu.findItem(R.id.menu_money_info)?.isVisible = isMenuInfoVisible
        return true
    }

    /**
     * Dismisses an open dialog, resets the billing flag and stops the badge animation.
     */
    override fun onDestroy() {
        super.onDestroy()
        proObtainedDialog?.dismiss()
        proObtainedDialog = null
        isBillingInProgress = false
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null
        cardBindings.clear()
    }

    /**
     * The info item opens the FAQ screen. Home goes through finish, so the close event is logged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_money_info) {
            FaqActivity.start(this)
            return true
        }
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Stops animations while hidden; onResume restarts them.
     */
    override fun onPause() {
        super.onPause()
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        shineJob?.cancel()
    }

    /**
     * Period used as the unit for per-period prices and for the active subscription.
     */
    private data class ComparisonPeriod(
        val unit: AdaptyPeriodUnit,
        val unitsCount: Int,
    )

    override fun onResume() {
        super.onResume()
        // The subscribe button only shines while no lifetime purchase is active.
        if (!isLifetimePurchaseActive()) {
            shineJob = with(MUtils2) { binding.am3SubscribeL.startAutoShine(scope = lifecycleScope) }
        }
        /**
         * Restores the badge pulse for the current selection after a pause.
         */
        updateSelectedBadgeAnimation()
    }

    /**
     * One selectable card. durationInDays is Int.MAX_VALUE for lifetime, and discountPercent may
     * be configured or derived from prices. Only the lifetime card gets oldPriceSourceProduct.
     * buildPurchaseCards sets isWelcomeOffer after sorting.
     */
    data class ProductCardUi(
        val product: AdaptyPaywallProduct,
        val productKey: String,
        val title: String,
        val periodLabelForComment: String,
        val periodUnit: AdaptyPeriodUnit?,
        val periodUnitsCount: Int,
        val durationInDays: Int,
        val isLifetime: Boolean,
        val hasTrial: Boolean,
        val trialDays: Int,
        val discountPercent: Int?,
        val oldPriceSourceProduct: AdaptyPaywallProduct? = null,
        val priceText: String,
        val oldPriceText: CharSequence?,
        val pricePerPeriodText: String?,
        val isWelcomeOffer: Boolean = false,
    )

    /**
     * Period with years written as months. The switch filter compares these by data class
     * equality.
     */
    private data class CanonicalSubscriptionPeriod(val unit: AdaptyPeriodUnit, val unitsCount: Int)
}
