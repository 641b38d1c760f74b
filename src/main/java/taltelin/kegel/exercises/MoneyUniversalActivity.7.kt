package taltelin.kegel.exercises

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.adapty.models.AdaptyPeriodUnit
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Job
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.databinding.ItemMoneyUniversalCardBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyUniversalActivity : AppCompatActivity() {
    private val cardBindings = mutableListOf<ItemMoneyUniversalCardBinding>()

    private var purchaseCards: List<ProductCardUi> = emptyList()
    /**
     * -1 means no card is selected.
     */
    private var selectedCardIndex: Int = -1

    private var activeProductId: String = ""
    private var activeSubscriptionFallbackText: String? = null

    private var isProEnabled: Boolean = false
    private var isProductsLoading: Boolean = false
    private var isRetryInProgress: Boolean = false
    private var isBillingInProgress: Boolean = false
    private var isNoSwitchOptionsState: Boolean = false
    private var premiumDialogShown: Boolean = false
    private var proObtainedDialog: DialogProObtained? = null

    private var selectedBadgeView: TextView? = null

    private var shineJob: Job? = null
    private var shownAtMillis: Long = 0L
    private var premiumFeatureName: String = ""
    private var premiumSourceDetail: String = ""
    private var paywallName: String = ""


    private enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }

    private var mainButtonText: ButtonClass = ButtonClass.CONTINUE


    //Status Views
    private fun showLoadErrorState() {
        isProductsLoading = false
        isRetryInProgress = false
        isNoSwitchOptionsState = false
        binding.am3PayComment.text = getString(R.string.money_universal_load_error)
        binding.am3SubscribeAdder.visibility = View.GONE
        binding.am3SubscribeText.text = getString(R.string.try_again)
        // Retry stays disabled while a purchase is still in progress.
        setSubscribeButtonEnabled(!isBillingInProgress)
        binding.am3SubscribeL.setOnClickListener { retryLoadPaywall() }
    }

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

    private fun showPremiumDialog() {
        // Only one pro-obtained dialog per activity instance: premiumDialogShown is never reset,
        // and a live dialog also blocks a second one.
        if (isFinishing || isDestroyed || premiumDialogShown || proObtainedDialog != null) return
        premiumDialogShown = true
        // Purchase controls stay disabled while the dialog is up, so no new purchase starts behind
        // it.
        setBillingControlsEnabled(false)
        proObtainedDialog = DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                // The reference is cleared before finishing so onDestroy does not dismiss a dialog
                // that has already closed.
                proObtainedDialog = null
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }
        })
    }

    private fun showProductsLoadingState() {
        isProductsLoading = true
        setButtonText(mainButtonText)
        setSubscribeButtonEnabled(false)
    }

    /**
     * Returns false when a purchase is already running, so a double tap starts only one billing
     * flow. The caller must stop when it gets false.
     */
    private fun startBilling(): Boolean {
        if (isBillingInProgress) return false
        isBillingInProgress = true
        setBillingControlsEnabled(false)
        return true
    }

    private fun toCanonicalSubscriptionPeriod(
        unit: AdaptyPeriodUnit?,
        unitsCount: Int
    ): CanonicalSubscriptionPeriod? {
        // A zero or negative count, a null unit or any unit not listed gives null, meaning the
        // period cannot be compared.
        if (unitsCount <= 0) return null
        return when (unit) {
            AdaptyPeriodUnit.DAY -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.DAY, unitsCount)
            AdaptyPeriodUnit.WEEK -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.WEEK, unitsCount)
            AdaptyPeriodUnit.MONTH -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.MONTH, unitsCount)
            // A year is stored as twelve months, so a 1-year plan and a 12-month plan give the
            // same period (YEAR, 1 becomes MONTH, 12) and compare equal.
            AdaptyPeriodUnit.YEAR -> CanonicalSubscriptionPeriod(AdaptyPeriodUnit.MONTH, unitsCount * 12)
            else -> null
        }
    }


    private fun tryToBuySelectedProduct() {
        // With no card selected (index -1 or out of range) nothing happens.
        val selectedCard = purchaseCards.getOrNull(selectedCardIndex) ?: return
        // Checked before startBilling so an active lifetime purchase never sets the billing flag
        // or disables controls.
        if (isLifetimePurchaseActive()) return

        if (!startBilling()) return
        Log.d("sosMoney", "pw = $paywallName, try to buy = ${selectedCard.product.vendorProductId} - ${selectedCard.product.subscriptionDetails?.basePlanId}")
        resolvePurchaseParameters(selectedCard) { purchaseParams ->
            performPurchase(selectedCard, purchaseParams)
        }
    }

    private fun updateActiveSubscriptionInfo() {
        val activeSubscriptionInfoText = activeSubscriptionFallbackText
        // A null or blank fallback text hides the info row.
        if (activeSubscriptionInfoText.isNullOrBlank()) {
            binding.amActiveSubscriptionInfo.visibility = View.GONE
            return
        }

        binding.amActiveSubscriptionInfo.visibility = View.VISIBLE
        binding.amActiveSubscriptionInfo.text = activeSubscriptionInfoText
    }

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
            selectedCard.isLifetime() -> getString(R.string.am3GpLt)
            selectedCard.hasTrial -> getString(R.string.am3GpSubTrial)
            else -> getString(R.string.am3GpSub)
        }
        binding.am3PayComment.text = buildPayComment(selectedCard)
        // A lifetime card in switch mode keeps its own button text and skips the trial or change
        // text below.
        if (selectedCard.isLifetime() && shouldUseSubscriptionSwitchMode()) {
            binding.am3SubscribeAdder.visibility = View.GONE
            binding.am3SubscribeText.text = getString(R.string.am3SubscribeLifetime)
            return
        }
        if (isProEnabled && activeProductId.isNotBlank()) {
            binding.am3SubscribeAdder.visibility = View.GONE
            binding.am3SubscribeText.text = getString(R.string.am3SubscribeChange)
        } else if (selectedCard.hasTrial) {
            // A trial reporting zero or fewer days is still shown as at least 1 day.
            setButtonText(ButtonClass.TRIAL, selectedCard.trialDays.coerceAtLeast(1))
        } else {
            setButtonText(mainButtonText)
        }
    }

    private fun updateSelectedBadgeAnimation() {
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null

        // Every badge is stopped, not just the remembered one, so a badge left pulsing from an
        // earlier selection also stops.
        cardBindings.forEach { MUtils2.stopPulseAnimation(it.mucDiscountBadge) }

        val selectedBinding = cardBindings.getOrNull(selectedCardIndex) ?: return

        // Only a visible badge is animated. A card without a discount keeps selectedBadgeView
        // null.
        if (selectedBinding.mucDiscountBadge.visibility == View.VISIBLE) {
            with(MUtils2) { selectedBinding.mucDiscountBadge.startPulseAnimation() }
            selectedBadgeView = selectedBinding.mucDiscountBadge
        }
    }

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

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        // Runs after the locale-wrapped context is attached, so resources from installed splits
        // are available to this activity.
        SplitCompat.installActivity(this)
    }
    private lateinit var binding: ActivityMoneyUniversalBinding
    override fun finish() {
        // Closure is logged before super.finish so it is recorded on every exit path (back arrow
        // or finish call).
        logPaywallClosedOnce()
        super.finish()
        MUtils2.overrideClose(this)
    }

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
        // Logged only on first creation, not when the activity is recreated with saved state.
        // shownAtMillis is still reset on every creation.
        if (savedInstanceState == null) {
            FALogEvent.logEventPaywallShown(this, premiumFeatureName, premiumSourceDetail)
        }
        initLoadingSpinner()
        initOnBoardingPW()
        // The subscribe button stays disabled until products finish loading.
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        menu.findItem(R.id.menu_money_info)?.isVisible = isMenuInfoVisible
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving the activity.
        proObtainedDialog?.dismiss()
        proObtainedDialog = null
        isBillingInProgress = false
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        selectedBadgeView = null
        // The bindings hold views of this activity, so they are dropped with it.
        cardBindings.clear()
    }

    private var isMenuInfoVisible = true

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

    override fun onPause() {
        super.onPause()
        selectedBadgeView?.let { MUtils2.stopPulseAnimation(it) }
        // The pulse and shine stop while paused. This method does not restart them.
        shineJob?.cancel()
    }

}
