/*
 * Shows a fixed list of image resources as a carousel that seems endless: the adapter reports a
 * huge item count and wraps each position back into the list.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.databinding.ItemCarouselAvatarBinding

class CarouselAdapter(
    private val images: List<Int>
) : RecyclerView.Adapter<CarouselAdapter.AvatarViewHolder>() {
    /**
     * An empty list reports zero items, so onBindViewHolder never computes a modulo by zero.
     */
    override fun getItemCount() = if (images.isEmpty()) 0 else Int.MAX_VALUE
    override fun onBindViewHolder(holder: AvatarViewHolder, position: Int) {
        // For example, with 3 images, position 7 shows images[1].
        val actualPosition = position % images.size
        holder.binding.icaAvatar.setImageResource(images[actualPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarViewHolder {
        val binding = ItemCarouselAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AvatarViewHolder(binding)

    }

    class AvatarViewHolder(
        val binding: ItemCarouselAvatarBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
