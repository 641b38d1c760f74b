/*
 * Shows an editable list of workout exercises built from a space-separated line of exercise codes,
 * followed by one extra row that opens the exercise picker. Users can reorder rows by dragging the
 * handle, remove them by swiping or with the delete button, and change each exercise's repeat
 * count and its two parameters. Every change that affects the totals ends in setData, which pulls
 * values back into range and reports the total time and exercise count to the GetData callback.
 * usersList is the single source of row order, and setTouchHelper must be called before the user
 * first touches a drag handle.
 */
package taltelin.kegel.exercises.classes.create

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.TrainingCreatorSelectActivity
import taltelin.kegel.exercises.classes.exercise.DialogExercise
import taltelin.kegel.exercises.classes.workout.Workout
import taltelin.kegel.exercises.classes.workout.WorkoutExercise

class SortExercisesListAdapter(private val context: Activity, line: String, private val getData: GetData) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Index i holds the exercise shown at adapter position i; position usersList.size is the add
     * row.
     */
    private var usersList: MutableList<WorkoutExercise>
    /**
     * Stays null until setTouchHelper is called; the drag-handle listener dereferences it with !!,
     * so it must be set before any row can be touched.
     */
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Pause inserted between consecutive exercises when the total time is computed.
     */
    private val breakTime: Int

    interface GetData {
        /**
         * time is the sum of each exercise's timeD plus one breakTime between each pair of
         * exercises; cnt is the number of exercises, not counting the add row.
         */
        fun result(time: Int, cnt: Int)
    }

    init {
        usersList = ArrayList()
        // This must be set before appendExercises, because setData adds breakTime for each
        // exercise.
        breakTime = Workout.getBreakTime(context)
        // false skips notifyDataSetChanged, but setData still runs, so getData.result is already
        // called during construction.
        appendExercises(line, false)
    }

    /**
     * Resets first so that quick repeated taps restart the pulse from full size. The pulse grows
     * to 1.12 and fades to 0.72 over 70 ms, then returns over 120 ms.
     */
    private fun animateCounter(view: TextView?) {
        if (view == null) {
            return
        }
        resetCounterState(view)
        view.animate()
            .scaleX(1.12f)
            .scaleY(1.12f)
            .alpha(0.72f)
            .setDuration(70)
            .withEndAction {
                view.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setDuration(120)
                    .start()
            }
            .start()
    }

    /**
     * A recycled view may still be mid-animation or left scaled, so bind and animateCounter cancel
     * and restore it before use.
     */
    private fun resetCounterState(view: TextView?) {
        if (view == null) {
            return
        }
        view.animate().cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    // One extra row at the end for the "add exercise" item
    override fun getItemCount(): Int {
        return usersList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 exercises, positions 0..2 give type 1 (exercise row) and position 3 gives type 2
        // (add row).
        return if (position == usersList.size) 2 else 1
    }

    /**
     * This joins each exercise's line with single spaces, the same form appendExercises splits. An
     * empty list gives "".
     */
    val line: String get() {
        var res = ""
        for (e in usersList) {
            if (res.isNotEmpty()) res += " "
            res += e.line
        }
        return res
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            2 -> (holder as ViewHolderN).lecnParent.setOnClickListener { TrainingCreatorSelectActivity.startResult(context) }
            1 -> {
                val cw = holder as ViewHolderCW
                // Starting the drag on ACTION_DOWN lets the handle drag at once. Returning false
                // leaves the event unconsumed.
                cw.leeSort!!.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper!!.startDrag(cw)
                    false
                }
                // Listeners are reassigned on every bind, so each one captures the item currently
                // shown in this holder rather than a stale one.
                val exerciseCreate = usersList[position]
                resetCounterState(cw.lecRepeatC)
                resetCounterState(cw.lecW1C)
                resetCounterState(cw.lecW2C)
                cw.leeName!!.text = exerciseCreate.mExercise.name
                cw.leeBreathe!!.text =
                    exerciseCreate.mExercise.breatheText
                cw.leeIcon!!.setImageResource(exerciseCreate.mExercise.icon)
                cw.lecQuestion!!.setOnClickListener { DialogExercise(context, exerciseCreate.mExercise) }
                cw.leeName!!.setOnClickListener{DialogExercise(context, exerciseCreate.mExercise)}
                cw.lecRepeatC!!.text = exerciseCreate.repeatTime.toString() + ""
                cw.lecRepeatPlus!!.setOnClickListener {
                    // Plus stops at MAX_REPEAT and minus stops at 1, the same range setData
                    // enforces.
                    if (exerciseCreate.repeatTime < MAX_REPEAT) {
                        exerciseCreate.repeatTime = exerciseCreate.repeatTime + 1
                        cw.lecRepeatC!!.text = exerciseCreate.repeatTime.toString() + ""
                        animateCounter(cw.lecRepeatC)
                        setData()
                    }
                }
                cw.lecRepeatMinus!!.setOnClickListener {
                    if (exerciseCreate.repeatTime > 1) {
                        exerciseCreate.repeatTime = exerciseCreate.repeatTime - 1
                        cw.lecRepeatC!!.text = exerciseCreate.repeatTime.toString() + ""
                        animateCounter(cw.lecRepeatC)
                        setData()
                    }
                }
                // bindingAdapterPosition is read at click time because the bound position goes
                // stale after moves and deletions.
                cw.lecDelete!!.setOnClickListener { deleteItemAt(cw.bindingAdapterPosition) }
                if (exerciseCreate.mExercise.requiresParams) {
                    cw.lecW1!!.visibility = View.VISIBLE
                    cw.lecW2!!.visibility = View.VISIBLE
                    cw.lecW1C!!.text = exerciseCreate.param1.toString() + ""
                    cw.lecW2C!!.text = exerciseCreate.param2.toString() + ""
                    cw.lecW1Plus!!.setOnClickListener {
                        // No upper bound is checked here. At 99, a tap sets 100, then setData
                        // clamps it back to 99 and calls notifyItemChanged, which rebinds the row
                        // to show 99.
                        exerciseCreate.param1 = exerciseCreate.param1 + 1
                        cw.lecW1C!!.text = exerciseCreate.param1.toString() + ""
                        animateCounter(cw.lecW1C)
                        setData()
                    }
                    cw.lecW1Minus!!.setOnClickListener {
                        // The lower bound of 2 matches the clamp in setData.
                        if (exerciseCreate.param1 > 2) {
                            exerciseCreate.param1 = exerciseCreate.param1 - 1
                            cw.lecW1C!!.text = exerciseCreate.param1.toString() + ""
                            animateCounter(cw.lecW1C)
                            setData()
                        }
                    }
                    cw.lecW2Plus!!.setOnClickListener {
                        exerciseCreate.param2 = exerciseCreate.param2 + 1
                        cw.lecW2C!!.text = exerciseCreate.param2.toString() + ""
                        animateCounter(cw.lecW2C)
                        setData()
                    }
                    cw.lecW2Minus!!.setOnClickListener {
                        if (exerciseCreate.param2 > 2) {
                            exerciseCreate.param2 = exerciseCreate.param2 - 1
                            cw.lecW2C!!.text = exerciseCreate.param2.toString() + ""
                            animateCounter(cw.lecW2C)
                            setData()
                        }
                    }
                } else {
                    // The rows are hidden, but param1 and param2 keep their values and setData
                    // does not clamp them for such exercises.
                    cw.lecW1!!.visibility = View.GONE
                    cw.lecW2!!.visibility = View.GONE
                }
            }
        }
    }

    private fun deleteItemAt(position: Int) {
        // Rejects out-of-range positions, such as RecyclerView.NO_POSITION (-1) for a holder that
        // is no longer bound.
        if (position in usersList.indices) {
            usersList.removeAt(position)
            notifyDataSetChanged()
            setData()
        }
    }

    /**
     * Type 1 builds an exercise row; any other type builds the add row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_exercise_create, parent, false)
                return ViewHolderCW(view)
            }
            else -> {
                val viewn: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.list_exercise_create_new, parent, false)
                return ViewHolderN(viewn)
            }
        }
    }

    override fun onViewMoved(oldPosition: Int, newPosition: Int) {
        // Refusing targets outside usersList keeps the add row fixed at the end.
        if (oldPosition !in usersList.indices || newPosition !in usersList.indices) return
        val targetUser = usersList[oldPosition]
        usersList.removeAt(oldPosition)
        // Removing and then inserting shifts the items between the two positions. For example,
        // moving 0 to 2 in [A,B,C] gives [B,C] and then [B,C,A].
        usersList.add(newPosition, targetUser)
        // setData is not called because the total does not depend on order: each exercise adds
        // timeD plus breakTime wherever it sits.
        notifyItemMoved(oldPosition, newPosition)
    }

    override fun onViewSwiped(position: Int) {
        if (position in usersList.indices) {
            usersList.removeAt(position)
            notifyItemRemoved(position)
            notifyDataSetChanged()
            setData()
        }
    }

    /**
     * Recomputes the total and count and reports them to getData. It also pulls every value back
     * into range: repeats 1..MAX_REPEAT, and both params 2..99 for exercises with requiresParams.
     * Only rows whose values changed are rebound.
     */
    fun setData() {
        var wTime = 0
        // counter is the adapter position of the exercise, used to rebind only that row.
        for ((counter, exercise) in usersList.withIndex()) {
            var needNotify = false
            val clampedRepeat = exercise.repeatTime.coerceIn(1, MAX_REPEAT)
            if (clampedRepeat != exercise.repeatTime) {
                exercise.repeatTime = clampedRepeat
                needNotify = true
            }
            if (exercise.mExercise.requiresParams) {
                val clampedParam1 = exercise.param1.coerceIn(2, 99)
                val clampedParam2 = exercise.param2.coerceIn(2, 99)
                if (clampedParam1 != exercise.param1 || clampedParam2 != exercise.param2) {
                    exercise.param1 = clampedParam1
                    exercise.param2 = clampedParam2
                    needNotify = true
                }
            }
            if (needNotify) {
                notifyItemChanged(counter)
            }
            // Each exercise is counted with a following break.
            wTime += exercise.timeD + breakTime
        }
        // Removes the break counted after the last exercise. With timeD values of 30 and 40 and a
        // breakTime of 10: (30+10)+(40+10)=90, minus 10 gives 80. An empty list reports 0.
        if (usersList.isNotEmpty()) wTime -= breakTime
        getData.result(wTime, usersList.size)
    }

    /**
     * Must be called before a drag can start; see the drag-handle listener in onBindViewHolder.
     */
    fun setTouchHelper(touchHelper: ItemTouchHelper?) {
        this.touchHelper = touchHelper
    }

    /**
     * Splits on single spaces and appends one WorkoutExercise per token after the existing ones.
     * An empty line adds nothing but still reports totals. Pass needUpdate true once the adapter
     * is attached so the new rows are shown.
     */
    fun appendExercises(line: String, needUpdate: Boolean) {
        if (line.isNotEmpty()) {
            for (e in line.split(" ").toTypedArray()) usersList.add(
                WorkoutExercise(
                    context,
                    e
                )
            )
            if (needUpdate) {
                notifyDataSetChanged()
            }
        }
        setData()
    }

    /**
     * Looks up the exercise row's views once, when the holder is created. The fields are nullable,
     * and onBindViewHolder dereferences them with !!.
     */
    inner class ViewHolderCW(view: View) : RecyclerView.ViewHolder(view) {
        var lecDelete: ImageView?
        var leeName: TextView?
        var leeBreathe: TextView?
        var leeIcon: ImageView?
        var leeSort: ImageView?
        var lecQuestion: ImageView?
        var lecRepeatC: TextView?
        var lecRepeatPlus: ImageView?
        var lecRepeatMinus: ImageView?
        var lecW1: ConstraintLayout?
        var lecW1C: TextView?
        var lecW1Plus: ImageView?
        var lecW1Minus: ImageView?
        var lecW2: ConstraintLayout?
        var lecW2C: TextView?
        var lecW2Plus: ImageView?
        var lecW2Minus: ImageView?

        init {
            lecW1C = view.findViewById(R.id.lecW1C)
            lecW1Plus = view.findViewById(R.id.lecW1Plus)
            lecW1Minus = view.findViewById(R.id.lecW1Minus)
            lecW1 = view.findViewById(R.id.lecW1)
            lecW2 = view.findViewById(R.id.lecW2)
            lecW2C = view.findViewById(R.id.lecW2C)
            lecW2Plus = view.findViewById(R.id.lecW2Plus)
            lecW2Minus = view.findViewById(R.id.lecW2Minus)
            lecDelete = view.findViewById(R.id.lecDelete)
            leeName = view.findViewById(R.id.lecName)
            leeBreathe = view.findViewById(R.id.lecBreathe)
            leeIcon = view.findViewById(R.id.lecIcon)
            leeSort = view.findViewById(R.id.lecSort)
            lecQuestion = view.findViewById(R.id.lecQuestion)
            lecRepeatC = view.findViewById(R.id.lecRepeatC)
            lecRepeatPlus = view.findViewById(R.id.lecRepeatPlus)
            lecRepeatMinus = view.findViewById(R.id.lecRepeatMinus)
        }
    }

    /**
     * Holder for the trailing add row; only its root layout is needed, for the click listener.
     */
    inner class ViewHolderN
        (view: View) : RecyclerView.ViewHolder(view) {
        var lecnParent: ConstraintLayout

        init {
            lecnParent = view.findViewById(R.id.lecnParent)
        }
    }

    companion object {
        /**
         * Upper bound for repeatTime, used by the plus button and by the clamp in setData.
         */
        const val MAX_REPEAT = 50
    }
}
