/*
 * Shows achievements as RecyclerView rows. onCreateViewHolder inflates a ListAchBinding inside an
 * AchAdapter holder. onBindViewHolder then fills the icon through Glide, the name, an optional
 * progress bar and a "new" marker from the AchData at that position. Tapping a row constructs a
 * DialogAchView for that achievement.
 */
package taltelin.kegel.exercises.classes.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import taltelin.kegel.exercises.databinding.ListAchBinding

class AchListAdapter(
    private val mContext: Context,
    private val list: List<AchData>,
    private val newId: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns AchAdapter holders.
        val b = (view as AchAdapter).binding
        val currentAch = list[position]
        // icon reads preferences on each bind, so the completed or uncompleted drawable follows
        // the current stored state.
        Glide.with(mContext).load(currentAch.icon).into(b.listAchIcon)
        b.listAchName.text = currentAch.name
        val progress = currentAch.progress
        // The bar shows only for an incomplete achievement with a positive max. For example,
        // progress (3, 10) shows "3/10", while null progress or max 0 hides both views.
        if(currentAch.isCompleted || progress == null || progress.second <= 0) {
            b.listAchProgress.visibility = View.GONE
            b.listAchProgressText.visibility = View.GONE
        }else{
            b.listAchProgress.visibility = View.VISIBLE
            b.listAchProgressText.visibility = View.VISIBLE
            b.listAchProgress.max = (progress.second)
            b.listAchProgress.progress = (progress.first)
            b.listAchProgressText.text ="${progress.first}/${progress.second}"
        }
        // A newId of 0 turns the marker off. Both branches set visibility because recycled rows
        // keep their previous state.
        if (newId != 0 && currentAch.id == newId) b.listAchNew.visibility = View.VISIBLE
        else b.listAchNew.visibility = View.GONE
        b.listAchParent.setOnClickListener {
            DialogAchView(mContext, currentAch)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListAchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AchAdapter(binding)
    }

    inner class AchAdapter(val binding: ListAchBinding) : RecyclerView.ViewHolder(binding.root)

}
