/*
 * Shows AddingWorkout entries in a RecyclerView using a row layout with a lock icon alongside the
 * same name, time, difficulty and status fields. The pro state is read from Money once, when the
 * adapter is built. On each bind it is combined with the workout's isOpened() to decide whether
 * the lock shows. onBindViewHolder fills each ProgramVH8 from the list item at its position. Taps
 * are passed on with that position to the ItemClickListener set through setClickListener.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.helpers.MUtils

class AWListAdapter2(private val mContext: Context, private val list: List<AddingWorkout>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only at construction, so a change in pro state appears only in a newly created adapter.
     */
    val hasPro = Money.isProEnabled(mContext)
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProgramVH8(LayoutInflater.from(mContext).inflate(R.layout.list_home_programs_relax_item, viewGroup, false))
    }

    inner class ProgramVH8(rowView: View) : RecyclerView.ViewHolder(rowView), View.OnClickListener {
        var pr8Parent2: ConstraintLayout
        var pr8Lock: ImageView
        var pr8I: ImageView
        var pr8T:TextView
        var pr8Time: TextView
        var pr8Hard: ImageView
        var pr8StatusCheck: ImageView
        var pr8Status: TextView
        init {
            pr8Parent2 = rowView.findViewById(R.id.pr8Parent2)
            pr8Lock = rowView.findViewById(R.id.pr8Lock)
            pr8I = rowView.findViewById(R.id.pr8I)
            pr8T = rowView.findViewById(R.id.pr8T)
            pr8Time = rowView.findViewById(R.id.pr8Time)
            pr8Hard = rowView.findViewById(R.id.pr8Hard)
            pr8StatusCheck = rowView.findViewById(R.id.pr8StatusCheck)
            pr8Status = rowView.findViewById(R.id.pr8Status)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            val position = bindingAdapterPosition
            // Taps on a holder with no valid position, such as one whose item was just removed,
            // are dropped rather than reported with NO_POSITION.
            if (view != null && position != RecyclerView.NO_POSITION) mClickListener?.onItemClick(view, position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh: ProgramVH8 = viewHolder as ProgramVH8
        val p: AddingWorkout = list[position]
        // In this adapter p.color is loaded as a drawable for the row background, not as a color.
        vh.pr8Parent2.background = ContextCompat.getDrawable(mContext, p.color)
        vh.pr8Hard.setImageResource(ComplexInfo.getHardLevelNew(p.workoutHard))
        vh.pr8I.setImageResource(p.image)
        vh.pr8T.text = p.workoutName
        vh.pr8Time.text = p.timeWrite
        val completedTimes = p.completedTimes
        val lp = vh.pr8Status.layoutParams
        val marginLayoutParams = lp as ViewGroup.MarginLayoutParams
        // Both branches reset background, padding, text color and margin because recycled holders
        // keep the values set for their previous item; a workout with completedTimes 0 gets the
        // padded New pill, and any other count gets the check icon and plain text.
        if (completedTimes == 0) {
            vh.pr8StatusCheck.visibility = View.GONE
            vh.pr8Status.text = mContext.getString(R.string.statusNew)
            vh.pr8Status.setBackgroundResource(R.drawable.bg_status_new_pill)
            vh.pr8Status.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            val dp10 = MUtils.dpToPx(10)
            val dp4 = MUtils.dpToPx(4)
            vh.pr8Status.setPadding(dp10, dp4, dp10, dp4)
            marginLayoutParams.marginStart = MUtils.dpToPx(16)
        } else {
            vh.pr8StatusCheck.visibility = View.VISIBLE
            vh.pr8StatusCheck.setImageResource(R.drawable.ic_check_aw_yes)
            // The count selects the plural form and is also the number formatted into it, so 2
            // completions use the other form with 2 in English.
            vh.pr8Status.text = mContext.resources.getQuantityString(R.plurals.pr_completed, completedTimes, completedTimes)
            vh.pr8Status.background = null
            vh.pr8Status.setPadding(0, 0, 0, 0)
            vh.pr8Status.setTextColor(ContextCompat.getColor(mContext, R.color.Body2))
            marginLayoutParams.marginStart = MUtils.dpToPx(8)
        }
        // Reassigning the params makes the new start margin take effect in the next layout pass.
        vh.pr8Status.layoutParams = marginLayoutParams
        // The lock is shown only for closed workouts when pro is not enabled
        vh.pr8Lock.visibility = if (hasPro || p.isOpened()) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }



}
