/*
 * Loads the measurement parameters from MeasParams and, when none is trackable yet, marks the
 * first RECOMMENDED_COUNT of them trackable in memory only. The parameters are then flattened into
 * rows: a recommended header, the leading parameters, an other header, then the rest. Each tap on
 * a parameter row flips that item's flag and fires changesIndicator. Nothing is persisted until
 * saveParams writes the current flags back through the same MeasParams instance.
 */
package taltelin.kegel.exercises.classes.measure

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListMeasParamBinding
import taltelin.kegel.exercises.databinding.ListMeasParamHeaderBinding
import taltelin.kegel.exercises.helpers.MUtils2

/**
 * Lists measurement parameters under section headers and lets the user toggle which ones are tracked.
 */
class MeasParamsAdapter(context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row.Param rows wrap these same item objects, so toggles made through the list are what
     * hasTrackableParams and saveParams read.
     */
    private val paramItems: ArrayList<MeasParamsAdapterItem> = arrayListOf()
    private val rows: ArrayList<Row> = arrayListOf()

    private val paramsManager = MeasParams(context)
    /**
     * Set before the defaults are switched on, so it stays false when only this adapter enabled
     * the recommended parameters.
     */
    var hadTrackableOnLoad: Boolean = false
        private set

    /**
     * Called with Unit after every toggle; when it is null, taps still change the flag but notify
     * nobody.
     */
    var changesIndicator: ((model: Unit) -> Unit)? = null


    init {
        val all = paramsManager.getMeasParamsForAdapter()
        hadTrackableOnLoad = all.any { it.isTrackable }
        // Nothing tracked yet: switch on the recommended parameters by default
        if (!hadTrackableOnLoad) {
            // take returns the whole list when there are fewer than RECOMMENDED_COUNT parameters.
            val toEnable = all.take(RECOMMENDED_COUNT)
            toEnable.forEach { it.isTrackable = true }
        }
        paramItems.addAll(all)
        buildRows(context)
    }

    private sealed class Row {
        data class Header(val title: String) : Row()
        data class Param(val item: MeasParamsAdapterItem) : Row()
    }

    inner class MeasParamsViewHolder(val binding: ListMeasParamBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeaderViewHolder(val binding: ListMeasParamHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindParam(vh: MeasParamsViewHolder, item: MeasParamsAdapterItem) {
        vh.binding.lmpName.text = item.name
        vh.binding.lmpDescription.text = item.descr
        vh.binding.lmpIsOn.isChecked = item.isTrackable
        /**
         * The listener captures the item bound at this moment; rebinding a recycled view replaces
         * it. The switch is updated directly, without notifying the adapter.
         */
        vh.binding.root.setOnClickListener {
            item.isTrackable = !item.isTrackable
            vh.binding.lmpIsOn.isChecked = item.isTrackable
            changesIndicator?.invoke(Unit)
        }

        /**
         * The padding is reset to 0 for every other row, because a recycled view may still carry
         * the 16dp padding from the weight row.
         */
        val bigPadding = if(item.id == MeasParamsTypes.WEIGHT) MUtils2.dpToPx(16) else 0
        vh.binding.lmpDescription.setPadding(0, 0, 0, bigPadding)

    }

    /**
     * Both headers are always added. For example, with 6 parameters the rows are header, 4 params,
     * header, 2 params, giving 8 rows in total.
     */
    private fun buildRows(context: Context) {
        rows.clear()
        rows.add(Row.Header(context.getString(R.string.measSelectSectionRecommended)))
        paramItems.take(RECOMMENDED_COUNT).forEach { rows.add(Row.Param(it)) }
        rows.add(Row.Header(context.getString(R.string.measSelectSectionOther)))
        paramItems.drop(RECOMMENDED_COUNT).forEach { rows.add(Row.Param(it)) }
    }

    override fun getItemCount(): Int = rows.size

    override fun getItemViewType(position: Int): Int = when (rows[position]) {
        is Row.Header -> TYPE_HEADER
        is Row.Param -> TYPE_PARAM
    }

    fun hasTrackableParams(): Boolean = paramItems.any { it.isTrackable }

    /**
     * The casts hold because onCreateViewHolder builds the holder class that matches the type from
     * getItemViewType for the same row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = rows[position]) {
            is Row.Header -> (holder as HeaderViewHolder).binding.lmphTitle.text = row.title
            is Row.Param -> bindParam(holder as MeasParamsViewHolder, row.item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(ListMeasParamHeaderBinding.inflate(inflater, parent, false))
        } else {
            MeasParamsViewHolder(ListMeasParamBinding.inflate(inflater, parent, false))
        }
    }

    fun saveParams() {
        // If two items share an id, associate keeps the flag of the later one.
        val params = paramItems.associate { it.id to it.isTrackable }
        paramsManager.saveTrackableParams(params)
    }

    companion object {
        /** Number of leading parameters listed in the recommended section. */
        private const val RECOMMENDED_COUNT = 4
        private const val TYPE_HEADER = 0
        private const val TYPE_PARAM = 1
    }
}
