/*
 * Makes its choice during construction: if MoneyShower.willShow() is true, it records the display
 * with showed() and then opens the onboarding paywall or the full-window paywall, depending on
 * willShowOnboarding(); otherwise it requests a review through NativeReviewManager.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneyShower
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.classes.rate.NativeReviewManager

class Dialogs(activity: Activity) {

    init {
        val moneyShower = MoneyShower(activity)
        if(moneyShower.willShow()) {
            if(moneyShower.willShowOnboarding()){
                moneyShower.showed()
                Money.startPaywallOnBoarding(activity)
            } else {
                moneyShower.showed()
                Money.startPaywall(activity, MoneySourceToBuy.MAIN_FULL_WINDOW)
            }
        } else {
            NativeReviewManager(activity).doReview()
        }
    }
}
