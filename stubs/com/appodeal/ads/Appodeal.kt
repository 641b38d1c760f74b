// Stand-in for the Appodeal SDK: initialises and calls back, but no ad ever loads, so show returns false.
package com.appodeal.ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.appodeal.ads.initializing.ApdInitializationCallback

object Appodeal {
    const val BANNER = 4
    const val INTERSTITIAL = 3
    const val REWARDED_VIDEO = 128
    const val NATIVE = 512

    private var initializedTypes = 0

    @JvmStatic fun initialize(activity: Activity, appKey: String, adTypes: Int, callback: ApdInitializationCallback?) {
        initializedTypes = initializedTypes or adTypes
        Handler(Looper.getMainLooper()).post { callback?.onInitializationFinished(emptyList()) }
    }

    @JvmStatic fun isInitialized(adType: Int): Boolean = (initializedTypes and adType) == adType
    @JvmStatic fun isLoaded(adType: Int): Boolean = false
    @JvmStatic fun show(activity: Activity, adType: Int): Boolean = false
    @JvmStatic fun getNativeAds(count: Int): List<NativeAd> = emptyList()
    @JvmStatic fun getVersion(): String = "3.0.0-standin"
    @JvmStatic fun muteVideosIfCallsMuted(mute: Boolean) {}
    @JvmStatic fun setPreferredNativeContentType(type: NativeMediaViewContentType) {}
    @JvmStatic fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks?) {}
    @JvmStatic fun setNativeCallbacks(callbacks: NativeCallbacks?) {}
}

enum class NativeMediaViewContentType { Auto, NoVideo }

interface NativeAd

interface RewardedVideoCallbacks {
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoShown()
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoFinished(amount: Double, currency: String)
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoClicked()
}

interface NativeCallbacks {
    fun onNativeLoaded()
    fun onNativeFailedToLoad()
    fun onNativeShown(ad: NativeAd)
    fun onNativeShowFailed(ad: NativeAd)
    fun onNativeClicked(ad: NativeAd)
    fun onNativeExpired()
}
