// Stand-in for the Adapty SDK: no store behind it; the profile has no access level, flows and products fail to load, purchase and restore answer unpaid.
package com.adapty

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyAttributionSource
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyFlow
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.models.AdaptyPurchaseParameters
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import java.util.UUID

object Adapty {
    private val profile = AdaptyProfile(UUID.randomUUID().toString(), null, emptyMap())

    private fun <T> post(callback: (AdaptyResult<T>) -> Unit, result: AdaptyResult<T>) {
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    private fun noStore(what: String) = AdaptyResult.Error(AdaptyError("No store available: $what"))

    fun activate(context: Context, config: AdaptyConfig) {}

    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) = post(callback, AdaptyResult.Success(profile))

    fun setOnProfileUpdatedListener(listener: ((AdaptyProfile) -> Unit)?) {}

    fun getFlow(placementId: String, callback: (AdaptyResult<AdaptyFlow>) -> Unit) = post(callback, noStore(placementId))

    fun getPaywall(placementId: String, callback: (AdaptyResult<AdaptyFlow>) -> Unit) = getFlow(placementId, callback)

    fun getPaywallProducts(flow: AdaptyFlow, callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit) =
        post(callback, noStore(flow.name))

    fun logShowFlow(flow: AdaptyFlow) {}

    fun logShowPaywall(flow: AdaptyFlow) = logShowFlow(flow)

    fun makePurchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        params: AdaptyPurchaseParameters = AdaptyPurchaseParameters.Empty,
        callback: (AdaptyResult<AdaptyPurchaseResult>) -> Unit
    ) = post(callback, noStore(product.vendorProductId))

    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) = post(callback, AdaptyResult.Success(profile))

    fun updateProfile(params: AdaptyProfileParameters, callback: (AdaptyError?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null) }
    }

    fun updateAttribution(attribution: Any, source: AdaptyAttributionSource, callback: (AdaptyError?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(null) }
    }
}
