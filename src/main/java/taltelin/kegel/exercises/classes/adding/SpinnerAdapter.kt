/*
 * Shows one row per workout exercise with its duration and icon, plus a rest block after each
 * exercise except the last when the rest time is above zero. The rest time tRest is shared by all
 * rows. updateTimes changes it and notifies every row with the PAYLOAD_TIMES payload, so the
 * payload bind redoes only the rest block and animates the new rest text instead of rebinding the
 * row. Both bind paths use applyRestBlock to decide whether the rest block shows and which end
 * margin the exercise view gets.
 */
package taltelin.kegel.exercises.classes.adding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.databinding.ListExercisesSpinnerBinding
import taltelin.kegel.exercises.helpers.AnimateHelper
import taltelin.kegel.exercises.helpers.DTFormatter
import taltelin.kegel.exercises.helpers.MUtils

class SpinnerAdapter(
    private val context: Context,
    private val exercises: List<AddingWorkout.AddingWorkoutExercise>,
    private var tRest: Int
) : RecyclerView.Adapter<SpinnerAdapter.ViewHolder>() {

    companion object {
        private const val PAYLOAD_TIMES = "payload_times"
        /**
         * Converted from dp to pixels once, when the companion is first loaded.
         */
        private val GAP_WITHOUT_REST_PX = MUtils.dpToPx(16)
    }

    inner class ViewHolder(val binding: ListExercisesSpinnerBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * With three exercises and tRest 30, positions 0 and 1 show the rest block with margin 0, and
     * position 2 hides it with margin 0; with tRest 0, positions 0 and 1 get the 16 dp gap and
     * position 2 still gets 0.
     */
    private fun applyRestBlock(binding: ListExercisesSpinnerBinding, position: Int) {
        val isLastItem = position == exercises.size - 1
        val showNext = tRest > 0 && !isLastItem

        binding.ssNext.visibility = if (showNext) View.VISIBLE else View.GONE

        val lp = binding.sspExercise.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginEnd = if (showNext || isLastItem) 0 else GAP_WITHOUT_REST_PX
        /**
         * Assigning the layout params back makes the view lay itself out again with the new
         * margin.
         */
        binding.sspExercise.layoutParams = lp
    }

    override fun getItemCount(): Int = exercises.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListExercisesSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val exercise = exercises[position]
        val binding = holder.binding

        binding.sspT1.text = DTFormatter.getLength(context, exercise.time, false, false)
        // Stops any view animation still attached to the rest text from this view's earlier use.
        binding.sspT2.clearAnimation()

        applyRestBlock(binding, position)
        // With no rest the block is hidden by applyRestBlock, so its text is left unset.
        if (tRest > 0) {
            binding.sspT2.text = DTFormatter.getLength(context, tRest, false, false)
        }

        // getIcon returns 0 for an id outside the icon array.
        Glide.with(binding.sspI1).load(MExercise2.getIcon(context, exercise.id)).into(binding.sspI1)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Any other payload list, including an empty one, falls through to super, which runs the
        // full bind above.
        if (payloads.contains(PAYLOAD_TIMES)) {
            val binding = holder.binding
            applyRestBlock(binding, position)
            if (tRest > 0) {
                AnimateHelper.animateTextChange(
                    binding.sspT2,
                    DTFormatter.getLength(context, tRest, false, false)
                )
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun updateTimes(newRest: Int) {
        // Returning early on an unchanged value avoids rebinding and re-animating every row.
        if (tRest == newRest) return
        tRest = newRest
        // Sending the payload lets RecyclerView keep each bound view and call the payload bind
        // instead of the full one.
        notifyItemRangeChanged(0, exercises.size, PAYLOAD_TIMES)
    }
}
