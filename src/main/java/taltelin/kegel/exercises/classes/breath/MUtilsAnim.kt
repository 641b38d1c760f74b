/*
 * Fades views out and in over 300 ms using each view's property animator.
 */
package taltelin.kegel.exercises.classes.breath

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

object MUtilsAnim {
    /**
     * The listener sets GONE when the fade ends and then removes itself, so it cannot hide the
     * view after a later animation.
     */
    fun hide(v: View) {
        v.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    v.visibility = View.GONE
                    v.animate().setListener(null)
                }
            })

    }

    /**
     * Clearing the listener drops any pending hide, so a fade-in started mid-fade-out is not ended
     * with GONE.
     */
    fun show(v: View) {
        v.visibility = View.VISIBLE
        v.alpha = 0f
        v.animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(null)
    }
}
