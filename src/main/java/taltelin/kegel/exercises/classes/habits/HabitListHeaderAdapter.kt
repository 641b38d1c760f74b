/*
 * Supplies an optional one-row header for a RecyclerView list, showing the title from the string
 * resource passed in; the row is absent until setVisible(true), and setVisible toggles it with an
 * insert or remove notification at position 0.
 */
package taltelin.kegel.exercises.classes.habits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.ItemHabitListHeaderBinding

class HabitListHeaderAdapter(
    @param:StringRes private val titleRes: Int,
) : RecyclerView.Adapter<HabitListHeaderAdapter.HabitListHeaderViewHolder>() {
    private var isVisible = false

    override fun getItemCount(): Int = if (isVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitListHeaderViewHolder {
        val binding = ItemHabitListHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return HabitListHeaderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HabitListHeaderViewHolder, position: Int) {
        // Position is ignored because the adapter never has more than one row.
        holder.binding.hlhTitle.setText(titleRes)
    }

    fun setVisible(visible: Boolean) {
        // Skipping unchanged values keeps notifyItemInserted and notifyItemRemoved matched to an
        // actual change between zero and one items.
        if (isVisible == visible) return
        isVisible = visible
        if (visible) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    class HabitListHeaderViewHolder(
        val binding: ItemHabitListHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
