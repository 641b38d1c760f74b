/*
 * Gives RecyclerView items equal horizontal gaps. The extension converts dp to px and installs
 * HorizontalSpacingItemDecoration. That decoration adds a right gap to every item and also a left
 * gap to the item at adapter position 0. Each call adds another decoration, so the gaps stack.
 */
@file:JvmName("HorizontalSpacingItemDecorationKt")

package taltelin.kegel.exercises.helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addHorizontalEmptySpacing(spacingDp: Int) {
    // For example, 8 dp at density 2.75 gives 22 px, because toInt truncates.
    val px = (spacingDp * resources.displayMetrics.density).toInt()
    addItemDecoration(HorizontalSpacingItemDecoration(px))
}

/**
 * Non-extension form for Java callers, exported under the name addHorizontalEmptySpacingOf.
 */
@JvmName("addHorizontalEmptySpacingOf") fun addHorizontalEmptySpacing(rv: RecyclerView, spacingDp: Int) = rv.addHorizontalEmptySpacing(spacingDp)

class HorizontalSpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.left = spacingPx
        outRect.right = spacingPx
    }
}
