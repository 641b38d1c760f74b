/*
 * Shows a fixed list of FAQ question and answer string resources in a RecyclerView, with each
 * answer collapsible under its question and the list filterable by category. setCategory picks
 * which subset of allItems is visible and clears all expansions. onBindViewHolder reads each row's
 * expansion from expandedQuestionIds, keyed by the question's string resource id, so the state
 * survives view recycling. A click toggles that set and animates the change in place without
 * notifying the adapter.
 */
package taltelin.kegel.exercises.helpers

import android.app.Activity
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R

class KegelInfoListAdapter(private val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * No item is tagged ALL; setCategory treats it as showing every entry.
     */
    enum class Category {
        ALL, RESULTS, SAFETY, TECHNIQUE, ROUTINE
    }

    private data class FaqItem(
        @param:StringRes val title: Int,
        @param:StringRes val text: Int,
        val category: Category
    )

    /**
     * Display order follows this list, not the numbering of the question resources.
     */
    private val allItems: List<FaqItem> = listOf(
        FaqItem(R.string.kegelFaqQ9, R.string.kegelFaqA9_v2, Category.RESULTS),
        FaqItem(R.string.kegelFaqQ8, R.string.kegelFaqA8, Category.RESULTS),
        FaqItem(R.string.kegelFaqQ15, R.string.kegelFaqA15, Category.SAFETY),
        FaqItem(R.string.kegelFaqQ5, R.string.kegelFaqA5, Category.SAFETY),
        FaqItem(R.string.kegelFaqQ16, R.string.kegelFaqA16, Category.ROUTINE),
        FaqItem(R.string.kegelFaqQ3, R.string.kegelFaqA3, Category.TECHNIQUE),
        FaqItem(R.string.kegelFaqQ4, R.string.kegelFaqA4, Category.TECHNIQUE),
        FaqItem(R.string.kegelFaqQ11, R.string.kegelFaqA11, Category.ROUTINE),
        FaqItem(R.string.kegelFaqQ12, R.string.kegelFaqA12, Category.SAFETY),
        FaqItem(R.string.kegelFaqQ13, R.string.kegelFaqA13, Category.TECHNIQUE),
        FaqItem(R.string.kegelFaqQ14, R.string.kegelFaqA14, Category.SAFETY),
        FaqItem(R.string.kegelFaqQ10, R.string.kegelFaqA10, Category.RESULTS),
        FaqItem(R.string.kegelFaqQ1, R.string.kegelFaqA1, Category.ROUTINE),
        FaqItem(R.string.kegelFaqQ2, R.string.kegelFaqA2, Category.ROUTINE),
        FaqItem(R.string.kegelFaqQ6, R.string.kegelFaqA6, Category.TECHNIQUE),
        FaqItem(R.string.kegelFaqQ7, R.string.kegelFaqA7, Category.RESULTS),
    )

    private var items: List<FaqItem> = allItems

    /**
     * Holds the title resource ids of expanded rows; each item has a distinct title resource, so
     * the id works as a key that does not depend on position.
     */
    private val expandedQuestionIds: MutableSet<Int> = mutableSetOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false)
        return HMain(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates HMain.
        holder as HMain
        val item: FaqItem = items[position]
        val expanded = item.title in expandedQuestionIds

        holder.flTitle.setText(item.title)
        holder.flText.setText(item.text)

        // Cancels any arrow rotation still running from an earlier binding, so the recycled view
        // shows the bound item's state at once.
        holder.flMore.animate().cancel()
        holder.flText.visibility = if (expanded) View.VISIBLE else View.GONE
        // Reset the answer height to wrap its content.
        holder.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.flMore.setImageResource(R.drawable.ic_show_bottom)
        holder.flMore.rotation = if (expanded) 180f else 0f

        holder.flParent.setOnClickListener {
            // Reads the set rather than the captured `expanded`, because this listener handles
            // repeated clicks without being rebound.
            val newState = item.title !in expandedQuestionIds
            if (newState) {
                expandedQuestionIds.add(item.title)
            } else {
                expandedQuestionIds.remove(item.title)
            }

            (holder.itemView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }

            // The delayed transition begun just before on the parent RecyclerView animates this
            // visibility change and the layout shift it causes.
            holder.flText.visibility = if (newState) View.VISIBLE else View.GONE
            holder.flMore.animate()
                .rotation(if (newState) 180f else 0f)
                .setDuration(200)
                .start()
        }
    }

    fun setCategory(category: Category) {
        // Example: ROUTINE keeps four entries (Q16, Q11, Q1, Q2), in allItems order.
        items = if (category == Category.ALL) allItems else allItems.filter { it.category == category }
        // Clearing expansions makes every category change start fully collapsed;
        // notifyDataSetChanged then rebinds the visible rows.
        expandedQuestionIds.clear()
        notifyDataSetChanged()
    }

    /**
     * Looks up the row's views once per inflated layout, so binding reuses them.
     */
    inner class HMain(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flParent: LinearLayout = itemView.findViewById(R.id.flParent)
        var flText: TextView = itemView.findViewById(R.id.flText)
        var flTitle: TextView = itemView.findViewById(R.id.flTitle)
        var flMore: ImageView = itemView.findViewById(R.id.flMore)
    }
}
