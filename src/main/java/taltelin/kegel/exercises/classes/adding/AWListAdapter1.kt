/*
 * Shows a list of AddingWorkout entries as cards in a RecyclerView, using one row layout for every
 * item. onCreateViewHolder inflates the row, and ProgramVH4 looks up its views once.
 * onBindViewHolder then fills those views from the workout at that position and switches the
 * status label between a padded pill and a completed count. Row taps go from the view holder to
 * whatever ItemClickListener was last passed to setClickListener. The listener is read at tap
 * time, so it can be set before or after the list is shown.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.helpers.MUtils

class AWListAdapter1(private val mContext: Context, private val list: List<AddingWorkout>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setClickListener is called, so taps before then are ignored; passing null later
     * stops taps from being reported.
     */
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ProgramVH4(LayoutInflater.from(mContext).inflate(R.layout.list_home_programs_daily_item, viewGroup, false))
    }

    inner class ProgramVH4(rowView: View) : RecyclerView.ViewHolder(rowView), View.OnClickListener {
        var pr4Parent: CardView
        var pr4bIccon: ImageView
        var pr4bTitle: TextView
        var pr4bTime: TextView
        var pr4Hard: ImageView
        var pr4bStatusCheck: ImageView
        var pr4bStatus: TextView
        init {
            pr4Parent = rowView.findViewById(R.id.pr4Parent)
            pr4bIccon = rowView.findViewById(R.id.pr4bIccon)
            pr4bTitle = rowView.findViewById(R.id.pr4bTitle)
            pr4bTime = rowView.findViewById(R.id.pr4bTime)
            pr4Hard = rowView.findViewById(R.id.pr4Hard)
            pr4bStatusCheck = rowView.findViewById(R.id.pr4bStatusCheck)
            pr4bStatus = rowView.findViewById(R.id.pr4bStatus)
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            // A holder whose item was removed or is waiting for a layout pass reports NO_POSITION,
            // so such taps are dropped instead of passing an invalid index.
            val position = bindingAdapterPosition
            if (view != null && position != RecyclerView.NO_POSITION) mClickListener?.onItemClick(view, position)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh: ProgramVH4 = viewHolder as ProgramVH4
        val p: AddingWorkout = list[position]

        // Here p.color is used as a color resource id, both for the card and, below, as an SRC_IN
        // tint that recolors every opaque pixel of the icon.
        vh.pr4Parent.setCardBackgroundColor(ContextCompat.getColor(mContext, p.color))
        vh.pr4Hard.setImageResource(ComplexInfo.getHardLevelNewWhite(p.workoutHard))
        vh.pr4bIccon.setImageResource(p.image)
        vh.pr4bIccon.setColorFilter(ContextCompat.getColor(mContext, p.color), PorterDuff.Mode.SRC_IN)
        vh.pr4bTitle.text = p.workoutName
        vh.pr4bTime.text = p.timeWrite
        val completedTimes = p.completedTimes
        val lp = vh.pr4bStatus.layoutParams
        // The cast throws if the row's parent gives the status view layout params that have no
        // margins.
        val marginLayoutParams = lp as ViewGroup.MarginLayoutParams
        // Holders are reused, so each branch sets every property the other branch changes;
        // otherwise a recycled row could keep the pill background or the hidden check of its
        // previous item.
        if (completedTimes == 0) {
            vh.pr4bStatusCheck.visibility = View.GONE
            vh.pr4bStatus.text = mContext.getString(R.string.statusNew)
            vh.pr4bStatus.setBackgroundResource(R.drawable.bg_status_new_pill_white)
            vh.pr4bStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white))
            val dp10 = MUtils.dpToPx(10)
            val dp4 = MUtils.dpToPx(4)
            vh.pr4bStatus.setPadding(dp10, dp4, dp10, dp4)
            marginLayoutParams.marginStart = MUtils.dpToPx(16)
        } else {
            vh.pr4bStatusCheck.visibility = View.VISIBLE
            vh.pr4bStatusCheck.setImageResource(R.drawable.ic_check_aw_yes_white)
            // The count both picks the plural form and fills the format argument: in English, 1
            // gives the one form and 3 gives the other form showing 3.
            vh.pr4bStatus.text = mContext.resources.getQuantityString(R.plurals.pr_completed, completedTimes, completedTimes)
            vh.pr4bStatus.background = null
            vh.pr4bStatus.setPadding(0, 0, 0, 0)
            vh.pr4bStatus.setTextColor(ContextCompat.getColor(mContext, R.color.white2))
            marginLayoutParams.marginStart = MUtils.dpToPx(8)
        }
        // Assigning the params back requests a new layout, so the changed start margin is applied.
        vh.pr4bStatus.layoutParams = marginLayoutParams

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
