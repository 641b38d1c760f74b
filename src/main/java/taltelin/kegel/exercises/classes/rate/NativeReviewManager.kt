/*
 * Decides when to start the Play in-app review flow. Callers set one of three persisted flags
 * (kegel, fitness, measurement) after the matching user action, then call doReview. For each set
 * flag, doReview clears it and asks for a review only if three things hold: the user has Pro or
 * enough recorded activity, the device has a cellular, Wi-Fi or ethernet transport, and at least
 * HOURS_BETWEEN_REVIEW_ASK hours have passed since the last completed review flow. The flags and
 * the last-review timestamp live in the "myprefs" SharedPreferences, so a flag set on one screen
 * can be acted on later by another instance.
 */
package taltelin.kegel.exercises.classes.rate

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.review.ReviewManagerFactory
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.db.PDBHelper
import taltelin.kegel.exercises.helpers.MUtils

/**
 * The activity is used for preferences, database access and launching the review flow, so it must
 * stay valid until the asynchronous listeners in askForReview finish.
 */
class NativeReviewManager(val activity: Activity) {
    companion object {
        private const val KEY_CONDITION_COMPLETED_KEGEL = "keyConditionCompletedReviewKegel"
        private const val KEY_CONDITION_COMPLETED_FITNESS = "keyConditionCompletedReviewFitness"
        private const val KEY_CONDITION_COMPLETED_MEAS = "keyConditionCompletedReviewMeas"
        private const val KEY_REVIEW_HAPPENED = "keyreviewHapenned"
        private const val KEY_CONDITION_COMPLETED_FIRST_KEGEL_FULL =
            "keyConditionCompletedReviewFirstKegelFull"
        /**
         * 120 hours is five days between completed review flows.
         */
        private const val HOURS_BETWEEN_REVIEW_ASK = 120
    }

    /**
     * Read once at construction, so a Pro change after this object is created is not seen by it.
     */
    val hasPro = Money.isProEnabled(activity)

    /**
     * Clearing happens inside the doReview paths before the other checks run, so a flag set once
     * leads to at most one evaluation, whether or not a review is then requested.
     */
    private fun conditionToShowClearKegel() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_KEGEL, false)
        ed.apply()
    }

    private fun isConditionToShowCompletedKegel(): Boolean {
        return activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
            .getBoolean(KEY_CONDITION_COMPLETED_KEGEL, false)
    }

    /**
     * Public setters like this one are how callers mark that a review may be considered; nothing
     * in this class sets the flags itself.
     */
    fun conditionToShowCompletedKegel() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_KEGEL, true)
        ed.apply()
    }

    private fun conditionToShowClearFirstKegelFull() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_FIRST_KEGEL_FULL, false)
        ed.apply()
    }

    private fun isConditionToShowCompletedFirstKegelFull(): Boolean {
        return activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
            .getBoolean(KEY_CONDITION_COMPLETED_FIRST_KEGEL_FULL, false)
    }

    /**
     * When set, this flag lets the kegel path pass its activity check even with fewer than 2
     * completed kegel workouts.
     */
    fun conditionToShowCompletedFirstKegelFull() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_FIRST_KEGEL_FULL, true)
        ed.apply()
    }

    private fun conditionToShowClearFitness() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_FITNESS, false)
        ed.apply()
    }

    private fun isConditionToShowCompletedFitness(): Boolean {
        return activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
            .getBoolean(KEY_CONDITION_COMPLETED_FITNESS, false)
    }

    fun conditionToShowCompletedFitness() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_FITNESS, true)
        ed.apply()
    }

    private fun conditionToShowClearMeas() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_MEAS, false)
        ed.apply()
    }

    private fun isConditionToShowCompletedMeas(): Boolean {
        return activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
            .getBoolean(KEY_CONDITION_COMPLETED_MEAS, false)
    }

    fun conditionToShowCompletedMeas() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putBoolean(KEY_CONDITION_COMPLETED_MEAS, true)
        ed.apply()
    }

    /**
     * Works in two asynchronous steps: request a ReviewInfo, then launch the flow with it. The
     * timestamp is written whenever the launch task completes, since its listener does not check
     * success. If the request step fails, nothing is recorded, so the next eligible call can try
     * again.
     */
    private fun askForReview() {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d("sosReview", "request review succeed")
                val reviewInfo = task.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener {
                    Log.d("sosReview", "request review comleted")
                    initReviewHappened()
                }
            } else {
                Log.d("sosReview", "request review error")
            }
        }
    }

    /**
     * Returns false when there is no active network or it has no capabilities; any other transport
     * type, such as VPN-only or Bluetooth, also counts as not connected.
     */
    private fun checkConnection(): Boolean {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = cm!!.activeNetwork ?: return false
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }

    /**
     * Opens and closes its own database helper on each call. A count(*) query returns one row, so
     * the else branch only matters if the cursor comes back empty.
     */
    private fun getKegelWorkoutsCompleted(): Int {
        var toReturn: Int
        val db = PDBHelper(activity)
        val database = db.readableDatabase
        val wq = "select count(*) as cn from tdcomplex "
        val cursor = database.rawQuery(wq, null)
        toReturn = if (cursor.count > 0) {
            cursor.moveToFirst()
            cursor.getInt(cursor.getColumnIndex("cn"))
        } else {
            0
        }
        cursor.close()
        database.close()
        db.close()
        Log.d("sosReview", "getKegelWorkoutsCompleted = $toReturn")
        return toReturn
    }

    /**
     * The result is the total of all per-workout completion counts, so 1 completion of one workout
     * plus 1 of another already reaches the threshold of 2.
     */
    private fun getFitnessWorkoutsCompleted(): Int {
        val wMap = AddingWorkout.getAwCompletedMap(activity)
        return wMap.values.sum()
    }

    /**
     * Same pattern as getKegelWorkoutsCompleted, counting rows of tmeasures instead.
     */
    private fun getMeasCount(): Int {
        var toReturn: Int
        val db = PDBHelper(activity)
        val database = db.readableDatabase
        val wq = "select count(*) as cn from tmeasures "
        val cursor = database.rawQuery(wq, null)
        toReturn = if (cursor.count > 0) {
            cursor.moveToFirst()
            cursor.getInt(cursor.getColumnIndex("cn"))
        } else {
            0
        }
        cursor.close()
        database.close()
        db.close()
        Log.d("sosReview", "getMeasCount = $toReturn")
        return toReturn
    }

    /**
     * Stores the time as a string from MUtils.getNowToDb; hoursPassedFromLastReview parses it back
     * with MUtils.getCalendarTime, so both helpers must agree on the format.
     */
    private fun initReviewHappened() {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val ed = pref.edit()
        ed.putString(KEY_REVIEW_HAPPENED, MUtils.getNowToDb())
        ed.apply()
    }

    /**
     * Integer division truncates at each step. For example, a gap of 130 h 30 min gives 469800 s,
     * then 7830 min, then 130 h.
     */
    private fun hoursPassedFromLastReview(): Int {
        val pref = activity.getSharedPreferences("myprefs", AppCompatActivity.MODE_PRIVATE)
        val sdt = pref.getString(KEY_REVIEW_HAPPENED, "") ?: ""
        // No review recorded yet
        if (sdt == "") return 999
        val calNow = MUtils.getCalendarTime("")
        val calDt = MUtils.getCalendarTime(sdt)
        val seconds = (calNow.timeInMillis - calDt.timeInMillis) / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return hours.toInt()
    }

    private fun doReviewKegelTrain() {
        Log.d("sosReview", "doReviewKegelTrain start")
        if (isConditionToShowCompletedKegel()) {
            Log.d("sosReview", "doReviewKegelTrain can show")
            conditionToShowClearKegel()
            // Short-circuit order matters: with Pro, no database query runs. The first-full flag
            // is an alternative to the count of 2.
            if (hasPro || getKegelWorkoutsCompleted() >= 2 || isConditionToShowCompletedFirstKegelFull()) {
                Log.d("sosReview", "doReviewKegelTrain conditions to show completed 1")
                // The hours check runs only when connected. The timestamp is updated only after a
                // launched flow completes.
                if (checkConnection() && hoursPassedFromLastReview() >= HOURS_BETWEEN_REVIEW_ASK) {
                    Log.d("sosReview", "doReviewKegelTrain conditions to show completed 2")
                    askForReview()
                } else {
                    Log.d("sosReview", "doReviewKegelTrain conditions to show not completed 2")
                }
            } else {
                Log.d("sosReview", "doReviewKegelTrain conditions to show not completed 1")
            }
            // This flag is cleared after every evaluation of a set kegel flag, whatever the
            // outcome. It survives untouched if the kegel flag was not set.
            conditionToShowClearFirstKegelFull()
        }
    }

    private fun doReviewFitnessTrain() {
        if (isConditionToShowCompletedFitness()) {
            conditionToShowClearFitness()
            // Same structure as the kegel path, but without a first-workout exception.
            if (hasPro || getFitnessWorkoutsCompleted() >= 2) {
                Log.d("sosReview", "doReviewFitnessTrain conditions to show completed 1")
                if (checkConnection() && hoursPassedFromLastReview() >= HOURS_BETWEEN_REVIEW_ASK) {
                    Log.d("sosReview", "doReviewFitnessTrain conditions to show completed 2")
                    askForReview()
                } else {
                    Log.d("sosReview", "doReviewFitnessTrain conditions to show not completed 2")
                }
            } else {
                Log.d("sosReview", "doReviewFitnessTrain conditions to show not completed 1")
            }
        }
    }

    private fun doReviewMeasureAdd() {
        if (isConditionToShowCompletedMeas()) {
            conditionToShowClearMeas()
            // Counts stored measurements. Two entries, or Pro, pass this step.
            if (hasPro || getMeasCount() >= 2) {
                Log.d("sosReview", "doReviewMeasureAdd conditions to show completed 1")
                if (checkConnection() && hoursPassedFromLastReview() >= HOURS_BETWEEN_REVIEW_ASK) {
                    Log.d("sosReview", "doReviewMeasureAdd conditions to show completed 2")
                    askForReview()
                } else {
                    Log.d("sosReview", "doReviewMeasureAdd conditions to show not completed 2")
                }
            } else {
                Log.d("sosReview", "doReviewMeasureAdd conditions to show not completed 1")
            }
        }
    }

    /**
     * The order is fitness, kegel, then measurement. Each path can call askForReview on its own,
     * and the last-review timestamp is written asynchronously. So later paths in the same call
     * still read the earlier timestamp when they check the hours.
     */
    fun doReview() {
        doReviewFitnessTrain()
        doReviewKegelTrain()
        doReviewMeasureAdd()
    }
}
