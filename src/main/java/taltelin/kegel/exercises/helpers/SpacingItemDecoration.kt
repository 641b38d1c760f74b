/*
 * Adds vertical gaps in a RecyclerView: the dp value becomes pixels, with the gap above the first
 * item and below every item.
 */
package taltelin.kegel.exercises.helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addEmptySpacing(spacingDp: Int) {
    // Example: 8 dp at density 2.75 gives 22 px, truncated by toInt.
    val spacing = (resources.displayMetrics.density * spacingDp).toInt()
    addItemDecoration(SpacingItemDecoration(spacing))
}

class SpacingItemDecoration(private val spacingPx: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: android.graphics.Rect, view: android.view.View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = spacingPx
        outRect.bottom = spacingPx
    }
}
