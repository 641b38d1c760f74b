@file:JvmName("HorizontalSpacingItemDecorationKt")

package taltelin.kegel.exercises.helpers

import androidx.recyclerview.widget.RecyclerView

/**
 * Converts dp to px, dropping the fraction: 3dp at density 2.625 gives 7px.
 */
fun RecyclerView.addHorizontalEmptySpacing(spacingDp: Int) {
    val px = (spacingDp * resources.displayMetrics.density).toInt()
    addItemDecoration(HorizontalSpacingItemDecoration(px))
}
