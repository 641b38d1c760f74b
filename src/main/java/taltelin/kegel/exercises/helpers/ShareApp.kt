/*
 * Opens the system share chooser with plain text: the app name as subject and a store page link
 * built from this package's name.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.content.Intent
import taltelin.kegel.exercises.R

object ShareApp {
    fun init(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
