/*
 * Shows habit check-in history as a RecyclerView of week rows, each with seven fixed day cells.
 * The adapter holds the current list of weeks and rebuilds every row when submitItems replaces it.
 * Each holder binds its week's days to cells by index and colours them from resource IDs in the
 * day model. Taps on toggleable days go to the callback given to the adapter. Cells past the end
 * of a short week are hidden and made inert.
 */
package taltelin.kegel.exercises.classes.habits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.IncludeHabitCalendarDayBinding
import taltelin.kegel.exercises.databinding.ItemHabitCalendarWeekBinding

class HabitCalendarWeekAdapter(
    private val onDayClicked: (HabitCalendarDayUi) -> Unit
) : RecyclerView.Adapter<HabitCalendarWeekAdapter.HabitCalendarWeekVH>() {
    private var items: List<HabitCalendarWeekUi> = emptyList()

    override fun getItemCount():Int = items.size

    override fun onBindViewHolder(holder:HabitCalendarWeekVH,position:Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent:ViewGroup,viewType:Int) : HabitCalendarWeekVH {
        val binding = ItemHabitCalendarWeekBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HabitCalendarWeekVH(binding, onDayClicked)
    }

    fun submitItems(newItems: List<HabitCalendarWeekUi>) {
        items = newItems
        // There is no diffing, so every row is rebound, which reapplies clickability and listeners
        // from the new day models.
        notifyDataSetChanged()
    }

    class HabitCalendarWeekVH(
        private val binding: ItemHabitCalendarWeekBinding,
        private val onDayClicked: (HabitCalendarDayUi) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The cells are in display order: the day at index i of a week goes to cell i, so a week
         * holds at most seven days.
         */
        private val dayBindings by lazy(LazyThreadSafetyMode.NONE) {
            listOf(
                binding.ihcwDay1,
                binding.ihcwDay2,
                binding.ihcwDay3,
                binding.ihcwDay4,
                binding.ihcwDay5,
                binding.ihcwDay6,
                binding.ihcwDay7
            )
        }

        fun bind(item: HabitCalendarWeekUi) {
            item.days.forEachIndexed { index, day ->
                bindDay(
                    day = day,
                    dayBinding = dayBindings[index]
                )
            }
            // Cells past a partial week are hidden and drop any listener from an earlier week.
            for (index in item.days.size until dayBindings.size) {
                dayBindings[index].root.visibility = View.INVISIBLE
                dayBindings[index].ihcdCard.setOnClickListener(null)
                dayBindings[index].ihcdCard.isClickable = false
            }
        }

        private fun bindDay(
            day: HabitCalendarDayUi,
            dayBinding: IncludeHabitCalendarDayBinding
        ) {
            val context = binding.root.context

            // A recycled holder may have hidden this cell for an earlier short week, so it is made
            // visible again.
            dayBinding.root.visibility = View.VISIBLE
            dayBinding.ihcdLabel.text = day.weekdayLabel
            dayBinding.ihcdNumber.text = day.dayNumberLabel
            dayBinding.ihcdCard.setBackgroundResource(day.backgroundRes)
            dayBinding.ihcdNumber.setTextColor(
                ContextCompat.getColor(context, day.dayNumberColorRes)
            )
            dayBinding.ihcdLabel.setTextColor(
                ContextCompat.getColor(context, day.weekdayColorRes)
            )
            dayBinding.ihcdCard.isClickable = day.isToggleAllowed
            dayBinding.ihcdCard.isEnabled = day.isToggleAllowed
            // Each bind replaces the earlier listener, and the click checks the captured day again
            // so only toggleable days reach the callback.
            dayBinding.ihcdCard.setOnClickListener {
                if (day.isToggleAllowed) onDayClicked(day)
            }

            // A day with no dot is set to INVISIBLE so a dot from a recycled day does not linger,
            // and INVISIBLE keeps the cell's layout space.
            if (day.dotRes != null) {
                dayBinding.ihcdDot.visibility = View.VISIBLE
                dayBinding.ihcdDot.setBackgroundResource(day.dotRes)
            } else {
                dayBinding.ihcdDot.visibility = View.INVISIBLE
            }
        }
    }
}
