/*
 * Shows a banner as at most one row in a RecyclerView list; setVisible(true) must be called before
 * the row appears, and taps on the row or its button go to onBannerClick while its close view goes
 * to onCloseClick.
 */
package taltelin.kegel.exercises.classes.habits

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.ItemHabitListFaqBannerBinding

class HabitListFaqBannerAdapter(
    private val onBannerClick: () -> Unit,
    private val onCloseClick: () -> Unit,
) : RecyclerView.Adapter<HabitListFaqBannerAdapter.HabitListFaqBannerViewHolder>() {
    private var isVisible = false

    override fun getItemCount(): Int = if (isVisible) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HabitListFaqBannerViewHolder {
        val binding = ItemHabitListFaqBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return HabitListFaqBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HabitListFaqBannerViewHolder, position: Int) {
        holder.bind()
    }

    fun setVisible(visible: Boolean) {
        // The early return keeps notifications in step with getItemCount: a repeated
        // setVisible(true) would otherwise announce an insert the count never shows.
        if (isVisible == visible) return
        isVisible = visible
        if (visible) {
            notifyItemInserted(0)
        } else {
            notifyItemRemoved(0)
        }
    }

    inner class HabitListFaqBannerViewHolder(
        private val binding: ItemHabitListFaqBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Listeners are set on each bind and call the outer adapter's callbacks, which is why the
         * holder is an inner class.
         */
        fun bind() {
            binding.root.setOnClickListener { onBannerClick() }
            binding.hlfbButton.setOnClickListener { onBannerClick() }
            binding.hlfbClose.setOnClickListener { onCloseClick() }
        }
    }
}
