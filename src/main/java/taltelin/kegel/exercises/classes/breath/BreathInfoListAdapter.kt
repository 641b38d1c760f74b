/*
 * A RecyclerView adapter that shows a fixed set of question-and-answer pairs taken from string
 * resources, can filter them by category, and lets a tap on a row show or hide its answer. Which
 * answers are open is stored in a set keyed by each item's title resource, not in the views.
 * Because views are recycled, onBindViewHolder rebuilds each row's text visibility and arrow angle
 * from that set. The click listener changes the set first and then animates the row. setCategory
 * swaps in a filtered list, closes every answer and redraws the whole list.
 */
package taltelin.kegel.exercises.classes.breath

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

class BreathInfoListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class Category { ALL, RESULTS, SAFETY, TECHNIQUE, ROUTINE }

    private data class FaqItem(
        val title: Int,
        val text: Int,
        val category: Category
    )

    /**
     * The order of this list, not the number in each resource name, sets the display order and the
     * order kept after filtering.
     */
    private val allItems = listOf(
        FaqItem(R.string.bFaq5, R.string.bFaq5Text, Category.RESULTS),
        FaqItem(R.string.bFaq4, R.string.bFaq4Text, Category.RESULTS),
        FaqItem(R.string.bFaq3, R.string.bFaq3Text, Category.SAFETY),
        FaqItem(R.string.bFaq10, R.string.bFaq10Text, Category.SAFETY),
        FaqItem(R.string.bFaq9, R.string.bFaq9Text, Category.TECHNIQUE),
        FaqItem(R.string.bFaq1, R.string.bFaq1Text, Category.TECHNIQUE),
        FaqItem(R.string.bFaq2, R.string.bFaq2Text, Category.TECHNIQUE),
        FaqItem(R.string.bFaq7, R.string.bFaq7Text, Category.ROUTINE),
        FaqItem(R.string.bFaq8, R.string.bFaq8Text, Category.ROUTINE),
        FaqItem(R.string.bFaq6, R.string.bFaq6Text, Category.ROUTINE),
    )

    private var items: List<FaqItem> = allItems
    /**
     * Keying by title resource rather than by position keeps an answer open when filtering moves
     * its row to another position.
     */
    private val expandedQuestionIds: MutableSet<Int> = mutableSetOf()

    override fun getItemCount(): Int = items.size

    inner class HMain(view: View) : RecyclerView.ViewHolder(view){
        var flParent: LinearLayout = view.findViewById(R.id.flParent)
        var flText: TextView = view.findViewById(R.id.flText)
        var flTitle: TextView = view.findViewById(R.id.flTitle)
        var flMore: ImageView = view.findViewById(R.id.flMore)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HMain
        val item = items[position]
        val isExpanded = expandedQuestionIds.contains(item.title)
        h.flTitle.setText(item.title)
        h.flText.setText(item.text)

        // A recycled holder may still be rotating from its last item; cancelling stops that
        // animation from overriding the angle set below.
        h.flMore.animate().cancel()
        h.flText.visibility = if (isExpanded) View.VISIBLE else View.GONE
        h.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        h.flMore.setImageResource(R.drawable.ic_show_bottom)
        // 180° means open and 0° means closed; the click handler animates between these same two
        // values.
        h.flMore.rotation = if (isExpanded) 180f else 0f

        h.flParent.setOnClickListener {
            // The set is read when the tap happens, not through the captured isExpanded, so
            // repeated taps keep toggling without a rebind.
            val willExpand = !expandedQuestionIds.contains(item.title)
            if (willExpand) expandedQuestionIds.add(item.title) else expandedQuestionIds.remove(item.title)

            (h.itemView.parent as? ViewGroup)?.let { parent ->
                TransitionManager.beginDelayedTransition(parent)
            }

            h.flText.visibility = if (willExpand) View.VISIBLE else View.GONE
            h.flMore.animate()
                .rotation(if (willExpand) 180f else 0f)
                .setDuration(200)
                .start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        HMain(LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false))

    fun setCategory(category: Category) {
        // For example, RESULTS leaves the two entries for bFaq5 and bFaq4, and ALL brings back all
        // ten; the item count changes, so a full notifyDataSetChanged is used.
        items = if (category == Category.ALL) allItems else allItems.filter { it.category == category }
        expandedQuestionIds.clear()
        notifyDataSetChanged()
    }
}
