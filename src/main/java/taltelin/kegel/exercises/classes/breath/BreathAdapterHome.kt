/*
 * Feeds a fixed list of six breathing exercises to a RecyclerView, mapping row positions 0–5 to
 * exercise ids 1–6. Each row gets its icon, names and shared-element transition name from
 * BreathInfo, a completed-session count from the map keyed by id, and a lock badge when pro is
 * absent. Row taps go to the listener set through setClickListener. startItem and click take a
 * position, add one and open BreathStartActivity.
 */
package taltelin.kegel.exercises.classes.breath

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListBreathHomeBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.presentation.breath.BreathStartActivity

class BreathAdapterHome (private val context: Activity, val hasPro: Boolean, val map: Map<Int, BreathDataForHomeUC.BreathDataForHome>): RecyclerView.Adapter<BreathAdapterHome.BreathAdapterVH>() {

    /**
     * Computed once at construction; it is true when any exercise has a counted session, which
     * hides the recommendation on exercise 1.
     */
    val hasAnyProgress = map.values.sumOf { it.time } > 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreathAdapterVH {
        val binding = ListBreathHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BreathAdapterVH(binding)
    }

    private var mClickListener: ItemClickListener? = null

    // binds the data to the views in each row
    override fun onBindViewHolder(holder: BreathAdapterVH, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // The row count is fixed, so map entries for ids outside 1–6 are never shown.
        return 6
    }

    /**
     * Called with 1-based ids; without pro, only exercise 1 stays unlocked.
     */
    fun isItemLocked(id: Int): Boolean = !hasPro && id != 1




    /**
     * Takes a 0-based position, unlike isItemLocked, which takes an id.
     */
    fun startItem(id: Int) = BreathStartActivity.start(context, id + 1)

    fun click(sharedImage: View, id: Int){
        val id2 = id + 1
        // Uses the same transition name that bind sets on the row icon (position 2 gives
        // "breath_img_3"), so the icon can be matched in the started screen.
        BreathStartActivity.start(context, id2, sharedImage, "breath_img_$id2")
    }

    // stores and recycles views as they are scrolled off screen
    inner class BreathAdapterVH(val binding: ListBreathHomeBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Taps arriving while the holder has no adapter position are dropped.
                val position: Int = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION)
                    mClickListener?.onItemClick(
                        binding.listHomeBreatImg, position
                    )
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int) {
            val id2 = position + 1
            val breathInfo = BreathInfo(context, id2)
            Glide.with(binding.listHomeBreatImg).load(breathInfo.icon).apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        MUtils.dpToPx(16)
                    )
                )
            ).into(binding.listHomeBreatImg)
            binding.listHomeBreatName.text = breathInfo.name
            binding.listHomeBreatName2.text = breathInfo.shortDescr
            ViewCompat.setTransitionName(binding.listHomeBreatImg, "breath_img_$id2")
            // Ids missing from the map count as zero sessions.
            val currentTime = map[id2]?.time ?: 0
            // A count of 3 shows the plural text; with no progress anywhere, row 1 shows the
            // recommendation; otherwise the info line is hidden. Recycled holders need the
            // explicit GONE.
            if (currentTime > 0) {
                binding.listHomeBreatInfo.visibility = View.VISIBLE
                binding.listHomeBreatInfo.text =
                    context.resources.getQuantityString(R.plurals.listHomeBreatInfoTimes, currentTime, currentTime)
            } else if (!hasAnyProgress && id2 == 1){
                binding.listHomeBreatInfo.visibility = View.VISIBLE
                binding.listHomeBreatInfo.text = context.getString(R.string.listHomeBreatInfoRecomv2)
            } else
                binding.listHomeBreatInfo.visibility = View.GONE


            binding.listHomeBreatLocked.visibility = if (isItemLocked(id2)) View.VISIBLE else View.GONE
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.mClickListener = itemClickListener
    }

}
