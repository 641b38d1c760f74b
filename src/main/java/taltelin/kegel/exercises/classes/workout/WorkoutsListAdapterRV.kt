/*
 * Shows the workout history as a RecyclerView list read straight from a database cursor: each bind
 * moves the cursor to the row's position and reads that row's columns. A row's name comes from the
 * program week and day stored with it, or from a saved custom workout when ctid is not positive.
 * Whether a row opens a new week section is worked out once per position and kept in mRowStates.
 * At most one row at a time shows its details block, and expandedPosition records which one.
 * removeAt deletes the row's workout through ComplexInfo.
 */
package taltelin.kegel.exercises.classes.workout

import android.content.Context
import android.database.Cursor
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar

import kotlin.math.abs

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.adding.AddingWorkout
import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.MUtils

class WorkoutsListAdapterRV(
    private val context: Context,
    private val mCursor: Cursor
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return mCursor.getCount()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Counts the space-separated ids as spaces plus one, e.g. "3 7 12" gives 6 - 4 + 1 = 3; a null
     * or empty string gives 0.
     */
    private fun getExercisesCnt(line: String?): Int {
        return if (!line.isNullOrEmpty()) line.length - line.replace(" ", "").length + 1 else 0
    }

    /**
     * Deletes the workout of the row at position from the history; the list's screen then reloads
     * its cursor.
     */
    fun removeAt(position: Int) {
        mCursor.moveToPosition(position)
        ComplexInfo.deleteWorkout(context, mCursor.getInt(mCursor.getColumnIndex("_id")), mCursor.getInt(mCursor.getColumnIndex("ctid")))
        notifyItemRemoved(position)
    }

    /**
     * Position of the one row whose details are shown, or -1 when every row is collapsed.
     */
    private var expandedPosition = -1

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        val iHolder = view as MainVH
        // The cursor must sit on this row before any column is read.
        mCursor.moveToPosition(position)
        val cal = MUtils.getCalendarTime(
            mCursor.getString(mCursor.getColumnIndex("mdate"))
        )
        val doing = mCursor.getInt(mCursor.getColumnIndex("ldoing"))
        // The date view carries the row's _id as its tag.
        iHolder.lhwDate!!.tag = mCursor.getInt(mCursor.getColumnIndex("_id"))
        iHolder.lhwDate!!.text = MUtils.getDateLine(cal, MUtils.DateType.SHOW_TIME)
        iHolder.lhwTime!!.text = MUtils.getTimeWrite(doing)
        iHolder.lhwSub!!.visibility = View.GONE
        val ctid = mCursor.getInt(mCursor.getColumnIndex("ctid"))
        // A positive ctid marks a program workout: week -1 means a generic workout, week 0 means
        // the personal program, and any other week gets a week/day label. A ctid of zero or less
        // is a saved custom workout, loaded from abs(ctid).
        if (ctid > 0) {
            val pro = mCursor.getInt(mCursor.getColumnIndex("week"))
            if (pro != -1) {
                if (pro == 0) {
                    iHolder.lhwName!!.text = context.getString(R.string.personalProgram)
                } else {
                    val pName = context.getString(R.string.week)
                    val dName = context.getString(R.string.day)
                    val dWeek = mCursor.getInt(mCursor.getColumnIndex("week"))
                    val day = mCursor.getInt(mCursor.getColumnIndex("day"))
                    // For example, week 2 and day 3 give the week label, "2, ", the day label,
                    // then "3".
                    val sub = "$pName $dWeek, $dName $day"
                    val pBen = ProgramBenefits.getProgramName(context, dWeek)
                    // When the week has a program name, that name becomes the title and the
                    // week/day line moves to the subtitle.
                    if (pBen != null) {
                        iHolder.lhwName!!.text = pBen
                        iHolder.lhwSub!!.text = sub
                        iHolder.lhwSub!!.visibility = View.VISIBLE
                    } else {
                        iHolder.lhwName!!.text = sub
                    }
                }
            } else {
                iHolder.lhwName!!.text = context.getString(R.string.workout)
            }
            iHolder.lhwExer!!.text = "" + getExercisesCnt(
                mCursor.getString(mCursor.getColumnIndex("actids"))
            )
        } else {
            val wo = AddingWorkout(context, abs(ctid))
            iHolder.lhwName!!.text = wo.workoutName
            iHolder.lhwExer!!.text = "" + wo.exercises.size
        }
        // Reads the exercise count back from lhwExer, so it must run after both branches above
        // have set that text.
        iHolder.lhwDetails!!.text = "${DTFormatter.getDMY(cal!!)}, ${DTFormatter.getT(cal)}\n${context.getString(R.string.exercises)}: ${iHolder.lhwExer!!.text} · ${DTFormatter.getLength(context, doing, false)}"
        // Visibility is set on every bind because recycled holders keep their previous state.
        iHolder.lhwDetails!!.visibility = if (position == expandedPosition) View.VISIBLE else View.GONE
        val weekChanged = checkWeekSeparator(position, cal)
        iHolder.lhwSeparator!!.visibility = if (weekChanged) View.VISIBLE else View.GONE
        if (weekChanged) {
            iHolder.lhwSeparator!!.text = DTFormatter.weekBucketLabel(context, cal)
        }
    }

    // 🌏 Per-position memo of the weekly-separator decision, so scrolling back to
    // a row doesn't have to recompute its week-bucket from the cursor every pass.
    private val mRowStates = IntArray(itemCount)

    /**
     * Position 0 always starts a section. Any later row starts one only when its week bucket key
     * differs from the previous row's. If the previous row's date fails to load or parse, no
     * separator is shown. The also block moves the cursor back to position after it peeked at
     * position - 1.
     */
    private fun checkWeekSeparator(position: Int, cal: Calendar): Boolean {
        when (mRowStates[position]) {
            SECTIONED_STATE -> return true
            REGULAR_STATE   -> return false
        }
        val sectioned: Boolean = if (position == 0) {
            true
        } else {
            mCursor.moveToPosition(position - 1)
            try {
                val prev = mCursor.getString(mCursor.getColumnIndex("mdate"))
                val prevCal = MUtils.getCalendarTime(prev)
                DTFormatter.weekBucketKey(cal) != DTFormatter.weekBucketKey(prevCal!!)
            } catch (e: Exception) {
                false
            }.also {
                mCursor.moveToPosition(position)
            }
        }
        mRowStates[position] = if (sectioned) SECTIONED_STATE else REGULAR_STATE
        return sectioned
    }

    /**
     * Looks up the row's views once per holder, so binding never calls findViewById again.
     */
    inner class MainVH(view: View) : RecyclerView.ViewHolder(view) {
        var lhwSeparator: TextView? = null
        var lhwCard: View? = null
        var lhwName: TextView? = null
        var lhwSub: TextView? = null
        var lhwDate: TextView? = null
        var lhwExer: TextView? = null
        var lhwTime: TextView? = null
        var lhwDetails: TextView? = null

        init {
            lhwSeparator = view.findViewById(R.id.lhwSeparator)
            lhwCard     = view.findViewById(R.id.lhwCard)
            lhwName     = view.findViewById(R.id.lhwName)
            lhwSub      = view.findViewById(R.id.lhwSub)
            lhwDate     = view.findViewById(R.id.lhwDate)
            lhwExer     = view.findViewById(R.id.lhwExer)
            lhwTime     = view.findViewById(R.id.lhwTime)
            lhwDetails  = view.findViewById(R.id.lhwDetails)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.list_history_workouts, parent, false
        )
        val vh = MainVH(view)
        // The listener is attached once per holder, so it reads the holder's current position at
        // click time; -1 means the holder is no longer bound to a row.
        vh.lhwCard?.setOnClickListener {
            val pos = vh.bindingAdapterPosition
            if (pos == -1) return@setOnClickListener
            // Animate the expand/collapse of the details block.
            (vh.itemView.parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
            val prev = expandedPosition
            // Tapping the expanded row collapses it. Tapping any other row expands that row
            // directly, and the previously expanded row is rebound so the visibility rule at bind
            // time hides its details.
            if (prev == pos) {
                expandedPosition = -1
                vh.lhwDetails?.visibility = View.GONE
            } else {
                expandedPosition = pos
                vh.lhwDetails?.visibility = View.VISIBLE
                if (prev != -1) notifyItemChanged(prev)
            }
        }
        return vh
    }

    /**
     * An unset mRowStates slot holds 0, which matches neither constant, so checkWeekSeparator
     * computes that row and stores the result.
     */
    companion object {
        // Cached row states in mRowStates: row starts a new week section / row continues the current week.
        private const val SECTIONED_STATE = 1
        private const val REGULAR_STATE = 2
    }
}
