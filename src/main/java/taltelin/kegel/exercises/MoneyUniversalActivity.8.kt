package taltelin.kegel.exercises

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import kotlinx.coroutines.Job
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ActivityMoneyUniversalBinding
import taltelin.kegel.exercises.helpers.MUtils2

class MoneyUniversalActivity : AppCompatActivity() {

    companion object {
        fun check(activity: Activity) {
            // Opens the same screen with RESTORE as the source; no detail extra is sent.
            startMe(activity, MoneySourceToBuy.RESTORE)
        }

        fun startMe(activity: Activity, premiumFeature: MoneySourceToBuy, sourceDetail: String = "") {
            val i = Intent(activity, MoneyUniversalActivity::class.java)
            // The enum's name is stored, not its ordinal, so renaming a MoneySourceToBuy constant
            // changes the value this screen receives.
            i.putExtra("moneySourceCode", premiumFeature.name)
            // An empty detail is left out entirely, so the receiving screen finds no extra rather
            // than an empty string.
            if (sourceDetail.isNotEmpty()) {
                i.putExtra("moneySourceDetail", sourceDetail)
            }
            activity.startActivity(i)
            MUtils2.overrideOpen(activity)
        }
    }

    private data class ComparisonPeriod(
        val unit: AdaptyPeriodUnit,
        val unitsCount: Int,
    )

    private enum class ButtonClass {
        OB, CONTINUE, TRIAL, ACTIVE
    }

    private lateinit var binding: ActivityMoneyUniversalBinding
    private var shineJob: Job? = null

    override fun onResume() {
        super.onResume()
        // The subscribe button only shines while no lifetime purchase is active.
        if (!isLifetimePurchaseActive()) {
            shineJob = with(MUtils2) { binding.am3SubscribeL.startAutoShine(lifecycleScope = lifecycleScope) }
        }
        // Runs on every resume, whether or not the shine was started.
        updateSelectedBadgeAnimation()
    }

    data class ProductCardUi(
        val product: AdaptyPaywallProduct,
        val productKey: String,
        val title: String,
        val periodLabelForComment: String,
        val periodUnit: AdaptyPeriodUnit?,
        val periodUnitsCount: Int,
        val durationInDays: Int,
        val isLifetime: Boolean,
        val hasTrial: Boolean,
        val trialDays: Int,
        val discountPercent: Int?,
        val oldPriceSourceProduct: AdaptyPaywallProduct? = null,
        val priceText: String,
        val oldPriceText: CharSequence?,
        val pricePerPeriodText: String?,
        val isWelcomeOffer: Boolean = false,
    )

    private data class CanonicalSubscriptionPeriod(val unit: AdaptyPeriodUnit, val unitsCount: Int)

}
