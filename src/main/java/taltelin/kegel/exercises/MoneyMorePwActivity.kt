/*
 * A discounted win-back paywall screen that closes at once if premium is already enabled or the
 * win-back offer is not visible. Otherwise it logs the impression, loads an Adapty flow and its
 * products, and fills in the buy price, the struck-out old price and the discount badge. The
 * subscribe button does two jobs: after a load error (isInRetryMode) a tap reloads the flow, and
 * otherwise a tap starts a purchase guarded by isBillingInProgress. Purchase results go through
 * handlePurchasedProfile, which grants premium and shows the dialog once, with one delayed profile
 * refetch when access is not active yet. A countdown to the end of the win-back window runs only
 * between onResume and onPause, and every async callback checks isDestroyed/isFinishing before
 * touching views.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.WinbackOfferManager
import taltelin.kegel.exercises.databinding.ActivityMoneyMorePwBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

class MoneyMorePwActivity : AppCompatActivity() {
    companion object {
        const val ORIGIN_AUTO_SHOW = "AUTO_SHOW"
        const val ORIGIN_HOME_BANNER = "HOME_BANNER"

        private const val KEY_ORIGIN_SOURCE = "keyOriginSource"
        private const val KEY_ORIGIN_DETAIL = "keyOriginDetail"

        /**
         * Extras are put only when non-empty, so a missing value reads back as null and
         * getOriginDetail turns it into "". The open transition is applied after startActivity.
         */
        fun start(activity: Activity, originSource: String = "", originDetail: String = "") {
            val intent = Intent(activity, MoneyMorePwActivity::class.java)
            if (originSource.isNotEmpty()) intent.putExtra(KEY_ORIGIN_SOURCE, originSource)
            if (originDetail.isNotEmpty()) intent.putExtra(KEY_ORIGIN_DETAIL, originDetail)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    private lateinit var binding: ActivityMoneyMorePwBinding
    /**
     * Raw product list from the last successful load; prices are read through mapOfPro instead.
     */
    private var products: List<AdaptyPaywallProduct>? = null

    private val moneyHelper by lazy { MoneyHelper(this) }
    private val winbackManager by lazy { WinbackOfferManager(this) }
    /**
     * Keyed by vendorProductId, so if two products share an id, the later one wins.
     */
    private val mapOfPro = mutableMapOf<String, AdaptyPaywallProduct>()
    /**
     * The product a tap will buy; setPrices sets it only when a key matches winbackManager.buySku,
     * and it stays null otherwise.
     */
    private var product: AdaptyPaywallProduct? = null

    private var paywallName = ""

    private var timerJob: Job? = null
    /**
     * Whole seconds left in the win-back window, rewritten by the timer on each tick.
     */
    var timeLeft = 0

    /**
     * Set once and never reset in this class, so premium is granted and logged at most once per
     * screen instance.
     */
    private var premiumDialogShown = false

    private var isBillingInProgress = false
    private var isInRetryMode = false

    /**
     * INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift when a
     * discount appears.
     */
    private fun clearPrices() {
        binding.ammmpPrice.text = ""
        binding.ammmpPriceOld.text = ""
        binding.ammmpPricePeriod.text = ""
        binding.ammmpDiscount.visibility = View.INVISIBLE
    }

    /**
     * Opens the main paywall first and then closes this one; the guard stops a closing screen from
     * launching another.
     */
    private fun fallbackToMainPaywall() {
        if (!isDestroyed && !isFinishing) {
            Log.d("PaywallMoreActivity", "broken discount config -> fallback to main paywall")
            Money.startPaywall(this, MoneySourceToBuy.RUNNING_PW, null, true)
            finish()
        }
    }

    /**
     * The flag is cleared even after destroy, but the button is touched only while the views are
     * still live.
     */
    private fun finishBilling() {
        isBillingInProgress = false
        if (!isDestroyed && !isFinishing) {
            binding.ammmSubscribe.isEnabled = true
        }
    }

    /**
     * Examples: source "HOME_BANNER" with detail "x" gives "HOME_BANNER:x"; a source without a
     * detail gives "HOME_BANNER"; a detail without a source is dropped and gives "".
     */
    private fun getOriginDetail(): String {
        val source = intent.getStringExtra(KEY_ORIGIN_SOURCE) ?: ""
        val detail = intent.getStringExtra(KEY_ORIGIN_DETAIL) ?: ""
        return when {
            source.isEmpty() -> ""
            detail.isEmpty() -> source
            else -> "$source:$detail"
        }
    }

    /**
     * A negative remaining time is clamped to 0, so startTimer hides the timer block instead of
     * counting down.
     */
    private fun getRemainingSeconds(): Int = winbackManager.getWindowRemainingSeconds().coerceAtLeast(0)

    /** @return true when premium access is active or has already been handled. */
    private fun handlePurchasedProfile(profile: AdaptyProfile): Boolean {
        // Later calls return true without logging again, so a purchase result and the delayed
        // refetch cannot both grant premium.
        if (premiumDialogShown) {
            return true
        }

        // Only the "premium" access level counts. If it is missing or inactive, the method returns
        // false and the caller treats the purchase as pending.
        profile.accessLevels["premium"]?.let { premium ->
            if (premium.isActive) {
                FALogEvent.logEventWinbackPurchase(this)
                // A null vendor product id is stored as "".
                Money.setProEnabled(this, premium.vendorProductId ?: "")
                showPremiumDialog()
                FALogEvent.logEventProStarted(this, "RUNNING_PW", getOriginDetail())
                return true
            }
        }
        return false
    }

    /**
     * Disables the button until setPrices reports OK. Each of the two nested Adapty callbacks
     * re-checks the lifecycle because either one can arrive after the screen has closed.
     */
    private fun initAdapty() {
        isInRetryMode = false
        binding.ammmSubscribe.isEnabled = false
        binding.ammmSubscribe.text = getString(R.string.ammmpCta)
        paywallName = getAdaptyPwGuarateed()
        Log.d("PaywallMoreActivity", "initAdapt + $paywallName")
        Adapty.getFlow(paywallName) { result ->
            if (!isDestroyed && !isFinishing) {
                when (result) {
                    is AdaptyResult.Success -> {
                        val pw = result.value
                        Log.d("PaywallMoreActivity", "pw = " + pw.name)
                        Adapty.getPaywallProducts(pw) { prodRes ->
                            if (!isDestroyed && !isFinishing) {
                                when (prodRes) {
                                    is AdaptyResult.Success -> {
                                        products = prodRes.value
                                        // Clearing the map and product means a retry never buys a
                                        // product left over from an earlier load.
                                        mapOfPro.clear()
                                        product = null
                                        products?.forEach {
                                            mapOfPro[it.vendorProductId] = it
                                        }
                                        when (setPrices()) {
                                            PriceSetupResult.OK -> {
                                                isInRetryMode = false
                                                binding.ammmSubscribe.isEnabled = true
                                                binding.ammmSubscribe.text = getString(R.string.ammmpCta)
                                                // The flow impression is logged only once prices are
                                                // shown and buying is possible.
                                                Adapty.logShowFlow(pw)
                                            }

                                            PriceSetupResult.NO_PRODUCT -> {
                                                Log.d("PaywallMoreActivity", "no product for pw $paywallName")
                                                showPaywallLoadError()
                                            }

                                            PriceSetupResult.BROKEN_DISCOUNT -> {
                                                fallbackToMainPaywall()
                                            }
                                        }
                                    }

                                    is AdaptyResult.Error -> {
                                        Log.d("PaywallMoreActivity", "error")
                                        showPaywallLoadError()
                                    }
                                }
                            }
                        }
                    }

                    is AdaptyResult.Error -> {
                        showPaywallLoadError()
                    }
                }
            }
        }
    }

    /**
     * One retry only: the profile is fetched once after 1.5 s, and if premium is still inactive
     * nothing more happens. The coroutine belongs to lifecycleScope, so it is cancelled if the
     * screen is destroyed first.
     */
    private fun refreshPurchaseProfileAfterDelay() {
        lifecycleScope.launch {
            kotlinx.coroutines.delay(1500L)
            if (!isDestroyed && !isFinishing) {
                Adapty.getProfile { result ->
                    if (!isDestroyed && !isFinishing && result is AdaptyResult.Success) {
                        handlePurchasedProfile(result.value)
                    }
                }
            }
        }
    }

    private fun setData() {
        binding.ammmPolicy.text = MUtils2.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.ammmTerms.text = MUtils2.setUnderlineSpan(getString(R.string.prefTerms))
        binding.ammmPolicy.setOnClickListener {
            MUtils2.followLink(
                this,
                "https://studio.example/en/privacy-policy-mkegel"
            )
        }
        binding.ammmTerms.setOnClickListener {
            MUtils2.followLink(
                this,
                "https://studio.example/en/terms-kegel-apps"
            )
        }
        binding.ammmSubscribe.setOnClickListener {
            // After a load error the same button reloads instead of buying, and
            // showPaywallLoadError has already relabelled it.
            if (isInRetryMode) {
                initAdapty()
                return@setOnClickListener
            }
            val sku = product?.vendorProductId
            val basePlan = product?.subscriptionDetails?.basePlanId
            Log.d("sosMoney", "try to buy = $sku - $basePlan")
            // With no product selected, the tap does nothing; normally the button stays disabled
            // until setPrices has chosen one.
            val billingProduct = product ?: return@setOnClickListener
            // Rejects a second tap while a purchase is still running.
            if (!startBilling()) {
                return@setOnClickListener
            }
            Adapty.makePurchase(
                this,
                billingProduct
            ) { purchaseRes ->
                finishBilling()
                when (purchaseRes) {
                    is AdaptyResult.Success -> {
                        when (val result = purchaseRes.value) {
                            is AdaptyPurchaseResult.Success -> {
                                // A success whose profile lacks active premium is reported like a
                                // pending purchase and checked again after the delay.
                                if (!handlePurchasedProfile(result.profile) && !isDestroyed && !isFinishing) {
                                    Toast.makeText(this, R.string.purchase_pending_message, Toast.LENGTH_LONG).show()
                                    refreshPurchaseProfileAfterDelay()
                                }
                            }

                            is AdaptyPurchaseResult.UserCanceled -> Unit
                            is AdaptyPurchaseResult.Pending -> {
                                if (!isDestroyed && !isFinishing) {
                                    Toast.makeText(this, R.string.purchase_pending_message, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }

                    is AdaptyResult.Error -> {
                        if (!isDestroyed && !isFinishing) {
                            Toast.makeText(this, R.string.purchase_error_message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts as a one-at-a-time gate: true means the caller now owns the billing slot and must
     * release it with finishBilling.
     */
    private fun startBilling(): Boolean {
        if (isBillingInProgress) {
            return false
        }
        isBillingInProgress = true
        binding.ammmSubscribe.isEnabled = false
        return true
    }

    private enum class PriceSetupResult {
        OK,
        NO_PRODUCT,
        BROKEN_DISCOUNT
    }

    /**
     * Walks every loaded product. The key matching strikeSku supplies the struck-out old price,
     * and the key matching buySku supplies the price shown and the product to buy.
     */
    private fun setPrices(): PriceSetupResult {
        Log.d("PaywallMoreActivity", "set prices")
        clearPrices()
        val buySku = winbackManager.buySku
        val strikeSku = winbackManager.strikeSku
        Log.d("PaywallMoreActivity", "buySku = $buySku")
        Log.d("PaywallMoreActivity", "strikeSku = $strikeSku")
        var priceOld: AdaptyPaywallProduct.Price? = null
        for (e in mapOfPro.entries) {
            Log.d("PaywallMoreActivity", "e.key = " + e.key)
            if (e.key == strikeSku) {
                binding.ammmpPriceOld.text = MUtils2.setStrikeOutSpan(e.value.price.localizedString)
                priceOld = e.value.price
            } else if (e.key == buySku) {
                binding.ammmpPrice.text = e.value.price.localizedString
                product = e.value
            }
        }
        // Without the buy product the caller shows the load error, which clears any old price
        // already written.
        if (product == null) return PriceSetupResult.NO_PRODUCT
        binding.ammmpPricePeriod.text = product?.let { moneyHelper.getBillingPeriodLabel(it) } ?: ""
        val priceNew = product?.price
        // The badge appears only when both prices exist; a missing strike product still counts as
        // OK and shows no badge. If getDiscountPercent returns 30, the badge reads "-30%", and a
        // null result sends the caller to the main paywall.
        if (priceOld != null && priceNew != null) {
            val discount = moneyHelper.getDiscountPercent(priceOld, priceNew) ?: return PriceSetupResult.BROKEN_DISCOUNT
            binding.ammmpDiscount.text = "-$discount%"
            binding.ammmpDiscount.visibility = View.VISIBLE
        }
        return PriceSetupResult.OK
    }

    /**
     * Puts the screen into retry mode: prices are cleared and the button is enabled as "try
     * again".
     */
    private fun showPaywallLoadError() {
        if (!isDestroyed && !isFinishing) {
            isInRetryMode = true
            clearPrices()
            binding.ammmSubscribe.isEnabled = true
            binding.ammmSubscribe.text = getString(R.string.try_again)
            Toast.makeText(this, R.string.money_universal_load_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Held so onDestroy can dismiss it and showPremiumDialog can refuse to open a second one.
     */
    private var proObtainedDialog: DialogProObtained? = null

    private fun showPremiumDialog() {
        if (isFinishing || isDestroyed || premiumDialogShown || proObtainedDialog != null) return

        premiumDialogShown = true
        // Stops another purchase while the dialog is up.
        binding.ammmSubscribe.isEnabled = false
        proObtainedDialog = DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                // When the dialog reports back, the reference is dropped and the screen closes.
                proObtainedDialog = null
                if (!isFinishing && !isDestroyed) {
                    finish()
                }
            }
        })
    }

    /**
     * Every close goes through here, including the early exit in onCreate, so the close transition
     * always applies.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    private fun startTimer() {
        // Cancelling first stops a second onResume from running two loops that write the same
        // views.
        timerJob?.cancel()
        timeLeft = getRemainingSeconds()
        if (timeLeft <= 0) {
            binding.ammmTimerBlock.visibility = View.GONE
            return
        }
        binding.ammmTimerBlock.visibility = View.VISIBLE
        // The end time is fixed once, and each tick recomputes the remaining time from the clock,
        // so slow ticks do not make the display drift.
        val endTime = System.currentTimeMillis() + timeLeft * 1000L
        timerJob = lifecycleScope.launch {
            while (true) {
                timeLeft = ((endTime - System.currentTimeMillis()) / 1000L).toInt().coerceAtLeast(0)
                if (timeLeft <= 0) {
                    binding.ammmTimerBlock.visibility = View.GONE
                    break
                }
                // Example: 3725 s gives 3725/3600 = 1 hour, (3725%3600)/60 = 2 minutes and 3725%60
                // = 5 seconds, shown as 01:02:05; hours are not capped at 24.
                val v1 = timeLeft.div(3600)
                val v2 = timeLeft.rem(3600).div(60)
                val v3 = timeLeft.rem(60)
                binding.ammmTimer1.text = String.format("%02d", v1)
                binding.ammmTimer2.text = String.format("%02d", v2)
                binding.ammmTimer3.text = String.format("%02d", v3)
                delay(1000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown while the screen is hidden; onResume restarts it from the manager's
        // current remaining time.
        timerJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyMorePwBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aMoneyMorePwToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        MUtils2.applyInsetMargin(binding.ammmSubscribe, MUtils2.InsetEdge.BOTTOM, 16)
        title = ""
        Log.d("PaywallMoreActivity", "initMe")
        // Returns before logging or loading anything, so the impression is logged only for a
        // screen that stays open.
        if (Money.isProEnabled(this) || !winbackManager.isOfferVisible()) {
            finish()
            return
        }
        FALogEvent.logEventPaywallShown(this, "RUNNING_PW", getOriginDetail())
        // Tells the win-back manager the offer was shown on the paywall surface.
        winbackManager.onOfferSurfaceShown(WinbackOfferManager.Surface.PAYWALL)
        binding.ammmOther.visibility = View.VISIBLE
        // Opens the main paywall but, unlike fallbackToMainPaywall, leaves this screen open
        // underneath.
        binding.ammmOther.setOnClickListener {
            Money.startPaywall(this, MoneySourceToBuy.RUNNING_PW, null, true)
        }

        // The subtitle uses the second value of the pair returned for the user's goals.
        binding.ammmpSubTitle.setText(moneyHelper.getPaywall2TitleResByGoal(ObFragment1.getGoals(this)).second)
        binding.ammmpDiscount.visibility = View.INVISIBLE
        // Click handlers are attached before loading starts, so the button is ready by the time
        // initAdapty enables it.
        setData()
        initAdapty()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timer and dismisses any open dialog so neither touches views after destroy.
        timerJob?.cancel()
        timerJob = null
        proObtainedDialog?.dismiss()
        proObtainedDialog = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The locale-wrapped context is attached first, then SplitCompat is installed on this
        // activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    /**
     * Uses the manager's flow name, or the fixed "pwWinback01" when that name is empty.
     */
    fun getAdaptyPwGuarateed(): String =
        winbackManager.pwName.ifEmpty { "pwWinback01" }
}
