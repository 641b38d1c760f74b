/*
 * Feeds an endless avatar carousel. A RecyclerView adapter over a fixed list of Items reports
 * Int.MAX_VALUE positions and maps each one to items[position % size]. Only the avatar image is
 * bound to the row, while name and problem resources stay reachable through itemAt.
 */
package taltelin.kegel.exercises.presentation.greetings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.databinding.ItemCarouselAvatarBinding

class Ob5SocialProofCarouselAdapter(
    private val items: List<Item>
) : RecyclerView.Adapter<Ob5SocialProofCarouselAdapter.AvatarViewHolder>() {

    data class Item(
        @DrawableRes val imageRes: Int,
        @StringRes val nameRes: Int? = null,
        @StringRes val problemRes: Int? = null
    )

    /**
     * With 3 items, position 7 maps to index 1. An empty list yields null instead of dividing by
     * zero.
     */
    fun itemAt(position: Int): Item? {
        if (items.isEmpty()) return null
        return items[position % items.size]
    }

    class AvatarViewHolder(
        val binding: ItemCarouselAvatarBinding
    ) : RecyclerView.ViewHolder(binding.root)

    // Endless carousel: positions wrap around the item list
    override fun getItemCount(): Int =
        if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AvatarViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = ItemCarouselAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return AvatarViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: AvatarViewHolder,
        position: Int
    ) {
        // itemAt is null only for an empty list, and getItemCount is then 0, so no binding occurs.
        itemAt(position)?.let { item ->
            holder.binding.icaAvatar.setImageResource(item.imageRes)
        }
    }
}
