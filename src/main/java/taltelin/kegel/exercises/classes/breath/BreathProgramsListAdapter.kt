/*
 * A RecyclerView adapter for six breathing programs, where list position p stands for program id
 * p+1. Each row shows the program's icon, name, description, a lock mark and an optional progress
 * line. The Pro flag is read once when the adapter is built. Progress starts as an empty map and
 * is replaced through updateProgress. Tapping a row opens BreathStartActivity and shares the row's
 * image as the transition element.
 */
package taltelin.kegel.exercises.classes.breath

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
import taltelin.kegel.exercises.classes.money.Money
import taltelin.kegel.exercises.databinding.ListBreathProgramBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.presentation.breath.BreathStartActivity

class BreathProgramsListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Because this is a val read at construction, a change in Pro status shows only after a new
     * adapter is created.
     */
    val hasPro: Boolean = Money.isProEnabled(context)
    private var progressMap: Map<Int, BreathDataForHomeUC.BreathDataForHome> = emptyMap()
    private var hasAnyProgress: Boolean = false

    /**
     * The count is fixed at six, so positions 0 to 5 map to ids 1 to 6 in onBindViewHolder.
     */
    override fun getItemCount(): Int = 6

    /**
     * Without Pro, only id 1 is open; for example, hasPro=false with id 3 gives true.
     */
    fun isItemLocked(id: Int): Boolean = !hasPro && id != 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val b = (holder as ListBreathProgramVH).binding
        val breathInfo = BreathInfo(context, position + 1)

        Glide.with(b.lbpImg)
            .load(breathInfo.icon)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(MUtils.dpToPx(16))))
            .into(b.lbpImg)

        b.lbpName.text = breathInfo.name
        b.lbpDescr.text = breathInfo.shortDescr2
        b.lbpLocked.visibility = if (isItemLocked(breathInfo.id)) View.VISIBLE else View.GONE

        val data = progressMap[breathInfo.id]
        // A program with no entry in the map counts as zero sessions.
        val times = data?.time ?: 0

        // For example, times=3 picks the plural form for 3 and fills in the number. A
        // recommendation appears only on program 1, and only while no program has any time
        // recorded.
        if (times > 0) {
            b.lbpInfo.visibility = View.VISIBLE
            b.lbpInfo.text = context.resources.getQuantityString(
                R.plurals.listHomeBreatInfoTimes,
                times,
                times
            )
        } else if (!hasAnyProgress && breathInfo.id == 1) {
            b.lbpInfo.visibility = View.VISIBLE
            b.lbpInfo.text = context.getString(R.string.listHomeBreatInfoRecomv2)
        } else {
            b.lbpInfo.visibility = View.GONE
        }

        // The name is unique per id, for example breath_img_4, so the started activity can match
        // the image it receives.
        val sharedName = "breath_img_${breathInfo.id}"
        ViewCompat.setTransitionName(b.lbpImg, sharedName)

        b.root.setOnClickListener {
            BreathStartActivity.start(context, breathInfo.id, b.lbpImg, sharedName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListBreathProgramBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListBreathProgramVH(binding)
    }

    fun updateProgress(map: Map<Int, BreathDataForHomeUC.BreathDataForHome>) {
        progressMap = map
        // For example, entries with times 0 and 2 sum to 2, which hides program 1's
        // recommendation.
        hasAnyProgress = progressMap.values.sumOf { it.time } > 0
        // Every row is rebound because the recommendation on row 1 depends on the totals of all
        // the other rows.
        notifyItemRangeChanged(0, itemCount)
    }

    inner class ListBreathProgramVH(val binding: ListBreathProgramBinding) : RecyclerView.ViewHolder(binding.root)
}
