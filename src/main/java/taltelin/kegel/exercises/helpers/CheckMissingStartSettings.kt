/*
 * Asks ObManager whether greetings still need showing and, if so, launches GreetingsActivity from
 * the given activity, reporting through a Boolean whether that launch happened.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import taltelin.kegel.exercises.presentation.greetings.GreetingsActivity
import taltelin.kegel.exercises.presentation.greetings.ObManager

class CheckMissingStartSettings(val activity: Activity) {
    companion object {
        // Opens the greetings screen if the start settings are still missing.
        fun isNeedSettings(activity: Activity): Boolean {
                if (ObManager(activity).needShowGreetings()) {
                    GreetingsActivity.start(activity)
                    // True means the greetings screen was started, and false means nothing was
                    // launched.
                    return true
                }
            return false
        }

    }
}
