/*
 * Builds and shows an exit-confirmation dialog as soon as it is constructed, and reports the
 * choice through DialogExitResult. A native ad is bound into the dialog's content stream, which is
 * hidden when no ad could be shown. Both No and cancelling the dialog report false; only Yes
 * reports true.
 */
package taltelin.kegel.exercises.classes.ads

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import com.appodeal.ads.nativead.NativeAdViewContentStream
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils

class DialogExit(context: Activity, r: DialogExitResult) {
    interface DialogExitResult{
        fun result(shouldExit: Boolean)
    }
    init{
        val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_exit_app)
            val stream = dialog.findViewById<NativeAdViewContentStream>(R.id.deaAds)
            // The ad is bound first, and the result decides visibility, so a failed bind leaves no
            // empty ad area.
            stream.visibility = if (AdsMain.showNativeAdsExit(context, stream)) View.VISIBLE else View.GONE
        dialog.setOnCancelListener { r.result(false) }
            dialog.findViewById<Button>(R.id.deaNo).setOnClickListener {
                // dismiss does not fire the cancel listener, so each button reports exactly once.
                dialog.dismiss()
                r.result(false)
            }
            dialog.findViewById<Button>(R.id.deaYes).setOnClickListener {
                dialog.dismiss()
                r.result(true)
            }

            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window!!.attributes.windowAnimations = R.style.DialogPoint
                // Height wraps the content, so the dialog shrinks when the ad stream is gone.
                dialog.window!!.setLayout(MUtils.getDialogWidthAll(context), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
        }
}
