/*
 * Shows a list of InfoItemData as RecyclerView rows, each with an optional rounded image, a title,
 * a read marker and a lock marker. A row tap goes through a single-click wrapper to the
 * ItemClickListener, if one is set, and passes only the view and the row position. Opening an item
 * is a separate step: the caller calls openItem or click with that position. Those methods send
 * locked items to the paywall and other items to the article page, and the page gets the adapter's
 * source.
 */
package taltelin.kegel.exercises.classes.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.classes.money.MoneySourceToBuy
import taltelin.kegel.exercises.databinding.ListFaqItemBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2
import taltelin.kegel.exercises.info.InfoPageActivity

class InfoAdapter(private val context: Activity, val list: List<InfoItemData>, val source: FaqSource = FaqSource.UNKNOWN) :
    RecyclerView.Adapter<InfoAdapter.InfoAdapterVH>() {

    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoAdapterVH =
        InfoAdapterVH(ListFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: InfoAdapterVH, position: Int) {
        holder.bind(list[position])
    }

    inner class InfoAdapterVH(val binding: ListFaqItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, but the position is read at tap time, so a recycled holder reports
         * its current row. Taps are dropped when the row has no adapter position or no listener is
         * set.
         */
        init {
            MUtils2.setOnSingleClickListener(binding.root) { view ->
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && mClickListener != null) {
                    mClickListener!!.onItemClick(view, position)
                }
            }
        }

        fun bind(item: InfoItemData) {
            // Clearing the Glide target stops a recycled view from showing an earlier item's
            // image. That load could still be pending.
            if (item.img == InfoItemData.NO_IMAGE) {
                Glide.with(binding.lfiImage).clear(binding.lfiImage)
                binding.lfiImage.visibility = View.GONE
            } else {
                binding.lfiImage.visibility = View.VISIBLE
                // RoundedCorners gets a 16dp radius, converted to pixels for the screen density.
                Glide.with(binding.lfiImage)
                    .load(item.img)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
                    .into(binding.lfiImage)
            }
            binding.lfiTitle.text = item.name
            binding.lfiViewed.visibility = if (item.isRead) View.VISIBLE else View.GONE
            binding.lfiLocked.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        }
    }

    fun click(position: Int) {
        // Opens the article whether or not it is locked. openItem is the path that checks the
        // lock.
        InfoPageActivity.start(context, list[position].id, source)
    }

    /**
     * Locked items open the paywall with the FAQ purchase source and the item id as a string.
     * Unlocked items go through click.
     */
    fun openItem(position: Int) = if (list[position].isLocked)
        Money.startPaywall(context, MoneySourceToBuy.FAQ, list[position].id.toString()) else click(position)

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
