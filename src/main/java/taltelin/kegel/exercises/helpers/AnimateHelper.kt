/*
 * Text animation helpers for a TextView; the count-up version rolls an integer from one value to
 * another.
 */
package taltelin.kegel.exercises.helpers

import android.animation.ValueAnimator
import android.widget.TextView

object AnimateHelper {
    fun animateTextChange(textView: TextView, text: String) = MUtils2.animateTextChange(textView, text)

    fun animateTextTimeSimple(textView: TextView, from: Int, to: Int) {
        // Each animator frame overwrites this, so the count runs from from to to over 300 ms.
        textView.text = to.toString()
        ValueAnimator.ofInt(from, to).apply {
            duration = 300
            addUpdateListener { textView.text = it.animatedValue.toString() }
        }.start()
    }
}
