package taltelin.kegel.exercises

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyProfile
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.MoneyUniversalRemoteConfig
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.MUtils2.applyInsetMargin

class MoneyUniversalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoneyUniversalBinding
    private val moneyHelper: MoneyHelper by lazy { MoneyHelper(this) }

    private var isOnBoardingPw: Boolean = false
    private var premiumFeatureName = ""
    private var premiumSourceDetail = ""
    private var premiumDialogShown = false
    private var activeProductId: String = ""
    private var paywallName: String = ""
    private var isProEnabled: Boolean = false

    private var products: List<AdaptyPaywallProduct> = emptyList()
    private var purchaseCards: List<ProductCardUi> = emptyList()
    private var isBillingInProgress = false
    private var isRetryInProgress = false
    private var isProductsLoading = false
    private var isNoSwitchOptionsState = false

    private fun initActivityData(){
        if(intent.hasExtra("moneySourceCode")) premiumFeatureName = intent.extras?.getString("moneySourceCode","") ?: ""
        if(intent.hasExtra("moneySourceDetail")) premiumSourceDetail = intent.extras?.getString("moneySourceDetail","") ?: ""
        isProEnabled = Money.isProEnabled(this)
        if(isProEnabled) activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
    }
    private fun initAdapty(){
        showProductsLoadingState()
        // The onboarding paywall skips the profile fetch.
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
                        // A profile error still loads the paywall, so the screen is not left in
                        // the loading state.
                        loadPaywallAndProducts(paywallName, false)
                    }
                }
            }
        }
    }
    private val mainPaywallName: String
        get() = Money.getPaywallName(false, "")

    /**
     * Text before the first ':' in the stored product id, trimmed. An id with no ':' is used
     * whole.
     */
    private val activeVendorProductId: String
        get() = activeProductId.substringBefore(":").trim()
    private fun filterProductsForSubscriptionFallback(
        sourceProducts: List<AdaptyPaywallProduct>
    ): List<AdaptyPaywallProduct> {
        // With no resolvable active period, every product is kept.
        val activePeriod = resolveCanonicalActiveSubscriptionPeriod() ?: return sourceProducts

        // Drops products whose canonical period equals the active one. Products without
        // subscription details map to null and are kept.
        return sourceProducts.filterNot { product ->
            val productPeriod = product.subscriptionDetails?.subscriptionPeriod
                ?.let { toCanonicalSubscriptionPeriod(it.unit, it.numberOfUnits) }
            productPeriod == activePeriod
        }
    }
    private fun createDividerView(): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                MUtils2.dpToPx(1)
            )
            setBackgroundColor(getColor(R.color.bg))
        }
    }
    private fun hasVisibleDiscount(card: ProductCardUi): Boolean {
        return card.oldPriceText != null ||
            MoneyUniversalRemoteConfig.normalizeDiscountPercent(card.discountPercent) != null ||
            card.oldPriceSourceProduct != null
    }
    private fun getTrialDays(product: AdaptyPaywallProduct): Int {
        // Returns 0 when there are no subscription details or no free-trial phase. Only the first
        // free-trial phase is counted.
        val details = product.subscriptionDetails ?: return 0
        val freeTrialPhase = details.introductoryOfferPhases
            ?.firstOrNull { phase ->
                phase.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL
            }
            ?: return 0
        val period = freeTrialPhase.subscriptionPeriod
        // Total length is units per period times the number of periods.
        val totalUnits = period.numberOfUnits * freeTrialPhase.numberOfPeriods
        return resolveDurationInDays(period.unit, totalUnits)
    }
    /**
     * Falls back to the store's localized string when the locale format is not a DecimalFormat.
     */
    private fun formatCurrency(amount: BigDecimal, price: AdaptyPaywallProduct.Price): String {
        val format = NumberFormat.getCurrencyInstance(Locale.getDefault()) as? DecimalFormat
            ?: return price.localizedString

        runCatching {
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
     * The amount is divided at scale 8 before display rounding, so rounding happens only once. For
     * example 59.99 / 12 = 4.99916667, shown as "≈ $5.00".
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

        // Fewer decimals for larger values: below 10 keeps 2, below 100 keeps 1, otherwise 0.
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
     * Counts the digits after the last '.' or ',' in the store string, capped by the currency's
     * default fraction digits. For example "$4.99" in USD gives 2, and any JPY price gives 0
     * because its default is 0. An unknown currency code is treated as 2 digits.
     */
    private fun fractionDigitsOf(localized: String, currencyCode: String): Int {
        val maxByCurrency = runCatching { Currency.getInstance(currencyCode).defaultFractionDigits }.getOrDefault(2)
        if (maxByCurrency <= 0) return 0

        val separatorIndex = maxOf(localized.lastIndexOf('.'), localized.lastIndexOf(','))
        if (separatorIndex < 0) return 0

        var digits = 0
        // Leading non-digits after the separator, such as a space before a symbol, are skipped.
        // Counting stops at the first non-digit once digits have begun.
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
    private fun goBack(){
        // Keep bottom CTA button above navigation bar
        binding.am3SubscribeL.applyInsetMargin(
            edges = MUtils2.InsetEdge.BOTTOM,
            originalBottomDp = 16
        )
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.amParentScroll)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val extraBottom = MUtils2.dpToPx(104)
            view.updatePadding(
                bottom = systemBars.bottom + extraBottom
            )
            // Insets are returned unconsumed, so child views still receive them.
            insets
        }
    }
    private fun initLoadingSpinner() {
        val spinner = SpinnerLoaderView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                MUtils2.dpToPx(48),
                MUtils2.dpToPx(48)
            )
        }
        binding.am3LoadingL.addView(spinner)
    }
    private fun hideLifetimeActiveState(){
        if (!isBillingInProgress) {
            setBillingControlsEnabled(true)
        }
    }
    private fun hideLoadErrorState() {
        isRetryInProgress = false
        binding.am3SubscribeL.setOnClickListener{ tryToBuySelectedProduct() }
        finishProductsLoadingState()
    }
    private fun finishProductsLoadingState() {
        isProductsLoading = false
        // Subscribe is enabled only when cards exist and no billing, lifetime access or no-switch
        // state blocks it.
        if (purchaseCards.isNotEmpty() && !isBillingInProgress && !isLifetimePurchaseActive() && !isNoSwitchOptionsState) {
            setSubscribeButtonEnabled(true)
        }
    }

    private fun finishBilling() {
        // The flag is cleared before the lifecycle check, so it never stays set after the screen
        // closes.
        isBillingInProgress = false
        if (isDestroyed || isFinishing) return
        // With lifetime access or no switch options, subscribe stays disabled but restore remains
        // usable.
        if (isLifetimePurchaseActive() || isNoSwitchOptionsState) {
            binding.am3SubscribeL.isEnabled = false
            binding.am3SubscribeL.isClickable = false
            binding.am3Restore.isEnabled = true
            binding.am3Restore.isClickable = true
            return
        }
        setBillingControlsEnabled(true)
        // The subscribe button stays disabled until product loading finishes.
        if (isProductsLoading) {
            setSubscribeButtonEnabled(false)
        }
    }

    private fun handleSuccessfulPurchaseProfile(
        profile: AdaptyProfile,
        selectedCard: ProductCardUi
    ): Boolean {
        // Repeated success callbacks return true without saving again or logging a second start
        // event.
        if (premiumDialogShown) {
            return true
        }
        // Returns false when the "premium" access level is absent or inactive.
        val accessLevel = profile.accessLevels["premium"] ?: return false
        if (!accessLevel.isActive) {
            return false
        }

        val vendorProductId = accessLevel.vendorProductId.orEmpty()
        if (vendorProductId.isEmpty()) {
            Money.setProEnabled(this, "", "")
        } else {
            // The base plan comes from the selected card when the ids match, otherwise from the
            // loaded products. It is null when neither matches.
            val basePlanId = when (vendorProductId) {
                selectedCard.product.vendorProductId -> selectedCard.product.subscriptionDetails?.basePlanId
                else -> products.firstOrNull { it.vendorProductId == vendorProductId }?.subscriptionDetails?.basePlanId
            }
            Money.setProEnabled(this, vendorProductId, basePlanId)
        }

        isProEnabled = true
        // Re-read from Money so the stored form of the id is used.
        activeProductId = Money.getProductId(this)
        showPremiumDialog()
        FALogEvent.logEventProStarted(this, premiumFeatureName, premiumSourceDetail)
        return true
    }
}
