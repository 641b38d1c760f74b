/*
 * Wraps the Appodeal SDK for one activity: a constructor checks whether the user has pro access
 * and, if not, initializes interstitial, native and rewarded video ads with the consent from
 * MConcent. A rewarded flow passes an AdsRewardedResult to the second constructor and calls
 * setRewardedCallBacks before showRewarded, so that SDK events reach that listener. The companion
 * functions fill a native ad view without needing an instance. The "myprefs" preferences hold the
 * first-start flag and the canShowInTime stamp.
 */
package taltelin.kegel.exercises.helpers.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.Native
import com.appodeal.ads.RewardedVideoCallbacks
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream
import com.appodeal.ads.native_ad.views.NativeAdViewNewsFeed
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.money.Money
import java.util.Calendar

class AdsMain {
    var needUpdateNativeOnstart = true
    lateinit var activity: Activity
    private var rewardedResult: AdsRewardedResult? = null
    var hasPro = false

    /**
     * Records the first start and checks Ads.isAdsFree; only users without it get the start stamp
     * and ad setup. rewardedResult stays null, so rewarded callbacks from an instance built this
     * way call nothing.
     */
    constructor(activity: Activity){
        this.activity = activity
        registerFirstAppStart()
        hasPro = Ads.isAdsFree(activity)
        if (!hasPro) {
            setAppStart()
            initAds()
        }
    }
    /**
     * Pro status comes from Money here rather than Ads. Initialization is skipped when rewarded
     * video is already initialized, such as by another AdsMain.
     */
    constructor(activity: Activity, rewardedResult: AdsRewardedResult?){
        this.activity = activity
        hasPro = Money.isProEnabled( activity)
        this.rewardedResult = rewardedResult
        if (!hasPro && !Appodeal.isInitialized(Appodeal.REWARDED_VIDEO)){
            initAds()
        }
    }
    private fun initAds(){
        Appodeal.muteVideosIfCallsMuted(true);
        Appodeal.setNativeAdType(Native.NativeAdType.NoVideo)
        // A single initialize call requests all three ad types. Muting and the no-video native
        // type are set just before it.
        Appodeal.initialize(activity, "YOUR_APPODEAL_APP_KEY",
                Appodeal.INTERSTITIAL
                        or Appodeal.NATIVE
                        or Appodeal.REWARDED_VIDEO,
                MConcent.getConcent(activity)
        )
    }

    fun checkConcentRequest(){
        if (!MConcent.wasConcentRequested(activity)) MConcent(activity, false, false)
    }
    /**
     * Results reach rewardedResult only after this is called. A failed load, a failed show, a
     * click and a finish each call result, so one viewing can call it twice, for example a click
     * followed by a finish.
     */
    fun setRewardedCallBacks(){
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {

            }

            override fun onRewardedVideoFailedToLoad(){
                if (rewardedResult != null)
                    rewardedResult!!.result()
            }
            override fun onRewardedVideoShown() {
            }
            override fun onRewardedVideoShowFailed() {
                if (rewardedResult != null)
                    rewardedResult!!.result()
            }
            override fun onRewardedVideoClicked() {
                if (rewardedResult != null)
                    rewardedResult!!.result()
            }

            override fun onRewardedVideoFinished(amount: Double, name: String?) {
                if (rewardedResult != null)
                    rewardedResult!!.result()
            }

            override fun onRewardedVideoClosed(finished: Boolean) {
                //user closed the video
            }

            override fun onRewardedVideoExpired() {}
        })
    }

    /**
     * Stores the current time moved back two minutes, for example 10:05 is saved as 10:03, in
     * MUtils' DB date form.
     */
    fun setAppStart(){
        val time = MUtils.getCalendarTime("")
        time.add(Calendar.MINUTE, -2)
        activity.getSharedPreferences("myprefs", 0).edit().putString("canShowInTime", MUtils.getDateLine(time, MUtils.DateType.DB)).apply()
    }
    private fun registerFirstAppStart(){
        // Writes the flag before recording the time, so registerFirstAppStartTime is set only once
        // until the preferences are cleared.
        if (!activity.getSharedPreferences("myprefs", 0).getBoolean("registerFirstAppStart", false)){
            activity.getSharedPreferences("myprefs", 0).edit().putBoolean("registerFirstAppStart", true).apply()
            MUtils.setTimePassedFromStart(activity, "registerFirstAppStartTime")
        }
    }
    fun isRewardedLoaded() : Boolean{ return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) }
    fun showRewarded(){
        Log.d("sosa", "show rewardr")
        // If any of the three checks fails, nothing is shown and rewardedResult is not called.
        if (!activity.isFinishing && !hasPro && isRewardedLoaded()) {
            Log.d("sosa", "show rewardr now")
            Appodeal.show(activity, Appodeal.REWARDED_VIDEO)
        } else {
            Log.d("sosa", "show rewardr - error")
        }
    }
    interface AdsRewardedResult{
        fun result();
    }
    companion object{
        /**
         * Returns true only when the user is not ad-free, a native ad is loaded, feed is not null
         * and the SDK returns at least one ad. That first ad is then bound to feed; every other
         * case leaves feed untouched.
         */
        fun showNativeAds(context: Context, feed: NativeAdViewNewsFeed?) : Boolean{
            if (Ads.isAdsFree(context))
                return false
            else{
                if (Appodeal.isLoaded(Appodeal.NATIVE) && feed != null) {
                    Log.d("sosa", "ads loaded in view")
                    val ads = Appodeal.getNativeAds(1)
                    if (ads != null && ads.size > 0) {
                        feed.setNativeAd(ads[0])
                        return true
                    } else
                        Log.d("sosa", "no prepared ads")
                }
                return false
            }
        }
        /**
         * Follows the same steps as showNativeAds, but is gated by Money.isProEnabled instead of
         * Ads.isAdsFree.
         */
        fun showNativeAdsExit(context: Context, feed: NativeAdViewContentStream) : Boolean{
            Log.d("sosa", "ads start")
            if (!Money.isProEnabled( context) && Appodeal.isLoaded(Appodeal.NATIVE)) {
                Log.d("sosa", "ads loaded in view")
                val ads = Appodeal.getNativeAds(1)
                if (ads != null && ads.size > 0) {
                    feed.setNativeAd(ads[0])
                    return true
                } else
                    Log.d("sosa", "no prepared ads")
            }else
                Log.d("sosa", "ads start no")
            return false
        }
    }
}
