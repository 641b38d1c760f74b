/*
 * Supplies RecyclerView rows for the exercises of a Workout, one row per entry. The row count
 * comes from workout.exerciseCount. Each row is bound from workout.getExercise(position): its
 * mExercise gives the name, breathing text and icon, and its repeatTime is shown with an "x"
 * prefix. Row clicks go to the ItemClickListener set through setClickListener, along with the row
 * position.
 */
package taltelin.kegel.exercises.classes.exercise

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.workout.Workout

class ExerciseListAdapter(mContext: Context, val workout: Workout) : RecyclerView.Adapter<ExerciseListAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    private var mClickListener: ItemClickListener? = null
    override fun getItemCount(): Int {
        return workout.exerciseCount
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val mExercise = workout.getExercise(position)
            viewHolder.leName!!.text = mExercise.mExercise.name
            viewHolder.leBreathe!!.text = mExercise.mExercise.breatheText
            viewHolder.leIcon!!.setImageResource(mExercise.mExercise.icon)
            // Example: a repeatTime of 10 is shown as "x10".
            viewHolder.leRepeat!!.text = "x" + mExercise.repeatTime
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_exercise, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        var leName: TextView?
        var leBreathe: TextView?
        var leRepeat: TextView?
        var leIcon: ImageView?

        init {
            leName = view.findViewById(R.id.leName)
            leBreathe = view.findViewById(R.id.leBreathe)
            leRepeat = view.findViewById(R.id.leRepeat)
            leIcon = view.findViewById(R.id.leIcon)
            // The whole row, not a single child view, takes the click.
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is -1 while the holder is not bound to a position, so such
            // clicks are dropped.
            val position = bindingAdapterPosition
            if (position != -1) {
                // Clicks on positions that are no longer inside the workout's current exercise
                // count are ignored.
                if (position < 0 || position >= workout.exerciseCount) {
                    return
                }
                mClickListener?.onItemClick(view, position)
            }
        }

    }
    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Passing null clears the listener, and later clicks then do nothing.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

}
