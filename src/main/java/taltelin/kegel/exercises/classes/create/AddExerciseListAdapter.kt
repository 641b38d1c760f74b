/*
 * RecyclerView adapter that shows a fixed set of ten exercises and lets the user toggle each row
 * in or out of a selection. Selected rows are kept as 0-based positions in `list`, in the order
 * they were tapped. `getExercisesLine` turns that order into text. Tapping the question icon opens
 * a `DialogExercise` for that row's exercise.
 */
package taltelin.kegel.exercises.classes.create

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.exercise.MExercise

class AddExerciseListAdapter internal constructor(private val mContext: Context) :
    RecyclerView.Adapter<AddExerciseListAdapter.ViewHolder>() {
    /**
     * Holds selected 0-based positions in tap order. `onClick` adds a position only when it is
     * absent.
     */
    val list: MutableList<Int> = ArrayList()

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    override fun getItemCount(): Int {
        // Fixed at ten rows, so positions 0 to 9 show exercises 1 to 10.
        return 10
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Exercises are numbered from 1, so position 0 builds exercise 1.
        val exercise = MExercise(mContext, position + 1)
        viewHolder.leName!!.text = exercise.name
        viewHolder.leBreathe!!.text = exercise.breatheText
        viewHolder.leIcon!!.setImageResource(exercise.icon)

        // Selection is rebound on every bind because holders are recycled; otherwise a reused row
        // would keep the previous row's check icon.
        viewHolder.bindSelectionState(list.contains(position))

        // The listener captures this bind's exercise and is replaced on each rebind.
        val dialogListener = View.OnClickListener {
            DialogExercise(mContext, exercise)
        }
        viewHolder.leQuestion!!.setOnClickListener(dialogListener)
        viewHolder.leQuestion!!.setContentDescription(mContext.getString(R.string.exerciseDetails, exercise.name))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.list_exercise_edit, parent, false)
        return ViewHolder(view)
    }

    /**
     * Invoked after each tap toggle in `onClick`, but not by `restoreSelection`.
     */
    var onSelectionChanged: (() -> Unit)? = null

    // Selected positions are 0-based; the line uses 1-based exercise numbers
    fun getExercisesLine(): String {
        // For example, `list` [2, 0, 5] gives "3 1 6". An empty selection gives an empty string.
        var result = ""
        for (e in list) {
            if (result.isNotEmpty()) result += " "
            result += (e + 1).toString()
        }
        return result
    }

    /**
     * Replaces the selection and drops out-of-range indices, so {0, 12, -1} keeps only 0. Rows
     * show the new state when they are next bound.
     */
    fun restoreSelection(selected: Collection<Int>) {
        list.clear()
        for (index in selected) {
            if (index in 0 until itemCount) {
                list.add(index)
            }
        }
    }

    inner class ViewHolder(view: View):
        RecyclerView.ViewHolder(view), View.OnClickListener{
        var leQuestion: ImageView?
        var leName: TextView?
        var leBreathe: TextView?
        private var leRepeat: TextView?
        var leIcon: ImageView?
        var leSort: ImageView?
        init{
            leQuestion = view.findViewById(R.id.leeQuestion)
            leName = view.findViewById(R.id.leeName)
            leBreathe = view.findViewById(R.id.leeBreathe)
            leRepeat = view.findViewById(R.id.leeRepeat)
            leIcon = view.findViewById(R.id.leeIcon)
            leSort = view.findViewById(R.id.leeSort)
            itemView.setOnClickListener(this)
        }

        fun bindSelectionState(selected: Boolean) {
            itemView.isSelected = selected
            leSort!!.setImageResource(if (selected) R.drawable.ic_check else R.drawable.ic_plus)
            leSort!!.contentDescription = mContext.getString(
                if (selected) R.string.exerciseSelected else R.string.exerciseNotSelected
            )
        }

        override fun onClick(view: View) {
            // The position is `NO_POSITION` while the item is detached or pending an update, so
            // the tap is ignored then.
            val pos = bindingAdapterPosition
            if(pos!= RecyclerView.NO_POSITION){
                val selected = if (!list.contains(pos)){
                    list.add(pos)
                    true
                }else{
                    // On a `MutableList<Int>`, `remove` deletes the matching value, not the
                    // element at that index.
                    list.remove(pos)
                    false
                }
                bindSelectionState(selected)
                onSelectionChanged?.invoke()
            }
        }

    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

}
