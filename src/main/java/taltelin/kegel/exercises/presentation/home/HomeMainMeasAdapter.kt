/*
 * Binds measurement entries to home-screen rows, one row for each element of data. Each row shows
 * the entry's date with time, a name from measParams, the type icon and an optional baseline
 * marker. Weight rows show two styled spans and note rows show one. Every other type hides the
 * text and shows the type name in a chip instead. Tapping a row opens NewMeasActivity with that
 * entry's measureDbId.
 */
package taltelin.kegel.exercises.presentation.home

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import taltelin.kegel.exercises.NewMeasActivity
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.classes.measure.MeasParams
import taltelin.kegel.exercises.classes.measure.MeasParamsTypes
import taltelin.kegel.exercises.databinding.FragmentHomeMainMeasListBinding
import taltelin.kegel.exercises.helpers.MUtils
import taltelin.kegel.exercises.helpers.MUtils2

class HomeMainMeasAdapter(private val activity: Activity, private val measParams: MeasParams, private val data: List<MeasParams.HomeMainMeasAdapterData>): RecyclerView.Adapter<HomeMainMeasAdapter.HomeMainMeasAdapterVH>() {
    /**
     * bind reads data[position] directly, so position must lie within data's bounds.
     */
    inner class HomeMainMeasAdapterVH(val binding: FragmentHomeMainMeasListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int){
            val itemData = data[position]
            binding.fhMeasListDate.setText(
                MUtils.getDateLine(
                MUtils.getCalendarTime(
                itemData.date), MUtils.DateType.SHOW_TIME))
            // Every branch sets the visibility of both the value and the chip, because a recycled
            // row keeps whatever the previous entry left.
            when (itemData.id){
                MeasParamsTypes.WEIGHT -> {
                    binding.fhMeasListValue.visibility = View.VISIBLE
                    binding.fhMeasListValueChip.visibility = View.GONE
                    binding.fhMeasListValue.text = MUtils2.setSpan(activity,
                        itemData.data1,
                        R.style.SubTitle,
                        itemData.data2,
                        R.style.Body2)}
                MeasParamsTypes.NOTES ->{
                    binding.fhMeasListValue.visibility = View.VISIBLE
                    binding.fhMeasListValueChip.visibility = View.GONE
                    binding.fhMeasListValue.text = MUtils2.setSpan(activity,
                        itemData.data1,
                        R.style.Body2)}
                else ->{
                    binding.fhMeasListValue.visibility = View.GONE
                    binding.fhMeasListValueChip.visibility = View.VISIBLE
                    binding.fhMeasListValueChip.text = itemData.typeData.name
                }
            }
            binding.fhMeasListName.setText(measParams.getNameByType(itemData.id))
            binding.fhMeasListIcon.setImageResource(itemData.typeData.icon)
            // Both states are set on every bind, for the same recycling reason.
            binding.fhMeasListBaseline.visibility = if (itemData.isOnboardingBaseline)
                View.VISIBLE else View.GONE
            // Each bind replaces the previous listener with one that captures this entry's
            // measureDbId.
            binding.root.setOnClickListener {
                NewMeasActivity.newMeas(activity, itemData.measureDbId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeMainMeasAdapterVH {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        val binding: FragmentHomeMainMeasListBinding = FragmentHomeMainMeasListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeMainMeasAdapterVH(binding)
    }

    override fun onBindViewHolder(holder: HomeMainMeasAdapterVH, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
