/*
 * Supplies ViewPager2 with exactly two static pages, each inflated from its own layout. Because
 * the view type equals the position, position 0 gets the page1 layout and any other type gets
 * page2. Binding does nothing, since the pages hold no data.
 */
package taltelin.kegel.exercises.presentation.strength

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R

class StrengthInfoPagerAdapter : RecyclerView.Adapter<StrengthInfoPagerAdapter.PageVH>() {

    override fun getItemCount() = 2

    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
        val layout = if (viewType == 0) R.layout.view_strength_info_page1
        else R.layout.view_strength_info_page2
        return PageVH(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: PageVH, position: Int) = Unit

    class PageVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
