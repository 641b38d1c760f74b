/*
 * Animates a view's height open or closed. An Animation subclass rewrites layoutParams.height on
 * each frame and requests a layout. expand grows the view from 1 px to its measured wrap-content
 * height and ends on WRAP_CONTENT. collapse shrinks it from its current measured height and then
 * sets GONE. Each duration scales with the height in dp: about 2 ms per dp to open and 1 ms per dp
 * to close.
 */
package taltelin.kegel.exercises.helpers

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

object ViewExpandHelper {
    fun expand(v: View) {
        // The parent must be a View that has already been laid out, because its width fixes the
        // measuring width.
        val parent = v.parent as View
        val matchParentMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        // Starts at 1 px, so making the view visible on the next line does not show it at full
        // height before the first frame.
        v.layoutParams.height = 1
        v.visibility = View.VISIBLE
        val a = object : Animation() {
            override fun willChangeBounds(): Boolean {
                return true
            }
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Switching to WRAP_CONTENT at the end lets the view resize if its content changes
                // later.
                v.layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
                else (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }
        }

        val density = v.context.resources.displayMetrics.density
        // Example: a 300 px target at density 2 gives 300 * 2 / 2 = 300 ms.
        a.duration = (targetHeight * 2 / density).toLong()
        v.startAnimation(a)
    }
    fun collapse(v: View) {
        // Uses the last measured height, so the view must have been measured before.
        val initialHeight = v.measuredHeight
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    // At the end the height stays at the last shrinking value; expand resets it.
                    v.visibility = View.GONE
                } else {
                    // Example: initialHeight 400 at time 0.25 gives 400 - 100 = 300 px.
                    val invalid = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.layoutParams.height = invalid
                    v.requestLayout()
                }
            }
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        val density = v.context.resources.displayMetrics.density
        // Example: 400 px at density 2 gives 200 ms.
        a.duration = (initialHeight / density).toLong()
        v.startAnimation(a)
    }
}
