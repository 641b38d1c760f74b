/*
 * Shows the premium paywall screen. It reads the stored premium state, picks an Adapty paywall
 * name (non-premium users on the main paywall may be moved into a price test), loads that
 * paywall's products into mapOfPro and fills three price cards from them. Card taps go through
 * setSelectedCard into setSelectedCardPrice, which sets selectedProductId and the caption that the
 * subscribe button later uses for Adapty.makePurchase. Restore and purchase results write the
 * premium state back through Money, and on success a dialog closes the screen. A review carousel
 * advances every three seconds through a main-thread Handler.
 */
package taltelin.kegel.exercises

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import java.math.BigDecimal
import java.math.RoundingMode
import taltelin.kegel.exercises.databinding.ActivityMoneySBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.money.ABTests
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.helpers.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.money.ProReviewAdapter
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView

/**
 * In onCreate the window is set up first, then setData runs, then the paywall request is made;
 * setPrices runs only from the product-load callback.
 */
class MoneyS : AppCompatActivity() {
    companion object {
        /**
         * Intent extra keys: start puts an Int review page under premiumFeatureCode, check puts a
         * boolean under checkPurchases, and onCreate tests whether each key is present.
         */
        private const val premiumFeatureCode = "premiumFeatureCode"
        private const val checkPurchases = "checkPurchases"
        /**
         * Opens the paywall with the carousel on page premiumFeature; setData moves the pager only
         * for values above 0, so 0 or less leaves it on the first page.
         */
        fun start(activity: Activity, premiumFeature: Int){
            val i = Intent(activity, MoneyS::class.java)
            i.putExtra(premiumFeatureCode, premiumFeature)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
        /**
         * Opens the paywall with the checkPurchases flag, whose presence onCreate stores in
         * restoring.
         */
        fun check(activity: Activity){
            val i = Intent(activity, MoneyS::class.java)
            i.putExtra(checkPurchases, true)
            activity.startActivity(i)
            activity.overridePendingTransition(R.anim.from_right_new, R.anim.left_out_new)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // These layout flags let content draw behind the status bar, and the transparent status
        // bar color below shows the Glide-loaded background through it.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // A window feature has to be requested before setContentView adds content, so this call
        // comes before the binding is inflated.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        binding = ActivityMoneySBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()
        Glide.with(this).load(R.drawable.m2_bg).into(binding.am3Bg)
        if (intent.hasExtra(premiumFeatureCode)) {
            // If the extras bundle is missing, the carousel page falls back to 0.
            premiumFeature = intent.extras?.getInt(premiumFeatureCode) ?: 0
        }
        title = ""
        restoring = intent.hasExtra(checkPurchases)
        // activeProductId is read only for premium users; otherwise it stays empty, and
        // activeProductIdId stays -1.
        isProEnabled = Money.isProEnabled(this)
        if(isProEnabled) {
            activeProductId = Money.getProductId(this)
        }
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
        // Only non-premium users on the main paywall take part in the price test; any test result
        // other than 1 or 2 keeps the main paywall.
        if(!isProEnabled && paywallName == "main"){
            when (ABTests(this).isPriceTest()) {
                1 -> paywallName = "test2"
                2 -> paywallName = "test3"
            }
        }
        // The spinner stays in am3LoadingL until products load; on either error path it is left in
        // place.
        val spinnerLoader = SpinnerLoaderView(this)
        spinnerLoader.layoutParams = LinearLayout.LayoutParams(MUtils2.dpToPx(48), MUtils2.dpToPx(48))
        binding.am3LoadingL.addView(spinnerLoader)
        // setData runs before the request so that selectedCardId and activeProductIdId are already
        // set when the callback calls setPrices.
        setData()
        // The button stays disabled until the paywall request ends. Both error paths enable it
        // again, and a click then finds nothing in mapOfPro and does nothing.
        binding.am3Subscribe.isEnabled = false
        Adapty.getPaywall(paywallName){result ->
            if (result is AdaptyResult.Success){
                val paywall = result.value
                Adapty.getPaywallProducts(paywall){result1 ->
                    if (result1 is AdaptyResult.Success){
                        products = result1.value
                        val ppr = products
                        if (ppr != null) {
                            binding.am3LoadingL.removeAllViews()
                            binding.am3LoadingL.visibility = View.GONE
                            for (p2 in ppr){
                                // Products are keyed by vendorProductId, which is the form of
                                // identifier that setPrices compares with Money.skuSubs and
                                // Money.skuALL.
                                mapOfPro[p2.vendorProductId] = p2
                            }
                            setPrices()
                            binding.am3Subscribe.isEnabled = true
                        }
                        // The paywall view is logged to Adapty only for users who do not have
                        // premium.
                        if(!isProEnabled) Adapty.logShowPaywall(paywall)
                    }
                    else if (result1 is AdaptyResult.Error){
                        binding.am3Subscribe.isEnabled = true
                    }
                }
            }
            else if (result is AdaptyResult.Error){
                binding.am3Subscribe.isEnabled = true
            }
        }
        binding.am3Restore.setOnClickListener {
            Adapty.restorePurchases { r ->
                if (r is AdaptyResult.Success){
                    val profile = r.value
                    // A restore counts only when the access level named premium is active. Its
                    // vendorProductId is stored, or an empty string if it is absent.
                    if (profile.accessLevels?.get("premium")?.isActive == true) {
                        Money.setProEnabled(this, profile.accessLevels?.get("premium")?.vendorProductId ?: "")
                        showPremiumDialog()
                    }
                    else{
                        // A successful restore that has no active premium level clears the local
                        // premium state.
                        Money.setProDisabled(this)
                    }
                }
                else if (r is AdaptyResult.Error){
                    MUtils.toast(this, getString(R.string.am3RestoreNo))
                }
            }
        }

        isDestroued = false
        // setData has already registered the page callback that posts to this handler, so it must
        // be assigned before any page-change callback runs.
        autoScrollHandler = Handler(Looper.getMainLooper())
        MoneyShower(this).showed()
    }
    /**
     * Fills the cards from mapOfPro in one of two layouts. Without the lifetime SKU, each card
     * accepts three SKU aliases (skuSubs 0/3/6, 1/4/7, 2/5/8). With it, the cards become
     * skuSubs[4] as three months, skuSubs[5] as twelve months, and lifetime. Per-month figures
     * divide by the period and truncate to two decimals: 9.99 over 3 gives 3.33, and 29.99 over 12
     * gives 2.49.
     */
    @SuppressLint("SetTextI18n")
    fun setPrices() {
        binding.am3Group.visibility = View.VISIBLE
        // The presence of the Money.skuALL[2] product alone decides which layout is used for every
        // key in the loop below.
        hasLifetime = mapOfPro.containsKey(Money.skuALL[2])
        for ((key, value) in mapOfPro) {
            if (!hasLifetime) {
                if (key == Money.skuSubs[0] || key == Money.skuSubs[3] || key == Money.skuSubs[6]) {
                    has1 = true
                    binding.am3L1P.text = value.localizedPrice
                    // Finding the skuSubs[3] alias clears hasTrial, which picks the title and
                    // button text at the end of this method.
                    if (key == Money.skuSubs[3]) hasTrial = false
                } else if (key == Money.skuSubs[1] || key == Money.skuSubs[4] || key == Money.skuSubs[7]) {
                    has2 = true
                    binding.am3L2P.text = value.localizedPrice
                    binding.am3L2PM.text = value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN)
                        .toString() + " " + value.currencySymbol + getString(R.string.proPerMonth)
                } else if (key == Money.skuSubs[2] || key == Money.skuSubs[5] || key == Money.skuSubs[8]) {
                    has3 = true
                    binding.am3L3P.text = value.localizedPrice
                    binding.am3L3PM.text = value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN)
                        .toString() + " " + value.currencySymbol + getString(R.string.proPerMonth)
                }
            } else {
                if (key == Money.skuSubs[4]) {
                    has1 = true
                    binding.am3L1Title.text = getString(R.string.proPeriod3)
                    binding.am3L1P.text = value.localizedPrice
                    binding.am3L1PM.text = value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN)
                        .toString() + " " + value.currencySymbol + getString(R.string.proPerMonth)
                    binding.am3L1PM.visibility = View.VISIBLE
                } else if (key == Money.skuSubs[5]) {
                    has2 = true
                    binding.am3L2Title.text = getString(R.string.proPeriod12)
                    binding.am3L2P.text = value.localizedPrice
                    binding.am3L2PM.text = value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN)
                        .toString() + " " + value.currencySymbol + getString(R.string.proPerMonth)
                } else if (key == Money.skuALL[2]) {
                    has3 = true
                    binding.am3L3Title.text = getString(R.string.lifetime)
                    binding.am3L3P.text = value.localizedPrice
                    binding.am3L3PM.visibility = View.GONE
                }
            }
        }
        binding.am3L2.visibility = if (has2) View.VISIBLE else View.GONE
        // With no middle card, the selection moves to the third card, and the first card's
        // per-month line shows a fixed text instead of a price.
        if (!has2) {
            selectedCardId = 2
            binding.am3L1PM.visibility = View.VISIBLE
            binding.am3L1PM.text = getString(R.string.am3L1PMCoffee)
        }
        // setSelectedCard recomputes the caption only while selectedCardId is 0..2. The direct
        // call after it reaches the lifetime-owned branch of setSelectedCardPrice when the value
        // is -1.
        setSelectedCard(selectedCardId)
        setSelectedCardPrice()
        // Premium users get the app name as title; their button text comes from
        // setSelectedCardPrice instead.
        if (isProEnabled) {
            binding.am3Title.text = getString(R.string.app_name)
        }
        else {
            binding.am3Title.text = getString(if (hasTrial) R.string.am3TitleTrial else R.string.am3TitleTrialNo)
            binding.am3Subscribe.text =  getString(if (hasTrial) R.string.am3Subscribe else R.string.continueGo)

        }

    }

    override fun onPause() {
        super.onPause()
        // Drops the pending carousel advance; onPageSelected posts it again on the next page
        // change.
        autoScrollHandler.removeCallbacks(autoScrollRunnable)
    }

    /**
     * Looks up the product for selectedCardId using the same two layouts as setPrices, stores its
     * id for the subscribe button and writes the caption. In the subscription layout, if
     * activeProductIdId equals the selected card, the caption and button say the plan is active;
     * if it names another card, the button offers a change. For example, activeProductIdId 0 with
     * card 2 selected gives the change text and a twelve-month per-month caption.
     */
    @SuppressLint("SetTextI18n")
    private fun setSelectedCardPrice() {
        // Stays false if the selected card's product was not returned by the paywall, and then the
        // fallback caption is used.
        var hasp = false
        if (selectedCardId in 0..2) {
            for ((key, value) in mapOfPro) {
                if (!hasLifetime) {
                    if (key == Money.skuSubs[0] || key == Money.skuSubs[3] || key == Money.skuSubs[6]) {
                        if (selectedCardId == 0) {
                            Log.d("sosm3", "pr=0")
                            hasp = true
                            selectedProductId = key
                            binding.am3PayComment.text =
                                String.format(
                                    getString(R.string.am3PayComment),
                                    value.localizedPrice,
                                    getPeriodForCardPrice(selectedCardId)
                                )
                            if (activeProductIdId == 0) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                            } else if (activeProductIdId == 1 || activeProductIdId == 2) {
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeChange)
                            }
                        }
                    } else if (key == Money.skuSubs[1] || key == Money.skuSubs[4] || key == Money.skuSubs[7]) {
                        if (selectedCardId == 1) {
                            Log.d("sosm3", "pr=1")
                            hasp = true
                            selectedProductId = key
                            // The three-month caption shows the per-month amount; a null currency
                            // symbol is printed as empty.
                            val pri3 = value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN)
                                .toString() + " " + (value.currencySymbol ?: "")
                            binding.am3PayComment.text =
                                String.format(
                                    getString(R.string.am3PayComment),
                                    pri3,
                                    getPeriodForCardPrice(selectedCardId)
                                )
                            if (activeProductIdId == 1) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                            } else if (activeProductIdId == 0 || activeProductIdId == 2) {
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeChange)
                            }
                        }
                    } else if (key == Money.skuSubs[2] || key == Money.skuSubs[5] || key == Money.skuSubs[8]) {
                        if (selectedCardId == 2) {
                            Log.d("sosm3", "pr=2")
                            hasp = true
                            selectedProductId = key
                            // For the twelve-month card, a price of 29.99 gives a caption amount
                            // of 2.49.
                            val pri3 = value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN)
                                .toString() + " " + (value.currencySymbol ?: "")
                            binding.am3PayComment.text =
                                String.format(
                                    getString(R.string.am3PayComment),
                                    pri3,
                                    getPeriodForCardPrice(selectedCardId)
                                )
                            if (activeProductIdId == 2) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
                            } else if (activeProductIdId == 0 || activeProductIdId == 1) {
                                binding.am3Subscribe.text = getString(R.string.am3SubscribeChange)
                            }
                        }
                    }
                } else {
                    // In the lifetime layout the cards shift by one period, so card 0 uses the
                    // three-month caption from getPeriodForCardPrice(1) and card 1 the
                    // twelve-month one. Active-plan texts are not set in this layout.
                    if (key == Money.skuSubs[4]) {
                        if (selectedCardId == 0) {
                            Log.d("sosm3", "pr=0")
                            hasp = true
                            selectedProductId = key
                            val pri3 = value.price.divide(BigDecimal(3), 2, RoundingMode.DOWN)
                                .toString() + " " + (value.currencySymbol ?: "")
                            binding.am3PayComment.text =
                                String.format(
                                    getString(R.string.am3PayComment),
                                    pri3,
                                    getPeriodForCardPrice(1)
                                )
                        }
                    } else if (key == Money.skuSubs[5]) {
                        if (selectedCardId == 1) {
                            Log.d("sosm3", "pr=1")
                            hasp = true
                            selectedProductId = key
                            val pri3 = value.price.divide(BigDecimal(12), 2, RoundingMode.DOWN)
                                .toString() + " " + (value.currencySymbol ?: "")
                            binding.am3PayComment.text =
                                String.format(
                                    getString(R.string.am3PayComment),
                                    pri3,
                                    getPeriodForCardPrice(2)
                                )
                        }
                    } else if (key == Money.skuALL[2]) {
                        if (selectedCardId == 2) {
                            Log.d("sosm3", "pr=2")
                            hasp = true
                            selectedProductId = key
                            // The lifetime card shows a fixed caption with no price.
                            binding.am3PayComment.text = getString(R.string.am3PayCommentGetLifetimePremium)
                        }
                    }
                }
            }
            // Used when no product in mapOfPro matched the selected card, for example before
            // products load or when that SKU is absent.
            if (!hasp) {
                binding.am3PayComment.text = getString(R.string.am3PayComment0)
            }
        }
        else{
            // no selectable card: lifetime premium is already owned
            binding.am3RulesL.visibility = View.GONE
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Subscribe.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
            binding.am3Title.text = getString(R.string.amsTitleHasLifetimePremium)
        }
    }

    /**
     * Maps period index 0 or 1 to its own caption; any other value, including -1, gets the third
     * caption.
     */
    private fun getPeriodForCardPrice(id: Int): String {
        return when (id) {
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            else -> getString(R.string.am3PayComment3)
        }
    }

    /**
     * The guard tests the stored selectedCardId, not id. Once setData sets it to -1 for an owned
     * lifetime plan, card taps only hide am3Group.
     */
    private fun setSelectedCard(id: Int) {
        if (selectedCardId in 0..2) {
            selectedCardId = id
            binding.am3L1.isSelected = selectedCardId == 0
            binding.am3L2.isSelected = selectedCardId == 1
            binding.am3L3.isSelected = selectedCardId == 2
            setSelectedCardPrice()
            binding.am3Group.visibility = View.VISIBLE
        } else {
            binding.am3Group.visibility = View.INVISIBLE
        }
    }

    /**
     * Sets the first selection from the stored product. Money.getActiveProductIdId returning 3
     * sets both ids to -1, the lifetime-owned state. A value of 0..2 selects and marks that card
     * as active. Any other value selects index 1 with no active card. Non-premium users start on
     * index 1.
     */
    private fun setData() {
        selectedCardId = 1
        if (isProEnabled) {
            val v = Money.getActiveProductIdId(activeProductId)
            if (v == 3) {
                selectedCardId = -1
                activeProductIdId = -1
            } else if (v in 0..2) {
                selectedCardId = v
                activeProductIdId = v
            } else {
                selectedCardId = 1
                activeProductIdId = -1
            }
        }
        // Each card tap reselects and recomputes the caption through setSelectedCard.
        binding.am3L1.setOnClickListener { setSelectedCard(0) }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }
        // Tapping the rules text or its icon expands the text to 100 lines and hides the icon;
        // nothing collapses it again.
        binding.am3Rules.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3RulesIcon.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3Back.setOnClickListener {finish()}
        binding.am3Info.setOnClickListener {
            FaqManager.start(this)
        }
        binding.am3Restore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restore))
        binding.am3Policy.text = MUtils2.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.am3Terms.text = MUtils2.setUnderlineSpan(getString(R.string.prefTerms))
        binding.am3Policy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example/en/privacy-policy")
                )
            )
        }
        binding.am3Terms.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://studio.example/en/terms")
                )
            )
        }

        binding.am3VP.adapter = ProReviewAdapter(this)
        // Advances one page and wraps around: with four reviews, page 3 goes to page 0. A null
        // adapter gives a modulus of 1, which always yields page 0.
        autoScrollRunnable = Runnable {
            binding.am3VP.setCurrentItem(
                (binding.am3VP.currentItem + 1) % (binding.am3VP.adapter?.itemCount
                    ?: 1)
            )
        }
        // The mediator creates one tab indicator per pager page and leaves each tab unconfigured.
        TabLayoutMediator(binding.am3VPTabs, binding.am3VP) { _, _ -> }.attach()
        if (premiumFeature > 0) {
            // This jump happens before the page callback below is registered, so it does not go
            // through that callback.
            binding.am3VP.setCurrentItem(premiumFeature)
        }
        binding.am3VP.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Removing before posting keeps a single advance pending, so the carousel waits
                // three seconds after every page change, whether manual or automatic.
                autoScrollHandler.removeCallbacks(autoScrollRunnable)
                autoScrollHandler.postDelayed(autoScrollRunnable, 3000)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    autoScrollHandler.removeMessages(0)
                }
            }
        })
        binding.am3Subscribe.setOnClickListener {
            // A click does nothing when no card is selectable, when no product id was chosen, or
            // when that product is not in mapOfPro.
            if (selectedCardId in 0..2) {
                Log.d("sosm3", "selectedProductId = $selectedProductId")
                if (selectedProductId != "" && mapOfPro.containsKey(selectedProductId)) {
                    val product = mapOfPro[selectedProductId]
                    if (product != null) {
                        Log.d("sosm3", "product is ok")
                        // Purchase errors are ignored. A success is acted on only while the
                        // activity is neither destroyed nor finishing, because the callback can
                        // arrive after that.
                        Adapty.makePurchase(this, product) { r ->
                            if (r is AdaptyResult.Success) {
                                if (!isDestroued && !isFinishing) {
                                    val profile = r.value
                                    // Uses the same premium check as restore, and also logs a
                                    // pro-started analytics event.
                                    if (profile?.accessLevels?.get("premium")?.isActive == true) {
                                        Money.setProEnabled(this, profile.accessLevels?.get("premium")?.vendorProductId ?: "")
                                        showPremiumDialog()
                                        FALogEvent.logEventProStarted(this)
                                    } else {
                                        Money.setProDisabled(this)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showPremiumDialog() {
        // The dialog's update callback closes the paywall through finish, which plays the reverse
        // slide.
        DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener{
            override fun update() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Read by the purchase callback to ignore results that arrive after the activity is
        // destroyed.
        isDestroued = true
    }

    override fun attachBaseContext(base: Context) {
        // Resources are resolved through the context that LocaleHelper.onAttach returns for the
        // base context.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every finish, from the back button, the home item or the dialog, plays the reverse of the
     * slide used by start and check.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses also go through the overridden finish, so this sets the same reverse slide
        // a second time.
        super.onBackPressed()
        overridePendingTransition(R.anim.from_left_new, R.anim.right_out_new)
    }
    /**
     * Set false in onCreate and true in onDestroy.
     */
    private var isDestroued = false
    private var isProEnabled = false

    /**
     * Returns true without adding any items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
    private lateinit var binding: ActivityMoneySBinding

    private var restoring = false

    lateinit var autoScrollRunnable: Runnable
    lateinit var autoScrollHandler: Handler

    /**
     * Filled once from the paywall products; keys are vendor product ids, and the card and
     * purchase logic reads only from this map.
     */
    private val mapOfPro:MutableMap<String, AdaptyPaywallProduct> = mutableMapOf()
    /**
     * Card-presence flags set by setPrices; only has2 changes the layout, hiding the middle card.
     */
    var has1 = false
    var has2 = false
    var has3 = false
    var hasLifetime = false
    /**
     * Starts false and is only ever cleared by setPrices, so it selects the non-trial title and
     * button text unless changed elsewhere.
     */
    var hasTrial = false
    /**
     * An empty value means no product has been matched yet; the subscribe button checks for it
     * before purchasing.
     */
    private var selectedProductId = ""
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Index 0..2 of the selected card, or -1 when an owned lifetime plan leaves nothing to select.
     */
    private var selectedCardId = 1
    var premiumFeature = 0
    /**
     * Card index of the user's current subscription, or -1 when there is none or the plan is
     * lifetime.
     */
    private var activeProductIdId = -1
    /**
     * Product id from Money, used only to derive activeProductIdId and the paywall name.
     */
    private var activeProductId = ""

    /**
     * Name of the Adapty paywall placement requested in onCreate, possibly replaced by a
     * price-test variant.
     */
    private var paywallName : String = ""
}
