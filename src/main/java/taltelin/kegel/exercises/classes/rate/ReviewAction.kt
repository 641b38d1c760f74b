/*
 * Constructing an instance runs check immediately. check asks for the rating prompt only when a
 * chain of conditions holds, tested in order: not rated before, last recorded event less than
 * three minutes ago, enough events of some type, and a cellular, Wi-Fi or Ethernet network. Only
 * then is PreRate.showRateDialogIfNeed called. The companion's activityHappenned writes the
 * per-type counters and the shared timestamp that the private properties read back from "myprefs".
 * sendEmail is independent of this chain and opens an email chooser.
 */
package taltelin.kegel.exercises.classes.rate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import taltelin.kegel.exercises.R
import java.util.Date

class ReviewAction(var activity: Activity) {
    /**
     * Returns false when there is no active network or it has no capabilities. Any transport other
     * than the three checked, such as Bluetooth alone, also gives false.
     */
    private fun checkConnection(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return true
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return true
        return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    enum class ActivityType {
        WORKOUT_COMPLETED, NEW_MEASUREMENT, WORKOUT_CREATED, STRENGTH_TEST
    }

    /**
     * Keys are "activityHappenned" plus the enum name, matching what activityHappenned writes. It
     * needs 3 completed workouts, or 2 of any other single type. For example, 2 completed plus 1
     * created gives false, because counts are not summed.
     */
    private val isActivityPerformed: Boolean
        private get() {
            val happenedCompleted = activity.getSharedPreferences(
                    "myprefs", Context.MODE_PRIVATE
            ).getInt(
                    "activityHappenned" + ActivityType.WORKOUT_COMPLETED.name, 0
            )
            if (happenedCompleted >= 3) return true
            val happenedCreated = activity.getSharedPreferences(
                    "myprefs", Context.MODE_PRIVATE
            ).getInt(
                    "activityHappenned" + ActivityType.WORKOUT_CREATED.name, 0
            )
            if (happenedCreated >= 2) return true
            val happenedNew = activity.getSharedPreferences(
                    "myprefs", Context.MODE_PRIVATE
            ).getInt(
                    "activityHappenned" + ActivityType.NEW_MEASUREMENT.name, 0
            )
            if (happenedNew >= 2) return true
            val happenedStr = activity.getSharedPreferences(
                    "myprefs", Context.MODE_PRIVATE
            ).getInt(
                    "activityHappenned" + ActivityType.STRENGTH_TEST.name, 0
            )
            return happenedStr >= 2
        }
    /**
     * Holds only when the last recorded event of any type was less than 180 seconds ago. For
     * example, 100 s ago gives true and 200 s gives false. A stored 0 means nothing was ever
     * recorded and gives false.
     */
    private val isTimePassed: Boolean
        private get() {
            val prefs =
                    activity.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val happened = prefs.getLong("activityHappennedTimeX", 0)
            if (happened != 0L) {
                val difference = Date().time - happened
                val seconds = difference / 1000
                if (seconds < 3 * 60) return true
            }
            return false
        }

    companion object {
        /**
         * Increments the counter for this type and overwrites the single timestamp shared by all
         * types, so any event restarts the three-minute window that isTimePassed checks.
         */
        fun activityHappenned(context: Context, aType: ActivityType) {
            val eventName = "activityHappenned" + aType.name
            val p = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            var events = p.getInt(eventName, 0)
            events++
            val timeX = Date()
            val prefs1 = context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = prefs1.edit()
            editor.putInt(eventName, events)
            editor.putLong("activityHappennedTimeX", timeX.time)
            editor.apply()
        }

        /**
         * The ACTION_SENDTO mailto selector limits the chooser to email handlers while the extras
         * supply recipient, subject and body. If no app can handle it, the exception is swallowed
         * and nothing is shown.
         */
        fun sendEmail(context: Context, text: String) {
            val subject = context.getString(R.string.app_name) +
                    " - " + context.getString(R.string.rateSubject)
            val Recipients = arrayOf(context.getString(R.string.app_email))
            val URI = Uri.parse(
                    "mailto:" + Uri.encode(context.getString(R.string.app_email)) +
                            "?subject=" + Uri.encode(subject) +
                            "&body=" + Uri.encode(text)
            )
            val email = Intent(Intent.ACTION_SEND)
            email.putExtra(Intent.EXTRA_EMAIL, Recipients)
            email.putExtra(Intent.EXTRA_SUBJECT, subject)
            email.putExtra(Intent.EXTRA_TEXT, text)
            email.selector = Intent(Intent.ACTION_SENDTO, URI)
            try {
                context.startActivity(
                        Intent.createChooser(
                                email, context.getString(R.string.exportSend)
                        )
                )
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Because check runs here, creating a ReviewAction is all it takes to trigger the prompt
     * logic.
     */
    init { check() }

    /**
     * Each early return stops the chain, and the last log line written shows which stage passed.
     * The network check runs last, after the preference reads.
     */
    private fun check() {
        if (TimeSettings.isRatedBefore(activity)) return
        Log.d("sos-rate", "not rated")
        if (!isTimePassed) return
        Log.d("sos-rate", "time passed")
        if (!isActivityPerformed) return
        Log.d("sos-rate", "actions ok")
        if (!checkConnection()) return
        Log.d("sos-rate", "request review")
        PreRate.showRateDialogIfNeed(activity)
    }
}
