/*
 * Builds and shows a full-screen, untitled dialog as soon as the class is constructed. The dialog
 * offers three choices: open the paywall, watch a rewarded ad, or close. The instance keeps no
 * fields, so the dialog is reachable only through its own click listeners.
 */
package taltelin.kegel.exercises.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy

class DialogProWorkout(context: Activity, ads: AdsMain?) {
    init {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_pro_workout)
        dialog.findViewById<View>(R.id.dpwPro).setOnClickListener {
            dialog.dismiss()
            Money.startPaywall(context, MoneySourceToBuy.TRAIN_ADDING_START)
        }
        dialog.findViewById<View>(R.id.dpwAds).setOnClickListener {
            // A null ads object, or a false result from showRewarded, keeps the dialog open and
            // shows a toast instead; only a rewarded ad that starts dismisses it.
            if (ads == null || !ads.showRewarded())
                Toast.makeText(context, R.string.rewarded_not_available, Toast.LENGTH_SHORT).show()
            else
                dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.dpwClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
        dialog.show()
    }
}
