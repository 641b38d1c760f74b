/*
 * Turns Adapty paywall prices into display text and maps paywall goals to string resources.
 * getPricePerPeriod takes the product's billing period and the period the caller wants the price
 * shown per, then either returns the store's own localized string or divides the amount with
 * getApproxPricePeriodData. That method formats the result in the device locale's currency style,
 * and resolveFractionDigits sets how many decimals to show based on the amount's size. Other
 * methods build billing-period labels, compute a whole-number discount percentage, and pick
 * resource ids from a goal number. All visible text comes from the resources of the context given
 * to the constructor.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import taltelin.kegel.exercises.R

class MoneyHelper(val context: Context) {
    /**
     * Divisors used by getPricePerPeriod to spread one billing period's price over a shorter one.
     */
    private val WEEKS_IN_YEAR = BigDecimal("52")
    private val MONTHS_IN_YEAR = BigDecimal("12")
    private val MONTHS_IN_3MONTH = BigDecimal("3")
    private val WEEKS_IN_MONTH = BigDecimal("4.34524")
    private val DAYS_IN_WEEK = BigDecimal(7)
    private val DAYS_IN_MONTH = BigDecimal("30.4375")
    private val DAYS_IN_YEAR = BigDecimal(365)
    private val WEEKS_IN_3MONTH = BigDecimal(13)
    /**
     * The billing period of the product being priced; getPricePerPeriod always shows LT and W at
     * the store's own price.
     */
    enum class PricePeriod{LT, M12, M3, M1, W}
    /**
     * The period the caller wants the price shown per; NONE always keeps the full store price.
     */
    enum class PricePeriodRequiered{NONE, M1, W}
    /**
     * Returns "≈ " plus the amount divided by divisor plus per, e.g. 59.99 / 12 = 4.99916667,
     * which is under 10, so it gets 2 decimals and shows as 5.00. A zero divisor, or a locale
     * format that isn't a DecimalFormat, falls back to the store string.
     */
    private fun getApproxPricePeriodData(price: AdaptyPaywallProduct.Price, divisor: BigDecimal, per: String, locale: Locale = Locale.getDefault()): String {
        if (divisor.signum() == 0) return price.localizedString

        val value = price.amount.divide(divisor, 8, RoundingMode.HALF_UP)
        val fractionDigits = resolveFractionDigits(value, price)

        val format = NumberFormat.getCurrencyInstance(locale) as? DecimalFormat ?: return price.localizedString

        // Currency.getInstance throws for a code that is not ISO 4217; the locale's currency is
        // then kept and only its symbol is replaced with the store's symbol.
        runCatching {
            format.currency = Currency.getInstance(price.currencyCode)
        }.onFailure {
            val symbols = format.decimalFormatSymbols
            symbols.currencySymbol = price.currencySymbol
            format.decimalFormatSymbols = symbols
        }

        // Setting the same minimum and maximum keeps trailing zeros, so 4.99916667 shows as 5.00
        // and not 5.
        format.minimumFractionDigits = fractionDigits
        format.maximumFractionDigits = fractionDigits
        format.roundingMode = RoundingMode.HALF_UP

        return "≈ ${format.format(value)}$per"
    }
    /**
     * An unknown currency code counts as 2 decimals. A zero-decimal currency such as JPY always
     * gets 0. Otherwise 120.5 gets 0 decimals, 25.3 gets 1 and 4.99 gets 2.
     */
    private fun resolveFractionDigits(value: BigDecimal, price: AdaptyPaywallProduct.Price): Int {
        val currencyDigits = runCatching {
            Currency.getInstance(price.currencyCode).defaultFractionDigits
        }.getOrDefault(2)

        if (currencyDigits == 0) return 0

        // Чем больше сумма, тем меньше знаков после запятой
        return when {
            value >= BigDecimal("100") -> 0
            value >= BigDecimal("10") -> 1
            else -> 2
        }
    }

    /**
     * A product with no subscription details or no period is labelled lifetime. A single unit uses
     * the fixed per-day, per-week, per-month or per-year strings. Larger counts fill a count
     * template, which is then lowercased and prefixed with "/" (e.g. 3 MONTH). An unknown unit
     * gives "".
     */
    fun getBillingPeriodLabel(product: AdaptyPaywallProduct): String {
        val details = product.subscriptionDetails ?: return context.getString(R.string.am3SubscribeLifetime)
        val sp = details.subscriptionPeriod ?: return context.getString(R.string.am3SubscribeLifetime)
        val n = sp.numberOfUnits

        if (n == 1) {
            return when (sp.unit) {
                AdaptyPeriodUnit.DAY   -> context.getString(R.string.money_universal_per_day)
                AdaptyPeriodUnit.WEEK  -> context.getString(R.string.proPerWeek)
                AdaptyPeriodUnit.MONTH -> context.getString(R.string.proPerMonth)
                AdaptyPeriodUnit.YEAR  -> context.getString(R.string.money_universal_per_year)
                else -> ""
            }
        }

        val tpl = when (sp.unit) {
            AdaptyPeriodUnit.DAY   -> context.getString(R.string.money_universal_period_days,   n)
            AdaptyPeriodUnit.WEEK  -> context.getString(R.string.money_universal_period_weeks,  n)
            AdaptyPeriodUnit.MONTH -> context.getString(R.string.money_universal_period_months, n)
            AdaptyPeriodUnit.YEAR  -> context.getString(R.string.money_universal_period_years,  n)
            else -> return ""
        }
        return "/" + tpl.lowercase(Locale.getDefault())
    }
    /**
     * For example, old 9.99 and new 4.99 give 4.99/9.99 = 0.4995, so 1 − 0.4995 = 0.5005, which
     * rounds to 50. The result is null if the old price isn't positive, the new price is negative,
     * the price didn't drop, or the result rounds outside 1..99. A new price of 0 gives 100 and so
     * returns null.
     */
    fun getDiscountPercent(oldPrice: AdaptyPaywallProduct.Price, newPrice: AdaptyPaywallProduct.Price): Int? {
        val oldAmount = oldPrice.amount
        val newAmount = newPrice.amount
        if (oldAmount.signum() <= 0 || newAmount.signum() < 0) return null
        if (newAmount >= oldAmount) return null

        val ratio = BigDecimal.ONE.subtract(newAmount.divide(oldAmount, 4, RoundingMode.HALF_UP))
        val percent = ratio.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toInt()

        return percent.takeIf { it in 1..99 }
    }

    /**
     * Each goal maps to four feature-description ids; goals 5 and 6 share one list, and any other
     * goal gets goal 1's list.
     */
    fun getMalePaywallFeatureDescResByGoal(goal: Int): List<Int> {
        return when (goal) {
            1 -> listOf(
                R.string.mPaywallFeatureDescGoal1_1,
                R.string.mPaywallFeatureDescGoal1_2,
                R.string.mPaywallFeatureDescGoal1_3,
                R.string.mPaywallFeatureDescGoal1_4
            )

            2 -> listOf(
                R.string.mPaywallFeatureDescGoal2_1,
                R.string.mPaywallFeatureDescGoal2_2,
                R.string.mPaywallFeatureDescGoal2_3,
                R.string.mPaywallFeatureDescGoal2_4
            )

            3 -> listOf(
                R.string.mPaywallFeatureDescGoal3_1,
                R.string.mPaywallFeatureDescGoal3_2,
                R.string.mPaywallFeatureDescGoal3_3,
                R.string.mPaywallFeatureDescGoal3_4
            )

            4 -> listOf(
                R.string.mPaywallFeatureDescGoal4_1,
                R.string.mPaywallFeatureDescGoal4_2,
                R.string.mPaywallFeatureDescGoal4_3,
                R.string.mPaywallFeatureDescGoal4_4
            )

            5, 6 -> listOf(
                R.string.mPaywallFeatureDescGoal56_1,
                R.string.mPaywallFeatureDescGoal56_2,
                R.string.mPaywallFeatureDescGoal56_3,
                R.string.mPaywallFeatureDescGoal56_4
            )

            else -> listOf(
                R.string.mPaywallFeatureDescGoal1_1,
                R.string.mPaywallFeatureDescGoal1_2,
                R.string.mPaywallFeatureDescGoal1_3,
                R.string.mPaywallFeatureDescGoal1_4
            )

        }
    }

    /**
     * Returns the first and second bullet ids for the goal; an unknown goal falls back to goal 1.
     */
    fun getPaywall2FeatureResByGoal(goal: Int): Pair<Int, Int> {
        return when (goal) {
            1 -> R.string.mPaywall2Bullet1GoalMale1 to R.string.mPaywall2Bullet2GoalMale1
            2 -> R.string.mPaywall2Bullet1GoalMale2 to R.string.mPaywall2Bullet2GoalMale2
            3 -> R.string.mPaywall2Bullet1GoalMale3 to R.string.mPaywall2Bullet2GoalMale3
            4 -> R.string.mPaywall2Bullet1GoalMale4 to R.string.mPaywall2Bullet2GoalMale4
            5 -> R.string.mPaywall2Bullet1GoalMale5 to R.string.mPaywall2Bullet2GoalMale5
            6 -> R.string.mPaywall2Bullet1GoalMale6 to R.string.mPaywall2Bullet2GoalMale6
            else -> R.string.mPaywall2Bullet1GoalMale1 to R.string.mPaywall2Bullet2GoalMale1
        }
    }

    /**
     * Returns headline and subheadline ids; an unknown goal falls back to goal 5 here, unlike the
     * goal 1 fallback in the two methods above.
     */
    fun getPaywall2TitleResByGoal(goal: Int): Pair<Int, Int> {
        return when (goal) {
            1 -> R.string.pwHeadlineGoalMale1 to R.string.pwSubheadlineGoalMale1
            2 -> R.string.pwHeadlineGoalMale2 to R.string.pwSubheadlineGoalMale2
            3 -> R.string.pwHeadlineGoalMale3 to R.string.pwSubheadlineGoalMale3
            4 -> R.string.pwHeadlineGoalMale4 to R.string.pwSubheadlineGoalMale4
            5 -> R.string.pwHeadlineGoalMale5 to R.string.pwSubheadlineGoalMale5
            6 -> R.string.pwHeadlineGoalMale6 to R.string.pwSubheadlineGoalMale6
            else -> R.string.pwHeadlineGoalMale5 to R.string.pwSubheadlineGoalMale5
        }
    }

    /**
     * Drops a zero fraction from a store price string, e.g. "$5.00" gives "$5" and "9,00 €" gives
     * "9 €"; "4,99 €" and "1,000" stay as they are.
     */
    fun clearPrice(price: String) = price.replace(Regex("[.,]00(?!\\d)"), "")

    /**
     * The requested period defaults to monthly. For example, an M3 price of 29.99 asked per week
     * is 29.99 / 13 = 2.30692308, which shows as "≈ 2.31" followed by the per-week text. Cases
     * where the periods already match, or where no conversion is defined, return the store string.
     */
    fun getPricePerPeriod(price: AdaptyPaywallProduct.Price, currentPeriod: PricePeriod, requieredPeriod : PricePeriodRequiered = PricePeriodRequiered.M1):String{
        return when(currentPeriod){
            PricePeriod.LT -> price.localizedString
            PricePeriod.M12 -> when(requieredPeriod){
                PricePeriodRequiered.NONE -> price.localizedString
                PricePeriodRequiered.M1 -> getApproxPricePeriodData(price, MONTHS_IN_YEAR, context.getString(R.string.proPerMonth))
                PricePeriodRequiered.W -> getApproxPricePeriodData(price, WEEKS_IN_YEAR, context.getString(R.string.proPerWeek))
            }
            PricePeriod.M1 -> when(requieredPeriod){
                PricePeriodRequiered.NONE -> price.localizedString
                PricePeriodRequiered.M1 -> price.localizedString
                PricePeriodRequiered.W -> getApproxPricePeriodData(price, WEEKS_IN_MONTH, context.getString(R.string.proPerWeek))
            }
            PricePeriod.M3 -> when(requieredPeriod){
                PricePeriodRequiered.NONE -> price.localizedString
                PricePeriodRequiered.M1 -> getApproxPricePeriodData(price, MONTHS_IN_3MONTH, context.getString(R.string.proPerMonth))
                PricePeriodRequiered.W -> getApproxPricePeriodData(price, WEEKS_IN_3MONTH, context.getString(R.string.proPerWeek))
            }
            PricePeriod.W -> price.localizedString
        }
    }
}
