/*
 * Shows a fixed list of fifteen measurement FAQ entries as expandable rows, pairing each question
 * with the answer at the same index. The adapter keeps the set of expanded positions itself. That
 * lets onBindViewHolder rebuild a reused row's answer visibility and arrow rotation from the set,
 * rather than from whatever the view showed last. Tapping a row toggles its position in the set
 * and animates the change in place, without notifying the adapter.
 */
package taltelin.kegel.exercises.classes.measure

import android.app.Activity
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R

class MeasInfoListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount uses this list's size, so texts must have at least as many entries, matched by
     * position.
     */
    val titles = listOf(
            context.getString(R.string.measFaqQ1),
            context.getString(R.string.measFaqQ2),
            context.getString(R.string.measFaqQ3),
            context.getString(R.string.measFaqQ4),
            context.getString(R.string.measFaqQ5),
            context.getString(R.string.measFaqQ6),
            context.getString(R.string.measFaqQ7),
            context.getString(R.string.measFaqQ8),
            context.getString(R.string.measFaqQ9),
            context.getString(R.string.measFaqQ10),
            context.getString(R.string.measFaqQ11),
            context.getString(R.string.measFaqQ12),
            context.getString(R.string.measFaqQ13),
            context.getString(R.string.measFaqQ14),
            context.getString(R.string.measFaqQ15)
    )
    val texts = listOf(
            context.getString(R.string.measFaqA1),
            context.getString(R.string.measFaqA2),
            context.getString(R.string.measFaqA3),
            context.getString(R.string.measFaqA4),
            context.getString(R.string.measFaqA5),
            context.getString(R.string.measFaqA6),
            context.getString(R.string.measFaqA7),
            context.getString(R.string.measFaqA8),
            context.getString(R.string.measFaqA9),
            context.getString(R.string.measFaqA10),
            context.getString(R.string.measFaqA11),
            context.getString(R.string.measFaqA12),
            context.getString(R.string.measFaqA13),
            context.getString(R.string.measFaqA14),
            context.getString(R.string.measFaqA15)
    )
    /**
     * Positions whose answer is shown; it lives in the adapter because view holders are reused
     * across positions and cannot keep this state.
     */
    private val expandedPositions = mutableSetOf<Int>()

    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds an HMain for every view type.
        holder as HMain
        // An empty answer makes the row non-expandable: it gets a forward arrow with no rotation,
        // and its clicks are ignored.
        val hasText = texts[position] != ""
        val expanded = position in expandedPositions
        holder.flTitle.text = titles[position]
        holder.flText.text = texts[position]
        // Stops any rotation still running from a tap on the row this holder showed before, so it
        // cannot overwrite the rotation set below.
        holder.flMore.animate().cancel()
        holder.flText.visibility = if (expanded && hasText) View.VISIBLE else View.GONE
        // Makes the answer size to its content, whatever height the reused view was last given.
        holder.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (!hasText) {
            holder.flMore.setImageResource(R.drawable.ic_arrow_next)
            holder.flMore.rotation = 0f
        } else {
            holder.flMore.setImageResource(R.drawable.ic_show_bottom)
            holder.flMore.rotation = if (expanded) 180f else 0f
        }
        holder.flParent.setOnClickListener {
            if (!hasText) return@setOnClickListener
            // Read at click time rather than taken from the bind, so repeated taps alternate:
            // tapping collapsed row 3 adds 3, shows the text and turns the arrow to 180; tapping
            // again removes it and turns back to 0.
            val isExpanded = position in expandedPositions
            if (isExpanded) {
                expandedPositions.remove(position)
            } else {
                expandedPositions.add(position)
            }
            (holder.itemView.parent as? ViewGroup)?.let { parent ->
                TransitionManager.beginDelayedTransition(parent)
            }
            // The delayed transition started on the RecyclerView just before animates this
            // visibility change and the shift of the rows below it.
            holder.flText.visibility = if (isExpanded) View.GONE else View.VISIBLE
            holder.flMore.animate().rotation(if (isExpanded) 0f else 180f).setDuration(200).start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false)
        return HMain(v)
    }

    inner class HMain constructor(view: View) : RecyclerView.ViewHolder(view) {
        var flParent: LinearLayout
        var flText: TextView
        var flTitle: TextView
        var flMore: ImageView
        init {
            flParent = view.findViewById(R.id.flParent)
            flText = view.findViewById(R.id.flText)
            flTitle = view.findViewById(R.id.flTitle)
            flMore = view.findViewById(R.id.flMore)
        }
    }

}
