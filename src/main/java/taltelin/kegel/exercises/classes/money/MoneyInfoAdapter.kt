/*
 * Feeds a RecyclerView with a fixed list: one header row, one row per feature built from parallel
 * title, description and icon lists read at construction, and a final row whose button calls the
 * supplied callback. getItemViewType maps each position to a row kind. onCreateViewHolder inflates
 * the matching binding inside its holder, and onBindViewHolder fills feature rows and wires the
 * button. Nothing changes after construction, so the row count and content stay fixed.
 */
package taltelin.kegel.exercises.classes.money

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import taltelin.kegel.exercises.R
import taltelin.kegel.exercises.databinding.ListAmiBinding
import taltelin.kegel.exercises.databinding.ListAmiBottomBinding
import taltelin.kegel.exercises.databinding.ListAmiTopBinding

/**
 * The Activity is used only while the lists are built, to resolve strings; clicker is called with
 * Unit each time the bottom row's button is tapped.
 */
class MoneyInfoAdapter(context: Activity, private val clicker: (Unit) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * titles, text and icons are parallel: index i of each describes the same feature row, so they
     * must keep equal lengths, while only titles sets the row count.
     */
    private val titles = listOf(
        context.getString(R.string.mMoreFeatureTitle1),
        context.getString(R.string.mMoreFeatureTitle2),
        context.getString(R.string.mMoreFeatureTitle3),
        context.getString(R.string.mMoreFeatureTitle4),
        context.getString(R.string.mMoreFeatureTitle5),
        context.getString(R.string.mMoreFeatureTitle6),
        context.getString(R.string.mMoreFeatureTitle7),
        context.getString(R.string.mMoreFeatureTitle8)
    )
    private val text = listOf(
        context.getString(R.string.mMoreFeatureDesc1),
        context.getString(R.string.mMoreFeatureDesc2),
        context.getString(R.string.mMoreFeatureDesc3),
        context.getString(R.string.mMoreFeatureDesc4),
        context.getString(R.string.mMoreFeatureDesc5),
        context.getString(R.string.mMoreFeatureDesc6),
        context.getString(R.string.mMoreFeatureDesc7),
        context.getString(R.string.mMoreFeatureDesc8)
    )
    private val icons = listOf(
        R.drawable.mmore_icon1,
        R.drawable.mmore_icon2,
        R.drawable.mmore_icon3,
        R.drawable.mmore_icon4,
        R.drawable.mmore_icon5,
        R.drawable.mmore_icon6,
        R.drawable.mmore_icon7,
        R.drawable.mmore_icon8
    )

    /**
     * A header and a button row surround the features, so 8 titles give 10 rows at positions 0 to
     * 9.
     */
    override fun getItemCount() = titles.size + 2


    /**
     * With 10 rows, position 0 is the header, 9 is the button, and 1 to 8 are features.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> TYPE_TOP
        itemCount - 1 -> TYPE_BUTTON
        else -> TYPE_FEATURE
    }


    /**
     * Feature rows subtract one to skip the header, so position 3 shows the third icon, title and
     * description at list index 2. The header needs no binding. The casts rely on
     * onCreateViewHolder returning the holder class that matches each type, and the click listener
     * is set again on every bind, replacing any earlier one on a recycled holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_FEATURE -> (holder as AdapterVH1).run {
                binding.lamiIcon.setImageResource(icons[position - 1])
                binding.lamiTitle.setText(titles[position - 1])
                binding.lamiText.setText(text[position - 1])
            }

            TYPE_BUTTON -> (holder as AdapterVH2).run {
                binding.lamiBecome.setOnClickListener { clicker(Unit) }
            }

        }
    }

    /**
     * Any view type other than TOP or BUTTON falls to the feature layout. Views are inflated
     * without attaching to parent, since RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP -> AdapterVH0(
                ListAmiTopBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            TYPE_BUTTON -> AdapterVH2(
                ListAmiBottomBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> AdapterVH1(
                ListAmiBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Each holder only keeps its generated binding so bind code can reach the views.
     */
    inner class AdapterVH0(val binding: ListAmiTopBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AdapterVH1(val binding: ListAmiBinding) : RecyclerView.ViewHolder(binding.root)
    inner class AdapterVH2(val binding: ListAmiBottomBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * These codes are returned by getItemViewType and switched on in both create and bind, so they
     * must stay distinct.
     */
    companion object {
        const val TYPE_TOP = 0
        const val TYPE_FEATURE = 1
        const val TYPE_BUTTON = 2
    }
}
