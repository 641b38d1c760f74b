/*
 * Binds each entry of the use case's getInfoData().data list to one info_page_vp page, shown in
 * InfoPageActivity's ViewPager2. The view holder looks up the title, text and icon views once, at
 * creation. Each bind fills those views and clears any animation state left over from earlier use.
 */
package taltelin.kegel.exercises.info

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R

class InfoPageAdapter(private val getInfoPageUseCase: GetInfoPageUseCase) : RecyclerView.Adapter<InfoPageAdapter.InfoPageAdapterVH>() {
    /**
     * The page count comes from the same list that onBindViewHolder indexes by position.
     */
    override fun getItemCount(): Int = getInfoPageUseCase.getInfoData().data.size
    override fun onBindViewHolder(holder: InfoPageAdapterVH, position: Int) {
        val view = holder.itemView
        with(view){
            // Alpha and offset are restored because animateCurrentPage in InfoPageActivity may
            // have left a recycled view faded or shifted.
            holder.aipTitle.alpha = 1f
            holder.aipTitle.translationY = 0f
            holder.aipText.alpha = 1f
            holder.aipText.translationY = 0f
            holder.aipIcon.alpha = 1f
            holder.aipIcon.translationY = 0f
            // An empty title is removed from the layout with GONE, so it takes no space.
            holder.aipTitle.visibility = if(getInfoPageUseCase.getInfoData().data[position].title==""){View.GONE}else{View.VISIBLE}
            holder.aipTitle.text = getInfoPageUseCase.getInfoData().data[position].title
            holder.aipText.text = getInfoPageUseCase.getInfoData().data[position].text
            // Lets text longer than its view scroll inside the TextView.
            holder.aipText.movementMethod = ScrollingMovementMethod()
            val pid = getInfoPageUseCase.getInfoData().data[position].icon
            // An icon id of -1 means no icon; INVISIBLE hides the icon but keeps its space, so the
            // layout of the other views does not shift.
            if(pid==-1){
                holder.aipIcon.visibility = View.INVISIBLE
            } else {
                holder.aipIcon.visibility = View.VISIBLE
                holder.aipIcon.setImageResource(pid)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoPageAdapterVH =
        InfoPageAdapterVH(
            LayoutInflater.from(
                parent.context
            ).inflate(
            R.layout.info_page_vp,
            parent,
            false)
        )

    class InfoPageAdapterVH(view: View): RecyclerView.ViewHolder(view){
        var aipTitle: TextView = view.findViewById(R.id.aipTitle)
        var aipText: TextView = view.findViewById(R.id.aipText)
        var aipIcon: ImageView = view.findViewById(R.id.aipIcon)
    }
}
