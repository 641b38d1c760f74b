/*
 * Parses paywall settings from a JSON string or a map into product keys and a per-product discount
 * map. Input that fails to parse, or of any other type, yields the all-default config.
 */
package taltelin.kegel.exercises.classes.money

import org.json.JSONObject
import kotlin.math.absoluteValue

data class MoneyUniversalRemoteConfig(
    val selectedProductKey: String? = null,
    val welcomeProductKey: String? = null,
    val discountsByProductKey: Map<String, Int> = emptyMap(),
) {
    companion object {
        /**
         * Keeps a percent only if it is nonzero with an absolute value under 100: 15 and -20 pass,
         * while 0, 100 and null give null.
         */
        fun normalizeDiscountPercent(percent: Int?): Int? = percent?.takeIf { it != 0 && it.absoluteValue < 100 }

        fun from(value: Any?): MoneyUniversalRemoteConfig {
            val json = runCatching {
                when (value) {
                    is String -> JSONObject(value)
                    is Map<*, *> -> JSONObject(value)
                    else -> null
                }
            }.getOrNull() ?: return MoneyUniversalRemoteConfig()
            val discounts = json.optJSONObject("discounts")
            // optString returns an empty string for a missing key, which ifBlank turns into null;
            // a non-numeric discount reads as 0 and is dropped.
            return MoneyUniversalRemoteConfig(
                selectedProductKey = json.optString("selected_product").ifBlank { null },
                welcomeProductKey = json.optString("welcome_product").ifBlank { null },
                discountsByProductKey = discounts?.keys()?.asSequence()
                    ?.mapNotNull { k -> normalizeDiscountPercent(discounts.optInt(k))?.let { k to it } }?.toMap() ?: emptyMap(),
            )
        }
    }
}
