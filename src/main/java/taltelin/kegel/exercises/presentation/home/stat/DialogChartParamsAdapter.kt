/*
 * Fills a RecyclerView with the chart parameters that MeasParams supplies and turns row taps into
 * positions for one registered listener. Each row shows only the item's name. The caller maps a
 * tapped position back to its parameter id through getParamByPosition.
 */
package taltelin.kegel.exercises.presentation.home.stat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsAdapterItem
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.databinding.ListChartParamsBinding

class DialogChartParamsAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var mClickListener: ItemClickListener? = null
    private val paramsManager = MeasParams(context)
    /**
     * The list is read once, when the adapter is built. The row count, binding and
     * getParamByPosition all index this same list, so a position matches the row it came from.
     */
    var list: List<MeasParamsAdapterItem> = paramsManager.getMeasParamsForCharts()

    override fun getItemCount(): Int {
        return  list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DialogChartParamsAdapterVH.
        holder as DialogChartParamsAdapterVH
        holder.binding.run{
            val item = list[position]
            lchTitle.text = item.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DialogChartParamsAdapterVH(
            ListChartParamsBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ))
    }

    inner class DialogChartParamsAdapterVH(val binding: ListChartParamsBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * The position is read at click time, not saved at bind time. If no listener is set, the
         * tap is ignored.
         */
        override fun onClick(view: View) { if (mClickListener != null) mClickListener!!.onItemClick(view, bindingAdapterPosition) }
        init {
            itemView.setOnClickListener(this)
        }
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        mClickListener = itemClickListener
    }

    fun getParamByPosition(position: Int): MeasParamsTypes = list[position].id

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }



}
