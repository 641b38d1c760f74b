package taltelin.kegel.exercises

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyUniversalRemoteConfig
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyUniversalActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMoneyUniversalBinding
    private var isProEnabled: Boolean = false
    private var products: List<AdaptyPaywallProduct> = emptyList()
    private var loadedProductsBeforeFilter: List<AdaptyPaywallProduct> = emptyList()
    private var purchaseCards: List<ProductCardUi> = emptyList()
    private var activeProductId: String = ""
    private var premiumFeatureName: String = ""
    private var paywallName: String = ""
    private var currentLoadedPaywallName: String = ""
    private var isOnBoardingPw = false
    private var obTimeoutToShow: Int = 3
    private var hasReviews: Boolean = false
    private var hasTable: Boolean = false
    private var isLifetimeFromProfile: Boolean? = null
    private var isMenuInfoVisible: Boolean = true
    private var mainButtonText: ButtonClass = ButtonClass.CONTINUE

    private fun initNoExitMode() {
        // This has effect only after initOnBoardingPW has set isOnBoardingPw.
        if(isOnBoardingPw){
            isMenuInfoVisible = false
            invalidateMenu()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            lifecycleScope.launch {
                delay(obTimeoutToShow * 1000L)
                // The activity may have closed during the delay.
                if (!isDestroyed && !isFinishing) {
                    showExitUI()
                }
            }
        }
    }


    private fun initOnBoardingPW(){
        // Only the extra's presence counts; its value is ignored.
        if(intent.hasExtra("IS_ONBOARDING")){
            isOnBoardingPw = true
            paywallName = "testPwv01Ob.v5"
            mainButtonText = ButtonClass.OB
            setButtonText(mainButtonText)
        }
    }

    private fun initPaywallMore() {
        WinbackOfferManager(this).onMainPaywallShown(premiumFeatureName)
    }

    private fun initRestore() {
        binding.am3Restore.setOnClickListener {
            // Nothing happens when startBilling returns false.
            if (!startBilling()) return@setOnClickListener
            Adapty.restorePurchases { result ->
                finishBilling()
                // Billing is finished before the lifecycle check, so the billing state is released
                // even when the screen has closed.
                if (isDestroyed || isFinishing) return@restorePurchases
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        val premiumAccess = profile.accessLevels["premium"]
                        if (premiumAccess?.isActive == true) {
                            val vendorProductId = profile.accessLevels["premium"]?.vendorProductId.orEmpty()
                            val restoredProduct = products.firstOrNull { it.vendorProductId == vendorProductId }
                            // The base plan comes from the loaded product if one matches.
                            // Otherwise it comes from the stored id, and only when that id's part
                            // before ":" equals the restored vendor id.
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
                            // The id is read back from Money so it has the same form as the stored
                            // product id.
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
     * True only when products did load but the subscription switch filter is in use.
     */
    private fun isEmptyBecauseOfSubscriptionSwitchFilter(): Boolean =
        loadedProductsBeforeFilter.isNotEmpty() && shouldUseSubscriptionSwitchMode()

    private fun isLifetimePurchaseActive(): Boolean {
        if (!isProEnabled || activeProductId.isBlank()) {
            return false
        }
        val activeCard = purchaseCards.firstOrNull {
            it.productKey == activeProductId || it.product.vendorProductId == activeProductId
        }
        // A loaded card is matched by product key or by vendor id. With no match, the stored
        // purchase decides.
        return activeCard?.isLifetime ?: isStoredLifetimePurchase()
    }

    private fun isStoredLifetimePurchase(): Boolean =
        isLifetimeFromProfile ?: (activeProductId.contains(".lt") || activeProductId.contains(".pro"))

    private fun loadPaywallAndProducts(
        requestedPaywallName: String,
        isFallbackToMainPaywall: Boolean
    ) {
        // This is set before the request, so a fallback overwrites it with the main paywall name.
        currentLoadedPaywallName = requestedPaywallName
        showProductsLoadingState()
        // A failed flow request falls back to the main paywall once. The flag stops a second
        // retry, and a failed main paywall goes straight to the error state.
        Adapty.getFlow(requestedPaywallName) { flowResult ->
            if (isDestroyed || isFinishing) return@getFlow
            when (flowResult) {
                is AdaptyResult.Error -> {
                    val mainPaywall = getMainPaywallName()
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
                    // The "en" config is preferred, then the first one. With none, every key below
                    // reads as missing.
                    val taxConfig = flow.remoteConfigs.find { it.locale == "en" } ?: flow.remoteConfigs.firstOrNull()
                    // Exit is hidden only for the exact string "false". A missing key, or a value
                    // that is not a string, keeps exit available.
                    if ((taxConfig?.dataMap?.get("has_exit") as? String) == "false") {
                        val timeoutSec = (taxConfig?.dataMap?.get("timeout") as? String)?.takeIf { it.isNotEmpty() }
                        if (timeoutSec != null) {
                            // A value that is not a number gives 3, and the result is clamped to
                            // 0..10, so "25" gives 10. An empty value leaves the current timeout
                            // unchanged.
                            obTimeoutToShow = timeoutSec.toIntOrNull() ?: run { 3 }
                            obTimeoutToShow = obTimeoutToShow.coerceIn(0,10)
                        }

                        initNoExitMode()
                    }
                    // Reviews are shown only for the exact string "true".
                    hasReviews = taxConfig?.dataMap?.get("has_reviews") as? String == "true"
                    setReviews()

                    // The table is shown when the key is missing or not a string. Any string other
                    // than "true" hides it.
                    hasTable = (taxConfig?.dataMap?.get("has_table") as? String)?.equals("true") ?: true
                    setTable()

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

    private enum class ButtonClass {
        OB,
        CONTINUE,
        TRIAL,
        ACTIVE
    }

}
