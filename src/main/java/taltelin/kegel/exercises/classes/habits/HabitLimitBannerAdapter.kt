/*
 * Shows a single upgrade banner row, or no row at all, depending on a flag the caller sets.
 * Tapping the banner or its button calls the callback passed in.
 */
package taltelin.kegel.exercises.classes.habits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.ItemHabitLimitBannerBinding

class HabitLimitBannerAdapter(
    private val onUpgradeClick: () -> Unit
) : RecyclerView.Adapter<HabitLimitBannerAdapter.HabitLimitBannerViewHolder>() {

    /**
     * Drives the item count, which is only ever 0 or 1.
     */
    private var isVisible = false

    override fun getItemCount(): Int = if (isVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitLimitBannerViewHolder {
        val binding = ItemHabitLimitBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HabitLimitBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HabitLimitBannerViewHolder, position: Int) {
        holder.bind()
    }

    fun setVisible(visible: Boolean) {
        // Returning when nothing changed avoids a second insert or remove notice that would no
        // longer match the item count.
        if (isVisible == visible) return
        isVisible = visible
        if (visible) {
            // The flag is changed before this call, so the count is already 1 when the list asks
            // for it.
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    inner class HabitLimitBannerViewHolder(
        private val binding: ItemHabitLimitBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            binding.hlbUpgradeButton.setOnClickListener { onUpgradeClick() }
            // Tapping anywhere on the card does the same thing as tapping the button.
            binding.root.setOnClickListener { onUpgradeClick() }
        }
    }
}
