package taltelin.kegel.exercises

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.PagerSnapHelper
import com.adapty.models.AdaptyPaywallProduct
import kotlinx.coroutines.Job
import taltelin.kegel.exercises.classes.money.DialogMoreFeatures
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.ProReviewAdapter
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.databinding.ItemMoneyUniversalCardBinding
import taltelin.kegel.exercises.databinding.ListProTableBinding
import taltelin.kegel.exercises.databinding.ListProTableHeaderBinding
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.addHorizontalEmptySpacing
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

// This file holds one section of the activity that drives the money (paywall) screen.
// It covers the paywall texts, the review and comparison-table blocks, the subscribe and
// restore button states, and the lifetime-active view. Members declared in other sections:
//   private fun getActiveVendorProductId(): String
//   private fun getMoneyHelper(): MoneyHelper
//   private fun initLoadingSpinner()
//   private fun isStoredLifetimePurchase(): Boolean
//   private fun loadPaywallAndProducts(requestedPaywallName: String, isFallbackToMainPaywall: Boolean)
//   private fun updateSelectedCardUi()
//   class ProductCardUi
class MoneyUniversalActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMoneyUniversalBinding

    private enum class ButtonClass {
        OB,
        CONTINUE,
        TRIAL,
        ACTIVE
    }

    private var exitUiShown: Boolean = false
    private var hasReviews: Boolean = false
    private var hasTable: Boolean = false
    private var isBillingInProgress: Boolean = false
    private var isProEnabled: Boolean = false
    private var isProductsLoading: Boolean = false
    private var isRetryInProgress: Boolean = false
    private var isReviewsInitialized: Boolean = false
    private var shineJob: Job? = null

    private var purchaseCards: List<ProductCardUi> = emptyList()
    private val cardBindings = mutableListOf<ItemMoneyUniversalCardBinding>()
    private var selectedCardIndex: Int = -1

    private var activeProductId: String = ""

    private var paywallName: String = ""
    private var currentLoadedPaywallName: String = ""
    private var isMenuInfoVisible: Boolean = true

    private fun retryLoadPaywall() {
        // Ignores repeated retries while one is already running.
        if (isRetryInProgress) return
        isRetryInProgress = true
        // Reloads the last loaded paywall, or the requested one if nothing has loaded yet.
        val reloadPaywallName = currentLoadedPaywallName.ifEmpty { paywallName }
        binding.am3LoadingL.removeAllViews()
        binding.am3LoadingL.visibility = View.VISIBLE
        initLoadingSpinner()
        // Passes false, so the reload may still fall back to the main paywall.
        loadPaywallAndProducts(reloadPaywallName, false)
    }

    private fun selectCard(index: Int) {
        // The selection is frozen while a purchase is running.
        if (isBillingInProgress) return
        // Out-of-range indexes are ignored, including the -1 "no selection" value.
        if (index !in purchaseCards.indices) return
        selectedCardIndex = index
        updateSelectedCardUi()
    }

    private fun setBg() {
        binding.am2Bg1.setImageResource(R.drawable.am2_bg_male)
    }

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

    private fun setButtonText(type: ButtonClass, amount: Int = 7) {
        // The adder is hidden by default and shown only for TRIAL.
        binding.am3SubscribeAdder.visibility = View.GONE
        val text = when (type) {
            ButtonClass.OB -> getString(R.string.continueGo)
            ButtonClass.CONTINUE -> getString(R.string.continueGo)
            ButtonClass.TRIAL -> {
                binding.am3SubscribeAdder.visibility = View.VISIBLE
                // The amount fills the format argument in amSubscribeTrial, e.g. 7 for the
                // default.
                String.format(getString(R.string.amSubscribeTrial), amount)
            }

            ButtonClass.ACTIVE -> getString(R.string.am3SubscribeActive)
        }
        binding.am3SubscribeText.text = text
    }

    private fun setMoreScreen() {
        binding.amMore.setOnClickListener { DialogMoreFeatures(this) }
    }

    private fun setProView() {
        if (Money.isProEnabled(this)) {
            binding.amTitle.text = getString(R.string.amTitleHasPro)
        }
    }

    private fun setReviews() {
        if (hasReviews) {
            binding.amReviewsRV.visibility = View.VISIBLE
            binding.amReviewsRVText.visibility = View.VISIBLE
            // Adapter, spacing and snap helper are set once; attaching a second PagerSnapHelper
            // throws IllegalStateException, and spacing would stack.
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

    private fun setScreenTexts() {
        val goals = ObFragment1.getGoals(this)
        val titles = getMoneyHelper().getPaywall2TitleResByGoal(goals)
        binding.amTitle.setText(titles.first)
        binding.am3Title2.setText(titles.second)

        val benefits = getMoneyHelper().getMalePaywallFeatureDescResByGoal(goals)
        // Needs at least four entries; a shorter list throws IndexOutOfBoundsException.
        binding.amBenefit1.setText(benefits[0])
        binding.amBenefit2.setText(benefits[1])
        binding.amBenefit3.setText(benefits[2])
        binding.amBenefit4.setText(benefits[3])

        binding.amProofTitle.text = MUtils2.getHtml(getString(R.string.amProofTitlev2))
    }

    /**
     * Touches only the subscribe button; restore and the cards keep their state.
     */
    private fun setSubscribeButtonEnabled(enabled: Boolean) {
        binding.am3SubscribeL.isEnabled = enabled
        binding.am3SubscribeL.isClickable = enabled
    }

    private fun setTable() {
        if (hasTable) {
            binding.amTable.visibility = View.VISIBLE
            binding.amTableText.visibility = View.VISIBLE
            // Cleared first so a repeated call rebuilds the header and rows instead of appending a
            // second set.
            binding.amTableContainer.removeAllViews()
            val inflater = LayoutInflater.from(this)
            ListProTableHeaderBinding.inflate(inflater, binding.amTableContainer, true)
            val list = resources.getStringArray(R.array.proTablev2)
            // One entry, so only the first table row shows the "yes" icon; every later row gets
            // "no" at half alpha.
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
     * Returns true only on a first load, in switch mode, with a non-blank active id, when the
     * loaded list is empty or lacks the active product.
     */
    private fun shouldFallbackToMainPaywall(
        loadedProducts: List<AdaptyPaywallProduct>,
        isFallbackToMainPaywall: Boolean
    ): Boolean {
        // A load that is already the fallback never asks for another, so the fallback cannot
        // repeat.
        if (isFallbackToMainPaywall) return false
        if (!shouldUseSubscriptionSwitchMode()) return false

        val activeId = getActiveVendorProductId()
        if (activeId.isBlank()) return false

        if (loadedProducts.isEmpty()) return true

        return loadedProducts.none { it.vendorProductId == activeId }
    }

    /**
     * Switch mode needs Pro on and a known active product, and never applies to a stored lifetime
     * purchase.
     */
    private fun shouldUseSubscriptionSwitchMode(): Boolean {
        return isProEnabled && activeProductId.isNotBlank() && !isStoredLifetimePurchase()
    }

    /**
     * A lifetime card is never a subscription update, even in switch mode.
     */
    private fun shouldUseSubscriptionUpdate(selectedCard: ProductCardUi): Boolean {
        return shouldUseSubscriptionSwitchMode() && !selectedCard.isLifetime()
    }

    private fun showExitUI() {
        exitUiShown = true
        isMenuInfoVisible = true
        // Rebuilds the options menu so it reflects isMenuInfoVisible.
        invalidateOptionsMenu()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun showLifetimeActiveState() {
        isProductsLoading = false
        binding.amActiveSubscriptionInfo.visibility = View.GONE
        binding.am3SubsL.visibility = View.GONE

        binding.am3Rules.text = getString(R.string.am3GpLt)
        binding.am3PayComment.text = getString(R.string.am3PayCommentHasLifetimePremium)
        setButtonText(ButtonClass.ACTIVE)
        // A lifetime owner has nothing to buy, so the button stays disabled.
        setSubscribeButtonEnabled(false)
        // Stops the button shine animation, if one is running.
        shineJob?.cancel()
    }

}
