package taltelin.kegel.exercises.classes.money

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import org.json.JSONObject

/*
 * Winback offer cycle:
 *   ARMED -> RIPE -> window started on first display -> (purchase | window expiry -> closed)
 *   a closed cycle starts a cooldown, after which a new cycle can be armed (at most maxOffers cycles).
 *
 * All state lives in SharedPreferences ("myprefs").
 */
class WinbackOfferManager(val context: Context) {

    enum class Surface { BANNER, PAYWALL }

    /**
     * Parsed once per instance: a later updateConfig writes prefs, but this instance keeps the
     * config it already read.
     */
    private val config: Config by lazy { parseConfig(prefs().getString(KEY_CONFIG, "")) }

    fun updateConfig(rawValue: Any?) {
        val raw = when (rawValue) {
            is String -> rawValue
            is Map<*, *> -> runCatching { JSONObject(rawValue).toString() }.getOrDefault("")
            else -> ""
        }
        Log.d(TAG, "updateConfig: ${raw.ifBlank { "empty -> disabled" }}")
        prefs().edit { putString(KEY_CONFIG, raw) }
    }

    val pwName: String get() = config.pwName

    /** offer buy sku for the current cycle; falls back to the base sku if the 2nd one is unset */
    val buySku: String
        get() = if (cycleCount >= 1 && config.buySku2.isNotBlank()) config.buySku2 else config.buySku

    /** strike sku for the current cycle; falls back to the base pair if 2nd pair is unset */
    val strikeSku: String
        get() = if (cycleCount >= 1 && config.strikeSku2.isNotBlank()) config.strikeSku2
        else config.strikeSku

    /** arms a new cycle when a main paywall is shown (not for RESTORE) */
    fun onMainPaywallShown(sourceName: String) {
        if (!config.enabled || sourceName == "RESTORE" || Money.isProEnabled(context)) return
        // Expiry runs first, so a lapsed window is closed and its cooldown starts before the arm
        // checks.
        expireIfNeeded()
        // Only one cycle at a time; an existing arm is never reset.
        if (armedAt != 0L) return
        // With max_offers 0, no cycle is ever armed.
        if (cycleCount >= config.maxOffers) return
        if (System.currentTimeMillis() < cooldownUntil) return
        Log.d(TAG, "armed from $sourceName")
        prefs().edit {
            putLong(KEY_ARMED_AT, System.currentTimeMillis())
            putBoolean(KEY_RIPE_LOGGED, false) // each new cycle may log winback_ripe again
            putBoolean(KEY_AUTO_SHOWN, false) // a fresh cycle auto-shows on its first trigger again
        }
        FALogEvent.logEventWinbackArmed(context, sourceName)
    }

    /** call when the offer banner or paywallWinback is actually displayed */
    fun onOfferSurfaceShown(surface: Surface) {
        if (!config.enabled || Money.isProEnabled(context)) return
        expireIfNeeded()
        // Any paywall display marks auto-show as fired, even before the offer is ripe.
        if (surface == Surface.PAYWALL) prefs().edit { putBoolean(KEY_AUTO_SHOWN, true) }
        // The window starts once per cycle, only after ripening.
        if (windowStart != 0L || !isRipe()) return
        Log.d(TAG, "window started from ${surface.name}")
        prefs().edit { putLong(KEY_WINDOW_START, System.currentTimeMillis()) }
        FALogEvent.logEventWinbackShown(context, surface.name)
    }

    /**
     * Seconds left in the offer window. Before the offer is first displayed the full window length
     * is returned while a cycle is armed, otherwise 0.
     */
    fun getWindowRemainingSeconds(): Int {
        expireIfNeeded()
        val start = windowStart
        // The maximum is 720 * 3600 = 2_592_000 seconds, which fits in Int.
        if (start == 0L) return if (armedAt != 0L) config.windowHours * 3600 else 0
        val remainingMs = start + config.windowHours * HOUR_MS - System.currentTimeMillis()
        // A window past its end returns 0, never a negative value.
        return (remainingMs / 1000).coerceAtLeast(0).toInt()
    }

    fun isOfferVisible(): Boolean {
        if (!config.enabled || Money.isProEnabled(context)) return false
        expireIfNeeded()
        // A started window stays visible until expiry, whether or not the ripe check still holds.
        if (windowStart != 0L) return true
        val ripe = isRipe()
        // winback_ripe is logged only once per cycle, however often this is polled
        if (ripe && !prefs().getBoolean(KEY_RIPE_LOGGED, false)) {
            prefs().edit { putBoolean(KEY_RIPE_LOGGED, true) }
            FALogEvent.logEventWinbackRipe(context)
        }
        return ripe
    }

    /** auto-navigate to paywallWinback only on the first trigger after the offer became visible */
    fun shouldAutoShowOffer(): Boolean = isOfferVisible() && !prefs().getBoolean(KEY_AUTO_SHOWN, false)

    /** RESTORE never redirects to the winback offer */
    fun shouldRedirectToOffer(source: MoneySourceToBuy): Boolean =
        source != MoneySourceToBuy.RESTORE && isOfferVisible()

    /** successful purchase anywhere ends the current cycle */
    fun onPurchaseCompleted() {
        if (armedAt == 0L && windowStart == 0L) return
        // never shown yet (no active window): purchase elsewhere only cancels the arm
        if (windowStart == 0L) {
            Log.d(TAG, "arm cleared by purchase (offer was never shown)")
            // The arm is dropped without counting a cycle or starting a cooldown, so the next main
            // paywall can arm again.
            prefs().edit {
                putLong(KEY_ARMED_AT, 0L)
                putBoolean(KEY_RIPE_LOGGED, false)
                putBoolean(KEY_AUTO_SHOWN, false)
            }
            return
        }
        Log.d(TAG, "cycle closed by purchase")
        closeCycle()
    }

    /**
     * With ripen_h 24, a cycle armed at T is ripe from T + 86_400_000 ms. With ripen_h 0, it is
     * ripe as soon as it is armed.
     */
    private fun isRipe(): Boolean = armedAt != 0L && System.currentTimeMillis() >= armedAt + config.ripenHours * HOUR_MS

    private fun expireIfNeeded() {
        val start = windowStart
        if (start == 0L) return
        // Int hours times a Long constant is computed in Long, so 720 h (2_592_000_000 ms) cannot
        // overflow.
        if (System.currentTimeMillis() >= start + config.windowHours * HOUR_MS) {
            Log.d(TAG, "cycle closed by window expiry")
            closeCycle()
        }
    }

    private fun closeCycle() {
        prefs().edit {
            // Once the count reaches 1, buySku and strikeSku switch to the _2 skus when those are
            // set.
            putInt(KEY_CYCLES, cycleCount + 1)
            // The cooldown is counted from the close time: 7 days adds 604_800_000 ms.
            putLong(KEY_COOLDOWN_UNTIL, System.currentTimeMillis() + config.cooldownDays * DAY_MS)
            putLong(KEY_ARMED_AT, 0L)
            putLong(KEY_WINDOW_START, 0L)
            putBoolean(KEY_RIPE_LOGGED, false)
            putBoolean(KEY_AUTO_SHOWN, false)
        }
    }

    private fun prefs(): SharedPreferences = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    private fun parseConfig(raw: String?): Config {
        if (raw.isNullOrBlank()) return DISABLED_CONFIG
        // Malformed JSON falls back to the disabled config instead of throwing.
        return runCatching {
            val json = JSONObject(raw)
            val buySku = json.optString("buy_sku")
            // The offer stays disabled without a buy sku, even if "enabled" is true.
            Config(
                enabled = json.optBoolean("enabled", false) && buySku.isNotBlank(),
                ripenHours = json.optInt("ripen_h", DEFAULT_RIPEN_H).coerceIn(0, 720),
                windowHours = json.optInt("window_h", DEFAULT_WINDOW_H).coerceIn(1, 720),
                cooldownDays = json.optInt("cooldown_d", DEFAULT_COOLDOWN_D).coerceIn(0, 365),
                maxOffers = json.optInt("max_offers", DEFAULT_MAX_OFFERS).coerceIn(0, 100),
                pwName = json.optString("pw_name").ifBlank { "pwWinback01" },
                buySku = buySku,
                strikeSku = json.optString("strike_sku"),
                buySku2 = json.optString("buy_sku_2"),
                strikeSku2 = json.optString("strike_sku_2")
            )
        }.getOrDefault(DISABLED_CONFIG)
    }

    /**
     * These read prefs on every access, so state written by another instance is seen at once.
     */
    private val armedAt get() = prefs().getLong(KEY_ARMED_AT, 0L)
    private val windowStart get() = prefs().getLong(KEY_WINDOW_START, 0L)
    private val cycleCount get() = prefs().getInt(KEY_CYCLES, 0)
    private val cooldownUntil get() = prefs().getLong(KEY_COOLDOWN_UNTIL, 0L)

    data class Config(
        val enabled: Boolean,
        val ripenHours: Int,
        val windowHours: Int,
        val cooldownDays: Int,
        val maxOffers: Int,
        val pwName: String,
        val buySku: String,
        val strikeSku: String,
        val buySku2: String,
        val strikeSku2: String
    )

    companion object {
        private const val TAG = "WinbackOffer"
        const val REMOTE_CONFIG_KEY = "winback_config"

        // SharedPreferences keys
        private const val KEY_CONFIG = "wbConfig"
        private const val KEY_ARMED_AT = "wbArmedAt"
        private const val KEY_WINDOW_START = "wbWindowStartedAt"
        private const val KEY_CYCLES = "wbCycleCount"
        private const val KEY_COOLDOWN_UNTIL = "wbCooldownUntil"
        private const val KEY_RIPE_LOGGED = "wbRipeLogged" // winback_ripe already emitted for this cycle
        private const val KEY_AUTO_SHOWN = "wbAutoShown" // paywallWinback auto-navigation already fired

        private const val DEFAULT_RIPEN_H = 24
        private const val DEFAULT_WINDOW_H = 48
        private const val DEFAULT_COOLDOWN_D = 7
        private const val DEFAULT_MAX_OFFERS = 2

        private const val HOUR_MS = 3_600_000L
        private const val DAY_MS = 86_400_000L

        private val DISABLED_CONFIG = Config(false, DEFAULT_RIPEN_H, DEFAULT_WINDOW_H, DEFAULT_COOLDOWN_D, DEFAULT_MAX_OFFERS, "pwWinback01", "", "", "", "")
    }
}
