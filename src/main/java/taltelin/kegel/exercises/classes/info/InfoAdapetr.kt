/*
 * Binds a list of InfoItemData to rows that show a rounded image, a title, and read and locked
 * markers. Row taps travel from each view holder's onClick to an ItemClickListener set from
 * outside through setClickListener, and with no listener set, taps do nothing. click(position) is
 * a separate entry point that opens InfoPageActivity with that item's id.
 */
package taltelin.kegel.exercises.classes.info

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import taltelin.kegel.exercises.databinding.ListFaqItemBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.info.InfoPageActivity

class InfoAdapetr(private val context: Activity, val list:List<InfoItemData>) : RecyclerView.Adapter<ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    fun click(position: Int) {
        InfoPageActivity.start(context, list[position].id)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(view: ViewHolder, position: Int) {
        val vh = view as InfoAdapterVH
        val data = list[position]
        // Glide loads data.img and rounds its corners by 16 dp, converted to pixels with
        // MUtils.dpToPx, so the radius follows screen density.
        Glide.with(vh.binding.lfiImage).load(data.img)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16)))).into(vh.binding.lfiImage)
        vh.binding.lfiTitle.text = data.name
        // Both markers are set on every bind because holders are reused, and GONE rather than
        // INVISIBLE means a hidden marker takes no space.
        vh.binding.lfiViewed.visibility = if (data.isRead) VISIBLE else GONE
        vh.binding.lfiLocked.visibility = if (data.isLocked) VISIBLE else GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListFaqItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InfoAdapterVH(binding)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    inner class InfoAdapterVH(val binding: ListFaqItemBinding) : RecyclerView.ViewHolder(binding.root), OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // bindingAdapterPosition is NO_POSITION while the item is being removed or the adapter
            // is updating, and such taps are dropped instead of indexing the list.
            val position = bindingAdapterPosition
            if (mClickListener != null && position != RecyclerView.NO_POSITION) {
                mClickListener!!.onItemClick(view, position)
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
