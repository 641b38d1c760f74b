/*
 * Builds and shows a full-screen, untitled dialog with a transparent background as soon as the
 * class is constructed. The pro button closes it and starts MoneyS with 2. The ads button closes
 * it and asks ads for a rewarded video, and the close button only dismisses.
 */
package taltelin.kegel.exercises.helpers.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import taltelin.kegel.exercises.MoneyS
import taltelin.kegel.exercises.R

class DialogProWorkout(context: Activity, ads: AdsMain?){
    init {
        val dialog = Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.window?.setBackgroundDrawable(ColorDrawable(0x00000000));
        dialog.setContentView(R.layout.dialog_pro_workout);
        dialog.findViewById<View>(R.id.dpwPro).setOnClickListener {
            dialog.dismiss()
            MoneyS.start(context, 2);
        }
        dialog.findViewById<View>(R.id.dpwAds).setOnClickListener {
            dialog.dismiss()
            // With a null ads the button only closes the dialog. showRewarded can still show
            // nothing if no video is loaded or the user has pro.
            if (ads!=null)
                ads.showRewarded();
        }
        dialog.findViewById<View>(R.id.dpwClose).setOnClickListener {
            dialog.dismiss()
        }
        dialog.window!!.setLayout(MATCH_PARENT, MATCH_PARENT);
        dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
        dialog.show()
    }
}
