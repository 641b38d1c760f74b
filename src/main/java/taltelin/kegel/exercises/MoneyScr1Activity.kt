/*
 * Shows a subscription paywall that loads a flow and its products from Adapty by paywall name,
 * fills three selectable price cards, and buys or restores through the same SDK. onCreate first
 * reads the intent extras and the stored pro state, so paywallName, isProEnabled and
 * activeProductIdId are fixed before initAdapty fetches remote config and products. Products are
 * stored in mapOfPro. setPrices writes the card texts from that map, and setSelectedCardPrice maps
 * the chosen card to selectedProductId, which is the product the subscribe button buys. After a
 * load error the subscribe button switches to retry mode and reloads instead of buying.
 * isBillingInFlight keeps purchase and restore from overlapping.
 */
package taltelin.kegel.exercises

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.ProReviewDarkAdapter
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView
import taltelin.kegel.exercises.databinding.ActivityMoneyScr1Binding
import taltelin.kegel.exercises.databinding.ListProTableHeaderScr1Binding
import taltelin.kegel.exercises.databinding.ListProTableScr1Binding
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

/**
 * Plain fields hold all screen state and are shared by the SDK callbacks. Each of the getFlow,
 * getPaywallProducts, makePurchase and restorePurchases callbacks returns early once the activity
 * is destroyed or finishing, so it never touches the binding of a dead screen.
 */
class MoneyScr1Activity : AppCompatActivity() {
    private lateinit var binding: taltelin.kegel.exercises.databinding.ActivityMoneyScr1Binding

    /**
     * Lazy, so it is built only when setPrices first asks for per-period price text, after the
     * activity exists. setScreenTexts creates its own MoneyHelper instances instead of using this
     * one.
     */
    private val moneyHelper by lazy { MoneyHelper(this) }
    /**
     * Insertion-ordered, so setPrices and setSelectedCardPrice walk products in the order the SDK
     * returned them. When two entries match the same card, the later one wins. Keys are the vendor
     * id, or "vendorId:basePlanId" for the families picked in initAdapty. For example, vendor
     * "a.sub10" with base plan "p1" gives "a.sub10:p1". A null base plan gives a key ending in
     * ":null".
     */
    private val mapOfPro = LinkedHashMap<String, AdaptyPaywallProduct>()
    /**
     * The raw product list, kept so a purchase can look up the base plan of a different product
     * that the premium access level reports.
     */
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Seconds before the exit controls come back in no-exit mode. It defaults to 3 and is replaced
     * by the remote config "timeout", clamped to 0..30.
     */
    private var obTimeoutToShow = 3
    /**
     * True after a load error. While it is set, the subscribe button reruns initAdapty instead of
     * starting a purchase.
     */
    private var isInRetryMode = false
    /**
     * The subscribe text captured before it is replaced with the retry label. initAdapty puts it
     * back and then clears it.
     */
    private var savedSubscribeText: CharSequence? = null

    /**
     * Set by startBilling and cleared by finishBilling. Subscribe and restore clicks are ignored
     * while it is true.
     */
    private var isBillingInFlight = false

    private var proObtainedDialog: DialogProObtained? = null
    /**
     * Together with proObtainedDialog, this limits showPremiumDialog to one dialog per activity
     * instance.
     */
    private var premiumDialogShown = false
    /**
     * Index 0..2 of the selected card. The value -1 means the user owns the product that setData
     * maps to 3. In that case setSelectedCard ignores clicks and no purchase can start.
     */
    private var selectedCardId = 1
    /**
     * Key into mapOfPro chosen by setSelectedCardPrice. While it is empty, the subscribe click
     * does nothing.
     */
    private var selectedProductId = ""
    /**
     * Chooses between the two card layouts in both setPrices and setSelectedCardPrice. Both
     * methods recompute their texts from it.
     */
    private var hasLifetime = false
    private var hasStrikeOutPrice = false
    private var hasTrial = false
    /**
     * Cleared at the start of every setPrices run. It receives card index 1 only when the
     * skuSubs[22] product has a free trial.
     */
    private val cardsWithTrials = ArrayList<Int>()
    private var hasReviews = false
    private var hasTable = false
    /**
     * setReviews runs from onCreate and again after the remote config arrives. This flag keeps the
     * adapter, the spacing decoration and the snap helper from being attached a second time.
     */
    private var reviewsSetUpDone = false
    private var isProEnabled = false
    /**
     * Vendor product id from stored pro state. It is only read when isProEnabled is true.
     */
    private var activeProductId = ""
    /**
     * Card index 0..2 of the owned product, or -1 when nothing owned maps to a card. It drives the
     * "active" and "change" texts.
     */
    private var activeProductIdId = -1

    /**
     * Set in initActivityData and overwritten by initOnBoardingPW, which runs later but before
     * initAdapty reads it.
     */
    private var paywallName = ""
    private var isOnBoardingPw = false
    /**
     * Trial length in days, 7 by default. isProductHasTrial updates it when a product's free trial
     * phase yields a positive day count.
     */
    private var trialLength = 7
    /**
     * The button label used when no trial and no active product apply. Onboarding switches it to
     * OB.
     */
    private var mainButtonText = ButtonClass.CONTINUE
    private var premiumFeatureName = ""
    /**
     * Read by onCreateOptionsMenu each time the menu is rebuilt.
     */
    private var isMenuInfoVisible = true

    /**
     * The call order matters. initActivityData must run before initOnBoardingPW, which overrides
     * paywallName, and before setData, which needs isProEnabled and activeProductId. The spinner
     * must exist before initAdapty starts loading. The final setReviews sees hasReviews still
     * false, so reviews stay hidden until the remote config says otherwise.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyScr1Binding.inflate(layoutInflater)
        setContentView(binding.root)
        with(MExtensions) { enableTransparentEdgeToEdge() }
        setSupportActionBar(binding.aMoney1Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = ""
        // The adder view stays hidden until setButtonText shows it for a trial label.
        binding.am3SubscribePw1Adder.visibility = View.GONE

        setBg()
        setScreenTexts()

        initActivityData()
        initLoadingSpinner()
        initOnBoardingPW()
        setData()

        initAdapty()
        initRestore()
        goBack()
        setReviews()
    }

    private fun initActivityData() {
        // The extra is read only when present. Missing extras or a null string both leave an empty
        // feature name.
        if (intent.hasExtra("moneySourceCode")) {
            premiumFeatureName = intent.extras?.getString("moneySourceCode", "") ?: ""
        }
        // A stored product id is only loaded for pro users. For everyone else activeProductId
        // stays empty and setData skips the mapping.
        isProEnabled = Money.isProEnabled(this)
        if (isProEnabled) {
            activeProductId = Money.getProductId(this)
        }
        // Default paywall. initOnBoardingPW replaces it for onboarding launches.
        paywallName = "testPwv01"
    }

    private fun initLoadingSpinner() {
        // The spinner lives in am3LoadingL. A successful product load or showPaywallLoadError
        // removes it. A retry adds a fresh one.
        val spinner = SpinnerLoaderView(this)
        val size = MUtils2.dpToPx(48)
        spinner.layoutParams = LinearLayout.LayoutParams(
            size,
            size
        )
        binding.am3LoadingL.addView(spinner)
    }

    private fun setBg() {
        binding.am2Bg1.setImageResource(R.drawable.ams1top1)
    }

    /**
     * Loads in two async stages. getFlow first applies the remote-config switches for exit,
     * reviews and table. Only after that does getPaywallProducts fill mapOfPro and call setPrices.
     * Either stage failing sends the screen into retry mode through showPaywallLoadError.
     */
    private fun initAdapty() {
        // On retry, the saved button text is restored and the loading area is emptied before a new
        // spinner goes in, so only one spinner is shown.
        if (isInRetryMode) {
            savedSubscribeText?.let { binding.am3SubscribePw1Text.text = it }
            savedSubscribeText = null
            binding.am3LoadingL.removeAllViews()
            binding.am3LoadingL.visibility = View.VISIBLE
            initLoadingSpinner()
        }
        // Reset here so that only a new failure turns retry mode back on.
        isInRetryMode = false
        Adapty.getFlow(paywallName) { result ->
            if (isDestroyed || isFinishing) return@getFlow
            when (result) {
                is AdaptyResult.Success -> {
                    val flow = result.value

                    // Настраиваем exit behaviour
                    val remoteConfig =
                        flow.remoteConfigs.firstOrNull { it.locale == "en" }
                            ?: flow.remoteConfigs.firstOrNull()
                    // The "en" remote config is used, or else the first one. With no remote
                    // config, or when has_exit is missing or not a String, exit stays enabled.
                    // Only the exact string "false" disables it.
                    val isExitDisabled =
                        (remoteConfig?.dataMap?.get("has_exit") as? String)
                            ?.equals("false") == true
                    if (isExitDisabled) {
                        // The timeout is read only in no-exit mode. A missing or empty value keeps
                        // the current obTimeoutToShow.
                        val timeoutValue = remoteConfig?.dataMap?.get("timeout") as? String
                        if (!timeoutValue.isNullOrEmpty()) {
                            // Examples: "12" gives 12, "abc" falls back to 3, "90" clamps to 30,
                            // and "-5" clamps to 0.
                            obTimeoutToShow = (timeoutValue.toIntOrNull() ?: 3).coerceIn(0, 30)
                            Log.d("soste", "timeout = $obTimeoutToShow")
                        }
                        // Has an effect only on onboarding paywalls; see initNoExitMode.
                        initNoExitMode()
                    }

                    // Reviews are shown only when has_reviews is exactly the string "true".
                    // Missing or other values hide them.
                    val hasReviews = (remoteConfig?.dataMap?.get("has_reviews") as? String)?.equals("true") == true
                    this.hasReviews = hasReviews
                    setReviews()

                    // The test is inverted compared with reviews. A missing or non-String
                    // has_table gives null, and null != false is true, so the table is shown. Only
                    // a String other than "true", such as "false" or "yes", hides it.
                    val hasTable = (remoteConfig?.dataMap?.get("has_table") as? String)?.equals("true") != false
                    this.hasTable = hasTable
                    setTable()

                    // Products are requested only after the flow loads, so the remote-config
                    // layout is already applied when prices arrive.
                    Adapty.getPaywallProducts(flow) { productsResult ->
                        if (isDestroyed || isFinishing) return@getPaywallProducts
                        when (productsResult) {
                            is AdaptyResult.Success -> {
                                val products = productsResult.value
                                this.products = products
                                // The spinner is removed once products arrive.
                                binding.am3LoadingL.removeAllViews()
                                binding.am3LoadingL.visibility = View.GONE
                                // Cleared so that a retry or a second load does not keep keys from
                                // an earlier product list.
                                mapOfPro.clear()
                                products.forEach {
                                    // These are substring checks. sub4 through sub7 get a
                                    // base-plan key only when the id does not contain "lt". sub10
                                    // and sub11 get one regardless. Every other product is keyed
                                    // by its bare vendor id.
                                    if ((it.vendorProductId.contains("sub4") ||
                                            it.vendorProductId.contains("sub5")) && !it.vendorProductId.contains("lt")
                                    ) {
                                        mapOfPro[it.vendorProductId + ":" + it.subscriptionDetails?.basePlanId] =
                                            it
                                    } else if ((it.vendorProductId.contains("sub6") ||
                                            it.vendorProductId.contains("sub7")) && !it.vendorProductId.contains("lt")) {
                                        mapOfPro[it.vendorProductId + ":" + it.subscriptionDetails?.basePlanId] =
                                            it
                                    } else if (it.vendorProductId.contains("sub10")) {
                                        mapOfPro[it.vendorProductId + ":" + it.subscriptionDetails?.basePlanId] =
                                            it
                                    } else if (it.vendorProductId.contains("sub11")) {
                                        mapOfPro[it.vendorProductId + ":" + it.subscriptionDetails?.basePlanId] =
                                            it
                                    } else mapOfPro[it.vendorProductId] = it
                                }
                                // Card texts are filled first. setPrices then selects a card and
                                // sets the button.
                                setPrices()
                                // The flow is logged as shown only to users without pro.
                                if (!isProEnabled) {
                                    Adapty.logShowFlow(flow)
                                }
                            }
                            is AdaptyResult.Error -> {
                                // A product load failure takes the same retry path as a flow
                                // failure.
                                showPaywallLoadError()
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

    /**
     * The mere presence of the extra switches to the onboarding paywall, whatever its value. The
     * OB label is set immediately. Later, setSelectedCardPrice keeps using it through
     * mainButtonText.
     */
    private fun initOnBoardingPW() {
        if (intent.hasExtra(IS_ONBOARDING)) {
            isOnBoardingPw = true
            paywallName = "testPwv01Ob.v5"
            mainButtonText = ButtonClass.OB
            setButtonText(ButtonClass.OB)
        }
    }

    /**
     * Handles insets. The subscribe container gets a bottom inset margin of 16. The scroll content
     * gets bottom padding equal to the system bar inset plus 104 dp.
     */
    private fun goBack() {
        with(MUtils2) {
            binding.am3SubscribePw1L.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
        // Runs again on every inset change, so the bottom padding follows the navigation bar
        // height. Left, top and right padding are kept.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.amPw1ParentScroll)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                view.paddingLeft, view.paddingTop, view.paddingRight,
                systemBars.bottom + MUtils2.dpToPx(104)
            )
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    /**
     * Applies only on onboarding paywalls. It hides the info menu item and the up arrow. After
     * obTimeoutToShow seconds it brings the arrow back. For example, a timeout of 5 waits 5000 ms,
     * and 0 restores it on the next dispatch.
     */
    private fun initNoExitMode() {
        if (isOnBoardingPw) {
            isMenuInfoVisible = false
            // Rebuilds the menu so that onCreateOptionsMenu reads the new isMenuInfoVisible.
            invalidateMenu()

            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            lifecycleScope.launch {
                delay(obTimeoutToShow.toLong() * 1000)
                // lifecycleScope is cancelled on destroy. This check also covers the window after
                // finish() has been called.
                if (isDestroyed || isFinishing) return@launch
                showExitUI()
            }
        }
    }

    /**
     * Toggles both the list and its caption. The adapter and the paging snap are installed only on
     * the first visible call.
     */
    fun setReviews() {
        if (hasReviews) {
            binding.amScr1ReviewsRV.visibility = View.VISIBLE
            binding.amScr1ReviewsRVText.visibility = View.VISIBLE
            if (!reviewsSetUpDone) {
                val adapter = ProReviewDarkAdapter(this)
                binding.amScr1ReviewsRV.adapter = adapter
                // Adds spacing between the horizontal review items. It runs once because of
                // reviewsSetUpDone.
                binding.amScr1ReviewsRV.addHorizontalEmptySpacing(16)
                val myPagerSnapHelper = PagerSnapHelper()
                // Snapping makes the list scroll one review page at a time.
                myPagerSnapHelper.attachToRecyclerView(binding.amScr1ReviewsRV)
                reviewsSetUpDone = true
            }
        } else {
            binding.amScr1ReviewsRV.visibility = View.GONE
            binding.amScr1ReviewsRVText.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the comparison table from scratch each time: a header, then one row per string in
     * R.array.proTablev2. The container is emptied first, so repeated calls do not duplicate rows.
     */
    fun setTable() {
        if (hasTable) {
            binding.amTablePw1.visibility = View.VISIBLE
            binding.amTablePw1Text.visibility = View.VISIBLE

            binding.amTablePw1Container.removeAllViews()
            val inflater = LayoutInflater.from(this)
            ListProTableHeaderScr1Binding.inflate(
                inflater,
                binding.amTablePw1Container,
                true
            )
            val tableItems = resources.getStringArray(R.array.proTablev2)
            // Per-row free flags by index. Only row 0 is marked free.
            val freeSupport = listOf(true)
            var index = 0
            for (item in tableItems) {
                // Postfix increment, so rows get indices 0, 1, 2 and so on.
                val currentIndex = index++
                val rowBinding =
                    ListProTableScr1Binding.inflate(
                        inflater,
                        binding.amTablePw1Container,
                        true
                    )
                rowBinding.lptName.text = item
                // getOrNull keeps rows beyond the flag list from throwing. For example, row 0
                // shows the yes icon at alpha 1, and row 1 and later rows show the no icon at
                // alpha 0.5.
                val isFree = freeSupport.getOrNull(currentIndex) == true
                val freeIconRes =
                    if (isFree) R.drawable.ic_pro_table_yes else R.drawable.ic_pro_table_no
                rowBinding.lptFree.setImageResource(freeIconRes)
                rowBinding.lptFree.alpha = if (isFree) 1f else 0.5f
            }
        } else {
            binding.amTablePw1.visibility = View.GONE
            binding.amTablePw1Text.visibility = View.GONE
        }
    }

    /**
     * Maps the owned product to a card before prices load, then wires the card, link and subscribe
     * clicks.
     */
    private fun setData() {
        selectedCardId = 1
        if (isProEnabled) {
            // The case order matters. 3 is tested before "!in 0..2" because 3 is also outside
            // 0..2. A result of 3 locks selection with -1. Any other out-of-range value falls back
            // to card 1 with no active card. 0..2 preselects that card and marks it active.
            val proId = Money.getActiveProductIdId(activeProductId)
            when (proId) {
                3 -> {
                    selectedCardId = -1
                    activeProductIdId = -1
                }

                !in 0..2 -> {
                    selectedCardId = 1
                    activeProductIdId = -1
                }

                else -> {
                    selectedCardId = proId
                    activeProductIdId = proId
                }
            }
        }
        // Clicks on these three cards have no effect while selectedCardId is -1.
        binding.am3L1.setOnClickListener { setSelectedCard(0) }
        binding.am3L2.setOnClickListener { setSelectedCard(1) }
        binding.am3L3.setOnClickListener { setSelectedCard(2) }

        // The three footer labels are shown underlined.
        binding.am3Scr1Restore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restorev2))
        binding.am3Scr1Policy.text = MUtils2.setUnderlineSpan(getString(R.string.am3Privacyv2))
        binding.am3Scr1Terms.text = MUtils2.setUnderlineSpan(getString(R.string.am3Termsv2))
        // Opens the privacy policy page in a browser via MUtils2.followLink.
        binding.am3Scr1Policy.setOnClickListener {
            MUtils2.followLink(
                this,
                "https://studio.example/en/privacy-policy"
            )
        }
        binding.am3Scr1Terms.setOnClickListener {
            MUtils2.followLink(this, "https://studio.example/en/terms")
        }
        // Retry mode is checked before the in-flight guard, so a failed load can always be
        // retried.
        binding.am3SubscribePw1L.setOnClickListener {
            if (isInRetryMode) {
                initAdapty()
                return@setOnClickListener
            }
            if (isBillingInFlight) return@setOnClickListener
            Log.d("sosMoney", "selected card $selectedCardId")
            // A purchase needs a real card, a chosen key and that key still in mapOfPro. Before
            // products load, after a load error, or for a -1 owner, the click only logs.
            if (selectedCardId in 0..2 && selectedProductId != "" && mapOfPro.containsKey(
                    selectedProductId
                )) {
                val product = mapOfPro[selectedProductId]
                val productName = product?.vendorProductId
                val productId = product?.subscriptionDetails?.basePlanId
                Log.d("sosMoney", "try to buy = $productName - $productId")
                if (product != null) {
                    // Controls are disabled before the async purchase. finishBilling re-enables
                    // them on every callback path except the early return for a dead activity.
                    startBilling()
                    Adapty.makePurchase(this, product) { result ->
                        if (isDestroyed || isFinishing) return@makePurchase
                        when (result) {
                            is AdaptyResult.Success -> {
                                // The SDK success wraps three outcomes: a completed purchase, a
                                // cancellation and a pending payment.
                                when (val purchaseResult = result.value) {
                                    is AdaptyPurchaseResult.Success -> {
                                        val profile = purchaseResult.profile
                                        val proAccessLevel =
                                            profile.accessLevels["premium"]
                                        // A completed purchase without an active "premium" level
                                        // is treated like a pending payment.
                                        if (proAccessLevel == null || !proAccessLevel.isActive) {
                                            MUtils.toast(
                                                this,
                                                getString(R.string.purchase_pending_message)
                                            )
                                        } else {
                                            // The access level may report a different product than
                                            // the one bought. In that case the base plan is looked
                                            // up in products, and it ends up null when that
                                            // product is not in the list.
                                            val restoredProductId =
                                                profile.accessLevels["premium"]?.vendorProductId.orEmpty()
                                            if (restoredProductId.isEmpty()) {
                                                // An empty product id is stored with empty id and
                                                // base plan.
                                                Money.setProEnabled(this, "", "")
                                            } else {
                                                val restoredBasePlanId =
                                                    if (restoredProductId == product.vendorProductId) {
                                                        product.subscriptionDetails?.basePlanId
                                                    } else {
                                                        products?.firstOrNull {
                                                            it.vendorProductId == restoredProductId
                                                        }?.subscriptionDetails?.basePlanId
                                                    }
                                                Money.setProEnabled(
                                                    this,
                                                    restoredProductId,
                                                    restoredBasePlanId
                                                )
                                            }
                                            // The premium dialog opens before the analytics event
                                            // is logged with the launch feature name.
                                            showPremiumDialog()
                                            FALogEvent.logEventProStarted(
                                                this,
                                                premiumFeatureName
                                            )
                                        }
                                    }
                                    is AdaptyPurchaseResult.UserCanceled -> {
                                        MUtils.toast(
                                            this,
                                            getString(R.string.purchase_canceled_message)
                                        )
                                    }
                                    is AdaptyPurchaseResult.Pending -> {
                                        MUtils.toast(
                                            this,
                                            getString(R.string.purchase_pending_message)
                                        )
                                    }
                                }
                            }
                            is AdaptyResult.Error -> {
                                MUtils.toast(this, getString(R.string.purchase_error_message))
                            }
                        }
                        // Runs after every outcome above, including errors, so the buttons become
                        // usable again.
                        finishBilling()
                    }
                }
            }
        }
    }

    /**
     * Picks the title and feature strings from the goals chosen in onboarding. Each helper returns
     * a pair of string resource ids.
     */
    private fun setScreenTexts() {
        val challenge = ObFragment1.getGoals(this)
        val titleRes = MoneyHelper(this).getPaywall2TitleResByGoal(challenge)
        val featureRes = MoneyHelper(this).getPaywall2FeatureResByGoal(challenge)
        binding.am3Scr1Title1.setText(titleRes.first)
        binding.am3Scr1Title2.setText(titleRes.second)
        binding.am3Scr1Feature1.setText(featureRes.first)
        binding.am3Scr1Feature2.setText(featureRes.second)
        // The proof title string contains HTML markup, which is rendered rather than shown as raw
        // text.
        binding.amProofTitle.text = Html.fromHtml(getString(R.string.amProofTitlev2))
    }

    /**
     * Ignored while selectedCardId is -1, which keeps an owner's locked state. Otherwise it moves
     * the check icon, then recomputes the button and comment texts and the badge pulse.
     */
    private fun setSelectedCard(id: Int) {
        if (selectedCardId !in 0..2) return
        selectedCardId = id

        binding.am3L1Icon.setImageResource(
            if (id == 0) R.drawable.money_checked
            else R.drawable.money_not_checked_light
        )
        binding.am3L2Icon.setImageResource(
            if (id == 1) R.drawable.money_checked
            else R.drawable.money_not_checked_light
        )
        binding.am3L3Icon.setImageResource(
            if (id == 2) R.drawable.money_checked
            else R.drawable.money_not_checked_light
        )
        setSelectedCardPrice()
        updatePulseState()
    }

    /**
     * Writes card titles, prices and per-period texts from mapOfPro. Matching is by exact map key,
     * so a product fills a card only when its key equals one of the Money constants. If any of the
     * four lifetime keys is present, the layout is month, year or three-month, then lifetime.
     * Otherwise it is week or month, three-month, then year.
     */
    fun setPrices() {
        binding.am3SubsL.visibility = View.VISIBLE
        cardsWithTrials.clear()
        hasTrial = false
        hasLifetime = mapOfPro.containsKey(Money.skuALL[2]) ||
                mapOfPro.containsKey(Money.skuSubs[14]) ||
                mapOfPro.containsKey(Money.skuSubs[20]) ||
                mapOfPro.containsKey(Money.skuALL[3])
        // The struck-out old price needs one of these two bare keys to be in the map.
        hasStrikeOutPrice = mapOfPro.containsKey("taltelin.mkegel.pro4") ||
                mapOfPro.containsKey("taltelin.mkegel.pro7")
        // The map is walked in SDK order. hasTrial is overwritten by each matching trial-checked
        // product, so its final value comes from the last such entry.
        for (product in mapOfPro.entries) {
            when {
                !hasLifetime -> {
                    when (product.key) {
                        Money.skuSubs11[0] -> {
                            binding.am3L1Title.text = getString(R.string.proPeriodWeek)
                            binding.am3L1P.text = product.value.price.localizedString
                            binding.am3L1PM.visibility = View.GONE
                        }

                        Money.skuSubs11[1] -> {
                            // The monthly product goes to card 1 when a weekly product exists, and
                            // to card 0 otherwise. For example, with weekly and monthly both
                            // present, the week is on card 0 and the month on card 1.
                            if (mapOfPro.containsKey(Money.skuSubs11[0])) {
                                binding.am3L2Title.text = getString(R.string.proPeriod1)
                                binding.am3L2P.text = product.value.price.localizedString
                                binding.am3L2PM.text = moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M1,
                                    MoneyHelper.PricePeriodRequiered.W,
                                )
                                hasTrial = isProductHasTrial(product.value)
                            } else {
                                binding.am3L1Title.text = getString(R.string.proPeriod1)
                                binding.am3L1P.text = product.value.price.localizedString
                                binding.am3L1PM.text = moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M1,
                                    MoneyHelper.PricePeriodRequiered.W,
                                )
                                hasTrial = isProductHasTrial(product.value)
                            }
                        }

                        Money.skuSubs11[2] -> {
                            binding.am3L2Title.text = getString(R.string.proPeriod3)
                            binding.am3L2P.text = product.value.price.localizedString
                            binding.am3L2PM.text = moneyHelper.getPricePerPeriod(
                                product.value.price,
                                MoneyHelper.PricePeriod.M3,
                                MoneyHelper.PricePeriodRequiered.W,
                            )
                            hasTrial = isProductHasTrial(product.value)
                        }

                        // Either yearly key fills card index 2.
                        Money.skuSubs11[3], Money.skuSubs11[4] -> {
                            binding.am3L3Title.text = getString(R.string.proPeriod12)
                            binding.am3L3P.text = product.value.price.localizedString
                            binding.am3L3PM.text = moneyHelper.getPricePerPeriod(
                                product.value.price,
                                MoneyHelper.PricePeriod.M12,
                                MoneyHelper.PricePeriodRequiered.W,
                            )
                            hasTrial = isProductHasTrial(product.value)
                        }
                        "taltelin.mkegel.pro4" -> {
                            // In the layout without lifetime, only the pro4 key puts a struck-out
                            // price on card index 2.
                            binding.am3L3POld.visibility = View.VISIBLE
                            binding.am3L3POld.text = MUtils2.setStrikeOutSpan(product.value.price.localizedString)
                        }
                        // These branches update the price only, so the card title keeps whatever
                        // it already has.
                        Money.skuSubs[0], Money.skuSubs[3], Money.skuSubs[6], Money.skuSubs[9], Money.skuSubs[15] -> {
                            binding.am3L1P.text = product.value.price.localizedString
                        }

                        Money.skuSubs[1], Money.skuSubs[4], Money.skuSubs[7], Money.skuSubs[10], Money.skuSubs[16] -> {
                            binding.am3L2P.text = product.value.price.localizedString
                            binding.am3L2PM.text = moneyHelper.getPricePerPeriod(
                                product.value.price,
                                MoneyHelper.PricePeriod.M3,
                            )
                        }

                        Money.skuSubs[2], Money.skuSubs[5], Money.skuSubs[8], Money.skuSubs[11], Money.skuSubs[17] -> {
                            binding.am3L3P.text = product.value.price.localizedString
                            binding.am3L3PM.text = moneyHelper.getPricePerPeriod(
                                product.value.price,
                                MoneyHelper.PricePeriod.M12,
                            )
                        }
                    }
                }

                else -> {
                    when (product.key) {
                        "taltelin.mkegel.pro4", "taltelin.mkegel.pro7" -> {
                            binding.am3L3POld.visibility = View.VISIBLE
                            binding.am3L3POld.text = MUtils2.setStrikeOutSpan(product.value.price.localizedString)
                        }
                        Money.skuSubs[9], Money.skuSubs[12], Money.skuSubs[18], Money.skuSubs[21] -> {
                            binding.am3L1Title.text = getString(R.string.proPeriod1)
                            binding.am3L1P.text = product.value.price.localizedString
                            binding.am3L1PM.visibility = View.GONE
                        }

                        Money.skuSubs[10], Money.skuSubs[19] -> {
                            binding.am3L2Title.text = getString(R.string.proPeriod3)
                            binding.am3L2P.text = product.value.price.localizedString
                            binding.am3L2PM.text =
                                moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M3
                                )
                        }

                        // In the lifetime layout this three-month product sits on card 0. It
                        // re-shows the per-period text that other card-0 branches hide.
                        Money.skuSubs[4] -> {
                            binding.am3L1PM.visibility = View.VISIBLE
                            binding.am3L1Title.text = getString(R.string.proPeriod3)
                            binding.am3L1P.text = product.value.price.localizedString
                            binding.am3L1PM.text =
                                moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M3
                                )
                        }

                        Money.skuSubs[5], Money.skuSubs[13] -> {
                            binding.am3L2Title.text = getString(R.string.proPeriod12)
                            binding.am3L2P.text = product.value.price.localizedString
                            binding.am3L2PM.text =
                                moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M12
                                )
                        }

                        Money.skuSubs[22] -> {
                            binding.am3L2Title.text = getString(R.string.proPeriod12)
                            binding.am3L2P.text = product.value.price.localizedString
                            binding.am3L2PM.text =
                                moneyHelper.getPricePerPeriod(
                                    product.value.price,
                                    MoneyHelper.PricePeriod.M12
                                )
                            // isProductHasTrial runs before the format below, so the comment uses
                            // the trial length just read. For example, a 7-day trial formats 7
                            // into am3TrialComment.
                            hasTrial = isProductHasTrial(product.value)
                            if (hasTrial) {
                                binding.am3L2TitleComment.visibility = View.VISIBLE
                                binding.am3L2TitleComment.text =
                                    String.format(getString(R.string.am3TrialComment), trialLength)
                                cardsWithTrials.add(1)
                            } else {
                                binding.am3L2TitleComment.visibility = View.GONE
                            }
                        }

                        Money.skuALL[2], Money.skuSubs[14], Money.skuSubs[20] -> {
                            binding.am3L3Title.text = getString(R.string.lifetime)
                            binding.am3L3P.text = product.value.price.localizedString
                            binding.am3L3PM.visibility = View.GONE
                        }
                        Money.skuALL[3] -> {
                            binding.am3L3Title.text = getString(R.string.lifetime)
                            binding.am3L3P.text = product.value.price.localizedString
                            binding.am3L3PM.visibility = View.GONE
                            // The discount badge and its comment appear only when a strike-out key
                            // exists. INVISIBLE keeps the badge's space in the layout, while the
                            // comment collapses with GONE.
                            if (hasStrikeOutPrice) {
                                binding.am3L3Off.visibility = View.VISIBLE
                                binding.am3L3TitleComment.visibility = View.VISIBLE
                            } else {
                                binding.am3L3Off.visibility = View.INVISIBLE
                                binding.am3L3TitleComment.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // setFirstCardSelection already refreshes the price and the pulse through setSelectedCard.
        // The two calls after it cover the -1 case, where setSelectedCard returns early.
        setFirstCardSelection()
        setSelectedCardPrice()
        updatePulseState()
    }

    /**
     * Preselects the owned card. If there is none, it preselects card 2, which overrides the
     * default of 1 set in setData. For example, an owner of card 1 gets 1 and a free user gets 2.
     */
    private fun setFirstCardSelection() {
        if (activeProductIdId in 0..2) {
            setSelectedCard(activeProductIdId)
        } else {
            setSelectedCard(2)
        }
    }

    /**
     * Finds the product for the current card, sets selectedProductId, and writes the pay comment
     * and button label. It uses the same key-to-card rules as setPrices. activeProductIdId then
     * chooses "active" for the owned card, "change" for another owned card, and otherwise the
     * trial or main label.
     */
    private fun setSelectedCardPrice() {
        var selectedOk = false
        // For -1 owners both texts show the owned state, and selectedProductId stays untouched, so
        // no purchase can be chosen.
        if (selectedCardId !in 0..2) {
            binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
            return
        }
        for (product in mapOfPro.entries) {
            if (!hasLifetime) {
                when (product.key) {
                    Money.skuSubs11[0] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            // setPayComment runs first. The active-state branch below then
                            // overwrites the comment with the active text.
                            setPayComment(MoneyActivity.PayComment.WEEK1)
                            when (activeProductIdId) {
                                0 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }
                                1, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                                else -> {
                                    setButtonText(mainButtonText)
                                }
                            }
                        }
                    }

                    Money.skuSubs11[1] -> {
                        // The two checks follow setPrices. Monthly serves card 1 when a weekly
                        // product exists, and card 0 when it does not.
                        if (selectedCardId == 1 && mapOfPro.containsKey(Money.skuSubs11[0])) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            when (activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }
                                0, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                                else -> {
                                    if (hasTrial) {
                                        setPayComment(MoneyActivity.PayComment.MON1Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(MoneyActivity.PayComment.MON1)
                                        setButtonText(mainButtonText)
                                    }
                                }
                            }
                        }
                        if (selectedCardId == 0 && !mapOfPro.containsKey(Money.skuSubs11[0])) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            when (activeProductIdId) {
                                0 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }
                                1, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                                else -> {
                                    if (hasTrial) {
                                        setPayComment(MoneyActivity.PayComment.MON1Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(MoneyActivity.PayComment.MON1)
                                        setButtonText(mainButtonText)
                                    }
                                }
                            }
                        }
                    }

                    Money.skuSubs11[2] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            when (activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }
                                0, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                                else -> {
                                    if (hasTrial) {
                                        setPayComment(MoneyActivity.PayComment.MON3Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(MoneyActivity.PayComment.MON3)
                                        setButtonText(mainButtonText)
                                    }
                                }
                            }
                        }
                    }

                    Money.skuSubs11[3], Money.skuSubs11[4] -> {
                        if (selectedCardId == 2) {
                            selectedOk = true
                            selectedProductId = product.key
                            // The yearly comment on this path carries the gift prefix.
                            setPayComment(MoneyActivity.PayComment.MON12, isWelkomeOfferAdd = true)
                            when (activeProductIdId) {
                                2 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }
                                0, 1 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                                else -> {
                                    if (hasTrial) {
                                        setPayComment(MoneyActivity.PayComment.MON12Trial, trialLength, true)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(MoneyActivity.PayComment.MON12, isWelkomeOfferAdd = true)
                                        setButtonText(mainButtonText)
                                    }
                                }
                            }
                        }
                    }

                    Money.skuSubs[0], Money.skuSubs[3], Money.skuSubs[6], Money.skuSubs[9], Money.skuSubs[15] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            when (activeProductIdId) {
                                0 -> {
                                    // Without an active product, no branch matches and the button
                                    // label is left as set earlier. The period text comes from
                                    // getPeriodForCardPrice.
                                    binding.am3PayComment.text = getString(R.string.proActuveSubtextNoWeb).format(getPeriodForCardPrice(activeProductIdId))
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                1, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                            }
                        }
                    }

                    Money.skuSubs[1], Money.skuSubs[4], Money.skuSubs[7], Money.skuSubs[10], Money.skuSubs[16] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            when (activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = getString(R.string.proActuveSubtextNoWeb).format(getPeriodForCardPrice(activeProductIdId))
                                    // The label is set directly instead of through setButtonText,
                                    // so the adder's visibility is not changed here.
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeActive)
                                }
                                0, 2 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                            }
                        }
                    }

                    Money.skuSubs[2], Money.skuSubs[5], Money.skuSubs[8], Money.skuSubs[11], Money.skuSubs[17] -> {
                        if (selectedCardId == 2) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON12)
                            when (activeProductIdId) {
                                2 -> {
                                    binding.am3PayComment.text =
                                        getString(R.string.proActuveSubtextNoWeb).format(getPeriodForCardPrice(activeProductIdId))
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeActive)
                                }

                                0, 1 -> {
                                    binding.am3SubscribePw1Text.text = getString(R.string.am3SubscribeChange)
                                }
                            }
                        }
                    }
                }
            } else {
                // In the lifetime layout, comments and labels ignore activeProductIdId. Only the
                // trial check varies the text.
                when (product.key) {
                    Money.skuSubs[9] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[21] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[10] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[18] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[19] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[12] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON1)
                            setButtonText(mainButtonText)
                        }
                    }
                    // In the lifetime layout, this three-month product is matched on card 0.
                    Money.skuSubs[4] -> {
                        if (selectedCardId == 0) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON3)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[5], Money.skuSubs[13] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.MON12)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuSubs[22] -> {
                        if (selectedCardId == 1) {
                            selectedOk = true
                            selectedProductId = product.key
                            if (hasTrial) {
                                setPayComment(MoneyActivity.PayComment.MON12Trial, trialLength)
                                setButtonText(ButtonClass.TRIAL, trialLength)
                            } else {
                                setPayComment(MoneyActivity.PayComment.MON12)
                                setButtonText(mainButtonText)
                            }
                        }
                    }
                    Money.skuALL[2], Money.skuSubs[14], Money.skuSubs[20] -> {
                        if (selectedCardId == 2) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.LT)
                            setButtonText(mainButtonText)
                        }
                    }

                    Money.skuALL[3] -> {
                        if (selectedCardId == 2) {
                            selectedOk = true
                            selectedProductId = product.key
                            setPayComment(MoneyActivity.PayComment.LT)
                            setButtonText(mainButtonText)
                        }
                    }
                }
            }
        }
        // If no product matched the card, only the comment falls back. The button label and
        // selectedProductId keep their earlier values.
        if (!selectedOk) {
            binding.am3PayComment.text = getString(R.string.am3PayComment0)
        }
    }

    /**
     * Sets the rules text and the pay comment for one plan type. trialDays defaults to 5, but
     * every trial call in this class passes trialLength. Non-trial types ignore it.
     */
    private fun setPayComment(
        comment: MoneyActivity.PayComment,
        trialDays: Int = 5,
        isWelkomeOfferAdd: Boolean = false
    ) {
        setGpText(comment)
        binding.am3PayComment.text = when (comment) {
            MoneyActivity.PayComment.MON1 -> getString(R.string.am3PayCommentMon1)
            MoneyActivity.PayComment.MON3 -> getString(R.string.am3PayCommentMon3)
            MoneyActivity.PayComment.MON12 -> {
                // The gift prefix and gift line are added only when the caller asks for them. The
                // lifetime comment always has them.
                if (isWelkomeOfferAdd) {
                    "\uD83C\uDF81 " + getString(R.string.am3PayCommentGift) + "\n\n" + getString(R.string.am3PayCommentMon12)
                } else {
                    getString(R.string.am3PayCommentMon12)
                }
            }
            MoneyActivity.PayComment.WEEK1 -> {
                getString(R.string.am3PayCommentWeek)
            }
            MoneyActivity.PayComment.LT -> {
                "\uD83C\uDF81 " + getString(R.string.am3PayCommentGift) + "\n\n" + getString(R.string.am3PayCommentLt)
            }
            MoneyActivity.PayComment.MON1Trial -> {
                String.format(getString(R.string.am3PayCommentMon1Trial), trialDays)
            }
            MoneyActivity.PayComment.MON3Trial -> {
                String.format(getString(R.string.am3PayCommentMon3Trial), trialDays)
            }
            MoneyActivity.PayComment.MON12Trial -> {
                // For example, with trialDays 7 the day count is formatted into
                // am3PayCommentMon12Trial before the optional gift prefix is added.
                val payCommentRaw = String.format(getString(R.string.am3PayCommentMon12Trial), trialDays)
                if (isWelkomeOfferAdd) "\uD83C\uDF81 " + getString(R.string.am3PayCommentGift) + "\n\n$payCommentRaw" else payCommentRaw
            }
            MoneyActivity.PayComment.LOADIMG -> {
                getString(R.string.am3PayCommentWait)
            }
        }
    }

    /**
     * Maps a card index to period text: 0 gives am3PayComment1, 1 gives am3PayComment2, and any
     * other value, including -1, gives am3PayComment3.
     */
    private fun getPeriodForCardPrice(offerType: Int) : String {
        return if (offerType == 0) {
            getString(R.string.am3PayComment1)
        } else if (offerType == 1) {
            getString(R.string.am3PayComment2)
        } else {
            getString(R.string.am3PayComment3)
        }
    }

    /**
     * The adder is hidden first, so only the TRIAL label leaves it visible. days defaults to 7 and
     * is used only for TRIAL.
     */
    private fun setButtonText(button: ButtonClass, days : Int = 7) {
        binding.am3SubscribePw1Adder.visibility = View.GONE
        binding.am3SubscribePw1Text.text = when (button) {
            ButtonClass.OB -> getString(R.string.continueGo)
            ButtonClass.CONTINUE -> getString(R.string.continueGo)
            ButtonClass.TRIAL -> {
                binding.am3SubscribePw1Adder.visibility = View.VISIBLE
                String.format(getString(R.string.amSubscribeTrial), days)
            }
            ButtonClass.ACTIVE -> getString(R.string.am3SubscribeActive)
        }
    }

    /**
     * There are three rules texts: one for lifetime, one for the trial types, and one for every
     * other plan type, including loading.
     */
    fun setGpText(comment: MoneyActivity.PayComment) {
        binding.am3Scr1Rules.text =
            when (comment) {
                MoneyActivity.PayComment.LOADIMG -> getString(R.string.am3GpSub)
                MoneyActivity.PayComment.MON1 -> getString(R.string.am3GpSub)
                MoneyActivity.PayComment.MON3 -> getString(R.string.am3GpSub)
                MoneyActivity.PayComment.MON12 -> getString(R.string.am3GpSub)
                MoneyActivity.PayComment.WEEK1 -> getString(R.string.am3GpSub)
                MoneyActivity.PayComment.LT -> getString(R.string.am3GpLt)
                MoneyActivity.PayComment.MON1Trial -> getString(R.string.am3GpSubTrial)
                MoneyActivity.PayComment.MON3Trial -> getString(R.string.am3GpSubTrial)
                MoneyActivity.PayComment.MON12Trial -> getString(R.string.am3GpSubTrial)
            }
    }

    /**
     * Looks for the first introductory phase marked as a free trial. As a side effect, it stores
     * the trial length when it is positive. The result is true even when the day count is 0, and
     * trialLength then keeps its previous value.
     */
    private fun isProductHasTrial(product: AdaptyPaywallProduct): Boolean {
        val trialOffer = product.subscriptionDetails?.introductoryOfferPhases?.firstOrNull {
            it.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL
        }
        return if (trialOffer != null) {
            val trialDays = trialDaysFromOffer(trialOffer)
            if (trialDays > 0) {
                trialLength = trialDays
            }
            true
        } else {
            false
        }
    }

    /**
     * Total days are units times periods, counting a month as 30 days and a year as 365. For
     * example, 1 week times 1 period gives 7, and 2 months times 1 gives 60. Other units give 0.
     */
    private fun trialDaysFromOffer(offer: AdaptyProductDiscountPhase): Int {
        val period = offer.subscriptionPeriod
        val totalPeriods = period.numberOfUnits * offer.numberOfPeriods
        return when (period.unit) {
            AdaptyPeriodUnit.DAY -> totalPeriods
            AdaptyPeriodUnit.WEEK -> totalPeriods * 7
            AdaptyPeriodUnit.MONTH -> totalPeriods * 30
            AdaptyPeriodUnit.YEAR -> totalPeriods * 365
            else -> 0
        }
    }

    /**
     * Saves the button text only on the first failure, so repeated failures keep the original
     * label for the retry. It hides the spinner and the table, then turns the button into the
     * retry action.
     */
    private fun showPaywallLoadError() {
        if (isDestroyed || isFinishing) return
        if (!isInRetryMode) {
            savedSubscribeText = binding.am3SubscribePw1Text.text
        }
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.GONE
        binding.amTablePw1.visibility = View.GONE
        binding.amTablePw1Text.visibility = View.GONE
        binding.amTablePw1Container.removeAllViews()
        binding.am3SubscribePw1Text.text = getString(R.string.try_again)
        isInRetryMode = true
        MUtils.toast(this, getString(R.string.money_universal_load_error))
    }

    /**
     * Disables subscribe and restore together. The subscribe click handler also checks
     * isBillingInFlight.
     */
    private fun startBilling() {
        isBillingInFlight = true
        binding.am3SubscribePw1L.isEnabled = false
        binding.am3SubscribePw1L.isClickable = false
        binding.am3Scr1Restore.isEnabled = false
    }

    /**
     * Reverses startBilling. It runs at the end of both the purchase and the restore callbacks.
     */
    private fun finishBilling() {
        isBillingInFlight = false
        binding.am3SubscribePw1L.isEnabled = true
        binding.am3SubscribePw1L.isClickable = true
        binding.am3Scr1Restore.isEnabled = true
    }

    /**
     * Restore counts only an active "premium" access level. The vendor id is stored without a base
     * plan, unlike the purchase path.
     */
    private fun initRestore() {
        binding.am3Scr1Restore.setOnClickListener {
            if (isBillingInFlight) return@setOnClickListener
            startBilling()
            Adapty.restorePurchases { result ->
                if (isDestroyed || isFinishing) return@restorePurchases
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            val productId =
                                profile.accessLevels["premium"]?.vendorProductId.orEmpty()
                            Money.setProEnabled(this, productId)
                            showPremiumDialog()
                        } else {
                            MUtils.toast(this, getString(R.string.am3RestoreNo))
                        }
                    }
                    is AdaptyResult.Error -> {
                        MUtils.toast(this, getString(R.string.restore_error_message))
                    }
                }
                finishBilling()
            }
        }
    }

    /**
     * Opens at most one success dialog. When the dialog's listener fires, it drops the reference
     * and closes the paywall.
     */
    private fun showPremiumDialog() {
        if (isFinishing || isDestroyed || premiumDialogShown || proObtainedDialog != null) return
        premiumDialogShown = true
        proObtainedDialog = DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener {
            override fun update() {
                proObtainedDialog = null
                finish()
            }
        })
    }

    /**
     * OB and CONTINUE currently produce the same label. TRIAL alone shows the adder.
     */
    enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }

    private fun showExitUI() {
        // Rebuilds the menu and restores the up arrow. isMenuInfoVisible is not changed here, so
        // the rebuilt menu keeps the info item hidden.
        invalidateOptionsMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun finish() {
        super.finish()
        // Runs MUtils2.overrideClose after every finish, whether from the up arrow or from the
        // dialog.
        MUtils2.overrideClose(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops the badge pulse while the screen is not in the foreground.
        with(MUtils2) { binding.am3L3Off.stopPulseAnimation() }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the pulse only if the badge is visible and card 2 is not selected.
        updatePulseState()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        // Hidden in onboarding no-exit mode.
        menu.findItem(R.id.menu_money_info).isVisible = isMenuInfoVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_money_info -> {
                FaqActivity.start(this)
                return true
            }
            // The up arrow closes the paywall. In no-exit mode it is hidden until the timeout
            // ends.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped for the app locale before it is attached. SplitCompat then makes
        // installed split modules available to this activity.
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
        SplitCompat.installActivity(this)
    }

    /**
     * Always stops the animation first, so repeated calls never stack pulses. It starts only when
     * the badge is visible and card 2 is not selected. For example, a visible badge with card 0
     * selected pulses, while card 2 selected stays still.
     */
    private fun updatePulseState() {
        with(MUtils2) { binding.am3L3Off.stopPulseAnimation() }
        if (binding.am3L3Off.visibility == View.VISIBLE && selectedCardId != 2) {
            with(MUtils2) { binding.am3L3Off.startPulseAnimation() }
        }
    }

    companion object {
        /**
         * Intent extra key for onboarding launches. Only its presence is checked.
         */
        private const val IS_ONBOARDING = "IS_ONBOARDING"
    }
}
