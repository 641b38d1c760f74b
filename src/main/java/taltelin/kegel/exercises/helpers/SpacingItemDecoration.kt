package taltelin.kegel.exercises.helpers

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addEmptySpacing(spacingDp: Int) {
    // This converts dp to px and truncates: 8dp at density 2.75 gives 22px.
    val spacing = (resources.displayMetrics.density * spacingDp).toInt()
    addItemDecoration(SpacingItemDecoration(spacing))
}
