/*
 * Runs a three-card subscription paywall: on create it fills gender- and goal-specific texts,
 * reads the launch extras and stored pro state, then asks Adapty for a named paywall and its
 * products. The products land in mapOfPro under keys that setPrices and setSelectedCardPrice match
 * against the Money sku lists to fill each card's price and pick the product the main button will
 * buy. hasLifetime, computed from the loaded keys, switches both methods between two card layouts.
 * Purchases and restores write the result through Money and close the screen via the pro dialog.
 * The onboarding launch swaps the paywall name and button label before loading starts.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.Money.Companion.skuALL
import taltelin.kegel.exercises.classes.money.Money.Companion.skuSubs
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.PaywallMoreManager
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView
import taltelin.kegel.exercises.databinding.ActivityMoneyScr2Binding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.greetings.ObFragment2
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Screen state lives in fields that the click listeners and the Adapty callbacks read and write.
 * onCreate orders the init steps so that setData fixes the starting card and listeners before
 * initAdapty fills mapOfPro and recomputes prices.
 */
class MoneyScr2Activity : AppCompatActivity() {
    /**
     * Created on first use, which happens in setPrices after products load; here it only supplies
     * clearPrice to format localized price strings.
     */
    private val moneyHelper: MoneyHelper by lazy { MoneyHelper(this) }
    private lateinit var binding: ActivityMoneyScr2Binding
    /**
     * Read once from Money in initActivityData; it gates Adapty.logShowPaywall and lets setData
     * mark the owned plan.
     */
    private var isProEnabled: Boolean = false
    /**
     * Set true in onDestroy, so a purchase result that arrives after the screen is gone returns
     * before touching views or the stored pro state.
     */
    private var isDestroued: Boolean = false

    /**
     * Loaded products, keyed either by vendor product id alone or by vendor id plus ':' plus base
     * plan id (see initAdapty). Every price and purchase lookup goes through these keys, so they
     * must match the entries of skuSubs and skuALL.
     */
    private val mapOfPro = mutableMapOf<String, AdaptyPaywallProduct>()
    /**
     * True when any of the four lifetime keys was loaded; switches setPrices and
     * setSelectedCardPrice to the second layout, where the third card holds the lifetime product.
     */
    private var hasLifetime = false
    /**
     * True when either of the two literal keys checked in setPrices was loaded; only the lifetime
     * layout uses it, to show the comment under the third card's title.
     */
    private var hasStrikeOutPrice = false

    /**
     * Index of the highlighted card, 0 to 2. The value -1 comes from an owned plan that Money maps
     * to 3; it locks card selection and makes setSelectedCardPrice show the owned-premium text.
     */
    private var selectedCardId = 1
    /**
     * Map key of the product the main button will buy. It stays empty until setSelectedCardPrice
     * finds a key for the selected card, and the purchase listener does nothing while it is empty.
     */
    private var selectedProductId: String = ""
    /**
     * Card indices whose product has a free trial; setPrices clears it and adds 1 only for
     * skuSubs[22] in the lifetime layout.
     */
    private val cardsWithTrials = mutableListOf<Int>()

    /**
     * Labels for the main button, turned into text by setButtonText; OB and CONTINUE resolve to
     * the same string.
     */
    enum class ButtonClass {
        OB,
        CONTINUE,
        TRIAL,
        ACTIVE,
    }

    /**
     * Stored product id of the current subscription, set only when pro is enabled; setData maps it
     * to a card index.
     */
    private var activeProductId = ""
    /**
     * Card index (0 to 2) of the owned plan, or -1 when nothing owned maps to a card.
     * setSelectedCardPrice uses it to label the matching card as active and the other cards as a
     * change.
     */
    private var activeProductIdId = -1
    /**
     * Set only from skuSubs[22] in the lifetime layout. It decides whether setFirstCardSelection
     * starts on card 1 or card 2, and whether card 1 shows the trial texts.
     */
    private var hasTrial: Boolean = false

    /**
     * Adapty placement id fetched by initAdapty. initActivityData sets the default and
     * initOnBoardingPW replaces it for onboarding launches, so both must run before initAdapty.
     */
    private var paywallName: String = ""
    /**
     * Day count passed into the trial pay comment and button text; isProductHasTrial sets it to 7
     * when a trial is found.
     */
    private var trialLength: Int = 7
    /**
     * Name of the feature that opened the paywall, taken from the moneySourceCode extra; passed to
     * FALogEvent when a purchase grants premium.
     */
    private var premiumFeatureName: String = ""

    /**
     * Chooses the period string inserted into the owned-plan comment: index 0 and index 1 get
     * their own strings, and any other index gets the third. Example: activeProductIdId 2 yields
     * am3PayComment3.
     */
    private fun getPeriodForCardPrice(index: Int): String {
        return when (index) {
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            else -> getString(R.string.am3PayComment3)
        }
    }

    /**
     * Label the main button falls back to when a lifetime-layout card is selected;
     * initOnBoardingPW changes it to OB.
     */
    private var mainButtonText: ButtonClass = ButtonClass.CONTINUE

    /**
     * Registers a back-press callback bound to this activity's lifecycle rather than going back
     * right away, so system back runs finish and its close transition.
     */
    private fun goBack() {
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }
    }

    /**
     * Reads the launch extras and the stored pro state. It assigns paywallName unconditionally, so
     * initOnBoardingPW must run after it for the onboarding name to stick.
     */
    private fun initActivityData() {
        if (intent.hasExtra("moneySourceCode")) {
            // A missing value becomes an empty string, so premiumFeatureName is never null.
            premiumFeatureName = intent.extras?.getString("moneySourceCode", "").orEmpty()
        }
        isProEnabled = Money.isProEnabled(this)
        if (isProEnabled) {
            activeProductId = Money.getProductId(this)
        }
        paywallName =
        "testPwv02"
    }

    /**
     * Loads the paywall, then its products, and fills mapOfPro. The main button is disabled from
     * the start until prices are shown. It is re-enabled on either failure, where mapOfPro stays
     * empty and a tap finds no product.
     */
    private fun initAdapty() {
        binding.am3SubscribePw2.isEnabled = false
        Adapty.getPaywall(paywallName) { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    val paywall = result.value
                    // Remote config may be absent. The safe cast leaves pwName null for a missing
                    // key or a non-string value, and a null or empty name clears the stored
                    // follow-up paywall name.
                    val remoteConfigData = paywall.remoteConfig?.dataMap
                    val pwName = remoteConfigData?.get("more_pw_name") as? String?
                    if (pwName.isNullOrEmpty()) PaywallMoreManager(this).clearAdaptyPw()
                    else {
                        PaywallMoreManager(this).setAdaptyPw(pwName)
                        Log.d("PaywallTester", "next running pw name  = $pwName")
                    }
                    // Products come from a second call that needs the fetched paywall object.
                    Adapty.getPaywallProducts(paywall) { result ->
                        when (result) {
                            is AdaptyResult.Success -> {
                                // Kept in the products field; the rest of the class reads the map
                                // built below instead.
                                this.products = result.value
                                products?.let { productList ->
                                    binding.am3LoadingL.removeAllViews()
                                    binding.am3LoadingL.visibility = View.GONE
                                    // Products are inserted in list order, so a repeated key keeps
                                    // the last product.
                                    for (product in productList) {
                                        // Chooses the map key. Ids containing sub4, sub6 or sub10,
                                        // or containing sub5 or sub7 without lt, are keyed with
                                        // their base plan so that plans of one product stay apart.
                                        // Example: a.sub4 with base plan m1 becomes a.sub4:m1, and
                                        // a null subscriptionDetails gives a.sub4:null. Other ids,
                                        // such as a.sub5lt, use the id alone. Matching is
                                        // case-sensitive.
                                        when {
                                            product.vendorProductId.contains("sub4", false) || (product.vendorProductId.contains("sub5") && !product.vendorProductId.contains(
                                                "lt"
                                            )) -> mapOfPro[product.vendorProductId + ":" + product.subscriptionDetails?.basePlanId] =
                                                product

                                            product.vendorProductId.contains("sub6", false) || (product.vendorProductId.contains("sub7") && !product.vendorProductId.contains(
                                                "lt"
                                            )) -> mapOfPro[product.vendorProductId + ":" + product.subscriptionDetails?.basePlanId] =
                                                product

                                            product.vendorProductId.contains("sub10", false) -> mapOfPro[product.vendorProductId + ":" + product.subscriptionDetails?.basePlanId] =
                                                product

                                            else -> mapOfPro[product.vendorProductId] = product
                                        }
                                    }
                                    // Prices are set before the button is enabled, so by the time
                                    // it can be tapped setSelectedCardPrice has already tried to
                                    // choose selectedProductId.
                                    setPrices()
                                    binding.am3SubscribePw2.isEnabled = true
                                }
                                // The paywall view is logged only for users without pro, and only
                                // after the products have loaded.
                                if (!isProEnabled) {
                                    Adapty.logShowPaywall(paywall)
                                }
                            }

                            else -> {
                                binding.am3SubscribePw2.isEnabled = true
                            }
                        }
                    }
                }

                else -> {
                    binding.am3SubscribePw2.isEnabled = true
                }
            }
        }
    }

    /**
     * Shows a 48 dp square spinner in the loading container until initAdapty removes it.
     */
    private fun initLoadingSpinner() {
        val spinner = SpinnerLoaderView(this)
        spinner.layoutParams = LinearLayout.LayoutParams(
            MUtils2.dpToPx(48),
            MUtils2.dpToPx(48)
        )
        binding.am3LoadingL.addView(spinner)
    }

    /**
     * Runs only for launches through startOnboarding, which adds the IS_ONBOARDING extra; the
     * extra only has to be present, and its value is not read.
     */
    private fun initOnBoardingPW() {
        //is onboarding
        if (intent.hasExtra(IS_ONBOARDING)) {
            // Onboarding uses its own placement, which initAdapty reads later in onCreate.
            paywallName = "testPwv02OB"
            binding.am3SubscribeLater.visibility = View.GONE
            binding.am3SubscribeLater.setOnClickListener {
                finish()
            }
            // Stored so that setSelectedCardPrice brings back the OB label in the lifetime layout
            // after a card change.
            mainButtonText = ButtonClass.OB
            setButtonText(ButtonClass.OB)
        }
    }


    /**
     * Records that the main paywall was shown, for non-onboarding launches only.
     */
    private fun initPaywallMore() {
        if (!intent.hasExtra(IS_ONBOARDING)) {
            PaywallMoreManager(this).setShowedMainPw()
        }
    }


    /**
     * The restore link asks Adapty to restore purchases. An active premium access level stores its
     * product id and opens the pro dialog, any other successful result clears pro, and an error
     * shows a toast.
     */
    private fun initRestore() {
        binding.am3Restore.setOnClickListener {
            Adapty.restorePurchases { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        // Only the access level named premium counts; a missing vendor product id
                        // is stored as an empty string.
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            Money.setProEnabled(
                                this,
                                profile.accessLevels["premium"]?.vendorProductId ?: ""
                            )
                            showPremiumDialog()
                        } else {
                            Money.setProDisabled(this)
                        }
                    }

                    is AdaptyResult.Error -> {
                        MUtils.toast(this, getString(R.string.am3RestoreNo))
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the first introductory phase is a free trial. An empty phase list
     * returns false in the first branch. A null list or missing subscription details falls through
     * to the last branch, because both null-safe comparisons are false. Later phases are not
     * checked.
     */
    private fun isProductHasTrial(product: AdaptyPaywallProduct): Boolean {
        val introductoryOfferPhases = product.subscriptionDetails?.introductoryOfferPhases
        return if (introductoryOfferPhases?.isNullOrEmpty() == true) {
            Log.d("sosMoney", "${product.vendorProductId} has no trial")
            false
        } else if (product.subscriptionDetails?.introductoryOfferPhases?.first()?.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL) {
            // The day count is fixed at 7 whenever a trial is found.
            trialLength = 7
            Log.d("sosMoney", "${product.vendorProductId} has trial")
            true
        } else {
            Log.d("sosMoney", "${product.vendorProductId} has no trial")
            false
        }
    }

    /**
     * Writes the main button text; days fills the trial string's placeholder and is ignored by the
     * other labels.
     */
    private fun setButtonText(type: ButtonClass, days: Int = 7) {
        binding.am3SubscribePw2.text = when (type) {
            ButtonClass.OB -> getString(R.string.continueGo)
            ButtonClass.CONTINUE -> getString(R.string.continueGo)
            ButtonClass.ACTIVE -> getString(R.string.am3SubscribeActive)
            ButtonClass.TRIAL -> String.format(getString(R.string.amSubscribeTrial), days)
        }
    }

    /**
     * Picks the starting card from the owned plan and wires every listener. The result of
     * Money.getActiveProductIdId decides: 3 sets selectedCardId to -1, which later blocks card
     * changes and shows the owned-premium text; values outside 0 to 2 keep card 1 with no owned
     * card; 0 to 2 select and mark that card. Example: id 2 gives selectedCardId 2 and
     * activeProductIdId 2.
     */
    private fun setData() {
        // Non-pro users start on card 1. Once products load, setPrices replaces this through
        // setFirstCardSelection, unless the card is -1.
        selectedCardId = 1
        if (isProEnabled) {
            val id = Money.getActiveProductIdId(activeProductId)
            if (id == 3) {
                selectedCardId = -1
                activeProductIdId = -1
            } else if (id < 0 || id >= 3) {
                selectedCardId = 1
                activeProductIdId = -1
            } else {
                selectedCardId = id
                activeProductIdId = id
            }
        }
        // Card taps go through setSelectedCard, which ignores them while selectedCardId is -1.
        binding.am3L1.setOnClickListener { setSelectedCard(0) }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }
        // Tapping the rules text or its icon expands the text to 100 lines and hides the icon.
        binding.am3Rules.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3RulesIcon.setOnClickListener {
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3Rules.maxLines = 100
        }
        binding.am3Restore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restore))
        binding.am3Policy.text = MUtils2.setUnderlineSpan(getString(R.string.prefPolicy))
        binding.am3Terms.text = MUtils2.setUnderlineSpan(getString(R.string.prefTerms))
        // The policy and terms labels open their pages through MUtils2.followLink.
        binding.am3Policy.setOnClickListener {
            MUtils2.followLink(this, "https://appstudio.example/en/privacy-policy-mkegel")
        }
        binding.am3Terms.setOnClickListener {
            MUtils2.followLink(this, "https://appstudio.example/en/terms-kegel-apps")
        }
        // The purchase runs only when a card from 0 to 2 is selected and selectedProductId is a
        // loaded key; otherwise the tap does nothing beyond the log line.
        binding.am3SubscribePw2.setOnClickListener {
            Log.d("sosMoney", "selected card $selectedCardId")
            if (selectedCardId >= 0 && selectedCardId < 3) {
                if (selectedProductId != "") {
                    if (mapOfPro.containsKey(selectedProductId)) {
                        val product = mapOfPro[selectedProductId]
                        Log.d(
                            "sosMoney",
                            "try to buy = ${product?.vendorProductId} - ${product?.subscriptionDetails?.basePlanId}"
                        )
                        if (product != null) {
                            // Adapty runs the store purchase flow for the chosen product, and the
                            // result comes back in the callback below.
                            Adapty.makePurchase(this, product) { result ->
                                when (result) {
                                    is AdaptyResult.Success -> {
                                        // The result can arrive after the user has left; returning
                                        // here avoids touching a finishing or destroyed activity.
                                        if (isDestroued || isFinishing) return@makePurchase
                                        // Only a completed purchase changes state; cancel and
                                        // pending results, and Adapty errors below, leave the
                                        // screen as it is.
                                        when (val purchaseResult = result.value) {
                                            is AdaptyPurchaseResult.Success -> {
                                                val profile = purchaseResult.profile
                                                // Pro is stored only when the premium access level
                                                // is active after the purchase; otherwise pro is
                                                // cleared. The dialog then closes the screen, and
                                                // the event records which feature led to the
                                                // purchase.
                                                if (profile.accessLevels["premium"]?.isActive == true) {
                                                    Money.setProEnabled(
                                                        this,
                                                        profile.accessLevels["premium"]?.vendorProductId
                                                            ?: ""
                                                    )
                                                    showPremiumDialog()
                                                    FALogEvent.logEventProStarted(
                                                        this,
                                                        premiumFeatureName
                                                    )
                                                } else Money.setProDisabled(this)
                                            }

                                            is AdaptyPurchaseResult.UserCanceled -> {
                                            }

                                            is AdaptyPurchaseResult.Pending -> {
                                            }
                                        }
                                    }

                                    is AdaptyResult.Error -> {}
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Starts on card 1 when the lifetime layout found a trial on skuSubs[22], otherwise on card 2.
     * hasTrial stays false in the subscription layout, so that layout starts on card 2.
     */
    private fun setFirstCardSelection() {
        if (!hasTrial) setSelectedCard(2)
        else setSelectedCard(1)
    }

    private fun setMoreScreen() {
        // The more link opens MoneyMoreActivity.
        binding.amMore.setOnClickListener { MoneyMoreActivity.start(this) }
    }

    /**
     * Fills the comment under the cards from a MoneyActivity.PayComment value. MON12Trial puts
     * days into its string, and any value without its own branch shows the wait text.
     */
    private fun setPayComment(type: MoneyActivity.PayComment, days: Int = 7) {
        binding.am3PayComment.text = when (type) {
            MoneyActivity.PayComment.MON1 -> getString(R.string.am3PayCommentMon1)
            MoneyActivity.PayComment.MON3 -> getString(R.string.am3PayCommentMon3)
            MoneyActivity.PayComment.MON12 -> getString(R.string.am3PayCommentMon12)
            // The lifetime comment joins a prefix, the gift line and the lifetime line, with a
            // blank line between the last two.
            MoneyActivity.PayComment.LT -> "\uD83C\uDF81 " + getString(R.string.am3PayCommentGift) + "\n\n" + getString(
                R.string.am3PayCommentLt
            )

            MoneyActivity.PayComment.LOADIMG -> getString(R.string.am3PayCommentWait)
            MoneyActivity.PayComment.MON12Trial -> String.format(
                getString(R.string.am3PayCommentMon12Trial),
                days
            )

            else -> getString(R.string.am3PayCommentWait)
        }
    }

    /**
     * Men get title and benefit texts chosen by onboarding goal 1, 2 or 3, with a default for any
     * other goal; women get one fixed set whatever the goal. Example: a male user with goal 2 sees
     * the goal2 title and benefit.
     */
    private fun setScreenTexts() {
        val goal = ObFragment2.getGoals(this)
        val isMale = MSetting.getSex(this)
        if (isMale) {
            when (goal) {
                1 -> {
                    binding.am3Title2.text =
                        getString(R.string.am3Title2_v2_male_goal1)
                    binding.amBenefit12.text =
                        getString(R.string.amBenefit12_v2_male_goal1)
                }

                2 -> {
                    binding.am3Title2.text =
                        getString(R.string.am3Title2_v2_male_goal2)
                    binding.amBenefit12.text =
                        getString(R.string.amBenefit12_v2_male_goal2)
                }

                3 -> {
                    binding.am3Title2.text =
                        getString(R.string.am3Title2_v2_male_goal3)
                    binding.amBenefit12.text =
                        getString(R.string.amBenefit12_v2_male_goal3)
                }

                else -> {
                    binding.am3Title2.text = getString(R.string.am3Title2_v2_male)
                    binding.amBenefit12.text = getString(R.string.amBenefit12_v2_male)
                }
            }
            binding.amKegelText1.text = getString(R.string.amKegelText1_male)
            binding.amKegelText2.text = getString(R.string.amKegelText2_male)
        } else {
            binding.am3Title2.text = getString(R.string.am3Title2_v2_female)
            binding.amBenefit12.text = getString(R.string.amBenefit12_v2_female)
            binding.amKegelText1.text = getString(R.string.amKegelText1_female)
            binding.amKegelText2.text = getString(R.string.amKegelText2_female)
        }
        // The proof title string is rendered as HTML through Html.fromHtml.
        val cs = getString(R.string.amProofTitle)
        binding.amProofTitle.text = Html.fromHtml(cs)
    }

    /**
     * Moves the highlight and refreshes the price comment. The guard checks the current card, not
     * ind, so once selectedCardId is -1 no tap can change it.
     */
    private fun setSelectedCard(ind: Int) {
        if (selectedCardId >= 0 && selectedCardId < 3) {
            selectedCardId = ind
            // For an ind of 0 to 2, exactly one card gets the selected background.
            binding.am3L1.setBackgroundResource(if (ind == 0) R.drawable.card_bg_clickable_scr1_selected else R.drawable.card_bg_clickable_scr1)
            binding.am3L2.setBackgroundResource(if (ind == 1) R.drawable.card_bg_clickable_scr1_selected else R.drawable.card_bg_clickable_scr1)
            binding.am3L3.setBackgroundResource(if (ind == 2) R.drawable.card_bg_clickable_scr1_selected else R.drawable.card_bg_clickable_scr1)
            setSelectedCardPrice()
        }
    }

    /**
     * Scans every loaded key and, for a key that belongs to the selected card, sets
     * selectedProductId, the pay comment and sometimes the button label. Which sku entries belong
     * to which card depends on hasLifetime. If several loaded keys belong to the selected card,
     * the last in map order wins; mutableMapOf keeps insertion order, which is the product list
     * order.
     */
    private fun setSelectedCardPrice() {
        if (selectedCardId >= 0 && selectedCardId < 3) {
            // Stays false when no loaded key belongs to the selected card, and the fallback
            // comment is then shown.
            var wasFound = false
            for (p in mapOfPro.entries) {
                // Subscription layout: cards 0, 1 and 2 each take five skuSubs entries. On the
                // owned card the comment names its period and the button says active; on the other
                // cards the button offers a change. With activeProductIdId -1 the button text is
                // left as it was.
                if (!hasLifetime) {
                    if (p.key == skuSubs[0] || p.key == skuSubs[3] || p.key == skuSubs[6] || p.key == skuSubs[9] || p.key == skuSubs[15]) {
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            wasFound = true
                            if (activeProductIdId == 0) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                setButtonText(ButtonClass.ACTIVE)
                            } else if (activeProductIdId == 1) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            } else if (activeProductIdId == 2) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            }
                        }
                    } else if (p.key == skuSubs[1] || p.key == skuSubs[4] || p.key == skuSubs[7] || p.key == skuSubs[10] || p.key == skuSubs[16]) {
                        if (selectedCardId == 1) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            wasFound = true
                            if (activeProductIdId == 0) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            } else if (activeProductIdId == 1) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeActive)
                            } else if (activeProductIdId == 2) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            }

                        }
                    } else if (p.key == skuSubs[2] || p.key == skuSubs[5] || p.key == skuSubs[8] || p.key == skuSubs[11] || p.key == skuSubs[17]) {
                        if (selectedCardId == 2) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON12)
                            wasFound = true
                            if (activeProductIdId == 0) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            } else if (activeProductIdId == 1) {
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeChange)
                            } else if (activeProductIdId == 2) {
                                binding.am3PayComment.text = String.format(
                                    getString(R.string.proActuveSubtextNoWeb),
                                    getPeriodForCardPrice(activeProductIdId)
                                )
                                binding.am3SubscribePw2.text =
                                    getString(R.string.am3SubscribeActive)
                            }
                        }
                    }
                } else {
                    // Lifetime layout: cards 0 and 1 take subscription keys and card 2 takes the
                    // lifetime keys; the owned-plan labels are not applied in this branch.
                    if (p.key == skuSubs[9]) {
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[21]) {
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            setButtonText(mainButtonText)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[10]) {
                        if (selectedCardId == 1) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[18]) {
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[19]) {
                        if (selectedCardId == 1) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[12]) {
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[4]) {
                        // In this layout skuSubs[4] is a card 0 product with the MON3 comment,
                        // matching the period-3 title that setPrices gives card 0 for it.
                        if (selectedCardId == 0) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[5] || p.key == skuSubs[13]) {
                        if (selectedCardId == 1) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.MON12)
                            wasFound = true
                        }
                    } else if (p.key == skuSubs[22]) {
                        // For skuSubs[22], the trial comment and button appear only when setPrices
                        // found a free trial; otherwise the button goes back to mainButtonText.
                        if (selectedCardId == 1) {
                            selectedProductId = p.key
                            if (hasTrial) {
                                setPayComment(MoneyActivity.PayComment.MON12Trial, trialLength)
                                setButtonText(ButtonClass.TRIAL, trialLength)
                            } else {
                                setPayComment(MoneyActivity.PayComment.MON12)
                                setButtonText(mainButtonText)
                            }
                            wasFound = true
                        }
                    } else if (p.key == skuALL[2] || p.key == skuSubs[14] || p.key == skuSubs[20]) {
                        if (selectedCardId == 2) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.LT)
                            wasFound = true
                        }
                    } else if (p.key == skuALL[3]) {
                        if (selectedCardId == 2) {
                            selectedProductId = p.key
                            setPayComment(MoneyActivity.PayComment.LT)
                            setButtonText(mainButtonText)
                            wasFound = true
                        }
                    }
                }
            }
            // A selected card with no matching loaded key shows the placeholder comment.
            if (!wasFound) binding.am3PayComment.text =
                getString(R.string.am3PayComment0)
        } else {
            // Reached when selectedCardId is -1, which setData sets for owned id 3: the rules icon
            // is hidden, and the button and comment show the owned-premium texts.
            binding.am3RulesIcon.visibility = View.GONE
            binding.am3SubscribePw2.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        }
    }

    /**
     * Creates DialogProObtained with a listener whose update call finishes this screen; both
     * restore and purchase use it.
     */
    private fun showPremiumDialog() {
        DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                finish()
            }
        })
    }

    /**
     * Passes the base context through LocaleHelper.onAttach before it is attached, so the
     * getString calls in this screen read resources from the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    /**
     * The back callback, the home item and the pro dialog all call this, and it applies the close
     * transition after finishing.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    /**
     * The status bar is made transparent before super.onCreate. The order of the init calls
     * matters: initActivityData sets the default paywall name, initOnBoardingPW may replace it,
     * setData picks the starting card and listeners, and only then does initAdapty start loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        MUtils2.enableTransparentStatusBar(this)
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyScr2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.aMoney2Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        setScreenTexts()
        initActivityData()
        initLoadingSpinner()
        initOnBoardingPW()
        setData()
        initAdapty()
        initRestore()
        // Reset on each creation; only onDestroy sets it to true.
        isDestroued = false
        setMoreScreen()
        initPaywallMore()
        goBack()
    }

    /**
     * Adds the menu whose info item opens FaqActivity.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_money, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        isDestroued = true
    }

    /**
     * The home arrow finishes the screen just as back does; other items go to the default handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.menu_money_info) {
            FaqActivity.start(this)
            true
        } else if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Last product list from Adapty, set in initAdapty; prices are read from mapOfPro, not from
     * here.
     */
    private var products: List<AdaptyPaywallProduct>? = null

    /**
     * Fills prices from the current map and then selects the starting card. hasLifetime decides
     * the layout. Without lifetime keys, three skuSubs groups fill the cards, and cards 2 and 3
     * also show a per-month price. With lifetime keys, each entry also sets its card's title, and
     * card 3 shows the lifetime price.
     */
    fun setPrices() {
        binding.am3SubsL.visibility = View.VISIBLE
        // Cleared so that a repeated call does not keep trial marks from an earlier map.
        cardsWithTrials.clear()
        hasLifetime =
            mapOfPro.containsKey(skuALL[2]) || mapOfPro.containsKey(skuSubs[14]) || mapOfPro.containsKey(
                skuSubs[20]
            ) || mapOfPro.containsKey(skuALL[3])
        // Literal keys outside the sku lists. In the subscription layout only the first of them
        // shows a struck-out old price on card 3.
        hasStrikeOutPrice =
            mapOfPro.containsKey("taltelin.mkegel.pro4") || mapOfPro.containsKey("taltelin.mkegel.pro7")
        for (p in mapOfPro.entries) {
            if (!hasLifetime) {
                when (p.key) {
                    "taltelin.mkegel.pro4" -> {
                        binding.am3L3POld.visibility = View.VISIBLE
                        binding.am3L3POld.text =
                            MUtils2.setStrikeOutSpan(
                                moneyHelper.clearPrice(
                                    p.value.price.localizedString
                                )
                            )
                    }

                    skuSubs[0], skuSubs[3], skuSubs[6], skuSubs[9], skuSubs[15] -> {
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                    }

                    skuSubs[1], skuSubs[4], skuSubs[7], skuSubs[10], skuSubs[16] -> {
                        binding.am3L2P.text = moneyHelper.clearPrice(p.value.price.localizedString)

                        // Per-month price: the amount divided by 3, cut to two decimals with
                        // RoundingMode.DOWN, then a space, the currency symbol and the per-month
                        // suffix. Example: 29.99 / 3 = 9.9966…, shown as 9.99 followed by the
                        // symbol.
                        binding.am3L2PM.text = p.value.price.amount.divide(
                            BigDecimal(3),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                    }

                    skuSubs[2], skuSubs[5], skuSubs[8], skuSubs[11], skuSubs[17] -> {
                        binding.am3L3P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        // Same per-month text over 12: 59.99 / 12 = 4.9991…, shown as 4.99.
                        binding.am3L3PM.text = p.value.price.amount.divide(
                            BigDecimal(12),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                    }
                }
            } else {
                // Lifetime layout: each key sets its card's title and price, card 1's per-month
                // line is hidden except for skuSubs[4], and card 3 is the lifetime card. Both
                // literal old-price keys show the struck-out price here.
                when (p.key) {
                    "taltelin.mkegel.pro4", "taltelin.mkegel.pro7" -> {
                        binding.am3L3POld.visibility = View.VISIBLE
                        binding.am3L3POld.text =
                            MUtils2.setStrikeOutSpan(
                                moneyHelper.clearPrice(
                                    p.value.price.localizedString
                                )
                            )
                    }

                    skuSubs[9] -> {
                        binding.am3L1Title.text = getString(R.string.proPeriod1)
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L1PM.visibility = View.GONE
                    }

                    skuSubs[21] -> {
                        binding.am3L1Title.text = getString(R.string.proPeriod1)
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L1PM.visibility = View.GONE
                    }

                    skuSubs[10] -> {
                        binding.am3L2Title.text = getString(R.string.proPeriod3)
                        binding.am3L2P.text = moneyHelper.clearPrice(p.value.price.localizedString)

                        binding.am3L2PM.text = p.value.price.amount.divide(
                            BigDecimal(3),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                    }

                    skuSubs[18] -> {
                        binding.am3L1Title.text = getString(R.string.proPeriod1)
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L1PM.visibility = View.GONE
                    }

                    skuSubs[19] -> {
                        binding.am3L2Title.text = getString(R.string.proPeriod3)
                        binding.am3L2P.text = moneyHelper.clearPrice(p.value.price.localizedString)

                        binding.am3L2PM.text = p.value.price.amount.divide(
                            BigDecimal(3),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                    }

                    skuSubs[12] -> {
                        binding.am3L1Title.text = getString(R.string.proPeriod1)
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L1PM.visibility = View.GONE
                    }

                    // Unlike the other card 1 entries, skuSubs[4] fills the per-month line and
                    // makes it visible again, because the other keys for card 1 hide it.
                    skuSubs[4] -> {
                        binding.am3L1Title.text = getString(R.string.proPeriod3)
                        binding.am3L1P.text = moneyHelper.clearPrice(p.value.price.localizedString)

                        binding.am3L1PM.text = p.value.price.amount.divide(
                            BigDecimal(3),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                        binding.am3L1PM.visibility = View.VISIBLE
                    }

                    skuSubs[5], skuSubs[13] -> {
                        binding.am3L2Title.text = getString(R.string.proPeriod12)
                        binding.am3L2P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L2PM.text = p.value.price.amount.divide(
                            BigDecimal(12),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)
                    }

                    skuSubs[22] -> {
                        binding.am3L2Title.text = getString(R.string.proPeriod12)
                        binding.am3L2P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L2PM.text = p.value.price.amount.divide(
                            BigDecimal(12),
                            2,
                            RoundingMode.DOWN
                        ).toString() +
                                " " + p.value.price.currencySymbol +
                                getString(R.string.proPerMonth)

                        // hasTrial is assigned only here, so the subscription layout keeps it
                        // false.
                        hasTrial = isProductHasTrial(p.value)
                        if (hasTrial) cardsWithTrials.add(1)
                    }

                    skuALL[2], skuSubs[14], skuSubs[20] -> {
                        binding.am3L3Title.text = getString(R.string.lifetime)
                        binding.am3L3P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L3PM.visibility = View.GONE
                    }

                    skuALL[3] -> {
                        binding.am3L3Title.text = getString(R.string.lifetime)
                        binding.am3L3P.text = moneyHelper.clearPrice(p.value.price.localizedString)
                        binding.am3L3PM.visibility = View.GONE
                        // The comment under card 3's title follows hasStrikeOutPrice, which is
                        // computed before the loop, so entry order does not matter.
                        if (hasStrikeOutPrice) binding.am3L3TitleComment.visibility = View.VISIBLE
                        else binding.am3L3TitleComment.visibility = View.GONE
                    }
                }
            }
        }

        // setFirstCardSelection goes through setSelectedCard, which skips when selectedCardId is
        // -1; the setSelectedCardPrice call afterwards makes sure that case still gets the
        // owned-premium texts.
        setFirstCardSelection()
        setSelectedCardPrice()

    }

    /**
     * Both entry points put moneySourceCode into the intent, start this screen from the caller,
     * and apply the open transition after starting.
     */
    companion object {
        private const val IS_ONBOARDING = "IS_ONBOARDING"
        fun start(activity: Activity, premiumFeature: MoneySourceToBuy) {
            val intent = Intent(activity, MoneyScr2Activity::class.java)
            // The enum name becomes premiumFeatureName and is logged with a successful purchase.
            intent.putExtra("moneySourceCode", premiumFeature.name)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }

        fun startOnboarding(activity: Activity) {
            val intent = Intent(activity, MoneyScr2Activity::class.java)
            // Onboarding launches log OB as the source and add the flag that initOnBoardingPW
            // checks.
            intent.putExtra("moneySourceCode", "OB")
            intent.putExtra(IS_ONBOARDING, true)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }
}
