/*
 * Shows a fixed row of four FAQ topic cards, each with a picture, a title and an FAQ category.
 * onCreateViewHolder inflates the shared FAQ item layout. onBindViewHolder hands the fields of the
 * item at that position to the holder's bind. A tap on a card passes that card's category to
 * onCategoryClick, so the host can switch its FAQ filter.
 */
package taltelin.kegel.exercises.classes.breath

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListFaqItemBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class BreathInfoBasicsAdapter(private val context: Activity, private val onCategoryClick: (BreathInfoListAdapter.Category) -> Unit)
    : RecyclerView.Adapter<BreathInfoBasicsAdapter.BreathInfoBasicsVH>() {
    /**
     * The list order sets the display order, and its size, 4, is the item count.
     */
    private val items = listOf(
        BasicItem(R.string.breathInfoBasicsControl, R.drawable.pogram_breath5, BreathInfoListAdapter.Category.RESULTS),
        BasicItem(R.string.breathInfoBasicsTension, R.drawable.pogram_breath1, BreathInfoListAdapter.Category.TECHNIQUE),
        BasicItem(R.string.breathInfoBasicsSafety, R.drawable.faq_breath_img, BreathInfoListAdapter.Category.SAFETY),
        BasicItem(R.string.breathInfoBasicsRoutine, R.drawable.pogram_breath4, BreathInfoListAdapter.Category.ROUTINE)
    )

    inner class BreathInfoBasicsVH(private val binding: ListFaqItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        // Glide loads the drawable with 16dp rounded corners. The viewed and locked markers of the
        // item layout are hidden for these cards.
        fun bind(title: Int, image: Int, category: BreathInfoListAdapter.Category) {
            Glide.with(binding.lfiImage)
                .load(image)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
                .into(binding.lfiImage)
            binding.lfiTitle.setText(title)
            binding.lfiViewed.visibility = View.GONE
            binding.lfiLocked.visibility = View.GONE

            // The click listener is replaced on each bind, so a recycled holder reports the
            // category of the item it shows now and not a stale one.
            with(MUtils2) {
                binding.root.setOnSingleClickListener {
                    onCategoryClick(category)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BreathInfoBasicsVH, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so position stays within 0..3.
        val item = items[position]
        holder.bind(item.title, item.image, item.category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreathInfoBasicsVH {
        // attachToRoot is false because RecyclerView adds the holder view itself.
        val binding = ListFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BreathInfoBasicsVH(binding)
    }

    /**
     * title is a string resource id, and image is a drawable resource id.
     */
    private data class BasicItem(val title: Int, val image: Int, val category: BreathInfoListAdapter.Category)
}
