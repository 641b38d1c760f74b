/*
 * Sends Firebase Analytics events for completed kegel and added workouts, the Pro start, new
 * measurements and new notifications, each with its own parameter Bundle. The
 * "setCollectionEnabled" flag in the "myprefs" preferences gates only the gender user property,
 * not the events. setCollectionEnabled must run before logEventKegelWorkout for that property to
 * be set.
 */
package taltelin.kegel.exercises.helpers.money

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import taltelin.kegel.exercises.helpers.MSetting
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

object FALogEvent {

    fun logEventKegelWorkout(context: Context, trainId: Int) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        var bundle = Bundle()
        bundle.putString("workout_completed_train_id", trainId.toString())
        mFirebaseAnalytics.logEvent("event_workout_completed_train_id", bundle)

        // A fresh Bundle keeps the train id parameter from being sent again with the second event.
        bundle = Bundle()
        bundle.putInt("workout_kegel_completed", 1)
        mFirebaseAnalytics.logEvent("event_workout_kegel_completed", bundle)

        // Both the stored flag and the "userPropertyFA" check must pass; a true getSex result maps
        // to "m", anything else to "w".
        if (isCollectionEnabled(context) && MUtils.isBooleanKey(context, "userPropertyFA"))
            mFirebaseAnalytics.setUserProperty(
                "mgender",
                if (MSetting.getSex(context)) "m" else "w"
            )
    }

    fun logEventProStarted(context: Context) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        bundle.putInt(
            "pro_started_day_of_use",
            taltelin.kegel.exercises.helpers.AppStartDataManager(context).getDaysPassedFromAppStart()
        )
        mFirebaseAnalytics.logEvent("event_pro_started_day_of_use", bundle)
    }

    /**
     * Only ever writes true; nothing here clears the flag.
     */
    fun setCollectionEnabled(context: Context) =
        context.getSharedPreferences("myprefs", 0).edit().putBoolean("setCollectionEnabled", true).apply()
    /**
     * Reads false when the key has never been written.
     */
    fun isCollectionEnabled(context: Context) =
        context.getSharedPreferences("myprefs", 0).getBoolean("setCollectionEnabled", false)

    fun logEventAddingWorkout(context: Context, trainId: Int) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        var bundle = Bundle()
        bundle.putString("workout_completed_adding_train_id", trainId.toString())
        mFirebaseAnalytics.logEvent("event_workout_completed_adding_train_id", bundle)

        bundle = Bundle()
        bundle.putInt("workout_adding_completed", 1)
        mFirebaseAnalytics.logEvent("event_workout_adding_completed", bundle)
    }

    fun logEventNewMeasurement(context: Context) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        var bundle = Bundle()
        // Each call sends the value 1, so summing the parameter counts the calls.
        bundle.putInt("add_measurement_count", 1)
        mFirebaseAnalytics.logEvent("event_add_measurement_count", bundle)
    }

    fun logEventNewNotification(context: Context) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        var bundle = Bundle()
        bundle.putInt("add_notification_count", 1)
        mFirebaseAnalytics.logEvent("event_add_notification_count", bundle)
    }

}
