/*
 * Shows a fixed set of question and answer pairs from string resources as rows that expand to
 * reveal the answer. titles and texts are read at the same index, and getItemCount uses only
 * titles. expandedPositions records which rows are open and lives in the adapter, so
 * onBindViewHolder restores each recycled row's text visibility and arrow rotation from it.
 * Tapping a row toggles its entry, animates the layout change through the parent RecyclerView and
 * turns the arrow over 200 ms. A row whose answer is an empty string never expands and shows a
 * forward arrow instead.
 */
package taltelin.kegel.exercises.classes.adding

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

class AddingInfoListAdapter(private val context: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must match texts in length and order, because one position indexes both lists and only this
     * list sets the item count.
     */
    val titles: List<String> = listOf(
        context.getString(R.string.pfFitFaqControlQ_v2),
        context.getString(R.string.pfFitFaqResponseQ_v2),
        context.getString(R.string.pfFitFaqSensitivityQ_v2),
        context.getString(R.string.pfFitFaqTensionQ_v2),
        context.getString(R.string.pfFitFaqTimingQ_v2),
        context.getString(R.string.pfFitFaqQ4),
        context.getString(R.string.pfFitFaqQ2),
        context.getString(R.string.pfFitFaqQ3),
        context.getString(R.string.pfFitFaqQ9),
        context.getString(R.string.pfFitFaqQ10),
        context.getString(R.string.pfFitFaqQ11),
        context.getString(R.string.pfFitFaqQ12),
        context.getString(R.string.pfFitFaqQ13),
        context.getString(R.string.pfFitFaqQ14),
        context.getString(R.string.pfFitFaqQ15)
    )

    val texts: List<String> = listOf(
        context.getString(R.string.pfFitFaqControlA_v2),
        context.getString(R.string.pfFitFaqResponseA_v2),
        context.getString(R.string.pfFitFaqSensitivityA_v2),
        context.getString(R.string.pfFitFaqTensionA_v2),
        context.getString(R.string.pfFitFaqTimingA_v2),
        context.getString(R.string.pfFitFaqA4),
        context.getString(R.string.pfFitFaqA2),
        context.getString(R.string.pfFitFaqA3),
        context.getString(R.string.pfFitFaqA9),
        context.getString(R.string.pfFitFaqA10),
        context.getString(R.string.pfFitFaqA11),
        context.getString(R.string.pfFitFaqA12),
        context.getString(R.string.pfFitFaqA13),
        context.getString(R.string.pfFitFaqA14),
        context.getString(R.string.pfFitFaqA15)
    )
    /**
     * Positions whose answer is open; it outlives the views, so a row scrolled away and back keeps
     * its state.
     */
    private val expandedPositions = mutableSetOf<Int>()
    override fun getItemCount(): Int {
        return titles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as HMain
        // An empty answer marks a row with nothing to reveal; such a row ignores clicks below.
        val isEmpty = texts[position] == ""
        h.flTitle.text = titles[position]
        h.flText.text = texts[position]
        val shouldExpand = !isEmpty && expandedPositions.contains(position)
        // Stops a rotation still running from an earlier click on this recycled view, so it cannot
        // override the rotation set below.
        h.flMore.animate().cancel()
        h.flText.visibility = if (shouldExpand) View.VISIBLE else View.GONE
        h.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT


        if (isEmpty) {
            h.flMore.setImageResource(R.drawable.ic_arrow_next)
            h.flMore.rotation = 0f
        } else {
            h.flMore.setImageResource(R.drawable.ic_show_bottom)
            h.flMore.rotation = if (shouldExpand) 180f else 0f
        }

        // The listener is replaced on every bind, so the captured position and isEmpty always
        // belong to the row now shown; for example, tapping collapsed row 3 adds 3 to the set,
        // shows its text and turns the arrow to 180.
        h.flParent.setOnClickListener {
            if (isEmpty) return@setOnClickListener
            val expand = !expandedPositions.contains(position)
            if (expand) {
                expandedPositions.add(position)
            } else {
                expandedPositions.remove(position)
            }
            (h.itemView.parent as? ViewGroup)?.let { parent ->
                TransitionManager.beginDelayedTransition(parent)
            }
            // This change comes after beginDelayedTransition, so the transition picks it up and
            // animates the row growing or shrinking.
            h.flText.visibility = if (expand) View.VISIBLE else View.GONE
            h.flMore.animate()
                .rotation(if (expand) 180f else 0f)
                .setDuration(200)
                .start()
        }
    }


    /**
     * attachToRoot is false because RecyclerView adds the row view to its parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HMain(LayoutInflater.from(context).inflate(R.layout.list_faq, parent, false))
    }

    /**
     * Looks up the row's four views once for each inflated layout, so binds reuse them.
     */
    inner class HMain(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flParent: LinearLayout = itemView.findViewById(R.id.flParent)
        var flTitle: TextView = itemView.findViewById(R.id.flTitle)
        var flText: TextView = itemView.findViewById(R.id.flText)
        var flMore: ImageView = itemView.findViewById(R.id.flMore)
    }
}
