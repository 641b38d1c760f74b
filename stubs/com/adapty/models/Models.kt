// Stand-in for the Adapty SDK: the model classes the app reads.
package com.adapty.models

import java.math.BigDecimal
import java.math.RoundingMode

class AdaptyConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) { fun build() = AdaptyConfig(apiKey) }
}

class AdaptyProfile(
    val profileId: String,
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevel>,
) {
    class AccessLevel(val id: String, val isActive: Boolean, val isLifetime: Boolean, val vendorProductId: String)
    enum class Gender { MALE, FEMALE, OTHER }
}

class AdaptyProfileParameters private constructor(val gender: AdaptyProfile.Gender?, val customAttributes: Map<String, Any>) {
    class Builder {
        private var gender: AdaptyProfile.Gender? = null
        private val attrs = mutableMapOf<String, Any>()
        fun withGender(gender: AdaptyProfile.Gender) = apply { this.gender = gender }
        fun withCustomAttribute(key: String, value: String) = apply { attrs[key] = value }
        fun build() = AdaptyProfileParameters(gender, attrs.toMap())
    }
}

class AdaptyAttributionSource(val source: String)

class AdaptyRemoteConfig(val locale: String, val dataMap: Map<String, Any>)

class AdaptyFlow(val name: String, val remoteConfigs: List<AdaptyRemoteConfig>) {
    val remoteConfig get() = remoteConfigs.firstOrNull()
}

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit, val numberOfUnits: Int)

class AdaptyProductDiscountPhase(
    val paymentMode: PaymentMode,
    val numberOfPeriods: Int,
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod,
) {
    enum class PaymentMode { FREE_TRIAL, PAY_AS_YOU_GO, PAY_UPFRONT, UNKNOWN }
}

class AdaptyProductSubscriptionDetails(
    val basePlanId: String,
    val subscriptionPeriod: AdaptyProductSubscriptionPeriod,
    val introductoryOfferPhases: List<AdaptyProductDiscountPhase>,
)

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val paywallName: String,
    val price: Price,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
) {
    class Price(val amount: BigDecimal, val localizedString: String, val currencyCode: String, val currencySymbol: String) {
        fun divide(divisor: BigDecimal, scale: Int, roundingMode: RoundingMode): BigDecimal = amount.divide(divisor, scale, roundingMode)
    }
    val localizedPrice get() = price.localizedString
    val currencySymbol get() = price.currencySymbol
}

sealed class AdaptyPurchaseResult {
    /** Older callers read the access levels straight from the purchase result. */
    val accessLevels get() = (this as? Success)?.profile?.accessLevels.orEmpty()
    class Success(val profile: AdaptyProfile) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()
    object Pending : AdaptyPurchaseResult()
}

class AdaptySubscriptionUpdateParameters(val oldSubVendorProductId: String, val replacementMode: ReplacementMode) {
    enum class ReplacementMode { WITHOUT_PRORATION, CHARGE_PRORATED_PRICE, DEFERRED }
}

class AdaptyPurchaseParameters private constructor(val subscriptionUpdateParams: AdaptySubscriptionUpdateParameters?) {
    class Builder {
        private var update: AdaptySubscriptionUpdateParameters? = null
        fun withSubscriptionUpdateParams(params: AdaptySubscriptionUpdateParameters) = apply { update = params }
        fun build() = AdaptyPurchaseParameters(update)
    }
    companion object { val Empty = AdaptyPurchaseParameters(null) }
}
