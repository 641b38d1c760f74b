/*
 * Pushes local user data to Adapty. update() sends gender, goals and user type as profile fields,
 * and sends the same user type plus a channel as custom attribution. updateAfterPurchase() records
 * when and from where Pro was bought. Both calls pass empty completion callbacks, so their results
 * and errors are not acted on.
 */
package taltelin.kegel.exercises.classes.money

import android.content.Context
import com.adapty.Adapty
import com.adapty.models.AdaptyAttributionSource
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.presentation.greetings.ObFragment1

class AdaptyUserProfile(val context: Context) {
    fun update() {
        // Read once so that the profile attribute and the attribution status carry the same value.
        val userType = GetUserSource(context).getUserType()

        Adapty.updateProfile(
            AdaptyProfileParameters.Builder()
                .withGender(if (MSetting.getSex(context)) AdaptyProfile.Gender.MALE else AdaptyProfile.Gender.FEMALE)
                .withCustomAttribute("user_goals", ObFragment1.getGoalsByNamesCodes(context))
                .withCustomAttribute("user_type", userType)
                .build()
        ) { }

        Adapty.updateAttribution(
            mapOf(
                "status" to userType,
                "channel" to GetUserSource(context).getChanel(),
            ),
            source = AdaptyAttributionSource("custom")
        ) { }
    }

    fun updateAfterPurchase(dayOfUse: String, sourse: String) {
        Adapty.updateProfile(
            AdaptyProfileParameters.Builder()
                .withCustomAttribute("pro_started_in_day", dayOfUse)
                .withCustomAttribute("purchase_opened_from", sourse)
                .build()
        ) { }
    }
}
