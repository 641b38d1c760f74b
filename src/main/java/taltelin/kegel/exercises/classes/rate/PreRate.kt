/*
 * Decides whether to prompt the user for a rating and which prompt to show: the Play in-app review
 * flow or a chain of bottom sheets. Instances come only from init, which sets the lateinit
 * activity that every instance method needs. In the sheet chain, the rate button of the first
 * sheet opens a star sheet. A rating of 1 to 3 there opens DialogReview, and 4 or 5 opens the
 * store listing. The companion also builds an app info text block and keeps a boolean flag in
 * "myprefs", which rateToGP2 reads together with the hours passed since app start.
 */
package taltelin.kegel.exercises.classes.rate

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.DialogRate2Binding
import taltelin.kegel.exercises.databinding.DialogRateBinding
import taltelin.kegel.exercises.helpers.AppStartDataManager
import taltelin.kegel.exercises.helpers.MUtils2

class PreRate private constructor() {
    /**
     * Asks for a ReviewInfo first and launches the flow with it. If that request fails, nothing is
     * shown and TimeSettings.increaseInterval is not called. The inner listener runs once the
     * launch task completes, whatever its outcome.
     */
    private fun showNative() {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener(object : OnCompleteListener<ReviewInfo> {
            override fun onComplete(task: Task<ReviewInfo>) {
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener {
                        Log.d("sos-rate", "showed native")
                        TimeSettings.increaseInterval(activity)
                    }
                }
            }
        })
    }

    private fun showPreStarsDialog() {
        val db = DialogRate2Binding.inflate(LayoutInflater.from(activity), null, false)
        val preStarsDialog = BottomSheetDialog(activity, R.style.BottomSheet)
        db.dr2Close.setOnClickListener { preStarsDialog.dismiss() }
        // The rating is truncated by toInt, so 3.5 counts as 3. A rating of 0 reaches else and
        // leaves the sheet open. Both handled branches call TimeSettings.setShowMode(activity, 2)
        // before dismissing.
        db.dr2Rating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            when (rating.toInt()) {
                1, 2, 3 -> {
                    TimeSettings.setShowMode(activity, 2)
                    preStarsDialog.dismiss()
                    DialogReview(activity, true, "", true)
                }
                4, 5 -> {
                    TimeSettings.setShowMode(activity, 2)
                    preStarsDialog.dismiss()
                    rateToGP(activity)
                }
                else -> {}
            }
        }
        // The sheet view is looked up only once the dialog is showing, and the !! throws if it is
        // absent. Expanding with skipCollapsed means a downward drag dismisses the sheet rather
        // than leaving it collapsed.
        preStarsDialog.setOnShowListener {
            val bottomSheet = preStarsDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            val bp = BottomSheetBehavior.from(bottomSheet)
            bp.state = BottomSheetBehavior.STATE_EXPANDED
            bp.skipCollapsed = true

        }
        preStarsDialog.setContentView(db.root)
        preStarsDialog.show()
    }

    /**
     * Set only by init; any instance method called on an instance that bypassed init throws.
     */
    private lateinit var activity: Activity
    private fun showRateDialog() {
        val db = DialogRateBinding.inflate(LayoutInflater.from(activity), null, false)
        val rateDialog = BottomSheetDialog(activity, R.style.BottomSheet)
        db.drRate.setOnClickListener {
            rateDialog.dismiss()
            showPreStarsDialog()
        }
        db.drClose.setOnClickListener { rateDialog.dismiss() }
        rateDialog.setOnShowListener {
            val bottomSheet = rateDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            val bp = BottomSheetBehavior.from(bottomSheet)
            bp.state = BottomSheetBehavior.STATE_EXPANDED
            bp.skipCollapsed = true

        }
        rateDialog.setContentView(db.root)
        rateDialog.show()
        // Both calls run as soon as the sheet is displayed, before the user taps anything, so
        // closing the sheet still counts as a showing.
        TimeSettings.setShowMode(activity, 1)
        TimeSettings.saveLastShowTime(activity)
    }

    /**
     * Shows nothing when needShowPreRateDialog is false. Otherwise isShowNative picks between the
     * Play flow and the custom sheets.
     */
    fun showIfNeed() {
        if (TimeSettings.needShowPreRateDialog(activity)) {
            if (TimeSettings.isShowNative(activity)) {
                showNative()
            } else showRateDialog()
        }
    }

    companion object {

        /**
         * Reads false until setRateTriggerEnabled has written true under the same file and key.
         */
        private fun isRateTriggerEnabled(context: Context): Boolean {
            return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
                    .getBoolean("isRateTriggerEnabled1", false)
        }

        /**
         * A null context throws at the !! before anything is built. trimIndent drops each raw
         * string's blank first and last lines, so the info email text, "App code: <package>" and
         * the version string end up on separate lines. The version is prefixed with "+" when pro
         * is enabled and "-" otherwise.
         */
        fun getSystemInfo(context: Context?): String {
            val pro = if (Money.isProEnabled(context!!)) "+" else "-"
            return "\n\n\n----------------------\n" + context.getString(R.string.infoEmail) +
                    """
                   
                   App code: ${context.packageName}
                   """.trimIndent() +
                    """
                   
                   $pro${context.resources.getString(R.string.prefVersionS)}
                   """.trimIndent()
        }

        fun init(act: Activity): PreRate {
            val rd = PreRate()
            rd.activity = act
            return rd
        }

        /**
         * A null context returns silently. MUtils2.openMarketOrWeb gets both a market: URI and an
         * https listing URL for the same package.
         */
        fun rateToGP(context: Context?) {
            if (context == null) return
            val appPackageName = context.packageName
            MUtils2.openMarketOrWeb(
                    context, "market://details?id=$appPackageName",
                    "https://play.google.com/store/apps/details?id=$appPackageName"
            )
        }

        /**
         * Opens the star sheet only when at least 2 hours have passed since app start and the
         * trigger flag is set. For example, 1 hour with the flag set, or 5 hours without it, goes
         * straight to the store.
         */
        fun rateToGP2(context: Activity) {
            val startDataManager = AppStartDataManager(context)
            if (startDataManager.getHoursPassedFromAppStart() >= 2 && isRateTriggerEnabled(context)) {
                init(context).showPreStarsDialog()
            } else {
                rateToGP(context)
            }
        }

        /**
         * apply writes asynchronously, and nothing in this code ever sets the flag back to false.
         */
        fun setRateTriggerEnabled(context: Context) {
            val reviewPrefs =
                    context.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
            val editor = reviewPrefs.edit()
            editor.putBoolean("isRateTriggerEnabled1", true)
            editor.apply()
        }

        /**
         * Makes a new instance on every call, so no state carries over between calls.
         */
        fun showRateDialogIfNeed(activity: Activity) {
            init(activity).showIfNeed()
        }
    }
}
