/*
 * Shows reviews from two parallel string resource arrays, names and texts, in a RecyclerView,
 * using either the light or the dark row layout. ProReviewDarkAdapter is the same adapter with the
 * dark layout switched on.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListProReviewBinding
import taltelin.kegel.exercises.databinding.ListProReviewDarkBinding

open class ProReviewAdapter(activity: Activity, private val dark: Boolean = false) :
    RecyclerView.Adapter<ProReviewAdapter.Holder>() {
    private val names = activity.resources.getStringArray(R.array.review_names)
    private val texts = activity.resources.getStringArray(R.array.review_texts)

    class Holder(root: android.view.View, val name: TextView, val text: TextView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        // Both row bindings expose lprName and lprText, so one Holder type serves either layout.
        return if (dark) ListProReviewDarkBinding.inflate(inflater, parent, false).let { Holder(it.root, it.lprName, it.lprText) }
        else ListProReviewBinding.inflate(inflater, parent, false).let { Holder(it.root, it.lprName, it.lprText) }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = names[position]
        holder.text.text = texts[position]
    }

    /**
     * Using the shorter array keeps names[position] and texts[position] in range; the surplus
     * entries of the longer array are not shown.
     */
    override fun getItemCount() = minOf(names.size, texts.size)
}

class ProReviewDarkAdapter(activity: Activity) : ProReviewAdapter(activity, true)
