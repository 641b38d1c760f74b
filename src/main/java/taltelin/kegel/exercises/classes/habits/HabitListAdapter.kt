/*
 * Shows habit cards from a list handed to ListAdapter. DiffUtil compares each new list with the
 * old one and updates only the cards that changed. Each bind fills a card from one HabitListItem
 * and sets a click listener that passes that habit's id to the callback.
 */
package taltelin.kegel.exercises.classes.habits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.classes.adding.ComplexInfo
import taltelin.kegel.exercises.databinding.ItemHabitListCardBinding

class HabitListAdapter(
    private val onHabitClick: (Int) -> Unit
) : ListAdapter<HabitListItem, HabitListAdapter.HabitListViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitListViewHolder {
        val binding = ItemHabitListCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HabitListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HabitListViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class HabitListViewHolder(
        private val binding: ItemHabitListCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HabitListItem) {
            binding.hlcTitle.text = item.title
            binding.hlcDescription.text = item.description
            binding.hlcCategory.text = item.category
            // ComplexInfo.getHardLevelNew turns the difficulty value into a drawable resource id.
            binding.hlcDifficulty.setImageResource(ComplexInfo.getHardLevelNew(item.difficulty))
            binding.hlcImage.setImageResource(item.imageResId)
            // isVisible toggles between VISIBLE and GONE, so a hidden badge takes up no space.
            binding.hlcActive.isVisible = item.isActive
            binding.hlcRecommendedBadge.isVisible = item.isRecommended
            binding.root.setOnClickListener {
                // Skips taps that arrive while the card is being removed; the id sent comes from
                // the item captured at bind time.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onHabitClick(item.habitId)
                }
            }
        }
    }

    private companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HabitListItem>() {
            override fun areItemsTheSame(oldItem: HabitListItem, newItem: HabitListItem): Boolean {
                // Items count as the same card when they share a habitId, so a change to a habit
                // updates its card in place instead of replacing it.
                return oldItem.habitId == newItem.habitId
            }

            override fun areContentsTheSame(oldItem: HabitListItem, newItem: HabitListItem): Boolean {
                // Uses equals on the items; a card is rebound only when this returns false.
                return oldItem == newItem
            }
        }
    }
}
