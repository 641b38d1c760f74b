/*
 * Binds a list of StatItem tiles to RecyclerView rows. Each row shows a background, a title
 * string, a text value and an icon.
 */
package taltelin.kegel.exercises.presentation.home.stat

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.ItemStatTileBinding

class StatAdapter(
    private var items: List<StatItem>
) : RecyclerView.Adapter<StatAdapter.StatViewHolder>() {

    inner class StatViewHolder(private val binding: ItemStatTileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StatItem) {
            binding.statRoot.setBackgroundResource(item.bgResId)
            // setText with an Int loads a string resource, so titleResId must be a string id.
            binding.statTitle.setText(item.titleResId)
            binding.statValue.text = item.value
            binding.statIcon.setImageResource(item.iconResId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder {
        val binding = ItemStatTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible tile is bound
     * again, not just the changed ones.
     */
    fun update(newItems: List<StatItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
