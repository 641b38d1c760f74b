/*
 * Shows an expandable FAQ built once at construction: an opening question, a ladder of strength
 * levels, then titled sections of questions. Each row's kind picks its view type and layout. Open
 * questions are tracked as adapter positions in a set, which works because the row list never
 * changes after construction. Taps change that set and update the views directly with a
 * transition, and binding reads the set back so recycled views show the right state.
 */
package taltelin.kegel.exercises.classes.strength

import android.app.Activity
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R

/**
 * FAQ-style list of strength info: an opening question, the level ladder, then grouped FAQ sections.
 */
internal class StrengthInfoListAdapter(
    private val context: Activity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared before the init block, so the rows already exist when init looks for the first
     * question.
     */
    private val rows = buildRows()
    /**
     * Adapter positions of open questions; only questions with a non-blank answer ever get added
     * by taps.
     */
    private val expandedPositions = mutableSetOf<Int>()

    init {
        // Ids are the positions themselves (see getItemId), which stay stable only because rows is
        // fixed.
        setHasStableIds(true)
        // Expand the first question initially.
        rows.indexOfFirst { it is Row.Question }.takeIf { it >= 0 }?.let { expandedPositions.add(it) }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Header -> TYPE_HEADER
        is Row.Question -> TYPE_QUESTION
        // Ladder is a singleton object, so it is matched by equality rather than a type check.
        Row.Ladder -> TYPE_LADDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            // Any view type other than header or ladder falls through to the question layout.
            TYPE_HEADER -> HeaderHolder(inflater.inflate(R.layout.list_strength_faq_header, parent, false))
            TYPE_LADDER -> LadderHolder(inflater.inflate(R.layout.list_strength_ladder, parent, false))
            else -> QuestionHolder(inflater.inflate(R.layout.list_faq, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Header -> (holder as HeaderHolder).title.text = row.title
            is Row.Question -> bindQuestion(holder as QuestionHolder, row, position)
            Row.Ladder -> {
                bindLadder(holder as LadderHolder)
            }
        }
    }

    /**
     * Builds one ladder row per StrengthLevel on every bind; removeAllViews stops a recycled
     * holder from stacking a second copy of the rows.
     */
    private fun bindLadder(holder: LadderHolder) {
        holder.title.text = context.getString(R.string.pfLadderTitle)
        holder.note.text = context.getString(R.string.pfLadderNote)
        val container = holder.container
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        val entries = StrengthLevel.entries
        val sec = context.getString(R.string.sec)
        entries.forEachIndexed { index, level ->
            val next = entries.getOrNull(index + 1)
            val rowView = inflater.inflate(R.layout.list_strength_ladder_row, container, false)
            rowView.findViewById<TextView>(R.id.slRowName).text = level.displayName(context)
            // The range runs from this level's minimum to one below the next level's minimum, e.g.
            // GAINING shows 10–24; the last level, TOP, shows "50+".
            rowView.findViewById<TextView>(R.id.slRowRange).text = if (next == null) {
                "${level.minSeconds}+ $sec"
            } else {
                "${level.minSeconds}–${next.minSeconds - 1} $sec"
            }
            rowView.findViewById<TextView>(R.id.slRowMeaning).text =
                context.getString(ladderMeaningRes(level))
            container.addView(rowView)
        }
    }

    private fun bindQuestion(holder: QuestionHolder, row: Row.Question, position: Int) {
        // A question with a blank answer shows a forward arrow and ignores taps.
        val hasAnswer = row.text.isNotBlank()
        val isOpen = hasAnswer && expandedPositions.contains(position)
        holder.flTitle.text = row.title
        holder.flText.text = row.text
        // Cancels any arrow animation left over from an earlier binding of this recycled view, so
        // it cannot overwrite the rotation set below.
        holder.flMore.animate().cancel()
        holder.flText.visibility = if (hasAnswer && isOpen) View.VISIBLE else View.GONE
        holder.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        if (!hasAnswer) {
            holder.flMore.setImageResource(R.drawable.ic_arrow_next)
            holder.flMore.rotation = 0f
        } else {
            holder.flMore.setImageResource(R.drawable.ic_show_bottom)
            holder.flMore.rotation = if (isOpen) 180f else 0f
        }

        holder.flParent.setOnClickListener {
            if (!hasAnswer) return@setOnClickListener
            // Reads the position at tap time and skips the tap when the holder has no position,
            // e.g. while a layout is pending.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val wasExpanded = expandedPositions.contains(pos)
            val nowExpanded = !wasExpanded
            if (wasExpanded) {
                expandedPositions.remove(pos)
            } else {
                expandedPositions.add(pos)
            }
            (holder.itemView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            holder.flText.visibility = if (nowExpanded) View.VISIBLE else View.GONE
            animateArrow(holder.flMore, nowExpanded)
        }
    }

    /**
     * Turns the arrow to 180° when open or 0° when closed over 240 ms with a 1.08 scale pop, then
     * eases the scale back to 1 over 120 ms. Cancelling first restarts the turn from the current
     * angle on quick repeated taps.
     */
    private fun animateArrow(view: ImageView, isExpanded: Boolean) {
        view.animate()
            .cancel()
        view.animate()
            .rotation(if (isExpanded) 180f else 0f)
            .setDuration(240)
            .setInterpolator(DecelerateInterpolator())
            .scaleX(if (isExpanded) 1.08f else 1.0f)
            .scaleY(if (isExpanded) 1.08f else 1.0f)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(120)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
            .start()
    }

    /**
     * Index 0 is the first question, so init opens it.
     */
    private fun buildRows(): List<Row> = buildList {
        // Opening question and the ladder first, then sections
        add(question(R.string.pfFaq4, R.string.pfFaq4Text))
        add(Row.Ladder)
        section(this, R.string.pfFaqSectionAbout,
            question(R.string.pfFaq1, R.string.pfFaq1Text),
            question(R.string.pfFaq2, R.string.pfFaq2Text),
            question(R.string.pfFaq8, R.string.pfFaq8Text),
            question(R.string.pfFaq10, R.string.pfFaq10Text)
        )
        section(this, R.string.pfFaqSectionProgress,
            question(R.string.pfFaq3, R.string.pfFaq3Text),
            question(R.string.pfFaq5, R.string.pfFaq5Text),
            question(R.string.pfFaq6, R.string.pfFaq6Text)
        )
        section(this, R.string.pfFaqSectionStuck,
            question(R.string.pfFaq7, R.string.pfFaq7Text),
            question(R.string.pfFaq9, R.string.pfFaq9Text)
        )
    }

    private fun question(titleRes: Int, textRes: Int): Row.Question = Row.Question(
        title = context.getString(titleRes),
        text = context.getString(textRes)
    )

    /**
     * Adds the section header, then its questions in the given order.
     */
    private fun section(list: MutableList<Row>, titleRes: Int, vararg questions: Row.Question) {
        list.add(Row.Header(context.getString(titleRes)))
        list.addAll(questions)
    }

    /**
     * The when covers every StrengthLevel as an expression, so adding a level without a branch
     * here fails to compile.
     */
    private fun ladderMeaningRes(level: StrengthLevel) = when (level) {
        StrengthLevel.BUILDING -> R.string.pfLadderBuilding
        StrengthLevel.GAINING -> R.string.pfLadderGaining
        StrengthLevel.STRONG -> R.string.pfLadderStrong
        StrengthLevel.TOP -> R.string.pfLadderTop
    }

    /**
     * Sealed, so the when expressions over rows need no else branch.
     */
    private sealed interface Row {
        data class Header(val title: String) : Row
        data class Question(val title: String, val text: String) : Row
        object Ladder : Row
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.flHeaderTitle)
    }

    private class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flParent: LinearLayout = view.findViewById(R.id.flParent)
        val flText: TextView = view.findViewById(R.id.flText)
        val flTitle: TextView = view.findViewById(R.id.flTitle)
        val flMore: ImageView = view.findViewById(R.id.flMore)
    }

    private class LadderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.slLadderTitle)
        val container: LinearLayout = view.findViewById(R.id.slLadderContainer)
        val note: TextView = view.findViewById(R.id.slLadderNote)
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_QUESTION = 1
        private const val TYPE_LADDER = 2
    }
}
