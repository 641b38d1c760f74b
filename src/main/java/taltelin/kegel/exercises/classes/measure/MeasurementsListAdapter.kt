/*
 * Shows a cursor of stored measurements as RecyclerView rows for one chosen parameter, with a
 * date, an icon and text whose source depends on that parameter. Binding moves the shared cursor
 * to the row and reads its columns. It also peeks at the neighbouring rows: the one above decides
 * whether a month separator appears, and the one below drives a trend arrow. Each peek moves the
 * cursor back afterwards. The first bound row whose id equals highlightMeasureId gets one fading
 * highlight. Recycling a row cancels that animation.
 */
package taltelin.kegel.exercises.classes.measure

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import kotlin.text.Regex

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListHistoryMeasBinding
import taltelin.kegel.exercises.helpers.Converter
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.MUtils

/**
 * The cursor is never re-queried, so the row count and the per-row cache stay fixed for the
 * adapter's lifetime.
 */
class MeasurementsListAdapter(private val context: Context, private val mCursor: Cursor, val selection: MeasParamsTypes): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    /**
     * Holds one entry per row. 0 means not yet computed, SECTIONED_STATE means a separator is
     * shown, and REGULAR_STATE means none, so each neighbour comparison runs once.
     */
    private val mRowStates : IntArray = IntArray(mCursor.count)
    var highlightMeasureId: Int? = null
    /**
     * Makes the highlight run only once, so scrolling back to that row does not replay it.
     */
    private var highlightDone = false
    override fun getItemCount(): Int = mCursor.count

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MeasurementsListAdapterViewHolder(ListHistoryMeasBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val holder = vh as MeasurementsListAdapterViewHolder
        val view = holder.binding

        // Every helper reads the cursor's current row, so positioning must come first, including
        // after getIdByPosition or getPositionById moved it.
        mCursor.moveToPosition(position)
        val measureId = mCursor.getInt(mCursor.getColumnIndex(BaseColumns._ID))
        view.lhmRow.foreground = null
        view.lhmTrend.visibility = View.GONE
        val cal = MUtils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")))
        view.lhmDate.text = MUtils.getDateLine(cal, MUtils.DateType.SHOW_TIME)
        val mPar = MGetParamData(context)
        when (selection) {
            MeasParamsTypes.NOTES -> {
                // Runs of whitespace, such as newlines, collapse to single spaces so a note fits
                // one text line. A null note becomes empty text.
                view.lhmText.text = (mCursor.getString(mCursor.getColumnIndex(selection.key)) ?: "").replace(WHITESPACE, " ").trim()
                view.lhmIcon.setImageResource(mPar.getParam(selection, 1).icon)
            }
            MeasParamsTypes.WEIGHT -> {
                view.lhmIcon.setImageResource(mPar.getParam(selection, 1).icon)
                view.lhmText.text = Converter.getWeightFromDb(context, mCursor.getFloat(mCursor.getColumnIndex(selection.key)), true)
            }
            else -> {
                // For every other parameter the column holds an id, which picks both the icon and
                // the display name.
                val id = mCursor.getInt(mCursor.getColumnIndex(selection.key))
                view.lhmIcon.setImageResource(mPar.getParam(selection, id).icon)
                view.lhmText.text = mPar.getParamName(selection, id)
                bindTrend(view, position, id)
            }
        }

        // A month separator is shown on the first row of each month; the result is cached per row
        val nm = cal[Calendar.MONTH]
        val nmP = when (mRowStates[position]) {
            SECTIONED_STATE -> true
            REGULAR_STATE -> false
            else -> {
                // Row 0 always starts a section. Otherwise a separator is shown when the row above
                // falls in a different month or year, so March of two different years still
                // splits. A read failure shows no separator.
                val sectioned = position == 0 || try {
                    mCursor.moveToPosition(position - 1)
                    val currentSection = MUtils.getCalendarTime(mCursor.getString(mCursor.getColumnIndex("mdate")))
                    currentSection.get(Calendar.MONTH) != nm || currentSection.get(Calendar.YEAR) != cal[Calendar.YEAR]
                } catch (ex: Exception){
                    false
                }
                // Moves back to this row after peeking at the one above.
                mCursor.moveToPosition(position)
                mRowStates[position] = if (sectioned) SECTIONED_STATE else REGULAR_STATE
                sectioned
            }
        }
        view.lhmSeparator.visibility = if (nmP) View.VISIBLE else View.GONE
        if (nmP) view.lhmSeparator.text = DTFormatter.getMY(cal)
        if (!highlightDone && highlightMeasureId != null && highlightMeasureId == measureId) {
            highlightDone = true
            animateHighlight(holder)
        }
    }

    /**
     * Stops a highlight that is still running, so a reused view does not keep fading the colour on
     * some other measurement's row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val measurementHolder = holder as MeasurementsListAdapterViewHolder
        measurementHolder.highlightAnimator?.cancel()
        measurementHolder.highlightAnimator = null
        measurementHolder.binding.lhmRow.foreground = null
    }

    /**
     * Returns -1 for an out-of-range position or a failed move instead of throwing.
     */
    fun getIdByPosition(position: Int): Int {
        if (position < 0 || position >= mCursor.count) return -1
        if (!mCursor.moveToPosition(position)) return -1
        return mCursor.getInt(mCursor.getColumnIndex(BaseColumns._ID))
    }

    /**
     * Scans the rows in order and returns the first match, or -1. The cursor is left on the last
     * row it checked.
     */
    fun getPositionById(measureId: Int): Int {
        for (position in 0 until mCursor.count) {
            mCursor.moveToPosition(position)
            if (mCursor.getInt(mCursor.getColumnIndex(BaseColumns._ID)) == measureId) return position
        }
        return -1
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    /**
     * Compares this row's id with the row at position + 1, which the code treats as the previous
     * measurement. For example, 3 against 2 gives delta 1: up arrow in chartGrade5 when
     * HIGHER_IS_BETTER, down arrow in red when LOWER_IS_BETTER. The arrow stays hidden for the
     * last row, for equal ids, or when trendDirection gives null.
     */
    private fun bindTrend(view: ListHistoryMeasBinding, position: Int, currentId: Int) {
        val direction = trendDirection(selection) ?: return
        if (position + 1 >= mCursor.count) return
        mCursor.moveToPosition(position + 1)
        val previousId = mCursor.getInt(mCursor.getColumnIndex(selection.key))
        mCursor.moveToPosition(position)
        val delta = currentId - previousId
        if (delta == 0) return
        val positiveChange = when(direction) {
            ScaleDirection.HIGHER_IS_BETTER -> delta > 0
            ScaleDirection.LOWER_IS_BETTER -> delta < 0
        }
        view.lhmTrend.setImageResource(if (positiveChange) R.drawable.ic_intensity_up else R.drawable.ic_intensity_down)
        view.lhmTrend.setColorFilter(ContextCompat.getColor(context, if (positiveChange) R.color.chartGrade5 else R.color.red))
        view.lhmTrend.visibility = View.VISIBLE
    }

    /**
     * Puts a transparent colour layer over the row and fades its alpha from 110 to 0 over 1400 ms.
     * When the fade ends, the layer is removed.
     */
    private fun animateHighlight(holder: MeasurementsListAdapterViewHolder) {
        holder.highlightAnimator?.cancel()
        val row = holder.binding.lhmRow
        val color = ContextCompat.getColor(context, R.color.chartGrade5)
        val drawable = ColorDrawable(color)
        drawable.alpha = 0
        row.foreground = drawable
        val animator = ValueAnimator.ofInt(110, 0).apply {
            duration = 1400
            addUpdateListener { drawable.alpha = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    row.foreground = null
                }
            })
        }
        animator.start()
        holder.highlightAnimator = animator
    }

    inner class MeasurementsListAdapterViewHolder(val binding: ListHistoryMeasBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        var highlightAnimator: ValueAnimator? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // bindingAdapterPosition can be RecyclerView.NO_POSITION if the row is being removed,
            // and it is passed on unchanged.
            mClickListener?.onItemClick(view!!, bindingAdapterPosition)
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    companion object{
        private const val SECTIONED_STATE = 1
        private const val REGULAR_STATE = 2
        private val WHITESPACE = Regex("\\s+")
    }
}
