package taltelin.kegel.exercises

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyPurchaseParameters
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.floor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.MoneyUniversalRemoteConfig
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.databinding.ItemMoneyUniversalCardBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyUniversalActivity : AppCompatActivity() {
    companion object {
        private const val PURCHASE_PROFILE_REFRESH_DELAY_MS = 1500L
        private const val PRODUCT_ID_WEEK_1 = "w1"
        private const val PRODUCT_ID_MONTH_1 = "m1"
        private const val PRODUCT_ID_MONTH_3 = "m3"
        private const val PRODUCT_ID_MONTH_12 = "m12"
    }

    private lateinit var binding: ActivityMoneyUniversalBinding

    private val moneyHelper by lazy { MoneyHelper(this) }

    private var products: List<AdaptyPaywallProduct> = emptyList()
    private var loadedProductsBeforeFilter: List<AdaptyPaywallProduct> = emptyList()
    private var purchaseCards: List<ProductCardUi> = emptyList()
    private val cardBindings = mutableListOf<ItemMoneyUniversalCardBinding>()
    /**
     * -1 means no card is selected.
     */
    private var selectedCardIndex: Int = -1
    private var activeProductId: String = ""
    private var selectedBadgeView: TextView? = null
    private var isNoSwitchOptionsState: Boolean = false
    private var isBillingInProgress: Boolean = false
    private var activeSubscriptionFallbackText: String? = null
    private var closeLogged: Boolean = false
    private var exitUiShown: Boolean = false
    private var isOnBoardingPw: Boolean = false
    private var isProEnabled: Boolean = false

    private var premiumFeatureName: String = ""
    private var premiumSourceDetail: String = ""
    private var shownAtMillis: Long = 0L

    private fun logPaywallClosedOnce() {
        // Logged at most once per activity, and never while Pro is enabled.
        if (closeLogged || Money.isProEnabled(this)) return
        closeLogged = true
        // Whole seconds, truncated. For 2999 ms this gives 2.
        val duration = (System.currentTimeMillis() - shownAtMillis) / 1000L
        FALogEvent.logEventPaywallClosed(
            context = this,
            feature = premiumFeatureName,
            source = premiumSourceDetail,
            durationSec = duration,
            hasProducts = purchaseCards.isNotEmpty(),
            declined = exitUiShown || !isOnBoardingPw
        )
    }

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
            // finishBilling runs before any branch, so cancel, pending and error results all end
            // the billing state too.
            when (result) {
                is AdaptyResult.Success -> {
                    when (val purchaseResult = result.value) {
                        is AdaptyPurchaseResult.Success -> {
                            // A false result means the returned profile was not accepted for this
                            // card. The user is told the purchase is pending, and the profile is
                            // fetched once more after a delay.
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
        // A zero or negative old price returns null, which also keeps divide from dividing by
        // zero.
        if (oldAmount <= BigDecimal.ZERO) return null
        if (currentAmount >= oldAmount) return null

        // Divides at scale 8 with HALF_UP. For 6.99 against 9.99 the ratio is 0.69969970, so the
        // discount is 30.03 and the result is -30. For 0.50 against 10 the discount is 95, capped
        // to -90.
        val discount = BigDecimal.ONE
            .subtract(currentAmount.divide(oldAmount, 8, RoundingMode.HALF_UP))
            .multiply(BigDecimal("100"))
            .toDouble()
        if (discount <= 0.0) return null

        val byStep = (floor(discount / 5.0) * 5.0).toInt()
        // Discounts below 5 percent round down to 0 and return null. For 9.80 against 10 the
        // discount is 2, so no badge value.
        if (byStep <= 0) return null
        return (-byStep).coerceAtLeast(-90)
    }

    private fun refreshPurchaseProfileAfterDelay(selectedCard: ProductCardUi) {
        lifecycleScope.launch {
            // The activity is checked again after the delay and inside the callback, because the
            // callback can arrive after the activity is finishing.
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

    private fun renderPurchaseCards(config: MoneyUniversalRemoteConfig) {
        purchaseCards = buildPurchaseCards(products, config)
        isNoSwitchOptionsState = false

        binding.amCardsContainer.removeAllViews()
        // The pulse on the old badge is stopped before its reference is dropped, so it is not left
        // running on a removed view.
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null
        cardBindings.clear()
        if (purchaseCards.isEmpty()) {
            binding.am3SubsL.visibility = View.GONE
            binding.amActiveSubscriptionInfo.visibility = View.GONE
            // An empty list is shown as "no switch options" only when the switch filter emptied
            // it. Otherwise it counts as a load error.
            if (isEmptyBecauseOfSubscriptionSwitchFilter()) {
                showNoSwitchOptionsState()
            } else {
                showLoadErrorState()
            }
            return
        }

        updateActiveSubscriptionInfo()
        // The active info is updated before the lifetime check, and no cards are inflated when a
        // lifetime purchase is active.
        if (isLifetimePurchaseActive()) {
            showLifetimeActiveState()
            return
        }
        hideLifetimeActiveState()
        binding.am3SubsL.visibility = View.VISIBLE

        purchaseCards.forEachIndexed { index, card ->
            val itemBinding = ItemMoneyUniversalCardBinding.inflate(layoutInflater, binding.amCardsContainer, false)
            bindCard(itemBinding, card)
            // index is the position in purchaseCards, which matches the order of cardBindings.
            itemBinding.mucRoot.setOnClickListener { selectCard(index) }
            cardBindings.add(itemBinding)
            binding.amCardsContainer.addView(itemBinding.root)

            // Dividers go only between cards, never after the last one.
            if (index != purchaseCards.lastIndex) {
                binding.amCardsContainer.addView(createDividerView())
            }
        }

        // The selection is set after every card binding exists, so updateSelectedCardUi can reach
        // all of them.
        selectedCardIndex = resolveDefaultSelectedIndex(config)
        updateSelectedCardUi()
        finishProductsLoadingState()
        // Newly inflated cards stay disabled while a purchase is still running.
        if (isBillingInProgress) {
            setBillingControlsEnabled(false)
        }
    }

    // Ids with a ':' carry the period after it; older ids are matched as a whole.
    private fun resolveActiveSubscriptionPeriod(): ComparisonPeriod? {
        // An empty or blank id means there is no active subscription.
        if (activeProductId.isBlank()) return null

        // With no ':' the tail is "", so none of the tail branches match and only the whole-id
        // branches below apply. For example "x:m3" gives 3 months.
        val productIdTail = activeProductId.substringAfter(':', "")
        return when {
            productIdTail == PRODUCT_ID_WEEK_1 -> ComparisonPeriod(AdaptyPeriodUnit.WEEK, 1)
            productIdTail == PRODUCT_ID_MONTH_1 -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 1)
            productIdTail == PRODUCT_ID_MONTH_3 -> ComparisonPeriod(AdaptyPeriodUnit.MONTH, 3)
            // Any tail starting with "m12", and "y1", count as 12 months.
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

    private fun resolveActiveSubscriptionPeriodLabel(): String {
        // When the period is unknown, the generic comment text is used.
        val activePeriod = resolveActiveSubscriptionPeriod() ?: return getString(R.string.am3PayComment1)
        return resolvePeriodLabelForComment(
            unit = activePeriod.unit,
            unitsCount = activePeriod.unitsCount,
            isLifetime = false,
            fallbackTitle = getString(R.string.am3PayComment1)
        )
    }

    private fun resolveCanonicalActiveSubscriptionPeriod(): CanonicalSubscriptionPeriod? {
        val activePeriod = resolveActiveSubscriptionPeriod() ?: return null
        return toCanonicalSubscriptionPeriod(activePeriod.unit, activePeriod.unitsCount)
    }

}
