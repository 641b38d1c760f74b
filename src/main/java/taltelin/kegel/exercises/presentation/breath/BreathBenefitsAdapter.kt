/*
 * Shows a list of breath-benefit strings in a RecyclerView, one row per string. Each row is
 * inflated from ListBreathBenefitBinding and wrapped in BBViewHolder, and binding sets that row's
 * text to the string at its position.
 */
package taltelin.kegel.exercises.presentation.breath

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.databinding.ListBreathBenefitBinding

class BreathBenefitsAdapter(val texts: List<String>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return texts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BBViewHolder).binding.lbbText.text = texts[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView adds the row view to
        // the parent itself.
        return BBViewHolder(ListBreathBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    inner class BBViewHolder(val binding: ListBreathBenefitBinding) : RecyclerView.ViewHolder(binding.root)
}
