/*
 * Wraps the Appodeal SDK for one activity: setup with a consent check, interstitial and rewarded
 * video display, and native ad binding. The first constructor is for general use: it seeds the
 * "canShowInTime" preference and initializes when ads apply. The second serves rewarded flows: it
 * stores a callback and initializes only if rewarded video is not yet initialized. Rewards reach
 * the caller only after setRewardedCallBacks registers a listener; clearRewardedCallBacks removes
 * it and the callback. showInterstitial reads and refreshes "canShowInTime" to space out
 * interstitials.
 */
package taltelin.kegel.exercises.classes.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeMediaViewContentType
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.appodeal.ads.initializing.ApdInitializationError
import com.appodeal.consent.ConsentInfoUpdateCallback
import com.appodeal.consent.ConsentManager
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.ads.nativead.NativeAdViewContentStream
import com.appodeal.ads.nativead.NativeAdViewNewsFeed
import com.google.firebase.analytics.FirebaseAnalytics
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.helpers.MUtils
import java.util.Calendar

class AdsMain {
    var activity: Activity
    private var rewardedResult: AdsRewardedResult? = null
    /**
     * showInterstitial may set this to true once the user turns ad-free, and nothing in this class
     * sets it back to false.
     */
    var hasPro: Boolean
    var needUpdateNativeOnstart = true
    /**
     * Queried on each access rather than cached, so it reflects the SDK's current load state.
     */
    private val isRewardedLoaded: Boolean
        get() = Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)

    private fun setAppStart() {
        val startClock = MUtils.getCalendarTime("")
        // Shifted back two minutes, the same span as the 120-second wait that showInterstitial
        // checks against this key.
        startClock.add(Calendar.MINUTE, -2)
        val sharedPreferences = activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("canShowInTime", MUtils.getDateLine(startClock, MUtils.DateType.DB))
        editor.apply()
    }

    fun clearRewardedCallBacks() {
        rewardedResult = null
        // Passing null detaches the listener, so a finished video no longer calls into this
        // instance.
        Appodeal.setRewardedVideoCallbacks(null)
    }

    constructor(activity: Activity) {
        this.activity = activity
        // Uses isAdsFree, which covers pro status and the first hours. The rewarded constructor
        // checks only the pro flag, so a new user can still get rewarded videos early.
        hasPro = Ads.isAdsFree(activity)
        if (!hasPro) {
            Log.d("sosads","init ads global" )
            setAppStart()
            initAds(activity)
        }
    }

    constructor(activity: Activity, rewardedResult: AdsRewardedResult?) {
        this.activity = activity
        hasPro = Money.isProEnabled(activity)
        this.rewardedResult = rewardedResult
        if (!hasPro) {
            // initAds requests all four ad types, so an earlier init from the other constructor or
            // Ads makes this one unnecessary.
            if (!Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)) {
                initAds(activity)
            }
        }
    }

    fun setRewardedCallBacks() {
        // Only onRewardedVideoFinished acts, and it does nothing while rewardedResult is null or
        // cleared.
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {

            }

            override fun onRewardedVideoFailedToLoad() {
            }

            override fun onRewardedVideoShown() {
            }

            override fun onRewardedVideoShowFailed() {
            }

            override fun onRewardedVideoFinished(amount: Double, currency: String) {
                rewardedResult?.apply {
                    result()
                }
            }

            override fun onRewardedVideoClosed(finished: Boolean) {
            }

            override fun onRewardedVideoExpired() {
            }

            override fun onRewardedVideoClicked() {
            }
        })
    }

    /**
     * Checks in order: ad-free status, a loaded interstitial, then, with withDelay, the 120-second
     * gate on "canShowInTime". Only a shown ad resets the timestamp, so refused attempts do not
     * restart the wait. Returns true only when show was called.
     */
    fun showInterstitial(withDelay: Boolean = false): Boolean {
        if (Ads.isAdsFree(activity)) {
            // Cached so that showRewarded also refuses from now on.
            hasPro = true
            return false
        }
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            return false
        }
        if (withDelay) {
            val showInAppEnabled = MUtils.timePassedFromStart(activity, "canShowInTime", MUtils.TimaPassedFromStart.seconds, 120)
            if (!showInAppEnabled) {
                return false
            }
        }
        MUtils.setTimePassedFromStart(activity, "canShowInTime")
        Appodeal.show(activity, Appodeal.INTERSTITIAL)
        return true
    }

    fun showRewarded(): Boolean {
        // Returns false without showing when the activity is finishing, hasPro is set, or no
        // rewarded video is loaded.
        if (!activity.isFinishing) {
            if (!hasPro) {
                if (isRewardedLoaded) {
                    Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
                    return true
                }
            }
        }
        return false
    }

    interface AdsRewardedResult {
        fun result()
    }

    companion object {
        /**
         * Static so Ads can call it without an instance. The consent update is requested only
         * after initialization finishes, whatever errors were reported.
         */
        fun initAds(activity: Activity) {
            Appodeal.muteVideosIfCallsMuted(true)
            Appodeal.setPreferredNativeContentType(NativeMediaViewContentType.NoVideo)
            val adTypes = Appodeal.BANNER or Appodeal.INTERSTITIAL or Appodeal.REWARDED_VIDEO or Appodeal.NATIVE
            Appodeal.initialize(activity, Ads.appKey, adTypes, object : ApdInitializationCallback {
                override fun onInitializationFinished(errors: List<ApdInitializationError>?) {
                    val consentParams = ConsentUpdateRequestParameters(activity, Ads.appKey, false, "Appodeal", Appodeal.getVersion())
                    val consentInfoUpdateCallback = object : ConsentInfoUpdateCallback {
                        override fun onUpdated() {
                            if (ConsentManager.canShowAds()) {
                                MConcent.setAdsPersonal(activity, true)
                            }
                            // Set on every successful consent update, even when canShowAds returns
                            // false.
                            FirebaseAnalytics.getInstance(activity).setUserProperty("allow_personalized_ads", "true")
                        }

                        override fun onFailed(error: ConsentManagerError) {
                        }
                    }
                    ConsentManager.requestConsentInfoUpdate(consentParams, consentInfoUpdateCallback)
                }
            })
        }

        fun showNativeAds(context: Context, feed: NativeAdViewNewsFeed?): Boolean {
            if (!Ads.isAdsFree(context)) {
                if (Appodeal.isLoaded(Appodeal.NATIVE) && feed != null) {
                    // Requests at most one ad and binds the first. The result is false when ads
                    // are off, none is loaded, feed is null, or the list is null or empty.
                    val appodealNativeAds = Appodeal.getNativeAds(1)
                    if (appodealNativeAds != null) {
                        if (appodealNativeAds.isNotEmpty()) {
                            val nativeAd = appodealNativeAds[0]
                            feed.registerView(nativeAd)
                            return true
                        }
                    }
                }
            }
            return false
        }

        fun showNativeAdsExit(context: Context, feed: NativeAdViewContentStream): Boolean {
            // Unlike showNativeAds, this checks only the pro flag, so the exit dialog can show
            // native ads during the early ad-free hours.
            if (!Money.isProEnabled(context)) {
                if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                    val appodealNativeAds = Appodeal.getNativeAds(1)
                    if (appodealNativeAds != null) {
                        if (appodealNativeAds.isNotEmpty()) {
                            if (feed != null) {
                                val nativeAd = appodealNativeAds[0]
                                feed.registerView(nativeAd)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }
}
