/*
 * Decides whether ads apply and starts the ad SDK when they do. Construction computes hasPro once
 * and initializes only if ads apply and interstitials are not yet initialized.
 */
package taltelin.kegel.exercises.classes.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.Appodeal
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.helpers.AppStartDataManager

class Ads(var activity: Activity) {
    private val hasPro: Boolean

    init {
        hasPro = isAdsFree(activity)
        if (!hasPro) {
            if (!Appodeal.isInitialized(Appodeal.INTERSTITIAL))
                AdsMain.initAds(activity)
        }
    }

    companion object {
        const val appKey = "YOUR_APPODEAL_APP_KEY"

        // No ads for pro users and during the first hours after the app start
        fun isAdsFree(context: Context): Boolean {
            // A value of 6 hours still counts as ad-free, and 7 does not.
            return if (Money.isProEnabled(context)) true else AppStartDataManager(context).getHoursPassedFromAppStart() <= 6
        }
    }

}
