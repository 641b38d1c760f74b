/*
 * Shows a paywall screen that loads a flow and its products from Adapty, lays them onto three
 * selectable price cards, and runs purchase and restore through the same SDK. onCreate reads the
 * intent and the stored pro state, then calls Adapty.getFlow. The flow's remote config switches
 * the reviews, the feature table and a timed no-exit mode, and getPaywallProducts fills mapOfPro,
 * which setPrices turns into card texts. selectedCardId, activeProductIdId, hasLifetime and
 * hasTrial are shared by setPrices, setSelectedCardPrice and the subscribe button, so setData must
 * run before the products arrive. startBilling and finishBilling bracket both the purchase call
 * and the restore call, and both click listeners refuse to start while one is running.
 */
package taltelin.kegel.exercises

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.adapty.models.AdaptyProductDiscountPhase
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.google.android.play.core.splitcompat.SplitCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import taltelin.kegel.exercises.classes.money.DialogMoreFeatures
import taltelin.kegel.exercises.classes.money.DialogProObtained
import taltelin.kegel.exercises.classes.money.FALogEvent
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyHelper
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.money.ProReviewAdapter
import taltelin.kegel.exercises.classes.money.SpinnerLoaderView
import taltelin.kegel.exercises.databinding.ActivityMoneyBinding
import taltelin.kegel.exercises.databinding.ListProTableBinding
import taltelin.kegel.exercises.databinding.ListProTableHeaderBinding
import taltelin.kegel.exercises.helpers.LocaleHelper
import taltelin.kegel.exercises.helpers.MExtensions
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

/**
 * Card indices 0, 1 and 2 refer to the am3L1, am3L2 and am3L3 views throughout, and -1 in
 * selectedCardId or activeProductIdId means that no card is meant.
 */
class MoneyActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent extra key whose mere presence switches on the onboarding variant in
         * initOnBoardingPW; only hasExtra is used, so its value is never read.
         */
        private const val IS_ONBOARDING = "IS_ONBOARDING"
        /**
         * Extra key for the purchase source name; its string ends up in premiumFeatureName and is
         * passed to FALogEvent when a purchase succeeds.
         */
        const val MONEY_SOURCE = "moneySourceCode"
        private const val checkPurchases = "checkPurchases"

        /**
         * Opens the paywall with the checkPurchases flag and RESTORE as the source name, then
         * calls MUtils2.overrideOpen on the calling activity after startActivity.
         */
        fun check(activity: Activity) {
            val intent = Intent(activity, MoneyActivity::class.java)
            intent.putExtra(checkPurchases, true)
            intent.putExtra(MONEY_SOURCE, "RESTORE")
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }

        /**
         * The source travels as the enum constant's name, so a MoneySourceToBuy value X arrives in
         * premiumFeatureName as the string "X".
         */
        fun startMe(activity: Activity, premiumFeature: MoneySourceToBuy) {
            val intent = Intent(activity, MoneyActivity::class.java)
            intent.putExtra(MONEY_SOURCE, premiumFeature.name)
            activity.startActivity(intent)
            MUtils2.overrideOpen(activity)
        }
    }

    /**
     * Wraps the base context through LocaleHelper before attaching it, so later getString calls
     * resolve against that context. SplitCompat.installActivity then makes code and resources from
     * installed on-demand splits reachable in this activity.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    /**
     * Every close path goes through finish: the up arrow, the later button and the premium dialog.
     * MUtils2.overrideClose therefore runs once per close, after super.finish.
     */
    override fun finish() {
        super.finish()
        MUtils2.overrideClose(this)
    }

    private lateinit var binding: ActivityMoneyBinding
    /**
     * Lazy, so the helper is built with this activity only on first use, after the activity is
     * attached.
     */
    private val moneyHelper: MoneyHelper by lazy {MoneyHelper(this)}
    /**
     * Raw product list from the last successful load. It is kept so that a purchase reporting a
     * different vendor id can look up that product's base plan.
     */
    private var products: List<AdaptyPaywallProduct>? = null
    /**
     * Products are keyed by vendor id, or by vendor id plus ':' plus base plan id for the families
     * picked out in initAdapty. The map keeps insertion order, which decides which product wins
     * when two of them write the same card in setPrices or setSelectedCardPrice.
     */
    private val mapOfPro = LinkedHashMap<String, AdaptyPaywallProduct>()
    /**
     * Guards the one-time RecyclerView setup in setReviews, because a second PagerSnapHelper
     * cannot be attached to a RecyclerView that already has a fling listener.
     */
    private var reviewsSetUpDone = false
    /**
     * True from startBilling until finishBilling; the subscribe and restore listeners both return
     * early while it is set.
     */
    private var isBillingInFlight = false
    /**
     * Order matters here. initActivityData sets paywallName before initOnBoardingPW may override
     * it and before initAdapty uses it. setData fixes selectedCardId and activeProductIdId before
     * the prices arrive. setProView runs after setScreenTexts so that a pro user's title replaces
     * the goal-based one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MExtensions.enableTransparentEdgeToEdge(this)
        setSupportActionBar(binding.aMoneyToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.aMoneyToolbar.setNavigationIcon(R.drawable.menu_back_dark)
        title = ""
        // The trial add-on stays hidden until setButtonText is called with TRIAL.
        binding.am3SubscribeAdder.visibility = View.GONE
        setBg()
        setScreenTexts()
        initActivityData()
        initLoadingSpinner()
        initOnBoardingPW()
        setData()
        initAdapty()
        initRestore()
        setMoreScreen()
        goBack()
        setProView()
    }

    /**
     * Disables the subscribe and restore controls while a billing call runs, in addition to the
     * flag the listeners check.
     */
    private fun startBilling() {
        isBillingInFlight = true
        binding.am3SubscribeL.isEnabled = false
        binding.am3SubscribeL.isClickable = false
        binding.am3Restore.isEnabled = false
    }
    /**
     * Re-enables the controls; the billing callbacks call it only while the activity is neither
     * destroyed nor finishing.
     */
    private fun finishBilling() {
        isBillingInFlight = false
        binding.am3SubscribeL.isEnabled = true
        binding.am3SubscribeL.isClickable = true
        binding.am3Restore.isEnabled = true
    }

    /**
     * Handles window insets only. The subscribe button gets a 16 bottom inset margin, and the
     * scroll view gets the system bar height plus 104 dp of bottom padding, which leaves room
     * below the content for the bottom button.
     */
    private fun goBack() {
        with(MUtils2) {
            binding.am3SubscribeL.applyInsetMargin(MUtils2.InsetEdge.BOTTOM, 16)
        }
        val scroll = findViewById<View>(R.id.amParentScroll)
        ViewCompat.setOnApplyWindowInsetsListener(scroll) { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val bottomInset = systemBarsInsets.bottom
            // Example: with a 48 px bottom bar, and dpToPx(104) returning 312 on a 3x screen, the
            // padding becomes 360 px.
            val extraPadding = bottomInset + MUtils2.dpToPx(104)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, extraPadding)
            // The insets are returned as received, so they are not marked consumed here.
            insets
        }
    }
    /**
     * Handle of the shine loop on the subscribe button. It is replaced on every resume and
     * cancelled on pause, so only one loop runs at a time.
     */
    private var shineJob: Job? = null
    override fun onResume() {
        super.onResume()
        // Cancel first so that a resume without a matching pause cannot leave two loops running.
        shineJob?.cancel()
        shineJob = with(MUtils2) {
            binding.am3SubscribeL.startAutoShine(
                scope = lifecycleScope
            )
        }
        updatePulseState()
    }

    /**
     * Always stops the pulse first, so restarts never stack. It restarts only when the am3L3Off
     * badge is visible and card 2 is not selected; for example, selecting card 2 stops it and
     * moving to card 0 starts it again.
     */
    private fun updatePulseState() {
        MUtils2.stopPulseAnimation(binding.am3L3Off)
        if (binding.am3L3Off.visibility != View.VISIBLE) return
        if (selectedCardId == 2) return
        with(MUtils2) {
            binding.am3L3Off.startPulseAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pulse is stopped on both pause and destroy, so it never outlives a hidden or
        // finished screen.
        MUtils2.stopPulseAnimation(binding.am3L3Off)
    }

    override fun onPause() {
        super.onPause()
        MUtils2.stopPulseAnimation(binding.am3L3Off)
        shineJob?.cancel()
    }

    /**
     * Reads the source name, the stored pro state and, for pro users only, the active product id.
     * Money.getPaywallName then picks the paywall from the pro flag and that id, which stays an
     * empty string for non-pro users.
     */
    private fun initActivityData() {
        if (intent.hasExtra(MONEY_SOURCE)) premiumFeatureName = intent.extras?.getString(MONEY_SOURCE, "") ?: ""
        isProEnabled = Money.isProEnabled(this)
        if (isProEnabled)activeProductId = Money.getProductId(this)
        paywallName = Money.getPaywallName(isProEnabled, activeProductId)
    }

    /**
     * Adds a 48 by 48 dp spinner to the loading container. initAdapty calls this again only after
     * removeAllViews, so the container never holds two spinners.
     */
    private fun initLoadingSpinner() {
        val spinnerView = SpinnerLoaderView(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                MUtils2.dpToPx(48),
                MUtils2.dpToPx(48)
            )
        }
        binding.am3LoadingL.addView(spinnerView)
    }

    /**
     * Loads the flow named by paywallName and then its products. Both callbacks return early once
     * the activity is finishing or destroyed, so no view is touched afterwards.
     */
    private fun initAdapty() {
        // On a retry, puts back the button text saved before the error and shows a fresh spinner.
        if (isInRetryMode) {
            savedSubscribeText?.let { binding.am3SubscribeText.text = it }
            savedSubscribeText = null
            binding.am3LoadingL.removeAllViews()
            binding.am3LoadingL.visibility = View.VISIBLE
            initLoadingSpinner()
        }
        // Cleared before the request, so a new failure makes showPaywallLoadError save the
        // just-restored text again before switching back into retry mode.
        isInRetryMode = false
        Adapty.getFlow(paywallName) { result ->
            if (isDestroyed || isFinishing) return@getFlow
            when (result) {
                is AdaptyResult.Success -> {
                    val flow = result.value
                    // Prefers the English remote config and falls back to the first one. When
                    // there is none, every flag below reads as null.
                    val remoteConfig = flow.remoteConfigs.firstOrNull { it.locale == "en" }
                        ?: flow.remoteConfigs.firstOrNull()
                    // Only the exact string "false" enables no-exit mode; a missing key or any
                    // other value leaves the exit controls as they are.
                    val exit = remoteConfig?.dataMap?.get("has_exit") as? String
                    if (exit == "false") {
                        val timeout = remoteConfig?.dataMap?.get("timeout") as? String
                        if (!timeout.isNullOrEmpty()) {
                            // Unparsable timeouts fall back to 3 seconds, and every value is
                            // clamped to 0..30, so "45" becomes 30 and "-2" becomes 0. An empty or
                            // missing value keeps the previous obTimeoutToShow.
                            obTimeoutToShow = (timeout.toIntOrNull() ?: 3)
                                .coerceIn(OB_TIMEOUT_MIN, OB_TIMEOUT_MAX)
                            Log.d("soste", "timeout = $obTimeoutToShow")
                        }
                        initNoExitMode()
                    }
                    val hasReviews = remoteConfig?.dataMap?.get("has_reviews") as? String
                    // Reviews show only for the exact string "true".
                    this.hasReviews = hasReviews == "true"
                    setReviews()
                    val hasTable = remoteConfig?.dataMap?.get("has_table") as? String
                    // The table defaults to shown: a missing key gives true, while any present
                    // value other than "true" hides it.
                    this.hasTable = hasTable?.equals("true")?:true
                    setTable()
                    // Products are requested only after the flow's flags have been applied, so the
                    // reviews and the table can appear while prices are still loading.
                    Adapty.getPaywallProducts(flow) { result ->
                        if (isDestroyed || isFinishing) return@getPaywallProducts
                        // A failed product load switches the subscribe button into retry mode
                        // instead of leaving the spinner running.
                        if (result !is AdaptyResult.Success) {
                            showPaywallLoadError()
                            return@getPaywallProducts
                        }
                        val paywallProducts = result.value
                        products = paywallProducts
                        // When the value is null, the spinner stays up and no prices are drawn.
                        if (paywallProducts != null) {
                            binding.am3LoadingL.removeAllViews()
                            binding.am3LoadingL.visibility = View.GONE
                            // Ids in the sub4 to sub7 families without 'lt', and any sub10 or
                            // sub11 id, are stored as vendor id ':' base plan id. For example,
                            // vendor 'a.sub4' with base plan 'm1' gives 'a.sub4:m1', and a null
                            // base plan gives 'a.sub4:null'. Every other product uses its bare
                            // vendor id. A repeated key replaces the earlier product but keeps
                            // that entry's original position.
                            for (product in paywallProducts) {
                                if (
                                    (product.vendorProductId.contains("sub4") ||
                                    product.vendorProductId.contains("sub5")) &&
                                    !product.vendorProductId.contains("lt")) {
                                    val id = product.vendorProductId +
                                            ":" + product.subscriptionDetails?.basePlanId
                                    mapOfPro[id] = product
                                } else if (
                                    (product.vendorProductId.contains("sub6") ||
                                    product.vendorProductId.contains("sub7")) &&
                                    !product.vendorProductId.contains("lt")) {
                                    val id = product.vendorProductId +
                                            ":" + product.subscriptionDetails?.basePlanId
                                    mapOfPro[id] = product
                                } else if (product.vendorProductId.contains("sub10")) {
                                    val basePlanId = product.vendorProductId +
                                            ":" + product.subscriptionDetails?.basePlanId
                                    mapOfPro[basePlanId] = product
                                } else if (product.vendorProductId.contains("sub11")) {
                                    val basePlanId = product.vendorProductId +
                                            ":" + product.subscriptionDetails?.basePlanId
                                    mapOfPro[basePlanId] = product
                                } else {
                                    mapOfPro[product.vendorProductId] = product
                                }
                            }
                            setPrices()
                        }
                        // The flow view is logged only for users without pro, and only after the
                        // products have loaded successfully.
                        if (!isProEnabled) Adapty.logShowFlow(flow)
                    }
                }

                is AdaptyResult.Error -> {
                    showPaywallLoadError()
                }
            }
        }
    }
    /**
     * Set only when the intent carries IS_ONBOARDING; initNoExitMode does nothing otherwise.
     */
    private var isOnBoardingPw = false
    /**
     * Runs after initActivityData, so its fixed paywall name replaces the one chosen there. It
     * also shows a button that simply closes the screen, and makes OB the main label that
     * setSelectedCardPrice falls back to.
     */
    private fun initOnBoardingPW() {
        if (intent.hasExtra(IS_ONBOARDING)) {
            isOnBoardingPw = true
            paywallName = "testPwv01Ob.v5"
            binding.am3SubscribeLater.visibility = View.VISIBLE
            binding.am3SubscribeLater.setOnClickListener {
                finish()
            }
            mainButtonText = ButtonClass.OB
            setButtonText(ButtonClass.OB)
        }
    }
    /**
     * For onboarding only, hides the later button, the info menu item and the up arrow. After
     * obTimeoutToShow seconds it brings back the menu item and the arrow, but not the later
     * button; a value of 10 gives a 10000 ms delay. The lifecycleScope coroutine is cancelled if
     * the activity is destroyed first.
     */
    private fun initNoExitMode() {
        if (isOnBoardingPw) {
            binding.am3SubscribeLater.visibility = View.INVISIBLE
            isMenuInfoVisible = false
            invalidateMenu()
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            lifecycleScope.launch {
                delay((obTimeoutToShow * 1000).toLong())
                if (isDestroyed || isFinishing) return@launch
                showExitUI()
            }
        }
    }

    /**
     * Shows the info item again by rebuilding the menu, which reads isMenuInfoVisible, and brings
     * back the up arrow.
     */
    private fun showExitUI() {
        isMenuInfoVisible = true
        invalidateOptionsMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        Log.d("sost", "shown")
    }
    private fun setBg() {
        binding.am2Bg1.setImageResource(R.drawable.am2_bg_male)
    }

    /**
     * Button text saved before the first load error, so that a retry can put it back.
     */
    private var savedSubscribeText: CharSequence? = null
    /**
     * While true, the subscribe button reloads the paywall instead of buying.
     */
    private var isInRetryMode = false
    /**
     * Only the first error in a row saves the button text. Otherwise a second error would save the
     * 'try again' text itself and lose the original label.
     */
    private fun showPaywallLoadError() {
        if (isDestroyed || isFinishing) return
        if (!isInRetryMode) savedSubscribeText = binding.am3SubscribeText.text
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.GONE
        binding.am3SubscribeText.text = getString(R.string.try_again)
        isInRetryMode = true
        MUtils.toast(this, getString(R.string.money_universal_load_error))
    }
    /**
     * Restore treats the 'premium' access level as the entitlement. When that level is active, its
     * vendor id is stored through Money.setProEnabled even if the activity is already closing.
     * Dialogs, toasts and re-enabling the controls are skipped in that case.
     */
    private fun initRestore() {
        binding.am3Restore.setOnClickListener {
            if (isBillingInFlight) return@setOnClickListener
            startBilling()
            Adapty.restorePurchases { result ->
                when (result) {
                    is AdaptyResult.Success -> {
                        val profile = result.value
                        if (profile.accessLevels["premium"]?.isActive == true) {
                            val id = profile.accessLevels["premium"]?.vendorProductId ?: ""
                            Money.setProEnabled(this, id)
                            if (!isDestroyed && !isFinishing) showPremiumDialog()
                        } else {
                            if (!isDestroyed && !isFinishing) MUtils.toast(this, getString(R.string.am3RestoreNo))
                        }
                        if (!isDestroyed && !isFinishing) finishBilling()
                    }
                    is AdaptyResult.Error -> {
                        if (!isDestroyed && !isFinishing) {
                            MUtils.toast(this, getString(R.string.restore_error_message))
                            finishBilling()
                        }
                    }
                }
            }
        }
    }
    /**
     * Sticky: once any product reports a free trial, every later check returns true. It therefore
     * means a trial was seen on some product, not necessarily on the selected card.
     */
    private var hasTrial = false
    /**
     * Looks only at the first introductory phase. A FREE_TRIAL payment mode counts as a trial and
     * sets trialLength to 5; any other mode, or no phase at all, counts as none.
     */
    private fun isProductHasTrial(product: AdaptyPaywallProduct): Boolean {
        if (hasTrial) return true
        val freePhase = product.subscriptionDetails?.introductoryOfferPhases?.firstOrNull()
        return if (freePhase?.paymentMode == AdaptyProductDiscountPhase.PaymentMode.FREE_TRIAL) {
            trialLength = 5
            Log.d("sosMoney", "${product.vendorProductId} has trial")
            true
        } else {
            Log.d("sosMoney", "${product.vendorProductId} has no trial")
            false
        }
    }
    /**
     * Trial days formatted into the trial texts; nothing in this class sets it to anything but 5.
     */
    private var trialLength = 5
    /**
     * Seconds before the exit controls reappear in no-exit mode; remote config values are bounded
     * by OB_TIMEOUT_MIN and OB_TIMEOUT_MAX.
     */
    private var obTimeoutToShow = 3
    private val OB_TIMEOUT_MIN = 0
    private val OB_TIMEOUT_MAX = 30
    /**
     * Default button label for cards without trial or active-state text: OB for onboarding,
     * CONTINUE otherwise.
     */
    private var mainButtonText = ButtonClass.CONTINUE
    enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }
    /**
     * Read by onCreateOptionsMenu each time the menu is rebuilt through invalidateMenu or
     * invalidateOptionsMenu.
     */
    private var isMenuInfoVisible = true
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_money, menu)
        menu.findItem(R.id.menu_money_info)?.isVisible = isMenuInfoVisible
        return true
    }

    /**
     * The info item opens FaqActivity, and the up arrow closes the paywall through finish.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_money_info -> {
                FaqActivity.start(this)
                true
            }
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private var hasReviews = false
    private var hasTable = false
    /**
     * Shows or hides the reviews carousel. The adapter, spacing and snap helper are set only on
     * the first visible call, so a later call cannot attach them twice.
     */
    fun setReviews() {
        if (hasReviews) {
            binding.amReviewsRV.visibility = View.VISIBLE
            binding.amReviewsRVText.visibility = View.VISIBLE
            if (!reviewsSetUpDone) {
                binding.amReviewsRV.adapter = ProReviewAdapter(this)
                addHorizontalEmptySpacing(binding.amReviewsRV, 16)
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.amReviewsRV)
                reviewsSetUpDone = true
            }
        } else {
            binding.amReviewsRV.visibility = View.GONE
            binding.amReviewsRVText.visibility = View.GONE
        }
    }
    /**
     * Rebuilds the comparison table from scratch on each call. removeAllViews runs first so rows
     * never duplicate, then one header and one row per string in proTablev2 are inflated straight
     * into the container.
     */
    fun setTable() {
        if (hasTable) {
            binding.amTable.visibility = View.VISIBLE
            binding.amTableText.visibility = View.VISIBLE
            binding.amTableContainer.removeAllViews()
            val inflater = LayoutInflater.from(this)
            // Header
            ListProTableHeaderBinding
                .inflate(inflater, binding.amTableContainer, true)

// Rows
            val labels = resources.getStringArray(R.array.proTablev2)
            val freeFlags = listOf(
                true);
            labels.forEachIndexed { index, label ->
                val row = ListProTableBinding
                    .inflate(inflater, binding.amTableContainer, true)

                row.lptName.text = label
                // getOrNull gives null past the end of freeFlags, and freeFlags has a single
                // entry. Only the first row therefore gets the yes icon at full opacity; every
                // other row gets the no icon at half opacity.
                val freeOk = freeFlags.getOrNull(index) == true
                row.lptFree.setImageResource(
                    if (freeOk) R.drawable.ic_pro_table_yes else R.drawable.ic_pro_table_no
                )
                row.lptFree.alpha = if (freeOk) 1f else 0.5f
            }
        } else {
            binding.amTable.visibility = View.GONE
            binding.amTableText.visibility = View.GONE
        }
    }
    /**
     * Cards that got a trial comment during the last setPrices run; the list is cleared at the
     * start of each run.
     */
    private val cardsWithTrials = ArrayList<Int>()
    /**
     * Writes titles and prices onto the three cards from mapOfPro. hasLifetime picks the layout:
     * without it the cards show period plans, with it cards 0 and 1 hold subscriptions and card 2
     * the lifetime product. Products are visited in map order, so when two products target the
     * same view, the later one's text stays.
     */
    fun setPrices() {
        binding.am3SubsL.visibility = View.VISIBLE
        cardsWithTrials.clear()
        // The presence of any one of these four keys switches every card, and the selection logic,
        // to the lifetime layout.
        hasLifetime =
            mapOfPro.containsKey(Money.skuALL[2]) ||
                    mapOfPro.containsKey(Money.skuSubs[14]) ||
                    mapOfPro.containsKey(Money.skuSubs[20]) ||
                    mapOfPro.containsKey(Money.skuALL[3])
        // Either id supplies a crossed-out old price for card 2; in the lifetime layout it also
        // decides whether the am3L3Off badge shows.
        hasStrikeOutPrice =
            mapOfPro.containsKey("taltelin.mkegel.pro4") ||
                    mapOfPro.containsKey("taltelin.mkegel.pro7")
        for (product in mapOfPro) {
            if (!hasLifetime) {
                // The weekly plan sits on card 0 with no per-period line.
                if (product.key==Money.skuSubs11[0]) {
                    binding.am3L1Title.text = getString(R.string.proPeriodWeek)
                    binding.am3L1P.text = product.value.price.localizedString
                    binding.am3L1PM.visibility = View.GONE
                } else if (product.key==Money.skuSubs11[1]) {
                    if (mapOfPro.containsKey(Money.skuSubs11[0])) {
                        binding.am3L2Title.text = getString(R.string.proPeriod1)
                        binding.am3L2P.text = product.value.price.localizedString
                        binding.am3L2PM.text = moneyHelper.getPricePerPeriod(
                            product.value.price,
                            MoneyHelper.PricePeriod.M1,
                            MoneyHelper.PricePeriodRequiered.W
                        )
                        hasTrial = isProductHasTrial(product.value)
                    } else {
                        binding.am3L1Title.text = getString(R.string.proPeriod1)
                        binding.am3L1P.text = product.value.price.localizedString
                        binding.am3L1PM.text = moneyHelper.getPricePerPeriod(
                            product.value.price,
                            MoneyHelper.PricePeriod.M1,
                            MoneyHelper.PricePeriodRequiered.W
                        )
                        hasTrial = isProductHasTrial(product.value)
                    }
                } else if (product.key==Money.skuSubs11[2]) {
                    binding.am3L2Title.text = getString(R.string.proPeriod3)
                    binding.am3L2P.text = product.value.price.localizedString
                    binding.am3L2PM.text = moneyHelper.getPricePerPeriod(
                        product.value.price,
                        MoneyHelper.PricePeriod.M3,
                        MoneyHelper.PricePeriodRequiered.W
                    )
                    hasTrial = isProductHasTrial(product.value)
                } else if (product.key==Money.skuSubs11[3] || product.key==Money.skuSubs11[4]) {
                    binding.am3L3Title.text = getString(R.string.proPeriod12)
                    binding.am3L3P.text = product.value.price.localizedString
                    binding.am3L3PM.text = moneyHelper.getPricePerPeriod(
                        product.value.price,
                        MoneyHelper.PricePeriod.M12,
                        MoneyHelper.PricePeriodRequiered.W
                    )
                    hasTrial = isProductHasTrial(product.value)
                } else if (product.key=="taltelin.mkegel.pro4") {
                    binding.am3L3POld.visibility = View.VISIBLE
                    binding.am3L3POld.text = MUtils2.setStrikeOutSpan(product.value.price.localizedString)
                } else if (
                    product.key==Money.skuSubs[0] ||
                    product.key==Money.skuSubs[3] ||
                    product.key==Money.skuSubs[6] ||
                    product.key==Money.skuSubs[9] ||
                    product.key==Money.skuSubs[15])
                {
                    // Older monthly ids replace only card 0's price, leaving its title and
                    // per-period line as they were.
                    binding.am3L1P.text = product.value.price.localizedString
                } else if (
                    product.key==Money.skuSubs[1] ||
                    product.key==Money.skuSubs[4] ||
                    product.key==Money.skuSubs[7] ||
                    product.key==Money.skuSubs[10] ||
                    product.key==Money.skuSubs[16])
                {
                    // Older three-month ids fill card 1's price and its per-period line for an M3
                    // period.
                    binding.am3L2P.text = product.value.price.localizedString
                    binding.am3L2PM.text = moneyHelper.getPricePerPeriod(product.value.price,
                        MoneyHelper.PricePeriod.M3)
                } else if (
                    product.key==Money.skuSubs[2] ||
                    product.key==Money.skuSubs[5] ||
                    product.key==Money.skuSubs[8] ||
                    product.key==Money.skuSubs[11] ||
                    product.key==Money.skuSubs[17])
                {
                    binding.am3L3P.text = product.value.price.localizedString
                    binding.am3L3PM.text = moneyHelper.getPricePerPeriod(product.value.price,
                        MoneyHelper.PricePeriod.M12)
                }

            } else {
                // In the lifetime layout, both strike-out ids write the crossed-out price on card
                // 2.
                if (product.key=="taltelin.mkegel.pro4" || product.key=="taltelin.mkegel.pro7") {
                    binding.am3L3POld.visibility = View.VISIBLE
                    binding.am3L3POld.text = MUtils2.setStrikeOutSpan(product.value.price.localizedString)
                } else if (
                    product.key==Money.skuSubs[9] ||
                    product.key==Money.skuSubs[12] ||
                    product.key==Money.skuSubs[18] ||
                    product.key==Money.skuSubs[21]) {
                    // Monthly plans take card 0 without a per-period line.
                    binding.am3L1Title.text = getString(R.string.proPeriod1)
                    binding.am3L1P.text = product.value.price.localizedString
                    binding.am3L1PM.visibility = View.GONE
                } else if (
                    product.key==Money.skuSubs[10] ||
                    product.key==Money.skuSubs[19]
                ) {//M3
                    binding.am3L2Title.text = getString(R.string.proPeriod3)
                    binding.am3L2P.text = product.value.price.localizedString
                    binding.am3L2PM.text = moneyHelper.getPricePerPeriod(product.value.price, MoneyHelper.PricePeriod.M3)
                } else if (product.key==Money.skuSubs[4]) {
                    binding.am3L1PM.visibility = View.VISIBLE
                    binding.am3L1Title.text = getString(R.string.proPeriod3)
                    binding.am3L1P.text = product.value.price.localizedString
                    binding.am3L1PM.text = moneyHelper.getPricePerPeriod(product.value.price, MoneyHelper.PricePeriod.M3)
                } else if (
                    product.key==Money.skuSubs[5] ||
                    product.key==Money.skuSubs[13]) // m12
                {
                    binding.am3L2Title.text = getString(R.string.proPeriod12)
                    binding.am3L2P.text = product.value.price.localizedString
                    binding.am3L2PM.text = moneyHelper.getPricePerPeriod(product.value.price, MoneyHelper.PricePeriod.M12)
                } else if (
                    product.key==Money.skuSubs[22] //M12
                ) {
                    binding.am3L2Title.text = getString(R.string.proPeriod12)
                    binding.am3L2P.text = product.value.price.localizedString
                    binding.am3L2PM.text = moneyHelper.getPricePerPeriod(product.value.price, MoneyHelper.PricePeriod.M12)
                    // This yearly plan is the only card whose trial state is drawn here. With a
                    // trial, card 1 gets a comment formatted with trialLength (for example 5), and
                    // index 1 is recorded in cardsWithTrials.
                    hasTrial = isProductHasTrial(product.value)
                    if (hasTrial) {
                        binding.am3L2TitleComment.visibility = View.VISIBLE
                        binding.am3L2TitleComment.text =
                            String.format(getString(R.string.am3TrialComment), trialLength)
                        cardsWithTrials.add(1)
                    } else {
                        binding.am3L2TitleComment.visibility = View.GONE
                    }
                } else if (
                    product.key==Money.skuALL[2] ||
                    product.key==Money.skuSubs[14]||
                    product.key==Money.skuSubs[20])
                {
                    binding.am3L3Title.text = getString(R.string.lifetime)
                    binding.am3L3P.text = product.value.price.localizedString
                    binding.am3L3PM.visibility = View.GONE
                } else if (
                    product.key==Money.skuALL[3])
                {
                    binding.am3L3Title.text = getString(R.string.lifetime)
                    binding.am3L3P.text = product.value.price.localizedString
                    binding.am3L3PM.visibility = View.GONE
                    // This lifetime id also controls the badge: it shows with its comment when a
                    // strike-out price exists. Otherwise the badge is INVISIBLE, so it still takes
                    // its layout space.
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
        // Users without an owned plan on a card get card 2 preselected. The next two calls refresh
        // the texts and the pulse even when the selection was already set.
        if (activeProductIdId == -1) setFirstCardSelection()
        setSelectedCardPrice()
        updatePulseState()
    }

    /**
     * Vendor product id stored for a pro user; empty otherwise.
     */
    private var activeProductId = ""
    /**
     * Card index of the owned plan, 0 to 2, or -1 when it maps to no card. setSelectedCardPrice
     * compares it with the selected card to label the button as active or change.
     */
    private var activeProductIdId = -1
    /**
     * Card currently selected, 0 to 2, or -1 to show only the active-premium texts.
     */
    private var selectedCardId = 1
    /**
     * Key in mapOfPro of the product the subscribe button will buy; empty until a card matches a
     * loaded product.
     */
    private var selectedProductId = ""

    private fun setFirstCardSelection() {
        setSelectedCard(2)
    }
    /**
     * Maps a card index to its payment comment; any other value, including -1, falls back to the
     * third comment.
     */
    private fun getPeriodForCardPrice(selectedCardId: Int) : String {
        return when (selectedCardId) {
            0 -> getString(R.string.am3PayComment1)
            1 -> getString(R.string.am3PayComment2)
            2 -> getString(R.string.am3PayComment3)
            else -> getString(R.string.am3PayComment3)
        }
    }
    /**
     * The range check reads the stored selection, not the argument. Once setData has stored -1,
     * every call is ignored, including the card 2 preselection, and the cards stay in the active
     * state.
     */
    private fun setSelectedCard(selectedCardId: Int){
        if (this.selectedCardId>=0 && this.selectedCardId<3) {
            this.selectedCardId = selectedCardId
            if (selectedCardId == 0) {
                binding.am3L1Icon.setImageResource(R.drawable.money_checked)
            } else {
                binding.am3L1Icon.setImageResource(R.drawable.money_not_checked)
            }
            if (selectedCardId == 1) {
                binding.am3L2Icon.setImageResource(R.drawable.money_checked)
            } else {
                binding.am3L2Icon.setImageResource(R.drawable.money_not_checked)
            }
            if (selectedCardId == 2) {
                binding.am3L3Icon.setImageResource(R.drawable.money_checked)
            } else {
                binding.am3L3Icon.setImageResource(R.drawable.money_not_checked)
            }
            setSelectedCardPrice()
            updatePulseState()
        }
    }
    /**
     * Sets selectedProductId and the payment comment and button texts for the selected card. The
     * loop visits every product and acts on the ones whose key belongs to that card; when several
     * match, the last one in map order sets the final texts.
     */
    private fun setSelectedCardPrice(){
        // ═══════════════ Кейс 1: lifetime ═══════════════
        var isSelected = false
        // With -1 (see setData), only the active-premium texts are shown. The subscribe listener
        // also refuses to buy while the selection is out of this range.
        if (selectedCardId<0 || selectedCardId>=3) {
            binding.am3SubscribeText.text = getString(R.string.am3SubscribeActive)
            binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
            return
        }
        // In the lifetime layout, only some branches set the button text; the others keep whatever
        // label the button already had.
        if (hasLifetime) {
            for (product in mapOfPro) {
                when (product.key) {
                    Money.skuSubs[9] -> {if (selectedCardId==0) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON1)
                        isSelected = true
                    } }
                    Money.skuSubs[21] -> {
                        if (selectedCardId==0) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON1)
                            setButtonText(mainButtonText)
                            isSelected = true
                        }
                    }
                    Money.skuSubs[10]-> {if (selectedCardId==1) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON3)
                        isSelected = true
                    } }
                    Money.skuSubs[18] -> {if (selectedCardId==0) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON1)
                        isSelected = true
                    } } // M1
                    Money.skuSubs[19] -> {if (selectedCardId==1) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON3)
                        isSelected = true
                    } } // M3
                    Money.skuSubs[12] -> {if (selectedCardId==0) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON1)
                        isSelected = true
                    } } // M1
                    // skuSubs[4] answers for card 0 here, matching where setPrices draws it in
                    // this layout.
                    Money.skuSubs[4] -> {if (selectedCardId==0) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON3)
                        isSelected = true
                    } } // M3
                    Money.skuSubs[5] -> { if (selectedCardId == 1) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON12)
                        isSelected = true
                    } }
                    Money.skuSubs[13] -> { if (selectedCardId == 1) {
                        selectedProductId = product.key
                        setPayComment(PayComment.MON12)
                        isSelected = true
                    } }
                    // When a trial has been seen, card 1 shows the trial comment and the trial
                    // button; trialLength 5 gives a 5-day text in both.
                    Money.skuSubs[22] -> {
                        if (selectedCardId == 1) {
                            selectedProductId = product.key
                            isSelected = true
                            if (hasTrial) {
                                setPayComment(PayComment.MON12Trial, trialLength)
                                setButtonText(ButtonClass.TRIAL, trialLength)
                            } else {
                                setPayComment(PayComment.MON12)
                                setButtonText(mainButtonText)
                            }
                        }
                    }
                    Money.skuALL[2], Money.skuSubs[14], Money.skuSubs[20] -> {if (selectedCardId==2) {
                            selectedProductId = product.key
                            setPayComment(PayComment.LT)
                            isSelected = true
                        }
                    }
                    Money.skuALL[3] -> {if (selectedCardId==2) {
                        selectedProductId = product.key
                        setPayComment(PayComment.LT)
                        setButtonText(mainButtonText)
                        isSelected = true
                    } }
                }
            }
        } else {
// ═══════════════ Кейс 2: все остальные ═══════════════
            for (product in mapOfPro) {
                // For each card, activeProductIdId decides the button. If it equals this card, the
                // button shows the active label; another card index shows the change label; -1
                // shows the trial or main text. Example: a user who owns card 1's plan and taps
                // card 2 gets the yearly comment with the gift line and the change label.
                when (product.key) {
                    Money.skuSubs11[0] -> {
                        if (selectedCardId == 0) {
                            selectedProductId = product.key
                            setPayComment(PayComment.WEEK1)
                            when(activeProductIdId) {
                                0 -> {
                                    // The active text replaces the period comment that
                                    // setPayComment has just written.
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                1, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)

                                else -> setButtonText(mainButtonText)
                            }
                            isSelected = true
                        }
                    }

                    Money.skuSubs11[1] -> {
                        // The monthly plan answers for card 1 only when the weekly plan exists,
                        // and for card 0 only when it does not, mirroring where setPrices draws
                        // it.
                        if (selectedCardId == 1 && mapOfPro.containsKey(Money.skuSubs11[0])) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON1)
                            when(activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                0, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)

                                else -> {
                                    if (hasTrial) {
                                        setPayComment(PayComment.MON1Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(PayComment.MON1)
                                        setButtonText(mainButtonText) }
                                }
                            }
                            isSelected = true
                        }
                        if (selectedCardId == 0 && !mapOfPro.containsKey(Money.skuSubs11[0])) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON1)
                            when(activeProductIdId) {
                                0 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                1, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)

                                else -> {
                                    if (hasTrial) {
                                        setPayComment(PayComment.MON1Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(PayComment.MON1)
                                        setButtonText(mainButtonText) }
                                }
                            }
                            isSelected = true
                        }
                    }

                    Money.skuSubs11[2] -> {
                        if (selectedCardId == 1) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON3)
                            when(activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                0, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)

                                else -> {
                                    if (hasTrial) {
                                        setPayComment(PayComment.MON3Trial, trialLength)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(PayComment.MON3)
                                        setButtonText(mainButtonText) }
                                }
                            }
                            isSelected = true
                        }
                    }


                    Money.skuSubs11[3], Money.skuSubs11[4] -> {
                        if (selectedCardId == 2) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON12, isWelkomeOfferAdd = true)
                            when(activeProductIdId) {
                                2 -> {
                                    binding.am3PayComment.text = getString(R.string.proActiveSub)
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                0, 1 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)

                                else -> {
                                    if (hasTrial) {
                                        setPayComment(PayComment.MON12Trial, trialLength, isWelkomeOfferAdd = true)
                                        setButtonText(ButtonClass.TRIAL, trialLength)
                                    } else {
                                        setPayComment(PayComment.MON12, isWelkomeOfferAdd = true)
                                        setButtonText(mainButtonText) }
                                }
                            }
                            isSelected = true
                        }
                    }

                    // These older ids handle only the active and change cases. With no owned plan,
                    // the button keeps its previous label.
                    Money.skuSubs[0],
                    Money.skuSubs[3],
                    Money.skuSubs[6],
                    Money.skuSubs[9],
                    Money.skuSubs[15] -> {
                        if (selectedCardId == 0) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON1)
                            when(activeProductIdId) {
                                0 -> {
                                    // getPeriodForCardPrice receives the owned card index, so the
                                    // comment names the owned period rather than the tapped one.
                                    binding.am3PayComment.text = String.format(getString(R.string.proActuveSubtextNoWeb), getPeriodForCardPrice(activeProductIdId))
                                    setButtonText(ButtonClass.ACTIVE)
                                }

                                1, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)
                            }
                            isSelected = true
                        }
                    }

                    Money.skuSubs[1],
                    Money.skuSubs[4],
                    Money.skuSubs[7],
                    Money.skuSubs[10],
                    Money.skuSubs[16] -> {
                        if (selectedCardId == 1) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON3)
                            when(activeProductIdId) {
                                1 -> {
                                    binding.am3PayComment.text = String.format(getString(R.string.proActuveSubtextNoWeb), getPeriodForCardPrice(activeProductIdId))
                                    // Unlike card 0, this sets the active label directly, leaving
                                    // the trial add-on's visibility untouched.
                                    binding.am3SubscribeText.text = getString(R.string.am3SubscribeActive)
                                }

                                0, 2 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)
                            }
                            isSelected = true
                        }
                    }

                    Money.skuSubs[2],
                    Money.skuSubs[5],
                    Money.skuSubs[8],
                    Money.skuSubs[11],
                    Money.skuSubs[17] -> {
                        if (selectedCardId == 2) {
                            selectedProductId = product.key
                            setPayComment(PayComment.MON12)
                            when(activeProductIdId) {
                                2 -> {
                                    binding.am3PayComment.text = String.format(getString(R.string.proActuveSubtextNoWeb), getPeriodForCardPrice(activeProductIdId))
                                    binding.am3SubscribeText.text = getString(R.string.am3SubscribeActive)
                                }

                                0, 1 -> binding.am3SubscribeText.text =
                                    getString(R.string.am3SubscribeChange)
                            }
                            isSelected = true
                        }
                    }
                }
            }
        }
        // No product matched the selected card, for example card 0 while the map holds only yearly
        // and lifetime products. A neutral comment then replaces any stale one.
        if (!isSelected) {
            binding.am3PayComment.text = getString(R.string.am3PayComment0)
        }
    }
    /**
     * Non-null while the success dialog is showing; showPremiumDialog returns early then, so
     * restore and purchase cannot stack two dialogs.
     */
    private var proObtainedDialog: DialogProObtained? = null
    private var isProEnabled = false
    private var hasLifetime = false
    private var hasStrikeOutPrice = false
    private var premiumFeatureName = ""
    private var paywallName = ""
    /**
     * Closing the dialog through its update callback clears the reference and then closes the
     * paywall.
     */
    private fun showPremiumDialog() {
        if (proObtainedDialog != null) return
        proObtainedDialog = DialogProObtained(this, object : DialogProObtained.DialogProObtainedListener{
            override fun update() {
                proObtainedDialog = null
                finish()
            }
        })
    }
    /**
     * Replaces the goal-based title when Money reports pro.
     */
    fun setProView() {
        if (Money.isProEnabled(this)) binding.amTitle.text = getString(R.string.amTitleHasPro)
    }
    /**
     * The title pair and four benefit texts are picked from the user's onboarding goals through
     * MoneyHelper, so maleFeatureDescs must hold at least four entries.
     */
    private fun setScreenTexts() {
        @Suppress("SpellCheckingInspection")
        val goals = ObFragment1.getGoals(this)
        val paywallTitle = moneyHelper.getPaywall2TitleResByGoal(goals)
        binding.amTitle.setText(paywallTitle.first)
        binding.am3Title2.setText(paywallTitle.second)
        val maleFeatureDescs = moneyHelper.getMalePaywallFeatureDescResByGoal(goals)
        binding.amBenefit1.setText(maleFeatureDescs[0])
        binding.amBenefit2.setText(maleFeatureDescs[1])
        binding.amBenefit3.setText(maleFeatureDescs[2])
        binding.amBenefit4.setText(maleFeatureDescs[3])
        // The proof title resource is parsed as HTML so that its markup renders as styling.
        binding.amProofTitle.text = Html.fromHtml(getString(R.string.amProofTitlev2))
    }
    enum class PayComment {
        LOADIMG, MON1, MON3, MON12, LT, MON1Trial, MON3Trial, MON12Trial, WEEK1
    }
    /**
     * Each tap builds a new DialogMoreFeatures with this activity.
     */
    private fun setMoreScreen() {
        binding.amMore.setOnClickListener {
            DialogMoreFeatures(this)
        }
    }
    /**
     * Starts on card 1, then for a pro user lets Money.getActiveProductIdId pick the state. A
     * result of 3 sets both indices to -1; 0 to 2 selects that card and marks it as owned;
     * anything else keeps card 1 with no owned card. The rest of the method wires card taps, the
     * link texts and the subscribe button.
     */
    private fun setData() {
        selectedCardId = 1
        if (isProEnabled) {
            val pro = Money.getActiveProductIdId(activeProductId)
            if (pro == 3) {
                selectedCardId = -1
                activeProductIdId = -1
            } else if (pro >= 0 && pro < 3) {
                activeProductIdId = pro
                selectedCardId = pro
            } else {
                activeProductIdId = -1
                selectedCardId = 1
            }
        }

        binding.am3L1.setOnClickListener{
            setSelectedCard(0)
        }
        binding.am3L2.setOnClickListener{
            setSelectedCard(1)
        }
        binding.am3L3.setOnClickListener{
            setSelectedCard(2)
        }
        // The restore, policy and terms texts get an underline span built by MUtils2.
        binding.am3Restore.text = MUtils2.setUnderlineSpan(getString(R.string.am3Restorev2))
        binding.am3Policy.text = MUtils2.setUnderlineSpan(getString(R.string.am3Privacyv2))
        binding.am3Terms.text = MUtils2.setUnderlineSpan(getString(R.string.am3Termsv2))
        binding.am3Policy.setOnClickListener{
            MUtils2.followLink(this, "https://app-vendor.example/privacy-policy")
        }
        binding.am3Terms.setOnClickListener{
            MUtils2.followLink(this, "https://app-vendor.example/terms")
        }
        // In retry mode a tap reloads the paywall. Otherwise it buys only when no billing call
        // runs, a card is selected and the chosen key is in mapOfPro.
        binding.am3SubscribeL.setOnClickListener{
            if (isInRetryMode) {
                initAdapty()
            } else if (!isBillingInFlight && selectedCardId>=0 && selectedCardId<3 && selectedProductId!="" && mapOfPro.containsKey(selectedProductId)) {
                val product = mapOfPro[selectedProductId]
                val id = product?.vendorProductId
                val subId = product?.subscriptionDetails?.basePlanId
                Log.d("sosMoney", "try to buy = $id - $subId")
                product?.let { prod ->
                    startBilling()
                    Adapty.makePurchase(this, prod) { result ->
                        when (result) {
                            is AdaptyResult.Success -> {
                                if (isDestroyed || isFinishing) return@makePurchase
                                val purchaseResult = result.value
                                when (purchaseResult) {
                                    is AdaptyPurchaseResult.Success -> {
                                        val profile = purchaseResult.profile
                                        // The purchase counts only if the 'premium' access level
                                        // is active; otherwise the pending message is shown.
                                        if (profile.accessLevels["premium"]?.isActive == true) {
                                            val vendorProductId = profile.accessLevels["premium"]?.vendorProductId
                                            // The stored plan follows what the profile reports. An
                                            // empty id stores empty strings, and the bought
                                            // product stores its own base plan. A different id
                                            // takes the base plan of the first matching entry in
                                            // products, or null when none matches.
                                            when {
                                                vendorProductId.isNullOrEmpty() -> {
                                                    Money.setProEnabled(this, "", "")
                                                }
                                                vendorProductId == prod.vendorProductId -> {
                                                    Money.setProEnabled(this, vendorProductId, prod.subscriptionDetails?.basePlanId)
                                                }
                                                else -> {
                                                    val basePlanId = products?.find { it.vendorProductId == vendorProductId }?.subscriptionDetails?.basePlanId
                                                    Money.setProEnabled(this, vendorProductId, basePlanId)
                                                }
                                            }
                                            // A successful purchase shows the dialog and logs the
                                            // source name taken from the intent.
                                            showPremiumDialog()
                                            FALogEvent.logEventProStarted(this, premiumFeatureName)
                                        } else {
                                            MUtils.toast(this, getString(R.string.purchase_pending_message))
                                        }
                                    }
                                    is AdaptyPurchaseResult.UserCanceled -> {
                                        MUtils.toast(this, getString(R.string.purchase_canceled_message))
                                    }
                                    is AdaptyPurchaseResult.Pending -> {
                                        MUtils.toast(this, getString(R.string.purchase_pending_message))
                                    }
                                }
                                // Reached for each purchase outcome above, so the controls come
                                // back after a cancel or a pending result too.
                                finishBilling()
                            }
                            is AdaptyResult.Error -> {
                                if (!isDestroyed && !isFinishing) {
                                    MUtils.toast(this, getString(R.string.purchase_error_message))
                                    finishBilling()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Sets the main button label and shows am3SubscribeAdder only for TRIAL. days fills the trial
     * text: TRIAL with 5 formats amSubscribeTrial with 5, and the default of 7 applies when no
     * count is passed.
     */
    private fun setButtonText(type: ButtonClass, days: Int = 7) {
        binding.am3SubscribeAdder.visibility = View.GONE
        binding.am3SubscribeText.text = when(type) {
            ButtonClass.OB -> getString(R.string.amBecomePremiumOB)
            ButtonClass.CONTINUE -> getString(R.string.continueGo)
            ButtonClass.TRIAL -> {
                binding.am3SubscribeAdder.visibility = View.VISIBLE
                String.format(getString(R.string.amSubscribeTrial), days)
            }

            ButtonClass.ACTIVE -> {
                getString(R.string.am3SubscribeActive)
            }
        }
    }

    /**
     * Sets both the small rules text, through setGpText, and the payment comment. Yearly plans can
     * prepend a gift line, lifetime always does, and the trial variants format days into their
     * strings.
     */
    private fun setPayComment(type: PayComment, days: Int = 5, isWelkomeOfferAdd: Boolean = false) {
        setGpText(type)
        binding.am3PayComment.text = when (type) {
            PayComment.LOADIMG -> getString(R.string.am3PayCommentWait)
            PayComment.MON1 -> getString(R.string.am3PayCommentMon1)
            PayComment.MON3 -> getString(R.string.am3PayCommentMon3)
            PayComment.MON12 -> if (isWelkomeOfferAdd) "🎁 ${getString(R.string.am3PayCommentGift)}\n\n${getString(R.string.am3PayCommentMon12)}" else getString(R.string.am3PayCommentMon12)
            PayComment.LT -> "🎁 ${getString(R.string.am3PayCommentGift)}\n\n${getString(R.string.am3PayCommentLt)}"
            PayComment.MON1Trial -> String.format(getString(R.string.am3PayCommentMon1Trial), days)
            PayComment.MON3Trial -> String.format(getString(R.string.am3PayCommentMon3Trial), days)
            PayComment.MON12Trial -> {
                val trialText = String.format(
                    getString(R.string.am3PayCommentMon12Trial),
                    days
                )
                if (isWelkomeOfferAdd) "🎁 ${getString(R.string.am3PayCommentGift)}\n\n$trialText"
                else trialText
            }
            PayComment.WEEK1 -> getString(R.string.am3PayCommentWeek)
        }
    }

    /**
     * Picks the rules text: lifetime gets its own text, the trial variants get the trial text, and
     * every other type gets the plain subscription text.
     */
    fun setGpText(type: PayComment) {
        binding.am3Rules.text = when (type) {
            PayComment.LOADIMG -> getString(R.string.am3GpSub)
            PayComment.MON1 -> getString(R.string.am3GpSub)
            PayComment.MON3 -> getString(R.string.am3GpSub)
            PayComment.MON12 -> getString(R.string.am3GpSub)
            PayComment.LT -> getString(R.string.am3GpLt)
            PayComment.MON1Trial -> getString(R.string.am3GpSubTrial)
            PayComment.MON3Trial -> getString(R.string.am3GpSubTrial)
            PayComment.MON12Trial -> getString(R.string.am3GpSubTrial)
            PayComment.WEEK1 -> getString(R.string.am3GpSub)
        }
    }
}
