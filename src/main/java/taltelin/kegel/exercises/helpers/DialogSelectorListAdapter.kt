/*
 * Feeds a RecyclerView with list_selector rows, one per entry of listText, each with an optional
 * icon and an optional comment. Clicks go from the view holder to the ItemClickListener given to
 * setClickListener, along with the clicked adapter position. Padding and icon size come from the
 * constructor flags and are turned into pixels once.
 */
package taltelin.kegel.exercises.helpers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R

/**
 * listIcons and listComments, when given, are read at the same position as listText, so each must
 * hold at least as many entries.
 */
class DialogSelectorListAdapter internal constructor(
    private val context: Context,
    private val listIcons:List<Int>?,
    private val listText:List<String>,
    isMinified:Boolean,
    private val biggerSizeIcon:Boolean = false,
    private val listComments:List<String>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Vertical padding is 6dp when minified, else 16dp; horizontal padding is always 16dp.
     */
    private val paddingMe = MUtils.dpToPx(if(isMinified) 6 else 16)
    private val paddingMeBig = MUtils.dpToPx(16)
    private val biggerIconSize = MUtils.dpToPx(30)
    private var mClickListener: ItemClickListener? = null


    override fun getItemCount(): Int {
        return listText.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ucHolder = holder as SelectorVH
        // Without icons the icon view is INVISIBLE, so it keeps its space and texts stay aligned;
        // a missing comment is GONE and takes no space.
        if(listIcons == null)
            ucHolder.lssIcon.visibility = View.INVISIBLE
        else {
            ucHolder.lssIcon.visibility = View.VISIBLE
            // Gives the icon new 30dp square layout params.
            if (biggerSizeIcon) {
                ucHolder.lssIcon.layoutParams =
                    ConstraintLayout.LayoutParams(biggerIconSize, biggerIconSize)
            }
            ucHolder.lssIcon.setImageResource(listIcons[position])
        }
        ucHolder.lssText.text = listText[position]
        if(listComments == null){
            ucHolder.lssComment.visibility = View.GONE
        }else{
            ucHolder.lssComment.visibility = View.VISIBLE
            ucHolder.lssComment.text = listComments[position]
        }
        ucHolder.lssParent.setPadding(paddingMeBig, paddingMe, paddingMeBig, paddingMe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.list_selector, parent, false)
        return SelectorVH(view)
    }

    inner class SelectorVH internal constructor(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        var lssParent:ConstraintLayout
        var lssIcon:ImageView
        var lssText:TextView
        var lssComment:TextView
        init {
            lssParent = view.findViewById(R.id.lssParent)
            lssIcon = view.findViewById(R.id.lssIcon)
            lssText = view.findViewById(R.id.lssText)
            lssComment = view.findViewById(R.id.lssComment)
            itemView.setOnClickListener(this)
        }

        /**
         * bindingAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
         * removed; with no listener set the click is ignored.
         */
        override fun onClick(view: View) {
            mClickListener?.onItemClick(view, bindingAdapterPosition)
        }
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    // implement this method to respond to item click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
