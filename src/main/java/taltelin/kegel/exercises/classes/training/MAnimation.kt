/*
 * Runs the training screen animations: a progress animator, icon fades and swaps, pulses and
 * background crossfades. Only one progress animator is kept at a time, and stopAnimationProcess
 * cancels it and drops it.
 */
package taltelin.kegel.exercises.classes.training

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import taltelin.kegel.exercises.classes.progress.TrainProgress
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.helpers.MUtils2.startPulseAnimation
import taltelin.kegel.exercises.helpers.MUtils2.stopPulseAnimation

class MAnimation(private val activity: Activity) {
    private var progressAnimator: ValueAnimator? = null

    fun startProgressAnimation(progress: TrainProgress, seconds: Int) {
        // Cancels any running animator so that two animators never write progress at once.
        stopAnimationProcess()
        // Animates linearly from the current progress to 1000. From 250 over 30 seconds, it covers
        // the remaining 750 units. Negative seconds become a zero duration.
        progressAnimator = ValueAnimator.ofInt(progress.getProgress(), 1000).apply {
            duration = seconds.coerceAtLeast(0) * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener { progress.setProgress(it.animatedValue as Int) }
            start()
        }
    }

    fun stopAnimationProcess() {
        progressAnimator?.cancel()
        progressAnimator = null
    }

    fun animateTextChange(textView: TextView, text: String) = MUtils2.animateTextChange(textView, text)

    fun animateIconSwap(view: ImageView, res: Int, onEnd: (() -> Unit)? = null) {
        // Cancels any fade already running on the view before the 120 ms fade-out. The new image
        // is set while the view is transparent, and onEnd runs after the 120 ms fade-in.
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(120).withEndAction {
            view.setImageResource(res)
            view.animate().alpha(1f).setDuration(120).withEndAction { onEnd?.invoke() }.start()
        }.start()
    }

    /** Fades a breathing icon in. */
    fun showIcon(view: View) {
        view.animate().cancel()
        // Alpha goes to 0 before the view becomes visible, so it does not appear at full opacity
        // before fading in.
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(200).start()
    }

    /** Hides a breathing icon at once, leaving it opaque for whoever shows it next. */
    fun hideIcon(view: View) {
        view.animate().cancel()
        view.alpha = 1f
        view.visibility = View.INVISIBLE
    }

    fun startPulse(view: View) = view.startPulseAnimation()

    fun stopPulse(view: View) {
        view.stopPulseAnimation()
        // Scale is forced back to 1 after the pulse is stopped.
        view.scaleX = 1f
        view.scaleY = 1f
    }

    fun crossfadeBackground(view: View, fromRes: Int, toRes: Int) {
        // If either drawable cannot be loaded, the target background is set directly without a
        // transition.
        val from = ContextCompat.getDrawable(activity, fromRes) ?: return view.setBackgroundResource(toRes)
        val to = ContextCompat.getDrawable(activity, toRes) ?: return view.setBackgroundResource(toRes)
        val drawable = TransitionDrawable(arrayOf(from, to))
        view.background = drawable
        drawable.startTransition(300)
    }
}
