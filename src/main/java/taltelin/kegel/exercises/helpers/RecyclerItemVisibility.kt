/*
 * Shows or hides a RecyclerView row and swaps its layout params, so a hidden row takes zero size.
 */
package taltelin.kegel.exercises.helpers

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun View.setVisibleAsRecyclerItem(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
    layoutParams = if (visible) RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
    ) else RecyclerView.LayoutParams(0, 0)
}
