/*
 * Shows a fixed help screen: an intro row, then four titled sections of question and answer rows,
 * all read from string resources once when the adapter is built. The row list never changes
 * afterward, so an adapter position can stand in for both the stable item id and the key of which
 * answers are open. Binding restores each question's open or closed look from that set of
 * positions. A tap flips the position in the set, starts a layout transition on the parent list,
 * shows or hides the answer in place and animates the arrow.
 */
package taltelin.kegel.exercises.classes.habits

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
 * Needs an Activity because the rows are read with getString while the adapter is constructed,
 * before any view exists.
 */
class HabitInfoListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_HERO = 0
        private const val TYPE_HEADER = 1
        private const val TYPE_QUESTION = 2
    }

    /**
     * Built during construction and never changed, so it always holds 25 rows: the intro, 4
     * headers and 20 questions.
     */
    private val rows: List<Row> = buildRows()
    /**
     * Positions of questions whose answer is open; positions are safe keys only because the rows
     * never move.
     */
    private val expandedPositions = mutableSetOf<Int>()

    init {
        // Stable ids let the list match a row to the same view across layout passes; using the
        // position as the id works because no row is ever added or removed.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = rows.size

    /**
     * The sealed Row type makes this when exhaustive, so each kind of row maps to exactly one view
     * type.
     */
    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Hero -> TYPE_HERO
        is Row.Header -> TYPE_HEADER
        is Row.Question -> TYPE_QUESTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            TYPE_HERO -> HeroHolder(inflater.inflate(R.layout.list_habit_faq_hero, parent, false))
            TYPE_HEADER -> HeaderHolder(inflater.inflate(R.layout.list_habit_faq_header, parent, false))
            else -> QuestionHolder(inflater.inflate(R.layout.list_faq, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        when (row) {
            is Row.Hero -> (holder as HeroHolder).text.text = row.text
            is Row.Header -> (holder as HeaderHolder).title.text = row.title
            is Row.Question -> bindQuestion(holder as QuestionHolder, row, position)
        }
    }

    private fun bindQuestion(holder: QuestionHolder, row: Row.Question, position: Int) {
        // A question with a blank answer gets a forward arrow and ignores taps, so it can never
        // open.
        val hasAnswer = row.text.isNotBlank()
        val isExpanded = expandedPositions.contains(position)

        holder.flTitle.text = row.title
        holder.flText.text = row.text
        // Stops any arrow animation still running from this view's last row, so the rotation set
        // below is not overwritten when that animation finishes.
        holder.flMore.animate().cancel()
        holder.flText.visibility = if (isExpanded && hasAnswer) View.VISIBLE else View.GONE
        // Gives the answer a height that wraps its text each time the view is bound.
        holder.flText.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        if (!hasAnswer) {
            holder.flMore.setImageResource(R.drawable.ic_arrow_next)
            holder.flMore.rotation = 0f
        } else {
            holder.flMore.setImageResource(R.drawable.ic_show_bottom)
            holder.flMore.rotation = if (isExpanded) 180f else 0f
        }

        // The listener is set again on every bind, so it reads hasAnswer for the row now shown.
        holder.flParent.setOnClickListener {
            if (!hasAnswer) return@setOnClickListener
            // Reads the position at tap time rather than the bound position; it is NO_POSITION
            // while the holder is being removed or its data is stale.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val willExpand = !expandedPositions.contains(pos)
            if (willExpand) {
                expandedPositions.add(pos)
            } else {
                expandedPositions.remove(pos)
            }
            (holder.itemView.parent as? ViewGroup)?.let { parent ->
                TransitionManager.beginDelayedTransition(parent)
            }
            // Changes the bound view directly instead of calling notifyItemChanged, so the row is
            // not rebound and the arrow animation is not cut short.
            holder.flText.visibility = if (willExpand) View.VISIBLE else View.GONE
            animateArrow(holder.flMore, willExpand)
        }
    }

    /**
     * Opening turns the arrow to 180 degrees and grows it to 1.08 over 240 ms, then the end action
     * shrinks it back to 1 over 120 ms. Closing turns it back to 0 at scale 1, so the end action
     * changes nothing.
     */
    private fun animateArrow(view: ImageView, expand: Boolean) {
        view.animate().cancel()
        view.animate()
            .rotation(if (expand) 180f else 0f)
            .setDuration(240L)
            .setInterpolator(DecelerateInterpolator())
            .scaleX(if (expand) 1.08f else 1f)
            .scaleY(if (expand) 1.08f else 1f)
            .withEndAction {
                view.animate().scaleX(1f).scaleY(1f).setDuration(120L).setInterpolator(DecelerateInterpolator()).start()
            }
            .start()
    }

    /**
     * Rows come out in the listed order, not in resource number order: the why section holds 01,
     * 02, 13 and 17.
     */
    private fun buildRows(): List<Row> {
        val res = mutableListOf<Row>()
        res.add(Row.Hero(context.getString(R.string.habit_faq_hero)))

        // Adds one header, then one question row per pair, to the shared list.
        fun section(titleRes: Int, vararg pairs: Pair<Int, Int>) {
            res.add(Row.Header(context.getString(titleRes)))
            pairs.forEach { (qRes, aRes) ->
                res.add(Row.Question(context.getString(qRes), context.getString(aRes)))
            }
        }

        section(
            R.string.habit_faq_section_why,
            R.string.habit_faq_question_01 to R.string.habit_faq_answer_01,
            R.string.habit_faq_question_02 to R.string.habit_faq_answer_02,
            R.string.habit_faq_question_13 to R.string.habit_faq_answer_13,
            R.string.habit_faq_question_17 to R.string.habit_faq_answer_17
        )

        section(
            R.string.habit_faq_section_using,
            R.string.habit_faq_question_03 to R.string.habit_faq_answer_03,
            R.string.habit_faq_question_04 to R.string.habit_faq_answer_04,
            R.string.habit_faq_question_05 to R.string.habit_faq_answer_05,
            R.string.habit_faq_question_11 to R.string.habit_faq_answer_11,
            R.string.habit_faq_question_12 to R.string.habit_faq_answer_12,
            R.string.habit_faq_question_14 to R.string.habit_faq_answer_14,
            R.string.habit_faq_question_15 to R.string.habit_faq_answer_15,
            R.string.habit_faq_question_18 to R.string.habit_faq_answer_18
        )

        section(
            R.string.habit_faq_section_progress,
            R.string.habit_faq_question_06 to R.string.habit_faq_answer_06,
            R.string.habit_faq_question_07 to R.string.habit_faq_answer_07,
            R.string.habit_faq_question_08 to R.string.habit_faq_answer_08,
            R.string.habit_faq_question_09 to R.string.habit_faq_answer_09,
            R.string.habit_faq_question_10 to R.string.habit_faq_answer_10,
            R.string.habit_faq_question_16 to R.string.habit_faq_answer_16,
            R.string.habit_faq_question_20 to R.string.habit_faq_answer_20
        )

        section(
            R.string.habit_faq_section_privacy,
            R.string.habit_faq_question_19 to R.string.habit_faq_answer_19
        )

        return res
    }

    /**
     * The three row kinds the list can show; sealed so the when expressions above need no else
     * branch.
     */
    private sealed interface Row {
        data class Hero(val text: String) : Row
        data class Header(val title: String) : Row
        data class Question(val title: String, val text: String) : Row
    }

    private class HeroHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.flHeroText)
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.flHeaderTitle)
    }

    /**
     * Holds the question layout's views so each bind does not have to look them up again.
     */
    private class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flParent: LinearLayout = view.findViewById(R.id.flParent)
        val flText: TextView = view.findViewById(R.id.flText)
        val flTitle: TextView = view.findViewById(R.id.flTitle)
        val flMore: ImageView = view.findViewById(R.id.flMore)
    }
}
