package taltelin.kegel.exercises.helpers

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Animates ViewPager2 pages so the page at or left of centre stays full size and in place, while
 * the page to its right fades, shrinks and sits behind it.
 */
class DepthPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        view.apply {
            when {
                position < -1 -> alpha = 0f
                position <= 0 -> {
                    alpha = 1f
                    translationX = 0f
                    translationZ = 0f
                    scaleX = 1f
                    scaleY = 1f
                }
                position <= 1 -> {
                    alpha = 1 - position
                    // This cancels the pager's slide, so the page stays put while it fades. At
                    // position 0.5, alpha is 0.5 and scale is 0.875.
                    translationX = width * -position
                    translationZ = -1f
                    val scale = 0.75f + 0.25f * (1 - abs(position))
                    scaleX = scale
                    scaleY = scale
                }
                else -> alpha = 0f
            }
        }
    }
}
